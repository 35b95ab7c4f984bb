/*
 * Checks the Database on a fresh Robolectric application: coins credited and spent on unlocking
 * levels, the current level, high scores, finished-game counts, and objectives marked per level.
 * Other tests go through Game subclasses. Their addCompletedGame returns the newly met objectives,
 * and their earned coins are 1000, plus five per score point, plus 500 per new objective. For
 * Number Slider the time part replaces the score part: 1500 − 3 per second, with nothing paid at
 * 700 s.
 */
package hashin.hashapps.braingames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import hashin.hashapps.braingames.common.Globals;
import hashin.hashapps.braingames.core.Objective;
import hashin.hashapps.braingames.games.number_slider.NumberSlider;
import hashin.hashapps.braingames.games.quick_brains.QuickBrains;
import hashin.hashapps.braingames.games.quick_sum.QuickSum;
import hashin.hashapps.braingames.model.Database;
import hashin.hashapps.braingames.model.Info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The database and Info, and the coin and objective rules of a finished game. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shares storage with every Game built on the same context, so coins those games pay show up
     * here.
     */
    private final Database db = new Database(context);

    /**
     * Keeps the returned order, so the list comparisons check both which objectives were met and
     * their order.
     */
    private static List<String> names(List<Objective> objectives) {
        List<String> names = new ArrayList<>();
        for (Objective objective : objectives) {
            names.add(objective.getName());
        }
        return names;
    }

    @Test
    public void keepsCoinsLevelsHistoryAndObjectives() {
        assertEquals(0, db.getCoinsValue());
        // creditCoins returns the new balance of 20000. Unlocking level 2 then costs 15000,
        // leaving 5000, while the total collected stays 20000.
        assertEquals(20000, new Info(context).creditCoins(20000));
        assertTrue(db.unblockLevel(Globals.GAME_MEMORY_CALC, 2));
        assertEquals(5000, db.getCoinsValue());
        assertEquals(20000, db.getTotalCoinsCollected());
        assertEquals(2, new Info(context).getCurrentLevel(Globals.GAME_MEMORY_CALC));
        // Index 1 of the level list is level 2, and status 1 marks it unlocked.
        assertEquals(1, db.getAllLevels(Globals.GAME_MEMORY_CALC).get(1).getStatus());

        // The met objectives fit the arguments read as 31 correct, 2 wrong, 60 s and a score of
        // 290.
        List<Objective> done = db.addCompletedGame(Globals.GAME_MEMORY_CALC, 31, 2, 60, 290);
        assertEquals(List.of("Novice Player", "Score 150", "Score 250", "30 Correct",
                "Less than 10 Wrong", "Less than 5 Wrong"), names(done));
        // This call adds six objectives at 600 each to the 5000 left after the unlock.
        assertEquals(5000 + 6 * 600, db.getCoinsValue());
        assertEquals(290, db.getHighscores(Globals.GAME_MEMORY_CALC, "DESC").get(0).getScore());
        assertEquals(1, db.getFinishedGamesCount(Globals.GAME_MEMORY_CALC));
        // Completion is recorded for level 2 only; level 1's first objective stays at 0.
        assertEquals(1, db.getAllObjectives(Globals.GAME_MEMORY_CALC, 2).get(0).getStatus());
        assertEquals(0, db.getAllObjectives(Globals.GAME_MEMORY_CALC, 1).get(0).getStatus());
    }

    @Test
    public void unlockingNeedsTheWholePrice() {
        // 14999 is one coin short of the 15000 price. The unlock is refused, nothing is deducted
        // and the level stays locked; one more coin is enough and leaves 0.
        db.creditCoins(14999);
        assertFalse(db.unblockLevel(Globals.GAME_QUICK_BRAINS, 2));
        assertEquals(14999, db.getCoinsValue());
        assertEquals(1, db.getCurrentLevel(Globals.GAME_QUICK_BRAINS));
        assertEquals(0, db.getAllLevels(Globals.GAME_QUICK_BRAINS).get(1).getStatus());
        db.creditCoins(1);
        assertTrue(db.unblockLevel(Globals.GAME_QUICK_BRAINS, 2));
        assertEquals(0, db.getCoinsValue());
    }

    @Test
    public void aFinishedGamePaysTheLevelRewardScoreAndNewObjectivesOnce() {
        QuickBrains first = new QuickBrains(context);
        // With a score of 40: 1000 + 40 × 5 + 500 = 1700, and all of it lands in the database.
        assertEquals(List.of("Novice Player"), names(first.addCompletedGame(7, 3, 60, 40)));
        assertEquals(1000 + 40 * 5 + 500, first.getEarnedCoins());
        assertEquals(1700, db.getCoinsValue());

        // Novice Player, met again, pays nothing. A score of −20 takes 100 off, giving 900 and a
        // balance of 2600.
        assertEquals(List.of(), names(first.addCompletedGame(0, 0, 60, -20)));
        assertEquals(1000 - 100, first.getEarnedCoins());
        assertEquals(2600, db.getCoinsValue());
    }

    @Test
    public void wrongAnswerObjectivesNeedThirtyQuestions() {
        // 29 right and none wrong make 29 questions, under thirty, so no wrong-answer objective is
        // met.
        assertEquals(List.of("Novice Player"),
                names(new QuickBrains(context).addCompletedGame(29, 0, 60, 290)));
    }

    @Test
    public void theSliderPaysLessForMoreTimeAndNothingPast500Seconds() {
        NumberSlider quick = new NumberSlider(context);
        // 100 s meets every time objective down to "Less than 2 Mins" and pays 1500 − 300 = 1200.
        List<Objective> done = quick.addCompletedGame(0, 0, 100, 100);
        assertEquals(List.of("Novice Player", "Less than 30 Mins", "Less than 20 Mins",
                "Less than 15 Mins", "Less than 10 Mins", "Less than 5 Mins", "Less than 3 Mins",
                "Less than 2 Mins"), names(done));
        assertEquals(1000 + 1200 + 8 * 500, quick.getEarnedCoins());

        NumberSlider slow = new NumberSlider(context);
        // At 700 s, 1500 − 2100 is below zero, so only the 1000 is paid.
        slow.addCompletedGame(0, 0, 700, 700);
        assertEquals(1000, slow.getEarnedCoins());
    }

    @Test
    public void everyGameStartsAtItsLevelOneAndCompletesItsObjectives() {
        for (String game : List.of(Globals.GAME_COLOR_MATRIX, Globals.GAME_MEMORY_GAME, Globals.GAME_QUICK_SUM)) {
            // The message argument names the game that fails.
            assertEquals(game, "Level 1", db.getLevelDetails(db.getCurrentLevel(game), game).getName());
        }
        assertEquals(List.of("Novice Player", "Less than 30 Mins"),
                names(new QuickSum(context).addCompletedGame(0, 0, 1500, 30)));
        assertEquals(1, db.getFinishedGamesCount(Globals.GAME_QUICK_SUM));
        assertEquals(30, db.getHighscores(Globals.GAME_QUICK_SUM, "DESC").get(0).getScore());
    }
}
