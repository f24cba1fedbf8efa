/*
 * Lists six precaution tips and opens a detail screen for the one tapped. onAttach keeps the host
 * activity, onCreateView finds the list and icon and loads the spin animation, and each onResume
 * starts a LoadTips task. That task spins the icon, reads each tip's title and description from
 * string resources into one map per row, then hands the list to the fragment and binds it through
 * AnhListItemsAdapter. A tap copies the list, a title, the row position and an empty type into
 * static fields of MainActivity, all before Splash_TipsView is started.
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

public class PrecautionsFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Set in onAttach, which the fragment lifecycle calls before onCreateView, so the animation
     * load, the task and the click handler can all use it as their context.
     */
    Activity parentActivity;

    /**
     * Null until the first LoadTips reaches onPostExecute; after that it holds the rows now shown,
     * each mapping "titre" and "description" to strings and "img" to an int.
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

        // A new task each time, since an AsyncTask instance can be executed only once; coming back
        // to this screen rebuilds and rebinds the whole list.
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
        // Hands over the list the adapter was built from, so position indexes straight into it:
        // tapping the second row gives position 1, the map for tip 2.
        MainActivity.tipsList = listItem;
        // The array needs at least four entries, or this lookup throws
        // ArrayIndexOutOfBoundsException.
        MainActivity.appTitle = parentActivity.getResources()
                .getStringArray(R.array.nav_drawer_items)[3];
        MainActivity.tipsPosition = position;
        // Empty here, whereas TradiFragment passes "produits".
        MainActivity.type = "";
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
            // onPreExecute runs on the UI thread before doInBackground, so the spin starts before
            // any row is read.
            image.startAnimation(animation);
        }

        @Override
        protected String doInBackground(String... args) {
            // A fresh list each run, so repeated resumes never append duplicate rows.
            listItem = new ArrayList<HashMap<String, Object>>();
            HashMap<String, Object> map;
            map = new HashMap<String, Object>();
            // getResources() is LoadTips' own, so this runs even once the screen is left.
            map.put("titre",
                    getResources().getString(R.string.precaution_title_tip1));
            map.put("description",
                    getResources().getString(R.string.precaution_desc_tip1));
            // The adapter below is given only "titre" and "description" to bind, so this img value
            // is not paired with any view there.
            map.put("img", 0);
            // Add order fixes row order, which is also the position a tap reports.
            listItem.add(map);
            map = new HashMap<String, Object>();
            map.put("titre",
                    getResources().getString(R.string.precaution_title_tip2));
            map.put("description",
                    getResources().getString(R.string.precaution_desc_tip2));
            map.put("img", 0);
            listItem.add(map);
            map = new HashMap<String, Object>();
            map.put("titre",
                    getResources().getString(R.string.precaution_title_tip3));
            map.put("description",
                    getResources().getString(R.string.precaution_desc_tip3));
            map.put("img", 0);
            listItem.add(map);
            map = new HashMap<String, Object>();
            map.put("titre",
                    getResources().getString(R.string.precaution_title_tip4));
            map.put("description",
                    getResources().getString(R.string.precaution_desc_tip4));
            map.put("img", 0);
            listItem.add(map);
            map = new HashMap<String, Object>();
            map.put("titre",
                    getResources().getString(R.string.precaution_title_tip5));
            map.put("description",
                    getResources().getString(R.string.precaution_desc_tip5));
            map.put("img", 0);
            listItem.add(map);
            map = new HashMap<String, Object>();
            map.put("titre",
                    getResources().getString(R.string.precaution_title_tip6));
            map.put("description",
                    getResources().getString(R.string.precaution_desc_tip6));
            map.put("img", 0);
            listItem.add(map);
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            // Set before the adapter, so by the time any row exists to be tapped the fragment's
            // field already holds this list.
            PrecautionsFragment.this.listItem = listItem;
            // Called from onPostExecute, which is already on the UI thread, so runOnUiThread runs
            // the Runnable immediately.
            parentActivity.runOnUiThread(new Runnable() {
                // The from keys and to ids pair by index: "titre" fills R.id.title and
                // "description" fills R.id.detail in each anh_list_items row.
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
