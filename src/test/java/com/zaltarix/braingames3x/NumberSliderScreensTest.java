/*
 * Drives the Number Slider screens through a simulated phone: a fresh round, pause and resume, and
 * a finished round's result. The shared cases come from GameScreens, which this class feeds
 * through its constructor arguments and the newGame and toResult hooks. grid reads the shown table
 * as text, and tileAt picks a tile by its distance from the blank, so tests can tap tiles without
 * knowing the shuffle. nearlySolve writes a paused round into the database before play, so the
 * result is reached with a known time.
 */
package com.zaltarix.braingames3x;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.braingames3x.util.AppConstants;

import hashin.hashapps.braingames.common.Globals;
import hashin.hashapps.braingames.core.Game;
import hashin.hashapps.braingames.games.number_slider.NumberSlider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Number Slider's round, pause and result; GameScreens holds the rest. */
@RunWith(RobolectricTestRunner.class)
public class NumberSliderScreensTest extends GameScreens {

    public NumberSliderScreensTest() {
        // Hands GameScreens this game's shown name, its Globals id, the title text with its line
        // break, the description constant, the string "Less than 20 Mins" and a flag.
        super("Number Slider", Globals.GAME_NUMBER_SLIDER, "NUMBER \nSLIDER", AppConstants.numbersliderdesc, "Less than 20 Mins", true);
    }

    /** The grid as shown, row by row ("" for the blank). */
    private String[][] grid() {
        // Each child of the table is one row and each row's children are its cells, so the array's
        // shape follows the layout rather than a fixed 3 by 3.
        ViewGroup table = phone.activity().findViewById(R.id.tablelayout);
        String[][] grid = new String[table.getChildCount()][];
        for (int r = 0; r < grid.length; r++) {
            ViewGroup row = (ViewGroup) table.getChildAt(r);
            grid[r] = new String[row.getChildCount()];
            for (int c = 0; c < grid[r].length; c++) {
                grid[r][c] = ((TextView) row.getChildAt(c)).getText().toString();
            }
        }
        return grid;
    }

    /** The number of a shown tile at this distance from the blank (1: beside it). */
    private String tileAt(int distance) {
        String[][] grid = grid();
        int blank = 0;
        // Scans cells in row-major order, with index i at row i/3 and column i%3, so it needs
        // three columns and a blank somewhere; a blank in the centre stops the scan at 4.
        while (!grid[blank / 3][blank % 3].isEmpty()) {
            blank++;
        }
        int tile = 0;
        // Takes the first cell, row-major, whose Manhattan distance to the blank matches. With the
        // blank at 4, distance 1 gives index 1 (top middle) and distance 2 gives index 0 (top
        // left); on a 3 by 3 grid both distances exist for every blank position.
        while (Math.abs(tile / 3 - blank / 3) + Math.abs(tile % 3 - blank % 3) != distance) {
            tile++;
        }
        return grid[tile / 3][tile % 3];
    }

    /** Plays from the main screen to a grid one move from solved, after 5 s already played. */
    private void nearlySolve() {
        // Stores 5 seconds played and the grid 1 2 3 / 4 5 6 / 7 blank 8, with rows split by '*'
        // and values by '%'; only 8 is out of place.
        db.setDetails("PAUSE_STRING_NUMBER_SLIDER", "5#1%2%3*4%5%6*7%0%8");
        phone.click("btn_play_quick_brains");
        phone.tap("Resume");
        // 8 sits beside the blank, so this one slide completes the grid.
        phone.tap("8");
    }

    @Test
    public void aRoundMovesOnlyTilesBesideTheBlankWhileTheTimeCountsUp() {
        phone.click("btn_play_quick_brains");
        assertEquals(3, grid().length);
        assertEquals("  1st level", phone.text("tv_level"));
        String[][] before = grid();
        // A tile two steps away is not beside the blank, so the tap leaves every cell unchanged.
        phone.tap(tileAt(2));
        assertArrayEquals(before, grid());

        String tile = tileAt(1);
        phone.tap(tile);
        ViewGroup table = phone.activity().findViewById(R.id.tablelayout);
        for (int i = 0; i < 9; i++) {
            TextView view = (TextView) ((ViewGroup) table.getChildAt(i / 3)).getChildAt(i % 3);
            String was = before[i / 3][i % 3];
            // Builds the expected text for each cell: the tapped tile's old place turns blank, the
            // blank's place takes the tile, and every other cell keeps its text.
            assertEquals(was.equals(tile) ? "" : was.isEmpty() ? tile : was, view.getText().toString());
            // Blank and tiles are told apart by their backgrounds, checked through the drawable
            // resource each background was created from.
            assertEquals(view.getText().length() == 0 ? R.drawable.black_rectangle_with_yellow_border_bg
                    : R.drawable.yellow_rectangle_with_black_border_bg,
                    shadowOf(view.getBackground()).getCreatedFromResId());
        }
        // The timer runs on the looper's simulated clock, and the shown time counts up from zero.
        phone.waitSeconds(3);
        assertEquals("  03 secs", phone.text("tv_time"));
    }

    @Test
    public void pauseKeepsTheGridForResumeAndPlayOpensIt() {
        phone.click("btn_play_quick_brains");
        phone.tap(tileAt(1));
        phone.waitSeconds(3);
        String[][] grid = grid();
        phone.click("btn_pause");
        assertEquals("Paused", phone.text("tv_pause_title"));
        assertEquals("1", phone.text("tv_current_level"));
        // After 3 seconds the pause screen shows a score of 3 and a time of "03 secs".
        assertEquals("3", phone.text("tv_pause_score"));
        assertEquals("  03 secs", phone.text("tv_time"));

        phone.tap("Resume");
        // Resume restores the same grid and time. New Game below restarts the clock at zero.
        assertArrayEquals(grid, grid());
        assertEquals("  03 secs", phone.text("tv_time"));
        phone.back();
        phone.tap("New Game");
        assertEquals("  00 secs", phone.text("tv_time"));

        phone.back();
        leaveThePausedRoundAndPlayAgain();
    }

    @Test
    public void theSolvedGridStoresTheTimeCreditsCoinsAndShowsCompletedObjectives() {
        nearlySolve();
        assertEquals("Result", phone.text("tv_result_title"));
        assertEquals("Time Taken : ", phone.text("tv_qstns_ansd_label"));
        assertEquals("  05 secs", phone.text("tv_qstns_ansd"));
        // Phone.text returns null when no shown text view has this id, so the result screen shows
        // no correct-answer count for this game.
        assertNull(phone.text("tv_correct_ans"));
        // Worked with the rules checked in DatabaseTest: 1000 for the finished game, plus 1500 − 3
        // × 5 s = 1485 for the time, plus 8 objectives at 500 each, 6485 in all.
        int coins = 1000 + (1500 - 3 * 5) + 8 * 500;
        checkResult(coins, 5, 7);
    }

    @Override
    Game newGame() {
        // Built on the test application, so it shares storage with the screens.
        return new NumberSlider(RuntimeEnvironment.getApplication());
    }

    @Override
    void toResult() {
        // The shared result cases reach the result screen the same way as this class's own result
        // test.
        nearlySolve();
    }
}
