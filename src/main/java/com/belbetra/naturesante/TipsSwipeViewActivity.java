package com.belbetra.naturesante;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows one tip per page. Everything it displays comes from static fields on MainActivity
 * (tipsList, tipsPosition, appTitle, type), so the list screen must set all of them before
 * starting this activity.
 */
public class TipsSwipeViewActivity extends ActionBarActivity {

    /**
     * The {@link android.support.v4.view.PagerAdapter} that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory. If this becomes too memory intensive, it
     * may be best to switch to a
     * {@link android.support.v4.app.FragmentStatePagerAdapter}.
     */
    SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    ViewPager mViewPager;
      
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tips_swipe_view);
	        // Set up the action bar.
		getSupportActionBar().setTitle(MainActivity.appTitle);
        // Create the adapter that will return a fragment for each tip
        // of the current list.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.pager);
        
        // The page count is read from MainActivity.tipsList, so the list must be non-null before
        // the adapter is attached.
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // Show the tip that was selected in the list.
        mViewPager.setCurrentItem(MainActivity.tipsPosition);
	}
	
	@Override
	protected void onPause() {
		// Leaving the foreground always ends this activity, so it is never resumed. Each visit
		// starts again from the list with fresh static values.
		finish();
		super.onPause();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// The Up arrow is enabled only on API level 11 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up behaves exactly like the Back key.
			onBackPressed();
			break;
		case R.id.action_sendMail:
			// No product name is passed from this menu entry.
			MainActivity.sendMail(this, "");
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
	 * one of the sections/tabs/pages.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Pages are 0-based, but the fragment receives a 1-based section number. For example,
			// position 0 becomes section 1.
			return PlaceholderFragment.newInstance(position + 1); 
		}

		@Override
		public int getCount() {
			return MainActivity.tipsList.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			Locale l = Locale.getDefault();
			// Only the first three positions have a title. Every later page gets null.
			switch (position) {
			case 0:
				return getString(R.string.title_section1).toUpperCase(l);
			case 1:
				return getString(R.string.title_section2).toUpperCase(l);
			case 2:
				return getString(R.string.title_section3).toUpperCase(l);
			}
			return null;
		}
	}
    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment implements OnClickListener{
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * pagenumber is this page's 1-based section number and tipsPosition is its 0-based index.
         * number is the 1-based position of the entry tapped in the list.
         */
        int number, tipsPosition, pagenumber;
        LinearLayout shareLinear, comandLinear;
        TextView titletextView, detailtextView, shareTitle, commandTitle;
        ImageView share, comand;
        View rootView;

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
        	
        	pagenumber = getArguments().getInt(ARG_SECTION_NUMBER);
        	// When number equals pagenumber, this page is the tapped entry. For example, tapping
        	// index 2 gives number 3, and the page at position 2 also has pagenumber 3.
        	number = MainActivity.tipsPosition+1;
        	tipsPosition = pagenumber-1;
        	
            rootView = inflater.inflate(R.layout.fragment_tips_swipe_view, container, false);
            
            viewPagerContent(inflater, container, rootView, tipsPosition, number);
            
            return rootView;
        }

		@Override
		public void onResume() {
			// share and comand are assigned in onCreateView, which runs before onResume.
			// Re-attaching the listeners on every resume replaces them rather than adding more.
			share.setOnClickListener(this);
			comand.setOnClickListener(this);
			super.onResume();
		}
        
		/*
		 * Cette fonction sert à afficher les éléments de la page sur l'afficheur
		 * 
		 * tipsPosition permet de localiser la place de l'élément actuel dans la listview
		 * currentPageNumber est la page actuellement selectionnee
		 * le swipeViewPager est défilé sur une page précise par rapports chaque élément de la listview
		 * Ainsi les 2 ne doivent pas désigner le même élément
		 * 
		 */
		void viewPagerContent(LayoutInflater inflater, ViewGroup container, View rootview, int tipsPosition, int currentPageNumber){
			shareLinear = (LinearLayout)rootview.findViewById(R.id.linear_share);
			comandLinear = (LinearLayout)rootview.findViewById(R.id.linear_contact);
			titletextView = (TextView)rootview.findViewById(R.id.title_tips_view);
            MainActivity.setRobotoFont(getActivity(), titletextView, "titre");
            detailtextView = (TextView)rootview.findViewById(R.id.detail_tips_view);
            MainActivity.setRobotoFont(getActivity(), detailtextView, "");
            shareTitle = (TextView)rootview.findViewById(R.id.share_text);
            MainActivity.setRobotoFont(getActivity(), shareTitle, "titre");
            commandTitle = (TextView)rootview.findViewById(R.id.contact_text);
            MainActivity.setRobotoFont(getActivity(), commandTitle, "titre");
            
            ImageView tipsImg = (ImageView)rootview.findViewById(R.id.tips_img);
            share = (ImageView)rootview.findViewById(R.id.tips_share);
            comand = (ImageView)rootview.findViewById(R.id.product_comand);
            
            // The "produits" type hides the share row and keeps the order row. Any other type does
            // the reverse.
            if(MainActivity.type.equals("produits"))
            	shareLinear.setVisibility(View.GONE);
            else
            	comandLinear.setVisibility(View.GONE);
            // Si la page n'est pas celle de l'élément sélectionné,
            // on prend l'élément correspondant à cette page,
            // sinon on prend l'élément sélectionné dans la liste
            if(currentPageNumber != pagenumber){
            	titletextView.setText(MainActivity.tipsList.get(tipsPosition).get("titre").toString());
				detailtextView.setText(MainActivity.tipsList.get(tipsPosition).get("description").toString());
				int pic = (Integer) MainActivity.tipsList.get(tipsPosition).get("img");
				// An img of 0 marks an entry without a picture. The image view is then left as the
				// layout defines it.
				if(pic!=0){
					tipsImg.setVisibility(View.VISIBLE);
					tipsImg.setImageResource(pic);
				}
            }
            else{
            	titletextView.setText(MainActivity.tipsList.get(MainActivity.tipsPosition).get("titre").toString());
				detailtextView.setText(MainActivity.tipsList.get(MainActivity.tipsPosition).get("description").toString());
				int pic = (Integer) MainActivity.tipsList.get(MainActivity.tipsPosition).get("img");
				if(pic!=0){
					tipsImg.setVisibility(View.VISIBLE);
					tipsImg.setImageResource(pic);
				}
            }
		}

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.tips_share:
				// The shared text is the title, a blank line, then the description.
				MainActivity.share(getActivity(), titletextView.getText().toString()+"\n\n"+detailtextView.getText().toString());
				break;
			case R.id.product_comand:
				// The tip's title is passed to the mail helper as the product being ordered.
				MainActivity.sendMail(getActivity(), titletextView.getText().toString());
				break;
			default:
				break;
			}
			
		}
    }

}
