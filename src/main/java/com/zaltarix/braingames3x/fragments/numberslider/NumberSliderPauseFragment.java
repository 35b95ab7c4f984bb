/*
 * Shows the paused Number Slider session: the current level, the stored score, that same number
 * formatted as a time, and resume, new game and home controls. onCreateView reads every value from
 * a newly created NumberSlider and then wires the buttons. Resume and new game both send case 1 to
 * the host, told apart by the "ispaused" bundle value: 1 to continue and 0 to start over. New game
 * first calls resume() on the slider when it still reports paused. Back finishes the host
 * outright, and home opens FirstActivity before finishing it.
 */
package com.zaltarix.braingames3x.fragments.numberslider;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.NumberSliderActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.games.number_slider.NumberSlider;

/**
 * A simple {@link Fragment} subclass. Activities that contain this fragment
 * must implement the
 * {@link NumberSliderPauseFragment.OnFragmentInteractionListener} interface to
 * handle interaction events. Use the
 * {@link NumberSliderPauseFragment#newInstance} factory method to create an
 * instance of this fragment.
 *
 */
public class NumberSliderPauseFragment extends Fragment {
    /**
     * Keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private View rootView;

    private String mParam1;
    private String mParam2;
    private CustomFonts customFonts;
    private Typeface pristina, poorich;
    private Button btn_resume, btn_newgame;
    private TextView tv_pause_title, tv_current_level_label, tv_current_level, tv_score_label,
            tv_score, tv_time_label, tv_time;
    private ImageView imv_home;
    /**
     * Held only between onAttach and onDetach; onButtonPressed skips the call while it is null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Created in onCreateView and also used by the new-game click handler to check and resume the
     * paused state.
     */
    NumberSlider numberSlider;
    private FragmentActivity fragmentActivity;

    public NumberSliderPauseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NumberSliderPauseFragment.
     */
    public static NumberSliderPauseFragment newInstance(String param1, String param2) {
        // setArguments keeps the strings with the fragment across recreation through the empty
        // constructor.
        NumberSliderPauseFragment fragment = new NumberSliderPauseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null arguments mean the plain constructor was used, and the fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cast below requires a NumberSliderActivity host, and any other activity throws
        // ClassCastException.
        fragmentActivity = getActivity();
        ((NumberSliderActivity) fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {

            @Override
            public void doBack() {
                // Back here closes the host activity without opening another screen and without
                // notifying mListener.
                if (fragmentActivity != null) {
                    fragmentActivity.finish();
                }

            }
        });

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_pause, container, false);
        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();

        imv_home = (ImageView) rootView.findViewById(R.id.imv_home);
        btn_resume = (Button) rootView.findViewById(R.id.btn_resume);
        btn_newgame = (Button) rootView.findViewById(R.id.btn_newgame);

        tv_pause_title = (TextView) rootView.findViewById(R.id.tv_pause_title);
        tv_current_level_label = (TextView) rootView.findViewById(R.id.tv_current_level_label);
        tv_current_level = (TextView) rootView.findViewById(R.id.tv_current_level);
        tv_score_label = (TextView) rootView.findViewById(R.id.tv_score_label);
        tv_score = (TextView) rootView.findViewById(R.id.tv_pause_score);
        tv_time_label = (TextView) rootView.findViewById(R.id.tv_time_label);
        tv_time = (TextView) rootView.findViewById(R.id.tv_time);

        // Typefaces
        tv_pause_title.setTypeface(poorich);
        tv_current_level_label.setTypeface(poorich);
        tv_current_level.setTypeface(poorich);
        tv_score_label.setTypeface(poorich);
        tv_score.setTypeface(poorich);
        tv_time_label.setTypeface(poorich);
        tv_time.setTypeface(poorich);

        numberSlider = new NumberSlider(getActivity());
        tv_current_level.setText(String.valueOf(numberSlider.getLevel()));
        // The value from getPausedGame is treated as whole seconds: it is shown raw as the score
        // and split below into minutes and seconds.
        int totalsecs = numberSlider.getPausedGame();
        // The time is the Number Slider's score, as the result stores it.
        tv_score.setText(String.valueOf(totalsecs));
        // Integer division and remainder split the total, so 125 gives mins 2 and secs 5.
        int mins = totalsecs / 60;
        int secs = totalsecs % 60;
        // With a minute or more the text is "mm : ss", so 125 shows "02 : 05". Under a minute only
        // seconds appear: 45 shows "  45 secs" and 7 shows "  07 secs". %02d pads to two digits
        // but does not cap, so 100 minutes prints "100".
        if (mins > 0) {
            tv_time.setText(String.format("%02d", mins) + " : " + String.format("%02d", secs));
        } else {
            tv_time.setText("  " + String.format("%02d", secs) + " secs");
        }

        // Logs the paused flag at error level each time the view is built.
        Log.e("onPauseIspaused", String.valueOf(numberSlider.isPaused()));

        // set on clicks
        imv_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Home starts FirstActivity and finishes the host itself, without going through
                // mListener.
                Intent intent = new Intent(getActivity(), FirstActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        btn_resume.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Resume sends case 1 with ispaused 1 and leaves the slider's paused state
                // untouched.
                Bundle bundle = new Bundle();
                bundle.putInt("ispaused", 1);
                onButtonPressed(1, bundle);
            }
        });

        btn_newgame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // New game sends the same case 1 as resume but with ispaused 0.
                Bundle bundle = new Bundle();
                bundle.putInt("ispaused", 0);
                // resume() is called only while the slider reports paused, and it runs before the
                // host is notified of case 1.
                if (numberSlider.isPaused()) {
                    numberSlider.resume();
                }

                onButtonPressed(1, bundle);

            }
        });

        return rootView;
    }

    /**
     * Relays a case and bundle to the host; ignored before onAttach and after onDetach.
     */
    public void onButtonPressed(int caseno, Bundle bundle) {
        if (mListener != null) {
            mListener.onFragmentInteraction(caseno, bundle);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // A host without OnFragmentInteractionListener fails here, before onCreateView runs, with
        // a ClassCastException naming the activity.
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
        // Cleared so onButtonPressed becomes a no-op once the fragment is detached.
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
         * caseno selects the action, and bundle carries the "ispaused" int set by the button
         * handlers above.
         */
        public void onFragmentInteraction(int caseno, Bundle bundle);
    }

}
