/*
 * Shows a list of fourteen text entries read from string resources and, on a tap, opens
 * Splash_TipsView for the chosen entry. onAttach stores the host activity, and onCreateView looks
 * up the list and icon views and loads the rotate animation. Each onResume starts a LoadTips task
 * that spins the icon, builds the entry maps on a worker thread, then hands them to the fragment
 * and binds them through AnhListItemsAdapter. A tap passes the whole list, the row index and a
 * title to Splash_TipsView through static fields on MainActivity rather than through Intent
 * extras.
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

/**
 * Fragment listing the tips; a click opens the selected tip.
 */
public class AstucesFragment extends Fragment implements AdapterView.OnItemClickListener{

    private ListView maListViewPerso;
    /**
     * Set only in onPostExecute, so it is null until the first LoadTips finishes; until then the
     * freshly inflated ListView has no adapter and so no row that could be tapped.
     */
    ArrayList<HashMap<String, Object>> listItem;
    /**
     * Host activity saved in onAttach; it is the context for the animation, the adapter, the
     * resources and the Intent, so every other method depends on onAttach having run first.
     */
    Activity parentActivity;
    Animation animation;
    ImageView image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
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
        // A new task is needed on every resume because an AsyncTask instance can be executed only
        // once; coming back to this screen therefore rebuilds the list and replaces the adapter.
        new LoadTips().execute();
        maListViewPerso.setOnItemClickListener(this);
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        // The framework calls onAttach before onCreateView, so the animation load there already
        // sees this activity.
        parentActivity = activity;
        super.onAttach(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long l) {
        // The list goes to MainActivity by reference, not as a copy, and position indexes that
        // same list: tapping the third row gives 2, the map built from titre_secret1, because the
        // list starts with entries 13 and 14.
        MainActivity.tipsList = listItem;
        // Index 0 of nav_drawer_items supplies the title here; FruitsFragment uses index 1 of the
        // same array.
        MainActivity.appTitle = parentActivity.getResources().getStringArray(R.array.nav_drawer_items)[0];
        MainActivity.tipsPosition = position;
        // Reset on every tap, so whatever value an earlier screen left in this static field is
        // overwritten.
        MainActivity.type = "";

        // Explicit Intent with no extras; the data travels only through the MainActivity fields
        // set just above.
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
            // Runs on the main thread before doInBackground, so the view can be animated here;
            // image and animation come from onCreateView.
            image.startAnimation(animation);
        }

        /**
         * Builds the tips list
         */
        protected String doInBackground(String... args) {
            // A fresh list per run, so repeated resumes never append duplicates to an earlier
            // list.
            listItem = new ArrayList<HashMap<String, Object>>();

            // Each entry is a map with keys titre, description and img; the order of the add calls
            // fixes the row order and hence the positions onItemClick passes on.
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("titre", getResources().getString(R.string.titre_secret13));
            map.put("description",getResources().getString(R.string.details_secret13));
            // img is 0 for every entry here, and the adapter below is given only titre and
            // description as keys to bind.
            map.put("img", 0);
            listItem.add(map);

            HashMap<String, Object> map2 = new HashMap<String, Object>();
            map2.put("titre", getResources().getString(R.string.titre_secret14));
            map2.put("description",getResources().getString(R.string.details_secret14));
            map2.put("img", 0);
            listItem.add(map2);

            HashMap<String, Object> map3 = new HashMap<String, Object>();
            map3.put("titre", getResources().getString(R.string.titre_secret1));
            map3.put("description",getResources().getString(R.string.details_secret1));
            map3.put("img", 0);
            listItem.add(map3);

            HashMap<String, Object> map4 = new HashMap<String, Object>();
            map4.put("titre", getResources().getString(R.string.titre_secret2));
            map4.put("description",getResources().getString(R.string.details_secret2));
            map4.put("img", 0);
            listItem.add(map4);

            HashMap<String, Object> map5 = new HashMap<String, Object>();
            map5.put("titre", getResources().getString(R.string.titre_secret3));
            map5.put("description",getResources().getString(R.string.details_secret3));
            map5.put("img", 0);
            listItem.add(map5);

            HashMap<String, Object> map6 = new HashMap<String, Object>();
            map6.put("titre", getResources().getString(R.string.titre_secret4));
            map6.put("description",getResources().getString(R.string.details_secret4));
            map6.put("img", 0);
            listItem.add(map6);

            HashMap<String, Object> map7 = new HashMap<String, Object>();
            map7.put("titre", getResources().getString(R.string.titre_secret5));
            map7.put("description",getResources().getString(R.string.details_secret5));
            map7.put("img", 0);
            listItem.add(map7);

            HashMap<String, Object> map8 = new HashMap<String, Object>();
            map8.put("titre", getResources().getString(R.string.titre_secret6));
            map8.put("description",getResources().getString(R.string.details_secret6));
            map8.put("img", 0);
            listItem.add(map8);

            HashMap<String, Object> map9 = new HashMap<String, Object>();
            map9.put("titre", getResources().getString(R.string.titre_secret7));
            map9.put("description",getResources().getString(R.string.details_secret7));
            map9.put("img", 0);
            listItem.add(map9);

            HashMap<String, Object> map10 = new HashMap<String, Object>();
            map10.put("titre", getResources().getString(R.string.titre_secret8));
            map10.put("description",getResources().getString(R.string.details_secret8));
            map10.put("img", 0);
            listItem.add(map10);

            HashMap<String, Object> map11 = new HashMap<String, Object>();
            map11.put("titre", getResources().getString(R.string.titre_secret9));
            map11.put("description",getResources().getString(R.string.details_secret9));
            map11.put("img", 0);
            listItem.add(map11);

            HashMap<String, Object> map12 = new HashMap<String, Object>();
            map12.put("titre", getResources().getString(R.string.titre_secret10));
            map12.put("description",getResources().getString(R.string.details_secret10));
            map12.put("img", 0);
            listItem.add(map12);

            HashMap<String, Object> map13 = new HashMap<String, Object>();
            map13.put("titre", getResources().getString(R.string.titre_secret11));
            map13.put("description",getResources().getString(R.string.details_secret11));
            map13.put("img", 0);
            listItem.add(map13);

            HashMap<String, Object> map14 = new HashMap<String, Object>();
            map14.put("titre", getResources().getString(R.string.titre_secret12));
            map14.put("description",getResources().getString(R.string.details_secret12));
            map14.put("img", 0);
            listItem.add(map14);

            // Nothing is passed through the result; onPostExecute reads the list from the task's
            // field instead.
            return null;
        }

        /**
         * After completing background task create List
         * **/
        protected void onPostExecute(String file_url) {
            // Publishes the finished list to the fragment, where onItemClick later hands it to
            // MainActivity.
            AstucesFragment.this.listItem = listItem;
            // onPostExecute already runs on the main thread, where runOnUiThread executes the
            // Runnable at once rather than queuing it.
            parentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Binds titre to R.id.title and description to R.id.detail by matching array
                    // positions, inside each anh_list_items row.
                    AnhListItemsAdapter mSchedule = new AnhListItemsAdapter(parentActivity, listItem, R.layout.anh_list_items,
                            new String[]{"titre","description"}, new int[]{R.id.title,R.id.detail});

                    // Replaces any adapter set by an earlier resume.
                    maListViewPerso  .setAdapter(mSchedule);

                }
            });

        }

    }
}
