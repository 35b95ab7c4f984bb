/*
 * Runs a Brain Shifter round: it makes numbers shown on a left or right side in one of two
 * colours, checks the player's boolean answer against a side-specific parity-and-colour rule, and
 * keeps question, correct and wrong counts for a score. The number range comes from the stored
 * level's value, read as a digit count. A round can be paused into one '#'-separated string in the
 * Database: pause writes it, isPaused tests for it, getPausedGame parses it and keeps the question
 * for getPausedQuestion, and resume clears it.
 */
package hashin.hashapps.braingames.games.brain_shifter;

import android.content.Context;

import hashin.hashapps.braingames.common.Functions;
import hashin.hashapps.braingames.common.Globals;
import hashin.hashapps.braingames.core.Game;
import hashin.hashapps.braingames.core.Level;
import hashin.hashapps.braingames.model.Database;

public class BrainShifter extends Game {

    private int noQuestions;
    private int correctAnswers;
    private int wrongAnswers;

    private int noDigits;

    private int minNumber;
    private int maxNumber;

    private static int POINTS_PER_QUESTION = 10;

    int[][] levels;
    private Level currentLevel;

    public BrainShifter(Context context) {
        super(context, Globals.GAME_BRAIN_SHIFTER);

        int level = getLevel();
        this.currentLevel = getLevelDetails(level);
        this.noQuestions = 0;
        this.correctAnswers = 0;
        this.wrongAnswers = 0;
        // The level value sets the range to all numbers with that many digits: minNumber =
        // 10^(noDigits-1) and maxNumber = 10*minNumber - 1, so 3 gives 100..999, and a value of 1
        // or less leaves 1..9.
        this.noDigits = currentLevel.getLevelValue();
        this.minNumber = 1;
        for(int i=1;i<this.noDigits;i++){
            minNumber*=10;
        }
        this.maxNumber = minNumber *10 -1;
    }

    public BrainShifterQuestion getQuestion(){
        int side = Functions.generateRandomNumber(0,1);
        int number;
        int color;
        int[] left_probable = {0,0,0,0,1,0}; // 1 in 6 chance of color 1
        int[] right_probable = {1,1,1,1,0,1}; // 5 in 6 chance of color 1
        // Any side other than SIDE_LEFT takes the right branch.
        if(side == BrainShifterQuestion.SIDE_LEFT) {
            // Multiplies a random value up to minNumber by one up to maxNumber and reduces the
            // product modulo maxNumber+1, so the result is 0..maxNumber and may have fewer digits
            // than noDigits; with 10..99, 3*50+1 = 151 gives 51. Only the left branch adds 1
            // before the modulo.
            number = ((Functions.generateRandomNumber(1,minNumber)*Functions.generateRandomNumber(1,maxNumber))+1)%(maxNumber+1);
            color = left_probable[Functions.generateRandomNumber(0,left_probable.length-1)];
        } else {
            number = (Functions.generateRandomNumber(1,minNumber)*Functions.generateRandomNumber(1,maxNumber))% (maxNumber+1);
            color = right_probable[Functions.generateRandomNumber(0,right_probable.length-1)];
        }
        return new BrainShifterQuestion(number,side,color);
    }

    /**
     * The expected answer is true only for an odd red number on the left or an even green number
     * on the right. Every check counts as a question, and as either correct or wrong.
     */
    public boolean checkQuestion(BrainShifterQuestion question, boolean response) {
        boolean correct = true;
        int number = question.getNumber();
        int side = question.getSide();
        int color = question.getColor();

        noQuestions++;
        boolean result = false;
        if(side==BrainShifterQuestion.SIDE_LEFT) {
            if (number%2 == 1 && color==BrainShifterQuestion.COLOR_RED) result = true;
        } else {
            if (number%2 == 0 && color==BrainShifterQuestion.COLOR_GREEN) result = true;
        }
        // The response counts as right when it equals the expected result, so answering false to
        // any case that is not an odd red left or even green right number also scores as correct.
        if(result == response){
            this.correctAnswers++;
        } else {
            this.wrongAnswers++;
            correct = false;
        }
        return correct;
    }

    public int getNoQuestions(){
        return noQuestions;
    }

    public int getCorrectAnswers() {
        return correctAnswers;
    }
    public int getWrongAnswers() {
        return wrongAnswers;
    }

    public int getScore(){
        // Each wrong answer cancels a right one, so the score can go negative: 3 correct and 5
        // wrong give (3-5)*10 = -20.
        int score = (correctAnswers-wrongAnswers)*POINTS_PER_QUESTION;
        return score;
    }

    /**
     * Set only by getPausedGame; getPausedQuestion returns null until that has run on this
     * instance.
     */
    private BrainShifterQuestion question;
    public boolean isPaused(){

        // An empty stored string means there is no saved round; resume writes that empty value to
        // clear it.
        return !new Database(context).getDetails("PAUSE_STRING_BRAIN_SHIFTER").equals("");
    }

    /**
     * Overloads rather than overrides Game.pause(int), so only a call that passes the question
     * saves anything. The save is timer#question#counters, so neither the question's text nor
     * stringify may contain '#'.
     */
    public void pause(int timer,BrainShifterQuestion question){
        String pauseString = "";
        pauseString = pauseString + String.valueOf(timer)+ "#";
        pauseString += question.toString() + "#";
        pauseString += stringify();
        new Database(context).setDetails("PAUSE_STRING_BRAIN_SHIFTER",pauseString);
    }

    public int getPausedGame(){
        // Call only when isPaused() is true: an empty stored value splits into one empty part, and
        // Integer.parseInt throws on it. This restores the counters and range, but not
        // currentLevel.
        String[] contents = new Database(context).getDetails("PAUSE_STRING_BRAIN_SHIFTER").split("\\#");
        int timer = Integer.parseInt(contents[0]);
        question = new BrainShifterQuestion();
        question.fromString(contents[1]);
        fromString(contents[2]);
        return timer;
    }

    public void resume(){
        new Database(context).setDetails("PAUSE_STRING_BRAIN_SHIFTER","");
    }

    public BrainShifterQuestion getPausedQuestion() {
        return question;
    }

    /**
     * Field order here must match the indexes that fromString reads back; '&' joins the fields, so
     * they all stay inside the third '#' part.
     */
    private String stringify() {
        // noQuestions, correctAnswers, wrongAnswers, noDigits,minNumber,maxNumber
        return String.valueOf(noQuestions) + "&" + String.valueOf(correctAnswers) + "&"
                + String.valueOf(wrongAnswers) + "&" + String.valueOf(noDigits) + "&"
                + String.valueOf(minNumber) + "&" + String.valueOf(maxNumber);
    }

    private void fromString(String value) {
        String[] values = value.split("\\&");
        this.noQuestions = Integer.parseInt(values[0]);
        this.correctAnswers = Integer.parseInt(values[1]);
        this.wrongAnswers = Integer.parseInt(values[2]);
        this.noDigits = Integer.parseInt(values[3]);
        this.minNumber = Integer.parseInt(values[4]);
        this.maxNumber = Integer.parseInt(values[5]);
    }
}
