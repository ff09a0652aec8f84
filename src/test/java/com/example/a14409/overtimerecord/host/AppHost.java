package com.example.a14409.overtimerecord.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.a14409.overtimerecord.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host under Robolectric: starts the launcher, starts each activity the app asks for,
 * runs the main looper, and lets a caller click, type and read views by their id names, as a
 * person would on a device. It does the host's part and nothing of the app's.
 */
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final StringBuilder log = new StringBuilder();

    /** Starts the launcher activity, as tapping the app's icon does. */
    public AppHost start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return start(launch);
    }

    public AppHost start(Intent intent) {
        launch(SplashActivity.class, intent);
        settle();
        return this;
    }

    /**
     * What a new user does on the first start: agrees to the privacy terms, enters a monthly
     * salary on the first-run form (its days and hours left at their defaults) and goes on to the
     * main screen.
     */
    public AppHost firstRun(String monthlySalary) {
        start();
        click("bt_right");
        type("appinfo_money", monthlySalary);
        click("appinfo_next");
        return this;
    }

    /** The activity on top of the stack that has not finished. */
    public Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** The dialog showing over the top activity, or null. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Finds a view by its id name, first in a showing dialog, then in the top activity. */
    public View view(String idName) {
        Activity a = top();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id named " + idName);
        }
        Dialog d = dialog();
        View v = d != null && d.getWindow() != null ? d.getWindow().getDecorView().findViewById(id) : null;
        if (v == null) {
            v = a.getWindow().getDecorView().findViewById(id);
        }
        if (v == null) {
            throw new IllegalStateException("no view " + idName + " on " + a.getClass().getSimpleName());
        }
        return v;
    }

    public AppHost click(String idName) {
        View v = view(idName);
        v.performClick();
        settle();
        return this;
    }

    public AppHost type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        settle();
        return this;
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    public AppHost back() {
        Dialog d = dialog();
        if (d != null) {
            d.onBackPressed();
        } else {
            top().onBackPressed();
        }
        settle();
        return this;
    }

    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts of the top activity (and its dialog), one "id: text" a line. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = top();
        out.append("[").append(a.getClass().getSimpleName()).append("]\n");
        dump(a.getWindow().getDecorView(), out);
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            out.append("[dialog]\n");
            dump(d.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private void dump(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                String name = v.getId() > 0 ? safeName(v) : "";
                out.append("  ").append(name).append(name.isEmpty() ? "" : ": ").append(t).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), out);
            }
        }
    }

    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "";
        }
    }

    /** Runs posted work and starts the activities the app asked for, until nothing is left. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = null;
            for (ActivityController<? extends Activity> c : stack) {
                Intent i = shadowOf(c.get()).getNextStartedActivity();
                if (i != null) {
                    next = i;
                    break;
                }
            }
            if (next == null) {
                next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                if (!waitForBackground()) {
                    break;
                }
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                launch(cls, next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean waitForBackground() {
        // Background tasks post their results to the main looper; give them a moment.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                return true;
            }
        }
        return false;
    }

    private void launch(Class<? extends Activity> cls, Intent intent) {
        Activity current = top();
        if (current != null) {
            stack.get(indexOf(current)).pause().stop();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(c);
        log.append("started ").append(cls.getSimpleName()).append('\n');
    }

    private int indexOf(Activity a) {
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).get() == a) {
                return i;
            }
        }
        return -1;
    }

    public String log() {
        return log.toString();
    }
}
