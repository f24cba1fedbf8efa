package com.belbetra.naturesante;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** Reaches the app's screens as a user does: from MainActivity's drawer, then a row tap. */
class Screens {

	/** Starts the app; its list tasks run on the main thread, so their rows are set on return. */
	static MainActivity start() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Chooses a drawer entry and returns the fragment then shown. */
	static Fragment open(MainActivity activity, int entry) {
		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		drawer.performItemClick(null, entry, entry);
		shadowOf(getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	static ListView list(Fragment fragment) {
		return (ListView) fragment.getView().findViewById(R.id.listviewItems);
	}

	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Taps a row, as the list's click listener receives it. */
	static void tap(ListView list, int position) {
		list.performItemClick(row(list, position), position, position);
	}

	/** Opens a list entry through Splash_TipsView, whose delay is let run out. */
	static TipsSwipeViewActivity openTip(int entry, int position) {
		MainActivity main = start();
		tap(list(open(main, entry)), position);
		Intent splashIntent = shadowOf(main).getNextStartedActivity();
		Splash_TipsView splash = Robolectric.buildActivity(Splash_TipsView.class, splashIntent).setup().get();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Splash_TipsView.SPLASH_DELAY));
		Intent tipIntent = shadowOf(splash).getNextStartedActivity();
		if (!splash.isFinishing())
			throw new AssertionError("the splash stays behind the tip");
		return Robolectric.buildActivity(TipsSwipeViewActivity.class, tipIntent).setup().get();
	}
}
