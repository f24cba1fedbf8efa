package com.belbetra.naturesante;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belbetra.naturesante.fragment.AboutFragment;
import com.belbetra.naturesante.fragment.AloesFragment;
import com.belbetra.naturesante.fragment.ArgileFragment;
import com.belbetra.naturesante.fragment.AstucesFragment;
import com.belbetra.naturesante.fragment.ConseilsAlimentaireFragment;
import com.belbetra.naturesante.fragment.EauFragment;
import com.belbetra.naturesante.fragment.FruitsFragment;
import com.belbetra.naturesante.fragment.PrecautionsFragment;
import com.belbetra.naturesante.fragment.RecettesFragment;
import com.belbetra.naturesante.fragment.TherapieFragment;
import com.belbetra.naturesante.fragment.TradiFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's start: a drawer of sections, each shown as a fragment in the content frame. It also
 * holds what the list screens hand on to TipsSwipeViewActivity, and the helpers the screens share.
 */
public class MainActivity extends ActionBarActivity implements OnItemClickListener {

	/**
	 * Set by a list screen before it starts Splash_TipsView: the list shown, the tapped
	 * position, the section's title and the type ("produits" or "").
	 */
	public static ArrayList<HashMap<String, Object>> tipsList;
	public static int tipsPosition;
	public static String appTitle;
	public static String type;

	/** One fragment per entry of nav_drawer_items, in the same order. */
	static final Class<?>[] SECTIONS = { AstucesFragment.class, FruitsFragment.class,
			ArgileFragment.class, PrecautionsFragment.class, RecettesFragment.class,
			ConseilsAlimentaireFragment.class, TherapieFragment.class, AloesFragment.class,
			TradiFragment.class, EauFragment.class, AboutFragment.class };

	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	String[] navItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		navItems = getResources().getStringArray(R.array.nav_drawer_items);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		mDrawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, navItems));
		mDrawerList.setOnItemClickListener(this);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		if (savedInstanceState == null)
			selectItem(0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectItem(position);
	}

	/** Shows the section's fragment, puts its title in the action bar and closes the drawer. */
	void selectItem(int position) {
		Fragment fragment = Fragment.instantiate(this, SECTIONS[position].getName());
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
		mDrawerList.setItemChecked(position, true);
		getSupportActionBar().setTitle(navItems[position]);
		mDrawerLayout.closeDrawer(mDrawerList);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// The home button opens the drawer, or closes it when it is open.
			if (mDrawerLayout.isDrawerOpen(mDrawerList))
				mDrawerLayout.closeDrawer(mDrawerList);
			else
				mDrawerLayout.openDrawer(mDrawerList);
			return true;
		case R.id.action_sendMail:
			sendMail(this, "");
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/** "titre" gives the bold Roboto face of the titles, any other style the regular one. */
	public static void setRobotoFont(Context context, TextView textView, String style) {
		textView.setTypeface(Typeface.SANS_SERIF, style.equals("titre") ? Typeface.BOLD : Typeface.NORMAL);
	}

	/** Sends the text to the app the user picks. */
	public static void share(Context context, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_share_title)));
	}

	/**
	 * Opens a mail to the app's contact address: an order naming the product, or a plain
	 * contact mail when the product is empty.
	 */
	public static void sendMail(Context context, String product) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.app_contact_mail)));
		intent.putExtra(Intent.EXTRA_SUBJECT, product.length() == 0 ? context.getString(R.string.mail_subject_contact)
				: context.getString(R.string.mail_subject_order, product));
		context.startActivity(Intent.createChooser(intent, context.getString(R.string.mail_chooser_title)));
	}
}
