/*
 * Tests the launcher as a person would, through Phone on Robolectric. Each test starts a fresh
 * launcher, which first shows the ad dialog, so the tests tap Close before using the home buttons.
 * The tests cover the home labels and banner, opening each game and returning, the about screen,
 * and closing the app by the exit button or by Back.
 */
package com.zaltarix.braingames3x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The home screen, as a person uses it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Phone phone;

    @Before
    public void start() {
        phone = Phone.start();
    }

    @Test
    public void startsOnTheHomeScreenWithItsBannerAndAdDialog() {
        assertTrue(phone.activity() instanceof FirstActivity);
        assertTrue(phone.screen().containsAll(List.of("tv_braingames_title: Brain",
                "tv_btn_quickbrains: Quick Brains", "tv_btn_memorycalc: Memory Calc",
                "tv_btn_numberslider: Number Slider", "btn_about [image button]",
                "btn_store [image button]", "btn_exit [image button]")));
        // The banner AdView must be the first child of the R.id.linear_layout footer.
        ViewGroup footer = phone.activity().findViewById(R.id.linear_layout);
        assertTrue(footer.getChildAt(0) instanceof AdView);

        assertTrue(phone.dialog() != null);
        // Close must exist and dismiss the dialog, leaving none shown.
        assertTrue(phone.tap("Close"));
        assertNull(phone.dialog());
    }

    @Test
    public void eachGameButtonOpensItsGame() {
        // Each pair holds the home button label and the exact title the game screen shows,
        // including its line breaks and spaces.
        String[][] games = {{"Quick Brains", "Quick\nBrains"}, {"Memory Calc", "Memory \nCalc"},
                {"Number Slider", "NUMBER \nSLIDER"}};
        Class<?>[] activities = {QuickBrainsActivity.class, MemoryCalcActivity.class, NumberSliderActivity.class};
        for (int i = 0; i < games.length; i++) {
            // The tap's result is not checked, so the loop works whether or not the dialog appears
            // again after returning home.
            phone.tap("Close");
            assertTrue(phone.tap(games[i][0]));
            assertEquals(activities[i], phone.activity().getClass());
            assertEquals(games[i][1], phone.text("tv_game_title"));
            // Back from a game must lead to FirstActivity, so each iteration starts from the home
            // screen.
            phone.back();
            assertTrue(phone.activity() instanceof FirstActivity);
        }
    }

    @Test
    public void aboutShowsTheAppAndBackReturnsHome() {
        phone.tap("Close");
        assertTrue(phone.click("btn_about"));
        assertEquals("About", phone.text("tv_about_title"));
        // Back from the about screen brings the home fragment back, and the about title is no
        // longer shown.
        phone.back();
        assertEquals("Quick Brains", phone.text("tv_btn_quickbrains"));
        assertNull(phone.text("tv_about_title"));
    }

    @Test
    public void exitAndBackCloseTheApp() {
        phone.tap("Close");
        assertTrue(phone.click("btn_exit"));
        assertNull(phone.activity());

        // A second launcher checks that Back on the home screen also closes the app.
        Phone again = Phone.start();
        again.tap("Close");
        again.back();
        assertNull(again.activity());
    }
}
