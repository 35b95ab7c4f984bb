/*
 * Defines the details table, a two-column text key/value store, and seeds it with default
 * settings. The constructor builds 24 default field/value pairs in a fixed order. preLoadDetails
 * runs the CREATE statement, builds a fresh instance and inserts one row per pair in that order.
 * It must run on a database where the table does not exist yet, because the statement has no IF
 * NOT EXISTS clause.
 */
package hashin.hashapps.braingames.construct;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import hashin.hashapps.braingames.core.Details;

import java.util.LinkedList;
import java.util.List;

public class BG3XDetails {
	
	public static final String TABLE_DETAILS = "details";

	public static final String KEY_FIELD = "field";
	public static final String KEY_VALUE = "value";

	/**
	 * Column names in table order, field first.
	 */
	public static final String[] COLUMNS = { KEY_FIELD, KEY_VALUE };
	
	/**
	 * Each constant's string value, not its Java name, is what gets written to the field column,
	 * so rows are looked up by these exact texts and changing a value orphans rows written under
	 * the old one.
	 */
	public static final String IS_PAUSED = "IS_PAUSED";
	public static final String COINS = "COINS";
	public static final String PAUSED_TIMER = "PAUSED_TIMER";
	public static final String PAUSED_GAME = "PAUSED_GAME";
	public static final String TOTAL_COINS_COLLECTED = "TOTAL_COINS_COLLECTED";
	public static final String PURCHASED_APPS = "PURCHASED_APPS";
	public static final String ADS_ALLOWED = "ADS_ALLOWED";
	public static final String IS_RATED = "IS_RATED";
	public static final String NO_USAGE = "NO_USAGE";
	public static final String COIN_MULTIPLIER = "COIN_MULTIPLIER";
	
	public static final String QUICK_BRAINS_LEVEL = "QUICK_BRAINS_LEVEL";
	public static final String MEMORY_CALC_LEVEL = "MEMORY_CALC_LEVEL";
	public static final String NUMBER_SLIDER_LEVEL = "NUMBER_SLIDER_LEVEL";
	public static final String BRAIN_SHIFTER_LEVEL = "BRAIN_SHIFTER_LEVEL";
	public static final String COLOR_MATRIX_LEVEL = "COLOR_MATRIX_LEVEL";
	public static final String MEMORY_GAME_LEVEL = "MEMORY_GAME_LEVEL";
	public static final String QUICK_SUM_LEVEL = "QUICK_SUM_LEVEL";
	
	public static final String PAUSE_STRING_QUICK_BRAINS = "PAUSE_STRING_QUICK_BRAINS";
	public static final String PAUSE_STRING_MEMORY_CALC = "PAUSE_STRING_MEMORY_CALC";
	public static final String PAUSE_STRING_NUMBER_SLIDER = "PAUSE_STRING_NUMBER_SLIDER";
	public static final String PAUSE_STRING_BRAIN_SHIFTER = "PAUSE_STRING_BRAIN_SHIFTER";
	public static final String PAUSE_STRING_COLOR_MATRIX = "PAUSE_STRING_COLOR_MATRIX";
	public static final String PAUSE_STRING_MEMORY_GAME = "PUASE_STRING_MEMORY_GAME";
	public static final String PAUSE_STRING_QUICK_SUM = "PAUSE_STRING_QUICK_SUM";
	
	/**
	 * Filled only by the constructor; list order is the order rows are inserted.
	 */
	private List<Details> details = new LinkedList<Details>();
	
	/**
	 * All values are text: flags and counters start at "0", the coin multiplier and every game
	 * level at "1", and the paused game, purchase and pause entries as empty strings.
	 */
	public BG3XDetails() {
		details.add(new Details(IS_PAUSED, "0"));
		details.add(new Details(COINS, "0"));
		details.add(new Details(PAUSED_TIMER, "0"));
		details.add(new Details(PAUSED_GAME, ""));
		details.add(new Details(TOTAL_COINS_COLLECTED, "0"));
		details.add(new Details(PURCHASED_APPS, ""));
		details.add(new Details(ADS_ALLOWED, "0"));
		details.add(new Details(IS_RATED, "0"));
		details.add(new Details(NO_USAGE, "0"));
		details.add(new Details(COIN_MULTIPLIER, "1"));
		
		details.add(new Details(QUICK_BRAINS_LEVEL, "1"));
		details.add(new Details(MEMORY_CALC_LEVEL, "1"));
		details.add(new Details(NUMBER_SLIDER_LEVEL, "1"));
		details.add(new Details(BRAIN_SHIFTER_LEVEL, "1"));
		details.add(new Details(COLOR_MATRIX_LEVEL, "1"));
		details.add(new Details(MEMORY_GAME_LEVEL, "1"));
		details.add(new Details(QUICK_SUM_LEVEL, "1"));
		
		details.add(new Details(PAUSE_STRING_QUICK_BRAINS, ""));
		details.add(new Details(PAUSE_STRING_MEMORY_CALC, ""));
		details.add(new Details(PAUSE_STRING_NUMBER_SLIDER, ""));
		details.add(new Details(PAUSE_STRING_BRAIN_SHIFTER, ""));
		details.add(new Details(PAUSE_STRING_COLOR_MATRIX, ""));
		details.add(new Details(PAUSE_STRING_MEMORY_GAME, ""));
		details.add(new Details(PAUSE_STRING_QUICK_SUM, ""));
	}
	
	/**
	 * Returns all details
	 * 
	 * @return all the details in this object
	 */
	private List<Details> getDetails() {
		// Returns the live list itself, so callers share it with this object.
		return details;
	}
	
	/**
	 * Returns CREATE Details table Query
	 * @return Query
	 */
	public static String getCreateDetailsQuery() {
		// Neither column is a key or unique, so nothing stops duplicate field rows; numeric
		// settings come back as text and need parsing.
		return "CREATE TABLE " + BG3XDetails.TABLE_DETAILS
				+ " ( " + BG3XDetails.KEY_FIELD
				+ " TEXT, " + BG3XDetails.KEY_VALUE
				+ " TEXT)";
	}
	
	/**
	 * Preloads the details table with basic details
	 * @param db Database to preload
	 */
	public static void preLoadDetails(SQLiteDatabase db) {
		String CREATE_DETAILS_TABLE = getCreateDetailsQuery();
		db.execSQL(CREATE_DETAILS_TABLE);
		BG3XDetails seed = new BG3XDetails();
		List<Details> details = seed.getDetails();
		// Inserts in list order; the log tag numbers rows from 1, so the first row logs as
		// "addDetails: 1".
		for(int i=0; i<details.size(); i++) {
			Log.d("addDetails: "+(i+1), details.get(i).toString());
			ContentValues values = new ContentValues();
			values.put(KEY_FIELD, details.get(i).getField());
			values.put(KEY_VALUE, details.get(i).getValue());
			db.insert(TABLE_DETAILS, null, values);
		}
	}
}
