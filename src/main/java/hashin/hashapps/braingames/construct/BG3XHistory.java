/*
 * Defines and creates the history table; unlike the details and levels builders it seeds no rows.
 */
package hashin.hashapps.braingames.construct;

import android.database.sqlite.SQLiteDatabase;

public class BG3XHistory {
	
	public static final String TABLE_HISTORY = "history";

	public static final String KEY_ID = "id";
	public static final String KEY_GAME = "game";
	public static final String KEY_LEVEL = "level";
	public static final String KEY_TIME = "time";
	public static final String KEY_DATE = "date";

	public static final String[] COLUMNS = { KEY_ID, KEY_GAME, KEY_LEVEL,
			KEY_TIME, KEY_DATE };
	
	/**
	 * Returns CREATE History table Query
	 * @return Query
	 */
	public static String getCreateHistoryQuery() {
		// id is an auto-incrementing primary key; level and time are integers, and date is stored
		// as text.
		return "CREATE TABLE " + BG3XHistory.TABLE_HISTORY
				+ " ( " + BG3XHistory.KEY_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + BG3XHistory.KEY_GAME
				+ " TEXT, " + BG3XHistory.KEY_LEVEL
				+ " INTEGER, " + KEY_TIME
				+ " INTEGER, " + KEY_DATE
				+ " TEXT)";
	}
	
	/**
	 * Creates the empty history table
	 * @param db Database to preload
	 */
	public static void preLoadHisory(SQLiteDatabase db) {
		// Fails with an SQLException if the history table already exists, since the statement
		// lacks IF NOT EXISTS.
		String CREATE_HISTORY_TABLE = getCreateHistoryQuery();
		db.execSQL(CREATE_HISTORY_TABLE);
	}
}
