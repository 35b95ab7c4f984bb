/*
 * Shows the outcome of a finished Memory Calc game and records that game. onCreateView claims the
 * back button of the hosting MemoryCalcActivity, so that back sends result 0 with an empty Bundle
 * to the activity listener set in onAttach. It then inflates the result layout, applies the custom
 * font and points the home icon at FirstActivity. Next it stores the game through MemoryCalc once
 * per argument bundle and fills the counters from the arguments and the database. The host must be
 * a MemoryCalcActivity that also implements OnFragmentInteractionListener, or the casts in
 * onCreateView and onAttach throw.
 */
package com.zaltarix.braingames3x.fragments.memorycalc;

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
import com.zaltarix.braingames3x.MemoryCalcActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.adapters.ResultObjectivesListAdapter;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.core.Objective;
import hashin.hashapps.braingames.games.memory_calc.MemoryCalc;
import hashin.hashapps.braingames.model.Database;

import java.util.List;

public class MemoryCalcResultFragment extends Fragment {
    /**
     * Keys for the two strings that newInstance puts into the arguments and onCreate reads back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach and cleared in onDetach, so onButtonPressed does nothing while the fragment
     * is detached.
     */
    private OnFragmentInteractionListener mListener;
    private FragmentActivity fragmentActivity;
    Database db;
    MemoryCalc memoryCalc;
    /**
     * Filled only when this view creation stores the game; otherwise it stays null, and the
     * objectives area is hidden.
     */
    private List<Objective> completedObjectiveList;
    private View rootView;
    private CustomFonts customFonts;
    private Typeface poorich, pristina;
    private TextView
            tv_result_title,
            tv_total_coins_label, tv_total_coins,
            tv_coins_collected_label, tv_coins_collected,
            tv_qstn_ansd_label, tv_qstn_ansd,
            tv_correct_ans_label, tv_correct_ans,
            tv_wrong_ans_label, tv_wrong_ans;
    private Button btn_newgame, btn_resume;
    private ImageView imv_home;
    private RelativeLayout rl_bottom;
    private ListView lv_objectives;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MemoryCalcResultFragment.
     */
    public static MemoryCalcResultFragment newInstance(String param1, String param2) {
        // This factory puts only the two strings into the arguments. The result ints must be added
        // to the same bundle before the view is created, or a game is stored with correct, wrong,
        // time and score all 0.
        MemoryCalcResultFragment fragment = new MemoryCalcResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MemoryCalcResultFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made through the empty constructor may have no arguments, so both strings
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentActivity = getActivity();
        ((MemoryCalcActivity) fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public void doBack() {
                // fragmentActivity is assigned before this listener exists, so the check only
                // matters if that field is later cleared.
                if (fragmentActivity != null) {
                    Bundle bundle = new Bundle();
                    onButtonPressed(0, bundle);
                }
            }
        });
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_result, container, false);

        //set custom fonts
        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();

        //initialize widgets
        imv_home = (ImageView)rootView.findViewById(R.id.imv_home);
        // Each lookup must match an id in fragment_result; a missing id gives null, and the
        // setTypeface calls below then throw.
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
        rl_bottom = (RelativeLayout)rootView.findViewById(R.id.rl_bottom);
        lv_objectives = (ListView)rootView.findViewById(R.id.lv_objectives);


        //set font to widgets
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
        // The host activity is finished after FirstActivity starts, so pressing back on the home
        // screen does not return to this result.
        imv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), FirstActivity.class);
                startActivity(i);
                getActivity().finish();
            }
        });

        // From here getArguments() is used without a null check, so the fragment must be created
        // with arguments. The ints "correct", "wrong", "time", "score" and "noquestions" read as 0
        // when absent.
        memoryCalc = new MemoryCalc(getActivity());
        db = new Database(getActivity());

        //Store Result in database, and get all required field again
        // The game is stored once: its coins, kept in the arguments as "earned", tell a recreated
        // screen that it is stored already.
        if (!getArguments().containsKey("earned")) {
            // The argument ints go in the order correct, wrong, time, score; "noquestions" is only
            // displayed and is never passed here.
            completedObjectiveList = memoryCalc.addCompletedGame(
                    getArguments().getInt("correct", 0),
                    getArguments().getInt("wrong", 0),
                    getArguments().getInt("time", 0),
                    getArguments().getInt("score", 0)
            );
            // getEarnedCoins is read after addCompletedGame, so it holds the coins from this game.
            // The value goes into the argument bundle, which the fragment keeps when it is
            // recreated.
            getArguments().putInt("earned", memoryCalc.getEarnedCoins());
        }
        // The total is read from the database after the game is stored, so it already includes the
        // coins just earned.
        tv_total_coins.setText(String.valueOf(db.getCoinsValue()));
        // "earned" is always present at this point, either from the block above or from an earlier
        // creation of this view.
        tv_coins_collected.setText(String.valueOf(getArguments().getInt("earned")));
        tv_qstn_ansd.setText(String.valueOf(getArguments().getInt("noquestions", 0)));
        tv_correct_ans.setText(String.valueOf(getArguments().getInt("correct", 0)));
        tv_wrong_ans.setText(String.valueOf(getArguments().getInt("wrong", 0)));
        // When the view is recreated, for example after rotation, the game is not stored again, so
        // the list stays null and this area is hidden even if objectives were completed.
        if (completedObjectiveList==null || completedObjectiveList.size()==0){
            rl_bottom.setVisibility(View.GONE);
        } else{
            // Logs the completed objectives at error level, using the list's toString form.
            Log.e("completedObjectiveList", completedObjectiveList.toString());
            ResultObjectivesListAdapter objectivesListAdapter = new ResultObjectivesListAdapter(getActivity(), completedObjectiveList);
            lv_objectives.setAdapter(objectivesListAdapter);
        }

        return rootView;
    }

    /**
     * Forwards the result code and bundle to the host; the back handler in onCreateView is the
     * only shown caller and passes 0.
     */
    public void onButtonPressed(int result, Bundle bundle) {
        if (mListener != null) {
            mListener.onFragmentInteraction(result, bundle);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast checks that the host implements the callback, and a failure is rethrown
            // with a message naming the activity.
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
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the result code and bundle from onButtonPressed; the back handler sends 0 with
         * an empty bundle.
         */
        public void onFragmentInteraction(int result, Bundle bundle);
    }

}
