/*
 * Shows ten tips that each carry an image and opens Splash_TipsView for the tapped one. Each
 * onResume starts LoadTips, which spins the icon, builds per tip a map of title, description and
 * the notre_afrique drawable id, then gives the list to the fragment and binds it with
 * AnhListItemsWithImgAdapter. Unlike the other lists, a tap sets MainActivity.type to "produits"
 * alongside the shared list, title and position.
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
import com.belbetra.naturesante.adapter.AnhListItemsWithImgAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class TradiFragment extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * Stored by onAttach before onCreateView, and used as the context for the animation, the
	 * adapter and the Intent.
	 */
	Activity parentActivity;

	/**
	 * Null until LoadTips finishes; then the same list the adapter displays.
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
		// Loaded on each view creation; LoadTips.onPreExecute starts it on the icon.
		animation = AnimationUtils.loadAnimation(parentActivity,
				R.anim.rotate);

		return rootView;
	}

	@Override
	public void onResume() {

		// Every resume runs a fresh task, since an AsyncTask object can run only once, and reloads
		// all ten rows.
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
		// Shares the adapter's own list, so the tapped position indexes the matching map: position
		// 0 is the tradi_title1 row.
		MainActivity.tipsList = listItem;
		// Entry 8 of nav_drawer_items titles this screen.
		MainActivity.appTitle = parentActivity.getResources()
				.getStringArray(R.array.nav_drawer_items)[8];
		MainActivity.tipsPosition = position;
		// "produits" is the only non-empty type among these tip lists; the other fragments pass an
		// empty string.
		MainActivity.type = "produits";
		Intent intent = new Intent(parentActivity, Splash_TipsView.class);
		startActivity(intent);

	}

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
			// Begins on the UI thread before the worker thread starts reading strings.
			image.startAnimation(animation);
		}

		@Override
		protected String doInBackground(String... args) {
			// Created anew each run, so rows never accumulate across resumes and the list held by
			// the fragment is not altered.
			listItem = new ArrayList<HashMap<String, Object>>();
			HashMap<String, Object> map;
			map = new HashMap<String, Object>();
			// getResources() is LoadTips' own, so this runs even once the screen is left.
			map.put("titre", getResources().getString(R.string.tradi_title1));
			map.put("description",
					getResources().getString(R.string.tradi_desc1));
			// Every row stores the same drawable id as an Integer under "img", which the adapter
			// below maps to R.id.img.
			map.put("img", R.drawable.notre_afrique);
			// The order of these adds is the row order and therefore the position onItemClick
			// receives.
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre", getResources().getString(R.string.tradi_title2));
			map.put("description",
					getResources().getString(R.string.tradi_desc2));
			map.put("img", R.drawable.notre_afrique);
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre", getResources().getString(R.string.tradi_title3));
			map.put("description",
					getResources().getString(R.string.tradi_desc3));
			map.put("img", R.drawable.notre_afrique);
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre", getResources().getString(R.string.tradi_title4));
			map.put("description",
					getResources().getString(R.string.tradi_desc4));
			map.put("img", R.drawable.notre_afrique);
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre", getResources().getString(R.string.tradi_title5));
			map.put("description",
					getResources().getString(R.string.tradi_desc5));
			map.put("img", R.drawable.notre_afrique);
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre", getResources().getString(R.string.tradi_title6));
			map.put("description",
					getResources().getString(R.string.tradi_desc6));
			map.put("img", R.drawable.notre_afrique);
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre", getResources().getString(R.string.tradi_title7));
			map.put("description",
					getResources().getString(R.string.tradi_desc7));
			map.put("img", R.drawable.notre_afrique);
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre", getResources().getString(R.string.tradi_title8));
			map.put("description",
					getResources().getString(R.string.tradi_desc8));
			map.put("img", R.drawable.notre_afrique);
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre", getResources().getString(R.string.tradi_title9));
			map.put("description",
					getResources().getString(R.string.tradi_desc9));
			map.put("img", R.drawable.notre_afrique);
			listItem.add(map);
			map = new HashMap<String, Object>();
			map.put("titre", getResources().getString(R.string.tradi_title10));
			map.put("description",
					getResources().getString(R.string.tradi_desc10));
			map.put("img", R.drawable.notre_afrique);
			listItem.add(map);
			// Nothing reads this null; onPostExecute uses the listItem field.
			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			// Published before the adapter is set, so any tap on a shown row finds this list in
			// the fragment.
			TradiFragment.this.listItem = listItem;
			// runOnUiThread from the UI thread runs the Runnable at once, so the adapter is set
			// before onPostExecute returns.
			parentActivity.runOnUiThread(new Runnable() {
				// Three keys pair with three view ids by index: "img" to R.id.img, "titre" to
				// R.id.titre and "description" to R.id.description in anh_list_items_with_img.
				@Override
				public void run() {

					// Création de l'adapter.
					AnhListItemsWithImgAdapter mSchedule = new AnhListItemsWithImgAdapter(
							parentActivity, listItem,
							R.layout.anh_list_items_with_img, new String[] {
									"img", "titre", "description" }, new int[] {
									R.id.img, R.id.titre, R.id.description });

					// Affectation de l'adapter.
					maListViewPerso.setAdapter(mSchedule);
				}
			});
		}
	}
}
