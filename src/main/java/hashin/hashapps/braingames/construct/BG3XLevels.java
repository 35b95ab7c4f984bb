/*
 * Defines the levels table and seeds it with a fixed catalogue of 35 levels, five for each of the
 * seven games named in Globals. The constructor builds the Level objects in group order.
 * preLoadLevels creates the table, takes a fresh instance's list and inserts one row per level in
 * that order. The table's id comes from AUTOINCREMENT, so on a fresh table the rows get ids 1 to
 * 35 in list order, whatever numbers are passed to Level.
 */
package hashin.hashapps.braingames.construct;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import hashin.hashapps.braingames.common.Globals;
import hashin.hashapps.braingames.core.Level;

import java.util.LinkedList;
import java.util.List;

public class BG3XLevels {
	
	public static final String TABLE_LEVELS = "levels";

	public static final String KEY_ID = "id";
	public static final String KEY_LEVEL_NO = "level_no";
	public static final String KEY_GAME = "game";
	public static final String KEY_NAME = "name";
	public static final String KEY_DESCRIPTION = "description";
	public static final String KEY_LEVEL_VALUE = "level_value";
	public static final String KEY_PRICE = "price";
	public static final String KEY_REWARD = "reward";
	public static final String KEY_STATUS = "status";

	/**
	 * Column names in the same order as the CREATE statement, id first.
	 */
	public static final String[] COLUMNS = { KEY_ID, KEY_LEVEL_NO, KEY_GAME,
			KEY_NAME, KEY_DESCRIPTION, KEY_LEVEL_VALUE, KEY_PRICE, KEY_REWARD, KEY_STATUS };
	
	/**
	 * Filled only by the constructor; getLevels exposes this same list.
	 */
	private List<Level> levels = new LinkedList<Level>();
	
	/**
	 * Each group uses a Globals game name so rows can be matched by game text, with level numbers
	 * 1 to 5. Within every group only the level 1 row has 0 in the seventh argument and 1 in the
	 * last; levels 2 to 5 have 15000, 25000, 40000 and 50000 in the seventh and 0 in the last.
	 */
	public BG3XLevels() {
		//Quick Brains levels
		this.levels.add(new Level(1, 1, Globals.GAME_QUICK_BRAINS, "Level 1", "Level 1", 2, 0, 1000, 1));
		// The sixth argument's range differs by game: 2 to 3 here, 30 to 200 for Memory Calc, 310
		// to 580 for Number Slider, 1 to 5 for Brain Shifter, Color Matrix and Memory Game, and 5
		// to 9 for Quick Sum.
		this.levels.add(new Level(2, 2, Globals.GAME_QUICK_BRAINS, "Level 2", "Level 2", 2, 15000, 1500, 0));
		this.levels.add(new Level(3, 3, Globals.GAME_QUICK_BRAINS, "Level 3", "Level 3", 2, 25000, 2000, 0));
		this.levels.add(new Level(4, 4, Globals.GAME_QUICK_BRAINS, "Level 4", "Level 4", 3, 40000, 2500, 0));
		this.levels.add(new Level(5, 5, Globals.GAME_QUICK_BRAINS, "Level 5", "Level 5", 3, 50000, 3000, 0));
		
		//Memory Calc levels
		this.levels.add(new Level(6, 1, Globals.GAME_MEMORY_CALC, "Level 1", "Level 1", 30, 0, 1000, 1));
		this.levels.add(new Level(7, 2, Globals.GAME_MEMORY_CALC, "Level 2", "Level 2", 80, 15000, 1500, 0));
		this.levels.add(new Level(8, 3, Globals.GAME_MEMORY_CALC, "Level 3", "Level 3", 100, 25000, 2000, 0));
		this.levels.add(new Level(9, 4, Globals.GAME_MEMORY_CALC, "Level 4", "Level 4", 150, 40000, 2500, 0));
		this.levels.add(new Level(10, 5, Globals.GAME_MEMORY_CALC, "Level 5", "Level 5", 200, 50000, 3000, 0));
		
		//Number Slider levels
		this.levels.add(new Level(11, 1, Globals.GAME_NUMBER_SLIDER, "Level 1", "Level 1", 310, 0, 1000, 1));
		this.levels.add(new Level(12, 2, Globals.GAME_NUMBER_SLIDER, "Level 2", "Level 2", 330, 15000, 1500, 0));
		this.levels.add(new Level(13, 3, Globals.GAME_NUMBER_SLIDER, "Level 3", "Level 3", 520, 25000, 2000, 0));
		this.levels.add(new Level(14, 4, Globals.GAME_NUMBER_SLIDER, "Level 4", "Level 4", 550, 40000, 2500, 0));
		this.levels.add(new Level(15, 5, Globals.GAME_NUMBER_SLIDER, "Level 5", "Level 5", 580, 50000, 3000, 0));
		
		//Brain Shifter levels
		this.levels.add(new Level(16, 1, Globals.GAME_BRAIN_SHIFTER, "Level 1", "Level 1", 1, 0, 100, 1));
		// From Brain Shifter onward the level 1 row has 100 in the eighth argument instead of
		// 1000; levels 2 to 5 still use 1500 to 3000.
		this.levels.add(new Level(17, 2, Globals.GAME_BRAIN_SHIFTER, "Level 2", "Level 2", 2, 15000, 1500, 0));
		this.levels.add(new Level(18, 3, Globals.GAME_BRAIN_SHIFTER, "Level 3", "Level 3", 3, 25000, 2000, 0));
		this.levels.add(new Level(19, 4, Globals.GAME_BRAIN_SHIFTER, "Level 4", "Level 4", 4, 40000, 2500, 0));
		this.levels.add(new Level(20, 5, Globals.GAME_BRAIN_SHIFTER, "Level 5", "Level 5", 5, 50000, 3000, 0));
		
		//Color Matrix levels
		this.levels.add(new Level(21, 1, Globals.GAME_COLOR_MATRIX, "Level 1", "Level 1", 1, 0, 100, 1));
		this.levels.add(new Level(22, 2, Globals.GAME_COLOR_MATRIX, "Level 2", "Level 2", 2, 15000, 1500, 0));
		this.levels.add(new Level(23, 3, Globals.GAME_COLOR_MATRIX, "Level 3", "Level 3", 3, 25000, 2000, 0));
		this.levels.add(new Level(24, 4, Globals.GAME_COLOR_MATRIX, "Level 4", "Level 4", 4, 40000, 2500, 0));
		this.levels.add(new Level(25, 5, Globals.GAME_COLOR_MATRIX, "Level 5", "Level 5", 5, 50000, 3000, 0));

		//Memory Game levels
		this.levels.add(new Level(23, 1, Globals.GAME_MEMORY_GAME, "Level 1", "Level 1", 1, 0, 100, 1));
		this.levels.add(new Level(23, 2, Globals.GAME_MEMORY_GAME, "Level 2", "Level 2", 2, 15000, 1500, 0));
		this.levels.add(new Level(24, 3, Globals.GAME_MEMORY_GAME, "Level 3", "Level 3", 3, 25000, 2000, 0));
		this.levels.add(new Level(25, 4, Globals.GAME_MEMORY_GAME, "Level 4", "Level 4", 4, 40000, 2500, 0));
		this.levels.add(new Level(26, 5, Globals.GAME_MEMORY_GAME, "Level 5", "Level 5", 5, 50000, 3000, 0));

		//Quick Sum levels
		this.levels.add(new Level(23, 1, Globals.GAME_QUICK_SUM, "Level 1", "Level 1", 5, 0, 100, 1));
		this.levels.add(new Level(23, 2, Globals.GAME_QUICK_SUM, "Level 2", "Level 2", 6, 15000, 1500, 0));
		this.levels.add(new Level(24, 3, Globals.GAME_QUICK_SUM, "Level 3", "Level 3", 7, 25000, 2000, 0));
		this.levels.add(new Level(25, 4, Globals.GAME_QUICK_SUM, "Level 4", "Level 4", 8, 40000, 2500, 0));
		this.levels.add(new Level(26, 5, Globals.GAME_QUICK_SUM, "Level 5", "Level 5", 9, 50000, 3000, 0));
	}
	
