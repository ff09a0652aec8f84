/*
 * Walks the app's start under Robolectric through AppHost: the consent dialog, the first-run
 * salary form, the main screen's four tabs, and later starts with and without a link. freshInstall
 * clears the default SPUtils store and SalaryUtils.salary around every test, because a start that
 * finds saved data goes past the form. aSecondLater waits out MainActivity's tab click throttle,
 * and shownTab reads the fragment in mContentFrame.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.host.AppHost;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.start.StartActivity;
import com.example.a14409.overtimerecord.ui.fragment.FindFragment;
import com.example.a14409.overtimerecord.ui.fragment.HourWorkFragment;
import com.example.a14409.overtimerecord.ui.fragment.MyFragment;
import com.example.a14409.overtimerecord.ui.fragment.OvertimeFragment;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.jalbedor.world.overtimerecord.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start of the app: consent, first-run salary form, the main screen's tabs, later starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AppStartJobsTest {

    /** A fresh install before and after: the app's preference stores are cached statically across tests. */
    @Before
    @After
    public void freshInstall() {
        SPUtils.getInstance().clear(true);
        SalaryUtils.salary.clear(true);
    }

    @Test
    public void decliningConsentTwiceClosesTheApp() {
        // bt_left declines consent and bt_lefttwo declines again on the follow-up. After that no
        // screen is left and the log holds only the splash start.
        AppHost host = new AppHost().start().click("bt_left").click("bt_lefttwo");

        assertNull(host.top());
        assertEquals("started SplashActivity\n", host.log());
    }

    @Test
    public void firstRunSavesTheSalaryFormAndRatesAndLandsOnTheOvertimeTab() {
        AppHost host = new AppHost().firstRun("8000");

        assertTrue(host.top() instanceof MainActivity);
        assertTrue(shownTab(host) instanceof OvertimeFragment);
        assertEquals("8000", SalaryUtils.salary.getString("salary"));
        assertEquals("21.75", SalaryUtils.salary.getString("work_time"));
        assertEquals("8", SalaryUtils.salary.getString("daily_work_time"));
        assertEquals("45.98", SalaryUtils.salary.getString("hour_salary"));
        // 8000 / (21.75 * 8) is rounded to two places, so the base of the rates is 45.98.
        assertEquals("68.97", SalaryUtils.getNumber(Constents.DayType.WEEKEND.getRateKey()).toString());
        // Each rate is 45.98 times a multiple: 1.5 gives 68.97, 2 gives 91.96 and 3 gives 137.94.
        assertEquals("91.96", SalaryUtils.getNumber(Constents.DayType.SUNDAY.getRateKey()).toString());
        assertEquals("137.94", SalaryUtils.getNumber(Constents.DayType.FESTIVAL.getRateKey()).toString());
    }

    @Test
    public void theWorkDaysStepperStopsAt21Point75BothWays() {
        // bt_right accepts consent and shows the salary form. The minus step from the form's
        // starting value lands on 21, and the plus step from 21 lands on 21.75, not 22.
        AppHost host = new AppHost().start().click("bt_right");
        host.click("appinfo_days_jian");
        assertEquals("21", host.text("appinfo_days"));
        host.click("appinfo_days_jia");
        assertEquals("21.75", host.text("appinfo_days"));
    }

    @Test
    public void anEmptySalaryIsRefused() {
        // appinfo_next is tapped with the salary field left untouched.
        AppHost host = new AppHost().start().click("bt_right").click("appinfo_next");

        assertEquals("Please enter the correct monthly salary", host.lastToast());
        assertTrue(host.top() instanceof StartActivity);
        assertFalse(SalaryUtils.salary.contains("salary"));
    }

    @Test
    public void eachOfTheFourTabsOpens() {
        AppHost host = new AppHost().firstRun("8000");

        // The tabs take one click per half second of the wall clock (MainActivity.isClickAllowed).
        assertTrue(shownTab(aSecondLater(host).click("ll_tab2")) instanceof HourWorkFragment);
        assertTrue(shownTab(aSecondLater(host).click("ll_tab4")) instanceof FindFragment);
        assertTrue(shownTab(aSecondLater(host).click("ll_tab5")) instanceof MyFragment);
        assertTrue(shownTab(aSecondLater(host).click("ll_tab1")) instanceof OvertimeFragment);
    }

    @Test
    public void aSecondStartGoesStraightToTheMainScreen() {
        new AppHost().firstRun("8000");
        // The second AppHost finds the saved salary, so the splash leads straight to MainActivity
        // with no consent dialog.
        AppHost again = new AppHost().start();

        assertEquals("started SplashActivity\nstarted MainActivity\n", again.log());
        assertNull(again.dialog());
    }

    @Test
    public void aReminderLinkBecomesTheMainScreensFrom() {
        new AppHost().firstRun("8000");
        // A link with path /main/hour is expected to reach MainActivity as the "from" extra with
        // the value "hour".
        AppHost host = new AppHost().start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("snmi://com.example.a14409.overtimerecord/main/hour")));

        assertTrue(host.top() instanceof MainActivity);
        assertEquals("hour", host.top().getIntent().getStringExtra("from"));
    }

    private static AppHost aSecondLater(AppHost host) {
        try {
            // Sleeps a full second of wall clock, twice the throttle. An interrupt fails the test.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return host;
    }

    private static Fragment shownTab(AppHost host) {
        // Returns whichever tab fragment currently occupies mContentFrame.
        return ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.mContentFrame);
    }
}
