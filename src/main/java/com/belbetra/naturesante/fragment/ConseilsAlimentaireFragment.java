/*
 * Shows three dietary entries from string resources in a list and opens a dialog with the tapped
 * entry's text, from which it can be shared. The list is rebuilt on the main thread at every
 * onResume and bound with a SimpleAdapter, with no background task. A tap reads the title and text
 * back from the tapped row's views and hands them to an AlertDialog whose positive button calls
 * MainActivity.share.
 */
package com.belbetra.naturesante.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.belbetra.naturesante.MainActivity;
import com.belbetra.naturesante.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment listing the dietary advice; a click shows it in a dialog that can share it.
 */
public class ConseilsAlimentaireFragment extends Fragment implements AdapterView.OnItemClickListener{

    private ListView maListViewPerso;
    /**
     * Replaced with a new list on each resume, so entries are never duplicated across resumes.
     */
    ArrayList<HashMap<String, String>> listItem;
    Activity parentActivity;
    Animation animation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.anh_list, container, false);

        maListViewPerso = (ListView) rootView.findViewById(R.id.listviewItems);
        return rootView;
    }

    @Override
    public void onResume() {
        listItem = new ArrayList<HashMap<String, String>>();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("titre", getResources().getString(R.string.titre_mauvaise_alimentation));
        // The description joins the short text and the details with a blank line between them, so
        // the row and the dialog built from it both show the two parts.
        map.put("description",getResources().getString(R.string.desc_mauvaise_alimentation) + "\n\n" + getResources().getString(R.string.details_mauvaise_alimentation));
        listItem.add(map);

        HashMap<String, String> map2 = new HashMap<String, String>();
        map2.put("titre", getResources().getString(R.string.titre_hygiene_alimentaire));
        map2.put("description",getResources().getString(R.string.desc_hygiene_alimentaire) + "\n\n" + getResources().getString(R.string.details_hygiene_alimentaire));
        listItem.add(map2);

        HashMap<String, String> map3 = new HashMap<String, String>();
        map3.put("titre", getResources().getString(R.string.titre_bien_salimenter));
        map3.put("description",getResources().getString(R.string.desc_bien_salimenter) + "\n\n" + getResources().getString(R.string.details_bien_salimenter));
        listItem.add(map3);

        SimpleAdapter mSchedule = new SimpleAdapter(parentActivity, listItem, R.layout.anh_list_items,
                new String[]{"titre","description"}, new int[]{R.id.title,R.id.detail}); //Le SimpleAdapter permet de mettre en relation un layout XML avec une source de données;

        // Setting a new adapter on each resume discards the one from the previous resume.
        maListViewPerso.setAdapter(mSchedule);
        maListViewPerso.setOnItemClickListener(this);
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        // Set here, before onCreateView and onResume use it as the adapter and dialog context.
        parentActivity = activity;
        super.onAttach(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long l) {
        // Title and text are read from the tapped row's TextViews rather than from listItem, so
        // the dialog shows exactly what the row displays; position is not used.
        final String title = ((TextView) view.findViewById(R.id.title)).getText().toString();
        final String description = ((TextView) view.findViewById(R.id.detail)).getText().toString();

        AlertDialog.Builder adb = new AlertDialog.Builder(parentActivity);
        adb.setTitle(title);
        adb.setMessage(description);
        // An empty listener is enough, since an AlertDialog button dismisses the dialog after its
        // listener runs.
        adb.setNegativeButton(getResources().getString(R.string.app_dialog_close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {

            }
        });
        adb.setPositiveButton(getResources().getString(R.string.app_share_title), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                // Shares the title and description separated by a blank line, with the host
                // activity as context.
                MainActivity.share(parentActivity, title + "\n\n" + description);
            }
        });
        adb.show();
    }


}
