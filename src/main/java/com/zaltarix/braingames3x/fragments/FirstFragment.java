/*
 * Builds the main menu: onCreateView inflates the menu layout, styles the titles and buttons with
 * the poorich and pristina typefaces, and wires each button to onButtonPressed with a numeric id.
 * The three game buttons send 1, 2 and 3, the about image sends 4 and the exit image sends 6. The
 * back key is handled through a listener registered on the FirstActivity host and also sends 6, so
 * back and exit reach the host identically. Every event goes through mListener, which holds the
 * host cast to OnFragmentInteractionListener in onAttach and is cleared in onDetach, so the host
 * decides which screen follows.
 */
package com.zaltarix.braingames3x.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link FirstFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FirstFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FirstFragment extends Fragment {
    /**
     * newInstance stores the two string arguments under these keys, and onCreate reads them back
     * with the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private FragmentActivity fragmentActivity;
    private String mParam1;
    private String mParam2;

    private TextView tv_braingames3x_title, tv_braingames3x_title2, tv_btn_quick_brains, tv_btn_memory_calc, tv_btn_number_slider;
    private ImageView btn_about, btn_store, btn_exit;
    private Typeface poorich;
    private Typeface pristina;
    private CustomFonts customFonts;

    private OnFragmentInteractionListener mListener;

    private View rootView;

    /**
     * The framework needs this no-argument constructor to recreate the fragment after it is
     * destroyed, for example on rotation.
     */
    public FirstFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FirstFragment.
     */
    public static FirstFragment newInstance(String param1, String param2) {
        // Putting the values in the arguments Bundle lets the framework restore them when it
        // recreates the fragment with the empty constructor.
        FirstFragment fragment = new FirstFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are null when the fragment was created directly with the constructor, and
        // in that case mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentActivity = getActivity();

        // Initialize listener
        ((FirstActivity)fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public void doBack() {
                Log.e("doBackFirstFragment", "doBackFirstFragment");
                if(fragmentActivity != null) {
                    Bundle bundle = new Bundle();
                    // Id 6 is the same id the exit button sends, so the host cannot tell a back
                    // press on the menu from a tap on exit.
                    onButtonPressed(6, bundle);
                }
            }
        });

        // The view is not attached here; the fragment manager places the returned root into the
        // container.
        rootView = inflater.inflate(R.layout.fragment_first, container, false);

        //FONTS
        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();

        tv_braingames3x_title = (TextView) rootView.findViewById(R.id.tv_braingames_title);
        tv_braingames3x_title2 = (TextView) rootView.findViewById(R.id.tv_braingames_title2);
        tv_btn_quick_brains = (TextView) rootView.findViewById(R.id.tv_btn_quickbrains);
        tv_btn_memory_calc = (TextView) rootView.findViewById(R.id.tv_btn_memorycalc);
        tv_btn_number_slider = (TextView) rootView.findViewById(R.id.tv_btn_numberslider);
        btn_about = (ImageView) rootView.findViewById(R.id.btn_about);
        btn_store = (ImageView) rootView.findViewById(R.id.btn_store);
        btn_exit = (ImageView) rootView.findViewById(R.id.btn_exit);

        //FONT
        tv_braingames3x_title.setTypeface(poorich);
        // The second title line is the only view given pristina; all the other styled views use
        // poorich.
        tv_braingames3x_title2.setTypeface(pristina);
        tv_btn_quick_brains.setTypeface(poorich);
        tv_btn_memory_calc.setTypeface(poorich);
        tv_btn_number_slider.setTypeface(poorich);

        //ONCLICK
        tv_btn_quick_brains.setOnClickListener(new View.OnClickListener() {
            public void onClick (View view){
                // Each click creates a fresh, empty Bundle, so the id alone tells the host which
                // button was pressed; this one is 1.
                Bundle bundle = new Bundle();
                onButtonPressed(1, bundle);
            }
        });

        tv_btn_memory_calc.setOnClickListener(new View.OnClickListener() {
            public void onClick (View view){
                Bundle bundle = new Bundle();
                onButtonPressed(2, bundle);
            }
        });

        tv_btn_number_slider.setOnClickListener(new View.OnClickListener() {
            public void onClick (View view){
                Bundle bundle = new Bundle();
                onButtonPressed(3, bundle);
            }
        });

        btn_about.setOnClickListener(new View.OnClickListener() {
            public void onClick (View view){
                Bundle bundle = new Bundle();
                // No view in this class sends 5, so the ids reported from the menu are 1, 2, 3, 4
                // and 6.
                onButtonPressed(4, bundle);
            }
        });

        btn_store.setOnClickListener(new View.OnClickListener() {
            public void onClick (View view){
            }
        });

        btn_exit.setOnClickListener(new View.OnClickListener() {
            public void onClick (View view){
                Bundle bundle = new Bundle();
                onButtonPressed(6, bundle);
            }
        });

        return rootView;
    }

    /**
     * Calls are ignored while mListener is null, meaning before onAttach or after onDetach.
     */
    public void onButtonPressed(int buttonId, Bundle bundle) {
        if (mListener != null) {
            mListener.onFragmentInteraction(buttonId, bundle);
        }
    }

    /**
     * Attach runs before the view is created, so the listener is in place before any click handler
     * can fire.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // The exception is rethrown with the activity's name so that a wrong host fails as
            // soon as the fragment attaches.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps a detached fragment from calling into, or holding on to,
        // its former activity.
        mListener = null;
    }

    /**
     * The host implements this to receive the button id and its Bundle.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int buttonId, Bundle bundle);
    }

}
