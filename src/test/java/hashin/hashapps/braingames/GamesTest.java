/*
 * Exercises each game's rules directly on Game objects, without screens: questions, answer checks,
 * scores and pausing. A round paused by one instance is read back by a new instance built on the
 * same application. savedGrid reads Quick Sum's stored pause string, so the test can find cells
 * that sum to the question and check that solved cells are stored as 0. Number Slider rounds are
 * also written straight into the database to set up known grids.
 */
package hashin.hashapps.braingames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import hashin.hashapps.braingames.games.brain_shifter.BrainShifter;
import hashin.hashapps.braingames.games.brain_shifter.BrainShifterQuestion;
import hashin.hashapps.braingames.games.color_matrix.ColorMatrix;
import hashin.hashapps.braingames.games.memory_calc.MemoryCalc;
import hashin.hashapps.braingames.games.memory_calc.MemoryCalcQuestion;
import hashin.hashapps.braingames.games.memory_game.MemoryGame;
import hashin.hashapps.braingames.games.number_slider.NumberSlider;
import hashin.hashapps.braingames.games.quick_brains.QuickBrains;
import hashin.hashapps.braingames.games.quick_brains.QuickBrainsQuestion;
import hashin.hashapps.braingames.games.quick_sum.QuickSum;
import hashin.hashapps.braingames.model.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Each game's rules and its saved round. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * Every game and Database built on this context shares one store, which is how a new instance
     * finds the round an earlier one paused.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void brainShifterAsksByLevelChecksScoresAndKeepsItsRound() {
        BrainShifter game = new BrainShifter(context);
        BrainShifterQuestion question = game.getQuestion();
        assertTrue(question.getNumber() >= 0 && question.getNumber() <= 9);

        assertTrue(game.checkQuestion(new BrainShifterQuestion(3, BrainShifterQuestion.SIDE_LEFT,
                BrainShifterQuestion.COLOR_RED), true));
        assertTrue(game.checkQuestion(new BrainShifterQuestion(4, 1, BrainShifterQuestion.COLOR_GREEN), true));
        assertFalse(game.checkQuestion(new BrainShifterQuestion(3, 1, BrainShifterQuestion.COLOR_GREEN), true));
        assertEquals(10, game.getScore());
        assertEquals(3, game.getNoQuestions());

        // Stores 12 and the shown question; the new instance reads both back while paused, and the
        // question returns in its string form.
        game.pause(12, new BrainShifterQuestion(7, 1, BrainShifterQuestion.COLOR_RED));
        BrainShifter resumed = new BrainShifter(context);
        assertTrue(resumed.isPaused());
        assertEquals(12, resumed.getPausedGame());
        assertEquals(10, resumed.getScore());
        assertEquals("7$1$0", resumed.getPausedQuestion().toString());
        resumed.resume();
        assertFalse(resumed.isPaused());
    }

    @Test
    public void colorMatrixAsksForCellsChecksAndMovesOn() {
        ColorMatrix game = new ColorMatrix(context);
        String[][] matrix = game.getMatrix();
        assertEquals(3, matrix.length);
        for (int i = 0; i < game.getNoQuestions(); i++) {
            int cell = game.getQuestions();
            // Cells are numbered from 1 in row-major order over three columns, so cell 5 is row 1,
            // column 1.
            String color = matrix[(cell - 1) / 3][(cell - 1) % 3];
            assertTrue(game.checkAnswer(color));
            // Whichever of red or green differs from the right colour must be refused.
            assertFalse(game.checkAnswer(color.equals("red") ? "green" : "red"));
        }
        // Once every question has been asked, getQuestions gives 0.
        assertEquals(0, game.getQuestions());

        // The next matrix widens to 4 columns with 5 questions; a further call keeps 4 columns and
        // asks 6.
        String[][] next = game.getNextMatrix();
        assertEquals(3, next.length);
        assertEquals(4, next[0].length);
        assertEquals(5, game.getNoQuestions());
        assertTrue(game.getQuestions() > 0);
        assertEquals(4, game.getNextMatrix()[0].length);
        assertEquals(6, game.getNoQuestions());

        game.pause();
        assertTrue(game.isPaused());
        // pause() takes no time here, and a new instance reads back 0.
        assertEquals(0, new ColorMatrix(context).getPausedGame());
        game.resume();
        assertFalse(game.isPaused());
    }

    @Test
    public void memoryGameGrowsItsNumbersAndEndsOnAWrongAnswer() {
        MemoryGame game = new MemoryGame(context);
        long number = game.getNextNumber();
        // The first number has two digits. After two right answers the points are 10, and the next
        // number has three digits.
        assertTrue(number >= 10 && number <= 99);
        assertTrue(game.checkAnswer(number));
        assertTrue(game.checkAnswer(game.getNextNumber()));
        assertEquals(10, game.getPoints());
        number = game.getNextNumber();
        assertTrue(number >= 100 && number <= 999);

        // Saves 7 with the points. The resumed instance still accepts the pending three-digit
        // number, bringing the points to 20.
        game.pause(7);
        MemoryGame resumed = new MemoryGame(context);
        assertEquals(7, resumed.getPausedGame());
        assertEquals(10, resumed.getPoints());
        assertTrue(resumed.checkAnswer(number));
        assertEquals(20, resumed.getPoints());

        // A wrong answer ends the game; afterwards even the right number is refused and the points
        // stay at 20.
        assertFalse(resumed.checkAnswer(-1));
        assertTrue(resumed.isFinished());
        assertFalse(resumed.checkAnswer(resumed.getNextNumber()));
        assertEquals(20, resumed.getPoints());
    }

    /** The saved round's grid: field 7 of the pause string, rows by '$', values by '@'. */
    private static int[][] savedGrid(Context context) {
        // The '$' is escaped because split takes a regular expression.
        String[] rows = new Database(context).getDetails("PAUSE_STRING_QUICK_SUM").split("#")[7].split("\\$");
        int[][] grid = new int[rows.length][];
        for (int i = 0; i < rows.length; i++) {
            grid[i] = Arrays.stream(rows[i].split("@")).mapToInt(Integer::parseInt).toArray();
        }
        return grid;
    }

    @Test
    public void quickSumSolvedSumsClearTheirCells() {
        QuickSum game = new QuickSum(context);
        int question = game.getQuestion();
        // Pausing here only writes out the grid so savedGrid can read it.
        game.pause(0);
        int[][] grid = savedGrid(context);
        assertEquals(5, grid.length);

        // Cells (row, column) whose values add up to the question, found by subset sums.
        int[][] reach = new int[question + 1][];
        // reach[s] holds cell indices whose values add to s; the empty selection reaches 0.
        reach[0] = new int[0];
        // Stops as soon as the question is reachable.
        for (int cell = 0; cell < 25 && reach[question] == null; cell++) {
            int value = grid[cell / 5][cell % 5];
            // Sums go downward so each cell is used at most once. For values 3 then 4 and a
            // question of 7: cell 0 sets reach[3] = [0], then cell 1 sets reach[7] = [0, 1].
            for (int sum = question; sum >= value; sum--) {
                if (reach[sum] == null && reach[sum - value] != null) {
                    reach[sum] = Arrays.copyOf(reach[sum - value], reach[sum - value].length + 1);
                    reach[sum][reach[sum].length - 1] = cell;
                }
            }
        }
        // The test relies on some set of cells adding up to the question.
        int[] cells = reach[question];
        int other = 0;
        // Finds the first cell whose value differs from the question, so selecting it alone cannot
        // complete the sum; at least one such cell must exist.
        while (grid[other / 5][other % 5] == question) {
            other++;
        }
        // The first selection returns false but marks the cell; a second selection unmarks it.
        assertFalse(game.addToAnswerCombination(other / 5, other % 5));
        assertTrue(game.isSelected(other / 5, other % 5));
        assertFalse(game.addToAnswerCombination(other / 5, other % 5));
        assertFalse(game.isSelected(other / 5, other % 5));
        for (int i = 0; i < cells.length; i++) {
            // Only the last cell of the combination completes the sum, so only that call returns
            // true.
            assertEquals(i == cells.length - 1, game.addToAnswerCombination(cells[i] / 5, cells[i] % 5));
        }

        // Pausing again writes the solved cells as 0.
        game.pause(9);
        grid = savedGrid(context);
        for (int cell : cells) {
            assertEquals(0, grid[cell / 5][cell % 5]);
        }
        QuickSum resumed = new QuickSum(context);
        assertEquals(9, resumed.getPausedGame());
        // Pausing the resumed instance writes the same grid, so reading and writing the round
        // keeps it intact.
        resumed.pause(9);
        assertArrayEquals(grid, savedGrid(context));
        resumed.resume();
        assertFalse(resumed.isPaused());
    }

    @Test
    public void quickBrainsChecksDigitSumsAndKeepsItsRound() {
        QuickBrains game = new QuickBrains(context);
        QuickBrainsQuestion question = game.getQuestion();
        int number = question.getNumber();
        assertTrue(number >= 10 && number <= 49);
        // A reply is right when it states whether the shown sum equals the digit sum, so passing
        // right always counts as right.
        boolean right = question.getSum() == number / 10 + number % 10;
        assertTrue(game.checkQuestion(question, right));
        // 47 gives 4 + 7 = 11, not 12, so true is a wrong reply and false a right one; the three
        // checks net 10 + (−10) + 10 = 10.
        assertFalse(game.checkQuestion(new QuickBrainsQuestion(47, 12), true));
        assertTrue(game.checkQuestion(new QuickBrainsQuestion(47, 12), false));
        assertEquals(10, game.getScore());

        game.pause(21, new QuickBrainsQuestion(47, 12));
        QuickBrains resumed = new QuickBrains(context);
        assertEquals(21, resumed.getPausedGame());
        // All three questions count, and the score of 10 and the question 47 come back.
        assertEquals(3, resumed.getNoQuestions());
        assertEquals(10, resumed.getScore());
        assertEquals(47, resumed.getPausedQuestion().getNumber());
        resumed.resume();
        assertFalse(resumed.isPaused());
    }

    @Test
    public void memoryCalcOffersFourOptionsWithTheSumAndKeepsItsRound() {
        MemoryCalc game = new MemoryCalc(context);
        MemoryCalcQuestion question = game.getQuestion();
        int sum = question.getNumber_1() + question.getNumber_2() + question.getNumber_3();
        // Four distinct options, one of which is the sum of the three numbers.
        assertEquals(4, new HashSet<>(question.getOptions()).size());
        assertTrue(question.getOptions().contains(sum));
        assertTrue(game.checkQuestion(question, sum));
        assertFalse(game.checkQuestion(question, sum + 1));
        // One right and one wrong reply net 0.
        assertEquals(0, game.getScore());

        game.pause(30, question);
        MemoryCalc resumed = new MemoryCalc(context);
        assertEquals(30, resumed.getPausedGame());
        // Both questions count, and the question returns with the same string form.
        assertEquals(2, resumed.getNoQuestions());
        assertEquals(question.toString(), resumed.getPausedQuestion().toString());
    }

    @Test
    public void numberSliderMovesOnlyTilesBesideTheBlank() {
        NumberSlider game = new NumberSlider(context);
        int[][] grid = game.initialize();
        List<Integer> tiles = new ArrayList<>();
        int blankRow = 0;
        int blankColumn = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                tiles.add(grid[i][j]);
                if (grid[i][j] == 0) {
                    blankRow = i;
                    blankColumn = j;
                }
            }
        }
        // The grid holds each of 0 to 8 once, with 0 as the blank.
        assertEquals(new HashSet<>(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8)), new HashSet<>(tiles));

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                boolean beside = Math.abs(i - blankRow) + Math.abs(j - blankColumn) == 1;
                // isMovable is non-null exactly for cells at Manhattan distance 1 from the blank.
                assertEquals(beside, game.isMovable(i, j) != null);
            }
        }
        // Picks the cell above the blank, or the one below when the blank is in the top row.
        int nearRow = blankRow == 0 ? 1 : blankRow - 1;
        int tile = grid[nearRow][blankColumn];
        game.slide(nearRow, blankColumn);
        // The slide swaps the tile into the blank's place.
        assertEquals(tile, game.getMatrix()[blankRow][blankColumn]);
        assertEquals(0, game.getMatrix()[nearRow][blankColumn]);

        // Stores 40 and the matrix, which the new instance reads back equal.
        game.pause(40);
        NumberSlider resumed = new NumberSlider(context);
        assertEquals(40, resumed.getPausedGame());
        assertArrayEquals(game.getMatrix(), resumed.getMatrix());
    }

    @Test
    public void theSliderIsSolvedOnlyInOrderWithTheBlankLast() {
        // Rows split by '*' and values by '%' give 1 2 3 / 4 5 6 / 7 blank 8, one slide from
        // solved.
        new Database(context).setDetails("PAUSE_STRING_NUMBER_SLIDER", "5#1%2%3*4%5%6*7%0%8");
        NumberSlider game = new NumberSlider(context);
        // Its result is ignored here, the same step the other tests take before using a resumed
        // round.
        game.getPausedGame();
        assertFalse(game.isFinished());
        // (0,0) is not beside the blank at (2,1), so the slide is refused; (2,2) holds 8, and
        // sliding it returns true as it completes the grid.
        assertFalse(game.slide(0, 0));
        assertTrue(game.slide(2, 2));

        // 0 to 8 with the blank first is in order but does not count as solved: the blank must
        // come last.
        new Database(context).setDetails("PAUSE_STRING_NUMBER_SLIDER", "5#0%1%2*3%4%5*6%7%8");
        game.getPausedGame();
        assertFalse(game.isFinished());
    }
}
