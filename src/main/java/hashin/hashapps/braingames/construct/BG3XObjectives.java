/*
 * Builds a fixed set of game objectives and seeds an SQLite table with them. The constructor fills
 * two lists. One is a catalog of 76 base objectives in seven groups, each group tagged with its
 * own Globals game constant. The other holds 380 level entries; getObjectives reads a level, a
 * catalog id and a reward from each one. getObjectives merges each level entry with its catalog
 * entry into a full Objective, and preLoadObjectives creates the objectives table and inserts
 * those merged records. The create statement and the inserts both use the shared column-name
 * constants, so renaming a constant changes both consistently.
 */
package hashin.hashapps.braingames.construct;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import hashin.hashapps.braingames.common.Globals;
import hashin.hashapps.braingames.core.LevelObjective;
import hashin.hashapps.braingames.core.Objective;

import java.util.LinkedList;
import java.util.List;

/**
 * Holds the two seed lists and nothing else. An instance exists only to produce the merged list;
 * the table name, column names, create query and preload step are static and need no instance.
 */
public class BG3XObjectives {

	/**
	 * Table name used both by the CREATE TABLE text and by every insert in preLoadObjectives, so
	 * both always target the same table.
	 */
	public static final String TABLE_OBJECTIVE = "objectives";

    // Objectives table column names
    public static final String KEY_ID = "id";
    /**
     * The create query declares this column as TEXT, and preLoadObjectives fills it from
     * Objective.getGame for each row.
     */
    public static final String KEY_GAME = "game";
    /**
     * Filled from the level entry, not the catalog entry, so rows hold levels 1 to 5 even though
     * every catalog entry carries level 1.
     */
    public static final String KEY_LEVEL = "level";
    public static final String KEY_NAME = "name";
    public static final String KEY_DESCRIPTION = "description";
    /**
     * Declared TEXT in the create query; each row gets the Globals objective-type constant copied
     * from its catalog entry.
     */
    public static final String KEY_TYPE = "type";
    /**
     * Threshold whose unit depends on the type: points for score objectives, a count for answer
     * and finished-game objectives, and seconds for time objectives (1800 for 30 minutes).
     */
    public static final String KEY_VALUE = "value";
    /**
     * Per-row reward taken from the level entry, so it is 500, 600, 700 or 800 depending on the
     * block, never the catalog's own 500.
     */
    public static final String KEY_REWARD = "reward";
    /**
     * Every seed entry starts with status 0, so each freshly loaded row holds 0 here.
     */
    public static final String KEY_STATUS = "status";

    /**
     * A query that passes this array gets its columns in exactly this order, so cursor index 0 is
     * id, 1 is level and 7 is status; adding or reordering names shifts those indexes.
     */
    public static final String COLUMNS[] = new String[] { KEY_ID, KEY_LEVEL, KEY_NAME, KEY_DESCRIPTION, KEY_TYPE, KEY_VALUE, KEY_REWARD, KEY_STATUS };
	
	/**
	 * Catalog of base objectives that getObjective searches by id. Ids must stay unique, because
	 * the search returns the first match and would hide any later duplicate.
	 */
	private List<Objective> objectives = new LinkedList<Objective>();
	/**
	 * Ordered list of level entries. Its order alone decides the ids that getObjectives assigns,
	 * so inserting an entry in the middle renumbers every entry after it.
	 */
	private List<LevelObjective> levelObjectives = new LinkedList<LevelObjective>();
	
