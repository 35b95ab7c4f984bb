/*
 * Shows the Quick Brains start screen: the title, description, current level, best score and coin
 * total, with buttons that hand navigation to the host activity. onCreateView reads game state
 * through a QuickBrains instance and a Database, fills the text views, and wires each button to
 * onButtonPressed with an integer action code and an empty Bundle. onButtonPressed forwards to the
 * listener that onAttach takes from the host and onDetach clears, so the host must implement
 * OnFragmentInteractionListener. Because of the cast in onCreateView, the host must also be a
 * QuickBrainsActivity. A back press leaves the game for FirstActivity.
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.QuickBrainsActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.AppConstants;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.core.History;
import hashin.hashapps.braingames.games.quick_brains.QuickBrains;
import hashin.hashapps.braingames.model.Database;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link com.zaltarix.braingames3x.fragments.quickbrains.QuickBrainsMainFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link QuickBrainsMainFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class QuickBrainsMainFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * Label and value views of the start screen, looked up from R.layout.fragment_main in
     * onCreateView; they stay null until that call.
     */
    private TextView tv_game_title,tv_current_level_label,tv_current_level,tv_highscore,tv_coins
            ,tv_coins_label,tv_highscore_label,tv_desc;
    private ImageButton btn_play,btn_levels,btn_objectives,btn_score,btn_instuctions;
    private Typeface poorich,pristina;
    private FragmentActivity fragmentActivity;
    private View rootView;
    private CustomFonts customFonts;
    /**
     * Game state source, created anew in each onCreateView call; the play button asks it for the
     * paused state when clicked, not when the view is built.
     */
    QuickBrains quickBrains;

    /**
     * Coin store read once per view creation; nothing here updates the coin text afterwards, so it
     * changes only when the view is built again.
     */
    Database db;

    /**
     * Host activity used as the navigation callback; it is non-null only between onAttach and
     * onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public QuickBrainsMainFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QuickBrainsMainFragment.
     */
    public static QuickBrainsMainFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle through setArguments so the framework can restore them if it
        // recreates the fragment; onCreate reads them back.
        QuickBrainsMainFragment fragment = new QuickBrainsMainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was made with the bare constructor rather than
        // newInstance, and the fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The activity is cached so the back listener below can test and finish the same object;
        // the cast throws ClassCastException unless the host is a QuickBrainsActivity.
        fragmentActivity = getActivity();
        ((QuickBrainsActivity)fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public void doBack() {
                if(fragmentActivity != null){
                    Log.e("doBackQuickBrainMainFragment","doBackQuickBrainMainFragment");
                    // Starts FirstActivity and then finishes the host, so the Quick Brains
                    // activity is not left running behind the home screen.
                    Intent home_intent = new Intent(fragmentActivity,FirstActivity.class);
                    startActivity(home_intent);
                    fragmentActivity.finish();
                }
            }
        });

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_main, container, false);

        // Fonts are loaded with the application context; the title and every label and value below
        // use poorich.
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

        tv_game_title.setText("Quick\nBrains");
        tv_desc.setText(AppConstants.quickdesc);


        quickBrains = new QuickBrains(getActivity());
        db = new Database(getActivity());

        // The list is fetched with "DESC" and its first entry is taken as the best score; a null
        // or empty list leaves the score at 0.
        List<History> historyList = quickBrains.getHighscores("DESC");
        int highscore = 0;
        if(historyList != null && historyList.size()>0){
            highscore = historyList.get(0).getScore();
        }
        // Level, best score and coins are shown as plain decimal strings, e.g. level 3 displays
        // "3".
        tv_current_level.setText(String.valueOf(quickBrains.getLevel()));
        tv_highscore.setText(String.valueOf(highscore));
        tv_coins.setText(String.valueOf(db.getCoinsValue()));


        btn_play = (ImageButton) rootView.findViewById(R.id.btn_play_quick_brains);
        btn_levels = (ImageButton) rootView.findViewById(R.id.imgbtn_levels);
        btn_objectives = (ImageButton) rootView.findViewById(R.id.imgbtn_objectives);
        btn_score = (ImageButton) rootView.findViewById(R.id.imgbtn_leaderboard);
        btn_instuctions = (ImageButton) rootView.findViewById(R.id.imgbtn_instructions);

        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check runs on every click and picks the paused screen over a fresh play
                // screen while the game reports a pause.
                if(quickBrains.isPaused()){
                    // The Bundles on this screen stay empty; the action code alone tells the host
                    // which screen to show.
                    Bundle bundle = new Bundle();
                    // 5: paused game screen
                    onButtonPressed(5,bundle);
                }else{
                    Bundle bundle = new Bundle();
                    // 1: play game screen
                    onButtonPressed(1,bundle);
                }
            }
        });
        btn_levels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // 3: levels screen
                onButtonPressed(3,bundle);
            }
        });
        btn_objectives.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // 4: objectives screen
                onButtonPressed(4,bundle);
            }
        });
         btn_score.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Bundle bundle = new Bundle();
                 // 7: scores screen
                 onButtonPressed(7,bundle);

             }
         });

        btn_instuctions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // 2: instructions screen
                onButtonPressed(2,bundle);
            }
        });

        return rootView;
    }

    /**
     * Forwards a navigation request to the host; when no listener is attached, as after onDetach,
     * the press is dropped without effect.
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
            // message naming the activity, instead of on the first button press.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from calling into, or holding on to, an
        // activity it no longer belongs to.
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
         * action selects the target screen by the numeric codes used in the click handlers; bundle
         * carries extra values and is empty on this screen.
         */
        void onFragmentInteraction(int action, Bundle bundle);
    }

}
