/*
 * Shows the end-of-game summary for a Number Slider round and records that round through
 * NumberSlider. The host passes correct, wrong, time and score ints as arguments. onCreateView
 * hands them to addCompletedGame, saves the coins it reports back into the same arguments, then
 * fills the views from the database coin total, those coins and the elapsed time. Objectives
 * returned by that call fill a list, and the bottom panel is hidden when there are none. Back is
 * forwarded to the host through OnFragmentInteractionListener, bound in onAttach, while the home
 * icon starts FirstActivity.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.NumberSliderActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.adapters.ResultObjectivesListAdapter;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.core.Objective;
import hashin.hashapps.braingames.games.number_slider.NumberSlider;
import hashin.hashapps.braingames.model.Database;

import java.util.List;

public class NumberSliderResultFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private Button btn_resume ,btn_newgame;
    private TextView tv_result_title, tv_total_coins_label, tv_total_coins , tv_coins_collected_label
            , tv_coins_collected , tv_qstn_ansd , tv_qstn_ansd_label , tv_correct_ans_label , tv_correct_ans
            , tv_wrong_ans_label , tv_wrong_ans;
    private Typeface poorich;
    private Typeface pristina;
    private FragmentActivity fragmentActivity;
    private View rootView;
    private CustomFonts customFonts;
    private ImageView imv_home;

    private RelativeLayout rl_bottom;
    /**
     * Created fresh in each onCreateView and used to record the game and read the coins it
     * awarded.
     */
    NumberSlider numberSlider;
    /**
     * Set only when this view creation recorded the game, so it stays null when the arguments
     * already held "earned".
     */
    private List<Objective>completedObjectiveList;
    Database db;
    private ListView lv_objectives;

    /**
     * Puts only the two strings into the arguments. The correct, wrong, time and score ints read
     * in onCreateView must be added to getArguments() by the caller, or they read as 0.
     */
    public static NumberSliderResultFragment newInstance(String param1, String param2) {
        NumberSliderResultFragment fragment = new NumberSliderResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public NumberSliderResultFragment() {
        // Required empty public constructor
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
        // The cast requires the host to be NumberSliderActivity; any other host throws
        // ClassCastException here before anything is inflated.
        fragmentActivity = getActivity();
        ((NumberSliderActivity) fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public void doBack() {
                // Back sends code 0 with an empty bundle to the host, which decides where to go
                // next.
                if (null != fragmentActivity) {
                    Bundle bundle = new Bundle();
                    onButtonPressed(0, bundle);
                }
            }
        });
        rootView = inflater.inflate(R.layout.fragment_result, container, false);
        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();
        imv_home =(ImageView)rootView.findViewById(R.id.imv_home);
        tv_result_title = (TextView)rootView.findViewById(R.id.tv_result_title);
        tv_total_coins_label = (TextView)rootView.findViewById(R.id.tv_total_coins_label);
        tv_total_coins = (TextView)rootView.findViewById(R.id.tv_total_coins);
        tv_coins_collected_label = (TextView)rootView.findViewById(R.id.tv_coins_collected_label);
        tv_coins_collected = (TextView)rootView.findViewById(R.id.tv_coins_collected);
        tv_qstn_ansd_label = (TextView)rootView.findViewById(R.id.tv_qstns_ansd_label);
        tv_qstn_ansd = (TextView)rootView.findViewById(R.id.tv_qstns_ansd);
        tv_correct_ans_label = (TextView)rootView.findViewById(R.id.tv_correct_ans_label);
        tv_correct_ans = (TextView)rootView.findViewById(R.id.tv_correct_ans);
        tv_wrong_ans_label = (TextView)rootView.findViewById(R.id.tv_wrong_answers_label);
        tv_wrong_ans = (TextView)rootView.findViewById(R.id.tv_wrong_ans);

        rl_bottom =(RelativeLayout)rootView.findViewById(R.id.rl_bottom);
        lv_objectives = (ListView) rootView.findViewById(R.id.lv_objectives);

        tv_result_title.setTypeface(poorich);
        tv_total_coins_label.setTypeface(poorich);
        tv_total_coins.setTypeface(poorich);
        tv_coins_collected_label.setTypeface(poorich);
        tv_coins_collected.setTypeface(poorich);
        tv_qstn_ansd_label.setTypeface(poorich);
        tv_qstn_ansd.setTypeface(poorich);
        tv_correct_ans_label.setTypeface(poorich);
        tv_correct_ans.setTypeface(poorich);
        tv_wrong_ans_label.setTypeface(poorich);
        tv_wrong_ans.setTypeface(poorich);

        // Finishing the host after starting FirstActivity keeps this game screen from staying
        // beneath the home screen.
        imv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),FirstActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        numberSlider = new NumberSlider(getActivity());

        db = new Database(getActivity());

        // getArguments() is not null-checked, so arguments are required. Missing keys count as 0.
        // The game is stored once: its coins, kept in the arguments as "earned", tell a recreated
        // screen that it is stored already.
        if (!getArguments().containsKey("earned")) {
            completedObjectiveList = numberSlider.addCompletedGame(getArguments().getInt("correct",0)
                    , getArguments().getInt("wrong",0) ,getArguments().getInt("time",0)
                    , getArguments().getInt("score" , 0)
            );
            // Saving the coins in the arguments means the coins-collected view below and any
            // recreated view read the same number without recording the game again.
            getArguments().putInt("earned", numberSlider.getEarnedCoins());
        }
        // Read after the recording step, so it reflects whatever addCompletedGame stored in the
        // database.
        tv_total_coins.setText(String.valueOf(db.getCoinsValue()));
        tv_coins_collected.setText(String.valueOf(getArguments().getInt("earned")));
        // The questions-answered row is reused to show elapsed time, since this game has no
        // question counts.
        tv_qstn_ansd_label.setText("Time Taken : ");
        // Example: 125 seconds gives mins 2 and secs 5, shown as "02 : 05". 45 seconds gives mins
        // 0 and is shown as "  45 secs".
        int totalsecs = getArguments().getInt("time",0);
        int mins = totalsecs / 60;
        int secs = totalsecs % 60;
        if(mins > 0){
         tv_qstn_ansd.setText(String.format("%02d", mins) + " : "+String.format("%02d", secs));
        }else{
            tv_qstn_ansd.setText("  " + String.format("%02d", secs) + " secs");
        }
        // The correct and wrong rows do not apply to this game and are removed from the layout.
        tv_correct_ans_label.setVisibility(View.GONE);
        tv_correct_ans.setVisibility(View.GONE);
        tv_wrong_ans_label.setVisibility(View.GONE);
        tv_wrong_ans.setVisibility(View.GONE);

        // A null list, as when recording was skipped on recreation, hides the objectives panel
        // just like an empty one.
        if(completedObjectiveList == null || completedObjectiveList.size() == 0){
          rl_bottom.setVisibility(View.GONE);
        }else{
            Log.e("completedObjectiveList",completedObjectiveList.toString());
            ResultObjectivesListAdapter objectivesListAdapter = new ResultObjectivesListAdapter(getActivity(),completedObjectiveList);
            lv_objectives.setAdapter(objectivesListAdapter);
        }

        return rootView;
    }

    /**
     * Forwards the code and bundle to the host only while attached, because onDetach clears
     * mListener and later calls are dropped.
     */
    public void onButtonPressed(int i, Bundle bundle) {
        if (mListener != null) {
            mListener.onFragmentInteraction(i,bundle);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement the interface below, otherwise attaching fails with a
            // ClassCastException naming the host.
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
     * The host activity implements this to receive navigation codes from the fragment; code 0
     * means back was pressed.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(int i, Bundle bundle);
    }
}
