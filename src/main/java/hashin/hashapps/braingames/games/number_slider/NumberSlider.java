/*
 * Models a sliding-tile puzzle on a rows-by-columns grid where 0 marks the blank cell. The solved
 * state holds 1 up to rows*columns-1 in row-major order, with the blank last. The constructor
 * sizes the grid from levels[getLevel()-1], so the level must be 1 to 5. initialize then builds
 * the solved grid and scrambles it with random legal moves, slide and isMovable act on the tile
 * the player touches, and isFinished checks the solved order. pause saves the timer and grid as
 * text under one Database key, getPausedGame restores them into this instance's grid, and resume
 * clears the key.
 */
package hashin.hashapps.braingames.games.number_slider;

import android.content.Context;

import hashin.hashapps.braingames.common.Functions;
import hashin.hashapps.braingames.common.Globals;
import hashin.hashapps.braingames.core.Game;
import hashin.hashapps.braingames.model.Database;

import java.util.LinkedList;
import java.util.List;

public class NumberSlider extends Game {
	private int rows = 4;
	private int columns = 4;
	private int noRandomSlides = 20;
	private int matrix[][];
	// rows, columns, number of random slides per level
	int levels[][] = { { 3, 3, 20 }, { 3, 3, 40 }, { 4, 4, 30 }, { 4, 4, 60 },
			{ 5, 5, 80 } };

	public NumberSlider(Context context) {
		super(context, Globals.GAME_NUMBER_SLIDER);
		int level = this.getLevel();
		this.rows = levels[level - 1][0];
		this.columns = levels[level - 1][1];
		this.noRandomSlides = levels[level - 1][2];

		matrix = new int[rows][columns];
	}

	public int[][] initialize() {
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				matrix[i][j] = i * columns + j + 1;
			}
		}
		// For 3x3 this yields 1 2 3 / 4 5 6 / 7 8 0 before shuffling, and scrambling only by
		// moving the blank keeps every start position solvable.
		matrix[rows - 1][columns - 1] = 0;

		for (int i = 0; i < noRandomSlides; i++) {
			randomSlide();
		}
		return matrix;
	}

	/**
	 * Swaps the blank with a randomly chosen in-bounds orthogonal neighbour: a corner blank has
	 * two candidates, an edge blank three and an inner blank four. A move may undo the previous
	 * one.
	 */
	public void randomSlide() {
		int indi = 0, indj = 0;

		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				if (matrix[i][j] == 0) {
					indi = i;
					indj = j;
				}
			}
		}

		List<NumberSliderCell> nearestCells = new LinkedList<NumberSliderCell>();
		int[][] addSets = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };

		for (int i = 0; i < 4; i++) {
			int neari = indi + addSets[i][0], nearj = indj + addSets[i][1];

			if (neari >= 0 && nearj >= 0 && neari < rows && nearj < columns) {
				nearestCells.add(new NumberSliderCell(neari, nearj));
			}
		}
		NumberSliderCell exchangeCell = nearestCells.get(Functions
				.generateRandomNumber(0, nearestCells.size() - 1));

		int temp = matrix[exchangeCell.getRow()][exchangeCell.getColumn()];
		matrix[exchangeCell.getRow()][exchangeCell.getColumn()] = matrix[indi][indj];
		matrix[indi][indj] = temp;

	}

	/**
	 * Moves the tile at the given cell into an adjacent blank if there is one, otherwise leaves
	 * the grid unchanged, and in either case returns whether the puzzle is now solved.
	 */
	public boolean slide(int indi, int indj) {
		int[][] addSets = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };

		for (int i = 0; i < 4; i++) {
			int neari = indi + addSets[i][0], nearj = indj + addSets[i][1];

			if (neari >= 0 && nearj >= 0 && neari < rows && nearj < columns) {
				if (matrix[neari][nearj] == 0) {
					int temp = matrix[neari][nearj];
					matrix[neari][nearj] = matrix[indi][indj];
					matrix[indi][indj] = temp;
					break;
				}
			}
		}
		return isFinished();
	}

	/**
	 * Returns the offset from the tile to the blank, e.g. {0,1} when the blank is to its right, or
	 * null when no neighbour is blank.
	 */
	public int[] isMovable(int indi, int indj) {
		int[][] addSets = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
		int[] move = null;

		for (int i = 0; i < 4; i++) {
			int neari = indi + addSets[i][0], nearj = indj + addSets[i][1];

			if (neari >= 0 && nearj >= 0 && neari < rows && nearj < columns) {
				if (matrix[neari][nearj] == 0) {
					move = addSets[i];
					break;
				}
			}
		}

		return move;
	}

	public int[][] getMatrix() {
		return this.matrix;
	}

	public boolean isFinished() {
		boolean solved = true;
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				// The bottom-right cell is skipped when it holds the blank; any other value there
				// fails the next comparison.
				if (i == rows - 1 && j == columns - 1 && matrix[i][j] == 0)
					break;

				if (matrix[i][j] != i * columns + j + 1) {
					solved = false;
					break;
				}
			}

			if (solved == false)
				break;
		}

		return solved;
	}

	@Override
	public boolean isPaused() {
		return new Database(context).getDetails("PAUSE_STRING_NUMBER_SLIDER")
				.equals("") ? false : true;
	}

	@Override
	public void pause(int timer) {
		String pauseString = String.valueOf(timer) + "#" + matrixToString();
		new Database(context).setDetails("PAUSE_STRING_NUMBER_SLIDER",
				pauseString);
	}

	@Override
	public int getPausedGame() {
		String pauseString = new Database(context)
				.getDetails("PAUSE_STRING_NUMBER_SLIDER");
		String[] contents = pauseString.split("\\#");
		int timer = Integer.parseInt(contents[0]);

		matrixFromString(contents[1]);

		return timer;
	}

	@Override
	public void resume() {
		new Database(context).setDetails("PAUSE_STRING_NUMBER_SLIDER", "");
	}

	// Rows are separated by "*", cells within a row by "%"
	private String matrixToString() {
		// A 3x3 grid gives "1%2%3*4%5%6*7%8%0".
		String pauseString = "";
		for (int i = 0; i < rows; i++) {
			if (i != 0) {
				pauseString += "*";
			}

			for (int j = 0; j < columns; j++) {
				if (j != 0) {
					pauseString += "%";
				}

				pauseString += String.valueOf(matrix[i][j]);
			}
		}

		return pauseString;
	}

	/**
	 * Expects a string written for the same rows and columns, since it fills exactly this
	 * instance's grid.
	 */
	private void matrixFromString(String pauseString) {
		String[] sRows = pauseString.split("\\*");

		for (int i = 0; i < rows; i++) {
			String[] sColumns = sRows[i].split("\\%");
			for (int j = 0; j < columns; j++) {
				matrix[i][j] = Integer.parseInt(sColumns[j]);
			}
		}
	}
}
