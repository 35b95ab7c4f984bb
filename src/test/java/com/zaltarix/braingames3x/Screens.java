package com.zaltarix.braingames3x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** What the three games' screen tests share. */
final class Screens {

    private Screens() {
    }

    /** The image resource of the shown list row whose title is this text. */
    static int rowImage(Phone phone, String title) {
        for (View view : phone.shown()) {
            if (view.getId() == R.id.rl_level_content
                    && ((TextView) view.findViewById(R.id.tv_level_title)).getText().toString().equals(title)) {
                ImageView image = view.findViewById(R.id.imv_level);
                return shadowOf(image.getDrawable()).getCreatedFromResId();
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The texts of a scores column. */
    static List<String> column(Phone phone, int id) {
        ViewGroup column = phone.activity().findViewById(id);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            texts.add(((TextView) column.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    static String today() {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    private static void reopen(Phone phone, String game) {
        assertTrue(phone.activity() instanceof FirstActivity);
        phone.tap("Close");
        phone.tap(game);
    }

    /**
     * G9: the home icons of the levels, objectives, instructions, result and pause screens start
     * FirstActivity; Back on the first four returns to the main screen, on the pause screen it
     * finishes. toResult plays from the main screen to the result screen.
     */
    static void checkNavigation(Phone phone, String game, Runnable toResult) {
        String title = phone.text("tv_game_title");
        for (String button : List.of("imgbtn_levels", "imgbtn_objectives", "imgbtn_instructions", "result")) {
            for (String leave : List.of("back", "imv_home")) {
                if (button.equals("result")) {
                    toResult.run();
                    assertEquals("Result", phone.text("tv_result_title"));
                } else {
                    phone.click(button);
                }
                if (leave.equals("back")) {
                    phone.back();
                    assertEquals(title, phone.text("tv_game_title"));
                } else {
                    phone.click("imv_home");
                    reopen(phone, game);
                }
            }
        }
        phone.click("btn_play_quick_brains");
        phone.click("btn_pause");
        phone.click("imv_home");
        reopen(phone, game);
        phone.click("btn_play_quick_brains");
        assertEquals("Paused", phone.text("tv_pause_title"));
        phone.back();
        assertNull(phone.activity());
    }
}
