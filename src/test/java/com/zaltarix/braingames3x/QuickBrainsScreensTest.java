package com.zaltarix.braingames3x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltarix.braingames3x.util.AppConstants;

import hashin.hashapps.braingames.common.Globals;
import hashin.hashapps.braingames.games.quick_brains.QuickBrains;
import hashin.hashapps.braingames.model.Database;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** G1 to G9 for Quick Brains, driven from the home screen as a person would. */
@RunWith(RobolectricTestRunner.class)
public class QuickBrainsScreensTest {

    private final Database db = new Database(RuntimeEnvironment.getApplication());
    private Phone phone;

    @Before
    public void openTheGame() {
        phone = Phone.start();
        phone.tap("Close");
        phone.tap("Quick Brains");
    }

    private void reopen() {
        phone.back();
        phone.tap("Close");
        phone.tap("Quick Brains");
    }

    /** Answers the shown question rightly or wrongly. */
    private void answer(boolean rightly) {
        int number = Integer.parseInt(phone.text("tv_number_to_find_sum"));
        int digits = 0;
        for (int rest = number; rest > 0; rest /= 10) {
            digits += rest % 10;
        }
        boolean shownIsRight = Integer.parseInt(phone.text("tv_number_sum")) == digits;
        phone.click(shownIsRight == rightly ? "btn_correct" : "btn_wrong");
    }

    @Test
    public void mainScreenShowsLevelBestScoreAndCoins() {
        new QuickBrains(RuntimeEnvironment.getApplication()).addCompletedGame(12, 0, 60, 120);
        new QuickBrains(RuntimeEnvironment.getApplication()).addCompletedGame(4, 0, 60, 40);
        reopen();
        assertEquals("Quick\nBrains", phone.text("tv_game_title"));
        assertEquals(AppConstants.quickdesc, phone.text("tv_desc"));
        assertEquals("1", phone.text("tv_current_level"));
        assertEquals("120", phone.text("tv_highscore"));
        assertEquals(String.valueOf(db.getCoinsValue()), phone.text("tv_coins"));

        phone.back();
        assertTrue(phone.activity() instanceof FirstActivity);
    }

    @Test
    public void aRoundScoresAnswersAndEndsAfterSixtySeconds() {
        phone.click("btn_play_quick_brains");
        assertEquals("  60 secs", phone.text("tv_time"));
        answer(true);
        assertEquals("Correct", phone.newToast());
        assertEquals("10", phone.text("tv_points"));
        answer(false);
        assertEquals("Wrong", phone.newToast());
        assertEquals("0", phone.text("tv_points"));
        phone.waitSeconds(5);
        assertEquals("  55 secs", phone.text("tv_time"));

        phone.waitSeconds(56);
        assertEquals("Result", phone.text("tv_result_title"));
        assertEquals("2", phone.text("tv_qstns_ansd"));
        assertEquals("1", phone.text("tv_correct_ans"));
        assertEquals("1", phone.text("tv_wrong_ans"));
    }

    @Test
    public void pauseKeepsTheRoundForResumeAndPlayOpensIt() {
        phone.click("btn_play_quick_brains");
        answer(true);
        phone.waitSeconds(5);
        phone.click("btn_pause");
        assertEquals("Paused", phone.text("tv_pause_title"));
        assertEquals("1", phone.text("tv_current_level"));
        assertEquals("10", phone.text("tv_pause_score"));
        assertEquals("  05 secs", phone.text("tv_time"));

        phone.tap("Resume");
        assertEquals(" 10", phone.text("tv_points"));
        assertEquals("  55 secs", phone.text("tv_time"));
        phone.back();
        phone.tap("New Game");
        assertEquals("", phone.text("tv_points"));
        assertEquals("  60 secs", phone.text("tv_time"));

        phone.back();
        phone.back();
        assertNull(phone.activity());
        openTheGame();
        phone.click("btn_play_quick_brains");
        assertEquals("Paused", phone.text("tv_pause_title"));
    }

    @Test
    public void theResultStoresTheGameCreditsCoinsAndShowsCompletedObjectives() {
        phone.click("btn_play_quick_brains");
        answer(true);
        phone.waitSeconds(61);
        int coins = 1000 + 10 * 5 + 500;
        assertEquals(String.valueOf(coins), phone.text("tv_total_coins"));
        assertEquals(String.valueOf(coins), phone.text("tv_coins_collected"));
        assertTrue(phone.screen().contains("tv_level_title: Novice Player"));

        assertEquals(coins, db.getCoinsValue());
        assertEquals(10, db.getHighscores(Globals.GAME_QUICK_BRAINS, "DESC").get(0).getScore());
        assertEquals(1, db.getAllObjectives(Globals.GAME_QUICK_BRAINS, 1).get(0).getStatus());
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
        assertEquals(2, db.getCurrentLevel(Globals.GAME_QUICK_BRAINS));

        phone.tap("Level 1");
        assertEquals("1", phone.text("tv_levels"));
    }

    @Test
    public void objectivesShowTheCurrentLevelsWithTheDoneOnes() {
        new QuickBrains(RuntimeEnvironment.getApplication()).addCompletedGame(0, 0, 60, 0);
        phone.click("imgbtn_objectives");
        assertEquals("Objectives", phone.text("tv_objectives_title"));
        assertEquals(R.drawable.objectives, Screens.rowImage(phone, "Novice Player"));
        assertEquals(R.drawable.objectives_locked, Screens.rowImage(phone, "Score 300"));
    }

    @Test
    public void scoresShowTheBestTenWithDates() {
        for (int score = 10; score <= 120; score += 10) {
            new QuickBrains(RuntimeEnvironment.getApplication()).addCompletedGame(0, 0, 60, score);
        }
        phone.click("imgbtn_leaderboard");
        assertEquals("12", phone.text("tv_total_games"));
        assertEquals("1", phone.text("tv_levels_unlocked"));
        List<String> rows = Screens.column(phone, R.id.ll_score_column);
        assertEquals(List.of("120", "110", "100", "90", "80", "70", "60", "50", "40", "30"), rows);
        assertEquals(Screens.today(), Screens.column(phone, R.id.ll_date_column).get(0));
    }

    @Test
    public void instructionsDescribeTheGame() {
        phone.click("imgbtn_instructions");
        assertEquals("Instructions", phone.text("tv_score_title"));
        assertEquals(AppConstants.quickdesc, phone.text("tv_instructions"));
    }

    @Test
    public void homeIconsGoHomeAndBackGoesToTheMainScreen() {
        Screens.checkNavigation(phone, "Quick Brains", () -> {
            db.setDetails("PAUSE_STRING_QUICK_BRAINS", "58#12$3#0&0&0&2&10&49");
            phone.click("btn_play_quick_brains");
            phone.tap("Resume");
            phone.waitSeconds(2);
        });
    }
}
