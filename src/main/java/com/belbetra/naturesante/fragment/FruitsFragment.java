/*
 * Shows ten entries, each with a drawable and text from string resources, and on a tap opens
 * Splash_TipsView for the chosen one. onAttach keeps the host activity, and onCreateView finds the
 * list and icon and loads the rotate animation. Each onResume starts a LoadTips task that spins
 * the icon, builds the maps off the main thread and binds them through AnhListItemsWithImgAdapter.
 * A tap passes the list, the row index and a title through static fields on MainActivity.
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

/**
 * Fragment listing fruits and vegetables with an image; a click opens the selected one.
 */
public class FruitsFragment extends Fragment implements AdapterView.OnItemClickListener{

    private ListView maListViewPerso;
    /**
     * Null until the first LoadTips publishes its list in onPostExecute; before that the ListView
     * has no adapter, so no row can be tapped.
     */
    ArrayList<HashMap<String, Object>> listItem;
    Activity parentActivity;
    Animation animation;
    ImageView image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.anh_list, container, false);

        maListViewPerso = (ListView) rootView.findViewById(R.id.listviewItems);
        //image de progression
        image = (ImageView) rootView.findViewById(R.id.icon);
        //charger l'amimation
        animation = AnimationUtils.loadAnimation(parentActivity, R.anim.rotate);

        return rootView;
    }

    @Override
    public void onResume() {
        // A new AsyncTask per resume, since one instance can run only once; each run replaces the
        // previous list and adapter.
        new LoadTips().execute();
        maListViewPerso.setOnItemClickListener(this);
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        // onAttach precedes onCreateView, so the animation load there already has this activity as
        // its context.
        parentActivity = activity;
        super.onAttach(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long l) {
        // The list goes by reference through a static field and position indexes it directly:
        // tapping the first row gives 0, the map holding R.drawable.ic_ananas.
        MainActivity.tipsList = listItem;
        // Index 1 of nav_drawer_items supplies the title, where the tips list uses index 0.
        MainActivity.appTitle = parentActivity.getResources().getStringArray(R.array.nav_drawer_items)[1];
        MainActivity.tipsPosition = position;
        // Reset on each tap, overwriting whatever an earlier screen left in this static field.
        MainActivity.type = "";

        // No extras are set; the target gets its data only from the MainActivity fields above.
        Intent data = new Intent(parentActivity, Splash_TipsView.class);
        startActivity(data);
    }

    /**
     * Background Async Task to build the list of tips from the string resources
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
            // Runs on the main thread before doInBackground; the icon spins while the list is
            // being built.
            image.startAnimation(animation);
        }

        /**
         * Builds the tips list
         */
        protected String doInBackground(String... args) {
            // Rebuilt from scratch each run, so repeated resumes never duplicate entries.
            listItem = new ArrayList<HashMap<String, Object>>();

            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("titre", getResources().getString(R.string.fruits_title_tip1));
            map.put("description", getResources().getString(R.string.fruits_desc_tip1));
            // img holds a drawable resource id, an int, which is why the maps are typed String to
            // Object.
            map.put("img", R.drawable.ic_ananas);
            listItem.add(map);

            HashMap<String, Object> map2 = new HashMap<String, Object>();
            map2.put("titre", getResources().getString(R.string.fruits_title_tip2));
            map2.put("description",getResources().getString(R.string.fruits_desc_tip2));
            map2.put("img", R.drawable.ic_coco);
            listItem.add(map2);

            HashMap<String, Object> map3 = new HashMap<String, Object>();
            map3.put("titre", getResources().getString(R.string.fruits_title_tip3));
            map3.put("description",getResources().getString(R.string.fruits_desc_tip3));
            map3.put("img", R.drawable.ic_avocat);
            listItem.add(map3);

            HashMap<String, Object> map4 = new HashMap<String, Object>();
            map4.put("titre", getResources().getString(R.string.fruits_title_tip4));
            map4.put("description",getResources().getString(R.string.fruits_desc_tip4));
            map4.put("img", R.drawable.ic_orange);
            listItem.add(map4);

            HashMap<String, Object> map5 = new HashMap<String, Object>();
            map5.put("titre", getResources().getString(R.string.fruits_title_tip5));
            map5.put("description",getResources().getString(R.string.fruits_desc_tip5));
            map5.put("img", R.drawable.ic_citron);
            listItem.add(map5);

            HashMap<String, Object> map6 = new HashMap<String, Object>();
            map6.put("titre", getResources().getString(R.string.fruits_title_tip6));
            map6.put("description",getResources().getString(R.string.fruits_desc_tip6));
            map6.put("img", R.drawable.ic_ail);
            listItem.add(map6);

            HashMap<String, Object> map7 = new HashMap<String, Object>();
            map7.put("titre", getResources().getString(R.string.fruits_title_tip7));
            map7.put("description",getResources().getString(R.string.fruits_desc_tip7));
            map7.put("img", R.drawable.ic_piment);
            listItem.add(map7);

            HashMap<String, Object> map8 = new HashMap<String, Object>();
            map8.put("titre", getResources().getString(R.string.fruits_title_tip8));
            map8.put("description",getResources().getString(R.string.fruits_desc_tip8));
            map8.put("img", R.drawable.ic_choux);
            listItem.add(map8);

            HashMap<String, Object> map9 = new HashMap<String, Object>();
            map9.put("titre", getResources().getString(R.string.fruits_title_tip9));
            map9.put("description",getResources().getString(R.string.fruits_desc_tip9));
            map9.put("img", R.drawable.ic_carotte);
            listItem.add(map9);

            HashMap<String, Object> map10 = new HashMap<String, Object>();
            map10.put("titre", getResources().getString(R.string.fruits_title_tip10));
            map10.put("description",getResources().getString(R.string.fruits_desc_tip10));
            map10.put("img", R.drawable.ic_arrachide);
            listItem.add(map10);

            // The result is unused; the list reaches onPostExecute through the listItem field.
            return null;
        }

        /**
         * After completing background task create List
         * **/
        protected void onPostExecute(String file_url) {
            // Hands the finished list to the fragment for onItemClick.
            FruitsFragment.this.listItem = listItem;
            // Already on the main thread here, so runOnUiThread runs the Runnable at once.
            parentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Keys and view ids pair by position: img to R.id.img, titre to R.id.titre and
                    // description to R.id.description, in each anh_list_items_with_img row.
                    AnhListItemsWithImgAdapter mSchedule = new AnhListItemsWithImgAdapter (parentActivity, listItem, R.layout.anh_list_items_with_img,
                            new String[]{"img","titre","description"}, new int[]{R.id.img, R.id.titre, R.id.description});

                    // Replaces any adapter left from an earlier resume.
                    maListViewPerso  .setAdapter(mSchedule);

                }
            });

        }

    }
}
