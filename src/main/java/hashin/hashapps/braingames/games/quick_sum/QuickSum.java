/*
 * Runs one round of a sum puzzle on a grid of random digits. The constructor sizes the grid from
 * the current level and fills it, getQuestion picks a random set of still-filled cells and makes
 * their sum the target, and addToAnswerCombination toggles the player's picked cells and clears
 * them once their sum equals the target. Cleared cells become 0, and targets are drawn from a
 * cached list of non-zero cells that is rebuilt after each solve. The round is finished once
 * getQuestion finds no non-zero cell left. pause and getPausedGame save and restore this state as
 * one '#'-separated string in the details table, and resume empties that string.
 */
package hashin.hashapps.braingames.games.quick_sum;

import android.content.Context;

import hashin.hashapps.braingames.common.Functions;
import hashin.hashapps.braingames.common.Globals;
import hashin.hashapps.braingames.core.Game;
import hashin.hashapps.braingames.core.Level;
import hashin.hashapps.braingames.model.Database;

import java.util.ArrayList;
import java.util.List;

public class QuickSum extends Game{
	
	private int rows = 10;
	private int columns = 6;
	/**
	 * Cells the player has picked, each a two-item list of row index then column index, kept in
	 * picking order.
	 */
	private List<List<Integer>> answerCombinations = new ArrayList<List<Integer>>();
	/**
	 * Upper bound on how many cells one target sum is built from; the constructor replaces it with
	 * the level's value.
	 */
	private int maxCombinations = 5;
	/**
	 * Non-zero cells as {value, row, column}; only the first nonZeroArrayLength entries are live.
	 */
	private int[][] nonZeroArray;
	private int duration = 100;
	/**
	 * Current target sum; stays 0 until getQuestion is first called.
	 */
	private int question = 0;
	private int nonZeroArrayLength = 0;
	private boolean finished = false;
	private int[][] numMatrix;
	
	public QuickSum(Context context) {
		super(context, Globals.GAME_QUICK_SUM);
		
		// Grid size per level as {rows, columns}; entry k-1 belongs to level k, so getLevel must
		// return 1 to 5 here. Level 3, for example, gives a 10 by 6 grid.
		int levels[][] = {{5, 5}, {8, 5}, {10, 6}, {10, 7}, {12, 7}};
		int currentLevel = getLevel();
		Level levelDetails = getLevelDetails(currentLevel);
		this.rows = levels[currentLevel - 1][0];
		this.columns = levels[currentLevel - 1][1];
		this.maxCombinations = levelDetails.getLevelValue();
		
		this.numMatrix = new int[this.rows][this.columns];
		
		//Populating the game with random numbers
		for(int i = 0; i < this.rows; i++){
			for(int j = 0; j < this.columns; j++){
				this.numMatrix[i][j] = Functions.generateRandomNumber(1, 9);
			}
		}
		
		// Only builds the cell list that getQuestion draws from; the constructor sets no target
		// itself.
		setNonZeroArray();
	}

	public int getQuestion() {
		int result = 0;
		if(nonZeroArrayLength == 0){
			finished = true;
		}else{
			int maxItems = 0;
			// The cell count is capped by both the level limit and the filled cells left: with a
			// limit of 5 and only 3 filled cells, at most 3 are used.
			if(nonZeroArrayLength > maxCombinations){
				maxItems = maxCombinations;
			}else{
				maxItems = nonZeroArrayLength;
			}
			
			int noItems = Functions.generateRandomNumber(1, maxItems);
			int question = 0;
			int index;
			// Each drawn cell is removed from the live list, so no cell counts twice in one
			// target; the list is rebuilt from the grid after the next solve.
			for(int item = 0; item < noItems; item++){
				index = Functions.generateRandomNumber(0, this.nonZeroArrayLength - 1);
				question += nonZeroArray[index][0];
				removeFromNonZeroArray(index);
			}
			
			this.question = question;
			result = this.question;
		}
		
		return result;
	}

	/**
	 * Toggles the cell at row indexi, column indexj and reports whether the selection now sums to
	 * the target. Any selection with the right sum counts, not only the cells the target came
	 * from: with target 12, picking a 5 and a 7 solves it.
	 */
	public boolean addToAnswerCombination(int indexi, int indexj) {
		
		boolean flag = true;
		int i;
		for(i = 0; i < answerCombinations.size(); i++){
			if(answerCombinations.get(i).get(0) == indexi
				&& answerCombinations.get(i).get(1) == indexj){
				
				flag = false;
				answerCombinations.remove(i);
			}
		}
		
		// flag stays true only when the cell was not already selected, so a second tap on a cell
		// deselects it.
		if(flag){
			List<Integer> index = new ArrayList<Integer>();
			index.add(indexi);
			index.add(indexj);
			answerCombinations.add(index);
		}
		
		int answer = 0;
		for(i = 0; i < answerCombinations.size(); i++){
			answer += numMatrix[answerCombinations.get(i).get(0)][answerCombinations.get(i).get(1)];
		}
		
		boolean solved = false;
		// The picked cells are set to 0 before the list is rebuilt, so they drop out of later
		// targets; getQuestion then sets the next target or marks the round finished.
		if(this.question == answer){
			for(i = 0; i < answerCombinations.size(); i++){
				numMatrix[answerCombinations.get(i).get(0)][answerCombinations.get(i).get(1)] = 0;
			}
			
			answerCombinations.clear();
			setNonZeroArray();
			getQuestion();
			solved = true;
		}
		
		return solved;
	}
	
	public boolean isPaused() {
		Database db = new Database(context);
		// A non-empty saved string means a paused game is waiting; resume stores the empty string.
		boolean paused = !db.getDetails("PAUSE_STRING_QUICK_SUM").equals("");

		return paused;
	}
	
