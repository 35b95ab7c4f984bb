/*
 * Shows the objectives for the player's current Number Slider level in a list, with a title in the
 * poorich font and a home icon. onCreateView creates a NumberSlider, asks it for the current
 * level, fetches that level's objectives and hands them to an ObjectivesListAdapter. Back presses
 * go to the host as case 0 through the listener that onAttach sets and onDetach clears. The home
 * icon instead opens FirstActivity and finishes the host directly.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.NumberSliderActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.adapters.ObjectivesListAdapter;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.core.Objective;
import hashin.hashapps.braingames.games.number_slider.NumberSlider;

import java.util.List;

/**
 * A simple {@link Fragment} subclass. Activities that contain this fragment
 * must implement the
 * {@link NumberSliderObjectivesFragment.OnFragmentInteractionListener} interface
 * to handle interaction events. Use the
 * {@link NumberSliderObjectivesFragment#newInstance} factory method to create an
 * instance of this fragment.
 *
 */
public class NumberSliderObjectivesFragment extends Fragment {
    /**
     * Keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private View rootView;

    private String mParam1;
    private String mParam2;
    private CustomFonts customFonts;
    private Typeface pristina, poorich;
    private TextView tv_objectives_title;
    private ListView lv_objectives;
    private ImageView imv_home;
    /**
     * Held only while attached; onButtonPressed skips the call when it is null.
     */
    private OnFragmentInteractionListener mListener;
    NumberSlider numberSlider;
    private FragmentActivity fragmentActivity;
    /**
     * Objectives for the level read when the view was built; when this is null or empty the list
     * gets no adapter.
     */
    private List<Objective> listobjectives;

    public NumberSliderObjectivesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NumberSliderObjectivesFragment.
     */
    public static NumberSliderObjectivesFragment newInstance(String param1, String param2) {
        // setArguments keeps the two strings with the fragment so they survive recreation through
        // the empty constructor.
        NumberSliderObjectivesFragment fragment = new NumberSliderObjectivesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No arguments means the fragment was made with the plain constructor, and the fields then
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cast below requires a NumberSliderActivity host, and any other activity throws
        // ClassCastException.
        fragmentActivity = getActivity();
        ((NumberSliderActivity) fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {

            @Override
            public void doBack() {
                // Unlike on the main screen, back here does not close the activity; it sends case
                // 0 with an empty bundle for the host to handle.
                if (fragmentActivity != null) {

                    Bundle bundle = new Bundle();
                    onButtonPressed(0, bundle);
                }

            }
        });

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_objectives, container, false);
        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();

        imv_home = (ImageView) rootView.findViewById(R.id.imv_home);

        tv_objectives_title = (TextView) rootView.findViewById(R.id.tv_objectives_title);
        lv_objectives = (ListView) rootView.findViewById(R.id.lv_objectives);

        tv_objectives_title.setTypeface(poorich);

        // Home bypasses the listener: it starts FirstActivity and finishes the host itself, so it
        // works even while mListener is null.
        imv_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FirstActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        // The level comes from the same NumberSlider that supplies the objectives, so the list
        // matches the level it reports.
        numberSlider = new NumberSlider(getActivity());

        // get objectives
        listobjectives = numberSlider.getObjectives(numberSlider.getLevel());
        // The adapter is set only for a non-empty list; with null or no objectives the ListView
        // has no adapter and shows no rows.
        if (listobjectives != null && listobjectives.size() != 0) {

            // Logs the list's toString at error level under the tag listobjectives each time the
            // view is built.
            Log.e("listobjectives", listobjectives.toString());

            ObjectivesListAdapter objectivesListAdapter = new ObjectivesListAdapter(getActivity(),
                    listobjectives);
            lv_objectives.setAdapter(objectivesListAdapter);


        }


        return rootView;
    }

    /**
     * Relays a case and bundle to the host; ignored before onAttach and after onDetach.
     */
    public void onButtonPressed(int caseno, Bundle bundle) {
        if (mListener != null) {
            mListener.onFragmentInteraction(caseno, bundle);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // A host without OnFragmentInteractionListener fails here, before onCreateView runs, with
        // a ClassCastException naming the activity.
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
        // Cleared so onButtonPressed becomes a no-op once the fragment is detached.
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
         * caseno selects the action in the host, and bundle carries any extra values for it.
         */
        public void onFragmentInteraction(int caseno, Bundle bundle);
    }

}
