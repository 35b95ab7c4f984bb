/*
 * Runs a true-or-false digit-sum quiz. getQuestion picks a number in the level's range and pairs
 * it with a shown sum that is right or wrong, and checkQuestion scores whether the player judged
 * it correctly. Range limits come from levels[level-1], so the level must be 1 to 5, while the
 * digit count comes from the level details. pause stores the timer, the current question and the
 * counters under one Database key, separated by #. getPausedGame restores them, getPausedQuestion
 * then returns the saved question, and resume clears the key.
 */
package hashin.hashapps.braingames.games.quick_brains;

import android.content.Context;
import android.util.Log;

import hashin.hashapps.braingames.common.Functions;
import hashin.hashapps.braingames.common.Globals;
import hashin.hashapps.braingames.core.Game;
import hashin.hashapps.braingames.core.Level;
import hashin.hashapps.braingames.model.Database;

public class QuickBrains extends Game {
	// min and max number per level
	private int levels[][] = { { 10, 49 }, { 10, 79 }, { 50, 99 },
			{ 100, 299 }, { 100, 499 } };
	private Level currentLevel;
	private static int POINTS_PER_QUESTION = 10;
	private int noQuestions;
	private int correctAnswers;
	private int wrongAnswers;
	private int minNumber;
	private int maxNumber;
	private int noDigits;
	private QuickBrainsQuestion question;

	public QuickBrains(Context context) {
		super(context, Globals.GAME_QUICK_BRAINS);

		int level = getLevel();
		Log.e("Level", String.valueOf(level));
		this.currentLevel = getLevelDetails(level);

		noQuestions = 0;
		correctAnswers = 0;
		wrongAnswers = 0;

		minNumber = levels[level - 1][0];
		maxNumber = levels[level - 1][1];
		noDigits = currentLevel.getLevelValue();
	}

	public QuickBrainsQuestion getQuestion() {
		int number = Functions.generateRandomNumber(minNumber, maxNumber);

		Log.e("No Digits", String.valueOf(noDigits));

		// Digits are stored least significant first, e.g. 47 gives {7, 4}; slots beyond the
		// number's digits stay 0.
		int num[] = new int[noDigits];
		int temp = number;

		for (int i = 0; temp > 0; i++) {
			num[i] = temp % 10;
			temp /= 10;
		}

		// A digit not present in the number, used for a wrong sum
		int random = Functions.generateRandomNumber(0, 9);
		while (isArrayContains(num, random)) {
			random = Functions.generateRandomNumber(0, 9);
		}

		int tempSum = 0;
		// Sums every slot except the last, so the last slot's digit is the one replaced by the
		// random digit.
		for (int i = 0; i < num.length - 1; i++) {
			tempSum += num[i];
		}

		// Half of the time the shown sum is the correct one
		int val = Functions.generateRandomNumber(1, 2);
		if (val == 1) {
			random = num[num.length - 1];
		}

		// With 47 the correct case shows 7+4=11, while a wrong draw of 2 shows 9; since the
		// replacement digit is absent from the array, a wrong sum always differs from the true
		// one.
		int sum = tempSum + random;

		return new QuickBrainsQuestion(number, sum);
	}

	/**
	 * answer is the player's claim that the shown sum is correct. The method returns true when
	 * that claim matches the real digit sum, and it counts the outcome either way.
	 */
	public boolean checkQuestion(QuickBrainsQuestion question, boolean answer) {
		++noQuestions;

		int num = question.getNumber();
		int sum = 0;
		while (num > 0) {
			sum += num % 10;
			num /= 10;
		}

		boolean result;

		if (sum == question.getSum())
			result = true;
		else
			result = false;

		if (result == answer) {
			correctAnswers++;
			return true;
		} else {
			wrongAnswers++;
		}

		return false;
	}

	public int getNoQuestions() {
		return noQuestions;
	}

	public int getCorrectAnswers() {
		return correctAnswers;
	}

	public int getWrongAnswer() {
		return wrongAnswers;
	}

	public int getScore() {
		// Each wrong answer cancels a right one, so the score turns negative when wrong answers
		// outnumber right ones, e.g. 3 right and 5 wrong give -20.
		int score = (correctAnswers - wrongAnswers) * POINTS_PER_QUESTION;

		return score;
	}

	private boolean isArrayContains(int[] array, int value) {
		boolean found = false;

		for (int i = 0; i < array.length; i++) {
			if (array[i] == value) {
				found = true;
				break;
			}
		}

		return found;
	}

	@Override
	public boolean isPaused() {
		return new Database(context).getDetails("PAUSE_STRING_QUICK_BRAINS")
				.equals("") ? false : true;
	}

	public void pause(int timer, QuickBrainsQuestion question) {
		String pauseString = "";

		// The layout is timer#question#counters; getPausedGame splits on # and expects exactly
		// these three parts in this order.
		pauseString = pauseString + String.valueOf(timer) + "#"
				+ question.toString() + "#" + stringify();
		new Database(context).setDetails("PAUSE_STRING_QUICK_BRAINS",
				pauseString);

		Log.e("Pause String", pauseString);
	}

	@Override
	public int getPausedGame() {
		String pauseString = new Database(context)
				.getDetails("PAUSE_STRING_QUICK_BRAINS");
		String[] contents = pauseString.split("\\#");

		int timer = Integer.parseInt(contents[0]);

		question = new QuickBrainsQuestion();
		question.fromString(contents[1]);

		fromString(contents[2]);

		return timer;
	}

	@Override
	public void resume() {
		new Database(context).setDetails("PAUSE_STRING_QUICK_BRAINS", "");
	}

	public QuickBrainsQuestion getPausedQuestion() {
		return question;
	}

	private String stringify() {
		String str = String.valueOf(noQuestions) + "&"
				+ String.valueOf(correctAnswers) + "&"
				+ String.valueOf(wrongAnswers) + "&"
				+ String.valueOf(noDigits) + "&" + String.valueOf(minNumber)
				+ "&" + String.valueOf(maxNumber);
		return str;
	}

	private void fromString(String value) {
		String[] values = value.split("\\&");
		noQuestions = Integer.parseInt(values[0]);
		correctAnswers = Integer.parseInt(values[1]);
		wrongAnswers = Integer.parseInt(values[2]);
		noDigits = Integer.parseInt(values[3]);
		minNumber = Integer.parseInt(values[4]);
		maxNumber = Integer.parseInt(values[5]);
	}
}
