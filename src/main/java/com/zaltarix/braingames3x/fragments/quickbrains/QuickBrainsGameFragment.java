/*
 * Runs one timed Quick Brains round. It shows a question from QuickBrains (a number and a proposed
 * sum), scores each Correct or Wrong press through checkQuestion, and counts down from 60 seconds
 * with a Handler runnable. startTimer, the runnable, pauseTimer and stopTimer share the timer
 * fields, and secs also gates setQuestion. When secs reaches 59, the runnable stops the clock,
 * sets isResultFlag and sends action 6 with the round's totals. A pause from the button, a back
 * press or the lifecycle saves secs and the current question in QuickBrains and sends action 5,
 * unless the result was already sent.
 */
package com.zaltarix.braingames3x.fragments.quickbrains;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltarix.braingames3x.QuickBrainsActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.games.quick_brains.QuickBrains;
import hashin.hashapps.braingames.games.quick_brains.QuickBrainsQuestion;

public class QuickBrainsGameFragment extends Fragment {

	private OnFragmentInteractionListener mListener;
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	
	private String mParam1;
	private String mParam2;
	
	private View rootView;
	
	private TextView tv_number_To_find_sum;
	private TextView tv_number_sum;
	private TextView tv_timer;
	private TextView tv_points;
	
	private Button btn_pause;
	private ImageButton btn_correct;
	private ImageButton btn_wrong;
	
	QuickBrains quickBrains;
	QuickBrainsQuestion quickBrainsQuestion;
	
	private CustomFonts customFonts;
	private Typeface poorich;
	private Typeface pristina;
	
	/**
	 * Created with no arguments, so it posts to the looper of the thread that builds the fragment;
	 * the runnable therefore updates tv_timer on that thread.
	 */
	private Handler customHandler = new Handler();
	private long startTime = 0L;
	
	long timeInMilliseconds = 0L;
    /**
     * Elapsed milliseconds carried over from earlier runs; pauseTimer and stopTimer copy
     * updatedTime into it so the next startTimer adds to it.
     */
    long timeSwapBuff = 0L; 
    long updatedTime = 0L;
    
    /**
     * secs is the elapsed second of the round, offset by pausedTime; secs_rev is the number of
     * seconds left, shown in tv_timer.
     */
    int totalsecs = 0;
    int secs = 0;
    int mins = 0;
    /**
     * Seconds already played before a pause, restored from getPausedGame when the round resumes.
     */
    int pausedTime = 0;
    int secs_rev = 60;
    
    private Toast toast;
    
    private static final int TOAST_LENGTH = 1000;
    
    /**
     * Set to 1 once the results are sent; onPause checks it so that a finished round is neither
     * saved as paused nor reported with action 5.
     */
    private int isResultFlag = 0;
    
    private FragmentActivity fragmentActivity;

