package com.zaltarix.braingames3x;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.braingames3x.util.AppConstants;

import hashin.hashapps.braingames.common.Globals;
import hashin.hashapps.braingames.games.number_slider.NumberSlider;
import hashin.hashapps.braingames.model.Database;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** G1 to G9 for Number Slider, driven from the home screen as a person would. */
@RunWith(RobolectricTestRunner.class)
public class NumberSliderScreensTest {

    private final Database db = new Database(RuntimeEnvironment.getApplication());
    private Phone phone;

    @Before
    public void openTheGame() {
        phone = Phone.start();
        phone.tap("Close");
        phone.tap("Number Slider");
    }

    private void reopen() {
        phone.back();
        phone.tap("Close");
        phone.tap("Number Slider");
    }

    /** The grid as shown, row by row ("" for the blank). */
    private String[][] grid() {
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
        while (!grid[blank / 3][blank % 3].isEmpty()) {
            blank++;
        }
        int tile = 0;
        while (Math.abs(tile / 3 - blank / 3) + Math.abs(tile % 3 - blank % 3) != distance) {
            tile++;
        }
        return grid[tile / 3][tile % 3];
    }

    /** Plays from the main screen to a grid one move from solved, after 5 s already played. */
    private void nearlySolve() {
        db.setDetails("PAUSE_STRING_NUMBER_SLIDER", "5#1%2%3*4%5%6*7%0%8");
        phone.click("btn_play_quick_brains");
        phone.tap("Resume");
        phone.tap("8");
    }

    @Test
    public void mainScreenShowsLevelBestScoreAndCoins() {
        new NumberSlider(RuntimeEnvironment.getApplication()).addCompletedGame(0, 0, 120, 120);
        new NumberSlider(RuntimeEnvironment.getApplication()).addCompletedGame(0, 0, 40, 40);
        reopen();
        assertEquals("NUMBER \nSLIDER", phone.text("tv_game_title"));
        assertEquals(AppConstants.numbersliderdesc, phone.text("tv_desc"));
        assertEquals("1", phone.text("tv_current_level"));
        assertEquals("40", phone.text("tv_highscore"));
        assertEquals(String.valueOf(db.getCoinsValue()), phone.text("tv_coins"));

        phone.back();
        assertTrue(phone.activity() instanceof FirstActivity);
    }

    @Test
    public void aRoundMovesOnlyTilesBesideTheBlankWhileTheTimeCountsUp() {
        phone.click("btn_play_quick_brains");
        assertEquals(3, grid().length);
        assertEquals("  1st level", phone.text("tv_level"));
        String[][] before = grid();
        phone.tap(tileAt(2));
        assertArrayEquals(before, grid());

        String tile = tileAt(1);
        phone.tap(tile);
        ViewGroup table = phone.activity().findViewById(R.id.tablelayout);
        for (int i = 0; i < 9; i++) {
            TextView view = (TextView) ((ViewGroup) table.getChildAt(i / 3)).getChildAt(i % 3);
            String was = before[i / 3][i % 3];
            assertEquals(was.equals(tile) ? "" : was.isEmpty() ? tile : was, view.getText().toString());
            assertEquals(view.getText().length() == 0 ? R.drawable.black_rectangle_with_yellow_border_bg
                    : R.drawable.yellow_rectangle_with_black_border_bg,
                    shadowOf(view.getBackground()).getCreatedFromResId());
        }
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
        assertEquals("  03 secs", phone.text("tv_time"));

        phone.tap("Resume");
        assertArrayEquals(grid, grid());
        assertEquals("  03 secs", phone.text("tv_time"));
        phone.back();
        phone.tap("New Game");
        assertEquals("  00 secs", phone.text("tv_time"));

        phone.back();
        phone.back();
        assertNull(phone.activity());
        openTheGame();
        phone.click("btn_play_quick_brains");
        assertEquals("Paused", phone.text("tv_pause_title"));
    }

    @Test
    public void theSolvedGridStoresTheTimeCreditsCoinsAndShowsCompletedObjectives() {
        nearlySolve();
        assertEquals("Result", phone.text("tv_result_title"));
        assertEquals("Time Taken : ", phone.text("tv_qstns_ansd_label"));
        assertEquals("  05 secs", phone.text("tv_qstns_ansd"));
        assertNull(phone.text("tv_correct_ans"));
        int coins = 1000 + (1500 - 3 * 5) + 8 * 500;
        assertEquals(String.valueOf(coins), phone.text("tv_total_coins"));
        assertEquals(String.valueOf(coins), phone.text("tv_coins_collected"));
        assertTrue(phone.screen().contains("tv_level_title: Novice Player"));

        assertEquals(coins, db.getCoinsValue());
        assertEquals(5, db.getHighscores(Globals.GAME_NUMBER_SLIDER, "ASC").get(0).getScore());
        assertEquals(1, db.getAllObjectives(Globals.GAME_NUMBER_SLIDER, 1).get(7).getStatus());
    }

    @Test
    public void levelsUnlockWithEnoughCoinsOnly() {
        phone.click("imgbtn_levels");
        assertTrue(phone.screen().containsAll(List.of("tv_level_title: Level 2",
                "tv_level_desc: Unlock By : 15000 Coins")));
        phone.tap("Level 2");
        assertEquals("Insufficient Coins", phone.newToast());
        assertEquals("1", phone.text("tv_levels"));

        db.creditCoins(15000);
        phone.tap("Level 2");
        assertEquals("Successfully Unblocked", phone.newToast());
        assertEquals("2", phone.text("tv_levels"));
        assertEquals("0", phone.text("tv_coins"));
        assertEquals(2, db.getCurrentLevel(Globals.GAME_NUMBER_SLIDER));

        phone.tap("Level 1");
        assertEquals("1", phone.text("tv_levels"));
    }

    @Test
    public void objectivesShowTheCurrentLevelsWithTheDoneOnes() {
        new NumberSlider(RuntimeEnvironment.getApplication()).addCompletedGame(0, 0, 1500, 1500);
        phone.click("imgbtn_objectives");
        assertEquals("Objectives", phone.text("tv_objectives_title"));
        assertEquals(R.drawable.objectives, Screens.rowImage(phone, "Novice Player"));
        assertEquals(R.drawable.objectives_locked, Screens.rowImage(phone, "Less than 20 Mins"));
    }

    @Test
    public void scoresShowTheBestTenWithDates() {
        for (int time = 120; time >= 10; time -= 10) {
            new NumberSlider(RuntimeEnvironment.getApplication()).addCompletedGame(0, 0, time, time);
        }
        phone.click("imgbtn_leaderboard");
        assertEquals("12", phone.text("tv_total_games"));
        assertEquals("1", phone.text("tv_levels_unlocked"));
        List<String> rows = Screens.column(phone, R.id.ll_score_column);
        assertEquals(List.of("10", "20", "30", "40", "50", "60", "70", "80", "90", "100"), rows);
        assertEquals(Screens.today(), Screens.column(phone, R.id.ll_date_column).get(0));
    }

    @Test
    public void instructionsDescribeTheGame() {
        phone.click("imgbtn_instructions");
        assertEquals("Instructions", phone.text("tv_score_title"));
        assertEquals(AppConstants.numbersliderdesc, phone.text("tv_instructions"));
    }

    @Test
    public void homeIconsGoHomeAndBackGoesToTheMainScreen() {
        Screens.checkNavigation(phone, "Number Slider", () -> {
            nearlySolve();
        });
    }
}
