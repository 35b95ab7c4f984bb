/*
 * Drives the quick brains game: its screens are fragments swapped in and out of one container, and
 * a banner ad sits below them. When started fresh it shows the main screen. After that, fragments
 * call onFragmentInteraction with a screen number and a Bundle, and selectItem creates that screen
 * and commits it into R.id.container. Fragments can intercept the back key by registering an
 * OnBackPressedListener.
 */
package com.zaltarix.braingames3x;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.google.android.gms.ads.AdSize;
import com.zaltarix.braingames3x.fragments.quickbrains.QuickBrainsAboutFragment;
import com.zaltarix.braingames3x.fragments.quickbrains.QuickBrainsGameFragment;
import com.zaltarix.braingames3x.fragments.quickbrains.QuickBrainsLevelsFragment;
import com.zaltarix.braingames3x.fragments.quickbrains.QuickBrainsMainFragment;
import com.zaltarix.braingames3x.fragments.quickbrains.QuickBrainsObjectivesFragment;
import com.zaltarix.braingames3x.fragments.quickbrains.QuickBrainsPauseFragment;
import com.zaltarix.braingames3x.fragments.quickbrains.QuickBrainsResultFragment;
import com.zaltarix.braingames3x.fragments.quickbrains.QuickBrainsScoreFragment;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;

public class QuickBrainsActivity extends BaseActivity implements
		QuickBrainsMainFragment.OnFragmentInteractionListener,
		QuickBrainsGameFragment.OnFragmentInteractionListener,
		QuickBrainsResultFragment.OnFragmentInteractionListener,
		QuickBrainsPauseFragment.OnFragmentInteractionListener,
		QuickBrainsScoreFragment.OnFragmentInteractionListener,
		QuickBrainsAboutFragment.OnFragmentInteractionListener,
		QuickBrainsLevelsFragment.OnFragmentInteractionListener,
		QuickBrainsObjectivesFragment.OnFragmentInteractionListener {

	/**
	 * When non-null, this listener receives every back press in place of the default handling.
	 */
	protected OnBackPressedListener onBackPressedListener; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_first);
	        
	        // Only a fresh start adds the main screen; on recreation the fragment manager brings
	        // back the screen that was showing.
	        if (savedInstanceState == null) {
	        	
	        	 Bundle bundle = new Bundle();
	            selectItem(0, bundle);
	        }
	        // Depends on the content view above, which supplies the ad_footer stub; on recreation
	        // a new banner is created.
	        setAd(AdSize.BANNER);
	        
	    	}
		
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	/**
	 * Numbers 0 to 7 map to main, game, about, levels, objectives, pause, result and score, each
	 * registered under its class name as the tag. Any other number produces no fragment and just
	 * logs an error.
	 */
	private void selectItem(int position, Bundle bundle) {
		// update the main content by replacing fragments
		Fragment fragment = null;
		String TAG = "";
		switch (position) {
		case 0:
			fragment = QuickBrainsMainFragment.newInstance("", "");
			TAG = "QuickBrainsMainFragment";
			break;

		case 1:
			fragment = QuickBrainsGameFragment.newInstance("", "");
			TAG = "QuickBrainsGameFragment";
			break;
		case 2:
			fragment = QuickBrainsAboutFragment.newInstance("", "");
			TAG = "QuickBrainsAboutFragment";
			break;
		case 3:
			fragment = QuickBrainsLevelsFragment.newInstance("", "");
			TAG = "QuickBrainsLevelsFragment";
			break;
		case 4:
			fragment = QuickBrainsObjectivesFragment.newInstance("", "");
			TAG = "QuickBrainsObjectivesFragment";
			break;
		case 5:
			fragment = QuickBrainsPauseFragment.newInstance("", "");
			TAG = "QuickBrainsPauseFragment";
			break;
		case 6:
			fragment = QuickBrainsResultFragment.newInstance("", "");
			TAG = "QuickBrainsResultFragment";
			break;
		case 7:
			fragment = QuickBrainsScoreFragment.newInstance("", "");
			TAG = "QuickBrainsScoreFragment";
			break;
		default:
			break;
		}

		if (fragment != null) {
			// Whatever arguments the new fragment had are replaced by the caller's Bundle.
			fragment.setArguments(bundle);
			FragmentManager fragmentManager = getSupportFragmentManager();
			// The old screen is removed without a back-stack entry, so back presses cannot restore
			// it through the fragment manager.
			fragmentManager
					.beginTransaction()
					.replace(R.id.container, fragment,
							TAG)
					.commit();
		} else {
			// error in creating fragment
			Log.e("QuickBrainsActivity", "Error in creating fragment");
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
	    // doBack runs instead of, not in addition to, the default back handling.
	    if (onBackPressedListener != null)
	      onBackPressedListener.doBack();
	    else
	      super.onBackPressed();
	  }
	

}
