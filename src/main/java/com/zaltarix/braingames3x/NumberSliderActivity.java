/*
 * Runs the number slider game as a set of fragment screens sharing one container, with a banner ad
 * shown beneath them. The main screen is placed only when the activity starts fresh. Each fragment
 * then moves the user on by calling onFragmentInteraction with a screen number and a Bundle, and
 * selectItem builds the matching fragment and swaps it into R.id.container. A fragment that
 * registers an OnBackPressedListener decides what the back key does.
 */
package com.zaltarix.braingames3x;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.google.android.gms.ads.AdSize;
import com.zaltarix.braingames3x.fragments.numberslider.NumberSliderAboutFragment;
import com.zaltarix.braingames3x.fragments.numberslider.NumberSliderGameFragment;
import com.zaltarix.braingames3x.fragments.numberslider.NumberSliderLevelsFragment;
import com.zaltarix.braingames3x.fragments.numberslider.NumberSliderMainFragment;
import com.zaltarix.braingames3x.fragments.numberslider.NumberSliderObjectivesFragment;
import com.zaltarix.braingames3x.fragments.numberslider.NumberSliderPauseFragment;
import com.zaltarix.braingames3x.fragments.numberslider.NumberSliderResultFragment;
import com.zaltarix.braingames3x.fragments.numberslider.NumberSliderScoreFragment;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;

public class NumberSliderActivity extends BaseActivity implements
		NumberSliderAboutFragment.OnFragmentInteractionListener,
		NumberSliderGameFragment.OnFragmentInteractionListener, 
		NumberSliderLevelsFragment.OnFragmentInteractionListener,
		NumberSliderMainFragment.OnFragmentInteractionListener,
		NumberSliderObjectivesFragment.OnFragmentInteractionListener,
		NumberSliderPauseFragment.OnFragmentInteractionListener,
		NumberSliderResultFragment.OnFragmentInteractionListener,
		NumberSliderScoreFragment.OnFragmentInteractionListener {

	/**
	 * Holds the fragment-supplied back handler; it stays in effect until another call to
	 * setOnBackPressedListener replaces it, and passing null restores the default.
	 */
	protected OnBackPressedListener onBackPressedListener; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_first);
	        
	        // A non-null savedInstanceState means the fragment manager is restoring the previous
	        // screen, so adding the main fragment again would throw that screen away.
	        if (savedInstanceState == null) {
	        	
	        	 Bundle bundle = new Bundle();
	            selectItem(0, bundle);
	        }
	        // setAd looks up the ad_footer stub in the layout set just above, so this call cannot
	        // move before setContentView.
	        setAd(AdSize.BANNER);
	        
	    	}
		
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	/**
	 * Screens by number: 0 main, 1 game, 2 about, 3 levels, 4 objectives, 5 pause, 6 result, 7
	 * score. For example, onFragmentInteraction(1, bundle) shows the game under the tag
	 * "NumberSliderGameFragment". An unknown number only logs an error.
	 */
	private void selectItem(int position, Bundle bundle) {
		// update the main content by replacing fragments
		Fragment fragment = null;
		String TAG = "";
		switch (position) {
		case 0:
			fragment = NumberSliderMainFragment.newInstance("", "");
			TAG = "NumberSliderMainFragment";
			break;

		case 1:
			fragment = NumberSliderGameFragment.newInstance("", "");
			TAG = "NumberSliderGameFragment";
			break;
		case 2:
			fragment = NumberSliderAboutFragment.newInstance("", "");
			TAG = "NumberSliderAboutFragment";
			break;
		case 3:
			fragment = NumberSliderLevelsFragment.newInstance("", "");
			TAG = "NumberSliderLevelsFragment";
			break;
		case 4:
			fragment = NumberSliderObjectivesFragment.newInstance("", "");
			TAG = "NumberSliderObjectivesFragment";
			break;
		case 5:
			fragment = NumberSliderPauseFragment.newInstance("", "");
			TAG = "NumberSliderPauseFragment";
			break;
		case 6:
			fragment = NumberSliderResultFragment.newInstance("", "");
			TAG = "NumberSliderResultFragment";
			break;
		case 7:
			fragment = NumberSliderScoreFragment.newInstance("", "");
			TAG = "NumberSliderScoreFragment";
			break;
		default:
			break;
		}

		if (fragment != null) {
			// The Bundle from the caller overwrites any arguments that newInstance put on the
			// fragment.
			fragment.setArguments(bundle);
			FragmentManager fragmentManager = getSupportFragmentManager();
			// Because the transaction is committed without a back-stack entry, the replaced screen
			// is gone for good and cannot be returned to with the back key.
			fragmentManager
					.beginTransaction()
					.replace(R.id.container, fragment,
							TAG)
					.commit();
		} else {
			// error in creating fragment
			Log.e("NumberSliderActivity", "Error in creating fragment");
		}
	}
	@Override
	public void onFragmentInteraction(int position, Bundle bundle) {
		selectItem(position, bundle);
	}
	public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener)
	  {
	    this.onBackPressedListener = onBackPressedListener;
	  }

	  @Override
	  public void onBackPressed()
	  {
	    // A registered listener fully takes over the back key; only without one does the activity
	    // fall back to FragmentActivity's behaviour.
	    if (onBackPressedListener != null)
	      onBackPressedListener.doBack();
	    else
	      super.onBackPressed();
	  }
	

}
