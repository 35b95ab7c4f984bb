/*
 * Lists the Quick Brains levels with the current level number and the coin balance, and lets the
 * player select or unlock a level. Level data comes from QuickBrains and the coin count from
 * Database; both labels are filled when the view is created and refreshed after a change. A tapped
 * level with status 0 is passed to unblockLevel, and on success the list, the level and the coins
 * are refreshed. Any other status makes the tapped level the current one through setLevel. Back
 * sends action 0 to the host listener, and the home icon opens FirstActivity and finishes the
 * host.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.QuickBrainsActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.adapters.LevelListAdapter;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.core.Level;
import hashin.hashapps.braingames.games.quick_brains.QuickBrains;
import hashin.hashapps.braingames.model.Database;

import java.util.List;

public class QuickBrainsLevelsFragment extends Fragment {

	/**
	 * Set in onAttach and cleared in onDetach; onButtonPressed drops events while it is null.
	 */
	private OnFragmentInteractionListener mListener;
	
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private String mParam1;
	private String mParam2;
	
	private View rootView;

	private TextView tv_level_title;
	private TextView tv_label_levels;
	private TextView tv_label_coins;
	private TextView tv_levels;
	private TextView tv_coins;

	private ListView lv_levels;
	
	private ImageView imv_home;

	private Typeface poorich;
	private Typeface pristina;
	private CustomFonts customFonts;
	
	private List<Level> listLevels;
	
	
	/**
	 * Both are created in onCreateView and reused by the item click handler, so the refreshed
	 * labels read from the same objects.
	 */
	QuickBrains quickBrains;
	Database db;
	
	private FragmentActivity fragmentActivity;

	public static QuickBrainsLevelsFragment newInstance(String param1,
			String param2) {
		QuickBrainsLevelsFragment fragment = new QuickBrainsLevelsFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	public QuickBrainsLevelsFragment() {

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
		
		// The cast that follows requires the host to be a QuickBrainsActivity, or it throws
		// ClassCastException.
		fragmentActivity = getActivity();
		((QuickBrainsActivity) fragmentActivity)
			    .setOnBackPressedListener(new OnBackPressedListener() {

			        @Override
			        public void doBack() {
			        	if(fragmentActivity != null){
			        		Log.e("doBackQuickBrainLevelFragment", "doBackQuickBrainLevelFragment");
			        		Bundle bundle = new Bundle();
			        		onButtonPressed(0, bundle);
			        	}
			        }
			    });

		rootView = inflater.inflate(R.layout.fragment_levels, container, false);
		customFonts = new CustomFonts(getActivity().getApplicationContext());
		poorich = customFonts.getPoorich();
		pristina = customFonts.getPristina();
		
		imv_home = (ImageView)rootView.findViewById(R.id.imv_home);
		tv_level_title = (TextView)rootView.findViewById(R.id.tv_level_title);
		tv_label_levels = (TextView)rootView.findViewById(R.id.tv_label_levels);
		tv_label_coins = (TextView)rootView.findViewById(R.id.tv_label_coins);
		tv_levels = (TextView)rootView.findViewById(R.id.tv_levels);
		tv_coins = (TextView)rootView.findViewById(R.id.tv_coins);
		lv_levels = (ListView)rootView.findViewById(R.id.lv_levels);

		tv_level_title.setTypeface(poorich);
		tv_label_levels.setTypeface(poorich);
		tv_label_coins.setTypeface(poorich);
		tv_levels.setTypeface(poorich);
		tv_coins.setTypeface(poorich);
		
		quickBrains = new QuickBrains(getActivity());
		
		db = new Database(getActivity());
		
		// Initial values; the click handler rewrites them after setLevel or a successful unlock.
		tv_levels.setText(String.valueOf(quickBrains.getLevel()));
		tv_coins.setText(String.valueOf(db.getCoinsValue()));
		
		imv_home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Starts FirstActivity, then finishes the host so that it is not left underneath.
				Intent intent = new Intent(QuickBrainsLevelsFragment.this.getActivity(), FirstActivity.class);
		        startActivity(intent);
		        QuickBrainsLevelsFragment.this.getActivity().finish();
			}
		});
		
		// If the list is null or empty, no adapter is set, so the list shows nothing and the click
		// handler never fires.
		listLevels = quickBrains.getLevels();

		if(listLevels != null && listLevels.size() != 0){
			LevelListAdapter levelListAdapter = new LevelListAdapter(getActivity(), listLevels);
			lv_levels.setAdapter(levelListAdapter);
		}
		
		lv_levels.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int pos, long id) {
				// Takes the Level from the adapter rather than from listLevels, so it matches the
				// row on screen after an update.
				Level currentLevel = (Level)lv_levels.getAdapter().getItem(pos);
				// Status 0 is treated as locked, so a tap tries to unlock the level instead of
				// selecting it.
				if(currentLevel.getStatus() == 0){
					// If this returns true, the adapter gets a fresh list from getLevels and both
					// labels are re-read; if it returns false, the player sees "Insufficient
					// Coins" and nothing else changes.
					if(quickBrains.unblockLevel(currentLevel.getLevelNo())){
						listLevels = quickBrains.getLevels();
						((LevelListAdapter)lv_levels.getAdapter()).update(listLevels);
						tv_levels.setText(String.valueOf(quickBrains.getLevel()));
						tv_coins.setText(String.valueOf(db.getCoinsValue()));
						// Calls resume on QuickBrains when it reports a paused game, after the
						// unlock has been applied.
						if(quickBrains.isPaused()){
							quickBrains.resume();
						}
						Toast.makeText(getActivity(), "Successfully Unblocked", Toast.LENGTH_SHORT).show();
					}
					else{
						Toast.makeText(getActivity(), "Insufficient Coins", Toast.LENGTH_SHORT).show();
					}
				}
				else{
					// Any non-zero status selects the level directly; this path makes no coin
					// check and does not touch the coin label.
					quickBrains.setLevel(currentLevel.getLevelNo());
					tv_levels.setText(String.valueOf(quickBrains.getLevel()));
					if(quickBrains.isPaused()){
						quickBrains.resume();
					}
				}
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
	 * Callback the host implements; this fragment sends only action 0, with an empty bundle.
	 */
	public interface OnFragmentInteractionListener {
		public void onFragmentInteraction(int action, Bundle bundle);
	}

}
