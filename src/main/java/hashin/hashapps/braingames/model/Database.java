/*
 * Wraps the app's SQLite database, which onCreate fills through the BG3X preload classes when it
 * is first created. A key-value details table holds each game's current level, the coin balance, a
 * running total of coins collected and saved game state; getDetails and setDetails read and update
 * it, and many methods here are built on those two. Rows from the levels, history and objectives
 * tables are read into Level, History and Objective objects by column position, so those positions
 * must match each table's column order. Each method that queries opens a database handle and
 * closes it before returning, so methods can call one another in sequence. addCompletedGame ties
 * the tables together: it records a finished game, then checks and pays out that level's open
 * objectives.
 */
package hashin.hashapps.braingames.model;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import hashin.hashapps.braingames.common.Globals;
import hashin.hashapps.braingames.construct.BG3XDetails;
import hashin.hashapps.braingames.construct.BG3XHistory;
import hashin.hashapps.braingames.construct.BG3XLevels;
import hashin.hashapps.braingames.construct.BG3XObjectives;
import hashin.hashapps.braingames.core.History;
import hashin.hashapps.braingames.core.Level;
import hashin.hashapps.braingames.core.Objective;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class Database extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "brain_games_3x";
	private Context context = null;
	
	public Database(Context context){
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		
		this.context = context;
	}

	/**
	 * SQLiteOpenHelper calls this only when the database file is first created, so these preload
	 * calls run once and later runs reuse the rows they wrote.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		//First time run
		BG3XDetails.preLoadDetails(db);
		BG3XHistory.preLoadHisory(db);
		BG3XLevels.preLoadLevels(db);
		BG3XObjectives.preLoadObjectives(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	/************Levels related***************/
	
	public int getQuickBrainsLevel(){
		// Each game's level is stored as text under its own details field and parsed here, so a
		// non-numeric stored value throws NumberFormatException; the other per-game getters below
		// work the same way.
		String sLevel = getDetails("QUICK_BRAINS_LEVEL");
		
		return Integer.parseInt(sLevel);
	}
	
	/**
	 * Stored as the decimal string of level; the other per-game setters below follow the same
	 * pattern.
	 */
	public void setQuickBrainsLevel(int level){
		String sLevel = String.valueOf(level);
		
		setDetails("QUICK_BRAINS_LEVEL", sLevel);
	}
	
	public int getMemoryCalcLevel(){
		String sLevel = getDetails("MEMORY_CALC_LEVEL");
		
		return Integer.parseInt(sLevel);
	}
	
	public void setMemoryCalcLevel(int level){
		String sLevel = String.valueOf(level);
		
		setDetails("MEMORY_CALC_LEVEL", sLevel);
	}
	
	public int getNumberSliderLevel(){
		String sLevel = getDetails("NUMBER_SLIDER_LEVEL");
		
		return Integer.parseInt(sLevel);
	}
	
	public void setNumberSliderLevel(int level){
		String sLevel = String.valueOf(level);
		
		setDetails("NUMBER_SLIDER_LEVEL", sLevel);
	}
	
	public int getBrainShifterLevel(){
		String sLevel = getDetails("BRAIN_SHIFTER_LEVEL");
		
		return Integer.parseInt(sLevel);
	}
	
	public void setBrainShifterLevel(int level){
		String sLevel = String.valueOf(level);
		
		setDetails("BRAIN_SHIFTER_LEVEL", sLevel);
	}
	
	public int getColorMatrixLevel(){
		String sLevel = getDetails("COLOR_MATRIX_LEVEL");
		
		return Integer.parseInt(sLevel);
	}
	
	public void setColorMatrixLevel(int level){
		String sLevel = String.valueOf(level);
		
		setDetails("COLOR_MATRIX_LEVEL", sLevel);
	}
	
	public int getMemoryGameLevel(){
		String sLevel = getDetails("MEMORY_GAME_LEVEL");
		
		return Integer.parseInt(sLevel);
	}
	
	public void setMemoryGameLevel(int level){
		String sLevel = String.valueOf(level);
		
		setDetails("MEMORY_GAME_LEVEL", sLevel);
	}
	
	public int getQuickSumLevel(){
		String sLevel = getDetails("QUICK_SUM_LEVEL");
		
		return Integer.parseInt(sLevel);
	}
	
	public void setQuickSumLevel(int level){
		String sLevel = String.valueOf(level);
		
		setDetails("QUICK_SUM_LEVEL", sLevel);
	}
	
	/**
	 * Dispatches on the game key to that game's details field; a key that matches none of the
	 * branches writes nothing.
	 */
	public void setCurrentLevel(String game, int level){
		if(game.equals(Globals.GAME_QUICK_BRAINS)){
			setQuickBrainsLevel(level);
		}else if(game.equals(Globals.GAME_MEMORY_CALC)){
			setMemoryCalcLevel(level);
		}else if(game.equals(Globals.GAME_NUMBER_SLIDER)){
			setNumberSliderLevel(level);
		}else if(game.equals(Globals.GAME_BRAIN_SHIFTER)){
			setBrainShifterLevel(level);
		}else if(game.equals(Globals.GAME_COLOR_MATRIX)){
			setColorMatrixLevel(level);
		}else if(game.equals(Globals.GAME_MEMORY_GAME)){
			setMemoryGameLevel(level);
		}else if(game.equals(Globals.GAME_QUICK_SUM)){
			setQuickSumLevel(level);
		}
	}
	
	/**
	 * Same dispatch as setCurrentLevel; a key that matches none of the branches yields 0.
	 */
	public int getCurrentLevel(String game){
		int level = 0;
		
		if(game.equals(Globals.GAME_QUICK_BRAINS)){
			level = getQuickBrainsLevel();
		}else if(game.equals(Globals.GAME_MEMORY_CALC)){
			level = getMemoryCalcLevel();
		}else if(game.equals(Globals.GAME_NUMBER_SLIDER)){
			level = getNumberSliderLevel();
		}else if(game.equals(Globals.GAME_BRAIN_SHIFTER)){
			level = getBrainShifterLevel();
		}else if(game.equals(Globals.GAME_COLOR_MATRIX)){
			level = getColorMatrixLevel();
		}else if(game.equals(Globals.GAME_MEMORY_GAME)){
			level = getMemoryGameLevel();
		}else if(game.equals(Globals.GAME_QUICK_SUM)){
			level = getQuickSumLevel();
		}
		
		return level;
	}
	
	/************Levels related End***************/
	
	/****************levels table related***************/
	
	public Level getLevelDetails(int level, String game){
		// Looks up the row for this level number and game and reads nine columns by position,
		// parsing the numeric ones from text; column 5 becomes the level value that a game such as
		// QuickSum uses as its own limit.
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("levels", BG3XLevels.COLUMNS, 
									"level_no = ? and game = ?", 
									new String[] { String.valueOf(level), game }, 
									null, null, null, null);
		if (cursor != null){
			// The row must exist: the reads below assume moveToFirst landed on a match.
			cursor.moveToFirst();
		}
		
		Level levelObj = new Level();
		levelObj.setId(Integer.parseInt(cursor.getString(0)));
		levelObj.setLevelNo(Integer.parseInt(cursor.getString(1)));
		levelObj.setGame(cursor.getString(2));
		levelObj.setName(cursor.getString(3));
		levelObj.setDescription(cursor.getString(4));
		levelObj.setLevelValue(Integer.parseInt(cursor.getString(5)));
		levelObj.setPrice(Integer.parseInt(cursor.getString(6)));
		levelObj.setReward(Integer.parseInt(cursor.getString(7)));
		levelObj.setStatus(Integer.parseInt(cursor.getString(8)));
		
		cursor.close();
		db.close();
		
		return levelObj;
	}
	
	/****************levels table related End***************/
	
	/**************History table related*****************/
	@SuppressLint("SimpleDateFormat")
	public List<Objective> addCompletedGame(String game, int noCorrect, int noWrong, int time, int score){
		// The returned list holds only the objectives this game met; objectives already marked
		// done are not checked again.
		int totalQuestions = noCorrect + noWrong;
		
		Info info = new Info(context);
		
		int level = getCurrentLevel(game);
		
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
		String sDate = df.format(date);
		
		// The level stored is the game's current level when it finished, and the date is formatted
		// as day-month-year.
		History history = new History(1, game, level, score, sDate);
		addToHistory(history);
		
		// The history row is written before counting, so this game is included: with 4 earlier
		// rows at this level, a finished-games objective of value 5 is met now.
		int finishedGames = getFinishedGamesCount(game);
		List<Objective> objectives = getAllObjectives(game, level);
		List<Objective> newlyCompletedObjectives = new LinkedList<Objective>();
		
		int i;
		for(i = 0; i < objectives.size(); i++){
			// Only the first branch whose type and condition both hold applies to an objective.
			// Time objectives are met at or under the value; wrong-answer objectives also need at
			// least 30 questions, so 25 correct and 4 wrong makes 29 and fails even a limit of 5
			// wrong.
			if(objectives.get(i).getStatus() == 0){
				if(objectives.get(i).getType().equals(Globals.OBJECTIVE_NO_OF_FINISHED)
						&& finishedGames >= objectives.get(i).getValue()){
					newlyCompletedObjectives.add(objectives.get(i));
					info.creditCoins(objectives.get(i).getReward());
				}else if(objectives.get(i).getType().equals(Globals.OBJECTIVE_TIME)
						&& time <= objectives.get(i).getValue()){
					newlyCompletedObjectives.add(objectives.get(i));
					info.creditCoins(objectives.get(i).getReward());
				}else if(objectives.get(i).getType().equals(Globals.OBJECTIVE_SCORE)
						&& score >= objectives.get(i).getValue()){
					newlyCompletedObjectives.add(objectives.get(i));
					info.creditCoins(objectives.get(i).getReward());
				}else if(objectives.get(i).getType().equals(Globals.OBJECTIVE_CORRECT_ANSWERS)
						&& noCorrect >= objectives.get(i).getValue()){
					newlyCompletedObjectives.add(objectives.get(i));
					info.creditCoins(objectives.get(i).getReward());
				}else if(objectives.get(i).getType().equals(Globals.OBJECTIVE_WRONG_ANSWERS)
						&& (totalQuestions >= 30) && (noWrong <= objectives.get(i).getValue())){
					newlyCompletedObjectives.add(objectives.get(i));
					info.creditCoins(objectives.get(i).getReward());
				}
			}
		}
		
		// Statuses are set to 1 after the scan, one update per objective by id, so the status 0
		// check skips them on later calls.
		for(i = 0; i < newlyCompletedObjectives.size(); i++){
			Log.d("Newly added objective" + String.valueOf(i + 1), "Ok");
			changeObjectiveStatus(newlyCompletedObjectives.get(i), 1);
		}
		
		return newlyCompletedObjectives;
	}
	
	/**
	 * The score is written into the column named time, so getHighscores, which orders by time, is
	 * ordering by score.
	 */
	private void addToHistory(History history){
		SQLiteDatabase db = this.getReadableDatabase();
		
		ContentValues values = new ContentValues();
		values.put("game", history.getGame());
		values.put("level", history.getLevel());
		values.put("time", history.getScore());
		values.put("date", history.getDate());
		
		db.insert("history",
				 null,
				 values);
		
		db.close();
	}
	
	/**
	 * Returns up to ten history rows for the game at its current level. sort is pasted into ORDER
	 * BY as is, so it must be a direction keyword such as ASC or DESC; the level is joined into
	 * the SQL text while game is bound as a parameter.
	 */
	public List<History> getHighscores(String game, String sort) {
		int level = getCurrentLevel(game);
		
		List<History> highscores = new LinkedList<History>();
 
	    String query = "SELECT  * FROM history WHERE level=" + level + " and game=? ORDER BY time " + sort + " LIMIT 10";
	    
	    SQLiteDatabase db = this.getWritableDatabase();
	    
	    Cursor cursor = db.rawQuery(query, new String[] { game });
	    
	    if (cursor.moveToFirst()) {
	        do {
	        	History history = new History();
	        	// Columns are read by position as id, game, level, score and date.
	        	history.setId(Integer.parseInt(cursor.getString(0)));
	        	history.setGame(cursor.getString(1));
	        	history.setLevel(Integer.parseInt(cursor.getString(2)));
	        	history.setScore(Integer.parseInt(cursor.getString(3)));
	        	history.setDate(cursor.getString(4));
	        	
	            highscores.add(history);
	        } while (cursor.moveToNext());
	    }
	    
	    cursor.close();
	    db.close();
	 
	    Log.d("Get Highscores()", highscores.toString());
	 
	 	return highscores;
	}
	
	/**
	 * Counts history rows for the game at its current level from the cursor's row count; with no
	 * rows it returns 0.
	 */
	public int getFinishedGamesCount(String game) {
		int level = getCurrentLevel(game);
		
	    String countQuery = "SELECT  * FROM history WHERE level=" + level + " and game=?";
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery(countQuery, new String[] { game });
	    int finishedGamesCount = cursor.getCount();
	    
	    cursor.close();
	    db.close();
	    
	    return finishedGamesCount;
	}
	
	/**************History table related End*****************/
	
	/**************Objectives table related*****************/
	public List<Objective> getAllObjectives(String game, int level) {
		// Returns every objective row for the game and level with its status, so callers such as
		// addCompletedGame filter out the finished ones; columns are read by position.
		List<Objective> objectives = new LinkedList<Objective>();
	 
	    String query = "SELECT  * FROM objectives WHERE game=? and level=" + String.valueOf(level);
	 
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery(query, new String[] { game });
	 
	    if (cursor.moveToFirst()) {
	        do {
	        	Objective objective = new Objective();
	        	objective.setId(Integer.parseInt(cursor.getString(0)));
	        	objective.setGame(cursor.getString(1));
	        	objective.setLevel(Integer.parseInt(cursor.getString(2)));
	        	objective.setName(cursor.getString(3));
	        	objective.setDescription(cursor.getString(4));
	        	objective.setType(cursor.getString(5));
	        	objective.setValue(Integer.parseInt(cursor.getString(6)));
	        	objective.setReward(Integer.parseInt(cursor.getString(7)));
	        	objective.setStatus(Integer.parseInt(cursor.getString(8)));
	        	
	            objectives.add(objective);
	        } while (cursor.moveToNext());
	    }
	    
	    cursor.close();
	    db.close();
	 
	    Log.d("getAllObjectives()", objectives.toString());
	 
	 	return objectives;
	}
	
	/**
	 * Sets status on the objective row whose id matches and returns how many rows changed, 0 if
	 * none matched.
	 */
	public int changeObjectiveStatus(Objective objective, int status){
		SQLiteDatabase db = this.getWritableDatabase();
		 
	    ContentValues values = new ContentValues();
	    values.put("status", status);
	 
	    int result = db.update("objectives", 
	    						values, 
	    						"id = ?",
	    						new String[] { String.valueOf(objective.getId()) });
	    						
	 	db.close();
	    
	 	return result;
	}
	
	/**************Objectives table related end*****************/
	
	/*****************Levels table related********************/
	public List<Level> getAllLevels(String game) {
		// Lists every level row for the game, reading columns in the same positions as
		// getLevelDetails.
		List<Level> levels = new LinkedList<Level>();
	 
	    String query = "SELECT  * FROM levels WHERE game = ?";
	 
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery(query, new String[] { game });
	 
	    if (cursor.moveToFirst()) {
	        do {
	        	Level level = new Level();
	        	level.setId(Integer.parseInt(cursor.getString(0)));
	        	level.setLevelNo(Integer.parseInt(cursor.getString(1)));
	        	level.setGame(cursor.getString(2));
	        	level.setName(cursor.getString(3));
	        	level.setDescription(cursor.getString(4));
	        	level.setLevelValue(Integer.parseInt(cursor.getString(5)));
	        	level.setPrice(Integer.parseInt(cursor.getString(6)));
	        	level.setReward(Integer.parseInt(cursor.getString(7)));
	        	level.setStatus(Integer.parseInt(cursor.getString(8)));
	        	
	        	levels.add(level);
	        } while (cursor.moveToNext());
	    }
	    
	    cursor.close();
	    db.close();
	 
	    Log.d("getAllLevels()", levels.toString());
	 
	 	return levels;
	}
	
	/**
	 * Buys a level if the balance covers its price: with 120 coins and price 100 the level's
	 * status becomes 1, the balance drops to 20 and the level becomes the game's current one;
	 * otherwise nothing is written and false is returned.
	 */
	public boolean unblockLevel(String game, int level){
		boolean unblocked = true;
		
		Level levelDetails = getLevelDetails(level, game);
		
		int coins = getCoinsValue();
		
		int requiredCoins = levelDetails.getPrice();
		
		if(coins >= requiredCoins){
			changeLevelStatus(game, level, 1);
			debitCoins(requiredCoins);
			setCurrentLevel(game, level);
		}else{
			unblocked = false;
		}
		
		return unblocked;
	}
	
	/**
	 * Updates status on the rows matching level number and game and returns how many changed.
	 */
	private int changeLevelStatus(String game, int level, int status){
		SQLiteDatabase db = this.getWritableDatabase();
		 
	    ContentValues values = new ContentValues();
	    values.put("status", status);
	 
	    int result = db.update("levels", 
	                            values, 
	                            "level_no = ? and game = ?",
	                            new String[] { String.valueOf(level), game });
	 	db.close();
	    
	 	return result;
	}
	/*****************Levels table related End********************/
	
	/******************************Details Table Related*************************************/
	
	public int getCoinsValue(){
		// The balance is stored as text under COINS and parsed here.
		String sCoinVal = getDetails("COINS");
		int coinVal = Integer.parseInt(sCoinVal);
		
		return coinVal;
	}
	
	/**
	 * Raises the running total first, then the balance, and returns the new balance; debitCoins
	 * lowers only the balance, so spending never lowers the total.
	 */
	public int creditCoins(int coins){
		addToTotalCoinsCollected(coins);
		
		String sCoinVal = getDetails("COINS");
		int coinVal = Integer.parseInt(sCoinVal);
		coinVal += coins;
		
		setDetails("COINS", String.valueOf(coinVal));
		
		return coinVal;
	}
	
	/**
	 * No lower bound is applied here; unblockLevel checks the balance before calling.
	 */
	public int debitCoins(int coins){
		String sCoinVal = getDetails("COINS");
		int coinVal = Integer.parseInt(sCoinVal);
		coinVal -= coins;
		
		setDetails("COINS", String.valueOf(coinVal));
		
		return coinVal;
	}
	
	public int getTotalCoinsCollected(){
		String coins = getDetails("TOTAL_COINS_COLLECTED");
		
		return Integer.parseInt(coins);
	}
	
	/**
	 * Read and write are two separate database calls, each opening and closing its own handle.
	 */
	public void addToTotalCoinsCollected(int coins){
		int totalCoins = getTotalCoinsCollected();
		
		setDetails("TOTAL_COINS_COLLECTED", String.valueOf(totalCoins + coins));
	}
	
	/**
	 * Returns the second column of the first details row whose field matches; that row must exist,
	 * since the read assumes moveToFirst found it.
	 */
	public String getDetails(String field) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("details", BG3XDetails.COLUMNS, 
									" field = ?", 
									new String[] { field }, 
									null, null, null, null);
		if (cursor != null){
			cursor.moveToFirst();
		}
		
		String details = cursor.getString(1);
		
		cursor.close();
		db.close();
		
		return details;
	}
	
	/**
	 * Only updates an existing row, so a field absent from the details table is not created and
	 * the call returns 0.
	 */
	public int setDetails(String field, String value){
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put("value", value);
		
		int result = db.update("details", 
								values, 
								"field = ?", 
								new String[] { field });
								
		db.close();
		
		return result;
	}
	
	/******************************Details Table Related End*********************************/

}
