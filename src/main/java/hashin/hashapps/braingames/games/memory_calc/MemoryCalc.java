/*
 * Runs a Memory Calc round: each question has three random addends from the level's range and four
 * distinct, shuffled answer options, one of them the sum. checkQuestion compares the response with
 * the recomputed sum and tallies right and wrong answers; the score gives 10 points per net
 * correct answer. A round pauses into a '#'-separated Database string of timer, question and
 * counters, which getPausedGame parses back and resume clears.
 */
package hashin.hashapps.braingames.games.memory_calc;

import android.content.Context;

import hashin.hashapps.braingames.common.Functions;
import hashin.hashapps.braingames.common.Globals;
import hashin.hashapps.braingames.core.Game;
import hashin.hashapps.braingames.model.Database;

import java.util.LinkedList;
import java.util.List;

public class MemoryCalc extends Game {

    private int delay = 5000;
    private int timeUp = 5000;

    private int noQuestions;
    private int correctAnswers;
    private int wrongAnswers;

    private int minNumber;
    private int maxNumber;

    private static int POINTS_PER_QUESTION = 10;

    /**
     * Addend range per level, indexed by level-1: level 3 gives 50..99. The stored level must be 1
     * to 5, or the constructor throws ArrayIndexOutOfBoundsException.
     */
    private int[][] levels = { {1, 49},{10, 79}, {50, 99}, {100, 299}, {100, 499} };

    public MemoryCalc(Context context) {
        super(context,Globals.GAME_MEMORY_CALC);

        int level = getLevel();

        this.noQuestions = 0;
        this.correctAnswers = 0;
        this.wrongAnswers = 0;
        this.minNumber = levels[level-1][0];
        this.maxNumber = levels[level-1][1];
    }

    public int getDelay() {
        return delay;
    }

    public int getTimeUp() {
        return timeUp;
    }

    public MemoryCalcQuestion getQuestion(){
        int number_1 = Functions.generateRandomNumber(minNumber,maxNumber);
        int number_2 = Functions.generateRandomNumber(minNumber,maxNumber);
        int number_3 = Functions.generateRandomNumber(minNumber, maxNumber);
        // The sum of three addends spans 3*minNumber..3*maxNumber, which is 3..147 at level 1.
        int sum = number_1 + number_2 + number_3;

        // set option
        int num1, num2, num3, num4;
        num1 = sum;
        num2 = num1;
        num3 = num1;
        num4 = num1;
        // Each decoy loop repeats until the new option differs from every option chosen so far, so
        // all four options are distinct. num2 lies within 10 of the sum and num3 within 20.
        while(num1 == num2){
            num2 = sum + Functions.generateRandomNumber(-10,10);
        }
        while( num3 == num1 || num3 ==num2){
            num3 = sum + Functions.generateRandomNumber(-20,20);
        }
        while( num4 == num3 || num4 == num2 || num4 == num1){
            // This option is drawn from the level's range of sums and does not depend on the sum;
            // the loop only keeps it distinct.
            num4 = Functions.generateRandomNumber(3*minNumber,3*maxNumber);
        }

        // shuffle 4 numbers
        int[] array = { num1, num2, num3, num4 };
        array = shuffleArray(array);
        List<Integer> options = new LinkedList<>();
        for (int anArray : array) {
            options.add(anArray);
        }
        return new MemoryCalcQuestion(number_1,number_2,number_3,options);
    }

    /**
     * Shuffles in place with array.length random pair swaps, skipping any pass whose two indexes
     * match, and returns the same array.
     */
    int[] shuffleArray(int[] array) {
        for (int i = 0; i<array.length; i++) {
            int random_1 = Functions.generateRandomNumber(0,array.length-1);
            int random_2 = Functions.generateRandomNumber(0, array.length - 1);
            if(random_1!=random_2) {
                int temp = array[random_1];
                array[random_1] = array[random_2];
                array[random_2] = temp;
            }
        }
        return array;
    }

    public int getNoQuestions(){
        return noQuestions;
    }

    public int getCorrectAnswers() {
        return correctAnswers;
    }
    public int getWrongAnswer() {
        return wrongAnswers;
    }

    public int getScore(){
        // Net correct answers times 10, so it is negative when wrong answers outnumber right ones.
        int score = (correctAnswers-wrongAnswers)*POINTS_PER_QUESTION;
        return score;
    }

    public boolean checkQuestion(MemoryCalcQuestion question, int response) {
        boolean correct;
        noQuestions++;
        // Judges against the sum of the question's addends, not an option position, so option
        // order does not matter.
        int sum = question.getNumber_1()+question.getNumber_2() + question.getNumber_3();
        if(sum == response){
            this.correctAnswers++;
            correct = true;
        } else {
            this.wrongAnswers++;
            correct = false;
        }
        return correct;
    }

    /**
     * Set only by getPausedGame; getPausedQuestion returns null until that has run on this
     * instance.
     */
    private MemoryCalcQuestion question;
    public boolean isPaused(){

        return !new Database(context).getDetails("PAUSE_STRING_MEMORY_CALC").equals("");
    }

    /**
     * Overloads Game.pause(int) and saves timer#question#counters. MemoryCalcQuestion.toString
     * uses only '$' and '^' as separators, so its text stays inside one '#' part.
     */
    public void pause(int timer,MemoryCalcQuestion question){
        String pauseString = "";
        pauseString = pauseString + String.valueOf(timer)+ "#";
        pauseString += question.toString() + "#";
        pauseString += stringify();
        new Database(context).setDetails("PAUSE_STRING_MEMORY_CALC",pauseString);
    }

    public int getPausedGame(){
        // Call only when isPaused() is true, since an empty stored value fails to parse. minNumber
        // and maxNumber come from the save, so a resumed round keeps its range even if the stored
        // level has changed since.
        String[] contents = new Database(context).getDetails("PAUSE_STRING_MEMORY_CALC").split("\\#");
        int timer = Integer.parseInt(contents[0]);
        question = new MemoryCalcQuestion();
        question.fromString(contents[1]);
        fromString(contents[2]);
        return timer;
    }

    public void resume(){
        new Database(context).setDetails("PAUSE_STRING_MEMORY_CALC","");
    }

    public MemoryCalcQuestion getPausedQuestion() {
        return question;
    }

    /**
     * Field order must match the indexes that fromString reads back.
     */
    private String stringify() {
        // noQuestions, correctAnswers, wrongAnswers, minNumber, maxNumber
        return String.valueOf(noQuestions) + "&" + String.valueOf(correctAnswers) + "&"
                + String.valueOf(wrongAnswers) + "&"
                + String.valueOf(minNumber) + "&" + String.valueOf(maxNumber);
    }

    private void fromString(String value) {
        String[] values = value.split("\\&");
        this.noQuestions = Integer.parseInt(values[0]);
        this.correctAnswers = Integer.parseInt(values[1]);
        this.wrongAnswers = Integer.parseInt(values[2]);
        this.minNumber = Integer.parseInt(values[3]);
        this.maxNumber = Integer.parseInt(values[4]);
    }
}
