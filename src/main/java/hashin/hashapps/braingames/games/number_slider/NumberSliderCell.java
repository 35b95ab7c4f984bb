/*
 * An immutable row and column pair, fixed by the constructor and only read afterwards.
 */
package hashin.hashapps.braingames.games.number_slider;

/**
 * A grid position: row and column.
 */
public class NumberSliderCell {

	private int row;
	private int column;

	public NumberSliderCell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}
}
