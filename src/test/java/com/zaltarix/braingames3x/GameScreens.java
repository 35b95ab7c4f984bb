package com.zaltarix.braingames3x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hashin.hashapps.braingames.core.Game;
import hashin.hashapps.braingames.model.Database;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The screen tests that the three games share, driven from the home screen as a person would;
 * each game's class adds its round, pause and result.
 */
abstract class GameScreens {

    /**
     * The label tapped on the home screen to open the game.
     */
    private final String game;
    private final String key;
    private final String title;
    private final String description;
    /**
     * Title of a level 1 objective that a single 1500-point game leaves incomplete;
     * objectivesShowTheCurrentLevelsWithTheDoneOnes expects its locked image.
     */
    private final String openObjective;
    /**
     * Chooses ASC ordering for the high-score query and which seeded score the main screen must
     * show as best.
     */
    private final boolean lowestIsBest;
    /**
     * Lets tests seed coins and games and check stored results directly, alongside what the
     * screens show.
     */
    protected final Database db = new Database(RuntimeEnvironment.getApplication());
    /**
     * Replaced on every openTheGame call, including the calls that happen in the middle of a test.
     */
    protected Phone phone;

    GameScreens(String game, String key, String title, String description, String openObjective,
                boolean lowestIsBest) {
        this.game = game;
        this.key = key;
        this.title = title;
        this.description = description;
        this.openObjective = openObjective;
        this.lowestIsBest = lowestIsBest;
    }

    /** A new instance of the game's library class. */
    abstract Game newGame();

    /** Plays from the main screen to the result screen. */
    abstract void toResult();

    @Before
    public void openTheGame() {
        phone = Phone.start();
        // A fresh launcher shows the ad dialog first; tapping Close clears it before the game
        // label is tapped.
        phone.tap("Close");
        phone.tap(game);
    }

    private void finishGames(int... scores) {
        for (int score : scores) {
            // Each score goes through the game library as both the third and fourth argument, with
            // the first two fixed at 0.
            newGame().addCompletedGame(0, 0, score, score);
        }
    }

    /** Back on the pause screen leaves the game; Play with the round saved opens it again. */
    void leaveThePausedRoundAndPlayAgain() {
        // Back on the pause screen finishes the game, so there is no activity. openTheGame then
        // starts a new launcher, and Play must find the saved round.
        phone.back();
        assertNull(phone.activity());
        openTheGame();
        phone.click("btn_play_quick_brains");
        assertEquals("Paused", phone.text("tv_pause_title"));
    }

    /**
     * The result shows the coins and the first completed objective; the database holds the
     * coins, the game's score and that objective (at this index of level 1) done. A turned phone
     * shows the same coins and stores nothing again.
     */
    void checkResult(int coins, int score, int objective) {
        assertEquals(String.valueOf(coins), phone.text("tv_total_coins"));
        assertEquals(String.valueOf(coins), phone.text("tv_coins_collected"));
        assertTrue(phone.screen().contains("tv_level_title: Novice Player"));

        assertEquals(coins, db.getCoinsValue());
        // Index 0 is the best score: the lowest for ASC games, the highest for DESC games.
        assertEquals(score, db.getHighscores(key, lowestIsBest ? "ASC" : "DESC").get(0).getScore());
        assertEquals(1, db.getAllObjectives(key, 1).get(objective).getStatus());

        // Rotation recreates the screen; the checks after it require the same coins and a finished
        // count of 1, so recreation must not credit or record the game again.
        phone.turn();
        assertEquals(String.valueOf(coins), phone.text("tv_total_coins"));
        assertEquals(String.valueOf(coins), phone.text("tv_coins_collected"));
        assertEquals(coins, db.getCoinsValue());
        assertEquals(1, newGame().getFinishedGameCount());
    }

    @Test
    public void mainScreenShowsLevelBestScoreAndCoins() {
        // Back and reopen so the main screen reloads the seeded scores: it must show 40 when the
        // lowest is best, and 120 otherwise.
        finishGames(120, 40);
        phone.back();
        openTheGame();
        assertEquals(title, phone.text("tv_game_title"));
        assertEquals(description, phone.text("tv_desc"));
        assertEquals("1", phone.text("tv_current_level"));
        assertEquals(lowestIsBest ? "40" : "120", phone.text("tv_highscore"));
        // Compared with the stored balance rather than a fixed number, since recording games may
        // change the coins.
        assertEquals(String.valueOf(db.getCoinsValue()), phone.text("tv_coins"));

        phone.back();
        assertTrue(phone.activity() instanceof FirstActivity);
    }

