/*
 * Runs a number-memory round. getNextNumber draws a number with noDigits digits, and checkAnswer
 * compares the player's entry with it, awards points and lengthens the number after every second
 * hit, while a single miss ends the game. pause writes the timer and all game fields to the
 * Database under one key. getPausedGame reads them back and returns the timer, and resume clears
 * the key so isPaused reports false.
 */
package hashin.hashapps.braingames.games.memory_game;

import android.content.Context;

import hashin.hashapps.braingames.common.Functions;
import hashin.hashapps.braingames.common.Globals;
import hashin.hashapps.braingames.core.Game;
import hashin.hashapps.braingames.model.Database;

public class MemoryGame extends Game {
	private int gameCounter = 0;
	private int noDigits = 2;
	private int points = 0;
	private long number = 0;
	private boolean finished;

	public MemoryGame(Context context) {
		super(context, Globals.GAME_MEMORY_GAME);
		int level = getLevel();
		finished = false;

		// Level 1 starts with two-digit numbers, level 2 with three-digit numbers, and so on.
		this.noDigits = level + 1;
	}

	public long getNextNumber() {
		this.number = getRandomNumber(noDigits);
		return this.number;
	}

	/**
	 * Once the game is finished, further calls return false and change nothing.
	 */
	public boolean checkAnswer(long answer) {
		boolean correct = false;

		if (isFinished() == false) {
			if (answer == number) {
				gameCounter++;
				// Points grow with length: a two-digit hit gives 5 and a three-digit hit gives 10.
				points += (noDigits - 1) * 5;

				// One more digit after every second correct answer
				if (gameCounter % 2 == 0) {
					noDigits++;
				}

				correct = true;
			} else {
				finished = true;
			}
		}

		return correct;
	}

	public int getPoints() {
		return points;
	}

	public boolean isFinished() {
		return finished;
	}

	@Override
	public boolean isPaused() {
		return new Database(context).getDetails("PUASE_STRING_MEMORY_GAME")
				.equals("") ? false : true;
	}

	@Override
	public void pause(int timer) {

		// The layout is timer#fields, e.g. "30#2&3&10&57&false&" for a timer of 30 after two
		// two-digit hits, the last on 57.
		String pauseString = String.valueOf(timer) + "#" + stringify();
		new Database(context).setDetails("PUASE_STRING_MEMORY_GAME",
				pauseString);
	}

	@Override
	public int getPausedGame() {

		String pauseString = new Database(context)
				.getDetails("PUASE_STRING_MEMORY_GAME");
		String[] contents = pauseString.split("\\#");
		int timer = Integer.parseInt(contents[0]);

		fromString(contents[1]);

		return timer;
	}

	public void resume() {
		new Database(context).setDetails("PUASE_STRING_MEMORY_GAME", "");
	}

	/**
	 * Fields are joined by & in the order fromString reads them back; the trailing & yields no
	 * extra element when split.
	 */
	private String stringify() {
		String str = String.valueOf(gameCounter) + "&"
				+ String.valueOf(noDigits) + "&" + String.valueOf(points) + "&"
				+ String.valueOf(number) + "&" + String.valueOf(finished) + "&";
		return str;
	}

	private void fromString(String value) {
		String[] values = value.split("\\&");
		gameCounter = Integer.parseInt(values[0]);
		noDigits = Integer.parseInt(values[1]);
		points = Integer.parseInt(values[2]);
		number = Long.parseLong(values[3]);
		finished = Boolean.parseBoolean(values[4]);
	}

	private long getRandomNumber(int noDigits) {
		long randomNum = 0;
		for (int i = 0; i < noDigits; i++) {
			int digit = Functions.generateRandomNumber(0, 9);

			// The leading digit must not be zero
			if (i == 0) {
				while (digit == 0) {
					digit = Functions.generateRandomNumber(0, 9);
				}
			}

			randomNum = randomNum * 10 + digit;
		}

		return randomNum;
	}
}