	/**
	 * Rebuilds both lists from literals on every call and touches no database. Catalog ids run
	 * from 1 to 76 with no gaps, in the order they are added. Each catalog entry is created with
	 * level 1, reward 500 and status 0; getObjectives later replaces that level and reward.
	 */
	public BG3XObjectives(){
		
		// Building Objectives List
		// Game 1: Quick Brains

		objectives.add(new Objective(1, Globals.GAME_QUICK_BRAINS, 1, "Novice Player", "Complete a game", Globals.OBJECTIVE_NO_OF_FINISHED, 1, 500, 0));
		// As getObjectives shows, the argument order is id, game, level, name, description, type,
		// value, reward, status. For score objectives the value is the points named in the
		// description, here 300.
		objectives.add(new Objective(2, Globals.GAME_QUICK_BRAINS, 1, "Score 300", "Score 300 points", Globals.OBJECTIVE_SCORE, 300, 500, 0));
		objectives.add(new Objective(3, Globals.GAME_QUICK_BRAINS, 1, "Score 500", "Score 500 points", Globals.OBJECTIVE_SCORE, 500, 500, 0));
		objectives.add(new Objective(4, Globals.GAME_QUICK_BRAINS, 1, "Score 600", "Score 600 points", Globals.OBJECTIVE_SCORE, 600, 500, 0));
		// For correct-answer objectives the value is the count of correct answers named in the
		// description: 75 here and 100 in the next entry.
		objectives.add(new Objective(5, Globals.GAME_QUICK_BRAINS, 1, "75 Correct", "75 Correct answers", Globals.OBJECTIVE_CORRECT_ANSWERS, 75, 500, 0));
		objectives.add(new Objective(6, Globals.GAME_QUICK_BRAINS, 1, "100 Correct", "100 Correct answers", Globals.OBJECTIVE_CORRECT_ANSWERS, 100, 500, 0));
		// The value 10 matches the wrong-answer count in the description. The 30-question minimum
		// appears only in the description text; no field of this record holds it.
		objectives.add(new Objective(7, Globals.GAME_QUICK_BRAINS, 1, "Less than 10 Wrong", "Less than 10 wrong answer with 30+ questions", Globals.OBJECTIVE_WRONG_ANSWERS, 10, 500, 0));
		objectives.add(new Objective(8, Globals.GAME_QUICK_BRAINS, 1, "Less than 5 Wrong", "Less than 5 wrong andwer with 30+ questions", Globals.OBJECTIVE_WRONG_ANSWERS, 5, 500, 0));
		// These entries share the finished-games type with the first entry of the group (value 1),
		// forming a ladder of 1, 5, 10, 20 and 50 completed games.
		objectives.add(new Objective(9, Globals.GAME_QUICK_BRAINS, 1, "5 Games", "Complete 5 games", Globals.OBJECTIVE_NO_OF_FINISHED, 5, 500, 0));
		objectives.add(new Objective(10, Globals.GAME_QUICK_BRAINS, 1, "10 Games", "Complete 10 games", Globals.OBJECTIVE_NO_OF_FINISHED, 10, 500, 0));
		objectives.add(new Objective(11, Globals.GAME_QUICK_BRAINS, 1, "20 Games", "Complete 20 games", Globals.OBJECTIVE_NO_OF_FINISHED, 20, 500, 0));
		// Last Quick Brains entry, id 12. The next group continues the numbering at 13, so the
		// catalog ids stay unbroken.
		objectives.add(new Objective(12, Globals.GAME_QUICK_BRAINS, 1, "50 Games", "Complete 50 games", Globals.OBJECTIVE_NO_OF_FINISHED, 50, 500, 0));

		// Game 2: Memory Calc
		
		objectives.add(new Objective(13, Globals.GAME_MEMORY_CALC, 1, "Novice Player", "Complete a game", Globals.OBJECTIVE_NO_OF_FINISHED, 1, 500, 0));
		// Memory Calc mirrors the first group's layout (ids 13 to 24) but with lower thresholds:
		// scores of 150, 250 and 400, and 30 and 50 correct answers.
		objectives.add(new Objective(14, Globals.GAME_MEMORY_CALC, 1, "Score 150", "Score 150 points", Globals.OBJECTIVE_SCORE, 150, 500, 0));
		objectives.add(new Objective(15, Globals.GAME_MEMORY_CALC, 1, "Score 250", "Score 250 points", Globals.OBJECTIVE_SCORE, 250, 500, 0));
		objectives.add(new Objective(16, Globals.GAME_MEMORY_CALC, 1, "Score 400", "Score 400 points", Globals.OBJECTIVE_SCORE, 400, 500, 0));
		objectives.add(new Objective(17, Globals.GAME_MEMORY_CALC, 1, "30 Correct", "30 Correct answers", Globals.OBJECTIVE_CORRECT_ANSWERS, 30, 500, 0));
		objectives.add(new Objective(18, Globals.GAME_MEMORY_CALC, 1, "50 Correct", "50 Correct answers", Globals.OBJECTIVE_CORRECT_ANSWERS, 50, 500, 0));
		// Same wrong-answer values as the first group, 10 and 5. Only the game tag and id differ,
		// so getObjective still tells them apart by id.
		objectives.add(new Objective(19, Globals.GAME_MEMORY_CALC, 1, "Less than 10 Wrong", "Less than 10 wrong answer with 30+ questions", Globals.OBJECTIVE_WRONG_ANSWERS, 10, 500, 0));
		objectives.add(new Objective(20, Globals.GAME_MEMORY_CALC, 1, "Less than 5 Wrong", "Less than 5 wrong andwer with 30+ questions", Globals.OBJECTIVE_WRONG_ANSWERS, 5, 500, 0));
		objectives.add(new Objective(21, Globals.GAME_MEMORY_CALC, 1, "5 Games", "Complete 5 games", Globals.OBJECTIVE_NO_OF_FINISHED, 5, 500, 0));
		objectives.add(new Objective(22, Globals.GAME_MEMORY_CALC, 1, "10 Games", "Complete 10 games", Globals.OBJECTIVE_NO_OF_FINISHED, 10, 500, 0));
		objectives.add(new Objective(23, Globals.GAME_MEMORY_CALC, 1, "20 Games", "Complete 20 games", Globals.OBJECTIVE_NO_OF_FINISHED, 20, 500, 0));
		// Id 24 closes the Memory Calc group; the Number Slider entries start at 25.
		objectives.add(new Objective(24, Globals.GAME_MEMORY_CALC, 1, "50 Games", "Complete 50 games", Globals.OBJECTIVE_NO_OF_FINISHED, 50, 500, 0));

		// Game 3: Number Slider
		
		objectives.add(new Objective(25, Globals.GAME_NUMBER_SLIDER, 1, "Novice Player", "Complete a game", Globals.OBJECTIVE_NO_OF_FINISHED, 1, 500, 0));		
		// Time objectives store their limit in seconds: 1800 is 30 × 60, matching the 30 minutes
		// in the description. The following entries drop to 1200, 900, 600, 300, 180 and 120.
		objectives.add(new Objective(26, Globals.GAME_NUMBER_SLIDER, 1, "Less than 30 Mins", "Complete within 30 minutes", Globals.OBJECTIVE_TIME, 1800, 500, 0));
		objectives.add(new Objective(27, Globals.GAME_NUMBER_SLIDER, 1, "Less than 20 Mins", "Complete within 20 minutes", Globals.OBJECTIVE_TIME, 1200, 500, 0));
		objectives.add(new Objective(28, Globals.GAME_NUMBER_SLIDER, 1, "Less than 15 Mins", "Complete within 15 minutes", Globals.OBJECTIVE_TIME, 900, 500, 0));
		objectives.add(new Objective(29, Globals.GAME_NUMBER_SLIDER, 1, "Less than 10 Mins", "Complete within 10 minutes", Globals.OBJECTIVE_TIME, 600, 500, 0));
		objectives.add(new Objective(30, Globals.GAME_NUMBER_SLIDER, 1, "Less than 5 Mins", "Complete within 5 minutes", Globals.OBJECTIVE_TIME, 300, 500, 0));
		objectives.add(new Objective(31, Globals.GAME_NUMBER_SLIDER, 1, "Less than 3 Mins", "Complete within 3 minutes", Globals.OBJECTIVE_TIME, 180, 500, 0));
		// 120 is 2 × 60 seconds, the tightest of the seven time thresholds in this group. The
		// group has no score or answer objectives, only time and finished-game ones.
		objectives.add(new Objective(32, Globals.GAME_NUMBER_SLIDER, 1, "Less than 2 Mins", "Complete within 2 minutes", Globals.OBJECTIVE_TIME, 120, 500, 0));
		objectives.add(new Objective(33, Globals.GAME_NUMBER_SLIDER, 1, "5 Games", "Complete 5 games", Globals.OBJECTIVE_NO_OF_FINISHED, 5, 500, 0));
		objectives.add(new Objective(34, Globals.GAME_NUMBER_SLIDER, 1, "10 Games", "Complete 10 games", Globals.OBJECTIVE_NO_OF_FINISHED, 10, 500, 0));
		objectives.add(new Objective(35, Globals.GAME_NUMBER_SLIDER, 1, "20 Games", "Complete 20 games", Globals.OBJECTIVE_NO_OF_FINISHED, 20, 500, 0));
		// Id 36 closes Number Slider, which has twelve entries: the Novice entry, seven time
		// limits and four game-count steps.
		objectives.add(new Objective(36, Globals.GAME_NUMBER_SLIDER, 1, "50 Games", "Complete 50 games", Globals.OBJECTIVE_NO_OF_FINISHED, 50, 500, 0));

		// Game 4: Brain Shifter
		
		objectives.add(new Objective(37, Globals.GAME_BRAIN_SHIFTER, 1, "Novice Player", "Complete a game", Globals.OBJECTIVE_NO_OF_FINISHED, 1, 500, 0));
		// Brain Shifter (ids 37 to 48) reuses the Quick Brains thresholds value for value. Only
		// the game constant and the ids differ, so each stays a separate catalog entry.
		objectives.add(new Objective(38, Globals.GAME_BRAIN_SHIFTER, 1, "Score 300", "Score 300 points", Globals.OBJECTIVE_SCORE, 300, 500, 0));
		objectives.add(new Objective(39, Globals.GAME_BRAIN_SHIFTER, 1, "Score 500", "Score 500 points", Globals.OBJECTIVE_SCORE, 500, 500, 0));
		objectives.add(new Objective(40, Globals.GAME_BRAIN_SHIFTER, 1, "Score 600", "Score 600 points", Globals.OBJECTIVE_SCORE, 600, 500, 0));
		objectives.add(new Objective(41, Globals.GAME_BRAIN_SHIFTER, 1, "75 Correct", "75 Correct answers", Globals.OBJECTIVE_CORRECT_ANSWERS, 75, 500, 0));
		objectives.add(new Objective(42, Globals.GAME_BRAIN_SHIFTER, 1, "100 Correct", "100 Correct answers", Globals.OBJECTIVE_CORRECT_ANSWERS, 100, 500, 0));
		objectives.add(new Objective(43, Globals.GAME_BRAIN_SHIFTER, 1, "Less than 10 Wrong", "Less than 10 wrong answer with 30+ questions", Globals.OBJECTIVE_WRONG_ANSWERS, 10, 500, 0));
		objectives.add(new Objective(44, Globals.GAME_BRAIN_SHIFTER, 1, "Less than 5 Wrong", "Less than 5 wrong andwer with 30+ questions", Globals.OBJECTIVE_WRONG_ANSWERS, 5, 500, 0));
		objectives.add(new Objective(45, Globals.GAME_BRAIN_SHIFTER, 1, "5 Games", "Complete 5 games", Globals.OBJECTIVE_NO_OF_FINISHED, 5, 500, 0));
		objectives.add(new Objective(46, Globals.GAME_BRAIN_SHIFTER, 1, "10 Games", "Complete 10 games", Globals.OBJECTIVE_NO_OF_FINISHED, 10, 500, 0));
		objectives.add(new Objective(47, Globals.GAME_BRAIN_SHIFTER, 1, "20 Games", "Complete 20 games", Globals.OBJECTIVE_NO_OF_FINISHED, 20, 500, 0));
		// Id 48 ends the Brain Shifter group; the two groups after it are shorter.
		objectives.add(new Objective(48, Globals.GAME_BRAIN_SHIFTER, 1, "50 Games", "Complete 50 games", Globals.OBJECTIVE_NO_OF_FINISHED, 50, 500, 0));
		
		// Game 5: Color Matrix
		
		objectives.add(new Objective(49, Globals.GAME_COLOR_MATRIX, 1, "Novice Player", "Complete a game", Globals.OBJECTIVE_NO_OF_FINISHED, 1, 500, 0));
		// Color Matrix has only eight entries (ids 49 to 56): the Novice entry, three score
		// thresholds and four game-count steps, with no correct- or wrong-answer objectives.
		objectives.add(new Objective(50, Globals.GAME_COLOR_MATRIX, 1, "Score 300", "Score 300 points", Globals.OBJECTIVE_SCORE, 300, 500, 0));
		objectives.add(new Objective(51, Globals.GAME_COLOR_MATRIX, 1, "Score 500", "Score 500 points", Globals.OBJECTIVE_SCORE, 500, 500, 0));
		objectives.add(new Objective(52, Globals.GAME_COLOR_MATRIX, 1, "Score 600", "Score 600 points", Globals.OBJECTIVE_SCORE, 600, 500, 0));
		objectives.add(new Objective(53, Globals.GAME_COLOR_MATRIX, 1, "5 Games", "Complete 5 games", Globals.OBJECTIVE_NO_OF_FINISHED, 5, 500, 0));
		objectives.add(new Objective(54, Globals.GAME_COLOR_MATRIX, 1, "10 Games", "Complete 10 games", Globals.OBJECTIVE_NO_OF_FINISHED, 10, 500, 0));
		objectives.add(new Objective(55, Globals.GAME_COLOR_MATRIX, 1, "20 Games", "Complete 20 games", Globals.OBJECTIVE_NO_OF_FINISHED, 20, 500, 0));
		// Id 56 closes Color Matrix; the next group starts at 57.
		objectives.add(new Objective(56, Globals.GAME_COLOR_MATRIX, 1, "50 Games", "Complete 50 games", Globals.OBJECTIVE_NO_OF_FINISHED, 50, 500, 0));

		// Game 6: Memory Game
		
		objectives.add(new Objective(57, Globals.GAME_MEMORY_GAME, 1, "Novice Player", "Complete a game", Globals.OBJECTIVE_NO_OF_FINISHED, 1, 500, 0));
		// Memory Game has the same eight-entry shape and thresholds as Color Matrix, covering ids
		// 57 to 64.
		objectives.add(new Objective(58, Globals.GAME_MEMORY_GAME, 1, "Score 300", "Score 300 points", Globals.OBJECTIVE_SCORE, 300, 500, 0));
		objectives.add(new Objective(59, Globals.GAME_MEMORY_GAME, 1, "Score 500", "Score 500 points", Globals.OBJECTIVE_SCORE, 500, 500, 0));
		objectives.add(new Objective(60, Globals.GAME_MEMORY_GAME, 1, "Score 600", "Score 600 points", Globals.OBJECTIVE_SCORE, 600, 500, 0));
		objectives.add(new Objective(61, Globals.GAME_MEMORY_GAME, 1, "5 Games", "Complete 5 games", Globals.OBJECTIVE_NO_OF_FINISHED, 5, 500, 0));
		objectives.add(new Objective(62, Globals.GAME_MEMORY_GAME, 1, "10 Games", "Complete 10 games", Globals.OBJECTIVE_NO_OF_FINISHED, 10, 500, 0));
		objectives.add(new Objective(63, Globals.GAME_MEMORY_GAME, 1, "20 Games", "Complete 20 games", Globals.OBJECTIVE_NO_OF_FINISHED, 20, 500, 0));
		objectives.add(new Objective(64, Globals.GAME_MEMORY_GAME, 1, "50 Games", "Complete 50 games", Globals.OBJECTIVE_NO_OF_FINISHED, 50, 500, 0));

		// Game 7: Quick Sum
		
		objectives.add(new Objective(65, Globals.GAME_QUICK_SUM, 1, "Novice Player", "Complete a game", Globals.OBJECTIVE_NO_OF_FINISHED, 1, 500, 0));
		// Quick Sum (ids 65 to 76) repeats the Number Slider time ladder from 1800 down to 120
		// seconds, then the same game-count steps.
		objectives.add(new Objective(66, Globals.GAME_QUICK_SUM, 1, "Less than 30 Mins", "Complete within 30 minutes", Globals.OBJECTIVE_TIME, 1800, 500, 0));
		objectives.add(new Objective(67, Globals.GAME_QUICK_SUM, 1, "Less than 20 Mins", "Complete within 20 minutes", Globals.OBJECTIVE_TIME, 1200, 500, 0));
		objectives.add(new Objective(68, Globals.GAME_QUICK_SUM, 1, "Less than 15 Mins", "Complete within 15 minutes", Globals.OBJECTIVE_TIME, 900, 500, 0));
		objectives.add(new Objective(69, Globals.GAME_QUICK_SUM, 1, "Less than 10 Mins", "Complete within 10 minutes", Globals.OBJECTIVE_TIME, 600, 500, 0));
		objectives.add(new Objective(70, Globals.GAME_QUICK_SUM, 1, "Less than 5 Mins", "Complete within 5 minutes", Globals.OBJECTIVE_TIME, 300, 500, 0));
		objectives.add(new Objective(71, Globals.GAME_QUICK_SUM, 1, "Less than 3 Mins", "Complete within 3 minutes", Globals.OBJECTIVE_TIME, 180, 500, 0));
		objectives.add(new Objective(72, Globals.GAME_QUICK_SUM, 1, "Less than 2 Mins", "Complete within 2 minutes", Globals.OBJECTIVE_TIME, 120, 500, 0));
		objectives.add(new Objective(73, Globals.GAME_QUICK_SUM, 1, "5 Games", "Complete 5 games", Globals.OBJECTIVE_NO_OF_FINISHED, 5, 500, 0));
		objectives.add(new Objective(74, Globals.GAME_QUICK_SUM, 1, "10 Games", "Complete 10 games", Globals.OBJECTIVE_NO_OF_FINISHED, 10, 500, 0));
		objectives.add(new Objective(75, Globals.GAME_QUICK_SUM, 1, "20 Games", "Complete 20 games", Globals.OBJECTIVE_NO_OF_FINISHED, 20, 500, 0));
		// Id 76 is the highest catalog id, and every level block below refers to ids 1 to 76. A
		// catalog entry added here reaches getObjectives and the table only if matching level
		// entries are also added.
		objectives.add(new Objective(76, Globals.GAME_QUICK_SUM, 1, "50 Games", "Complete 50 games", Globals.OBJECTIVE_NO_OF_FINISHED, 50, 500, 0));

		// Five blocks of 76 entries follow. Within a block the first argument stays fixed at 1 to
		// 5. The second runs through every catalog id from 1 to 76 in order. The third is 500,
		// 600, 700, 800 and 800 for blocks one to five.
		levelObjectives.add(new LevelObjective(1, 1, 500));
		levelObjectives.add(new LevelObjective(1, 2, 500));
		levelObjectives.add(new LevelObjective(1, 3, 500));
		levelObjectives.add(new LevelObjective(1, 4, 500));
		levelObjectives.add(new LevelObjective(1, 5, 500));
		levelObjectives.add(new LevelObjective(1, 6, 500));
		levelObjectives.add(new LevelObjective(1, 7, 500));
		levelObjectives.add(new LevelObjective(1, 8, 500));
		levelObjectives.add(new LevelObjective(1, 9, 500));
		// Because entries are listed in catalog order, the position of an entry inside its block
		// plus one equals its catalog id. Here the tenth entry names id 10.
		levelObjectives.add(new LevelObjective(1, 10, 500));
		levelObjectives.add(new LevelObjective(1, 11, 500));
		levelObjectives.add(new LevelObjective(1, 12, 500));
		levelObjectives.add(new LevelObjective(1, 13, 500));
		levelObjectives.add(new LevelObjective(1, 14, 500));
		levelObjectives.add(new LevelObjective(1, 15, 500));
		levelObjectives.add(new LevelObjective(1, 16, 500));
		levelObjectives.add(new LevelObjective(1, 17, 500));
		levelObjectives.add(new LevelObjective(1, 18, 500));
		levelObjectives.add(new LevelObjective(1, 19, 500));
		levelObjectives.add(new LevelObjective(1, 20, 500));
		levelObjectives.add(new LevelObjective(1, 21, 500));
		levelObjectives.add(new LevelObjective(1, 22, 500));
		levelObjectives.add(new LevelObjective(1, 23, 500));
		levelObjectives.add(new LevelObjective(1, 24, 500));
		levelObjectives.add(new LevelObjective(1, 25, 500));
		levelObjectives.add(new LevelObjective(1, 26, 500));
		levelObjectives.add(new LevelObjective(1, 27, 500));
		levelObjectives.add(new LevelObjective(1, 28, 500));
		levelObjectives.add(new LevelObjective(1, 29, 500));
		levelObjectives.add(new LevelObjective(1, 30, 500));
		levelObjectives.add(new LevelObjective(1, 31, 500));
		levelObjectives.add(new LevelObjective(1, 32, 500));
		levelObjectives.add(new LevelObjective(1, 33, 500));
		levelObjectives.add(new LevelObjective(1, 34, 500));
		levelObjectives.add(new LevelObjective(1, 35, 500));
		levelObjectives.add(new LevelObjective(1, 36, 500));
		levelObjectives.add(new LevelObjective(1, 37, 500));
		levelObjectives.add(new LevelObjective(1, 38, 500));
		levelObjectives.add(new LevelObjective(1, 39, 500));
		levelObjectives.add(new LevelObjective(1, 40, 500));
		levelObjectives.add(new LevelObjective(1, 41, 500));
		levelObjectives.add(new LevelObjective(1, 42, 500));
		levelObjectives.add(new LevelObjective(1, 43, 500));
		levelObjectives.add(new LevelObjective(1, 44, 500));
		levelObjectives.add(new LevelObjective(1, 45, 500));
		levelObjectives.add(new LevelObjective(1, 46, 500));
		levelObjectives.add(new LevelObjective(1, 47, 500));
		levelObjectives.add(new LevelObjective(1, 48, 500));
		levelObjectives.add(new LevelObjective(1, 49, 500));
		levelObjectives.add(new LevelObjective(1, 50, 500));
		levelObjectives.add(new LevelObjective(1, 51, 500));
		levelObjectives.add(new LevelObjective(1, 52, 500));
		levelObjectives.add(new LevelObjective(1, 53, 500));
		levelObjectives.add(new LevelObjective(1, 54, 500));
		levelObjectives.add(new LevelObjective(1, 55, 500));
		levelObjectives.add(new LevelObjective(1, 56, 500));
		levelObjectives.add(new LevelObjective(1, 57, 500));
		levelObjectives.add(new LevelObjective(1, 58, 500));
		levelObjectives.add(new LevelObjective(1, 59, 500));
		levelObjectives.add(new LevelObjective(1, 60, 500));
		levelObjectives.add(new LevelObjective(1, 61, 500));
		levelObjectives.add(new LevelObjective(1, 62, 500));
		levelObjectives.add(new LevelObjective(1, 63, 500));
		levelObjectives.add(new LevelObjective(1, 64, 500));
		levelObjectives.add(new LevelObjective(1, 65, 500));
		levelObjectives.add(new LevelObjective(1, 66, 500));
		levelObjectives.add(new LevelObjective(1, 67, 500));
		levelObjectives.add(new LevelObjective(1, 68, 500));
		levelObjectives.add(new LevelObjective(1, 69, 500));
		levelObjectives.add(new LevelObjective(1, 70, 500));
		levelObjectives.add(new LevelObjective(1, 71, 500));
		levelObjectives.add(new LevelObjective(1, 72, 500));
		levelObjectives.add(new LevelObjective(1, 73, 500));
		levelObjectives.add(new LevelObjective(1, 74, 500));
		levelObjectives.add(new LevelObjective(1, 75, 500));
		// End of the first block: its 76 entries become ids 1 to 76 in getObjectives, each with
		// reward 500.
		levelObjectives.add(new LevelObjective(1, 76, 500));

		// Second block, reward 600. The first merged id it produces is 76 + 1 = 77: the Quick
		// Brains Novice Player objective at level 2.
		levelObjectives.add(new LevelObjective(2, 1, 600));
		levelObjectives.add(new LevelObjective(2, 2, 600));
		levelObjectives.add(new LevelObjective(2, 3, 600));
		levelObjectives.add(new LevelObjective(2, 4, 600));
		levelObjectives.add(new LevelObjective(2, 5, 600));
		levelObjectives.add(new LevelObjective(2, 6, 600));
		levelObjectives.add(new LevelObjective(2, 7, 600));
		levelObjectives.add(new LevelObjective(2, 8, 600));
		levelObjectives.add(new LevelObjective(2, 9, 600));
		levelObjectives.add(new LevelObjective(2, 10, 600));
		levelObjectives.add(new LevelObjective(2, 11, 600));
		levelObjectives.add(new LevelObjective(2, 12, 600));
		levelObjectives.add(new LevelObjective(2, 13, 600));
		levelObjectives.add(new LevelObjective(2, 14, 600));
		levelObjectives.add(new LevelObjective(2, 15, 600));
		levelObjectives.add(new LevelObjective(2, 16, 600));
		levelObjectives.add(new LevelObjective(2, 17, 600));
		levelObjectives.add(new LevelObjective(2, 18, 600));
		levelObjectives.add(new LevelObjective(2, 19, 600));
		levelObjectives.add(new LevelObjective(2, 20, 600));
		levelObjectives.add(new LevelObjective(2, 21, 600));
		levelObjectives.add(new LevelObjective(2, 22, 600));
		levelObjectives.add(new LevelObjective(2, 23, 600));
		levelObjectives.add(new LevelObjective(2, 24, 600));
		levelObjectives.add(new LevelObjective(2, 25, 600));
		levelObjectives.add(new LevelObjective(2, 26, 600));
		levelObjectives.add(new LevelObjective(2, 27, 600));
		levelObjectives.add(new LevelObjective(2, 28, 600));
		levelObjectives.add(new LevelObjective(2, 29, 600));
		levelObjectives.add(new LevelObjective(2, 30, 600));
		levelObjectives.add(new LevelObjective(2, 31, 600));
		levelObjectives.add(new LevelObjective(2, 32, 600));
		levelObjectives.add(new LevelObjective(2, 33, 600));
		levelObjectives.add(new LevelObjective(2, 34, 600));
		levelObjectives.add(new LevelObjective(2, 35, 600));
		levelObjectives.add(new LevelObjective(2, 36, 600));
		levelObjectives.add(new LevelObjective(2, 37, 600));
		levelObjectives.add(new LevelObjective(2, 38, 600));
		levelObjectives.add(new LevelObjective(2, 39, 600));
		// Entry 116 in the whole list (76 + 40) names catalog id 40, so getObjectives gives it id
		// 116 with the Brain Shifter Score 600 data and reward 600.
		levelObjectives.add(new LevelObjective(2, 40, 600));
		levelObjectives.add(new LevelObjective(2, 41, 600));
		levelObjectives.add(new LevelObjective(2, 42, 600));
		levelObjectives.add(new LevelObjective(2, 43, 600));
		levelObjectives.add(new LevelObjective(2, 44, 600));
		levelObjectives.add(new LevelObjective(2, 45, 600));
		levelObjectives.add(new LevelObjective(2, 46, 600));
		levelObjectives.add(new LevelObjective(2, 47, 600));
		levelObjectives.add(new LevelObjective(2, 48, 600));
		levelObjectives.add(new LevelObjective(2, 49, 600));
		levelObjectives.add(new LevelObjective(2, 50, 600));
		levelObjectives.add(new LevelObjective(2, 51, 600));
		levelObjectives.add(new LevelObjective(2, 52, 600));
		levelObjectives.add(new LevelObjective(2, 53, 600));
		levelObjectives.add(new LevelObjective(2, 54, 600));
		levelObjectives.add(new LevelObjective(2, 55, 600));
		levelObjectives.add(new LevelObjective(2, 56, 600));
		levelObjectives.add(new LevelObjective(2, 57, 600));
		levelObjectives.add(new LevelObjective(2, 58, 600));
		levelObjectives.add(new LevelObjective(2, 59, 600));
		levelObjectives.add(new LevelObjective(2, 60, 600));
		levelObjectives.add(new LevelObjective(2, 61, 600));
		levelObjectives.add(new LevelObjective(2, 62, 600));
		levelObjectives.add(new LevelObjective(2, 63, 600));
		levelObjectives.add(new LevelObjective(2, 64, 600));
		levelObjectives.add(new LevelObjective(2, 65, 600));
		levelObjectives.add(new LevelObjective(2, 66, 600));
		levelObjectives.add(new LevelObjective(2, 67, 600));
		levelObjectives.add(new LevelObjective(2, 68, 600));
		levelObjectives.add(new LevelObjective(2, 69, 600));
		levelObjectives.add(new LevelObjective(2, 70, 600));
		levelObjectives.add(new LevelObjective(2, 71, 600));
		levelObjectives.add(new LevelObjective(2, 72, 600));
		levelObjectives.add(new LevelObjective(2, 73, 600));
		levelObjectives.add(new LevelObjective(2, 74, 600));
		levelObjectives.add(new LevelObjective(2, 75, 600));
		// Last entry of block two, merged id 152 (2 × 76), which pairs catalog id 76 with reward
		// 600.
		levelObjectives.add(new LevelObjective(2, 76, 600));

		// Third block, reward 700, producing merged ids 153 to 228.
		levelObjectives.add(new LevelObjective(3, 1, 700));
		levelObjectives.add(new LevelObjective(3, 2, 700));
		levelObjectives.add(new LevelObjective(3, 3, 700));
		levelObjectives.add(new LevelObjective(3, 4, 700));
		levelObjectives.add(new LevelObjective(3, 5, 700));
		levelObjectives.add(new LevelObjective(3, 6, 700));
		levelObjectives.add(new LevelObjective(3, 7, 700));
		levelObjectives.add(new LevelObjective(3, 8, 700));
		levelObjectives.add(new LevelObjective(3, 9, 700));
		levelObjectives.add(new LevelObjective(3, 10, 700));
		levelObjectives.add(new LevelObjective(3, 11, 700));
		levelObjectives.add(new LevelObjective(3, 12, 700));
		levelObjectives.add(new LevelObjective(3, 13, 700));
		levelObjectives.add(new LevelObjective(3, 14, 700));
		levelObjectives.add(new LevelObjective(3, 15, 700));
		levelObjectives.add(new LevelObjective(3, 16, 700));
		levelObjectives.add(new LevelObjective(3, 17, 700));
		levelObjectives.add(new LevelObjective(3, 18, 700));
		levelObjectives.add(new LevelObjective(3, 19, 700));
		levelObjectives.add(new LevelObjective(3, 20, 700));
		levelObjectives.add(new LevelObjective(3, 21, 700));
		levelObjectives.add(new LevelObjective(3, 22, 700));
		levelObjectives.add(new LevelObjective(3, 23, 700));
		levelObjectives.add(new LevelObjective(3, 24, 700));
		levelObjectives.add(new LevelObjective(3, 25, 700));
		levelObjectives.add(new LevelObjective(3, 26, 700));
		levelObjectives.add(new LevelObjective(3, 27, 700));
		levelObjectives.add(new LevelObjective(3, 28, 700));
		levelObjectives.add(new LevelObjective(3, 29, 700));
		levelObjectives.add(new LevelObjective(3, 30, 700));
		levelObjectives.add(new LevelObjective(3, 31, 700));
		levelObjectives.add(new LevelObjective(3, 32, 700));
		levelObjectives.add(new LevelObjective(3, 33, 700));
		levelObjectives.add(new LevelObjective(3, 34, 700));
		levelObjectives.add(new LevelObjective(3, 35, 700));
		levelObjectives.add(new LevelObjective(3, 36, 700));
		levelObjectives.add(new LevelObjective(3, 37, 700));
		levelObjectives.add(new LevelObjective(3, 38, 700));
		levelObjectives.add(new LevelObjective(3, 39, 700));
		levelObjectives.add(new LevelObjective(3, 40, 700));
		levelObjectives.add(new LevelObjective(3, 41, 700));
		levelObjectives.add(new LevelObjective(3, 42, 700));
		levelObjectives.add(new LevelObjective(3, 43, 700));
		levelObjectives.add(new LevelObjective(3, 44, 700));
		levelObjectives.add(new LevelObjective(3, 45, 700));
		levelObjectives.add(new LevelObjective(3, 46, 700));
		levelObjectives.add(new LevelObjective(3, 47, 700));
		levelObjectives.add(new LevelObjective(3, 48, 700));
		levelObjectives.add(new LevelObjective(3, 49, 700));
		levelObjectives.add(new LevelObjective(3, 50, 700));
		levelObjectives.add(new LevelObjective(3, 51, 700));
		levelObjectives.add(new LevelObjective(3, 52, 700));
		levelObjectives.add(new LevelObjective(3, 53, 700));
		levelObjectives.add(new LevelObjective(3, 54, 700));
		levelObjectives.add(new LevelObjective(3, 55, 700));
		levelObjectives.add(new LevelObjective(3, 56, 700));
		levelObjectives.add(new LevelObjective(3, 57, 700));
		levelObjectives.add(new LevelObjective(3, 58, 700));
		levelObjectives.add(new LevelObjective(3, 59, 700));
		levelObjectives.add(new LevelObjective(3, 60, 700));
		levelObjectives.add(new LevelObjective(3, 61, 700));
		levelObjectives.add(new LevelObjective(3, 62, 700));
		levelObjectives.add(new LevelObjective(3, 63, 700));
		levelObjectives.add(new LevelObjective(3, 64, 700));
		levelObjectives.add(new LevelObjective(3, 65, 700));
		levelObjectives.add(new LevelObjective(3, 66, 700));
		levelObjectives.add(new LevelObjective(3, 67, 700));
		levelObjectives.add(new LevelObjective(3, 68, 700));
		levelObjectives.add(new LevelObjective(3, 69, 700));
		levelObjectives.add(new LevelObjective(3, 70, 700));
		levelObjectives.add(new LevelObjective(3, 71, 700));
		levelObjectives.add(new LevelObjective(3, 72, 700));
		levelObjectives.add(new LevelObjective(3, 73, 700));
		levelObjectives.add(new LevelObjective(3, 74, 700));
		levelObjectives.add(new LevelObjective(3, 75, 700));
		// Closes block three at merged id 228 (3 × 76).
		levelObjectives.add(new LevelObjective(3, 76, 700));

		// Fourth block, reward 800, producing merged ids 229 to 304.
		levelObjectives.add(new LevelObjective(4, 1, 800));
		levelObjectives.add(new LevelObjective(4, 2, 800));
		levelObjectives.add(new LevelObjective(4, 3, 800));
		levelObjectives.add(new LevelObjective(4, 4, 800));
		levelObjectives.add(new LevelObjective(4, 5, 800));
		levelObjectives.add(new LevelObjective(4, 6, 800));
		levelObjectives.add(new LevelObjective(4, 7, 800));
		levelObjectives.add(new LevelObjective(4, 8, 800));
		levelObjectives.add(new LevelObjective(4, 9, 800));
		levelObjectives.add(new LevelObjective(4, 10, 800));
		levelObjectives.add(new LevelObjective(4, 11, 800));
		levelObjectives.add(new LevelObjective(4, 12, 800));
		levelObjectives.add(new LevelObjective(4, 13, 800));
		levelObjectives.add(new LevelObjective(4, 14, 800));
		levelObjectives.add(new LevelObjective(4, 15, 800));
		levelObjectives.add(new LevelObjective(4, 16, 800));
		levelObjectives.add(new LevelObjective(4, 17, 800));
		levelObjectives.add(new LevelObjective(4, 18, 800));
		levelObjectives.add(new LevelObjective(4, 19, 800));
		levelObjectives.add(new LevelObjective(4, 20, 800));
		levelObjectives.add(new LevelObjective(4, 21, 800));
		levelObjectives.add(new LevelObjective(4, 22, 800));
		levelObjectives.add(new LevelObjective(4, 23, 800));
		levelObjectives.add(new LevelObjective(4, 24, 800));
		levelObjectives.add(new LevelObjective(4, 25, 800));
		levelObjectives.add(new LevelObjective(4, 26, 800));
		levelObjectives.add(new LevelObjective(4, 27, 800));
		levelObjectives.add(new LevelObjective(4, 28, 800));
		levelObjectives.add(new LevelObjective(4, 29, 800));
		levelObjectives.add(new LevelObjective(4, 30, 800));
		levelObjectives.add(new LevelObjective(4, 31, 800));
		levelObjectives.add(new LevelObjective(4, 32, 800));
		levelObjectives.add(new LevelObjective(4, 33, 800));
		levelObjectives.add(new LevelObjective(4, 34, 800));
		levelObjectives.add(new LevelObjective(4, 35, 800));
		levelObjectives.add(new LevelObjective(4, 36, 800));
		levelObjectives.add(new LevelObjective(4, 37, 800));
		levelObjectives.add(new LevelObjective(4, 38, 800));
		levelObjectives.add(new LevelObjective(4, 39, 800));
		levelObjectives.add(new LevelObjective(4, 40, 800));
		levelObjectives.add(new LevelObjective(4, 41, 800));
		levelObjectives.add(new LevelObjective(4, 42, 800));
		levelObjectives.add(new LevelObjective(4, 43, 800));
		levelObjectives.add(new LevelObjective(4, 44, 800));
		levelObjectives.add(new LevelObjective(4, 45, 800));
		levelObjectives.add(new LevelObjective(4, 46, 800));
		levelObjectives.add(new LevelObjective(4, 47, 800));
		levelObjectives.add(new LevelObjective(4, 48, 800));
		levelObjectives.add(new LevelObjective(4, 49, 800));
		levelObjectives.add(new LevelObjective(4, 50, 800));
		levelObjectives.add(new LevelObjective(4, 51, 800));
		levelObjectives.add(new LevelObjective(4, 52, 800));
		levelObjectives.add(new LevelObjective(4, 53, 800));
		levelObjectives.add(new LevelObjective(4, 54, 800));
		levelObjectives.add(new LevelObjective(4, 55, 800));
		levelObjectives.add(new LevelObjective(4, 56, 800));
		levelObjectives.add(new LevelObjective(4, 57, 800));
		levelObjectives.add(new LevelObjective(4, 58, 800));
		levelObjectives.add(new LevelObjective(4, 59, 800));
		levelObjectives.add(new LevelObjective(4, 60, 800));
		levelObjectives.add(new LevelObjective(4, 61, 800));
		levelObjectives.add(new LevelObjective(4, 62, 800));
		levelObjectives.add(new LevelObjective(4, 63, 800));
		levelObjectives.add(new LevelObjective(4, 64, 800));
		levelObjectives.add(new LevelObjective(4, 65, 800));
		levelObjectives.add(new LevelObjective(4, 66, 800));
		levelObjectives.add(new LevelObjective(4, 67, 800));
		levelObjectives.add(new LevelObjective(4, 68, 800));
		levelObjectives.add(new LevelObjective(4, 69, 800));
		levelObjectives.add(new LevelObjective(4, 70, 800));
		levelObjectives.add(new LevelObjective(4, 71, 800));
		levelObjectives.add(new LevelObjective(4, 72, 800));
		levelObjectives.add(new LevelObjective(4, 73, 800));
		levelObjectives.add(new LevelObjective(4, 74, 800));
		levelObjectives.add(new LevelObjective(4, 75, 800));
		// Closes block four at merged id 304 (4 × 76).
		levelObjectives.add(new LevelObjective(4, 76, 800));
		
		// Fifth block. It keeps reward 800 instead of stepping up again, and produces merged ids
		// 305 to 380.
		levelObjectives.add(new LevelObjective(5, 1, 800));
		levelObjectives.add(new LevelObjective(5, 2, 800));
		levelObjectives.add(new LevelObjective(5, 3, 800));
		levelObjectives.add(new LevelObjective(5, 4, 800));
		levelObjectives.add(new LevelObjective(5, 5, 800));
		levelObjectives.add(new LevelObjective(5, 6, 800));
		levelObjectives.add(new LevelObjective(5, 7, 800));
		levelObjectives.add(new LevelObjective(5, 8, 800));
		levelObjectives.add(new LevelObjective(5, 9, 800));
		levelObjectives.add(new LevelObjective(5, 10, 800));
		levelObjectives.add(new LevelObjective(5, 11, 800));
		levelObjectives.add(new LevelObjective(5, 12, 800));
		levelObjectives.add(new LevelObjective(5, 13, 800));
		levelObjectives.add(new LevelObjective(5, 14, 800));
		levelObjectives.add(new LevelObjective(5, 15, 800));
		levelObjectives.add(new LevelObjective(5, 16, 800));
		levelObjectives.add(new LevelObjective(5, 17, 800));
		levelObjectives.add(new LevelObjective(5, 18, 800));
		levelObjectives.add(new LevelObjective(5, 19, 800));
		levelObjectives.add(new LevelObjective(5, 20, 800));
		levelObjectives.add(new LevelObjective(5, 21, 800));
		levelObjectives.add(new LevelObjective(5, 22, 800));
		levelObjectives.add(new LevelObjective(5, 23, 800));
		levelObjectives.add(new LevelObjective(5, 24, 800));
		levelObjectives.add(new LevelObjective(5, 25, 800));
		levelObjectives.add(new LevelObjective(5, 26, 800));
		levelObjectives.add(new LevelObjective(5, 27, 800));
		levelObjectives.add(new LevelObjective(5, 28, 800));
		levelObjectives.add(new LevelObjective(5, 29, 800));
		levelObjectives.add(new LevelObjective(5, 30, 800));
		levelObjectives.add(new LevelObjective(5, 31, 800));
		levelObjectives.add(new LevelObjective(5, 32, 800));
		levelObjectives.add(new LevelObjective(5, 33, 800));
		levelObjectives.add(new LevelObjective(5, 34, 800));
		levelObjectives.add(new LevelObjective(5, 35, 800));
		levelObjectives.add(new LevelObjective(5, 36, 800));
		levelObjectives.add(new LevelObjective(5, 37, 800));
		levelObjectives.add(new LevelObjective(5, 38, 800));
		levelObjectives.add(new LevelObjective(5, 39, 800));
		levelObjectives.add(new LevelObjective(5, 40, 800));
		levelObjectives.add(new LevelObjective(5, 41, 800));
		levelObjectives.add(new LevelObjective(5, 42, 800));
		levelObjectives.add(new LevelObjective(5, 43, 800));
		levelObjectives.add(new LevelObjective(5, 44, 800));
		levelObjectives.add(new LevelObjective(5, 45, 800));
		levelObjectives.add(new LevelObjective(5, 46, 800));
		levelObjectives.add(new LevelObjective(5, 47, 800));
		levelObjectives.add(new LevelObjective(5, 48, 800));
		levelObjectives.add(new LevelObjective(5, 49, 800));
		levelObjectives.add(new LevelObjective(5, 50, 800));
		levelObjectives.add(new LevelObjective(5, 51, 800));
		levelObjectives.add(new LevelObjective(5, 52, 800));
		levelObjectives.add(new LevelObjective(5, 53, 800));
		levelObjectives.add(new LevelObjective(5, 54, 800));
		levelObjectives.add(new LevelObjective(5, 55, 800));
		levelObjectives.add(new LevelObjective(5, 56, 800));
		levelObjectives.add(new LevelObjective(5, 57, 800));
		levelObjectives.add(new LevelObjective(5, 58, 800));
		levelObjectives.add(new LevelObjective(5, 59, 800));
		levelObjectives.add(new LevelObjective(5, 60, 800));
		levelObjectives.add(new LevelObjective(5, 61, 800));
		levelObjectives.add(new LevelObjective(5, 62, 800));
		levelObjectives.add(new LevelObjective(5, 63, 800));
		levelObjectives.add(new LevelObjective(5, 64, 800));
		levelObjectives.add(new LevelObjective(5, 65, 800));
		levelObjectives.add(new LevelObjective(5, 66, 800));
		levelObjectives.add(new LevelObjective(5, 67, 800));
		levelObjectives.add(new LevelObjective(5, 68, 800));
		levelObjectives.add(new LevelObjective(5, 69, 800));
		levelObjectives.add(new LevelObjective(5, 70, 800));
		levelObjectives.add(new LevelObjective(5, 71, 800));
		levelObjectives.add(new LevelObjective(5, 72, 800));
		levelObjectives.add(new LevelObjective(5, 73, 800));
		levelObjectives.add(new LevelObjective(5, 74, 800));
		levelObjectives.add(new LevelObjective(5, 75, 800));
		// Last of the 380 level entries (5 × 76). getObjectives therefore returns 380 records, and
		// preLoadObjectives inserts 380 rows.
		levelObjectives.add(new LevelObjective(5, 76, 800));

	}

