/*
 * Shows the Memory Calc instructions and app details. onCreateView inflates the about layout,
 * applies the poorich typeface to seven text views and fills the instructions view with the rule
 * text held in the about field. The host must be a MemoryCalcActivity that also implements
 * OnFragmentInteractionListener. A back press goes through a listener registered on that activity
 * and is reported as button id 0 via onButtonPressed. The home image bypasses mListener entirely:
 * it launches FirstActivity directly and finishes the current activity.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.MemoryCalcActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.games.memory_calc.MemoryCalc;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link MemoryCalcAboutFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link MemoryCalcAboutFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MemoryCalcAboutFragment extends Fragment {
    /**
     * These are the Bundle keys that newInstance writes and onCreate reads for the two optional
     * string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private FragmentActivity fragmentActivity;
    private String mParam1;
    private String mParam2;
    MemoryCalc memoryCalc;

    private TextView tv_score_title, tv_instructions, tv_label_about, tv_label_version, tv_version, tv_label_developers, tv_developers;
    /**
     * This rule text is put into tv_instructions in onCreateView; it is the only text this class
     * sets, and the other text views are only restyled.
     */
    private String about = "Three round boxes, each with a number on it. The numbers will be cleared within 5 seconds. " +
            "Remember the sum of the numbers. Select the correct choice when asks. " +
            "For each correct answer, you will get 10 points and will get 5 more seconds, and -10 for wrong answers. " +
            "Try to answer maximum number of question within the time ends.";

    private Typeface poorich;
    private Typeface pristina;

    private CustomFonts customFonts;

    private ImageView imv_home;


    private OnFragmentInteractionListener mListener;

    private View rootView;

    /**
     * The framework recreates fragments through this public no-argument constructor, so
     * construction must not take parameters.
     */
    public MemoryCalcAboutFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MemoryCalcAboutFragment.
     */
    public static MemoryCalcAboutFragment newInstance(String param1, String param2) {
        // The arguments go into a Bundle so that they are restored when the framework recreates
        // the fragment.
        MemoryCalcAboutFragment fragment = new MemoryCalcAboutFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without newInstance there are no arguments, and both params remain null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentActivity = getActivity();

        //Initialize listener
        ((MemoryCalcActivity)fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public void doBack() {
                if(fragmentActivity != null) {
                    Bundle bundle = new Bundle();
                    // This screen reports id 0 on back, and the host chooses what to show next.
                    onButtonPressed(0, bundle);
                }
            }
        });

        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container.
        rootView = inflater.inflate(R.layout.fragment_about, container, false);

        //Fonts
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

        tv_score_title.setTypeface(poorich);
        tv_instructions.setTypeface(poorich);
        tv_label_about.setTypeface(poorich);
        tv_label_version.setTypeface(poorich);
        tv_version.setTypeface(poorich);
        tv_label_developers.setTypeface(poorich);
        tv_developers.setTypeface(poorich);

        // The text is set after the typeface, so the instructions also appear in poorich.
        tv_instructions.setText(about);

        imv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting FirstActivity and then finishing the hosting activity removes the game
                // activity from the back stack, so pressing back on the menu does not return here.
                Intent intent = new Intent(MemoryCalcAboutFragment.this.getActivity(), FirstActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        return rootView;
    }

    /**
     * Events are forwarded only while attached; when mListener is null they are dropped without
     * error.
     */
    public void onButtonPressed(int buttonId, Bundle bundle) {
        if (mListener != null) {
            mListener.onFragmentInteraction(buttonId, bundle);
        }
    }

    /**
     * This runs before onCreateView, so mListener exists before the back handler can use it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // The exception is rethrown with the activity's name so that a host missing the
            // interface fails at attach time.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener keeps the detached fragment from calling into an activity that may
        // be finishing.
        mListener = null;
    }

    /**
     * The host receives the button id together with its Bundle, which is empty in every call this
     * class makes.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int buttonId, Bundle bundle);
    }

}
