/*
 * Shows the Quick Brains rules screen. It inflates the about layout, applies the Poorich font to
 * every label and value view, and fills the instructions box with the fixed rules text. In
 * onCreateView it registers a back handler with the host QuickBrainsActivity; that handler sends
 * action 0 with an empty bundle through onButtonPressed to the host's
 * OnFragmentInteractionListener. The home icon opens FirstActivity and finishes the host. The host
 * must be a QuickBrainsActivity for the cast in onCreateView, and it must implement
 * OnFragmentInteractionListener, which onAttach enforces.
 */
package com.zaltarix.braingames3x.fragments.quickbrains;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.QuickBrainsActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.games.quick_brains.QuickBrains;

public class QuickBrainsAboutFragment extends Fragment {

	/**
	 * Set in onAttach and cleared in onDetach, so it is null outside that window and
	 * onButtonPressed drops any events sent then.
	 */
	private OnFragmentInteractionListener mListener;
	
	
	/**
	 * Bundle keys shared by newInstance and onCreate, so the two arguments round-trip only while
	 * both use these names.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	
	private String mParam1;
	private String mParam2;
	
	private View rootView;
	
	private TextView tv_score_title;
	private TextView tv_instructions;
	
	private TextView tv_label_about;
	private TextView tv_label_version;
	private TextView tv_version;
	private TextView tv_label_developers;
	private TextView tv_developers;
	
	private Typeface poorich;
	private Typeface pristina;
	private CustomFonts customFonts;
	
	private ImageView imv_home;
	
	QuickBrains quickBrains;
	
	/**
	 * Rules text shown in tv_instructions; nothing in this fragment applies the scoring it
	 * describes.
	 */
	private String about = "Two round boxes, each with a number on it. Left one shows a two digit number and right one with the sum of its digits. If the sum on the right box is correct press 'Correct' otherwise press 'Wrong'. Try to answer maximum number of questions within a minute. For each correct answer, you will get 10 points, and -10 points for wrong answers.";
	
	private FragmentActivity fragmentActivity;

	/**
	 * Stores both strings in the arguments bundle, which onCreate reads back into mParam1 and
	 * mParam2.
	 */
	public static QuickBrainsAboutFragment newInstance(String param1, String param2) {
		QuickBrainsAboutFragment fragment = new QuickBrainsAboutFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	public QuickBrainsAboutFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Kept in a field so the back handler can check it; the cast that follows throws
		// ClassCastException if the host is any other activity.
		fragmentActivity = getActivity();
		((QuickBrainsActivity) fragmentActivity)
			    .setOnBackPressedListener(new OnBackPressedListener() {

			        @Override
			        public void doBack() {
			        	if(fragmentActivity != null){
			        		Log.e("doBackQuickBrainAboutFragment", "doBackQuickBrainAboutFragment");
			        		Bundle bundle = new Bundle();
			        		onButtonPressed(0, bundle);
			        	}
			        }
			    });
		
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.fragment_about, container, false);
		customFonts = new CustomFonts(getActivity().getApplicationContext());
		poorich = customFonts.getPoorich();
		pristina = customFonts.getPristina();
		
		tv_score_title = (TextView)rootView.findViewById(R.id.tv_score_title);
		tv_instructions =  (TextView)rootView.findViewById(R.id.tv_instructions);
		
		tv_label_about =  (TextView)rootView.findViewById(R.id.tv_label_about);
		
		tv_label_version =  (TextView)rootView.findViewById(R.id.tv_label_version);
		tv_version =  (TextView)rootView.findViewById(R.id.tv_version);
		
		tv_label_developers =  (TextView)rootView.findViewById(R.id.tv_label_developers);
		tv_developers =  (TextView)rootView.findViewById(R.id.tv_developers);
		
		imv_home = (ImageView)rootView.findViewById(R.id.imv_home);
		
		tv_score_title.setTypeface(poorich);
		tv_instructions.setTypeface(poorich);
		tv_label_about.setTypeface(poorich);
		tv_label_version.setTypeface(poorich);
		tv_version.setTypeface(poorich);
		tv_label_developers.setTypeface(poorich);
		tv_developers.setTypeface(poorich);
		
		tv_instructions.setText(about);
		
		imv_home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Starts FirstActivity and then finishes the host, so pressing back from
				// FirstActivity does not return to this screen.
				Intent intent = new Intent(QuickBrainsAboutFragment.this.getActivity(), FirstActivity.class);
		        startActivity(intent);
		        QuickBrainsAboutFragment.this.getActivity().finish();
			}
		});
		
		return rootView;
	}

	/**
	 * Forwards the action code and bundle to the host, and does nothing while no listener is
	 * attached.
	 */
	public void onButtonPressed(int action, Bundle bundle) {
		if (mListener != null) {
			mListener.onFragmentInteraction(action, bundle);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Fails at attach time, rethrowing with a message that names the host, rather than
			// failing later when an event is sent.
			mListener = (OnFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}
	
	/**
	 * Callback the host implements; action is a numeric code (0 from this fragment) and bundle
	 * carries extra data, which is empty here.
	 */
	public interface OnFragmentInteractionListener {
		public void onFragmentInteraction(int action, Bundle bundle);
	}

}
