/*
 * Runs a timed round of the memory-calculation game. Three numbers are shown, and after
 * memoryCalc.getDelay() they give way to four answer options; each tap is scored and the next
 * question starts. A runnable that reposts itself on customHandler counts down 60 seconds from
 * uptime, the milliseconds banked in timeSwapBuff and the seconds carried over from a paused game.
 * Correct answers lower the elapsed time by memoryCalc.getTimeUp(). At 59 elapsed seconds the
 * round ends and its results go to the host as action 6. Pausing banks the time, saves the game
 * through memoryCalc.pause and reports action 5, unless the round has ended.
 */
package com.zaltarix.braingames3x.fragments.memorycalc;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltarix.braingames3x.MemoryCalcActivity;
import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.listeners.OnBackPressedListener;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.games.memory_calc.MemoryCalc;
import hashin.hashapps.braingames.games.memory_calc.MemoryCalcQuestion;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link MemoryCalcGameFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link MemoryCalcGameFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class MemoryCalcGameFragment extends Fragment
{
    /**
     * Bundle keys under which newInstance stores its two string arguments; onCreate reads them
     * back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final int TOAST_LENGTH=1000;
    private String mParam1;
    private String mParam2;
    /**
     * Host callback, set in onAttach and cleared in onDetach; onButtonPressed drops events while
     * it is null.
     */
    private OnFragmentInteractionListener mListener;

    private View rootView;
    private FragmentActivity fragmentActivity;
    private CustomFonts customFonts;
    private Typeface pristina, poorich;
    private Button btn_pause;
    private TextView tv_number_qstn_1, tv_number_qstn_2, tv_number_qstn_3,
            tv_number_ansr_1, tv_number_ansr_2, tv_number_ansr_3, tv_number_ansr_4,
            tv_timer, tv_points;
    private RelativeLayout rl_qstn, rl_ansr;
    /**
     * Game model created in onCreateView; it supplies the questions, the delay, the score and the
     * time bonus, and receives pause and resume.
     */
    MemoryCalc memoryCalc;
    /**
     * Question on screen; answer taps and onPause both read it, and the options only become
     * visible after setQuestion has filled it.
     */
    MemoryCalcQuestion memoryCalcQuestion;
    private Handler handler;
    /**
     * Runs updateTimerThread; pauseTimer and stopTimer remove its pending runs.
     */
    private Handler customHandler = new Handler();
    private long startTime = 0L;
    long timeInMilliseconds = 0L;
    /**
     * Milliseconds banked before the latest startTimer. It is set from updatedTime on pause or
     * stop and lowered by updateTimer after correct answers.
     */
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    int totalsecs=0;
    /**
     * Elapsed seconds within the minute plus pausedTime; reaching 59 ends the round, and every
     * secs<59 check stops new screens after that.
     */
    int secs=0;
    int mins=0;
    /**
     * Seconds restored from a paused game by getPausedGame and added to secs, so the countdown
     * continues where it stopped.
     */
    int pausedTime=0;
    int secs_rev = 60;
    /**
     * Set to 1 once the round has ended, so onPause no longer saves the game or reports action 5.
     */
    private int isResultFlag = 0;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MemoryCalcGameFragment.
     */
    public static MemoryCalcGameFragment newInstance(String param1, String param2)
    {
        MemoryCalcGameFragment fragment = new MemoryCalcGameFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MemoryCalcGameFragment()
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
        // Back press on the host runs onPause, which pauses and saves just as the pause button
        // does; the host must be a MemoryCalcActivity or this cast throws.
        fragmentActivity = getActivity();
        ((MemoryCalcActivity)fragmentActivity).setOnBackPressedListener(new OnBackPressedListener()
        {
            @Override
            public void doBack()
            {
                if (fragmentActivity != null)
                {
                    onPause();
                }
            }
        });
        rootView = inflater.inflate(R.layout.fragment_memory_calc_game, container, false);
        customFonts = new CustomFonts(getActivity().getApplicationContext());
        poorich = customFonts.getPoorich();
        pristina = customFonts.getPristina();
        btn_pause = (Button) rootView.findViewById(R.id.btn_pause);
        tv_points = (TextView) rootView.findViewById(R.id.tv_points);
        tv_timer = (TextView) rootView.findViewById(R.id.tv_time);
        rl_qstn = (RelativeLayout) rootView.findViewById(R.id.rl_qstn);
        rl_ansr = (RelativeLayout) rootView.findViewById(R.id.rl_ansr);
        tv_number_qstn_1 = (TextView) rootView.findViewById(R.id.tv_number1);
        tv_number_qstn_2 = (TextView) rootView.findViewById(R.id.tv_number2);
        tv_number_qstn_3 = (TextView) rootView.findViewById(R.id.tv_number3);
        tv_number_ansr_1 = (TextView) rootView.findViewById(R.id.tv_number_ansr_1);
        tv_number_ansr_2 = (TextView) rootView.findViewById(R.id.tv_number_ansr_2);
        tv_number_ansr_3 = (TextView) rootView.findViewById(R.id.tv_number_ansr_3);
        tv_number_ansr_4 = (TextView) rootView.findViewById(R.id.tv_number_ansr_4);
        tv_points.setTypeface(poorich);
        tv_timer.setTypeface(poorich);
        tv_number_qstn_1.setTypeface(poorich);
        tv_number_qstn_2.setTypeface(poorich);
        tv_number_qstn_3.setTypeface(poorich);
        tv_number_ansr_1.setTypeface(poorich);
        tv_number_ansr_2.setTypeface(poorich);
        tv_number_ansr_3.setTypeface(poorich);
        tv_number_ansr_4.setTypeface(poorich);

        // Resumes only when the model holds a paused game and the arguments carry ispaused=1;
        // otherwise a fresh round starts with pausedTime still 0.
        memoryCalc = new MemoryCalc(getActivity());
        if(memoryCalc.isPaused() && (getArguments().getInt("ispaused",0)==1))
        {
            Log.e("resume",String.valueOf(memoryCalc.isPaused()));
            // Example: a saved value of 20 makes the first tick compute secs 20 and show 40
            // seconds left.
            pausedTime = memoryCalc.getPausedGame();
            startTimer();
            tv_points.setText(" "+String.valueOf(memoryCalc.getScore()));
            memoryCalc.resume();
            // Shows only the numbers, fills them, and schedules the switch to the options after
            // memoryCalc.getDelay().
            if(secs<59)
            {
                hideAnswerLayout();
                setQuestion();
                showQuestionLayout();
                showAnswer();
            }
        }
        else
        {
            Log.e("resume",String.valueOf(memoryCalc.isPaused()));
            startTimer();
            if(secs<59)
            {
                hideAnswerLayout();
                setQuestion();
                showQuestionLayout();
                showAnswer();
            }
        }
        btn_pause.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onPause();
            }
        });
        tv_number_ansr_1.setOnClickListener(new AnswerOnclickListener());
        tv_number_ansr_2.setOnClickListener(new AnswerOnclickListener());
        tv_number_ansr_3.setOnClickListener(new AnswerOnclickListener());
        tv_number_ansr_4.setOnClickListener(new AnswerOnclickListener());
        return rootView;
    }

    /**
     * Fetches the next question from memoryCalc and shows its three numbers; after 59 seconds it
     * does nothing and the previous question stays.
     */
    private void setQuestion()
    {
        if(secs<59)
        {
            memoryCalcQuestion = memoryCalc.getQuestion();
            Log.e("memoryCalcQuestion", memoryCalcQuestion.toString());
            tv_number_qstn_1.setText(String.valueOf(memoryCalcQuestion.getNumber_1()));
            tv_number_qstn_2.setText(String.valueOf(memoryCalcQuestion.getNumber_2()));
            tv_number_qstn_3.setText(String.valueOf(memoryCalcQuestion.getNumber_3()));
        }
    }

    /**
     * Fills the four option views in index order, so the question must offer at least four
     * options; view i matches the index the answer listener sends for it.
     */
    private void setAnswer()
    {
        if(secs<59)
        {
            Log.e("memoryCalcAnswer", memoryCalcQuestion.toString());
            tv_number_ansr_1.setText(String.valueOf(memoryCalcQuestion.getOptions().get(0)));
            tv_number_ansr_2.setText(String.valueOf(memoryCalcQuestion.getOptions().get(1)));
            tv_number_ansr_3.setText(String.valueOf(memoryCalcQuestion.getOptions().get(2)));
            tv_number_ansr_4.setText(String.valueOf(memoryCalcQuestion.getOptions().get(3)));
        }
    }

    /**
     * The secs<59 check runs when the delay expires, so a round that ends during the delay never
     * shows its options.
     */
    private void showAnswer()
    {

        handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if(secs<59)
                {
                    hideQuestionLayout();
                    setAnswer();
                    showAnswerLayout();
                }
            }
        }, memoryCalc.getDelay());

    }

    private void showQuestionLayout()
    {
        rl_qstn.setVisibility(View.VISIBLE);
    }

    private void hideQuestionLayout()
    {
        rl_qstn.setVisibility(View.GONE);
    }

    private void showAnswerLayout()
    {
        rl_ansr.setVisibility(View.VISIBLE);
    }

    private void hideAnswerLayout()
    {
        rl_ansr.setVisibility(View.GONE);
    }

    /**
     * Each option view maps to the option at the same index.
     */
    private class AnswerOnclickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // The view id picks the option index; any other id is ignored.
            switch (view.getId())
            {
                case R.id.tv_number_ansr_1:
                    Log.e("ansr", memoryCalcQuestion.getOptions().get(0).toString());
                    checkAnswer(memoryCalcQuestion.getOptions().get(0));
                    break;
                case R.id.tv_number_ansr_2:
                    Log.e("ansr", memoryCalcQuestion.getOptions().get(1).toString());
                    checkAnswer(memoryCalcQuestion.getOptions().get(1));
                    break;
                case R.id.tv_number_ansr_3:
                    Log.e("ansr", memoryCalcQuestion.getOptions().get(2).toString());
                    checkAnswer(memoryCalcQuestion.getOptions().get(2));
                    break;
                case R.id.tv_number_ansr_4:
                    Log.e("ansr", memoryCalcQuestion.getOptions().get(3).toString());
                    checkAnswer(memoryCalcQuestion.getOptions().get(3));
                    break;
            }
        }
    }

    /**
     * Scores the chosen option through memoryCalc.checkQuestion and moves to a new question either
     * way; only a correct answer also gives back time.
     */
    private void checkAnswer(int answer)
    {
        if(memoryCalc.checkQuestion(memoryCalcQuestion,answer))
        {
            showMessage("Correct");
            tv_points.setText(String.valueOf(memoryCalc.getScore()));
            // Example: a time-up value of 2000 lowers timeSwapBuff by 2000, so the next tick shows
            // 2 more seconds left.
            updateTimer(memoryCalc.getTimeUp());
            setQuestion();
            hideAnswerLayout();
            showQuestionLayout();
            showAnswer();
        }
        else
        {
            showMessage("Wrong");
            tv_points.setText(String.valueOf(memoryCalc.getScore()));
            setQuestion();
            hideAnswerLayout();
            showQuestionLayout();
            showAnswer();
        }
    }

    private void showMessage(String message)
    {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Records the start uptime and posts the first tick at once; elapsed time from before this
     * call survives only in timeSwapBuff.
     */
    private void startTimer()
    {
        startTime = SystemClock.uptimeMillis();
        customHandler.postDelayed(updateTimerThread, 0);
    }

    private Runnable updateTimerThread = new Runnable()
    {
        public void run()
        {
            // Example: 12500 ms since start, with timeSwapBuff 0 and pausedTime 0, gives totalsecs
            // 12, secs 12 and secs_rev 48, shown as "  48 secs".
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
            updatedTime = timeSwapBuff + timeInMilliseconds;
            totalsecs = (int) (updatedTime / 1000);
            mins = totalsecs / 60;
            secs = (totalsecs % 60)+pausedTime;
            int milliseconds = (int) (updatedTime % 1000);
            secs_rev=60-secs;
            tv_timer.setText("  " + String.format("%02d", secs_rev)+" secs");
            // Reposts with no delay before the end check; when time is up, stopTimer removes this
            // pending run and the loop stops.
            customHandler.postDelayed(this, 0);
            if(secs==59)
            {
                // The flag keeps onPause from saving a finished round; the results go to the host
                // as action 6, with the time fixed at 60.
                isResultFlag=1;
                stopTimer();
                Bundle bundle = new Bundle();
                bundle.putInt("noquestions", memoryCalc.getNoQuestions());
                bundle.putInt("correct", memoryCalc.getCorrectAnswers());
                bundle.putInt("wrong", memoryCalc.getWrongAnswer());
                bundle.putInt("time", 60);
                bundle.putInt("score", memoryCalc.getScore());
                onButtonPressed(6, bundle);
            }
        }
    };

    /**
     * Changes only the bank; the running tick adds timeSwapBuff to the span since startTime, so
     * the change shows on the next tick.
     */
    private void updateTimer(long offset)
    {
        Log.e("timeup",String.valueOf(offset));
        timeSwapBuff -=offset;
    }

    /**
     * Banks the elapsed milliseconds from the last tick and stops ticking; a later startTimer
     * continues from that bank.
     */
    private void pauseTimer()
    {
        timeSwapBuff = updatedTime;
        customHandler.removeCallbacks(updateTimerThread);
    }

    /**
     * Banks and stops like pauseTimer, and also shows zero seconds left.
     */
    private void stopTimer()
    {
        timeSwapBuff = updatedTime;
        customHandler.removeCallbacks(updateTimerThread);
        tv_timer.setText("  00 secs");
    }

    /**
     * Runs on lifecycle pause and is also called directly by the pause button and the back
     * handler. Unless the round has ended, it passes the current secs and question to
     * memoryCalc.pause and reports action 5 with an empty bundle.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        pauseTimer();
        if(isResultFlag!=1)
        {
            memoryCalc.pause(secs,memoryCalcQuestion);
            Bundle bundle = new Bundle();
            onButtonPressed(5, bundle);
        }
    }

    /**
     * Forwards an action code and a bundle to the host: 5 on pause, and 6 with the results when
     * time runs out.
     */
    public void onButtonPressed(int action,Bundle bundle)
    {
        if (mListener != null)
        {
            mListener.onFragmentInteraction(action,bundle);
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
        public void onFragmentInteraction(int action, Bundle bundle);
    }
}
