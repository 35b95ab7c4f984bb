/*
 * Shows a paused Quick Brains game, with its level, score and elapsed time, and offers buttons to
 * resume, start a new game or go home. onCreateView reads these values from a new QuickBrains
 * instance and formats the time from the seconds count that getPausedGame returns. Resume and new
 * game both ask the host for the play screen with action 1 and differ only in an "ispaused" int of
 * 1 or 0 in the Bundle. New game first calls resume on the game if it still reports a pause. The
 * host must be a QuickBrainsActivity that implements OnFragmentInteractionListener.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.QuickBrainsActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.games.quick_brains.QuickBrains;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link QuickBrainsPauseFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link QuickBrainsPauseFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class QuickBrainsPauseFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private Typeface poorich,pristina;
    private FragmentActivity fragmentActivity;
    private View rootView;
    private CustomFonts customFonts;

    /**
     * Host activity used as the navigation callback; it is non-null only between onAttach and
     * onDetach.
     */
    private OnFragmentInteractionListener mListener;

    private TextView  tv_current_level_label, tv_current_level, tv_score, tv_score_label,
            tv_time_label, tv_time, tv_pause_title;
    private Button btn_resume, btn_newgame;
    private ImageView imv_home;

    /**
     * Source of the level, score, paused time and pause state shown here; a new instance is made
     * each time the view is created.
     */
    QuickBrains quickBrains;


    public QuickBrainsPauseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QuickBrainsPauseFragment.
     */
    public static QuickBrainsPauseFragment newInstance(String param1, String param2) {
        QuickBrainsPauseFragment fragment = new QuickBrainsPauseFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The back handler here only finishes the host; unlike the home image, it does not start
        // FirstActivity.
        fragmentActivity = getActivity();
        ((QuickBrainsActivity)fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public void doBack() {
                if(fragmentActivity != null){
                    Log.e("doBackQuickBrainsPauseFragment","doBackQuickBrainsPauseFragment");
                    fragmentActivity.finish();
                }
            }
        });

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

        tv_pause_title.setTypeface(poorich);
        tv_current_level_label.setTypeface(poorich);
        tv_current_level.setTypeface(poorich);
        tv_score_label.setTypeface(poorich);
        tv_score.setTypeface(poorich);
        tv_time_label.setTypeface(poorich);
        tv_time.setTypeface(poorich);


        quickBrains = new QuickBrains(getActivity());

        tv_current_level.setText(String.valueOf(quickBrains.getLevel()));

        // The value is treated as a count of seconds and split into whole minutes and remaining
        // seconds.
        int totalsecs = quickBrains.getPausedGame();
        int mins = totalsecs / 60;
        int secs = totalsecs % 60;
        // From one minute up the time shows as mm : ss, e.g. 125 gives 2 and 5 and displays "02 :
        // 05"; under a minute only seconds show, e.g. 45 displays "  45 secs". %02d pads to two
        // digits but does not cap them, so 100 minutes displays "100".
        if(mins>0){
            tv_time.setText(
                    new StringBuilder().append("")
                            .append(String.format("%02d", mins))
                            .append(" : ")
                            .append(String.format("%02d", secs))
            );
        }else{
            tv_time.setText(
                    new StringBuilder().append("  ").append(String.format("%02d", secs))
                            .append(" secs")
            );
        }

        // The score is shown as a plain decimal string.
        tv_score.setText(String.valueOf(quickBrains.getScore()));

        Log.e("onPauseIspaused",String.valueOf(quickBrains.isPaused()));

        imv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts the home activity and finishes this one; no call on quickBrains is made,
                // so its paused state is left as it is.
                Intent home_intent = new Intent(getActivity(), FirstActivity.class);
                startActivity(home_intent);
                getActivity().finish();

            }
        });

        btn_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ispaused value of 1 marks this request as a resume; the new game button sends
                // 0 with the same action code.
                Bundle bundle = new Bundle();
                bundle.putInt("ispaused",1);
                // 1: play game screen
                onButtonPressed(1,bundle);
            }
        });

        btn_newgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("ispaused",0);

                // Only a game that still reports a pause is resumed here, before the host is asked
                // for the play screen; an unpaused game goes straight on.
                if(quickBrains.isPaused()){
                    quickBrains.resume();
                }

                // 1: play game screen
                onButtonPressed(1,bundle);
            }
        });



        return rootView;
    }

    /**
     * Hands the action to the host; presses that arrive while the fragment is detached are
     * dropped.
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
            // Casting at attach time makes a host that lacks the interface fail at once, with a
            // message naming the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps button presses from reaching an activity the fragment no
        // longer belongs to.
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
         * action selects the target screen, 1 for both buttons here; bundle carries the ispaused
         * flag that tells resume from new game.
         */
        void onFragmentInteraction(int action,Bundle bundle);
    }

}
