/*
 * Shows the app's About screen. onCreateView inflates the layout and keeps its eight text views,
 * and onResume then styles them with MainActivity.setRobotoFont: headings get "titre" and body
 * texts get an empty style. onResume relies on these fields, so the view must have been created
 * first, as the fragment lifecycle ensures.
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

public class AboutFragment extends Fragment{
	
	TextView titleAbout, appDesc, aboutAvertTitle, aboutAvertDetails, aboutVers, aboutVersDetails, aboutEditor, aboutEditorDetails;  	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        // Initiate elements
        titleAbout = (TextView)rootView.findViewById(R.id.title_about);
        appDesc = (TextView)rootView.findViewById(R.id.app_desc);
        aboutAvertTitle = (TextView)rootView.findViewById(R.id.about_avert_title);
        aboutAvertDetails = (TextView)rootView.findViewById(R.id.about_avert_detail);
        aboutVers = (TextView)rootView.findViewById(R.id.about_vers);
        aboutVersDetails = (TextView)rootView.findViewById(R.id.about_vers_detail);
        aboutEditor = (TextView)rootView.findViewById(R.id.about_editor);
        aboutEditorDetails = (TextView)rootView.findViewById(R.id.about_editor_detail);
			
		return rootView;
	}

	/**
	 * The fonts are applied again on every resume, not only when the view is first built.
	 */
	@Override
	public void onResume() {

	    // Each heading is followed by its detail text, so the style argument alternates between
	    // "titre" and "" for each pair.
	    MainActivity.setRobotoFont(getActivity(), titleAbout, "titre");
	    MainActivity.setRobotoFont(getActivity(), appDesc, "");
	    MainActivity.setRobotoFont(getActivity(), aboutAvertTitle, "titre");
	    MainActivity.setRobotoFont(getActivity(), aboutAvertDetails, "");
	    MainActivity.setRobotoFont(getActivity(), aboutVers, "titre");
	    MainActivity.setRobotoFont(getActivity(), aboutVersDetails, "");
	    MainActivity.setRobotoFont(getActivity(), aboutEditor, "titre");
	    MainActivity.setRobotoFont(getActivity(), aboutEditorDetails, "");

		super.onResume();
	}
	
}
