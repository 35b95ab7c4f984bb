/*
 * Builds the Number Slider home screen, which shows the title, the description, the current level,
 * the best score and the coin balance, and turns each button press into a numbered event for the
 * host activity. The host is cast twice. In onCreateView it is cast to NumberSliderActivity so
 * that back presses can be handled here. In onAttach it is cast to OnFragmentInteractionListener
 * so that clicks can be forwarded. onAttach runs before onCreateView, so mListener is set before
 * any button exists, and onDetach clears it. Play sends case 5 when the game reports a paused
 * session and case 1 otherwise.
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.NumberSliderActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.AppConstants;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.core.History;
import hashin.hashapps.braingames.games.number_slider.NumberSlider;
import hashin.hashapps.braingames.model.Database;

import java.util.List;

/**
 * A simple {@link Fragment} subclass. Activities that contain this fragment
 * must implement the {@link NumberSliderMainFragment.OnFragmentInteractionListener}
 * interface to handle interaction events. Use the
 * {@link NumberSliderMainFragment#newInstance} factory method to create an
 * instance of this fragment.
 */
public class NumberSliderMainFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance, which writes both strings, and onCreate, which reads them
     * back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private View rootView;

    private String mParam1;
    private String mParam2;
    private CustomFonts customFonts;
    private Typeface pristina, poorich;
    private TextView tv_coins, tv_coins_label, tv_current_level, tv_highscore,
            tv_highscore_label, tv_current_level_label, tv_game_title, tv_desc;
    private ImageButton btn_play, btn_levels, btn_score, btn_objectives, btn_instuctions;
    /**
     * Both are created anew each time the view is built, so the level, best score and coins on
     * screen are what these objects report at that moment.
     */
    NumberSlider numberSlider;
    Database db;
    /**
     * Set only between onAttach and onDetach; onButtonPressed does nothing while it is null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Captured in onCreateView and read later by the back handler, which checks it for null before
     * starting an activity.
     */
    private FragmentActivity fragmentActivity;

    public NumberSliderMainFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NumberSliderMainFragment.
     */
    public static NumberSliderMainFragment newInstance(String param1, String param2) {
        // Passing the strings through setArguments keeps them with the fragment when the system
        // recreates it through the empty constructor.
        NumberSliderMainFragment fragment = new NumberSliderMainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the bare constructor rather than
        // newInstance, and both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host must be a NumberSliderActivity, because the cast below throws
        // ClassCastException for any other activity.
        fragmentActivity = getActivity();

        ((NumberSliderActivity) fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {

            @Override
            public void doBack() {
                // Back leaves the game from this screen: it opens FirstActivity and then finishes
                // the host activity.
                if (fragmentActivity != null) {
                    startActivity(new Intent(fragmentActivity, FirstActivity.class));
                    fragmentActivity.finish();
                }
            }
        });

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // Fonts come from a CustomFonts built on the application context, and every label below is
        // set in the poorich face.
        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();

        tv_game_title = (TextView) rootView.findViewById(R.id.tv_game_title);
        tv_current_level_label = (TextView) rootView.findViewById(R.id.tv_current_level_label);
        tv_current_level = (TextView) rootView.findViewById(R.id.tv_current_level);
        tv_highscore_label = (TextView) rootView.findViewById(R.id.tv_highscore_label);
        tv_highscore = (TextView) rootView.findViewById(R.id.tv_highscore);
        tv_coins_label = (TextView) rootView.findViewById(R.id.tv_coins_label);
        tv_coins = (TextView) rootView.findViewById(R.id.tv_coins);
        tv_desc = (TextView) rootView.findViewById(R.id.tv_desc);

        tv_game_title.setTypeface(poorich);
        tv_current_level_label.setTypeface(poorich);
        tv_current_level.setTypeface(poorich);
        tv_coins_label.setTypeface(poorich);
        tv_coins.setTypeface(poorich);
        tv_highscore_label.setTypeface(poorich);
        tv_highscore.setTypeface(poorich);
        tv_desc.setTypeface(poorich);

        tv_game_title.setText("NUMBER \nSLIDER");

        tv_desc.setText(AppConstants.numbersliderdesc);

        numberSlider = new NumberSlider(getActivity());
        db = new Database(getActivity());
        // highscore is the first entry of the ascending history
        int highscore = 0;
        // The best score is the first element of the list returned for the "ASC" argument, or 0
        // when the call yields null or an empty list; an empty history shows 0.
        List<History> historyList = numberSlider.getHighscores("ASC");
        if (historyList != null && historyList.size() > 0) {
            highscore = historyList.get(0).getScore();
        }

        // Numbers go through String.valueOf because setText with a bare int would be taken as a
        // string resource id.
        tv_current_level.setText(String.valueOf(numberSlider.getLevel()));
        tv_highscore.setText(String.valueOf(highscore));
        tv_coins.setText(String.valueOf(db.getCoinsValue()));

        // findViewById returns null for an id missing from fragment_main, and the
        // setOnClickListener calls below would then throw.
        btn_play = (ImageButton) rootView.findViewById(R.id.btn_play_quick_brains);
        btn_levels = (ImageButton) rootView.findViewById(R.id.imgbtn_levels);
        btn_objectives = (ImageButton) rootView.findViewById(R.id.imgbtn_objectives);
        btn_score = (ImageButton) rootView.findViewById(R.id.imgbtn_leaderboard);
        btn_instuctions = (ImageButton) rootView.findViewById(R.id.imgbtn_instructions);

        btn_play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A paused session sends case 5 instead of case 1, so the host receives a
                // different case for it; the bundle is empty either way.
                if (numberSlider.isPaused()) {
                    Bundle bundle = new Bundle();
                    onButtonPressed(5, bundle);
                }
                else {
                    Bundle bundle = new Bundle();
                    onButtonPressed(1, bundle);
                }


            }
        });

        // The host tells these buttons apart only by the case number, so changing a number here
        // must be matched in the host's onFragmentInteraction.
        btn_levels.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                onButtonPressed(3, bundle);
            }
        });

        btn_objectives.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                onButtonPressed(4, bundle);
            }
        });

        btn_score.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                onButtonPressed(7, bundle);
            }
        });

        btn_instuctions.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                onButtonPressed(2, bundle);
            }
        });

        return rootView;
    }

    /**
     * Forwards a case number and bundle to the host; calls made before onAttach or after onDetach
     * are silently ignored.
     */
    public void onButtonPressed(int caseno, Bundle bundle) {
        if (mListener != null) {
            mListener.onFragmentInteraction(caseno, bundle);
        }
    }

    /**
     * This uses the Activity overload of onAttach; a host that does not implement
     * OnFragmentInteractionListener fails here with a ClassCastException whose message names the
     * activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference makes onButtonPressed a no-op once the fragment is detached.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * caseno selects the action; every sender in this fragment passes an empty bundle.
         */
        public void onFragmentInteraction(int caseno, Bundle bundle);
    }

}
