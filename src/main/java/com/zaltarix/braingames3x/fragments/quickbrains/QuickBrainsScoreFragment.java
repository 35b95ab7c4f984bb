/*
 * Builds the Quick Brains score screen. onCreateView inflates the layout and applies one custom
 * typeface to the labels. It reads the current level and the finished-game count from a
 * QuickBrains instance, and counts the levels whose status is 1. It then appends one score row and
 * one date row per highscore into two side-by-side columns, stopping after ten. The host must be a
 * QuickBrainsActivity, because onCreateView casts to it, and must implement
 * OnFragmentInteractionListener, which onAttach checks before the view is built. Back presses are
 * forwarded to the host as action 0, and the home icon replaces the activity with FirstActivity.
 */
package com.zaltarix.braingames3x.fragments.quickbrains;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.QuickBrainsActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.core.History;
import hashin.hashapps.braingames.core.Level;
import hashin.hashapps.braingames.games.quick_brains.QuickBrains;
import hashin.hashapps.braingames.model.Database;

import java.util.List;

/**
 * The score display fragment - it shows the current level, games played, unlocked levels
 * and the top ten highscores in descending order.
 */
public class QuickBrainsScoreFragment extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Created fresh in each onCreateView; it is the only source here for highscores, levels,
     * current level and the finished-game count.
     */
    QuickBrains quickBrains;
    private CustomFonts customFonts;
    Database db;
    private Typeface poorich, pristina;
    private View rootView;

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    private ImageView imv_home;
    private TextView tv_score_title, tv_current_level_label, tv_current_level, tv_total_games_label, tv_total_games, tv_levels_unlocked_label, tv_levels_unlocked, tv_label_highscore, tv_label_score, tv_label_date;
    /**
     * Parallel columns: a score and its date are added in the same loop pass, so the n-th child of
     * one column lines up with the n-th child of the other.
     */
    private LinearLayout ll_score_column, ll_date_column;
    /**
     * Captured in onCreateView so the back handler can skip forwarding when no activity was
     * available at that point.
     */
    private FragmentActivity fragmentActivity;


    /**
     * Set in onAttach and cleared in onDetach; onButtonPressed does nothing while it is null, so
     * interactions after detaching are dropped.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QuickBrainsScoreFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static QuickBrainsScoreFragment newInstance(String param1, String param2) {
        // Stores both strings under ARG_PARAM1 and ARG_PARAM2, which onCreate reads back into
        // mParam1 and mParam2.
        QuickBrainsScoreFragment fragment = new QuickBrainsScoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public QuickBrainsScoreFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is created through the empty constructor instead of
        // newInstance, so the read is guarded.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Setting onBackPressedLister to this fragment
        fragmentActivity = getActivity();
        ((QuickBrainsActivity) fragmentActivity).setOnBackPressedListener(
                new OnBackPressedListener() {
                    @Override
                    public void doBack() {
                        // Sends action 0 with an empty bundle to the host listener, and the host
                        // decides which screen follows; the log tag only marks that this
                        // fragment's handler ran.
                        if (fragmentActivity != null) {
                            Log.e("doBackQuickBrainScoreFragment", "doBackQuickBrainScoreFragment");
                            Bundle bundle = new Bundle();
                            onButtonPressed(0, bundle);
                        }
                    }
                }
        );
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_score, container, false);
        // Fonts are loaded with the application context rather than the activity.
        customFonts = new CustomFonts(getActivity().getApplicationContext());

        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();
        imv_home = (ImageView) rootView.findViewById(R.id.imv_home);
        //budges and layouts
        tv_score_title = (TextView) rootView.findViewById(R.id.tv_score_title);
        tv_current_level_label = (TextView) rootView.findViewById(R.id.tv_current_level_label);
        tv_current_level = (TextView) rootView.findViewById(R.id.tv_current_level);
        tv_total_games_label = (TextView) rootView.findViewById(R.id.tv_total_games_label);
        tv_total_games = (TextView) rootView.findViewById(R.id.tv_total_games);
        tv_levels_unlocked_label = (TextView) rootView.findViewById(R.id.tv_levels_unlocked_label);
        tv_levels_unlocked = (TextView) rootView.findViewById(R.id.tv_levels_unlocked);
        tv_label_highscore = (TextView) rootView.findViewById(R.id.tv_label_highscore);
        tv_label_score = (TextView) rootView.findViewById(R.id.tv_label_score);
        tv_label_date = (TextView) rootView.findViewById(R.id.tv_label_date);
        ll_score_column = (LinearLayout) rootView.findViewById(R.id.ll_score_column);
        ll_date_column = (LinearLayout) rootView.findViewById(R.id.ll_date_column);

        //setting typefaces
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

        // Starts FirstActivity and finishes the current activity, so pressing back from there does
        // not return to this screen.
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



        // The highscore list is shown in the order it is returned; the loop below calls size() on
        // it without a check, so it is expected to be a list, and an empty list simply adds no
        // rows.
        List<History> historyList = quickBrains.getHighscores("DESC");
        List<Level> levelList = quickBrains.getLevels();

        // Counts the levels with status 1, for example statuses 1, 1, 0, 1 give 3; a null or empty
        // list leaves the count at 0.
        int unlockedlevels = 0;
        if(levelList!=null && levelList.size()>0){
            for(Level level : levelList){
                if(level.getStatus()==1)
                    unlockedlevels++;
            }
        }


        tv_current_level.setText(String.valueOf(quickBrains.getLevel()));
        tv_total_games.setText(String.valueOf(quickBrains.getFinishedGameCount()));
        tv_levels_unlocked.setText(String.valueOf(unlockedlevels));


        for(int i=0; i<historyList.size() ; i++){
            TextView highscore = new TextView(getActivity().getApplicationContext());
            // One LayoutParams object is shared by the score and date views of a row, and both
            // wrap their content.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            highscore.setLayoutParams(layoutParams);
            highscore.setGravity(Gravity.CENTER_HORIZONTAL);
            highscore.setTextColor(getResources().getColor(R.color.Black));
            // setTextSize with a plain float is in scaled pixels, so the rows follow the user's
            // font-size setting.
            highscore.setTextSize(20);
            highscore.setTypeface(poorich);

            TextView date = new TextView(getActivity().getApplicationContext());
            date.setLayoutParams(layoutParams);
            date.setGravity(Gravity.CENTER_HORIZONTAL);
            date.setTextColor(getResources().getColor(R.color.Black));
            date.setTextSize(20);
            date.setTypeface(poorich);

            highscore.setText(String.valueOf(historyList.get(i).getScore()));
            // The date is shown as String.valueOf of whatever getDate returns, with no formatting
            // applied.
            date.setText(String.valueOf(historyList.get(i).getDate()));

            ll_score_column.addView(highscore);
            ll_date_column.addView(date);


            // show at most ten highscores
            if(i==9){
                // i reaches 9 after the tenth row is added, so a list of 15 highscores shows 10
                // rows, while a list of 4 ends when the loop condition fails after 4 rows.
                break;
            }
        }

        return rootView;
    }

    /**
     * Forwards an action code and bundle to the host; this fragment only ever sends 0, from the
     * back handler.
     */
    public void onButtonPressed(int action,Bundle bundle) {
        if (mListener != null) {
            mListener.onFragmentInteraction(action,bundle);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails for a host that does not implement the interface; the rethrown
            // exception names the activity in its message.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding the activity after detaching.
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
        void onFragmentInteraction(int action, Bundle bundle);
    }

}
