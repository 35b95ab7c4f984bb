/*
 * Shows the current Number Slider level, the coin balance and the list of levels, and a tap on a
 * level either selects it or tries to unlock it with coins. Levels and the current level come from
 * NumberSlider, and coins come from Database. After each change, the labels and the list adapter
 * are refreshed from those sources rather than edited locally. A back press sends action 0 to the
 * host, while the home icon starts FirstActivity and finishes the host activity.
 */
package com.zaltarix.braingames3x.fragments.numberslider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.NumberSliderActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.adapters.LevelListAdapter;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.core.Level;
import hashin.hashapps.braingames.games.number_slider.NumberSlider;
import hashin.hashapps.braingames.model.Database;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link NumberSliderLevelsFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */

public class NumberSliderLevelsFragment extends Fragment {

    // the fragment initialization parameters, e.g. "int option"
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach and cleared in onDetach; onButtonPressed sends nothing while it is null.
     */
    private OnFragmentInteractionListener mListener;

    private FragmentActivity fragmentActivity;
    private CustomFonts customFonts;
    private Typeface poorich, pristina;
    private View rootView;
    /**
     * Latest level list from NumberSlider; replaced after a successful unlock so the adapter can
     * be updated with it.
     */
    private List<Level> listLevels ;
    private TextView tv_level_title, tv_label_levels, tv_label_coins, tv_levels, tv_coins;
    NumberSlider numberSlider ;
    /**
     * Source of the coin balance shown in tv_coins, read again after each unlock.
     */
    Database db;
    // Variables related to levels
    private ListView lv_levels;
    private ImageView imv_home ;

    public NumberSliderLevelsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NumberSliderLevelsFragment.
     */
    public static NumberSliderLevelsFragment newInstance(String param1, String param2) {
        // Stores param1 and param2 in the arguments; onCreate reads them back into mParam1 and
        // mParam2.
        NumberSliderLevelsFragment fragment = new NumberSliderLevelsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){

        fragmentActivity = getActivity();

        ((NumberSliderActivity) fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public void doBack() {
                if(fragmentActivity != null){
                    // A back press sends action 0 with an empty bundle and leaves the navigation
                    // to the host.
                    Bundle bundle = new Bundle();
                    onButtonPressed(0,bundle);
                }
            }
        });

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_levels, container, false);
        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();

        // Views
        imv_home = (ImageView) rootView.findViewById(R.id.imv_home);
        tv_level_title = (TextView) rootView.findViewById(R.id.tv_level_title);
        tv_label_levels = (TextView) rootView.findViewById(R.id.tv_label_levels);
        tv_label_coins = (TextView) rootView.findViewById(R.id.tv_label_coins);
        tv_levels = (TextView) rootView.findViewById(R.id.tv_levels);
        tv_coins = (TextView) rootView.findViewById(R.id.tv_coins);
        lv_levels = (ListView) rootView.findViewById(R.id.lv_levels);

        tv_level_title.setTypeface(poorich);
        tv_label_levels.setTypeface(poorich);
        tv_label_coins.setTypeface(poorich);
        tv_levels.setTypeface(poorich);
        tv_coins.setTypeface(poorich);
        // Both are created each time the view is built, so the labels show what NumberSlider and
        // Database hold at that moment.
        numberSlider = new NumberSlider(getActivity());
        db = new Database(getActivity());

        /**
         * Sets up levels and coins
         */

        tv_levels.setText(String.valueOf(numberSlider.getLevel()));
        tv_coins.setText(String.valueOf(db.getCoinsValue()));

        imv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FirstActivity.class);
                startActivity(intent);
                // Finishing after starting FirstActivity keeps this activity from staying below
                // it.
                getActivity().finish();

            }
        });
        listLevels = numberSlider.getLevels();
        /**
         * Setup Level Items adapter
         */
        if(listLevels != null && listLevels.size() != 0){
            // The adapter is set only for a non-empty list; with no adapter the list has no items
            // to tap, so the click handler below is not reached.
            LevelListAdapter levelListAdapter = new LevelListAdapter(getActivity(),listLevels);
            lv_levels.setAdapter(levelListAdapter);
        }


        lv_levels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                Level level = (Level) lv_levels.getAdapter().getItem(pos);
                // Status 0 is handled as a locked level: the tap tries to unlock it instead of
                // selecting it.
                if (level.getStatus() == 0) {
                    // A false result is reported as insufficient coins; on true, the list, the
                    // level label and the coin label are all reloaded from NumberSlider and
                    // Database.
                    if (numberSlider.unblockLevel(level.getLevelNo())) {
                        listLevels = numberSlider.getLevels();
                        ((LevelListAdapter) lv_levels.getAdapter()).update(listLevels);
                        tv_levels.setText(String.valueOf(numberSlider.getLevel()));
                        tv_coins.setText(String.valueOf(db.getCoinsValue()));
                        // If NumberSlider reports a paused game, resume is called after the level
                        // change; the select branch below does the same.
                        if (numberSlider.isPaused())
                            numberSlider.resume();
                        Toast.makeText(getActivity(), "Successfully Unblocked", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "Insufficient Coins", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any non-zero status selects the level directly, and only the level label is
                    // refreshed here.
                    numberSlider.setLevel(level.getLevelNo());
                    tv_levels.setText(String.valueOf(numberSlider.getLevel()));
                    if (numberSlider.isPaused())
                        numberSlider.resume();
                }

            }
        });


        return rootView;
    }

    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed(int action,Bundle bundle) {
        // Action 0 is the only code this class sends, from the back-press listener.
        if (mListener != null) {
            mListener.onFragmentInteraction(action,bundle);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the listener fails here with a ClassCastException
            // naming the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so later events are dropped instead of reaching a detached activity.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        // TODO: Update argument type and name
        void onFragmentInteraction(int action,Bundle bundle);
    }

}
