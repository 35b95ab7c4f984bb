/*
 * Lists the objectives for the player's current Quick Brains level and offers a home button.
 * onCreateView registers a back handler with the host QuickBrainsActivity, inflates
 * R.layout.fragment_objectives, and fills the list from QuickBrains.getObjectives for the level
 * that the same instance reports. Back sends action 0 to the host through onButtonPressed. The
 * home image starts FirstActivity and finishes the host. onButtonPressed uses the listener that
 * onAttach sets and onDetach clears.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.QuickBrainsActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.adapters.ObjectivesListAdapter;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.core.Objective;
import hashin.hashapps.braingames.games.quick_brains.QuickBrains;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link QuickBrainsObjectivesFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link QuickBrainsObjectivesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class QuickBrainsObjectivesFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * Host activity used as the navigation callback; it is non-null only between onAttach and
     * onDetach.
     */
    private OnFragmentInteractionListener mListener;

    private Typeface poorich,pristina;
    private FragmentActivity fragmentActivity;
    private View rootView;
    private CustomFonts customFonts;
    private ImageView imv_home;
    private TextView tv_objectives_title;
    private ListView lv_objectives;

    /**
     * Objectives of the current level, held for the adapter; the game may return null or an empty
     * list.
     */
    private List<Objective> listobjectives;

    QuickBrains quickBrains;

    public QuickBrainsObjectivesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QuickBrainsObjectivesFragment.
     */
    public static QuickBrainsObjectivesFragment newInstance(String param1, String param2) {
        QuickBrainsObjectivesFragment fragment = new QuickBrainsObjectivesFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Cached for the back handler; the cast throws ClassCastException unless the host is a
        // QuickBrainsActivity.
        fragmentActivity = getActivity();
        ((QuickBrainsActivity)fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public void doBack() {
                if(fragmentActivity != null){
                    Log.e("doBackQuickBrainLevelFragment","doBackQuickBrainLevelFragment");
                    // Unlike the home image, back stays inside the activity and asks the host for
                    // the main screen through the action code.
                    Bundle bundle = new Bundle();
                    // 0: main screen
                    onButtonPressed(0,bundle);
                }
            }
        });


        rootView = inflater.inflate(R.layout.fragment_objectives, container, false);

        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();

        imv_home = (ImageView) rootView.findViewById(R.id.imv_home);
        tv_objectives_title = (TextView) rootView.findViewById(R.id.tv_objectives_title);
        lv_objectives = (ListView) rootView.findViewById(R.id.lv_objectives);

        tv_objectives_title.setTypeface(poorich);

        imv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is finished right after FirstActivity is started, so it does not
                // remain underneath the home screen.
                Intent home_intent = new Intent(getActivity(), FirstActivity.class);
                startActivity(home_intent);
                getActivity().finish();
            }
        });


        quickBrains = new QuickBrains(getActivity());
        // The level comes from the same QuickBrains instance, so the objectives listed match the
        // level it reports at view creation.
        listobjectives = quickBrains.getObjectives(quickBrains.getLevel());

        // With no objectives, no adapter is set and the ListView stays empty rather than being
        // given a null or empty list.
        if(listobjectives != null && listobjectives.size() != 0){
            Log.e("listobjectives",listobjectives.toString());
            ObjectivesListAdapter objectivesListAdapter = new ObjectivesListAdapter(getActivity(),listobjectives);
            lv_objectives.setAdapter(objectivesListAdapter);
        }

        return rootView;
    }

    /**
     * Hands the action to the host; presses that arrive while the fragment is detached are
     * dropped.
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
            // message naming the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps back presses from reaching an activity the fragment no
        // longer belongs to.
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
         * action selects the target screen, 0 being sent on back; bundle is empty on this screen.
         */
        void onFragmentInteraction(int action,Bundle bundle);
    }

}
