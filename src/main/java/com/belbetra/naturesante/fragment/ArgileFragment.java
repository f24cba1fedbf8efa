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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.belbetra.naturesante.MainActivity;
import com.belbetra.naturesante.R;
import com.belbetra.naturesante.Splash_TipsView;
import com.belbetra.naturesante.adapter.AnhListItemsAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists ten clay tips, none with an image. Tapping one opens Splash_TipsView with an empty type.
 */
public class ArgileFragment extends Fragment implements OnItemClickListener{
	
	private ListView maListViewPerso;
    ArrayList<HashMap<String, Object>> listItem;
    Activity parentActivity;
    ImageView image;
    Animation animation;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.anh_list, container, false);
        maListViewPerso = (ListView) rootView.findViewById(R.id.listviewItems);
        image = (ImageView) rootView.findViewById(R.id.icon);

		// onAttach runs before onCreateView, so parentActivity is already set here.
		animation = AnimationUtils.loadAnimation(parentActivity, R.anim.rotate);
		
		return rootView;
	}

	@Override
	public void onResume() {
		// Each resume runs a new task, which replaces listItem with a new list and sets a new
		// adapter.
		new LoadTips().execute();
		maListViewPerso.setOnItemClickListener(this);
		super.onResume();
	}
	
	@Override
	public void onAttach(Activity activity) {
		parentActivity = activity;
		super.onAttach(activity);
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
			image.startAnimation(animation);
		}

		/**
		 * Builds the list of clay tips
		 * */
		protected String doInBackground(String... args) {
            
			// On prépare notre liste d'élement
			listItem = new ArrayList<HashMap<String, Object>>();
			
			// On prépare notre premier element
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("titre", getResources().getString(R.string.argile_title_tip1));
			map.put("description", getResources().getString(R.string.argile_desc_tip1));
			// An img of 0 tells the tips pager not to show a picture. Because the pager unboxes
			// this value, the key must still be present.
			map.put("img", 0);
			listItem.add(map);
			// On prépare notre deuxieme element
			HashMap<String, Object> map1 = new HashMap<String, Object>();
			map1.put("titre", getResources().getString(R.string.argile_title_tip2));
			map1.put("description", getResources().getString(R.string.argile_desc_tip2));
			map1.put("img", 0);
			listItem.add(map1);


			// On prépare notre troisieme element
			HashMap<String, Object> map2 = new HashMap<String, Object>();
			map2.put("titre", getResources().getString(R.string.argile_title_tip3));
			map2.put("description", getResources().getString(R.string.argile_desc_tip3));
			map2.put("img", 0);
			listItem.add(map2);
			// On prépare notre quatrieme element
			HashMap<String, Object> map3 = new HashMap<String, Object>();
			map3.put("titre", getResources().getString(R.string.argile_title_tip4));
			map3.put("description", getResources().getString(R.string.argile_desc_tip4));
			map3.put("img", 0);
			listItem.add(map3);
			
			
			// On prépare notre cinquieme element
			HashMap<String, Object> map4 = new HashMap<String, Object>();
			map4.put("titre", getResources().getString(R.string.argile_title_tip5));
			map4.put("description", getResources().getString(R.string.argile_desc_tip5));
			map4.put("img", 0);
			listItem.add(map4);
			// On prépare notre sixieme element
			HashMap<String, Object> map5 = new HashMap<String, Object>();
			map5.put("titre", getResources().getString(R.string.argile_title_tip6));
			map5.put("description", getResources().getString(R.string.argile_desc_tip6));
			map5.put("img", 0);
			listItem.add(map5);

			// On prépare notre septieme element
			HashMap<String, Object> map6 = new HashMap<String, Object>();
			map6.put("titre", getResources().getString(R.string.argile_title_tip7));
			map6.put("description", getResources().getString(R.string.argile_desc_tip7));
			map6.put("img", 0);
			listItem.add(map6);
			// On prépare notre huitieme element
			HashMap<String, Object> map7 = new HashMap<String, Object>();
			map7.put("titre", getResources().getString(R.string.argile_title_tip8));
			map7.put("description", getResources().getString(R.string.argile_desc_tip8));
			map7.put("img", 0);
			listItem.add(map7);


			// On prépare notre neuvieme element
			HashMap<String, Object> map8 = new HashMap<String, Object>();
			map8.put("titre", getResources().getString(R.string.argile_title_tip9));
			map8.put("description", getResources().getString(R.string.argile_desc_tip9));
			map8.put("img", 0);
			listItem.add(map8);

			// On prépare notre dixieme element
			HashMap<String, Object> map9 = new HashMap<String, Object>();
			map9.put("titre", getResources().getString(R.string.argile_title_tip10));
			map9.put("description", getResources().getString(R.string.argile_desc_tip10));
			map9.put("img", 0);
			listItem.add(map9);
			
			
			return null;
		}

		protected void onPostExecute(String file_url) {
			ArgileFragment.this.listItem = listItem;
			parentActivity.runOnUiThread(new Runnable() {
				public void run() {

					// The from/to mapping sends titre to R.id.title and description to
					// R.id.detail. img is not part of the mapping.
					AnhListItemsAdapter mSchedule = new AnhListItemsAdapter (
							parentActivity, //Le contexte dans lequel est utilisé notre adapter
							listItem, //Nos données
							R.layout.anh_list_items, //Notre mise en page
							new String[] { "titre", "description" }, //Le nom des données à afficher
							new int[] { R.id.title, R.id.detail });  //Les IDs des View destinées à recevoir les données



					// updating listview
					maListViewPerso.setAdapter(mSchedule);
				}
			});

		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Au clic sur un élément on affiche son détail
		MainActivity.tipsList = listItem; // etant le tableau dynamique dla liste
    	// The clay title is entry 2 of nav_drawer_items.
    	MainActivity.appTitle = parentActivity.getResources().getStringArray(R.array.nav_drawer_items)[2];
    	MainActivity.tipsPosition = position;
    	// An empty type makes the detail page show the share row and hide the order row.
    	MainActivity.type = "";
		Intent intent = new Intent(parentActivity, Splash_TipsView.class);
		startActivity(intent);		
	}
	
}
