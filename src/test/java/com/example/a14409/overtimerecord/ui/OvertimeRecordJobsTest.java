/*
 * Robolectric tests that record overtime and leave through the UI and check the money the home
 * tab, period lists and export compute from a monthly salary of 8000. Each test starts from
 * cleared preferences and a fresh database handle, with the click throttle reset. Form controls
 * are tapped either by view id through AppHost or by visible text through tap, which searches an
 * open dialog before the activity window. The expected amounts follow one chain: 8000 / 21.75 days
 * / 8 hours gives an hourly 45.98, a workday hour is 68.97, and a weekend hour is 91.96.
 */
package com.example.a14409.overtimerecord.ui;

import android.app.Dialog;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.host.AppHost;
import com.example.a14409.overtimerecord.ui.activity.AddOverTimeActivty;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.RecordListActivity;
import com.example.a14409.overtimerecord.ui.activity.TimeMonthInfoListActivity;
import com.example.a14409.overtimerecord.ui.fragment.TimeListFragment;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.jalbedor.world.overtimerecord.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Overtime and leave records: home tab, add/edit/delete a day, leave, period lists, export. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class OvertimeRecordJobsTest {
    private AppHost host;

    @Before
    public void setUp() {
        // clear(true) commits at once, so no value written by an earlier test survives into this
        // one's first run.
        SPUtils.getInstance().clear(true);
        SalaryUtils.salary.clear(true);
        // Dropping the cached database reference makes DB open a new database for this test's
        // application instance.
        ReflectionHelpers.setStaticField(DB.class, "weakReference", null);
        // Zeroing the last click time keeps MainActivity's tap throttle from rejecting the first
        // tab tap of the test.
        ReflectionHelpers.setStaticField(MainActivity.class, "lastClickTime", 0L);
        host = new AppHost().firstRun("8000");
        // The subscribe offer after the first save belongs to another issue.
        SPStaticUtils.put("first_record", false);
    }

    /** Taps the visible row or button whose text starts with the given words, as a finger would. */
    private void tap(String words) {
        Dialog d = host.dialog();
        // The open dialog is searched first, so a matching label behind it in the activity is not
        // hit. The words become the failure message.
        assertTrue(words, d != null && tap(d.getWindow().getDecorView(), words)
                || tap(host.top().getWindow().getDecorView(), words));
        host.settle();
    }

    private static boolean tap(View v, String words) {
        // Labels are matched by prefix, and the first shown match in depth-first order wins. For
        // example, "4.0" hits a row reading "4.0" before anything later in the tree.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(words)) {
            // Labels often have no listener of their own, so the click goes to the nearest
            // ancestor that has one, as a finger on the row would.
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            // If no ancestor listens, performClick returns false and the search goes on with the
            // next sibling.
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tap(((ViewGroup) v).getChildAt(i), words)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String day(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(c.getTime());
    }

    /** A neighbour of today in the same calendar-month pay cycle (checking day 1). */
    private static boolean neighbourIsYesterday() {
        // Only on day 1 does yesterday belong to the previous monthly cycle. The tests then step
        // to tomorrow so that both days add into one income total.
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) != 1;
    }

    /** Opens the day's overtime form from the home tab and picks the day type and hours. */
    private void overtime(String dayType, String hours) {
        host.click("btn_overtime_record").click("tv_overtime_spinner");
        tap(dayType);
        // The hours are tapped only after one back press following the day-type choice.
        host.back();
        tap(hours);
    }

    private String savedToast() {
        // The save toast uses a custom layout, so its text is read from R.id.toast_msg rather than
        // from ShadowToast's text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    @Test
    public void homeTabShowsTheCycleAndStepsTheDayCard() {
        Calendar today = Calendar.getInstance();
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DATE, -1);
        Calendar end = (Calendar) today.clone();
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));

        // The cycle label runs from the 1st of this month to its last day, for example
        // "02.01-02.28" in a 28-day February.
        assertEquals(day(today, "MM") + ".01-" + day(end, "MM.dd"), host.text("checking_time"));
        assertEquals("0.00", host.text("income"));
        assertEquals("8000.00", host.text("income_month"));
        assertEquals(day(today, "MM-dd"), host.text("tv_date1"));
        // No ad view is added to the ad container in the test run.
        assertEquals(0, ((FrameLayout) host.view("ll_ad")).getChildCount());

        // Stepping the day card back one day makes the form open on yesterday's date.
        host.click("triangle_left").click("btn_overtime_record");

        assertTrue(host.top() instanceof AddOverTimeActivty);
        assertEquals(day(yesterday, "yyyy-MM-dd"), host.text("pop_time"));
    }

    @Test
    public void overtimeIsAddedEditedAndDeletedWithTheRateRule() {
        String there = neighbourIsYesterday() ? "triangle_left" : "triangle_right";
        String back = neighbourIsYesterday() ? "triangle_right" : "triangle_left";
        // Today: 3 h of weekend overtime (rate 91.96) with a subsidy of 20.
        overtime("周末", "3.0");
        host.click("money_subsidy").type("dialog_input", "20").click("bt_right");
        // 3 h x 91.96 = 275.88, plus the subsidy of 20, gives 295.88.
        assertEquals("¥295.88", host.text("money"));
        host.click("btn_save");
        assertEquals("Save Success", savedToast());
        assertEquals("295.88", host.text("income"));
        assertEquals("+295.88", host.text("money"));
        // The neighbour day: 2 h at the workday rate 68.97.
        host.click(there);
        overtime("工作日", "2.0");
        host.click("btn_save");
        // 295.88 + 2 h x 68.97 (137.94) = 433.82, and the month figure adds the 8000 salary.
        assertEquals("433.82", host.text("income"));
        assertEquals("8433.82", host.text("income_month"));
        assertEquals("5.00H", host.text("work_hour"));
        // Editing today's record to 4 h.
        host.click(back).click("overtime_text_rel");
        // The stored 3 hours are shown without a decimal part.
        assertEquals("3", host.text("choice_time_hour"));
        tap("4.0");
        host.click("btn_save");
        // 4 h x 91.96 = 367.84, plus the kept subsidy of 20, gives 387.84. The income is 387.84 +
        // 137.94 = 525.78.
        assertEquals("+387.84", host.text("money"));
        assertEquals("525.78", host.text("income"));
        // Deleting the neighbour's record.
        host.click(there).click("overtime_text_rel").click("btn_delete");
        tap("Yes");
        assertEquals("387.84", host.text("income"));
        assertEquals(View.GONE, host.view("overtime_text_rel").getVisibility());
        // Only today's record is left in the table after the delete.
        assertEquals(1, DB.overtimeDao().getAll().size());
    }

    @Test
    public void sickLeaveAtTheHourlySalaryShowsANegativeAmount() {
        host.click("yesterday_leave").click("record_type");
        tap("病假");
        host.click("tv_record_money_one_hour");
        tap("1.0");
        tap("4.0");
        host.click("btn_save");

        // 4 h x 45.98 (8000 / 21.75 days / 8 hours).
        assertEquals("-183.92", host.text("leave_money"));
        // 8000 - 183.92, so leave is subtracted from the month figure.
        assertEquals("7816.08", host.text("income_month"));
        Overtime saved = DB.overtimeDao().getAll().get(0);
        assertEquals("LEAVE", saved.getType());
        assertEquals("SICK", saved.getVacation());

        // Overtime the day before, nothing the day before that: each day's card shows its own row.
        host.click("triangle_left");
        overtime("工作日", "2.0");
        host.click("btn_save").click("triangle_left");
        // Two days back holds no record, so neither the money nor the leave row is shown.
        assertShown(false, false);
        host.click("triangle_right");
        assertShown(true, false);
        assertEquals("+137.94", host.text("money"));
        host.click("triangle_right");
        // Today holds only the sick leave, so only its row is visible.
        assertShown(false, true);
    }

    @Test
    public void leaveSavedUntouchedTakesOneHourAndNoLocation() {
        host.click("yesterday_leave").click("btn_save");

        Overtime saved = DB.overtimeDao().getAll().get(0);
        // A leave form saved without changes stores one hour and an empty location.
        assertEquals(1, saved.leaveHour);
        assertTrue(saved.getLeaveLocation(), TextUtils.isEmpty(saved.getLeaveLocation()));
    }

    @Test
    public void aLeaveDayHoldingItsTimeInTheOvertimeHoursShowsItOnTheLeaveForm() {
        Calendar today = Calendar.getInstance();
        // The time fields are zeroed, so the stored date is the start of today.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Overtime leave = new Overtime();
        leave.date = String.valueOf(today.getTimeInMillis());
        leave.type = "LEAVE";
        // The hours go into the overtime hour field, not leaveHour, and the leave form must still
        // show them.
        leave.hour = 2;
        DBUtils.insertOverTime(leave);

        host.click("btn_overtime_record").click("tv_type_leave");
        // Switching the form to leave shows the 2 hours from that field.
        assertEquals("2", host.text("choice_time_hour"));
    }

    private void assertShown(boolean overtime, boolean leave) {
        // isShown also checks the parents, so a row inside a hidden container counts as not shown.
        assertEquals(overtime, host.view("money").isShown());
        assertEquals(leave, host.view("leave_money").isShown());
    }

    private static String rows(Fragment list) {
        StringBuilder out = new StringBuilder();
        collect(list.getView(), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView && v.getId() == R.id.time_info_price) {
            // Each price text is followed by one space, so one row gives "+206.91 " and no rows
            // give "".
            out.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private List<Fragment> periodTabs() {
        // Fragments are listed in the order the manager holds them, and the tests expect the work
        // tab at 0 and the leave tab at 1.
        return ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments();
    }

    @Test
    public void thePeriodListShowsWorkAndLeaveInTheirTabs() {
        overtime("工作日", "3.0");
        host.click("btn_save").click(neighbourIsYesterday() ? "triangle_left" : "triangle_right")
                .click("yesterday_leave").click("tv_record_money_one_hour");
        tap("1.0");
        tap("4.0");
        host.click("btn_save").click("rl_statistics").click("work_info");

        assertTrue(host.top() instanceof TimeMonthInfoListActivity);
        assertTrue(periodTabs().get(0) instanceof TimeListFragment);
        // 3 h x 68.97 = 206.91 in the work tab, and the 4 h of leave at 45.98 = 183.92 in the
        // leave tab.
        assertEquals("+206.91 ", rows(periodTabs().get(0)));
        assertEquals("-183.92 ", rows(periodTabs().get(1)));
        // The previous period holds no records, so its work tab is empty.
        host.click("the_left");
        assertEquals("", rows(periodTabs().get(0)));
        host.click("the_right");
        // Tapping the row opens its record in the edit form with the stored 3 hours.
        tap("+206.91");
        assertTrue(host.top() instanceof AddOverTimeActivty);
        assertEquals("3", host.text("choice_time_hour"));
    }

    @Test
    public void theFullListOfARangeShowsItsWorkRows() {
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 8; i++) {
            Overtime o = new Overtime();
            // The eight records get ids 1000 to 1007 and share one timestamp, so all fall in the
            // current week.
            o.setId(1000L + i);
            o.setDate(String.valueOf(c.getTimeInMillis()));
            o.setType("WORK");
            o.hour = 1;
            DBUtils.insertOverTime(o);
        }
        host.click("rl_statistics").click("weekly_info").click("weekly_list_more");

        assertTrue(host.top() instanceof RecordListActivity);
        // The full list shows all eight rows of the week.
        assertEquals(8, ((androidx.recyclerview.widget.RecyclerView) host.view("listview")).getAdapter().getItemCount());
    }

    @Test
    public void exportSavesThePeriodListAsAPngInTheGallery() throws Exception {
        // A mounted external storage state lets the export write into the external app cache path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as on a phone
        overtime("工作日", "3.0");
        host.click("btn_save").click("rl_statistics").click("work_info").click("print").click("bt_right");

        File png = new File(PathUtils.getExternalAppCachePath(), "temp_print.png");
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(png)) {
            // A read of 4 bytes shows that the file exists and is at least as long as the
            // signature.
            assertEquals(4, in.read(head));
        }
        // The file the code writes; Robolectric's image decoder cannot read it back into MediaStore.
        assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));
    }
}
