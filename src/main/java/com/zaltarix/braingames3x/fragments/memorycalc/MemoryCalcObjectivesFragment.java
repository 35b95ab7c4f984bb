/*
 * Lists the Memory Calc objectives for the stored current level and offers a home button. When the
 * view is built, it reads the level and that level's objectives from a new MemoryCalc and fills
 * the ListView through ObjectivesListAdapter. Back sends code 0 to the host's
 * OnFragmentInteractionListener, while the home image skips the listener and starts FirstActivity
 * directly. The host must be a MemoryCalcActivity that implements the listener, which is set in
 * onAttach and cleared in onDetach.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.MemoryCalcActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.adapters.ObjectivesListAdapter;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.core.Objective;
import hashin.hashapps.braingames.games.memory_calc.MemoryCalc;

import java.util.List;

public class MemoryCalcObjectivesFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private CustomFonts customFonts;
    private Typeface poorich, pristina;

    private TextView tv_objectives_title;
    private ListView lv_objectives;


    private View rootView;
    private FragmentActivity fragmentActivity;
    MemoryCalc memoryCalc;
    private ImageView imv_home;

    private List<Objective> listobjectives;



    public MemoryCalcObjectivesFragment() {
    }


    public static MemoryCalcObjectivesFragment newInstance(String param1, String param2) {
        MemoryCalcObjectivesFragment fragment = new MemoryCalcObjectivesFragment();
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

        // Back forwards code 0 with an empty Bundle instead of leaving the activity. If the
        // fragment has been detached, onButtonPressed drops the code. The cast requires a
        // MemoryCalcActivity host.
        fragmentActivity = getActivity();
        ((MemoryCalcActivity) fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public void doBack() {
                if (fragmentActivity != null) {

                    Bundle bundle = new Bundle();
                    onButtonPressed(0, bundle);

                }
            }
        });

        rootView = inflater.inflate(R.layout.fragment_objectives, container, false);
        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();
        imv_home=(ImageView)rootView.findViewById(R.id.imv_home);
        tv_objectives_title=(TextView)rootView.findViewById(R.id.tv_objectives_title);
        lv_objectives=(ListView)rootView.findViewById(R.id.lv_objectives);


        tv_objectives_title.setTypeface(poorich);

        memoryCalc=new MemoryCalc(getActivity());

        // FirstActivity is started first and the host finished after, so the game activity is
        // removed rather than kept behind the new one.
        imv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),FirstActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        // Objectives are fetched for the level getLevel() returns at view creation, so a later
        // level change shows only after the view is rebuilt.
        listobjectives = memoryCalc.getObjectives(memoryCalc.getLevel());
        // No adapter is set for a null or empty list, and the ListView then shows nothing. A
        // non-empty list is logged at error level before the adapter is built.
        if(listobjectives!=null&&listobjectives.size()!=0){
            Log.e("listobjectives",listobjectives.toString());
            ObjectivesListAdapter objectivesListAdapter=new ObjectivesListAdapter(getActivity(),listobjectives);
            lv_objectives.setAdapter(objectivesListAdapter);

        }
        return rootView;
    }


    /**
     * Sends the code to the host while attached, and does nothing once onDetach has cleared
     * mListener.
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
     * Implemented by the host; this fragment only ever sends code 0, with an empty Bundle.
     */
    public interface OnFragmentInteractionListener {

        public void onFragmentInteraction(int i, Bundle bundle);
    }

}
