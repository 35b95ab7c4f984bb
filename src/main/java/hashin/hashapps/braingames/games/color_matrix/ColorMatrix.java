/*
 * Runs a Color Matrix round: it fills a grid with random colour names, asks for cells by 1-based
 * number, and counts right and wrong colour answers. getQuestions returns 0 once the current
 * question count is used up. getNextMatrix then raises the level and rewrites grid size, question
 * count and palette before building a new grid. checkAnswer depends on the colour remembered by
 * the last getQuestions call. Pausing stores only the level and the tallies in the Database, not
 * the grid.
 */
package hashin.hashapps.braingames.games.color_matrix;

import android.content.Context;

import hashin.hashapps.braingames.common.Functions;
import hashin.hashapps.braingames.common.Globals;
import hashin.hashapps.braingames.core.Game;
import hashin.hashapps.braingames.model.Database;

public class ColorMatrix extends Game {

    private int question_delay = 5000;
    private int answer_delay = 3000;
    private int no_questions = 5;
    private int correct_answers = 0;
    private int wrong_answers = 0;
    private int counter = 0;
    private int level = 1;
    private int rows = 3;
    private int columns = 3;
    private String[] colors = {"red","green","blue"};

    private String[][] matrix;
    private String current_answer;


    public ColorMatrix(Context context) {
        super(context, Globals.GAME_COLOR_MATRIX);
        question_delay = 5000;
        answer_delay = 3000;
        no_questions = 5;
        correct_answers = 0;
        counter = 0;
        // The stored level is read, but the first grid still uses the field defaults: 3x3, three
        // colours and five questions.
        level = getLevel();
        setMatrix();
    }

    /**
     * Builds a fresh rows x columns grid, so rows, columns and colors must be set before this
     * call; each cell draws a colour index over the whole palette.
     */
    public void setMatrix(){
        matrix = new String[rows][columns];
        for(int i=0;i<rows;i++){
            for(int j=0;j<columns;j++){
                int random = Functions.generateRandomNumber(0,colors.length-1);
                matrix[i][j] = colors[random];
            }
        }
    }

    public String[][] getMatrix(){
        return matrix;
    }

    /**
     * Returns a 1-based cell number and remembers its colour. Cell n maps to row (n-1)/columns and
     * column (n-1)%columns, so cell 7 on a 3x4 grid is row 1, column 2. Once counter reaches
     * no_questions it returns 0 and leaves current_answer unchanged, though counter still grows.
     */
    public int getQuestions(){
        int qn_no = 0;
        if(counter<no_questions) {
            qn_no = Functions.generateRandomNumber(1,rows*columns);
            current_answer = matrix[(qn_no-1)/columns][(qn_no-1)%columns];
        }
        counter++;
        return qn_no;

    }

    public boolean checkAnswer(String response){
        boolean correct;
        // Compares with the colour of the last cell handed out, case-sensitively; current_answer
        // stays null until a getQuestions call has returned a cell.
        if(this.current_answer.equals(response)) {
            this.correct_answers++;
            correct = true;
        } else {
            this.wrong_answers++;
            correct = false;
        }
        return correct;
    }

    public int getQuestionDelay() {
        return question_delay;
    }

    public int getAnswerDelay() {
        return answer_delay;
    }

    /**
     * Advances one level, resets the question counter, and takes the sizes from a fixed table for
     * levels up to 5 before rebuilding the grid.
     */
    public String[][] getNextMatrix() {
        level++;
        counter = 0;
        if(level==1) {
            // 3 x3, 5, red, blue,green
            setRows(3);
            setColumns(3);
            setNoQuestions(5);
            setColors(new String[]{"red","blue","green"});
        } else if(level==2) {
            // 3x4, 5, red, blue,green
            setRows(3);
            setColumns(4);
            setNoQuestions(5);
            setColors(new String[]{"red","blue","green"});
        } else if(level==3) {
            // 4x4, 6, red,blue,green,yellow
            setRows(4);
            setColumns(4);
            setNoQuestions(6);
            setColors(new String[]{"red","blue","green","yellow"});
        } else if(level==4) {
            // 4x5, 6, red,blue,green,yellow
            setRows(4);
            setColumns(5);
            setNoQuestions(6);
            setColors(new String[]{"red","blue","green","yellow"});
        } else if(level==5) {
            // 5x5, 7, red, blue, green, yellow, orange
            setRows(5);
            setColumns(5);
            setNoQuestions(7);
            setColors(new String[]{"red","blue","green","yellow","orange"});
        } else if(level>5) {
            // size and question count grow with the level
            setRows(level/2+3-(level+1)%2);
            setColumns(level/2+3);
            setNoQuestions(level/2+5);
            setColors(new String[]{"red","blue","green","yellow","orange"});
        }
        setMatrix();
        return matrix;
    }

    public boolean isPaused(){
        return !new Database(context).getDetails("PAUSE_STRING_COLOR_MATRIX").equals("");
    }

    /**
     * Overloads rather than overrides Game.pause(int). It saves level#correct#wrong only; the
     * grid, counter and current question are not kept.
     */
    public void pause(){
        String pauseString = "";
        pauseString = pauseString + String.valueOf(level)+ "#";
        pauseString += String.valueOf(correct_answers) + "#";
        pauseString += String.valueOf(wrong_answers);
        new Database(context).setDetails("PAUSE_STRING_COLOR_MATRIX",pauseString);
    }

    public int getPausedGame(){
        // Call only when isPaused() is true, since an empty stored value fails to parse. Returns 0
        // because no timer is saved, and the grid is left as it was.
        String[] contents = new Database(context).getDetails("PAUSE_STRING_COLOR_MATRIX").split("\\#");
        level = Integer.parseInt(contents[0]);
        correct_answers = Integer.parseInt(contents[1]);
        wrong_answers = Integer.parseInt(contents[2]);
        return 0;
    }

    public void resume(){
        new Database(context).setDetails("PAUSE_STRING_COLOR_MATRIX","");
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public String[] getColors() {
        return colors;
    }

    public void setColors(String[] colors) {
        this.colors = colors;
    }

    public int getNoQuestions() {
        return no_questions;
    }

    public void setNoQuestions(int no_questions) {
        this.no_questions = no_questions;
    }
}
