/*
 * Exercises the overtime calendar, the shift roster and the shift type list under Robolectric by
 * touching the real calendar grid. freshInstall clears preferences and DB's static references, so
 * each test starts as a new user. openRoster runs the first-run form and opens the roster, waiting
 * past its delayed selection of today. tap turns a day of the current month into a touch on the
 * MonthView that monthView finds. item, row, names and texts find list rows by their text, laying
 * the RecyclerView out by hand so its rows exist. Two tests sign in against the stub server and
 * stop it in finally.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.PlanType;
import com.example.a14409.overtimerecord.host.AppHost;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The overtime calendar, the shift roster and the shift types, driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CalendarPlanJobsTest {

    @Before
    public void freshInstall() {
        SPUtils.getInstance().clear(true);
        SalaryUtils.salary.clear(true);
        // Nulling DB's static references keeps database objects from an earlier test from being
        // reused.
        ReflectionHelpers.setStaticField(DB.class, "weakReference", null);
        ReflectionHelpers.setStaticField(DB.class, "planWeakReference", null);
    }

    @Test
    public void calendarMarksRecordedDaysWithCycleTotalsAndOpensThem() {
        AppHost h = new AppHost().firstRun("8000");
        h.click("calendar");
        // The header ends with today's weekday text.
        assertTrue(h.text("tv_month_day").endsWith(DateUtils.weekStr(System.currentTimeMillis())));
        recordOvertime(h, 3, "2.0");
        recordOvertime(h, 4, "1.5");
        assertEquals("3.5", h.text("overtimes_hour"));
        // 3.5 = 2.0 + 1.5 h over 2 recorded days.
        assertEquals("2", h.text("overtimes_days"));
        String money = h.text("overtimes_money");
        int marked = 0;
        // Sums the day numbers of current-month cells that carry a scheme. Days 3 and 4 marked
        // give 3 + 4 = 7.
        for (com.haibin.calendarview.Calendar day : ((CalendarView) h.view("calendarView")).getCurrentMonthCalendars()) {
            marked += day.getSchemes() != null && !day.getSchemes().isEmpty() ? day.getDay() : 0;
        }
        assertEquals(3 + 4, marked);
        // Tapping a recorded day opens that record, whose hour field reads 2.
        tap(h, 3);
        assertEquals("2", h.text("choice_time_hour"));
        h.back();
        // Two backs leave the record and then the calendar. The home screen's income is expected
        // to equal the calendar's cycle money.
        h.back();
        assertEquals(money, h.text("income"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery insert decodes the PNG with ImageDecoder
    public void rosterAssignsManyDaysRenamesDeletesOneAndExports() {
        AppHost h = openRoster();
        // Adds a type named Night, picks colour row 2 in the editor, saves, and returns to the
        // roster.
        h.click("plan_type_edit");
        h.click("title_right");
        h.type("input", "Night");
        ((RecyclerView) h.view("edit_list")).getChildAt(2).performClick();
        h.click("edit_save");
        h.back();
        // plan_type_edits selects many days at once. Days 3 to 6 are tapped, and the second tap on
        // day 6 takes it back out, so only days 3 to 5 get Night.
        h.click("plan_type_edits");
        tap(h, 3);
        tap(h, 4);
        tap(h, 5);
        tap(h, 6);
        tap(h, 6);
        h.click("plan_edit");
        item(h, "plan_type_list", "Night");
        for (int day = 3; day <= 6; day++) {
            tap(h, day);
            // Day 6 is expected to show the same text as a day with no shift.
            assertEquals(day == 6 ? "无班次" : "Night", h.text("plan_type"));
        }
        // After Night is renamed to Late, day 4 reads Late, so the rename reaches the days already
        // assigned.
        h.click("plan_type_edit");
        item(h, "listview", "Night");
        h.type("input", "Late");
        h.click("edit_save");
        h.back();
        tap(h, 4);
        assertEquals("Late", h.text("plan_type"));
        // Deleting clears day 4 only. Day 5 keeps Late, and two plans remain, for days 3 and 5.
        h.click("plan_type_del");
        assertEquals("无班次", h.text("plan_type"));
        tap(h, 5);
        assertEquals("Late", h.text("plan_type"));
        assertEquals(2, DB.planDao().getAllPlans().size());
        // Export writes to external storage, so the storage has to report as mounted.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // tv_checkout asks for confirmation and bt_right confirms. The file is then checked by its
        // PNG header.
        h.click("tv_checkout");
        h.click("bt_right");
        assertEquals("导出成功，请进入图库查看", h.lastToast());
        assertTrue(isPng(new File(PathUtils.getExternalAppCachePath(), "plan.png")));
    }

    @Test
    public void shiftTypesListDefaultsAddRecolourRefuseEmptyAndDelete() {
        AppHost h = openRoster();
        h.click("plan_type_edit");
        assertEquals("白班 早班 中班 晚班 休息", names(h));
        h.click("title_right");
        // Saving an empty name is refused with a toast and adds nothing.
        h.click("edit_save");
        assertEquals("请输入名称", h.lastToast());
        h.type("input", "Night");
        h.click("edit_save");
        // Reopens Night and picks colour row 3. The sixth stored type's background colour is then
        // checked.
        item(h, "listview", "Night");
        ((RecyclerView) h.view("edit_list")).getChildAt(3).performClick();
        h.click("edit_save");
        assertEquals("白班 早班 中班 晚班 休息 Night", names(h));
        assertEquals(0xff5a9ae2, DB.planDao().getAllTypes().get(5).getBgColor());
        item(h, "listview", "Night");
        h.click("edit_del");
        assertEquals("白班 早班 中班 晚班 休息", names(h));
    }

    @Test
    public void shiftTypeListRefusesAnEleventhType() {
        AppHost h = openRoster();
        // Five extra types on top of the five defaults make ten. Adding another is refused with a
        // toast, and the list screen stays open.
        for (int i = 0; i < 5; i++) {
            PlanType type = new PlanType();
            type.setName("T" + i);
            type.setCanDel(true);
            DB.planDao().insertType(type);
        }
        h.click("plan_type_edit");
        h.click("title_right");
        assertEquals("最多存在10个标签", h.lastToast());
        assertTrue(h.top() instanceof PlanTypeListActivity);
    }

    /** Signed in, the list is the defaults, then the user's own types from the server, each once. */
    @Test
    public void ownShiftTypesReachTheServerOnceAtSignInAndRenamesAreSent() throws Exception {
        StubServer server = AppHost.startServer();
        try {
            AppHost h = new AppHost().firstRun("8000");
            PlanType own = new PlanType();
            own.setName("Night");
            own.setCanDel(true);
            // Night is stored locally before signing in. After sign-in the list has to show it
            // once, not twice.
            DB.planDao().insertType(own);
            // rl_upload then tv_login signs in against the stub server.
            h.click("rl_upload").click("tv_login");
            h.click("plan");
            // Waits past the roster's 500 ms selection of today.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            h.click("plan_type_edit");
            assertEquals("白班 早班 中班 晚班 休息 Night", names(h));
            h.click("title_right");
            h.type("input", "Late");
            h.click("edit_save");
            assertEquals("白班 早班 中班 晚班 休息 Night Late", names(h));
            // Renaming Late to Later updates the same row. The seventh stored type then holds the
            // new name, with version and lastVersion equal.
            item(h, "listview", "Late");
            h.type("input", "Later");
            h.click("edit_save");
            assertEquals("白班 早班 中班 晚班 休息 Night Later", names(h));
            PlanType renamed = DB.planDao().getAllTypes().get(6);
            assertEquals("Later", renamed.getName());
            assertEquals(renamed.getVersion(), renamed.getLastVersion());
        } finally {
            server.stop();
        }
    }

    /** Signed in, a day's shift is kept once, in the form the roster reads it back by. */
    @Test
    public void aShiftMarkedWhileSignedInIsStoredOnceAndShown() throws Exception {
        StubServer server = AppHost.startServer();
        try {
            AppHost h = new AppHost().firstRun("8000");
            h.click("rl_upload").click("tv_login");
            h.click("plan");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            h.settle();
            tap(h, 3);
            h.click("plan_edit");
            item(h, "plan_type_list", "白班");
            // Assigning the first default type to day 3 leaves exactly one plan row.
            assertEquals(1, DB.planDao().getAllPlans().size());
            tap(h, 4);
            // Tapping another day and then day 3 again rereads day 3's shift.
            tap(h, 3);
            assertEquals("白班", h.text("plan_type"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void calendarOpensALeaveDayInLeaveMode() {
        AppHost h = new AppHost().firstRun("8000");
        Overtime leave = new Overtime();
        leave.setId(1L);
        leave.setType("LEAVE");
        leave.setLeaveHour(4);
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.DAY_OF_MONTH, 6);
        // The leave is dated by longTo00 of the 6th of this month, stored in the same
        // decimal-millis text as the other dates.
        leave.setDate(DateUtils.longTo00(day.getTimeInMillis()) + "");
        DB.overtimeDao().insertAll(Collections.singletonList(leave));
        h.click("calendar");
        assertEquals("1", h.text("leave_days"));
        tap(h, 6);
        // Opening a leave day passes type extra 1, which is how the editor opens in leave mode.
        assertEquals(1, h.top().getIntent().getIntExtra("type", 0));
    }

    private static AppHost openRoster() {
        AppHost h = new AppHost().firstRun("8000");
        h.click("plan");
        // PlanActivity selects today 500 ms after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        h.settle();
        return h;
    }

    /** Taps a day of the current month on the calendar, then leaves the screens a save opens. */
    private static void recordOvertime(AppHost h, int day, String hours) {
        tap(h, day);
        item(h, "take_pop_list", hours);
        h.click("btn_save");
        // A save can leave dialogs and screens over the calendar. Back is pressed until no dialog
        // shows and CalendarActivity is on top.
        while (h.dialog() != null || !(h.top() instanceof CalendarActivity)) {
            h.back();
        }
    }

    private static void tap(AppHost h, int day) {
        MonthView month = monthView(h.view("calendarView"));
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // Finds the day's cell in a seven-column, Sunday-first grid. For example, if the 1st is a
        // Wednesday, DAY_OF_WEEK 4 minus SUNDAY 1 gives offset 3, and day 3 is cell 5: column 5 of
        // row 0.
        int cell = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + day - 1;
        // The touch point is the centre of that cell, with the view split into 7 columns and 6
        // rows.
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7f;
        float y = (cell / 7 + 0.5f) * month.getHeight() / 6f;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make one tap, and settle lets the screen
        // react to it.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        h.settle();
    }

    /**
     * Depth-first search for the first MonthView under v; returns null when there is none.
     */
    private static MonthView monthView(View v) {
        if (v instanceof MonthView) {
            return (MonthView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            MonthView found = monthView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row of a list whose text is the given one. */
    private static void item(AppHost h, String list, String text) {
        RecyclerView rv = (RecyclerView) h.view(list);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            // Row text is split on spaces, so a text that itself contains a space never matches a
            // token.
            if (java.util.Arrays.asList(texts(row).split(" ")).contains(text)) {
                row.performClick();
                h.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + list);
    }

    /** Scrolls row i into view and lays the list out (the host gives an uncovered screen no frame). */
    private static View row(RecyclerView rv, int i) {
        // Scrolls first, so that a view holder exists for position i. The list is then measured
        // and laid out at exactly its current size.
        rv.scrollToPosition(i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String names(AppHost h) {
        RecyclerView rv = (RecyclerView) h.view("listview");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Reads each row's plantype_name, looking the id up by its name, and joins the names
            // with single spaces.
            out.append(i > 0 ? " " : "").append(((TextView) row(rv, i).findViewById(
                    rv.getResources().getIdentifier("plantype_name", "id", rv.getContext().getPackageName()))).getText());
        }
        return out.toString();
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            // Ends each TextView's text with a space, the separator item() splits on.
            return ((TextView) v).getText() + " ";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    private static boolean isPng(File file) {
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            // A PNG file starts with byte 0x89 followed by the letters P, N and G, so bytes 1 to 3
            // are checked.
            return in.read(head) == 4 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G';
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
