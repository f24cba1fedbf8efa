/*
 * Inflates the fragment_eau layout and, on every resume, applies fonts through
 * MainActivity.setRobotoFont to its two text views, passing "titre" as the style argument for the
 * heading and an empty string for the body.
 */
package com.belbetra.naturesante.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbetra.naturesante.MainActivity;
import com.belbetra.naturesante.R;

/**
 * Fragment showing the text about water.
 */
public class EauFragment extends Fragment{

    TextView title, details;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_eau, container, false);

        title = (TextView)rootView.findViewById(R.id.title_eau);
        details = (TextView)rootView.findViewById(R.id.detail_eau);

        return rootView;
    }

    @Override
    public void onResume() {
        // Done in onResume, after onCreateView has looked up both views, so title and details are
        // set by the time this runs.
        MainActivity.setRobotoFont(getActivity(), title, "titre");
        MainActivity.setRobotoFont(getActivity(), details, "");

        super.onResume();
    }



}
