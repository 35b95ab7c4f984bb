/*
 * Shows the player's Memory Calc statistics and a highscore table. onCreateView takes over the
 * host's back button to send code 0 to the attached listener, inflates the score layout, applies
 * the custom font and sends the home icon to FirstActivity. It then reads the highscores in
 * descending order and the level list from MemoryCalc. It shows the current level, the number of
 * finished games and the number of unlocked levels. Finally it builds one score TextView and one
 * date TextView for each of the first ten history entries, added to two parallel column layouts.
 */
package com.zaltarix.braingames3x.fragments.memorycalc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.MemoryCalcActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.core.History;
import hashin.hashapps.braingames.core.Level;
import hashin.hashapps.braingames.games.memory_calc.MemoryCalc;
import hashin.hashapps.braingames.model.Database;

import java.util.List;

public class MemoryCalcScoreFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Assigned in onAttach and nulled in onDetach, so callbacks sent while the fragment is
     * detached are dropped.
     */
    private OnFragmentInteractionListener mListener;
    private FragmentActivity fragmentActivity;
    Database db;
    MemoryCalc memoryCalc;
    private View rootView;
    private CustomFonts customFonts;
    private Typeface poorich, pristina;
    private TextView
            tv_score_title,
            tv_current_level_label, tv_current_level,
            tv_total_games_label, tv_total_games,
            tv_levels_unlocked_label, tv_levels_unlocked,
            tv_label_highscore, tv_label_score, tv_label_date;
    private ImageView imv_home;
    private LinearLayout ll_score_column, ll_date_column;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MemoryCalcScoreFragment.
     */
    public static MemoryCalcScoreFragment newInstance(String param1, String param2) {
        // Only the two strings are stored, and nothing else in this fragment reads the arguments.
        MemoryCalcScoreFragment fragment = new MemoryCalcScoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MemoryCalcScoreFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both parameter strings stay null.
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
                // fragmentActivity is set just above, so this guard only fails if the field is
                // cleared later.
                if (fragmentActivity != null) {
                    Bundle bundle = new Bundle();
                    onButtonPressed(0, bundle);
                }
            }
        });
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_score, container, false);

        //set custom fonts
        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();

        //initialize widgets
        imv_home = (ImageView)rootView.findViewById(R.id.imv_home);
        // These ids must exist in fragment_score; a null result makes the setTypeface calls below
        // throw.
        tv_score_title = (TextView)rootView.findViewById(R.id.tv_score_title);
        tv_current_level_label = (TextView)rootView.findViewById(R.id.tv_current_level_label);
        tv_current_level = (TextView)rootView.findViewById(R.id.tv_current_level);
        tv_total_games_label = (TextView)rootView.findViewById(R.id.tv_total_games_label);
        tv_total_games = (TextView)rootView.findViewById(R.id.tv_total_games);
        tv_levels_unlocked_label = (TextView)rootView.findViewById(R.id.tv_levels_unlocked_label);
        tv_levels_unlocked = (TextView)rootView.findViewById(R.id.tv_levels_unlocked);

        tv_label_highscore = (TextView)rootView.findViewById(R.id.tv_label_highscore);
        tv_label_score = (TextView)rootView.findViewById(R.id.tv_label_score);
        tv_label_date = (TextView)rootView.findViewById(R.id.tv_label_date);
        // Rows are added to these two columns at run time, one child per highscore in each column.
        ll_score_column = (LinearLayout)rootView.findViewById(R.id.ll_score_column);
        ll_date_column = (LinearLayout)rootView.findViewById(R.id.ll_date_column);

        //set font to widgets
        tv_score_title.setTypeface(poorich);
        tv_current_level_label.setTypeface(poorich);
        tv_current_level.setTypeface(poorich);
        tv_total_games_label.setTypeface(poorich);
        tv_total_games.setTypeface(poorich);
        tv_levels_unlocked_label.setTypeface(poorich);
        tv_levels_unlocked.setTypeface(poorich);
        tv_label_highscore.setTypeface(poorich);
        tv_label_score.setTypeface(poorich);
        tv_label_date.setTypeface(poorich);
        // The host is finished after FirstActivity starts, so back from the home screen does not
        // return here.
        imv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), FirstActivity.class);
                startActivity(i);
                getActivity().finish();
            }
        });


        memoryCalc = new MemoryCalc(getActivity());
        db = new Database(getActivity());
        // "DESC" puts the highest scores first, so cutting the loop at ten keeps the best ten. The
        // list is used below without a null check, so the call must return a list.
        List<History> historyList = memoryCalc.getHighscores("DESC");
        List<Level> levelList = memoryCalc.getLevels();
        int level_unlocked_counter = 0;
        // A null or empty level list leaves the unlocked count at 0.
        if (levelList != null) {
            if (levelList.size() > 0) {

                // status 1 marks an unlocked level
                for (Level l : levelList) {
                    // Only status 1 counts; for example, statuses 1, 1, 0, 1 give an unlocked
                    // count of 3.
                    if (l.getStatus() == 1) level_unlocked_counter += 1;
                }
            }
        }
        tv_current_level.setText(String.valueOf(memoryCalc.getLevel()));
        tv_total_games.setText(String.valueOf(memoryCalc.getFinishedGameCount()));
        tv_levels_unlocked.setText(String.valueOf(level_unlocked_counter));

        // show at most the top 10 highscores
        for (int i=0; i<historyList.size(); i++) {
            // Stops before index 10, so at most entries 0 to 9 are shown; with 4 entries, 4 rows
            // are built.
            if (i==10) break;
            // New views are created on every pass, using the application context, and get the same
            // style as the static labels.
            TextView score_column = new TextView(getActivity().getApplicationContext());
            // One params object of wrap-content width and height is shared by the score view and
            // the date view of each row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            score_column.setLayoutParams(params);
            score_column.setGravity(Gravity.CENTER_HORIZONTAL);
            score_column.setTextColor(getResources().getColor(R.color.Black));
            // The size is in sp, so it follows the user's font-size setting.
            score_column.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            score_column.setTypeface(poorich);
            TextView date_column = new TextView(getActivity().getApplicationContext());
            date_column.setLayoutParams(params);
            date_column.setGravity(Gravity.CENTER_HORIZONTAL);
            date_column.setTextColor(getResources().getColor(R.color.Black));
            date_column.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            date_column.setTypeface(poorich);
            score_column.setText(String.valueOf(historyList.get(i).getScore()));
            // String.valueOf shows the date in whatever string form getDate returns, without any
            // date formatting.
            date_column.setText(String.valueOf(historyList.get(i).getDate()));
            // Both views are added in the same pass, so the nth child of each column comes from
            // the same history entry.
            ll_score_column.addView(score_column);
            ll_date_column.addView(date_column);
        }
        return rootView;
    }

    /**
     * Passes the code to the host listener; the back handler sends 0 with an empty bundle.
     */
    public void onButtonPressed(int level_chosen, Bundle bundle) {
        if (mListener != null) {
            mListener.onFragmentInteraction(level_chosen, bundle);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host without this interface fails at attach time, with the activity named in the
            // message.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field stops callbacks from reaching the old activity.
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
         * The host receives the code and bundle from onButtonPressed; the back handler is the only
         * shown caller.
         */
        public void onFragmentInteraction(int level_chosen, Bundle bundle);
    }

}
