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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.QuickBrainsActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.adapters.ResultObjectivesListAdapter;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.core.Objective;
import hashin.hashapps.braingames.games.quick_brains.QuickBrains;
import hashin.hashapps.braingames.model.Database;

import java.util.List;

/**
 * The result fragment of Quick Brains. It shows total coins earned, coins earned in that game, number of questions answered, correct answers, wrong answers, and objectives completed.
 */
public class QuickBrainsResultFragment extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private FragmentActivity fragmentActivity;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    QuickBrains quickBrains;
    private CustomFonts customFonts;
    Database db;
    private List<Objective> completedObjectiveList;
    private Typeface poorich, pristina;
    private View rootView;
    private TextView tv_result_title, tv_total_coins_label, tv_total_coins, tv_coins_collected_label, tv_coins_collected, tv_qstn_ansd_label, tv_qstn_ansd, tv_correct_ans_label, tv_correct_ans, tv_wrong_ans_label, tv_wrong_ans;
    private Button btn_newgame, btn_resume;

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    private ListView lv_objectives;
    private ImageView imv_home;
    private RelativeLayout rl_bottom;

    private OnFragmentInteractionListener mListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QuickBrainsResultFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static QuickBrainsResultFragment newInstance(String param1, String param2) {
        // Only param1 and param2 are stored. The result keys read in onCreateView ("correct",
        // "wrong", "time", "score", "noquestions") must be added to the arguments separately, or
        // they read as 0.
        QuickBrainsResultFragment fragment = new QuickBrainsResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public QuickBrainsResultFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Registers this fragment's back handler with the host, which must be a QuickBrainsActivity or
     * the cast throws. Also reads the game results from the arguments, so they must be set here,
     * unlike in onCreate, which tolerates null arguments.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Setting onBackPressedLister to this fragment
        fragmentActivity = getActivity();
        ((QuickBrainsActivity) fragmentActivity).setOnBackPressedListener(
                new OnBackPressedListener() {
                    @Override
                    public void doBack() {
                        // fragmentActivity is captured when the view is created. Back sends action
                        // 0 with an empty bundle, and the host decides what that action does.
                        if (fragmentActivity != null) {
                            Log.e("doBackQuickBrainsResultFragment", "doBackQuickBrainsResutFragment");
                            Bundle bundle = new Bundle();
                            onButtonPressed(0, bundle);
                        }
                    }
                }
        );

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_result, container, false);
        // The application context is used for the fonts so they do not depend on this activity
        // instance.
        customFonts = new CustomFonts(getActivity().getApplicationContext());

        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();
        imv_home = (ImageView) rootView.findViewById(R.id.imv_home);
        //budges and layouts
        tv_result_title = (TextView) rootView.findViewById(R.id.tv_result_title);
        tv_total_coins_label = (TextView) rootView.findViewById(R.id.tv_total_coins_label);
        tv_total_coins = (TextView) rootView.findViewById(R.id.tv_total_coins);
        tv_coins_collected_label = (TextView) rootView.findViewById(R.id.tv_coins_collected_label);
        tv_coins_collected = (TextView) rootView.findViewById(R.id.tv_coins_collected);
        tv_qstn_ansd_label = (TextView) rootView.findViewById(R.id.tv_qstns_ansd_label);
        tv_qstn_ansd = (TextView) rootView.findViewById(R.id.tv_qstns_ansd);
        tv_correct_ans_label = (TextView) rootView.findViewById(R.id.tv_correct_ans_label);
        tv_correct_ans = (TextView) rootView.findViewById(R.id.tv_correct_ans);
        tv_wrong_ans_label = (TextView) rootView.findViewById(R.id.tv_wrong_answers_label);
        tv_wrong_ans = (TextView) rootView.findViewById(R.id.tv_wrong_ans);

        rl_bottom = (RelativeLayout) rootView.findViewById(R.id.rl_bottom);
        lv_objectives= (ListView) rootView.findViewById(R.id.lv_objectives);

        //setting typefaces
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

        // Finishing the host after starting FirstActivity keeps this screen off the back stack.
        imv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FirstActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        quickBrains = new QuickBrains(getActivity());
        db = new Database(getActivity());


        //setting results
        // The game is stored once: its coins, kept in the arguments as "earned", tell a recreated
        // screen that it is stored already.
        if (!getArguments().containsKey("earned")) {
            completedObjectiveList = quickBrains.addCompletedGame(getArguments().getInt("correct",0),
                    getArguments().getInt("wrong",0),
                    getArguments().getInt("time",0),
                    getArguments().getInt("score",0));
            getArguments().putInt("earned", quickBrains.getEarnedCoins());
        }
        // Kept after addCompletedGame so the coin figures are read only after this game's counts
        // have been passed to it.
        tv_total_coins.setText(String.valueOf(db.getCoinsValue()));
        tv_coins_collected.setText(String.valueOf(getArguments().getInt("earned")));
        // The question count comes from its own "noquestions" argument and is not summed from
        // correct and wrong.
        tv_qstn_ansd.setText(String.valueOf(getArguments().getInt("noquestions",0)));
        tv_correct_ans.setText(String.valueOf(getArguments().getInt("correct",0)));
        tv_wrong_ans.setText(String.valueOf(getArguments().getInt("wrong",0)));

        // A null or empty list hides the whole bottom objectives section instead of showing an
        // empty list.
        if(completedObjectiveList!=null && completedObjectiveList.size()!=0){
            Log.e("completedObjectiveList",completedObjectiveList.toString());
            ResultObjectivesListAdapter objectivesListAdapter = new ResultObjectivesListAdapter(getActivity(),completedObjectiveList);
            lv_objectives.setAdapter(objectivesListAdapter);
        }
        else
            rl_bottom.setVisibility(View.GONE);

        return rootView;
    }

    /**
     * Calls made while detached are dropped, because mListener is null outside onAttach and
     * onDetach.
     */
    public void onButtonPressed(int action,Bundle bundle) {
        if (mListener != null) {
            mListener.onFragmentInteraction(action,bundle);
        }
    }

    /**
     * The host activity must implement OnFragmentInteractionListener; otherwise attaching fails
     * with a ClassCastException that names the activity.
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
        // Cleared so a back press or button call after detach reaches no activity.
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
