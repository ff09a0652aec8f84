/*
 * Robolectric tests of the subscribe screen and the VIP gates. Ads, the subscribe offer after the
 * first record, the rate dialog and the week report are checked. The billing manager is a static
 * singleton that stays unpaid unless a test installs PaidStore by reflection. @After nulls that
 * singleton again so a paid store never reaches the next test. The ad manager singleton is nulled
 * before each test. nativeAdAsked reads whether a native ad load was started and nulls the ad
 * manager again, so each call sees only loads made since the last one.
 */
package com.example.a14409.overtimerecord.ui.activity;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.ads.AdManager;
import com.example.a14409.overtimerecord.host.AppHost;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.jalbedor.baselibrary.bean.PriceRequest;
import com.jalbedor.baselibrary.bean.WXPayRequest;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.ServerAddress;
import com.jalbedor.baselibrary.view.GiveStarDialog;
import com.jalbedor.google.billing.GpPayManager;
import com.jalbedor.world.overtimerecord.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The subscribe screen and the VIP gates, with the billing stand-in unpaid unless a test pays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SubscriptionVipJobsTest {

    /** A store that reports an active subscription: only tests make the billing stand-in paid. */
    static class PaidStore extends GpPayManager {
        /**
         * Reports success at once for the subscription query, which the app reads as an active
         * subscription.
         */
        @Override
        public void querySubsPurchases(SubsPurchasesResult result) {
            result.success();
        }
    }

    @Before
    public void noAdAskedYet() {
        ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
    }

    @After
    public void unpaidStoreAgain() {
        ReflectionHelpers.setStaticField(GpPayManager.class, "instance", null);
    }

    private static boolean nativeAdAsked() {
        // A non-null loader means a native ad load was started since the last reset; resetting
        // afterwards makes the next check count only new loads.
        boolean asked = ReflectionHelpers.getField(AdManager.getInstance(), "nativeAdLoader") != null;
        ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
        return asked;
    }

    @Test
    public void buyButtonsLeaveANewUserUnpaidWithTheToast() {
        AppHost host = new AppHost().firstRun("8000").click("iv_remove_ad");
        assertTrue(host.top() instanceof SubscribeActivity);
        // The not-connected message every buy option must toast for a user without a subscription.
        String notConnected = host.top().getString(R.string.not_google_play);

        host.click("ll_free");
        assertEquals(notConnected, host.lastToast());
        host.click("ll_monthly").click("ll_onetime");
        assertEquals(notConnected, host.lastToast());
        host.click("iv_close");

        assertTrue(host.top() instanceof MainActivity);
        assertFalse(ServiceUtils.isVip());
    }

    @Test
    public void findTabInvitesToSubscribeOnceADay() {
        AppHost host = new AppHost().firstRun("8000").click("ll_tab4");
        AlertDialog guide = (AlertDialog) host.dialog();
        // The first visit to the tab shows a guide dialog whose positive button opens the
        // subscribe screen; a later tab switch must show none.
        guide.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertTrue(host.top() instanceof SubscribeActivity);

        host.back().click("ll_tab5");
        assertNull(host.dialog());
    }

    @Test
    public void newUserSeesAdsAndTheFirstRecordOffersSubscribeThenTheRateDialog() {
        AppHost host = new AppHost().firstRun("8000");
        assertTrue(nativeAdAsked());
        host.click("ll_tab5");
        assertTrue(nativeAdAsked());

        // The first saved record opens the subscribe offer. After closing it and going back, a
        // second save returns to MainActivity with the rate dialog.
        host.click("ll_tab1").click("btn_overtime_record").click("btn_save");
        assertTrue(host.top() instanceof SubscribeActivity);
        host.click("iv_close").click("triangle_left").click("btn_overtime_record").click("btn_save");
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(host.dialog() instanceof GiveStarDialog);
    }

    @Test
    public void aPaidStoreMakesTheUserVipAndTheWeekReportOpensDirectly() {
        AppHost host = new AppHost();
        // The paid store is installed before firstRun so the app's startup purchase query already
        // sees it.
        ReflectionHelpers.setStaticField(GpPayManager.class, "instance", new PaidStore());
        host.firstRun("8000");
        assertTrue(ServiceUtils.isVip());
        // Discards any ad load made during startup, so the check after the tab switches counts
        // only loads made then.
        nativeAdAsked();

        host.click("ll_tab5").click("ll_tab1");
        assertFalse(nativeAdAsked());
        // For a subscriber the week report opens RecordActivity directly, and a saved record
        // brings no dialog.
        host.click("rl_week");
        assertTrue(host.top() instanceof RecordActivity);
        host.back().click("btn_overtime_record").click("btn_save");
        assertTrue(host.top() instanceof MainActivity);
        assertNull(host.dialog());
    }

    @Test
    public void basePayCallsGoToThisMachineAndLeaveTheUserUnpaid() throws Exception {
        new AppHost();
        // No stand-in server is running at the address the setting gives.
        String address = System.getProperty(ServerAddress.PROPERTY).replace("http://", "");
        final List<String> answers = new ArrayList<>();
        ApiUtils.OnApiResult record = new ApiUtils.OnApiResult() {
            @Override
            public void onFailure(String msg) {
                answers.add("failure " + msg);
            }

            @Override
            public void onResponse(boolean isSucc) {
                answers.add("response " + isSucc);
            }

            @Override
            public void onSuccess(Object o) {
                answers.add("success " + o);
            }
        };
        ApiUtils.getprices(new PriceRequest("com.jalbedor.world.overtimerecord", "1.0"), record);
        ApiUtils.wxvippay(new WXPayRequest(), record);
        ApiUtils.successPayStatus("trade1", "uid1", record);
        // Polls for up to 100 × 50 ms = 5 s. Each round idles the main looper so callbacks posted
        // there run, and it stops once two answers have arrived.
        for (int i = 0; i < 100 && answers.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly two answers are required, each a failure that names the address.
        assertEquals(2, answers.size());
        for (String answer : answers) {
            assertTrue(answer, answer.startsWith("failure") && answer.contains(address));
        }
        assertFalse(ServiceUtils.isVip());
    }
}
