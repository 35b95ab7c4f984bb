/*
 * Shows a paused Memory Calc game: the stored level, score and elapsed time, with buttons to
 * resume, start over or go home. Values are read from a new MemoryCalc when the view is built. The
 * time comes from getPausedGame(), is treated as a count of seconds, and is shown as minutes and
 * seconds. Resume and new game both send code 1 to the host's OnFragmentInteractionListener and
 * differ only in the "ispaused" extra. Back finishes the host activity outright, and home starts
 * FirstActivity before finishing it.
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
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.MemoryCalcActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.games.memory_calc.MemoryCalc;

public class MemoryCalcPauseFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private CustomFonts customFonts;
    private Typeface poorich, pristina;

    private TextView tv_pause_title, tv_current_level_label, tv_current_level, tv_score_label, tv_score,
                          tv_time_label,tv_time;
    private ImageView imv_home;
    private Button btn_resume, btn_newgame;


    private View rootView;
    private FragmentActivity fragmentActivity;
    MemoryCalc memoryCalc;




    public MemoryCalcPauseFragment() {
    }


    public static MemoryCalcPauseFragment newInstance(String param1, String param2) {
        MemoryCalcPauseFragment fragment = new MemoryCalcPauseFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Back only finishes the host; unlike the main screen it starts no other activity. The
        // cast requires a MemoryCalcActivity host.
        fragmentActivity = getActivity();
        ((MemoryCalcActivity) fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public void doBack() {
                if (fragmentActivity != null) {

                 fragmentActivity.finish();

                }
            }
        });

        rootView = inflater.inflate(R.layout.fragment_pause, container, false);
        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();
        imv_home=(ImageView)rootView.findViewById(R.id.imv_home);
        btn_resume=(Button)rootView.findViewById(R.id.btn_resume);
        btn_newgame=(Button)rootView.findViewById(R.id.btn_newgame);
        tv_pause_title = (TextView) rootView.findViewById(R.id.tv_pause_title);
        tv_current_level_label = (TextView) rootView.findViewById(R.id.tv_current_level_label);
        tv_current_level = (TextView) rootView.findViewById(R.id.tv_current_level);
        tv_score_label = (TextView) rootView.findViewById(R.id.tv_score_label);
        tv_score= (TextView) rootView.findViewById(R.id.tv_pause_score);
        tv_time_label= (TextView) rootView.findViewById(R.id.tv_time_label);
        tv_time= (TextView) rootView.findViewById(R.id.tv_time);

        tv_pause_title.setTypeface(poorich);
        tv_current_level_label.setTypeface(poorich);
        tv_current_level.setTypeface(poorich);
        tv_score_label.setTypeface(poorich);
        tv_score.setTypeface(poorich);
        tv_time_label.setTypeface(poorich);
        tv_time.setTypeface(poorich);


        memoryCalc=new MemoryCalc(getActivity());
        tv_current_level.setText(String.valueOf(memoryCalc.getLevel()));
        // The value is split with / and %, so 125 gives mins 2 and secs 5.
        int totalsecs=memoryCalc.getPausedGame();

        int mins = totalsecs / 60;
        int secs = totalsecs % 60;
        // At one minute or more the text is "MM : SS" (125 gives "02 : 05"). Below that it shows
        // seconds alone with two leading spaces (45 gives "  45 secs"). %02d only sets a minimum
        // width, so 6000 seconds shows "100 : 00".
        if(mins>0) {
            tv_time.setText(String.format("%02d", mins) + " : " + String.format("%02d", secs));
        }else {
            tv_time.setText( "  " + String.format("%02d", secs) + " secs");
        }
        // Score is read once at view creation, and isPaused() is then logged at error level.
        tv_score.setText(String.valueOf(memoryCalc.getScore()));
        Log.e("onPauseIspaused",String.valueOf(memoryCalc.isPaused()));


        // Home starts FirstActivity and finishes the host without notifying the listener.
        imv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),FirstActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        btn_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The extra 1 is the only difference from the new-game button, which sends the
                // same code 1 with 0.
                bundle.putInt("ispaused",1);
                onButtonPressed(1,bundle);

            }
        });
        btn_newgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putInt("ispaused",0);
                // clear the paused state before starting a new game
                if(memoryCalc.isPaused()){
                  // resume() runs before the listener is notified, and only when isPaused() is
                  // true.
                  memoryCalc.resume();
                }
                onButtonPressed(1,bundle);
            }
        });


        return rootView;
    }


    /**
     * Delivers the code only while attached; after onDetach the click is dropped.
     */
    public void onButtonPressed(int i, Bundle bundle) {
        if (mListener != null) {
            mListener.onFragmentInteraction(i, bundle);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host lacking the interface fails here with a message naming it.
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
     * Implemented by the host: i is 1 from both buttons and 0 is never sent from here, while
     * bundle carries the "ispaused" int.
     */
    public interface OnFragmentInteractionListener {


        public void onFragmentInteraction(int i, Bundle bundle);
    }

}
