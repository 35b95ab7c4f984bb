package com.zaltarix.braingames3x;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host's part, shared by AppHost and the tests: starts the launcher that the manifest names,
 * creates each activity the app starts, runs the main looper in bounded steps (the game timers
 * repost themselves, so it never idles) and finds the shown views a person would touch.
 */
public class Phone {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    private int toasts;

    /** Starts the app as a launcher does: the MAIN/LAUNCHER activity of this package. */
    public static Phone start() {
        Phone phone = new Phone();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(phone.app.getPackageName());
        ResolveInfo launcher = phone.app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        phone.open(launch.setClassName(phone.app, launcher.activityInfo.name));
        phone.settle();
        return phone;
    }

    /** The shown activity, or null once the app has closed. */
    public Activity activity() {
        return activities.isEmpty() ? null : activities.peek().get();
    }

    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            activities.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for a moment, then follows the activities started and finished. */
    public void settle() {
        run(50, false);
        follow();
    }

    private void follow() {
        while (true) {
            Intent next = shadowOf(app).getNextStartedActivity();
            Activity top = activity();
            if (next != null) {
                ActivityController<? extends Activity> old = activities.peek();
                old.pause();
                open(next);
                run(50, false);
                if (old.get().isFinishing()) {
                    activities.remove(old);
                    old.stop().destroy();
                } else {
                    old.stop();
                }
            } else if (top != null && top.isFinishing()) {
                activities.pop().pause().stop().destroy();
                if (!activities.isEmpty()) {
                    activities.peek().restart().resume();
                }
                run(50, false);
            } else {
                return;
            }
        }
    }

    /**
     * Runs the main looper's tasks until that many ms of the app's clock have passed; each task
     * moves the clock to its own time, or on by 1 ms. The game timers repost themselves, so the
     * looper may never idle. When it does, the clock jumps to the next task (wait) or the run ends
     * (settle).
     */
    private void run(long millis, boolean wait) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            if (!looper.isIdle()) {
                long before = SystemClock.uptimeMillis();
                looper.runOneTask();
                if (SystemClock.uptimeMillis() == before) {
                    SystemClock.sleep(1); // a task takes time too
                }
                continue;
            }
            if (!wait) {
                return;
            }
            long next = looper.getNextScheduledTaskTime().toMillis();
            SystemClock.sleep(Math.max(1, (next > 0 && next < end ? next : end) - SystemClock.uptimeMillis()));
        }
    }

    /** Lets time pass on the app's clock, a tenth of a second at a time. */
    public void waitSeconds(double seconds) {
        long end = SystemClock.uptimeMillis() + Math.round(seconds * 1000);
        while (SystemClock.uptimeMillis() < end) {
            run(Math.min(100, end - SystemClock.uptimeMillis()), true);
            follow();
        }
    }

    /** Recreates the shown activity, as turning the phone does. */
    public void turn() {
        activities.peek().recreate();
        settle();
    }

    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            activity().onBackPressed();
        }
        settle();
    }

    /** The showing dialog, which lies over the activity, or null. */
    public Dialog dialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == activity()) {
                return dialog;
            }
        }
        return null;
    }

    /** The views a person sees, the top window last: the activity's, then a showing dialog's. */
    public List<View> shown() {
        List<View> views = new ArrayList<>();
        collect(activity().getWindow().getDecorView(), views);
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), views);
        }
        return views;
    }

    private static void collect(View view, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), views);
            }
        }
    }

    /** The views that a touch reaches: a showing dialog's, else the activity's. */
    private List<View> touchable() {
        List<View> views = new ArrayList<>();
        collect(dialog() != null ? dialog().getWindow().getDecorView()
                : activity().getWindow().getDecorView(), views);
        return views;
    }

    /** Taps the shown view with this text (a list row: the list's item click); false if none. */
    public boolean tap(String text) {
        for (View view : touchable()) {
            if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
                for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
                    if (row.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) row.getParent();
                        int position = list.getPositionForView(row);
                        list.performItemClick(row, position, list.getItemIdAtPosition(position));
                        settle();
                        return true;
                    }
                }
                view.performClick();
                settle();
                return true;
            }
        }
        return false;
    }

    /** Clicks the shown view with this id name; false if none. */
    public boolean click(String idName) {
        for (View view : touchable()) {
            if (view.getId() > 0 && idName.equals(idName(view))) {
                view.performClick();
                settle();
                return true;
            }
        }
        return false;
    }

    /** The text of the shown text view with this id name, or null. */
    public String text(String idName) {
        for (View view : shown()) {
            if (view instanceof TextView && idName.equals(idName(view))) {
                return ((TextView) view).getText().toString();
            }
        }
        return null;
    }

    public static String idName(View view) {
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
    }

    /** Each shown text view as "id: text" in layout order, and each shown image button's id. */
    public List<String> screen() {
        List<String> lines = new ArrayList<>();
        for (View view : shown()) {
            if (view instanceof TextView) {
                lines.add(idName(view) + ": " + ((TextView) view).getText().toString().replace("\n", " "));
            } else if (view instanceof ImageView && view.isClickable() && view.getId() > 0) {
                lines.add(idName(view) + " [image button]");
            }
        }
        return lines;
    }

    /** The newest toast's text if one came since the last call, else null. */
    public String newToast() {
        int count = ShadowToast.shownToastCount();
        String text = count > toasts ? ShadowToast.getTextOfLatestToast() : null;
        toasts = count;
        return text;
    }
}
