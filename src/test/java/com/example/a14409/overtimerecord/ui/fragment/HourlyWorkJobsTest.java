/*
 * Drives the app's hourly-work screens through AppHost under Robolectric and checks the results in
 * the month header and in DB.workDao(). Most tests start a fresh first run and switch to the
 * hourly tab. They then add, edit or delete jobs through the form and read the header's two
 * totals, pay and hours, where pay is wage times hours summed over the shown month. The helpers
 * keep an order: hourlyTab waits out the main screen's tap delay before the tab click, and
 * saveAndReturn backs out of whatever a save opens so the next step sees the main screen.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Environment;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;


import com.blankj.utilcode.util.PathUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.host.AppHost;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.utils.ServiceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Hourly work: the month ledger tab, the add/edit/delete screen and the launcher shortcut. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w411dp-h891dp") // a phone's screen
public class HourlyWorkJobsTest {

    /**
     * Expected label for the current month, in the yyyy-MM form the month label shows; it is
     * computed once, when the class loads, in the default time zone.
     */
    private static final String THIS_MONTH = new SimpleDateFormat("yyyy-MM").format(new Date());

    @Test
    public void aJobParcelsWithItsWageScaleAndWithoutAWage() {
        // A price of 12.50 must come back as 12.50, not 12.5, so the BigDecimal scale survives the
        // parcel; a bean with no price must come back with null.
        HourlyWorkBean priced = new HourlyWorkBean();
        priced.setPrice(new BigDecimal("12.50"));
        assertEquals("12.50", reparcel(priced).getPrice().toString());
        assertNull(reparcel(new HourlyWorkBean()).getPrice());
    }

    /**
     * Writes the bean and reads it back through its CREATOR; setDataPosition(0) rewinds the
     * parcel, and without it the read would start after the written data.
     */
    private static HourlyWorkBean reparcel(HourlyWorkBean bean) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return HourlyWorkBean.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void addEditAndDeleteJobsChangeTheMonthTotals() throws Exception {
        AppHost h = hourlyTab();
        // Adds a job of 12 an hour for 4.0 hours, which is 48.00.
        addJob(h, "12", "4.0");
        assertEquals("added successfully", toast());
        h.click("hour_work_add");
        assertEquals("12.00", h.text("hour_work_price")); // the last wage is offered again
        h.back();
        // 20 x 3.0 = 60.00, so the month shows 48 + 60 = 108.00 and 4 + 3 = 7.00 hours.
        addJob(h, "20", "3.0");
        assertTotals(h, "108.00", "7.00");

        // Opens the job whose row shows its pay of 60.00 and changes its hours to 2.0: 20 x 2 =
        // 40, so the totals become 48 + 40 = 88.00 and 6.00 hours.
        h.clickListRow("¥60.00");
        assertEquals("20.00", h.text("hour_work_price"));
        h.clickListRow("2.0");
        saveAndReturn(h);
        assertEquals("update completed", toast());
        assertTotals(h, "88.00", "6.00");

        // Deleting the 48.00 job needs the confirm dialog's bt_right; afterwards only the 40.00
        // job and its 2 hours remain, in the header and in the table.
        h.clickListRow("¥48.00");
        h.click("hour_work_del");
        h.click("bt_right");
        assertTotals(h, "40.00", "2.00");
        assertEquals(1, DB.workDao().getAll().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ledgerMovesByMonthPicksAMonthAndExportsAnImage() throws Exception {
        AppHost h = hourlyTab();
        // Steps back one month before adding, so the new job belongs to a past month.
        h.click("hour_work_top_month");
        String lastMonth = h.text("hour_work_show_month");
        addJob(h, "15", "2.0");
        // The job's time is stored as epoch milliseconds in a string; a job added while a past
        // month is shown is dated the first day of that month.
        assertEquals(lastMonth + "-01", new SimpleDateFormat("yyyy-MM-dd").format(new Date(
                Long.parseLong(DB.workDao().getAll().get(0).getTime()))));
        assertTotals(h, "30.00", "2.00");

        // From the past month, next returns to the current month, which has no jobs.
        h.click("hour_work_next_month");
        assertEquals(THIS_MONTH, h.text("hour_work_show_month"));
        assertTotals(h, "0.00", "0.00");

        // Tapping the month label opens a DatePickerDialog; choosing any day of last month
        // switches the ledger back to that month.
        h.click("hour_work_show_month");
        DatePickerDialog picker = (DatePickerDialog) h.dialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        h.settle();
        assertEquals(lastMonth, h.text("hour_work_show_month"));
        assertTotals(h, "30.00", "2.00");

        // Marks external storage as mounted before the export; the image is then expected as
        // print_hourwork.png in the app's external cache path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File png = new File(PathUtils.getExternalAppCachePath(), "print_hourwork.png");
        // tv_checkout asks for confirmation and bt_right accepts it; the NATIVE graphics mode lets
        // the screen be drawn into a real bitmap.
        h.click("tv_checkout");
        h.click("bt_right");
        assertEquals("The export is successful, please enter the gallery to view", toast());
        // Only the first four bytes are checked, against the PNG signature. This proves a PNG was
        // written but not what it shows.
        byte[] head = Arrays.copyOf(Files.readAllBytes(png.toPath()), 4);
        assertEquals("\u0089PNG", new String(head, StandardCharsets.ISO_8859_1));
    }

    @Test
    public void pinnedShortcutOpensTheHourlyTab() {
        // The shortcut is added from a running main screen; Robolectric's ShortcutManager then
        // lists it as pinned, and its intent is started in a fresh host.
        AppHost h = new AppHost().firstRun("8000");
        ServiceUtils.addShortCutCompact(h.top());
        ShortcutManager launcher = h.top().getSystemService(ShortcutManager.class);
        Intent shortcut = launcher.getPinnedShortcuts().get(0).getIntent();

        AppHost fromShortcut = new AppHost().start(shortcut);
        assertTrue(fromShortcut.top() instanceof MainActivity);
        // The test sees that the app landed on the hourly tab through that tab's month label,
        // which shows the current month.
        assertEquals(THIS_MONTH, fromShortcut.text("hour_work_show_month"));
    }

    @Test
    public void monthTotalCountsPriceTimesHoursFromTheFirstToTheLastDayOnly() throws Exception {
        AppHost h = new AppHost().firstRun("8000");
        // Midnight on the first of this month; the job on the last day is also placed at midnight,
        // so the end of the window is tested at the earliest time of that day.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Inside the month: 25.5 x 4 = 102 and 30 x 2.5 = 75, which gives 177.00 pay and 6.50
        // hours.
        insert(1, day, "25.5", 4f);
        day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH));
        insert(2, day, "30", 2.5f);
        // Midnight on the first of next month and then, two months earlier, on the first of last
        // month; neither job's 99 x 9 may be counted.
        day.add(Calendar.DATE, 1);
        insert(3, day, "99", 9f);
        day.add(Calendar.MONTH, -2);
        insert(4, day, "99", 9f);

        assertTotals(hourlyTab(h), "177.00", "6.50");
    }

    @Test
    public void noFutureMonthAndNoSaveWithoutAWage() throws Exception {
        AppHost h = hourlyTab();
        // The current month is the newest one the ledger shows; next only raises the app's toast
        // and leaves the label as it was.
        h.click("hour_work_next_month");
        assertEquals("不可切换下月记录", h.lastToast());
        assertEquals(THIS_MONTH, h.text("hour_work_show_month"));

        h.click("hour_work_add");
        // An empty wage blocks the save with a toast and leaves the table empty.
        h.type("hour_work_price", "");
        h.click("hour_work_save");
        assertEquals("Please enter hourly wage", toast());
        assertEquals(0, DB.workDao().getAll().size());
        h.type("hour_work_price", "10");
        // No hours row is chosen here, so 15.00 and 1.50 hold only if the form starts at 1.5
        // hours: 10 x 1.5 = 15.
        saveAndReturn(h);
        assertTotals(h, "15.00", "1.50");
    }

    @Test
    public void keyboardDoneTwiceSavesOneJob() throws Exception {
        AppHost h = hourlyTab();
        h.click("hour_work_add");
        h.type("hour_work_price", "10");
        TextView remark = (TextView) h.view("hour_work_remake");
        // Done on the remark field saves the form; sending it twice before settle must still store
        // only one job.
        remark.onEditorAction(EditorInfo.IME_ACTION_DONE);
        remark.onEditorAction(EditorInfo.IME_ACTION_DONE);
        h.settle();
        assertEquals(1, DB.workDao().getAll().size());
    }

    private static AppHost hourlyTab() throws InterruptedException {
        return hourlyTab(new AppHost().firstRun("8000"));
    }

    private static AppHost hourlyTab(AppHost h) throws InterruptedException {
        Thread.sleep(600); // the main screen's own tab choice on resume swallows taps for 500 ms
        h.click("ll_tab2");
        return h;
    }

    /**
     * Fills the add form: the wage is typed and the hours are picked as a list row by their label
     * text.
     */
    private static void addJob(AppHost h, String wage, String hours) {
        h.click("hour_work_add");
        h.type("hour_work_price", wage);
        h.clickListRow(hours);
        saveAndReturn(h);
    }

    /** Saves, then leaves what the first record opens on top (the subscription offer). */
    private static void saveAndReturn(AppHost h) {
        h.click("hour_work_save");
        // Backs out of each activity and dialog until the main screen is on top with no dialog
        // open.
        while (!(h.top() instanceof MainActivity) || h.dialog() != null) {
            h.back();
        }
    }

    private static void assertTotals(AppHost h, String pay, String hours) {
        assertEquals(pay, h.text("header_hour_work_month_price"));
        assertEquals(hours, h.text("header_hour_work_month_time"));
    }

    /** The text of the last toast, also when the app shows it in a view of its own. */
    private static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : firstText(view);
    }

    /**
     * Searches depth first for the first TextView with non-empty text and returns null when the
     * tree has none; the loop condition skips children for views that are not groups.
     */
    private static String firstText(View v) {
        if (v instanceof TextView && ((TextView) v).length() > 0) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String text = firstText(((ViewGroup) v).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /**
     * Writes a job straight to the table without the form; the time is epoch milliseconds as a
     * string, like jobs saved from the screen, and each row gets its own id.
     */
    private static void insert(long id, Calendar day, String price, float hours) {
        HourlyWorkBean bean = new HourlyWorkBean();
        bean.setId(id);
        bean.setTime(day.getTimeInMillis() + "");
        bean.setPrice(new BigDecimal(price));
        bean.setWorkTime(hours);
        DB.workDao().insert(bean);
    }
}