	public void pause(int timer){
		// Fields are joined in a fixed order that getPausedGame reads back by position, so both
		// must change together.
		String pauseString = String.valueOf(timer) + "#" + 				//timer
						String.valueOf(this.rows) + "#" +					//rows
						String.valueOf(this.columns) + "#" + 				//columns
						String.valueOf(this.maxCombinations) + "#" + 		//maxCombinations
						String.valueOf(this.duration) + "#" + 				//duration
						String.valueOf(this.question) + "#" + 				//question
						String.valueOf(this.finished) + "#" + 				//finished
						Array2String(this.numMatrix) + "#" + 				//numMatrix
						Array2String(this.nonZeroArray) + "#" +              //nonZeroArray
						list2String(this.answerCombinations);
		
		Database db = new Database(context);
		db.setDetails("PAUSE_STRING_QUICK_SUM", pauseString);
	}
	
	public int getPausedGame(){
		Database db = new Database(context);
		String pauseString = db.getDetails("PAUSE_STRING_QUICK_SUM");
		// The limit -1 keeps trailing empty fields, so an empty selection in the last slot still
		// yields ten fields and index 9 exists.
		String pausedData[] = pauseString.split("\\#", -1);
		
		int timer = Integer.parseInt(pausedData[0]);
		this.rows = Integer.parseInt(pausedData[1]);
		this.columns = Integer.parseInt(pausedData[2]);
		this.maxCombinations = Integer.parseInt(pausedData[3]);
		this.duration = Integer.parseInt(pausedData[4]);
		this.question = Integer.parseInt(pausedData[5]);
		this.finished = Boolean.parseBoolean(pausedData[6]);
		this.numMatrix = string2Array(pausedData[7]);
		this.nonZeroArray = string2Array(pausedData[8]);
		this.answerCombinations = string2List(pausedData[9]);
		
		return timer;
	}
	
	public void resume(){
		Database db = new Database(context);
		db.setDetails("PAUSE_STRING_QUICK_SUM", "");
	}
	
	public boolean isSelected(int indexi, int indexj){
		boolean selected = false;
		for(int i = 0; i < answerCombinations.size(); i++){
			if(answerCombinations.get(i).get(0) == indexi 
					&& answerCombinations.get(i).get(1) == indexj){
				selected = true;
				break;
			}
		}
		
		return selected;
	}
	
	private void setNonZeroArray(){
		// Capacity is rows*columns so every cell fits; nonZeroArrayLength counts the filled slots.
		this.nonZeroArrayLength = 0;
		this.nonZeroArray = new int[this.rows * this.columns][3];
		for(int i = 0; i < this.rows; i++){
			for(int j = 0; j < this.columns; j++){
				if(numMatrix[i][j] != 0){
					nonZeroArray[nonZeroArrayLength++] = new int[]{numMatrix[i][j], i, j};
				}
			}
		}
	}
	
	private void removeFromNonZeroArray(int index){
		// Shifts later entries down by one to close the gap, keeping row-major order.
		for(int i = index; i < this.nonZeroArrayLength - 1; i++){
			this.nonZeroArray[i] = this.nonZeroArray[i + 1];
		}
		
		this.nonZeroArrayLength--;
	}

	public boolean isFinished() {
		return finished;
	}

	public int getDuration() {
		return duration;
	}

	/**
	 * Rows are separated by '$' and values by '@', so {{3,0},{4,5}} becomes "3@0$4@5".
	 */
	private String Array2String(int[][] arr){
		String str = "";
		for(int i = 0; i < arr.length; i++){
			if(i != 0){
				str += "$";
			}
			
			for(int j = 0; j < arr[i].length; j++){
				if(j != 0){
					str += "@";
				}
				
				str += String.valueOf(arr[i][j]);
			}
		}
		
		return str;
	}
	
	/**
	 * Inverse of Array2String; each row is sized from its own split, so rows may differ in length.
	 */
	private int[][] string2Array(String str){
		String tmpArr[] = str.split("\\$");
		int arr[][] = new int[tmpArr.length][];
		for(int i = 0; i < tmpArr.length; i++){
			String tmpArr2[] = tmpArr[i].split("\\@");
			arr[i] = new int[tmpArr2.length];
			for(int j = 0; j < tmpArr2.length; j++){
				arr[i][j] = Integer.parseInt(tmpArr2[j]);
			}
		}
		
		return arr;
	}
	
	/**
	 * Uses the same '$' and '@' layout as Array2String, so a selection of cells (2,3) and (0,1) is
	 * stored as "2@3$0@1".
	 */
	private String list2String(List<List<Integer>> lst){
		String str = "";
		for(int i = 0; i < lst.size(); i++){
			if(i != 0){
				str += "$";
			}
			
			for(int j = 0; j < lst.get(i).size(); j++){
				if(j != 0){
					str += "@";
				}
				
				str += String.valueOf(lst.get(i).get(j));
			}
		}
		
		return str;
	}
	
	private List<List<Integer>> string2List(String str){
		List<List<Integer>> lst = new ArrayList<List<Integer>>();
		// An empty selection is stored as an empty string
		if(str.isEmpty()){
			return lst;
		}
		String tmpArr[] = str.split("\\$");
		for(int i = 0; i < tmpArr.length; i++){
			String tmpArr2[] = tmpArr[i].split("\\@");
			List<Integer> lst2 = new ArrayList<Integer>();
			for(int j = 0; j < tmpArr2.length; j++){
				lst2.add(Integer.parseInt(tmpArr2[j]));
			}
			
			lst.add(lst2);
		}
		
		return lst;
	}
	
}
