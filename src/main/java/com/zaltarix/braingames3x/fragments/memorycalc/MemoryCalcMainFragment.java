/*
 * Shows the Memory Calc home screen: the stored level, best score and coin total, plus five
 * buttons that each forward a numeric code to the host activity. The host must be a
 * MemoryCalcActivity, which receives a back-press handler. It must also implement
 * OnFragmentInteractionListener, which receives the button codes through onButtonPressed. onAttach
 * sets that listener before the view is built and onDetach clears it, so clicks after detaching
 * are dropped. Values are read from new MemoryCalc and Database objects each time the view is
 * created, so coming back to this screen reads them again.
 */
package com.zaltarix.braingames3x.fragments.memorycalc;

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
import com.zaltarix.braingames3x.MemoryCalcActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.AppConstants;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.core.History;
import hashin.hashapps.braingames.games.memory_calc.MemoryCalc;
import hashin.hashapps.braingames.model.Database;

import java.util.List;

public class MemoryCalcMainFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private View rootView;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private CustomFonts customFonts;
    private Typeface poorich, pristina;

    private TextView tv_game_title,tv_current_level_label,tv_highscore_label,tv_desc,tv_current_level,tv_highscore,
                         tv_coins_label,tv_coins;
    private ImageButton btn_play, btn_levels, btn_objectives, btn_score, btn_instuctions;
    private FragmentActivity fragmentActivity;

    MemoryCalc memoryCalc;
    Database db;


    public MemoryCalcMainFragment() {
    }


    /**
     * Stores the two strings in the arguments Bundle rather than in constructor fields, because
     * the framework recreates fragments through the empty constructor and only the arguments
     * survive; onCreate reads them back.
     */
    public static MemoryCalcMainFragment newInstance(String param1, String param2) {
        MemoryCalcMainFragment fragment = new MemoryCalcMainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the plain constructor, and the two
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The cast throws ClassCastException under any host other than MemoryCalcActivity. The
        // back handler opens FirstActivity and then finishes the host, so the game activity is not
        // left beneath it.
        fragmentActivity = getActivity();
        ((MemoryCalcActivity) fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public void doBack() {
                if (fragmentActivity != null) {
                    startActivity(new Intent(fragmentActivity, FirstActivity.class));
                    fragmentActivity.finish();

                }
            }
        });
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_main, container, false);

        // Fonts are loaded through the application context, and only poorich is applied to the
        // eight text views below.
        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();
        tv_game_title=(TextView)rootView.findViewById(R.id.tv_game_title);
        tv_current_level_label=(TextView)rootView.findViewById(R.id.tv_current_level_label);
        tv_current_level=(TextView)rootView.findViewById(R.id.tv_current_level);
        tv_highscore_label=(TextView)rootView.findViewById(R.id.tv_highscore_label);
        tv_highscore=(TextView)rootView.findViewById(R.id.tv_highscore);
        tv_coins_label=(TextView)rootView.findViewById(R.id.tv_coins_label);
        tv_coins=(TextView)rootView.findViewById(R.id.tv_coins);
        tv_desc=(TextView)rootView.findViewById(R.id.tv_desc);

        tv_game_title.setTypeface(poorich);
        tv_current_level_label.setTypeface(poorich);
        tv_current_level.setTypeface(poorich);
        tv_coins_label.setTypeface(poorich);
        tv_coins.setTypeface(poorich);
        tv_highscore_label.setTypeface(poorich);
        tv_highscore.setTypeface(poorich);
        tv_desc.setTypeface(poorich);

        tv_game_title.setText("Memory \nCalc");
        tv_desc.setText(AppConstants.memorycalcdesc);

        // memoryCalc is kept in a field because the play button's handler asks it for isPaused()
        // on each click.
        memoryCalc=new MemoryCalc(getActivity());
        db=new Database(getActivity());
        List<History> historyList;
        historyList=memoryCalc.getHighscores("DESC");
        // The high score defaults to 0 when the list is null or empty; otherwise it is the score
        // of the first entry of the list fetched with "DESC".
        int highscore=0;
        if(historyList!=null&&historyList.size()>0)
            highscore=historyList.get(0).getScore();
        tv_current_level.setText(String.valueOf(memoryCalc.getLevel()));
        tv_highscore.setText(String.valueOf(highscore));
        tv_coins.setText(String.valueOf(db.getCoinsValue()));


        // Each button sends a code with an empty Bundle: play 1 or 5, instructions 2, levels 3,
        // objectives 4, scores 7. The host decides what each code opens.
        btn_play = (ImageButton) rootView.findViewById(R.id.btn_play_quick_brains);
        btn_levels = (ImageButton) rootView.findViewById(R.id.imgbtn_levels);
        btn_objectives = (ImageButton) rootView.findViewById(R.id.imgbtn_objectives);
        btn_score = (ImageButton) rootView.findViewById(R.id.imgbtn_leaderboard);
        btn_instuctions= (ImageButton) rootView.findViewById(R.id.imgbtn_instructions);

        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // a paused game goes to the pause screen, otherwise a new game starts
                if(memoryCalc.isPaused()) {
                    Bundle bundle=new Bundle();

                    // isPaused() is checked at click time, not when the view is built, so a game
                    // paused later still sends code 5.
                    onButtonPressed(5,bundle);

                }else{
                    Bundle bundle=new Bundle();
                onButtonPressed(1,bundle);}
            }
        });

        btn_levels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                onButtonPressed(3,bundle);
            }
        });
        btn_objectives.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                onButtonPressed(4,bundle);
            }
        });

        btn_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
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
     * Forwards the code and Bundle to the host, and does nothing when no listener is attached, for
     * example after onDetach.
     */
    public void onButtonPressed(int i, Bundle bundle) {
        if (mListener != null) {
            mListener.onFragmentInteraction(i, bundle);
        }
    }

    /**
     * A host lacking the interface fails here, with a message naming it, rather than on the first
     * click.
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
        mListener = null;
    }

    /**
     * Implemented by the host: i is the code sent by a button, and bundle carries extras, which
     * are empty in every call from this fragment.
     */
    public interface OnFragmentInteractionListener {

        public void onFragmentInteraction(int i, Bundle bundle);
    }

}