    @Test
    public void levelsUnlockWithEnoughCoinsOnly() {
        phone.click("imgbtn_levels");
        assertTrue(phone.screen().containsAll(List.of("tv_level_title: Level 2",
                "tv_level_desc: Unlock By : 15000 Coins")));
        // With no coins, Level 2, which costs 15000, is refused and level 1 stays selected. After
        // crediting exactly 15000 the unlock succeeds, leaves 0 coins and stores 2 as the current
        // level.
        phone.tap("Level 2");
        assertEquals("Insufficient Coins", phone.newToast());
        assertEquals("1", phone.text("tv_levels"));

        db.creditCoins(15000);
        phone.tap("Level 2");
        assertEquals("Successfully Unblocked", phone.newToast());
        assertEquals("2", phone.text("tv_levels"));
        assertEquals("0", phone.text("tv_coins"));
        assertEquals(2, db.getCurrentLevel(key));

        // An unlocked lower level can be picked again, and the shown level goes back to 1.
        phone.tap("Level 1");
        assertEquals("1", phone.text("tv_levels"));
    }

    /** The image resource of the shown list row whose title is this text. */
    private int rowImage(String rowTitle) {
        // Searches the shown views for a level row whose title matches. Robolectric's shadow gives
        // the resource id its image was loaded from, and the method fails with an AssertionError
        // when no row matches.
        for (View view : phone.shown()) {
            if (view.getId() == R.id.rl_level_content
                    && ((TextView) view.findViewById(R.id.tv_level_title)).getText().toString().equals(rowTitle)) {
                ImageView image = view.findViewById(R.id.imv_level);
                return shadowOf(image.getDrawable()).getCreatedFromResId();
            }
        }
        throw new AssertionError("no row " + rowTitle);
    }

    @Test
    public void objectivesShowTheCurrentLevelsWithTheDoneOnes() {
        // One 1500-point game must mark Novice Player done, shown with the objectives image, while
        // openObjective keeps the locked image.
        newGame().addCompletedGame(0, 0, 1500, 0);
        phone.click("imgbtn_objectives");
        assertEquals("Objectives", phone.text("tv_objectives_title"));
        assertEquals(R.drawable.objectives, rowImage("Novice Player"));
        assertEquals(R.drawable.objectives_locked, rowImage(openObjective));
    }

    /** The texts of a scores column. */
    private List<String> column(int id) {
        ViewGroup column = phone.activity().findViewById(id);
        List<String> texts = new ArrayList<>();
        // Children are read in layout order, and each child must be a TextView or the cast throws.
        for (int i = 0; i < column.getChildCount(); i++) {
            texts.add(((TextView) column.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void scoresShowTheBestTenWithDates() {
        // Twelve games are recorded, but the scores column lists only the best ten in rank order.
        // The first date must be today's date as dd-MM-yyyy.
        finishGames(10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120);
        phone.click("imgbtn_leaderboard");
        assertEquals("12", phone.text("tv_total_games"));
        assertEquals("1", phone.text("tv_levels_unlocked"));
        assertEquals(lowestIsBest ? List.of("10", "20", "30", "40", "50", "60", "70", "80", "90", "100")
                : List.of("120", "110", "100", "90", "80", "70", "60", "50", "40", "30"),
                column(R.id.ll_score_column));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), column(R.id.ll_date_column).get(0));
    }

    @Test
    public void instructionsDescribeTheGame() {
        phone.click("imgbtn_instructions");
        assertEquals("Instructions", phone.text("tv_score_title"));
        assertEquals(description, phone.text("tv_instructions"));
    }

    private void reopenFromHome() {
        assertTrue(phone.activity() instanceof FirstActivity);
        phone.tap("Close");
        phone.tap(game);
    }

    /**
     * The home icons of the levels, objectives, instructions, scores, result and pause screens
     * start FirstActivity; Back on the first five returns to the main screen, on the pause screen
     * it finishes.
     */
    @Test
    public void homeIconsGoHomeAndBackGoesToTheMainScreen() {
        // Five destinations, each left once by Back and once by the home icon: ten round trips.
        // "result" is reached through the subclass's toResult rather than a button.
        for (String button : List.of("imgbtn_levels", "imgbtn_objectives", "imgbtn_instructions", "imgbtn_leaderboard", "result")) {
            for (String leave : List.of("back", "imv_home")) {
                if (button.equals("result")) {
                    toResult();
                    assertEquals("Result", phone.text("tv_result_title"));
                } else {
                    phone.click(button);
                }
                // Back must land on the game's main screen. The home icon lands on FirstActivity,
                // and reopenFromHome then opens the game again.
                if (leave.equals("back")) {
                    phone.back();
                    assertEquals(title, phone.text("tv_game_title"));
                } else {
                    phone.click("imv_home");
                    reopenFromHome();
                }
            }
        }
        // Pause, then leave by the home icon. Play after reopening must show the pause screen, so
        // the round survived, and Back there finishes the game.
        phone.click("btn_play_quick_brains");
        phone.click("btn_pause");
        phone.click("imv_home");
        reopenFromHome();
        phone.click("btn_play_quick_brains");
        assertEquals("Paused", phone.text("tv_pause_title"));
        phone.back();
        assertNull(phone.activity());
    }
}
