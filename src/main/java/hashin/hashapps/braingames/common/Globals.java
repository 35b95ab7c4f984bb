/*
 * Public static string names for seven games and five scoring objectives.
 */
package hashin.hashapps.braingames.common;

public class Globals {
	
	/**
	 * These exact texts are written into the game column of level rows, so changing one breaks
	 * matching against rows already saved.
	 */
	public static String GAME_QUICK_BRAINS = "Quick Brains";
	public static String GAME_MEMORY_CALC = "Memory Calc";
	public static String GAME_NUMBER_SLIDER = "Number Slider";
	public static String GAME_BRAIN_SHIFTER = "Brain Shifter";
	public static String GAME_COLOR_MATRIX = "Color Matrix";
	public static String GAME_MEMORY_GAME = "Memory Game";
	public static String GAME_QUICK_SUM = "Quick Sum";
	
	public static String OBJECTIVE_NO_OF_FINISHED = "no_finished";
	public static String OBJECTIVE_SCORE = "score";
	public static String OBJECTIVE_CORRECT_ANSWERS = "correct_ansers";
	public static String OBJECTIVE_WRONG_ANSWERS = "wrong_answers";
	public static String OBJECTIVE_TIME = "time";
	
}
