/*
 * Shows Number Slider statistics: current level, finished game count, number of unlocked levels
 * and up to ten high-score rows. Every value is read once in onCreateView from a fresh
 * NumberSlider instance. The high scores are laid out as two parallel vertical columns of
 * TextViews, score and date. Both columns are filled in the same loop, so row i lines up across
 * them. Back is forwarded to the host through OnFragmentInteractionListener with code 0, and the
 * home icon starts FirstActivity and finishes the host.
 */
package com.zaltarix.braingames3x.fragments.numberslider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.NumberSliderActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.core.History;
import hashin.hashapps.braingames.core.Level;
import hashin.hashapps.braingames.games.number_slider.NumberSlider;
import hashin.hashapps.braingames.model.Database;

import java.util.List;

public class NumberSliderScoreFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private TextView tv_score_title, tv_current_level_label, tv_current_level , tv_total_games_label
            , tv_total_games , tv_levels_unlocked , tv_levels_unlocked_label , tv_label_highscore , tv_label_score
            , tv_label_date;
    private Typeface poorich;
    private Typeface pristina;
    private FragmentActivity fragmentActivity;
    private View rootView;
    private CustomFonts customFonts;
    private ImageView imv_home;
    /**
     * Parallel columns. Each high-score row adds one score view to the first and one date view to
     * the second.
     */
    private LinearLayout ll_score_column , ll_date_column;
    NumberSlider numberSlider;

    Database db;

    /**
     * Only the two strings go into the arguments; this screen reads nothing else from them.
     */
    public static NumberSliderScoreFragment newInstance(String param1, String param2) {
        NumberSliderScoreFragment fragment = new NumberSliderScoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public NumberSliderScoreFragment() {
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
        // The cast requires a NumberSliderActivity host; the handler sends code 0 with an empty
        // bundle to the listener.
        fragmentActivity = getActivity();
        ((NumberSliderActivity) fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public void doBack() {
                if (null != fragmentActivity) {
                    Bundle bundle = new Bundle();
                    onButtonPressed(0, bundle);
                }
            }
        });
        rootView = inflater.inflate(R.layout.fragment_score, container, false);
        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();
        imv_home =(ImageView)rootView.findViewById(R.id.imv_home);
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
        ll_score_column = (LinearLayout)rootView.findViewById(R.id.ll_score_column);
        ll_date_column=(LinearLayout)rootView.findViewById(R.id.ll_date_column);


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

        // Finishing the host after starting FirstActivity keeps this screen from staying beneath
        // the home screen.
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
        // Rows are shown in the order getHighscores returns for "ASC". The list is used without a
        // null check, so it must be a list, possibly empty.
        List<History> historyList = numberSlider.getHighscores("ASC");
        List<Level> levelList = numberSlider.getLevels();
        int unlockedlevels =0;
        // A null or empty level list leaves the unlocked count at 0. Otherwise only levels whose
        // status is exactly 1 are counted, so three levels with statuses 1, 0, 1 give 2.
        if(levelList != null && levelList.size() > 0){
            for (Level level : levelList) {
                if (level.getStatus() == 1) {
                    unlockedlevels++;
                }
            }
        }

        tv_current_level.setText(String.valueOf(numberSlider.getLevel()));
        tv_total_games.setText(String.valueOf(numberSlider.getFinishedGameCount()));
        tv_levels_unlocked.setText(String.valueOf(unlockedlevels));

        // Stops at the end of the list or after ten rows, whichever comes first: 14 high scores
        // show 10 rows, 3 show 3.
        for(int i=0 ; i< historyList.size() && i != 10 ;i++){
            TextView score = new TextView(getActivity().getApplicationContext());
            // One params object is shared by the score and date views of a row, so both wrap their
            // content the same way.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            score.setLayoutParams(params);
            score.setGravity(Gravity.CENTER_HORIZONTAL);
            score.setTextColor(getResources().getColor(R.color.Black));
            // TextView.setTextSize(float) takes scaled pixels, so 20 follows the user's font-size
            // setting.
            score.setTextSize(20);
            score.setTypeface(poorich);

            TextView date = new TextView(getActivity().getApplicationContext());
            date.setLayoutParams(params);
            date.setGravity(Gravity.CENTER_HORIZONTAL);
            date.setTextColor(getResources().getColor(R.color.Black));
            date.setTextSize(20);
            date.setTypeface(poorich);

            score.setText(String.valueOf(historyList.get(i).getScore()));
            // The date is shown as String.valueOf of whatever getDate returns, with no formatting
            // applied here.
            date.setText(String.valueOf(historyList.get(i).getDate()));

            // Views are appended to columns from the freshly inflated layout, so each onCreateView
            // starts them empty and adds one child per row.
            ll_score_column.addView(score);
            ll_date_column.addView(date);
        }

        return rootView;
    }

    /**
     * Forwards to the host only while attached, because onDetach clears mListener and later calls
     * are dropped.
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
     * The host activity implements this to receive navigation codes; code 0 signals a back press.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(int i, Bundle bundle);
    }
}
