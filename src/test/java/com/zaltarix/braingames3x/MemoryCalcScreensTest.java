/*
 * Runs GameScreens' shared tests for Memory Calc and adds tests for a round, for pausing and for
 * the result. In a round, three numbers are shown, then hidden, and four sums are offered. answer
 * reads the numbers first, waits, then clicks either the matching sum or a non-matching one.
 * toResult reaches the result screen by storing a saved pause state and resuming it.
 */
package com.zaltarix.braingames3x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltarix.braingames3x.util.AppConstants;

import hashin.hashapps.braingames.common.Globals;
import hashin.hashapps.braingames.core.Game;
import hashin.hashapps.braingames.games.memory_calc.MemoryCalc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Memory Calc's round, pause and result; GameScreens holds the rest. */
@RunWith(RobolectricTestRunner.class)
public class MemoryCalcScreensTest extends GameScreens {

    public MemoryCalcScreensTest() {
        // "Score 150" is the level 1 objective that stays open; false means higher scores rank
        // first.
        super("Memory Calc", Globals.GAME_MEMORY_CALC, "Memory \nCalc", AppConstants.memorycalcdesc, "Score 150", false);
    }

    /** Waits for the options of the shown numbers, then picks their sum or another option. */
    private void answer(boolean rightly) {
        // Sums the numbers before waiting, because after five seconds they are hidden, which is
        // asserted just below.
        int sum = 0;
        for (String number : List.of("tv_number1", "tv_number2", "tv_number3")) {
            sum += Integer.parseInt(phone.text(number));
        }
        phone.waitSeconds(5);
        assertNull(phone.text("tv_number1"));
        // Clicks the first option whose match with the sum equals rightly. true picks the correct
        // sum, false picks the first wrong one, and if no option qualifies nothing is clicked.
        for (int i = 1; i <= 4; i++) {
            if ((Integer.parseInt(phone.text("tv_number_ansr_" + i)) == sum) == rightly) {
                phone.click("tv_number_ansr_" + i);
                return;
            }
        }
    }

    @Test
    public void aRoundHidesTheNumbersAddsTimeForRightSumsAndEndsAtZero() {
        phone.click("btn_play_quick_brains");
        assertEquals("  60 secs", phone.text("tv_time"));
        assertNull(phone.text("tv_number_ansr_1"));
        answer(true);
        assertEquals("Correct", phone.newToast());
        // A right sum gives 10 points. After 0.1 s the clock still reads 60, although five seconds
        // passed, so right sums add time.
        assertEquals("10", phone.text("tv_points"));
        phone.waitSeconds(0.1);
        assertEquals("  60 secs", phone.text("tv_time"));
        answer(false);
        assertEquals("Wrong", phone.newToast());
        // The wrong answer takes the points back to 0. The clock is compared as text, which works
        // because every label has the same "  NN secs" width.
        assertEquals("0", phone.text("tv_points"));
        assertTrue(phone.text("tv_time").compareTo("  56 secs") < 0);

        // Waiting out the remaining time ends the round: 2 answered, 1 correct, 1 wrong.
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
        String left = phone.text("tv_time");
        phone.click("btn_pause");
        assertEquals("Paused", phone.text("tv_pause_title"));
        assertEquals("1", phone.text("tv_current_level"));
        assertEquals("10", phone.text("tv_pause_score"));
        // The pause screen shows time played rather than time left: for example, left "  47 secs"
        // gives played 13 and the label "  13 secs".
        int played = 60 - Integer.parseInt(left.trim().split(" ")[0]);
        assertEquals(String.format("  %02d secs", played), phone.text("tv_time"));

        phone.tap("Resume");
        // Resume restores the points, shown with a leading space, and the same time left. New Game
        // instead starts with empty points and 60 seconds.
        assertEquals(" 10", phone.text("tv_points"));
        assertEquals(left, phone.text("tv_time"));
        phone.back();
        phone.tap("New Game");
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
        // 1000 + 10 × 5 + 500 = 1550 coins, with the middle term using the 10 points scored.
        // Objective index 0 must be completed.
        int coins = 1000 + 10 * 5 + 500;
        checkResult(coins, 10, 0);
    }

    @Override
    Game newGame() {
        return new MemoryCalc(RuntimeEnvironment.getApplication());
    }

    @Override
    void toResult() {
        // Stores a saved pause state under the game's pause key, so Play opens the pause screen.
        // Resume continues that round, and waiting two seconds lets it end on the result screen.
        db.setDetails("PAUSE_STRING_MEMORY_CALC", "58#1$2$3$6^7^8^9#0&0&0&1&49");
        phone.click("btn_play_quick_brains");
        phone.tap("Resume");
        phone.waitSeconds(2);
    }
}