	/**
	 * Scans the catalog from the start and returns the first entry whose id matches. Each lookup
	 * costs up to 76 comparisons, so building the merged list costs up to 380 × 76.
	 */
	private Objective getObjective(int id) {
		// objectives is a LinkedList, so get(i) walks nodes from the nearer end. Each index access
		// inside this loop therefore takes time linear in the list size.
		for (int i=0; i<objectives.size(); i++){
			if (objectives.get(i).getId() == id) return(objectives.get(i));
        }
        // Reached only when no catalog entry has the id. The merged record then takes its game,
        // name, description, type, value and status from a default Objective built by the
        // no-argument constructor.
        return(new Objective());
    }

	/**
	 * Returns a new list on every call, one fresh Objective per level entry, in the same order as
	 * levelObjectives. Neither stored list is modified or handed out.
	 */
	public List<Objective> getObjectives() {
		List<Objective>	listObjectives = new LinkedList<Objective>();
		Objective o;
		// Runs once per level entry, so the result size equals levelObjectives.size(): 380 with
		// the current literals, and empty if that list were empty.
		for (int i=0; i<levelObjectives.size(); i++){
            // Finds the catalog entry that supplies the shared fields. An id missing from the
            // catalog silently yields the default Objective rather than an error.
            o = getObjective(levelObjectives.get(i).getObjective_id());
            // The id is the position in levelObjectives plus one, not the catalog id, so merged
            // ids run 1 to 380. Level and reward come from the level entry; every other field
            // comes from the catalog entry. For example, index 76 holds the second block's entry
            // for catalog id 1, giving id 77, level 2, name Novice Player and reward 600.
            listObjectives.add(new Objective(i + 1, o.getGame(), levelObjectives.get(i).getLevel(),
					o.getName(), o.getDescription(), o.getType(), o.getValue(), levelObjectives.get(i).getReward(),
					o.getStatus()));
		}
		// The returned list is owned by the caller; changing it has no effect on this instance.
		return(listObjectives);
	}

