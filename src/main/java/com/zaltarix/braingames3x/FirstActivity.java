/*
 * Hosts the launcher's two screens in R.id.container and turns button codes sent by those
 * fragments into a fragment swap, a game launch or closing the app. onCreate places the home
 * fragment and shows the ad dialog only on a fresh start; after recreation the fragment manager
 * restores whichever fragment was shown. The banner is set on every creation. A fragment may
 * register an OnBackPressedListener, and while one is set, Back goes to it instead of the default
 * activity behaviour.
 */
package com.zaltarix.braingames3x;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.google.android.gms.ads.AdSize;
import com.zaltarix.braingames3x.adutils.DialogBannerAd;
import com.zaltarix.braingames3x.fragments.AboutFragment;
import com.zaltarix.braingames3x.fragments.FirstFragment;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;

/**
 * The launcher: the home screen (FirstFragment) and the app's about screen (AboutFragment).
 */
public class FirstActivity extends BaseActivity implements
		FirstFragment.OnFragmentInteractionListener,
		AboutFragment.OnFragmentInteractionListener {

	/**
	 * While non-null, onBackPressed hands Back to this listener, so the default finish-or-pop
	 * behaviour never runs.
	 */
	protected OnBackPressedListener onBackPressedListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);

		// Only on a fresh start: after recreation the restored fragment must not be replaced by a
		// new home fragment, and the ad dialog is not shown a second time.
		if (savedInstanceState == null) {
			Bundle bundle = new Bundle();
			selectItem(0, bundle);

			// makeSimpleDialog may return null, so the dialog is shown only when one was actually
			// built.
			Dialog dialog = new DialogBannerAd(this).makeSimpleDialog();
			if (dialog != null) {
				dialog.show();
			}
		}
		// Unlike the steps above, this runs on every creation, including recreation after a
		// rotation.
		setAd(AdSize.BANNER);
	}

	/**
	 * Shows screen 0 (home) or 1 (about) in R.id.container.
	 */
	private void selectItem(int position, Bundle bundle) {
		Fragment fragment = null;
		String TAG = "";
		switch (position) {
		case 0:
			fragment = FirstFragment.newInstance("", "");
			TAG = "FirstFragment";
			break;
		case 1:
			fragment = AboutFragment.newInstance("", "");
			TAG = "AboutFragment";
			break;
		default:
			break;
		}

		// An unknown position leaves fragment null; nothing replaces the current screen and the
		// error is only logged.
		if (fragment != null) {
			fragment.setArguments(bundle);
			FragmentManager fragmentManager = getSupportFragmentManager();
			fragmentManager
					.beginTransaction()
					.replace(R.id.container, fragment,
							TAG)
					.commit();
		} else {
			Log.e("FirstActivity", "Error in creating fragment");
		}
	}

	/**
	 * 1, 2 and 3 open a game, 4 the about screen, 7 the home screen again; 6 closes the app.
	 */
	@Override
	public void onFragmentInteraction(int buttonId, Bundle bundle) {
		// Codes other than 1, 2, 3, 4, 6 and 7 reach default and are ignored; 4 and 7 pass the
		// caller's bundle on as the new fragment's arguments.
		switch (buttonId) {
		case 1:
			startGame(QuickBrainsActivity.class);
			break;
		case 2:
			startGame(MemoryCalcActivity.class);
			break;
		case 3:
			startGame(NumberSliderActivity.class);
			break;
		case 4:
			selectItem(1, bundle);
			break;
		case 7:
			selectItem(0, bundle);
			break;
		case 6:
			finish();
			break;
		default:
			break;
		}
	}

	private void startGame(Class<?> game) {
		startActivity(new Intent(this, game));
		// Finishing right after starting the game removes the launcher from the back stack, so it
		// is not left behind the game.
		finish();
	}

	public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
		this.onBackPressedListener = onBackPressedListener;
	}

	@Override
	public void onBackPressed() {
		// A registered listener fully replaces the default Back handling; super runs only when
		// none is set.
		if (onBackPressedListener != null)
			onBackPressedListener.doBack();
		else
			super.onBackPressed();
	}
}