	/**
	 * Returns the live list, not a copy.
	 */
	public List<Level> getLevels() {
		return this.levels;
	}
	
	/**
	 * Returns CREATE Levels table Query
	 * @return String
	 */
	public static String getCreateLevelsQuery() {
		// Nine columns; only id is constrained, so nothing prevents two rows with the same game
		// and level_no.
		return "CREATE TABLE " + BG3XLevels.TABLE_LEVELS
				+ " ( " + BG3XLevels.KEY_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + BG3XLevels.KEY_LEVEL_NO
				+ " INTEGER, " + BG3XLevels.KEY_GAME
				+ " TEXT, " + BG3XLevels.KEY_NAME
				+ " TEXT, " + BG3XLevels.KEY_DESCRIPTION
				+ " TEXT, " + BG3XLevels.KEY_LEVEL_VALUE
				+ " INTEGER, " + BG3XLevels.KEY_PRICE
				+ " INTEGER, " + BG3XLevels.KEY_REWARD
				+ " INTEGER, " + BG3XLevels.KEY_STATUS 
				+ " INTEGER)";
	}
	
	/**
	 * Preloads levels table with basic levels
	 * @param db Database to preload
	 */
	public static void preLoadLevels(SQLiteDatabase db) {
		// Must run only while the levels table is absent, because CREATE TABLE without IF NOT
		// EXISTS throws an SQLException on a second run.
		String CREATE_LEVELS_TABLE = getCreateLevelsQuery();
		db.execSQL(CREATE_LEVELS_TABLE);
		BG3XLevels seed = new BG3XLevels();
		List<Level> levels = seed.getLevels();
		for(int i=0; i<levels.size(); i++) {
			ContentValues values = new ContentValues();
			// Every column except id is copied from the matching Level getter, one insert per
			// level.
			values.put(KEY_LEVEL_NO, levels.get(i).getLevelNo());
			values.put(KEY_GAME, levels.get(i).getGame());
			values.put(KEY_NAME, levels.get(i).getName());
			values.put(KEY_DESCRIPTION, levels.get(i).getDescription());
			values.put(KEY_LEVEL_VALUE, levels.get(i).getLevelValue());
			values.put(KEY_PRICE, levels.get(i).getPrice());
			values.put(KEY_REWARD, levels.get(i).getReward());
			values.put(KEY_STATUS, levels.get(i).getStatus());
			db.insert(TABLE_LEVELS, null, values);
		}
	}
}