	// Creating Objective Table Query
    public static String getCreateObjectiveQuery() {
		// Builds the table with an auto-incrementing integer primary key and eight data columns.
		// Game and type are TEXT; level, value, reward and status are INTEGER. The statement has
		// no IF NOT EXISTS clause, so running it against a database that already has the table
		// fails.
		return "CREATE TABLE " + TABLE_OBJECTIVE + " ( " +
				KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
				KEY_GAME + " TEXT, " +
                KEY_LEVEL + " INTEGER, " +
                KEY_NAME + " TEXT, " +
                KEY_DESCRIPTION + " TEXT, " +
                KEY_TYPE + " TEXT, " +
                KEY_VALUE + " INTEGER, " +
                KEY_REWARD + " INTEGER, " +
                KEY_STATUS + " INTEGER" +
                ")";
    }
	
	/**
	 * Expects an open, writable database that does not yet have the objectives table. It first
	 * creates the table, then fills it with the merged records, so it suits a one-time setup on a
	 * new database.
	 */
	public static void preLoadObjectives(SQLiteDatabase db){
		
		// Create Objectives Table
        String CREATE_OBJECTIVE_TABLE = getCreateObjectiveQuery();
		// SQLiteDatabase.execSQL throws SQLException when the statement fails. If the table
		// already exists, the method stops here and no rows are inserted.
		db.execSQL(CREATE_OBJECTIVE_TABLE);

		// Loading Objectives
		BG3XObjectives seed = new BG3XObjectives();

		// Getting All Objectives
		List<Objective> objectives = seed.getObjectives();
		// Each loop pass assigns a new ContentValues, so no column value carries over from the
		// previous row.
		ContentValues values;

		// Issues 380 separate inserts in list order. The method opens no transaction of its own,
		// so any batching or rollback depends on the caller.
		for (int i=0; i<objectives.size(); i++){
			// Building Record
			values = new ContentValues();
            // The first column id is autoincrement no need to add
			values.put(KEY_GAME, objectives.get(i).getGame());
			// Level from the merged record, 1 to 5, in step with the block the level entry came
			// from.
			values.put(KEY_LEVEL, objectives.get(i).getLevel());
			values.put(KEY_NAME, objectives.get(i).getName());
			values.put(KEY_DESCRIPTION, objectives.get(i).getDescription());
			values.put(KEY_TYPE, objectives.get(i).getType());
			// Threshold copied unchanged from the catalog entry, so all five level rows of one
			// objective hold the same value and differ only in level and reward.
			values.put(KEY_VALUE, objectives.get(i).getValue());
			// Reward from the merged record: 500 for level 1 rows, 600, 700 and 800 for levels 2
			// to 4, and 800 again for level 5.
			values.put(KEY_REWARD, objectives.get(i).getReward());
			// Every seeded row gets status 0, because every catalog entry is built with status 0.
			values.put(KEY_STATUS, objectives.get(i).getStatus());
			// SQLiteDatabase.insert returns the new row id, or -1 on failure; this loop does not
			// read that result. In a fresh table AUTOINCREMENT numbers the rows 1 to 380 in insert
			// order, which lines up with the ids getObjectives assigned, even though those ids are
			// not inserted.
			db.insert(TABLE_OBJECTIVE, null, values);
		}
		
		
	}
	
}