	public static QuickBrainsGameFragment newInstance(String param1, String param2) {
		QuickBrainsGameFragment fragment = new QuickBrainsGameFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	public QuickBrainsGameFragment() {
		// Required empty public constructor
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
		((QuickBrainsActivity) fragmentActivity)
			    .setOnBackPressedListener(new OnBackPressedListener() {

			        @Override
			        public void doBack() {
			        	if(fragmentActivity != null){
			        		Log.e("doBackQuickBrainGameFragment", "doBackQuickBrainGameFragment");
			        		onPause();
			        	}
			        }
			    });
		rootView = inflater.inflate(R.layout.fragment_quick_brains_game, container, false);
		customFonts = new CustomFonts(getActivity().getApplicationContext());
		poorich = customFonts.getPoorich();
		pristina = customFonts.getPristina();
		
		btn_pause = (Button)rootView.findViewById(R.id.btn_pause);
		btn_correct = (ImageButton)rootView.findViewById(R.id.btn_correct);
		btn_wrong = (ImageButton)rootView.findViewById(R.id.btn_wrong);
		
		tv_number_To_find_sum = (TextView)rootView.findViewById(R.id.tv_number_to_find_sum);
		tv_number_sum = (TextView)rootView.findViewById(R.id.tv_number_sum);
		tv_timer = (TextView)rootView.findViewById(R.id.tv_time);
		tv_points = (TextView)rootView.findViewById(R.id.tv_points);
		
		tv_number_To_find_sum.setTypeface(poorich);
		tv_number_sum.setTypeface(poorich);
		tv_timer.setTypeface(poorich);
		tv_points.setTypeface(poorich);
		
		// One Toast is created here and reused by showMessage, so each answer updates the same
		// toast's text.
		toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
		quickBrains = new QuickBrains(getActivity());
		
		//Check Quick Brains activity is started from paused state 
		if(quickBrains.isPaused() && getArguments().getInt("ispaused", 0) == 1){
			// Resume path, taken only when QuickBrains reports a saved pause and the arguments
			// carry ispaused = 1. The stored seconds become pausedTime before startTimer, so the
			// countdown continues from where it stopped.
			Log.e("resume", String.valueOf(quickBrains.isPaused()));
			pausedTime = quickBrains.getPausedGame();
			startTimer();
			tv_points.setText(" "+String.valueOf(quickBrains.getScore()));
			quickBrains.resume();
			if(secs < 59){
				setQuestion();
			}
		}
		else{
			Log.e("resume", String.valueOf(quickBrains.isPaused()));
			startTimer();
			if(secs < 59){
				setQuestion();
			}
		}
				
		btn_pause.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onPause();
			}
		});
		
		btn_correct.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				checkAnswer(true);
			}
		});
		
		btn_wrong.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				checkAnswer(false);
			}
		});
		
		return rootView;
	}
	
	/**
	 * Loads a question only while secs is below 59, so presses in the final second do not fetch
	 * another one.
	 */
	private void setQuestion(){
		if(secs < 59){
			quickBrainsQuestion = quickBrains.getQuestion();
			Log.e("quickBrainsQuestion", quickBrainsQuestion.toString());
			tv_number_To_find_sum.setText(String.valueOf(quickBrainsQuestion.getNumber()));
			tv_number_sum.setText(String.valueOf(quickBrainsQuestion.getSum()));
		}
	}
	
	/**
	 * checkQuestion receives the displayed question and the player's claim (true for Correct).
	 * Both outcomes refresh tv_points from QuickBrains and load the next question; only the toast
	 * text differs.
	 */
	private void checkAnswer(Boolean answer){
		if(quickBrains.checkQuestion(quickBrainsQuestion, answer)){
			showMessage("Correct");
			tv_points.setText(String.valueOf(quickBrains.getScore()));
			setQuestion();
		}
		else{
			showMessage("Wrong");
			tv_points.setText(String.valueOf(quickBrains.getScore()));
			setQuestion();
		}
	}
	
	private void showMessage(String message){
		toast.setText(message);
		toast.show();
	}
	
	/**
	 * Resets the reference point only; time from earlier runs stays in timeSwapBuff, so elapsed
	 * time accumulates across a pause and restart.
	 */
	private void startTimer(){
		startTime = SystemClock.uptimeMillis();
		customHandler.postDelayed(updateTimerThread, 0);
	}
	
	private void pauseTimer(){
		timeSwapBuff = updatedTime;
		customHandler.removeCallbacks(updateTimerThread);
	}
	
	/**
	 * Same as pauseTimer, and also forces the display to 00 for the end of the round.
	 */
	private void stopTimer(){
		timeSwapBuff = updatedTime;
		customHandler.removeCallbacks(updateTimerThread);
		tv_timer.setText("  00 secs");
	}
	
	/**
	 * Re-reads uptime on each pass. For example, with pausedTime 20 and 15000 ms elapsed,
	 * totalsecs is 15, secs is 35 and secs_rev is 25, shown as "  25 secs".
	 */
	private Runnable updateTimerThread = new Runnable() {
        
        public void run() {
            
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
            
            updatedTime = timeSwapBuff + timeInMilliseconds;
             
            totalsecs = (int) (updatedTime / 1000);
            mins = totalsecs / 60;
            // pausedTime is added after the modulo, so a round resumed at 20 seconds ends 39
            // seconds after it restarts.
            secs = totalsecs % 60 + pausedTime;
            int milliseconds = (int) (updatedTime % 1000);
            
            secs_rev = 60 - secs;
            
            tv_timer.setText("  "+String.format("%02d", secs_rev)+" secs");
            // Reposts with no delay, so the runnable runs again as soon as the queue allows. The
            // repost happens before the end check, so the removeCallbacks in stopTimer cancels
            // this pending run.
            customHandler.postDelayed(this, 0);
            
            // At secs 59 the display read 01; stopTimer then shows 00, and the results go to the
            // host with action 6 and time fixed at 60.
            if(secs == 59){
            	stopTimer();
            	isResultFlag = 1;
            	Bundle bundle = new Bundle();
        		bundle.putInt("noquestions", quickBrains.getNoQuestions());
        		bundle.putInt("correct", quickBrains.getCorrectAnswers());
        		bundle.putInt("wrong", quickBrains.getWrongAnswer());
        		bundle.putInt("time", 60);
        		bundle.putInt("score", quickBrains.getScore());
        		onButtonPressed(6, bundle);
            }
        }
    };
    
    /**
     * Called by the pause button and the back handler as well as by the lifecycle. It always stops
     * the clock, but saves the game and sends action 5 only while no result has been sent.
     */
    public void onPause() {
    	super.onPause();
    	pauseTimer();
    	if(isResultFlag != 1){
    		quickBrains.pause(secs, quickBrainsQuestion);
			Bundle bundle = new Bundle();
			onButtonPressed(5, bundle);
    	}
    }

	public void onButtonPressed(int action, Bundle bundle) {
		if (mListener != null) {
			mListener.onFragmentInteraction(action, bundle);
		}
	}

	@Override
	public void onAttach(Activity activity) {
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
		mListener = null;
	}
	
	public interface OnFragmentInteractionListener {
		public void onFragmentInteraction(int action, Bundle bundle);
	}

}
