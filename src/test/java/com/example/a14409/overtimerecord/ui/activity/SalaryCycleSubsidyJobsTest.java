/*
 * Robolectric tests of the salary settings, the pay-cycle start day, and the month's subsidies and
 * deductions, each begun from a first run with salary 8000. The helpers act as a finger would.
 * touch sends real motion events, keys types on the app's own keyboard by key label, spin scrolls
 * a wheel to an item, and tab waits before a bottom-tab tap. Results are read from on-screen text,
 * from toasts through toast and firstText, and from DB DAO rows. frames runs the posted work after
 * each step, and later steps rely on it.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.SalarySetting;
import com.example.a14409.overtimerecord.host.AppHost;
import com.example.a14409.overtimerecord.model.PriceTypeBean;
import com.example.a14409.overtimerecord.ui.view.MyKeyBoardView;
import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Salary settings, pay-cycle start day, and the month's subsidies and deductions, worked by a new
 * user (first-run salary 8000) from the Mine tab and the statistics' monthly tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SalaryCycleSubsidyJobsTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost().firstRun("8000");
    }

    private static void touch(View v, int action, float x, float y) {
        // Down and event time are the same instant. The event is recycled once dispatched, since
        // it is not kept.
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Runs the frames and the short delays a finger's touch leaves behind. */
    private void frames() {
        // The 200 ms of main-looper time runs delayed work; settle then runs whatever else the
        // host waits for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        host.settle();
    }

    /** Taps the field, then the labelled keys of the in-app keyboard. */
    private void keys(String field, String... labels) {
        View edit = host.view(field);
        // A down/up pair reaches the field's touch handling, which a plain performClick would
        // skip, and is what brings up the in-app keyboard.
        touch(edit, MotionEvent.ACTION_DOWN, 1, 1);
        touch(edit, MotionEvent.ACTION_UP, 1, 1);
        frames();
        MyKeyBoardView keyboard = (MyKeyBoardView) host.view("keyboard_view");
        for (String label : labels) {
            // Every key whose label matches is tapped at its centre; a label with no match taps
            // nothing.
            for (Keyboard.Key k : keyboard.getKeyboard().getKeys()) {
                if (label.equals(String.valueOf(k.label))) {
                    touch(keyboard, MotionEvent.ACTION_DOWN, k.x + k.width / 2f, k.y + k.height / 2f);
                    touch(keyboard, MotionEvent.ACTION_UP, k.x + k.width / 2f, k.y + k.height / 2f);
                    frames();
                }
            }
        }
    }

    /** Scrolls the wheel until the item rests in its middle row. */
    private void spin(String wheelId, String item) {
        WheelView wheel = (WheelView) host.view(wheelId);
        frames();
        // The wheel shows offset rows on each side of the middle one, so the height divides into 2
        // × offset + 1 rows; a 300 px wheel with offset 2 has 60 px rows, and item index 3 scrolls
        // to 180 px.
        int row = wheel.getHeight() / (2 * wheel.getOffset() + 1);
        touch(wheel, MotionEvent.ACTION_DOWN, 5, 5);
        wheel.scrollTo(0, wheel.getItems().indexOf(item) * row);
        touch(wheel, MotionEvent.ACTION_UP, 5, 5);
        frames();
    }

    /** The text of the latest toast, also when it is drawn by a custom view. */
    private static String toast() {
        View v = ShadowToast.getLatestToast().getView();
        // A toast with no custom view is read as plain text; otherwise its view tree is searched.
        return v == null ? ShadowToast.getTextOfLatestToast() : firstText(v);
    }

    private static String firstText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        String text = "";
        // Depth-first over children, stopping at the first non-empty TextView text; a view that is
        // neither a TextView nor a ViewGroup gives an empty string.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount() && text.isEmpty(); i++) {
            text = firstText(((ViewGroup) v).getChildAt(i));
        }
        return text;
    }

    /** Taps a row of a list. */
    private void tapRow(String listId, int position) {
        RecyclerView list = (RecyclerView) host.view(listId);
        frames();
        // findViewHolderForAdapterPosition returns null for a row not yet laid out, which is why
        // frames runs first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        frames();
    }

    /** A moment later, as a person would, taps a bottom tab (quicker taps are ignored). */
    private void tab(String id) {
        // The idle moves the looper's clock a second on, and the sleep lets 600 ms of wall-clock
        // time pass, so the tap counts as later by either clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // An interrupted sleep becomes a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
        host.click(id);
    }

    private void openMonthlyStatement() {
        host.click("rl_statistics");
        ((ViewPager) host.view("tab_vp")).setCurrentItem(1);
        host.settle();
    }

    @Test
    public void salarySettingsKeepTheHourlyRatesTheCodeComputes() {
        tab("ll_tab5");
        host.click("wodecaoke");
        keys("salary_edit", "清空", "6", "0", "0", "0");
        host.click("rl_salary_day");
        spin("salary_days_wheel_view", "22");
        host.click("tv_ok");
        // 6000 / (22 x 8) = 34.09 a hour
        assertEquals("51.14", host.text("salary_sunday_money"));
        assertEquals("68.18", host.text("salary_weekend_money"));
        assertEquals("102.27", host.text("salary_festival_money"));

        host.click("btn_save");
        assertEquals("set success", toast());
        assertFalse(host.top() instanceof SalaryActivity);
        // The stored hourly rate is the cut value, and the work days the wheel's 22.
        assertEquals("34.09", SalaryUtils.getHourSalary().toString());
        assertEquals(22f, SalaryUtils.getWorkDay(), 0f);
        SalarySetting row = DB.salarySettingDao().getAll().get(0);
        // The base salary is stored with one decimal, the work salary holds the rest-day amount,
        // and the holiday multiple holds two decimals.
        assertEquals("6000.0", row.getMonthBaseSalary());
        assertEquals("51.14", row.getWorkSalary());
        assertEquals("3.00", row.getHolidayMultiple());
    }

    @Test
    public void hourlyRateIsCutToCentsThenTimesTheMultipleRoundedAndAnEmptySalaryIsRefused() {
        tab("ll_tab5");
        host.click("wodecaoke");
        keys("salary_edit", "清空", "5", "0", "0", "0");
        // 5000 / (21.75 x 8) = 28.7356 is cut to 28.73; 1.5 x 28.73 = 43.095 rounds to 43.10
        assertEquals("43.10", host.text("salary_sunday_money"));
        keys("salary_sunday_multiple", "清空", "1", ".", "2", "5");
        // 1.25 x 28.73 = 35.9125
        assertEquals("35.91", host.text("salary_sunday_money"));
        host.click("rl_daily_worktime");
        spin("daily_worktime_wheel_view", "10");
        host.click("tv_ok");
        // 5000 / (21.75 x 10) = 22.988 is cut to 22.98; 2 x 22.98
        assertEquals("45.96", host.text("salary_weekend_money"));

        // Clearing every digit leaves the salary empty, so saving must keep SalaryActivity open
        // and show the refusal toast.
        keys("salary_edit", "清空");
        host.click("btn_save");
        assertEquals("SalaryActivity", host.top().getClass().getSimpleName());
        assertEquals("Please enter the correct base salary！", toast());
    }

    @Test
    public void cycleStartDayMovesTheHomeCycle() {
        tab("ll_tab5");
        host.click("clocing_in");
        // The item label is matched as the wheel lists it.
        spin("checking_wheel_view", "15-next month14");
        host.click("determine");
        // the subscribe offer that follows a non-member's first save (and any dialog over it)
        for (int i = 0; i < 3 && !(host.top() instanceof MainActivity); i++) {
            host.back();
        }
        tab("ll_tab1");

        Calendar start = Calendar.getInstance();
        // A cycle starting on the 15th began last month when today is before the 15th. For
        // example, March 10 gives 02.15-03.14 and March 20 gives 03.15-04.14.
        if (start.get(Calendar.DAY_OF_MONTH) < 15) {
            start.add(Calendar.MONTH, -1);
        }
        start.set(Calendar.DAY_OF_MONTH, 15);
        // The end is the 14th of the month after the start.
        Calendar end = (Calendar) start.clone();
        end.set(Calendar.DAY_OF_MONTH, 14);
        end.add(Calendar.MONTH, 1);
        SimpleDateFormat f = new SimpleDateFormat("MM.dd");
        assertEquals(f.format(start.getTime()) + "-" + f.format(end.getTime()), host.text("checking_time"));
    }

    @Test
    public void cycleOfStartDayOneIsTheWholeMonth() {
        Calendar now = Calendar.getInstance();
        String month = new SimpleDateFormat("MM").format(now.getTime());
        // Start day 1 must span the whole current month, for example 02.01-02.28 in a non-leap
        // February.
        assertEquals(month + ".01-" + month + "." + now.getActualMaximum(Calendar.DAY_OF_MONTH), Utils.CheckingDate("1"));
    }

    @Test
    public void namedSubsidyAndDeductionShowInTheStatementAndNetPay() {
        openMonthlyStatement();
        host.click("add_subsidy_btn");
        // Row 1 of the tag list is picked for the subsidy and row 0 for the deduction.
        tapRow("rv_list", 1);
        host.type("et_price", "300");
        host.click("btn_save");
        // the subscribe offer that follows a non-member's first save
        host.back();
        host.click("add_leave_btn");
        tapRow("rv_list", 0);
        host.type("et_price", "1200");
        host.click("btn_save");

        assertEquals("300.00", host.text("monthly_subsidy_total"));
        assertEquals("1200.00", host.text("monthly_leave_total"));
        // Net pay is 8000 + 300 − 1200 = 7100.
        assertEquals("7100.00", host.text("monthly_money"));
    }

    @Test
    public void addingRefusesAMissingTagAndAnEmptyAmount() {
        openMonthlyStatement();
        host.click("add_subsidy_btn");
        host.click("btn_save");
        assertEquals("Check Tag!", toast());
        tapRow("rv_list", 1);
        host.click("btn_save");
        assertEquals("Amount is not Empty!", toast());
        // Neither refused save may leave a row behind.
        assertEquals(0, DB.priceTypeDao().getAll().size());
    }

    @Test
    public void otherSubsidiesOfTheMonthShowInTheStatementAndTheWageRow() {
        openMonthlyStatement();
        host.click("monthly_subsidy_other");
        host.type("et_price", "50");
        host.click("btn_save");
        // the fragment saves 1 s after the result arrives
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        host.settle();
        assertEquals("50.00", host.text("monthly_subsidy_other"));
        // 8000 + 50 = 8050; the amount is also stored on the wage row keyed by the month as
        // yyyyMM.
        assertEquals("8050.00", host.text("monthly_money"));
        String month = new SimpleDateFormat("yyyyMM").format(Calendar.getInstance().getTime());
        assertEquals("50.00", DB.wageDao().getByMonth(month).getOtherSubsidies());
    }

    @Test
    public void editingTheSubsidyAndDeletingTheDeductionChangeTheStatement() {
        String month = new SimpleDateFormat("yyyyMM").format(Calendar.getInstance().getTime());
        // Rows are inserted straight into the DAO with the current yyyyMM month. Category "0"
        // lands in rv_subsidy and "1" in rv_leave.
        for (String[] entry : new String[][]{{"meal", "0", "300"}, {"rent", "1", "1200"}}) {
            PriceTypeBean bean = new PriceTypeBean(entry[0]);
            bean.setCategory(entry[1]);
            bean.setPrice(entry[2]);
            bean.setDate(month);
            DB.priceTypeDao().insert(bean);
        }
        openMonthlyStatement();
        tapRow("rv_subsidy", 0);
        host.type("et_price", "350");
        host.click("btn_save");
        tapRow("rv_leave", 0);
        host.click("btn_delete");
        assertEquals("350.00", host.text("monthly_subsidy_total"));
        // After editing the subsidy to 350 and deleting the 1200 deduction, net pay is 8000 + 350
        // = 8350.
        assertEquals("8350.00", host.text("monthly_money"));
    }
}
