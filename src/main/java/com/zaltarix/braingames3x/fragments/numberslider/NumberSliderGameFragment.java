/*
 * Runs one Number Slider round. onCreateView builds a NumberSlider, then either resumes a saved
 * board or starts a new one. It draws the matrix as a grid of square cells and starts a timer that
 * keeps redrawing the elapsed time. Each cell click asks NumberSlider whether that tile can move,
 * slides it and redraws every cell from the matrix; when slide returns true, the timer stops and
 * the host gets action 6 with the seconds taken. Pausing from the pause button, a back press or
 * the lifecycle stops the timer, saves the elapsed seconds into NumberSlider and sends action 5.
 */
package com.zaltarix.braingames3x.fragments.numberslider;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltarix.braingames3x.NumberSliderActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.datamodel.CellSlider;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;
import com.zaltarix.braingames3x.util.SquareTextView;

import hashin.hashapps.braingames.games.number_slider.NumberSlider;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link NumberSliderGameFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class NumberSliderGameFragment extends Fragment {
    // the fragment initialization parameters, e.g. "int option"
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach and cleared in onDetach, so onButtonPressed drops events while the fragment
     * is detached.
     */
    private OnFragmentInteractionListener mListener;

    private FragmentActivity fragmentActivity;
    private CustomFonts customFonts;
    private Typeface poorich, pristina;
    private View rootView;
    private TextView tv_timer, tv_level;
    private TableLayout tableLayout;
    private TableRow tableRow;
    private SquareTextView textView;
    private Button btn_pause;
    private static final int TOAST_LENGTH = 1000;       // Toast duration

    // Timer Related Variables
    private Handler customHandler = new Handler();
    /**
     * Uptime in milliseconds when startTimer ran; each timer tick measures the current run from
     * this point.
     */
    private long startTime = 0L;
    long timeInMilliseconds = 0L;
    /**
     * Milliseconds counted before the current run; pauseTimer and stopTimer copy updatedTime into
     * it so a later run would continue from that total.
     */
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    /**
     * Whole seconds shown on screen, including pausedTime; this is the value saved on pause and
     * sent as both time and score on completion.
     */
    int totalsecs = 0;
    int secs = 0;
    int mins = 0;
    /**
     * Seconds restored from a saved game through getPausedGame and added on every tick; stays 0
     * for a new game.
     */
    int pausedTime = 0 ;
    NumberSlider numberSlider ;
    /**
     * Cells indexed [row][col] in the same shape as the NumberSlider matrix; rebuilt by setTable
     * and refilled by setTableValues.
     */
    SquareTextView squareTextView [][];
    /**
     * Ordinal suffixes chosen by level in onCreateView: 1 gives st, 2 gives nd, 3 gives rd,
     * anything else gives th.
     */
    String NUM_SUFFIX [] = {"st","nd","rd","th"};
    /**
     * Becomes 1 once the puzzle is solved, so onPause no longer saves the board or reports a
     * pause.
     */
    private int isResultFlag = 0 ;

    public NumberSliderGameFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NumberSliderGameFragment.
     */
    public static NumberSliderGameFragment newInstance(String param1, String param2) {
        // Only param1 and param2 go into the arguments; the "ispaused" key checked in onCreateView
        // must be added to this bundle by the caller for a saved game to resume.
        NumberSliderGameFragment fragment = new NumberSliderGameFragment();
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
        fragmentActivity = getActivity();
        // BackPressed Listener
        ((NumberSliderActivity) fragmentActivity).setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public void doBack() {
                // A back press runs the same onPause path as the pause button: the timer stops,
                // the game is saved and action 5 goes to the host, unless the round is already
                // solved.
                if (fragmentActivity != null) {
                    onPause();
                }
            }
        });

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_number_slider_game, container, false);

        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();

        btn_pause = (Button) rootView.findViewById(R.id.btn_pause);

        tv_timer = (TextView) rootView.findViewById(R.id.tv_time);
        tv_level = (TextView) rootView.findViewById(R.id.tv_level);
        tableLayout = (TableLayout) rootView.findViewById(R.id.tablelayout);
        // Apply fonts
        tv_level.setTypeface(poorich);
        tv_timer.setTypeface(poorich);

        /**
         * game Initialization to get the game matrix and set up the view
         */

        numberSlider = new NumberSlider(getActivity());
        // Example: level 2 picks NUM_SUFFIX[1] and the label reads "  2nd level"; level 7 falls to
        // the default and reads "  7th level".
        int level = numberSlider.getLevel();
        String suffix = NUM_SUFFIX[0];
        switch (level){
            case 1 : suffix = NUM_SUFFIX[0];
                break;

            case 2 : suffix = NUM_SUFFIX[1];
                break;

            case 3 : suffix = NUM_SUFFIX[2];
                break;

            default:suffix = NUM_SUFFIX[3];
        }
        tv_level.setText("  " + level + suffix + " level");

        /**
         * Resumes the paused game with its elapsed time if one exists,
         * otherwise starts a new game
         */

        if (numberSlider.isPaused() && getArguments().getInt("ispaused", 0) == 1) {
            // Reached only when NumberSlider holds a paused game and the caller passed ispaused =
            // 1; because && stops at the first false, the arguments are read only when isPaused is
            // true.
            Log.e("resume" , String.valueOf(numberSlider.isPaused()));
            // The saved seconds become the timer's base offset, so a game saved at 50 seconds
            // shows "  50 secs" on its first tick.
            pausedTime = numberSlider.getPausedGame();
            startTimer();
            // resume runs before setTable and setTableValues, which both read getMatrix, so the
            // grid shows the board as it stands after resume.
            numberSlider.resume();
            setTable();
            setTableValues();
        } else {
            Log.e("resume" , String.valueOf(numberSlider.isPaused()));
            startTimer();
            // initialize must come before setTable, which sizes the grid from getMatrix.
            numberSlider.initialize();
            setTable();
            setTableValues();
        }

        // Pause Button Click Listener
        btn_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPause();
            }
        });
        return rootView;
    }

    //Creates the table
    private void setTable() {
        // Clears cells from any earlier call so rows do not pile up when the board is rebuilt.
        tableLayout.removeAllViews();
        int[][] matrix = numberSlider.getMatrix();
        int row = matrix.length;
        // The column count comes from the first row, so the matrix is expected to be rectangular
        // with at least one row.
        int col = matrix[0].length;
        squareTextView = new SquareTextView[row][col];

        for (int r = 0; r < row; r++) {
            tableRow = new TableRow(getActivity());
            for (int c = 0; c < col; c++) {
                textView = new SquareTextView(getActivity());
                textView.setClickable(true);
                // The listener finds the cell's position from the tag that setTableValues sets
                // later, not from this loop.
                textView.setOnClickListener(new CellClickListener());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,35.0f);
                textView.setTypeface(poorich,Typeface.BOLD);
                squareTextView[r][c ] = textView;
                // A weight of 1.0 on every cell splits each row's width evenly among the columns.
                tableRow.addView(textView, new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            }
            tableLayout.addView(tableRow);
        }
    }

    // Sets values to the table
    private void setTableValues() {
        // Must run after setTable for a matrix of the same size, since it writes into
        // squareTextView by index; it is also called after every click so the whole grid mirrors
        // the matrix.
        int[][] matrix = numberSlider.getMatrix();
        int row = matrix.length;
        int col = matrix[0].length;
        for (int r = 0; r < row; r++) {
            for (int c = 0; c < col; c++) {
                // The tag records row, column and value; the click listener reads row and column
                // back from it.
                CellSlider cellSlider = new CellSlider(r, c, matrix[r][c]);
                squareTextView[r][c].setTag(cellSlider);
                // A 0 in the matrix is the empty space, drawn blank on the dark background;
                // numbered tiles use the light background and show their value.
                if (matrix[r][c] == 0) {
                    squareTextView[r][c].setBackgroundResource(R.drawable.black_rectangle_with_yellow_border_bg);
                    squareTextView[r][c].setText("");
                }else{
                    squareTextView[r][c].setBackgroundResource(R.drawable.yellow_rectangle_with_black_border_bg);
                    squareTextView[r][c].setText(String.valueOf(matrix[r][c]));
                }
            }
        }
    }

    private void checkAnswer(Boolean result) {

    }

    private void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    // CELL CLICK LISTENER
    private class CellClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            boolean canSlide = false ;
            TextView tv_current = (TextView) view;
            // Row and column come from the tag written by the latest setTableValues call.
            CellSlider cellSlider = (CellSlider) tv_current.getTag();
            Log.e("textView_ROW_COL", String.valueOf(cellSlider.getRow()) + String.valueOf(cellSlider.getCol()));
            // A null from isMovable skips the slide, so the click changes nothing, though the grid
            // is still redrawn.
            int toMove[] =  numberSlider.isMovable(cellSlider.getRow(), cellSlider.getCol());
            if(toMove != null){
               // The return value of slide is used as the completion signal: true ends the round
               // below.
               canSlide = numberSlider.slide(cellSlider.getRow(),cellSlider.getCol());
            }
            setTableValues();
            if (canSlide ){
                // Set before the timer stops and the host is told, so a following onPause does not
                // save the solved board as paused.
                isResultFlag = 1 ;
                Log.e("canSlide", String.valueOf(canSlide));
                stopTimer();
                Bundle bundle = new Bundle();
                // Time and score both carry totalsecs, e.g. 125 for a round finished at "  02 :
                // 05".
                bundle.putInt("time", totalsecs);
                bundle.putInt("score", totalsecs);
                onButtonPressed(6,bundle);
            }
        }
    }

    // functions related to timer
    private void startTimer() {
        // Posting with no delay makes the first tick run on the next pass of the main thread's
        // message loop.
        startTime = SystemClock.uptimeMillis();
        customHandler.postDelayed(updateTimerThread, 0);
    }

    private void pauseTimer() {
        // Keeps the milliseconds counted so far; removing the callback stops further ticks.
        timeSwapBuff = updatedTime;
        customHandler.removeCallbacks(updateTimerThread);
    }

    private void stopTimer() {
        timeSwapBuff = updatedTime;
        customHandler.removeCallbacks(updateTimerThread);
    }

    // Update Timer - Thread
    private Runnable updateTimerThread = new Runnable() {

        public void run() {

            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
            // Elapsed milliseconds of this run plus what earlier runs stored in timeSwapBuff.
            updatedTime = timeSwapBuff + timeInMilliseconds;
            // Example: pausedTime 50 and updatedTime 75,300 ms give 75 + 50 = 125 seconds, so mins
            // is 2, secs is 5 and the text is "  02 : 05"; under a minute, 42 seconds shows as "
            // 42 secs".
            totalsecs = (int) (updatedTime / 1000);
            totalsecs = totalsecs + pausedTime;
            mins = totalsecs / 60;
            secs = totalsecs % 60;
            int milliseconds = (int) (updatedTime % 1000);

            if (mins > 0) {
                tv_timer.setText("  " + String.format("%02d", mins) + " : "
                        + String.format("%02d", secs));
            } else {
                tv_timer.setText("  " + String.format("%02d", secs) + " secs");
            }
            // Reposts itself with no delay, so ticks repeat until pauseTimer or stopTimer removes
            // the callback.
            customHandler.postDelayed(this, 0);
        }
    };


    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer first so totalsecs holds its final value before it is saved.
        pauseTimer();
        if(isResultFlag != 1){
            // Skipped after a solve (isResultFlag is 1), so a finished round is not stored as a
            // paused game and action 5 is not sent.
            numberSlider.pause(totalsecs);
            Bundle bundle = new Bundle();
            onButtonPressed(5,bundle);
        }

    }

    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed(int action,Bundle bundle) {
        // Action codes sent from this class: 5 when the game pauses, 6 with time and score when it
        // is solved.
        if (mListener != null) {
            mListener.onFragmentInteraction(action,bundle);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement the listener; a failed cast is rethrown with the activity's
            // text in the message.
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
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * The bundle carries "time" and "score" for action 6 and is empty for action 5.
         */
        void onFragmentInteraction(int action, Bundle score);
    }

}
