package com.belbetra.naturesante;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * Shows a short splash, then opens the tapped entry in TipsSwipeViewActivity and finishes, so
 * that Back from the entry returns to the list.
 */
public class Splash_TipsView extends Activity {

	/** How long the splash shows, in milliseconds. */
	static final int SPLASH_DELAY = 500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_tips_view);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(Splash_TipsView.this, TipsSwipeViewActivity.class));
				finish();
			}
		}, SPLASH_DELAY);
	}
}
