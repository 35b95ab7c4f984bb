package com.zaltarix.braingames3x.fragments.numberslider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.NumberSliderActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.games.number_slider.NumberSlider;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link NumberSliderAboutFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */

public class NumberSliderAboutFragment extends Fragment {
    // the fragment initialization parameters, e.g. "int option"
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    private FragmentActivity fragmentActivity;

    private CustomFonts customFonts;
    private Typeface poorich, pristina;
    private View rootView;
    private TextView
            tv_label_about,
            tv_label_version,
            tv_version,
            tv_label_developers,
            tv_developers,
            tv_instructions,
            tv_score_title;

    private ImageView imv_home;
    private String about = "Slide the tiles until the numbers are in the correct order (reading left to right, then top to bottom, like a book). You can only move tiles that are next to the empty space. Simply click on a tile to move it. The puzzle is only complete when the numbers are in the order and the empty space is in the bottom right corner.";
    NumberSlider numberSlider ;

    /**
     * Kept public and argument-free so the framework can re-create the fragment after a
     * configuration change. Pass values through newInstance instead.
     */
    public NumberSliderAboutFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NumberSliderAboutFragment.
     */
    public static NumberSliderAboutFragment newInstance(String param1, String param2) {
        // Parameters go into the arguments Bundle so they survive the framework re-creating the
        // fragment.
        NumberSliderAboutFragment fragment = new NumberSliderAboutFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor; both params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host must be a NumberSliderActivity or this cast throws ClassCastException. Back
        // presses go through the listener registered here, which replaces any listener set by an
        // earlier fragment.
        fragmentActivity = getActivity();

        ((NumberSliderActivity) fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public void doBack() {
                if(fragmentActivity != null){

                    // Back sends action 0 with an empty Bundle; the host decides what action 0
                    // means.
                    Bundle bundle = new Bundle();
                    onButtonPressed(0,bundle);
                }
            }
        });

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_about, container, false);

        // Fonts are loaded through the application context.
        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();

        tv_score_title = (TextView) rootView.findViewById(R.id.tv_score_title);
        tv_instructions = (TextView) rootView.findViewById(R.id.tv_instructions);
        tv_label_about = (TextView) rootView.findViewById(R.id.tv_label_about);
        tv_label_version = (TextView) rootView.findViewById(R.id.tv_label_version);
        tv_version = (TextView) rootView.findViewById(R.id.tv_version);
        tv_label_developers = (TextView) rootView.findViewById(R.id.tv_label_developers);
        tv_developers = (TextView) rootView.findViewById(R.id.tv_developers);

        imv_home = (ImageView) rootView.findViewById(R.id.imv_home);
        // Apply fonts
        tv_score_title.setTypeface(poorich);
        tv_instructions.setTypeface(poorich);
        tv_label_about.setTypeface(poorich);
        tv_label_version.setTypeface(poorich);
        tv_version.setTypeface(poorich);
        tv_label_developers.setTypeface(poorich);
        tv_developers.setTypeface(poorich);

        // The instructions text is always replaced with the fixed 'about' text, whatever the
        // layout holds.
        tv_instructions.setText(about);

        // **************************************
        //   ON CLICK LISTENERS
        // **************************************
        imv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Home starts FirstActivity and finishes the host, so Back from there does not
                // return to this screen.
                Intent intent = new Intent(getActivity(), FirstActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        return rootView;
    }

    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed(int action,Bundle bundle) {
        // After onDetach mListener is null, and the call is silently dropped.
        if (mListener != null) {
            mListener.onFragmentInteraction(action,bundle);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement OnFragmentInteractionListener. The cast failure is rethrown
            // with a message naming the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep a reference to the activity after detaching.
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
