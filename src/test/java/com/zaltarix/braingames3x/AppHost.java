/*
 * Runs the app under Robolectric as a scripted session. Its single test method starts the launcher
 * through Phone, then runs each step from the "steps" system property in order. After each step it
 * prints the current activity, the text lines on screen and any new toast. A shot step draws the
 * activity window, plus a centred open dialog, onto a bitmap and saves it as a PNG. The run stops
 * at the first step after the app has closed.
 */
package com.zaltarix.braingames3x;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start here, not a test: Robolectric stands in for the phone. It starts the launcher,
 * then takes the person's steps from the "steps" property, separated by ';':
 * tap:TEXT, click:ID_NAME, back, wait:SECONDS, shot:NAME (target/screens/NAME.png).
 * Run: mvn -q test -Dtest=AppHost -Dsteps="tap:Quick Brains;shot:main"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws IOException {
        Phone phone = Phone.start();
        show("start", phone);
        // An absent property gives "", which splits into one empty step that is skipped.
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            if (phone.activity() == null) {
                System.out.println("== " + step + ": the app is closed");
                return;
            }
            // Example: "tap:Quick Brains" gives word "tap" and arg "Quick Brains"; "back" gives
            // word "back" and arg "", because only a leading ':' is removed.
            String word = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
            String arg = step.substring(word.length()).replaceFirst("^:", "").trim();
            // Only tap and click report whether a matching view existed; every other step leaves
            // done true.
            boolean done = true;
            if (word.equals("tap")) {
                done = phone.tap(arg);
            } else if (word.equals("click")) {
                done = phone.click(arg);
            } else if (word.equals("back")) {
                phone.back();
            } else if (word.equals("wait")) {
                // Fractions such as "0.5" are accepted; text that is not a number throws
                // NumberFormatException and ends the run.
                phone.waitSeconds(Double.parseDouble(arg));
            } else if (word.equals("shot")) {
                shot(phone, arg);
            } else {
                System.out.println("== " + step + ": unknown step");
                // Skips show, so an unknown step prints nothing else.
                continue;
            }
            if (!done) {
                System.out.println("== " + step + ": no such view is shown");
            }
            show(step, phone);
        }
    }

    private static void show(String step, Phone phone) {
        if (phone.activity() == null) {
            System.out.println("== " + step + ": the app closed");
            return;
        }
        System.out.println("== " + step + ": " + phone.activity().getClass().getSimpleName()
                + (phone.dialog() != null ? " (with a dialog)" : ""));
        for (String line : phone.screen()) {
            System.out.println("   " + line);
        }
        String toast = phone.newToast();
        if (toast != null) {
            System.out.println("   toast: " + toast);
        }
    }

    private static void shot(Phone phone, String name) throws IOException {
        View root = phone.activity().getWindow().getDecorView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out to the exact screen size before drawing; without
        // this it may have no size and draw nothing.
        layout(root, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (phone.dialog() != null) {
            View dialog = phone.dialog().getWindow().getDecorView();
            // AT_MOST lets the dialog take its own size up to the screen. The canvas is then
            // shifted to centre it: for example, a 1080×1920 screen and an 800×600 dialog give a
            // shift of 140, 660.
            dialog.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens if it is missing, so the stream can open the file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getPath());
    }

    private static void layout(View root, int width, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }
}
