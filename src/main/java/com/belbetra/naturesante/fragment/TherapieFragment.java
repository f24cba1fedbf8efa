/*
 * Presents ten therapy tips in a ListView and launches Splash_TipsView for the tapped tip.
 * onAttach stores the host activity; onCreateView finds the list and icon; each onResume starts
 * LoadTips, which spins the icon on the UI thread, reads the ten title and description strings on
 * a worker thread, then assigns the list to the fragment and sets an AnhListItemsAdapter on the
 * list. On a tap, MainActivity's static tipsList, appTitle, tipsPosition and type are filled in
 * before the new activity starts.
 */
package com.belbetra.naturesante.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.belbetra.naturesante.MainActivity;
import com.belbetra.naturesante.R;
import com.belbetra.naturesante.Splash_TipsView;
import com.belbetra.naturesante.adapter.AnhListItemsAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class TherapieFragment extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * The host activity; every resource and context lookup here, including those inside LoadTips,
	 * goes through it.
	 */
	Activity parentActivity;
	/**
	 * Filled by LoadTips.onPostExecute and read by onItemClick.
	 */
	ArrayList<HashMap<String, Object>> listItem;
	private ListView maListViewPerso;

	ImageView image;
	Animation animation;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.anh_list, container, false);

		// Création de la ListView.
		maListViewPerso = (ListView) rootView.findViewById(R.id.listviewItems);

		image = (ImageView) rootView.findViewById(R.id.icon);
		animation = AnimationUtils.loadAnimation(parentActivity,
				R.anim.rotate);

		return rootView;
	}

	@Override
	public void onResume() {

		// One task per resume: leaving and returning reloads all ten rows from resources.
		new LoadTips().execute();
		maListViewPerso.setOnItemClickListener(this);

		super.onResume();
	}

	@Override
	public void onAttach(Activity activity) {
		parentActivity = activity;
		super.onAttach(activity);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// Rows and positions line up one to one, since the adapter was built from this list: the
		// tenth row has position 9 and maps to therapi_title10.
		MainActivity.tipsList = listItem;
		// Entry 6 of nav_drawer_items; fewer than seven entries would make this throw
		// ArrayIndexOutOfBoundsException.
		MainActivity.appTitle = parentActivity.getResources()
				.getStringArray(R.array.nav_drawer_items)[6];
		MainActivity.tipsPosition = position;
		// An empty type, the value every list here uses except TradiFragment.
		MainActivity.type = "";
		Intent intent = new Intent(parentActivity, Splash_TipsView.class);
		startActivity(intent);
	}

	/**
	 * Runs with no arguments and returns null; its work is the listItem field and the adapter
	 * built from it.
	 */
	class LoadTips extends AsyncTask<String, String, String> {

		// The activity's resources: the fragment's own getResources() throws once the user has
		// left the screen, which can happen before this task runs.
		private Resources getResources() {
			return parentActivity.getResources();
		}

		// Built on the worker thread and handed to the fragment in onPostExecute, so that a row
		// tap never reads a list that is still being filled.
		ArrayList<HashMap<String, Object>> listItem;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Starts before doInBackground, on the UI thread, so the icon is already spinning
			// while the strings load.
			image.startAnimation(animation);
		}

		@Override
		protected String doInBackground(String... args) {
			// A new list every run, so lists already given to the fragment stay as they were and
			// no row is added twice.
			listItem = new ArrayList<HashMap<String, Object>>();
			HashMap<String, Object> map;
			map = new HashMap<String, Object>();
			// getResources() is LoadTips' own, so this runs even once the screen is left.
			map.put("titre",
					getResources().getString(R.string.therapi_title1));
			map.put("description",
					getResources().getString(R.string.therapi_desc1));
			// img is set to 0 for every therapy row; the adapter below binds only the title and
			// description keys.
			map.put("img", 0);
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre",
					getResources().getString(R.string.therapi_title2));
			map.put("description",
					getResources().getString(R.string.therapi_desc2));
			map.put("img", 0);
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre",
					getResources().getString(R.string.therapi_title3));
			map.put("description",
					getResources().getString(R.string.therapi_desc3));
			map.put("img", 0);
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre",
					getResources().getString(R.string.therapi_title4));
			map.put("description",
					getResources().getString(R.string.therapi_desc4));
			map.put("img", 0);
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre",
					getResources().getString(R.string.therapi_title5));
			map.put("description",
					getResources().getString(R.string.therapi_desc5));
			map.put("img", 0);
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre",
					getResources().getString(R.string.therapi_title6));
			map.put("description",
					getResources().getString(R.string.therapi_desc6));
			map.put("img", 0);
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre",
					getResources().getString(R.string.therapi_title7));
			map.put("description",
					getResources().getString(R.string.therapi_desc7));
			map.put("img", 0);
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre",
					getResources().getString(R.string.therapi_title8));
			map.put("description",
					getResources().getString(R.string.therapi_desc8));
			map.put("img", 0);
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre",
					getResources().getString(R.string.therapi_title9));
			map.put("description",
					getResources().getString(R.string.therapi_desc9));
			map.put("img", 0);
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre",
					getResources().getString(R.string.therapi_title10));
			map.put("description",
					getResources().getString(R.string.therapi_desc10));
			map.put("img", 0);
			listItem.add(map);
			// The return value is unused: onPostExecute takes its data from listItem.
			return null;

		}

		@Override
		protected void onPostExecute(String file_url) {
			// Assigned first so the field matches the rows the adapter is about to show.
			TherapieFragment.this.listItem = listItem;
			// This callback already runs on the UI thread, so the Runnable runs straight away
			// rather than being queued.
			parentActivity.runOnUiThread(new Runnable() {
				// "titre" goes to R.id.title and "description" to R.id.detail in each
				// anh_list_items row.
				@Override
				public void run() {

					// Création de l'adapter.
					AnhListItemsAdapter mSchedule = new AnhListItemsAdapter(
							parentActivity, listItem, R.layout.anh_list_items,
							new String[] { "titre", "description" }, new int[] {
									R.id.title, R.id.detail });

					// Affectation de l'adapter.
					maListViewPerso.setAdapter(mSchedule);
				}
			});

		}
	}
}
