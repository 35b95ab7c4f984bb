/*
 * Shows the memory-calculation level list with the current level and the coin count, and lets the
 * player pick or unlock a level. Tapping a row whose status is 0 asks memoryCalc.unblockLevel to
 * unlock it; on success the list and both labels are reloaded. Tapping any other row makes that
 * level current through memoryCalc.setLevel. Both paths call memoryCalc.resume when the model
 * reports a paused game. Back press reports action 0 to the host, and the home icon starts
 * FirstActivity and finishes the host.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltarix.braingames3x.FirstActivity;
import com.zaltarix.braingames3x.MemoryCalcActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.adapters.LevelListAdapter;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.core.Level;
import hashin.hashapps.braingames.games.memory_calc.MemoryCalc;
import hashin.hashapps.braingames.model.Database;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link MemoryCalcLevelsFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link MemoryCalcLevelsFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class MemoryCalcLevelsFragment extends Fragment
{
    /**
     * Bundle keys under which newInstance stores its two string arguments; onCreate reads them
     * back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Host callback, set in onAttach and cleared in onDetach; onButtonPressed drops events while
     * it is null.
     */
    private OnFragmentInteractionListener mListener;

    private View rootView;
    /**
     * Levels last read from memoryCalc; replaced after a successful unlock and handed to the
     * adapter's update.
     */
    private List<Level> listLevels;
    private FragmentActivity fragmentActivity;
    private CustomFonts customFonts;
    private Typeface pristina, poorich;
    private ImageView imv_home;
    private TextView tv_level_title, tv_label_levels, tv_label_coins, tv_levels, tv_coins;
    private ListView lv_levels;
    /**
     * Game model read for the current level and the level list, and changed by unblockLevel and
     * setLevel.
     */
    MemoryCalc memoryCalc;
    /**
     * Source of the coin count shown in tv_coins, read again after each unlock.
     */
    Database db;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MemoryCalcLevelsFragment.
     */
    public static MemoryCalcLevelsFragment newInstance(String param1, String param2)
    {
        MemoryCalcLevelsFragment fragment = new MemoryCalcLevelsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MemoryCalcLevelsFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Back press sends action 0 with an empty bundle; the host must be a MemoryCalcActivity or
        // this cast throws.
        fragmentActivity = getActivity();
        ((MemoryCalcActivity)fragmentActivity).setOnBackPressedListener(new OnBackPressedListener()
        {
            @Override
            public void doBack()
            {
                if (fragmentActivity != null)
                {
                    Bundle bundle = new Bundle();
                    onButtonPressed(0,bundle);
                }
            }
        });
        rootView = inflater.inflate(R.layout.fragment_levels, container, false);
        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();
        imv_home = (ImageView)rootView.findViewById(R.id.imv_home);
        tv_level_title = (TextView) rootView.findViewById(R.id.tv_level_title);
        tv_label_levels = (TextView) rootView.findViewById(R.id.tv_label_levels);
        tv_label_coins = (TextView) rootView.findViewById(R.id.tv_label_coins);
        tv_levels = (TextView) rootView.findViewById(R.id.tv_levels);
        tv_coins = (TextView) rootView.findViewById(R.id.tv_coins);
        lv_levels = (ListView) rootView.findViewById(R.id.lv_levels);
        tv_level_title.setTypeface(poorich);
        tv_label_levels.setTypeface(poorich);
        tv_label_coins.setTypeface(poorich);
        tv_levels.setTypeface(poorich);
        tv_coins.setTypeface(poorich);
        
        memoryCalc = new MemoryCalc(getActivity());
        db = new Database(getActivity());
        tv_levels.setText(String.valueOf(memoryCalc.getLevel()));
        tv_coins.setText(String.valueOf(db.getCoinsValue()));

        imv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Starts FirstActivity and finishes the host activity, so back does not return to
                // this screen.
                Intent intent = new Intent(getActivity(), FirstActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        listLevels = memoryCalc.getLevels();
        // With a null or empty list no adapter is set, so the list shows no rows and the item
        // listener never fires.
        if(listLevels!=null && listLevels.size()!=0)
        {
            LevelListAdapter levelListAdapter = new LevelListAdapter(getActivity(), listLevels);
            lv_levels.setAdapter(levelListAdapter);
        }
        lv_levels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id)
            {
                // The row is read from the adapter, not from listLevels, so it matches what the
                // adapter holds after update.
                Level currentLevel = (Level)lv_levels.getAdapter().getItem(pos);
                // Rows with status 0 go through unblockLevel; a false result shows an
                // insufficient-coins message and leaves the list and labels unchanged.
                if(currentLevel.getStatus()==0)
                {
                    if(memoryCalc.unblockLevel(currentLevel.getLevelNo()))
                    {
                        // After an unlock the list, the level and the coins are all read again, so
                        // the screen shows whatever the unlock changed in the model and the
                        // database.
                        listLevels = memoryCalc.getLevels();
                        ((LevelListAdapter)lv_levels.getAdapter()).update(listLevels);
                        tv_levels.setText(String.valueOf(memoryCalc.getLevel()));
                        tv_coins.setText(String.valueOf(db.getCoinsValue()));
                        if(memoryCalc.isPaused())
                        {
                            memoryCalc.resume();
                        }
                        Toast.makeText(getActivity(),"Successfully Unblocked",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(getActivity(),"Insufficient Coins",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // Picking a row whose status is not 0 only changes the current level; only the
                    // level label is refreshed here, and the coin label stays as it was.
                    memoryCalc.setLevel(currentLevel.getLevelNo());
                    tv_levels.setText(String.valueOf(memoryCalc.getLevel()));
                    if(memoryCalc.isPaused())
                    {
                        memoryCalc.resume();
                    }
                }

            }
        });

        return rootView;
    }

    /**
     * Forwards an action code and a bundle to the host; back press sends 0.
     */
    public void onButtonPressed(int action ,Bundle bundle)
    {
        if (mListener != null)
        {
            mListener.onFragmentInteraction(action, bundle);
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // Fails at once, with a ClassCastException naming the activity, if the host does not
            // implement OnFragmentInteractionListener.
            mListener = (OnFragmentInteractionListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener
    {
        public void onFragmentInteraction(int action,Bundle bundle);
    }

}
