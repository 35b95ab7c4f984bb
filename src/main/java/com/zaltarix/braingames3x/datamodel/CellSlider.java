package com.zaltarix.braingames3x.datamodel;

/**
 * A Number Slider tile's tag: its row, column and the value shown in it (0 for the blank).
 */
public class CellSlider {

    private int row;
    private int col;
    private int value;

    public CellSlider(int row, int col, int value) {
        this.row = row;
        this.col = col;
        this.value = value;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }
}
