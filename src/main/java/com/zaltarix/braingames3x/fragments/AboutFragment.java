/*
 * Shows the app's about screen: onCreateView inflates the about layout and applies the poorich
 * typeface from CustomFonts to the title, label, version and developer text views. The host
 * activity is used in two ways. onAttach casts it to OnFragmentInteractionListener and keeps it in
 * mListener, and onCreateView casts it to FirstActivity to register a back-press handler. That
 * handler reports button id 7 through onButtonPressed, which forwards to mListener only while the
 * fragment is attached, so the host decides where the user goes next.
 */
package com.zaltarix.braingames3x.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link AboutFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link AboutFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AboutFragment extends Fragment {
    /**
     * These are the Bundle keys for the two optional string arguments; newInstance writes them and
     * onCreate reads them back under the same names.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private FragmentActivity fragmentActivity;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    private TextView tv_about_title, tv_label_about, tv_label_version, tv_version, tv_label_developers, tv_developers, tv_instructions;
    private String about = "Two round boxes, each with a number on it. Left one shows a two digit number and right one with the sum of its digits. If the sum on the right box is correct press 'Correct' otherwise press 'Wrong'. Try to answer maximum number of questions within a minute. For each correct answer, you will get 10 points, and -10 points for wrong answers.";


    private RelativeLayout rl_about_description;
    private ImageView imv_home;
    private Typeface poorich;
    private Typeface pristina;

    private CustomFonts customFonts;

    private View rootView;

    /**
     * The framework recreates fragments through this no-argument constructor, so any setup data
     * has to come from the arguments Bundle rather than from constructor parameters.
     */
    public AboutFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AboutFragment.
     */
    public static AboutFragment newInstance(String param1, String param2) {
        // Arguments are stored in a Bundle instead of fields so that they survive the framework
        // destroying and recreating the fragment.
        AboutFragment fragment = new AboutFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the plain constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentActivity = getActivity();

        // Initialize Listener
        ((FirstActivity)fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public void doBack() {
                // fragmentActivity was captured from getActivity() when the view was created; if
                // that was null, nothing is reported.
                if(fragmentActivity != null) {
                    Bundle bundle = new Bundle();
                    onButtonPressed(7, bundle);
                }
            }
        });
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_aboutapp, container, false);

        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();

        tv_about_title = (TextView) rootView.findViewById(R.id.tv_about_title);
        tv_label_about = (TextView) rootView.findViewById(R.id.tv_label_about);
        tv_label_version = (TextView) rootView.findViewById(R.id.tv_label_version);
        tv_version = (TextView) rootView.findViewById(R.id.tv_version);
        tv_label_developers = (TextView) rootView.findViewById(R.id.tv_label_developers);
        tv_developers = (TextView) rootView.findViewById(R.id.tv_developers);

        // Only poorich is applied; every text view looked up above gets the same typeface.
        tv_about_title.setTypeface(poorich);
        tv_label_about.setTypeface(poorich);
        tv_label_version.setTypeface(poorich);
        tv_version.setTypeface(poorich);
        tv_label_developers.setTypeface(poorich);
        tv_developers.setTypeface(poorich);

        return rootView;
    }

    /**
     * Forwards a screen event to the host; after onDetach mListener is null, so the event is
     * dropped silently instead of throwing.
     */
    public void onButtonPressed(int buttonId, Bundle bundle) {
        if (mListener != null) {
            mListener.onFragmentInteraction(buttonId, bundle);
        }
    }

    /**
     * This runs before onCreate and onCreateView, so mListener is already set by the time a back
     * press can call onButtonPressed.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // The exception is rethrown with the activity's name so that a host missing the
            // interface fails at attach time with a clear message.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops events from reaching an activity the fragment no longer
        // belongs to, and lets that activity be released.
        mListener = null;
    }

    /**
     * The host implements this; buttonId names the action and the Bundle carries extra data, which
     * is empty in every call this class makes.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int buttonId, Bundle bundle);
    }

}
