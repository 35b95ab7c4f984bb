/*
 * Drives the Quick Brains screens: a sixty-second round that scores right and wrong answers, pause
 * and resume, and the result with its coins. answer reads the shown number and the shown sum, then
 * picks the button that makes the reply right or wrong, so the tests don't depend on the random
 * question. The shared cases come from GameScreens through the constructor and the newGame and
 * toResult hooks.
 */
package com.zaltarix.braingames3x;

import static org.junit.Assert.assertEquals;

import com.zaltarix.braingames3x.util.AppConstants;

import hashin.hashapps.braingames.common.Globals;
import hashin.hashapps.braingames.core.Game;
import hashin.hashapps.braingames.games.quick_brains.QuickBrains;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Quick Brains' round, pause and result; GameScreens holds the rest. */
@RunWith(RobolectricTestRunner.class)
public class QuickBrainsScreensTest extends GameScreens {

    public QuickBrainsScreensTest() {
        super("Quick Brains", Globals.GAME_QUICK_BRAINS, "Quick\nBrains", AppConstants.quickdesc, "Score 300", false);
    }

    /** Answers the shown question rightly or wrongly. */
    private void answer(boolean rightly) {
        // Adds up the shown number's decimal digits, so 47 gives 4 + 7 = 11.
        int number = Integer.parseInt(phone.text("tv_number_to_find_sum"));
        int digits = 0;
        for (int rest = number; rest > 0; rest /= 10) {
            digits += rest % 10;
        }
        boolean shownIsRight = Integer.parseInt(phone.text("tv_number_sum")) == digits;
        // A right reply clicks btn_correct when the shown sum matches and btn_wrong when it
        // doesn't. For 47 shown with 12, a right reply clicks btn_wrong.
        phone.click(shownIsRight == rightly ? "btn_correct" : "btn_wrong");
    }

    @Test
    public void aRoundScoresAnswersAndEndsAfterSixtySeconds() {
        phone.click("btn_play_quick_brains");
        assertEquals("  60 secs", phone.text("tv_time"));
        answer(true);
        assertEquals("Correct", phone.newToast());
        // A right answer adds 10, and the wrong one below takes 10 away again, back to 0.
        assertEquals("10", phone.text("tv_points"));
        answer(false);
        assertEquals("Wrong", phone.newToast());
        assertEquals("0", phone.text("tv_points"));
        phone.waitSeconds(5);
        // The clock counts down from 60.
        assertEquals("  55 secs", phone.text("tv_time"));

        // Together with the earlier 5 seconds this makes 61, past the 60-second limit, so the
        // result shows 2 answered, 1 right and 1 wrong.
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
        // The pause screen shows time played (05), while the round shows time left (55) once
        // resumed.
        assertEquals("  05 secs", phone.text("tv_time"));

        phone.tap("Resume");
        assertEquals(" 10", phone.text("tv_points"));
        assertEquals("  55 secs", phone.text("tv_time"));
        phone.back();
        phone.tap("New Game");
        // New Game clears the points to empty text and sets the clock back to 60.
        assertEquals("", phone.text("tv_points"));
        assertEquals("  60 secs", phone.text("tv_time"));

        phone.back();
        leaveThePausedRoundAndPlayAgain();
    }

    @Test
    public void theResultStoresTheGameCreditsCoinsAndShowsCompletedObjectives() {
        phone.click("btn_play_quick_brains");
        answer(true);
        phone.waitSeconds(61);
        // 1000 for the finished game, plus 10 points × 5, plus one objective at 500: 1550.
        int coins = 1000 + 10 * 5 + 500;
        checkResult(coins, 10, 0);
    }

    @Override
    Game newGame() {
        return new QuickBrains(RuntimeEnvironment.getApplication());
    }

    @Override
    void toResult() {
        // Stores a paused round before play; resuming it and waiting two seconds is expected to
        // land on the result screen.
        db.setDetails("PAUSE_STRING_QUICK_BRAINS", "58#12$3#0&0&0&2&10&49");
        phone.click("btn_play_quick_brains");
        phone.tap("Resume");
        phone.waitSeconds(2);
    }
}
