package com.example.a14409.overtimerecord.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.example.a14409.overtimerecord.common.SharedHolder;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.ui.activity.SplashActivity;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.jalbedor.baselibrary.event.UserEvent;
import com.jalbedor.baselibrary.utils.ServerAddress;

import app.common.event.bus.EventNotifier;
import stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host under Robolectric: starts the launcher, starts each activity the app asks for,
 * runs the main looper, and lets a caller click, type and read views by their id names, as a
 * person would on a device. It does the host's part and nothing of the app's.
 */
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> destroyed = new ArrayList<>();
    private final StringBuilder log = new StringBuilder();
    private final Map<ActivityController<? extends Activity>, Intent> requested = new HashMap<>();
    private long lastClick;

    private static Object installedApp;

    /**
     * The first host of a test is a fresh install; another host in the same test is a new process
     * on the same install, as when the user starts the app again.
     */
    public AppHost() {
        Object app = RuntimeEnvironment.getApplication();
        newProcess(app != installedApp);
        // A phone's shared storage is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        installedApp = app;
    }

    /**
     * Robolectric keeps static fields between tests in one JVM, where a device would start a new
     * process: forget the open databases and the event buses' subscribers, as a new process would,
     * and on a fresh install also the preference stores that utilcode caches in statics and the
     * file roots that FileProvider caches.
     */
    @SuppressWarnings("unchecked")
    private static void newProcess(boolean freshInstall) {
        try {
            if (freshInstall) {
                Field map = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
                map.setAccessible(true);
                for (SPUtils sp : ((Map<String, SPUtils>) map.get(null)).values()) {
                    sp.clear(true);
                }
                // FileProvider keeps its roots, which name the last install's folders.
                Field roots = FileProvider.class.getDeclaredField("sCache");
                roots.setAccessible(true);
                ((Map<?, ?>) roots.get(null)).clear();
            }
            for (String name : new String[]{"weakReference", "planWeakReference"}) {
                Field db = DB.class.getDeclaredField(name);
                db.setAccessible(true);
                db.set(null, null);
            }
            Field subscribers = EventNotifier.class.getDeclaredField("subscribers");
            subscribers.setAccessible(true);
            for (EventNotifier bus : new EventNotifier[]{EventUtils.eventBus, SharedHolder.instance, UserEvent.STATE, UserEvent.INFO}) {
                ((List<Object>) subscribers.get(bus)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the stand-in servers on this machine at the address that the "server.address"
     * setting gives the app.
     */
    public static StubServer startServer() throws IOException {
        return StubServer.start(URI.create(System.getProperty(ServerAddress.PROPERTY)).getPort());
    }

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
        // A person does not tap twice within half a second; some screens ignore such taps.
        long wait = lastClick + 600 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        v.performClick();
        lastClick = System.currentTimeMillis();
        settle();
        return this;
    }

    /** Taps the row of a list that shows the given text, as a finger on that row does. */
    public AppHost clickListRow(String text) {
        View v = shownText(top().getWindow().getDecorView(), text);
        if (v == null) {
            throw new IllegalStateException("no row " + text + " on " + top().getClass().getSimpleName());
        }
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
        return this;
    }

    private static View shownText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shownText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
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
            lifecycle();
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
            if (next == null) {
                if (!waitForBackground()) {
                    break;
                }
                continue;
            }
            if (next.getComponent() == null) {
                ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
                if (r == null || r.activityInfo == null
                        || !RuntimeEnvironment.getApplication().getPackageName().equals(r.activityInfo.packageName)) {
                    log.append("outside the app: ").append(next).append('\n');
                    continue;
                }
                next.setClassName(r.activityInfo.packageName, r.activityInfo.name);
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

    /** Destroys finished activities and resumes the one that comes back on top. */
    private void lifecycle() {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().isFinishing() && !destroyed.contains(c)) {
                destroyed.add(c);
                if (!stopped.contains(c)) {
                    c.pause().stop();
                }
                c.destroy();
                deliverResult(c);
            }
        }
        Activity top = top();
        if (top != null) {
            ActivityController<? extends Activity> c = stack.get(indexOf(top));
            if (stopped.remove(c)) {
                c.restart().resume();
                lastClick = System.currentTimeMillis();
            }
        }
    }

    /**
     * Hands a finished activity's result to the activity under it, when that one started it for a
     * result.
     */
    private void deliverResult(ActivityController<? extends Activity> finished) {
        Activity caller = null;
        for (int i = stack.indexOf(finished) - 1; i >= 0 && caller == null; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                caller = a;
            }
        }
        if (caller == null) {
            return;
        }
        ShadowActivity result = shadowOf(finished.get());
        try {
            Intent data = result.getResultIntent();
            shadowOf(caller).receiveResult(requested.get(finished), result.getResultCode(), data == null ? null : parcelled(data));
        } catch (RuntimeException notForResult) {
            // Started with startActivity: no result goes back.
        }
    }

    /** A copy of the intent as it arrives after crossing processes: its extras are copies. */
    private static Intent parcelled(Intent intent) {
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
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
            ActivityController<? extends Activity> c = stack.get(indexOf(current));
            c.pause().stop();
            stopped.add(c);
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, parcelled(intent)).setup();
        requested.put(c, intent);
        stack.add(c);
        // A screen that has just appeared takes its first tap a moment later.
        lastClick = System.currentTimeMillis();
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
