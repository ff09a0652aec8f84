/*
 * Runs the app's main screen: a bottom bar of five tab views that swaps four fragments into one
 * content frame, routes launch and notification intents, merges data after login, and keeps a few
 * per-day flags. selectTab is the only place that replaces the fragment. Tab clicks, onResume,
 * handleIntent and the logout message all call it, so they all pass its shared 500 ms debounce,
 * and it records currentTab, which onResume replays. On a "loginSuccess" message, initDataIfNeeded
 * fetches the salary setting; if one exists it merges the three lists held in Constents into the
 * local database and the server, and if not it starts an upload. Receivers and callbacks are
 * registered and released in pairs: onCreate with onDestroy, and onResume with onPause.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.model.HourlyWorkRequest;
import com.example.a14409.overtimerecord.model.OverTimeRequest;
import com.example.a14409.overtimerecord.model.PriceTypeBean;
import com.example.a14409.overtimerecord.model.PriceTypeRequest;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.SalarySetting;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.fragment.FindFragment;
import com.example.a14409.overtimerecord.ui.fragment.HourWorkFragment;
import com.example.a14409.overtimerecord.ui.fragment.MyFragment;
import com.example.a14409.overtimerecord.ui.fragment.OvertimeFragment;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.DialogUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.HelpUtils;
import com.example.a14409.overtimerecord.utils.HomeWatcherReceiver;
import com.example.a14409.overtimerecord.utils.ReminderReceiver;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.safedk.android.utils.Logger;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.CommonUtils;
import com.jalbedor.google.billing.GpPayManager;
import com.jalbedor.world.overtimerecord.R;
import com.xuexiang.xui.utils.h;
import com.xuexiang.xui.widget.guidview.GuideCaseView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class MainActivity extends BaseActivity {
    @BindView(R.id.mContentFrame)
    FrameLayout mContentFrame;
    @BindView(R.id.ll_tab1)
    LinearLayout ll_tab1;
    @BindView(R.id.ll_tab2)
    LinearLayout ll_tab2;
    @BindView(R.id.ll_tab3)
    LinearLayout ll_tab3;
    @BindView(R.id.ll_tab4)
    LinearLayout ll_tab4;
    @BindView(R.id.ll_tab5)
    LinearLayout ll_tab5;
    @BindView(R.id.ib_tab1)
    ImageButton ib_tab1;
    @BindView(R.id.ib_tab2)
    ImageButton ib_tab2;
    @BindView(R.id.ib_tab3)
    ImageButton ib_tab3;
    @BindView(R.id.ib_tab4)
    ImageButton ib_tab4;
    @BindView(R.id.ib_tab5)
    ImageButton ib_tab5;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.tv_tab3)
    TextView tv_tab3;
    @BindView(R.id.tv_tab4)
    TextView tv_tab4;
    @BindView(R.id.tv_tab5)
    TextView tv_tab5;

    @BindView(R.id.iv_tab_3)
    ImageView iv_tab_3;

    @BindView(R.id.iv_new_my_dot)
    ImageView iv_new_my_dot;

    /**
     * Index into fragments of the tab last switched to. It is set only after a switch that passes
     * the debounce, and onResume reselects it.
     */
    int currentTab = 0;

    /**
     * Time of the first back press in the current one-second window, in epoch milliseconds. Only
     * handleBackPress reads and writes it.
     */
    private long lastBackTime;
    private FragmentManager fragmentManager;
    OvertimeFragment overtimeFragment;
    HourWorkFragment hourlyWorkFragment;
    FindFragment gameFragment;
    MyFragment myFragment;
    /**
     * Holds the fragments in tab order. Index 0 is overtime, 1 is hourly work, 2 is find and 3 is
     * my, so the positions passed to selectTab must follow this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Static, so the 500 ms debounce in isClickAllowed is shared by every caller and every
     * instance of this activity.
     */
    private static long lastClickTime;
    /**
     * Created on the thread that builds the activity, so gifRunnable runs on that thread.
     */
    private Handler handler = new Handler();
    // Replays the tab 3 gif every second while a gif path is set.
    private Runnable gifRunnable = new Runnable() {
        @Override
        public void run() {
            // The null checks run on each pass, and an empty Constents.tabGifPath ends the loop
            // because nothing is posted again.
            if (MainActivity.this.handler != null && MainActivity.this.iv_tab_3 != null && !TextUtils.isEmpty(Constents.tabGifPath)) {
                ServiceUtils.setGifOneTime(MainActivity.this, Constents.tabGifPath, MainActivity.this.iv_tab_3, 1, null);
                MainActivity.this.handler.postDelayed(MainActivity.this.gifRunnable, 1000L);
            }
        }
    };


    /**
     * Switches the content frame to fragments.get(position) and redraws all tab icons and labels.
     * Valid positions are 0 to 3, and any other value makes fragments.get throw. When
     * isClickAllowed rejects the call, nothing changes, not even currentTab.
     */
    private void selectTab(int position) {
        if (!isClickAllowed()) {
            return;
        }
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // commitAllowingStateLoss lets the switch run even after the activity state is saved, for
        // example from onNewIntent. Such a commit can be lost if the activity is later restored.
        fragmentManager
                .beginTransaction()
                .replace(R.id.mContentFrame, fragments.get(position))
                .commitAllowingStateLoss();
        // Every tab is first reset to its normal icon and colour, and the selected one is
        // re-highlighted below. The theme value defaults to the red value, so an unset theme draws
        // red icons.
        if (SPStaticUtils.getString(Constents.THEME_SET_KEY, Constents.THEME_RED_VALUE).equals(Constents.THEME_RED_VALUE)) {
            ib_tab1.setImageResource(R.mipmap.bottom_home01_normal_red);
            ib_tab2.setImageResource(R.mipmap.bottom_home02_normal_red);
            ib_tab3.setImageResource(R.mipmap.bottom_home03_normal_red);
            ib_tab5.setImageResource(R.mipmap.bottom_home05_normal_red);
        } else {
            ib_tab1.setImageResource(R.mipmap.bottom_home01_normal);
            ib_tab2.setImageResource(R.mipmap.bottom_home02_normal);
            ib_tab3.setImageResource(R.mipmap.bottom_home3_normal);
            ib_tab5.setImageResource(R.mipmap.bottom_home05_normal);
        }
        // The fourth tab's icon does not depend on the theme, in both the normal and the selected
        // state.
        ib_tab4.setImageResource(R.mipmap.bottom_home4_normal);
        tv_tab1.setTextColor(getResources().getColor(R.color.color_bottom_normal));
        tv_tab2.setTextColor(getResources().getColor(R.color.color_bottom_normal));
        tv_tab3.setTextColor(getResources().getColor(R.color.color_bottom_normal));
        tv_tab4.setTextColor(getResources().getColor(R.color.color_bottom_normal));
        tv_tab5.setTextColor(getResources().getColor(R.color.color_bottom_normal));

        // Position 0 maps to ll_tab1, 1 to ll_tab2, 2 to ll_tab4 and 3 to ll_tab5. The third tab
        // view is never highlighted here.
        if (position == 0) {
            AutoSize.autoConvertDensityOfGlobal(this);
            if (SPStaticUtils.getString(Constents.THEME_SET_KEY, Constents.THEME_RED_VALUE).equals(Constents.THEME_RED_VALUE)) {
                tv_tab1.setTextColor(getResources().getColor(R.color.color_theme_red));
                ib_tab1.setImageResource(R.mipmap.bottom_home01_select_red);
            } else {
                tv_tab1.setTextColor(getResources().getColor(R.color.color_theme_blue));
                ib_tab1.setImageResource(R.mipmap.bottom_home01_select);
            }
            ApiUtils.report("mod_overtime");
            try {
                // Any exception from this call is caught and printed, so the highlight and
                // currentTab update still happen.
                h.o(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (position == 1) {
            AutoSize.autoConvertDensityOfGlobal(this);
            if (SPStaticUtils.getString(Constents.THEME_SET_KEY, Constents.THEME_RED_VALUE).equals(Constents.THEME_RED_VALUE)) {
                tv_tab2.setTextColor(getResources().getColor(R.color.color_theme_red));
                ib_tab2.setImageResource(R.mipmap.bottom_home02_select_red);
            } else {
                tv_tab2.setTextColor(getResources().getColor(R.color.color_theme_blue));
                ib_tab2.setImageResource(R.mipmap.bottom_home02_select);
            }
                        ApiUtils.report("mod_parttime");
            try {
                h.o(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing this flag after a visit to any tab other than the first stops
            // handleBackPress from reporting the double-back events.
            Constents.showReminder = false;
        } else if (position == 2) {
            AutoSize.autoConvertDensityOfGlobal(this);
            // The selected icon and label colour for this tab are the same in both themes.
            ib_tab4.setImageResource(R.mipmap.bottom_home4_select);
            tv_tab4.setTextColor(getResources().getColor(R.color.color_bottom_select));
            ApiUtils.report("mod_action");
            try {
                h.o(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Constents.showReminder = false;
        } else if (position == 3) {
            AutoSize.autoConvertDensityOfGlobal(this);
            if (SPStaticUtils.getString(Constents.THEME_SET_KEY, Constents.THEME_RED_VALUE).equals(Constents.THEME_RED_VALUE)) {
                tv_tab5.setTextColor(getResources().getColor(R.color.color_theme_red));
                ib_tab5.setImageResource(R.mipmap.bottom_home05_select_red);
            } else {
                tv_tab5.setTextColor(getResources().getColor(R.color.color_theme_blue));
                ib_tab5.setImageResource(R.mipmap.bottom_home05_select);
            }
            ApiUtils.report("mod_mine");
            try {
                // Only this position calls h.p instead of h.o. Exceptions are again caught, so the
                // switch completes.
                h.p(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Constents.showReminder = false;
        }

        // Stored last, so a rejected call, which returns early, leaves the previous tab to be
        // replayed by onResume.
        currentTab = position;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void findViews() {
        // The four fragments are created once per activity instance and added in the order that
        // selectTab positions rely on.
        fragmentManager = getSupportFragmentManager();
        overtimeFragment = new OvertimeFragment();
        hourlyWorkFragment = new HourWorkFragment();
        gameFragment = new FindFragment();
        myFragment = new MyFragment();
        fragmentManager.beginTransaction();
        fragments.add(overtimeFragment);
        fragments.add(hourlyWorkFragment);
        fragments.add(gameFragment);
        fragments.add(myFragment);
        // Shows the first tab. This call also stamps lastClickTime, which setupFromBundle then
        // resets.
        selectTab(0);
    }

    @Override
    protected void setupFromBundle(Bundle bundle) {

        EventUtils.eventBus.e(this);
        try {
            // "checking" is written only while it is empty or "0", so a value set once is kept.
            // The calendar route in handleIntent reads it back.
            if (TextUtils.isEmpty(SaveShare.getValue(this, "checking")) || SaveShare.getValue(this, "checking").equals("0")) {
                SaveShare.saveValue(this, "checking", Utils.getMonth(3) + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tab the start asks for is no tap: the tap debounce must not swallow it.
        lastClickTime = 0;
        handleIntent(getIntent());
        // The key includes today's date, so the dot shows once per calendar day until the fifth
        // tab is tapped, which writes false under the same key.
        if (SPStaticUtils.getBoolean("new_my" + new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis())), true)) {
            iv_new_my_dot.setVisibility(View.VISIBLE);
        } else {
            iv_new_my_dot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindEvents() {
        // Each tab view maps to a fragment position. The first maps to 0, the second to 1, the
        // fourth to 2 and the fifth to 3.
        ll_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(0);

            }
        });
        ll_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(1);
            }
        });
        // The third tab view has an empty click handler, so tapping it changes nothing. The
        // handler is still set, so the tap is consumed.
        ll_tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ll_tab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(2);
                // Runs even when selectTab was debounced, because it does not depend on the
                // switch.
                DialogUtils.showVideoVipGuideDialog(MainActivity.this);
                ApiUtils.report("mod_game");
            }
        });
        ll_tab5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(3);
                // Hides today's dot for the rest of the day; the next day's key starts again at
                // the default true.
                SPStaticUtils.put("new_my" + new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis())), false);
                iv_new_my_dot.setVisibility(View.GONE);
                DialogUtils.showVideoVipGuideDialog(MainActivity.this);
            }
        });
    }

    @Override
    protected void loadData() {


    }

    @Override
    public String getName() {
        return "main";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10010 with RESULT_OK is handled, and an empty "address" extra is
        // ignored.
        if (requestCode == 10010 && resultCode == RESULT_OK) {
            String address = data.getStringExtra("address");
            if (!TextUtils.isEmpty(address)) {
                String log = "==========address===========" + address;
                EventUtils.eventBus.d("address" + address);
            }
        }
    }

    private static HomeWatcherReceiver homeWatcher;
    ReminderReceiver reminderReceiver = null;

    /**
     * Static because homeWatcher is static. It pairs with registerHomeWatcher in onResume, and
     * onPause calls it to release the receiver registered there.
     */
    private static void unregisterHomeWatcher(Context context) {
        if (homeWatcher != null) {
            context.unregisterReceiver(homeWatcher);
        }
    }

    /**
     * Does nothing while reminderReceiver is null.
     */
    private void unregisterReminder(Context context) {
        if (reminderReceiver != null) {
            context.unregisterReceiver(reminderReceiver);
        }
    }

    /**
     * Runs only while the "initUploadOrDownload" flag is false and the device reports a
     * connection. A non-null salary setting leads to syncAfterLogin, and a null one leads to
     * onNoSalarySetting.
     */
    private void initDataIfNeeded() {
        if (!SPUtils.getInstance().getBoolean("initUploadOrDownload") && NetworkUtils.isConnected()) {
            //初始化数据也需要seetiing 是否为空判断当前数据状态
            ServerApi.getSalarySetting(new ServerApi.ApiCallback() {
                @Override
                public void onSucces(Object body) {
                    SalarySetting bean = (SalarySetting) body;
                    if (bean != null) {
                        String log = "loginSuccess salarySetting=" + bean.toString();
                        syncAfterLogin();
                    } else {
                        onNoSalarySetting();
                    }
                    // The flag is set only in the success callback. After an error or while
                    // offline it stays false, so the next "loginSuccess" message tries again.
                    SPUtils.getInstance().put("initUploadOrDownload", true);
                }

                @Override
                public void onError(String e) {

                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The billing manager is initialised here, before onResume starts polling its ready state.
        GpPayManager.getInstance().init(this);
        // Pairs with unregisterNetworkCallback in onDestroy.
        ServerApi.registerNetworkCallback(this);
        String today = TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(new Date());
        // Compares the stored day with today's yyyy-MM-dd string, so the "one_day_open_home"
        // report is sent at most once per calendar day.
        if (!SPStaticUtils.getString("one_day_open_home", "").equals(today)) {
            SPStaticUtils.put("one_day_open_home", today);
            ApiUtils.report("one_day_open_home");
        }
        // Copies the app databases to app-private storage.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String roomDbPath = PathUtils.getInternalAppDbPath("room.db");
                String planRoomDbPath = PathUtils.getInternalAppDbPath("plan_room.db");
                String roomDbCopy = PathUtils.getInternalAppFilesPath() + "/iovertime/room.db";
                String planRoomDbCopy = PathUtils.getInternalAppFilesPath() + "/iovertime/plan_room.db";
                // Old copies are deleted before copying, so each launch replaces them with the
                // current database files. The copy runs on a background thread to keep file work
                // off the UI thread.
                if (new File(roomDbCopy).exists()) {
                    new File(roomDbCopy).delete();
                }
                if (new File(planRoomDbCopy).exists()) {
                    new File(planRoomDbCopy).delete();
                }
                FileUtils.copy(roomDbPath, roomDbCopy);
                FileUtils.copy(planRoomDbPath, planRoomDbCopy);
            }
        }).start();
        // On the first launch the value moves from 0 to 1. After that this block does nothing.
        if (SPStaticUtils.getInt("showADGuide", 0) == 0) {
            SPStaticUtils.put("showADGuide", 1);
        }
        String log = "Build.MANUFACTURER============" + Build.MANUFACTURER;
        ServiceUtils.initMessage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what onCreate registered. The home watcher is released separately in onPause.
        ServerApi.unregisterNetworkCallback(this);
        unregisterReminder(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replays the last tab, which reapplies the icons for the current theme setting. It passes
        // the debounce, so it is skipped if a click happened within 500 ms.
        selectTab(currentTab);
        if (Constents.isLoggedIn) {
            Constents.isLoggedIn = false;
        }
        MyApplication.isBackground = false;
        // A new receiver is registered on each resume, and onPause unregisters it, so each
        // registration has a matching release.
        registerHomeWatcher(this);
        HelpUtils.setVip(this);
        // Calls getIsReady in a tight loop until it returns true, then stores the result in the
        // static gpReady. Once gpReady is true, later resumes start a thread that ends at once.
        new Thread() {
            @Override
            public void run() {
                super.run();
                while (!gpReady) {
                    gpReady = GpPayManager.getInstance().getIsReady();
                }
            }
        }.start();
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause, matching the registration made after super.onResume.
        unregisterHomeWatcher(this);
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Exceptions from handleBackPress are swallowed, and super.onKeyDown is still returned, so
        // the back key keeps its default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                handleBackPress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void handleBackPress() {
        // A second press within 1000 ms of the recorded one reports events only while
        // Constents.showReminder is true. For example, presses at 0, 800 and 1500 ms record 0,
        // report at 800 (800 is under 1000) and record 1500, because lastBackTime is not moved by
        // the second press.
        if (System.currentTimeMillis() - lastBackTime < 1000) {
            if (Constents.showReminder) {
                ApiUtils.report("nooperate_users_back");
                ApiUtils.report("nooperate_users");
            }
        } else {
            lastBackTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //判断是用户哪个列表点击进来的button
        handleIntent(intent);

    }

    /**
     * Routes on the "from" extra. The first if/else-if chain and the four separate checks after it
     * compare the same single string, so at most one branch runs. A null intent or one without
     * "from" does nothing.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) return;
        if (intent.hasExtra("from")) {
            if ("hourWork".equals(intent.getStringExtra("from"))
                    || "short_hours".equals(intent.getStringExtra("from"))) {
                // Marks any HourWorkFragment the fragment manager currently holds as visible to
                // the user before switching to position 1.
                List<Fragment> list = getSupportFragmentManager().getFragments();
                for (Fragment fragment : list) {
                    if (fragment instanceof HourWorkFragment) {
                        fragment.setUserVisibleHint(true);
                    }
                }
                // The ib_tab1 check skips the tab switch when the bottom bar views are not bound
                // yet.
                if (ib_tab1 != null)
                    selectTab(1);
            } else if ("shortcut".equals(intent.getStringExtra("from"))) {
                // The shortcut route reads a second extra, "page": "overtime" opens the
                // add-overtime screen for today, and "plan" opens PlanActivity, each after
                // selecting the first tab.
                if (intent.getStringExtra("page").equals("overtime")) {
                    ServiceUtils.getInstance().startAddOverTimeActivity(MainActivity.this,
                            Utils.getShowDate(new Date()),
                            ServiceUtils.TYPE_OVERTIME,
                            ServiceUtils.FROMPAGE_MAIN);
                    ApiUtils.report("table_overtime_click");
                    if (ib_tab1 != null)
                        selectTab(0);
                } else if (intent.getStringExtra("page").equals("plan")) {
                    ApiUtils.report("table_plan_click");
                    if (ib_tab1 != null)
                        selectTab(0);
                    startActivitySafely(MainActivity.this, new Intent(MainActivity.this, PlanActivity.class));
                }


            } else if ("fun".equals(intent.getStringExtra("from"))) {

            } else if ("job".equals(intent.getStringExtra("from"))) {
                ApiUtils.report("push_click_job");
                if (ib_tab1 != null) {
                    selectTab(3);
                    // The tab switch comes first. The "showJob" string is passed to eventBus.d 200
                    // ms later on a new Handler.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventUtils.eventBus.d("showJob");
                        }
                    }, 200);
                }
            } else if ("planlist".equals(intent.getStringExtra("from"))) {
                startActivitySafely(MainActivity.this, new Intent(MainActivity.this, PlanActivity.class));
                ApiUtils.report("plan_push");
            } else if ("calendar".equals(intent.getStringExtra("from"))) {
                Intent intent1 = new Intent(this, CalendarActivity.class);
                // Passes the "checking" value stored in setupFromBundle through Utils.CheckingDate
                // as the "time" extra.
                intent1.putExtra("time", Utils.CheckingDate(SaveShare.getValue(MainActivity.this, "checking")));
                startActivitySafely(MainActivity.this, intent1);
                ApiUtils.report("calendar_push");
            } else if ("weekreport".equals(intent.getStringExtra("from"))) {
                startActivitySafely(MainActivity.this, new Intent(MainActivity.this, RecordActivity.class));
                ApiUtils.report("weekreport_push");
            } else if ("statistics".equals(intent.getStringExtra("from"))) {
                startActivitySafely(MainActivity.this, new Intent(MainActivity.this, StatisticsActivity.class));
                ApiUtils.report("statistics_push");
            }
            // The checks from here on are separate ifs, not part of the chain above. Because they
            // test other values of the same extra, they cannot run together with a branch above.
            if ("game".equals(intent.getStringExtra("from"))) {
                selectTab(2);
            }
            if ("overtime".equals(intent.getStringExtra("from"))) {
                ServiceUtils.getInstance().startAddOverTimeActivity(MainActivity.this,
                        Utils.getShowDate(new Date()),
                        ServiceUtils.TYPE_OVERTIME,
                        ServiceUtils.FROMPAGE_MAIN);
                ApiUtils.report("table_overtime_click");
                if (ib_tab1 != null)
                    selectTab(0);
            }
            if ("hour".equals(intent.getStringExtra("from"))) {
                List<Fragment> list = getSupportFragmentManager().getFragments();
                for (Fragment fragment : list) {
                    if (fragment instanceof HourWorkFragment) {
                        fragment.setUserVisibleHint(true);
                    }
                }
                if (ib_tab1 != null)
                    selectTab(1);
            }
            if ("set".equals(intent.getStringExtra("from"))) {
                startActivitySafely(MainActivity.this, new Intent(MainActivity.this, SettingActivity.class));
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 is handled. A granted first permission passes "findlocation" to
        // eventBus.d, and a denied or empty result shows a short toast.
        if (requestCode == 101 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            EventUtils.eventBus.d("findlocation");
        } else if (requestCode == 101)
            Toast.makeText(this, "\u9700\u8981\u5b9a\u4f4d\u6743\u9650", Toast.LENGTH_SHORT).show();


    }


    /**
     * Receives string messages through the bus annotation. Each known string is tested in turn,
     * and unknown strings are ignored.
     */
    @event.bus.core.annotation.Subscribe
    public void handleEventMessage(String message) {

        // Runs only for non-VIP users. The first time, it opens SubscribeActivity and clears
        // "first_record"; every later time it shows the rating dialog instead. mergeOverTimes and
        // mergePriceTypes pass this same string to eventBus.d.
        if (message.equals("updateOverTimes")) {
            if (!ServiceUtils.isVip()) {
                if (SPStaticUtils.getBoolean("first_record", true)) {
                    startActivitySafely(this, new Intent(this, SubscribeActivity.class));
                    SPStaticUtils.put("first_record", false);
                    ApiUtils.report("event_sub_record");
                } else {
                    CommonUtils.startGiveStarDialog(MainActivity.this, false);

                }
            }
        }
        if (message.equals("loginSuccess")) {
            initDataIfNeeded();
        }
        if (message.equals("logout")) {
            selectTab(0);
        }
        // Calls the overtime fragment's onResume directly after clearing the notification flag.
        if (message.equals(ServiceUtils.FROMPAGE_MAIN)) {
            Constents.isNotificationEnabled = false;
            overtimeFragment.onResume();
        }
        if (message.equals("showGuideTask")) {
            // The guide shows at most once, because "showGuideTask" is set to false before it is
            // built. It also needs the third tab view to be visible and "is_open_ad" to be true,
            // which defaults to false when unset.
            if (ll_tab3 != null && ll_tab3.getVisibility() == View.VISIBLE && SPStaticUtils.getBoolean("showGuideTask", true) && (SPStaticUtils.getBoolean("is_open_ad"))) {
                ApiUtils.report("showGuideTask");
                SPStaticUtils.put("showGuideTask", false);
                GuideCaseView.g builder = new GuideCaseView.g(this);
                builder.R(R.drawable.icon_guide_home_task);
                builder.P(ll_tab3);
                builder.O(new com.xuexiang.xui.widget.guidview.b_2() {
                    @Override
                    public void a(String s) {

                    }

                    @Override
                    public void b(String s) {

                    }
                });
                builder.S(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                // The sizes are given in dp and converted to pixels for the current screen before
                // being passed to the builder.
                builder.T(AutoSizeUtils.dp2px(this, 0), AutoSizeUtils.dp2px(this, 510));
                builder.Q(com.xuexiang.xui.widget.guidview.c_2.CIRCLE);
                builder.U(AutoSizeUtils.dp2px(this, 10));
                builder.M(AutoSizeUtils.dp2px(this, 0));
                builder.N().I();
            }
        }

    }

    /**
     * Every call stamps lastClickTime, including a rejected one, so steady taps under 500 ms apart
     * keep being rejected. For example, calls at 0, 300, 700 and 1300 ms give allowed (if the last
     * stamp is old), rejected (300), rejected (700 − 300 = 400) and allowed (600).
     */
    public static boolean isClickAllowed() {
        long current = System.currentTimeMillis();
        boolean allow = (current - MainActivity.lastClickTime) >= 500L;
        lastClickTime = current;
        return allow;
    }

    private static boolean gpReady;


    /**
     * Taken when the server returns no salary setting. Instead of merging, it hands the local data
     * to UploadManager.
     */
    public void onNoSalarySetting() {
        UploadManager.getInstance().checkAndUpload();
    }

    /**
     * The three merges run one after another on the calling thread for their database work, while
     * their server saves complete asynchronously. "updateCount" is passed to eventBus.d 2000 ms
     * later, independent of those saves.
     */
    public void syncAfterLogin() {
        mergeOverTimes(Constents.recordList);
        mergeHourlyWork(Constents.hourlyWorkList);
        mergePriceTypes(Constents.settingList);
        EventUtils.eventBus.d("updateSalarySetting");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventUtils.eventBus.d("updateCount");
            }
        }, 2000L);
    }


    /**
     * Moves each in-memory hourly-work record to the current user. It deletes the old row,
     * reinserts it with a new id and version 1, then saves a copy to the server keyed by the new
     * row id.
     */
    private static void mergeHourlyWork(final List<HourlyWorkBean> hourlyWorkBeans) {
        String log;
        if (hourlyWorkBeans != null && hourlyWorkBeans.size() > 0) {
            log = "loginSuccess mergeData hourlyWorkBeans.size=" + hourlyWorkBeans.toString();
        } else {
            log = "loginSuccess mergeData hourlyWorkBeans.size=" + null;
        }

        // A one-element array acts as a counter that the callbacks can change. "updateHourlyWork"
        // is passed to eventBus.d only when every save has succeeded; one error, or an empty list,
        // means it is never sent.
        final int[] finished = {0};
        for (int i = 0; i < hourlyWorkBeans.size(); i++) {
            final HourlyWorkBean localBean = hourlyWorkBeans.get(i);
            // The delete runs before the id is replaced, so it matches the row under the record's
            // old key.
            DB.workDao().delete(localBean);
            // Adding the loop index keeps ids distinct even when the clock does not move. For
            // example, at 1000 ms three records get 1000, 1001 and 1002.
            localBean.setId(System.currentTimeMillis() + i);
            localBean.setUserId(UserUtils.getUserId());
            localBean.setVersion(1);
            localBean.setLastVersion(1);
            // The id returned by insert becomes the server record's id, linking the two copies.
            final long index = DB.workDao().insert(localBean);

            HourlyWorkRequest cloudBean = new HourlyWorkRequest();
            cloudBean.setUserId(UserUtils.getUserId());
            cloudBean.setId(index);
            cloudBean.setTime(DateUtils.formatDateTime(localBean.getTime()));
            cloudBean.setHourlyWorkId(localBean.getHourlyWorkId());
            cloudBean.setLocation(localBean.getLocation());
            cloudBean.setRemake(localBean.getRemake());
            cloudBean.setWorkTime(localBean.getWorkTime());
            cloudBean.setPrice(localBean.getPrice());

            ServerApi.saveHourlyWork(cloudBean, new ServerApi.ApiCallback() {
                @Override
                public void onSucces(Object body) {
                    finished[0]++;
                    if (finished[0] == hourlyWorkBeans.size()) {
                        String log = "loginSuccess mergeData hourlyWorkBeans finish" + finished[0];
                        EventUtils.eventBus.d("updateHourlyWork");
                    }

                }

                @Override
                public void onError(String e) {

                }
            });

        }
    }

    /**
     * Same delete, reassign and reinsert steps as mergeHourlyWork, for overtime records. It
     * carries the leave, subsidy and class fields to the server request.
     */
    private static void mergeOverTimes(final List<Overtime> overTimes) {
        String log;
        if (overTimes != null && overTimes.size() > 0) {
            log = "loginSuccess mergeData overTimes.size=" + overTimes;
        } else {
            log = "loginSuccess mergeData overTimes.size=" + null;
        }
        final int[] finished = {0};
        for (int i = 0; i < overTimes.size(); i++) {
            final Overtime localBean = overTimes.get(i);
            DB.overtimeDao().delete(localBean);
            localBean.setId(System.currentTimeMillis() + i);
            localBean.setUserId(UserUtils.getUserId());
            localBean.setVersion(1);
            localBean.setLastVersion(1);
            final long index = DB.overtimeDao().insert(localBean);
            String log2 = "loginSuccess mergeData overTimes" + localBean.toString();
            OverTimeRequest cloudBean = new OverTimeRequest();
            cloudBean.setVersion(localBean.getVersion());
            cloudBean.setLastVersion(localBean.getLastVersion());
            // The new local row id goes into overtimeId, while the record's own overtime id goes
            // into overtimeKey.
            cloudBean.setOvertimeId(index);
            cloudBean.setOvertimeKey(localBean.getOvertimeId());
            cloudBean.setUserId(UserUtils.getUserId());
            cloudBean.setHourMoney(localBean.getHourMoney());
            cloudBean.setDate(DateUtils.getDate(localBean.getDate()));
            cloudBean.setHour(localBean.getHour());
            cloudBean.setTime(localBean.getTime());
            cloudBean.setLocation(localBean.getLocation());
            cloudBean.setMultiple(localBean.getMultiple());
            cloudBean.setLeaveMinute(localBean.getLeaveMinute());
            cloudBean.setRemake(localBean.getRemake());
            cloudBean.setType(localBean.getType());
            cloudBean.setVacation(localBean.getVacation());
            cloudBean.setMinute(localBean.getMinute());
            cloudBean.setLeaveMultiple(localBean.getLeaveMultiple());
            cloudBean.setLeaveRemake(localBean.getLeaveRemake());
            cloudBean.setPriceSubsidy(localBean.getPriceSubsidy());
            cloudBean.setLeaveLocation(localBean.getLeaveLocation());
            cloudBean.setLeaveHour(localBean.getLeaveHour());
            cloudBean.setLeaveHourMoney(localBean.getLeaveHourMoney());
            cloudBean.setClasses(localBean.getClasses());
            String log3 = "loginSuccess mergeData finalI" + finished[0];
            ServerApi.saveOvertime(cloudBean, new ServerApi.ApiCallback() {
                @Override
                public void onSucces(Object body) {
                    finished[0]++;
                    // On the last successful save, "updateCount" and then "updateOverTimes" are
                    // passed to eventBus.d. Failed saves are not counted.
                    if (finished[0] == overTimes.size()) {
                        String log = "loginSuccess mergeData Overtime finish" + finished[0];
                        EventUtils.eventBus.d("updateCount");
                        EventUtils.eventBus.d("updateOverTimes");
                    }
                }

                @Override
                public void onError(String e) {

                }
            });

        }
    }


    /**
     * Same steps as mergeHourlyWork, for price types. priceTypeBeans.get(i) is the same object as
     * localBean, so the request copies the values after the reset.
     */
    private static void mergePriceTypes(final List<PriceTypeBean> priceTypeBeans) {
        String log;
        if (priceTypeBeans != null && priceTypeBeans.size() > 0) {
            log = "loginSuccess mergeData priceTypeBeans.size=" + priceTypeBeans.toString();
        } else {
            log = "loginSuccess mergeData priceTypeBeans.size=" + null;
        }

        final int[] finished = {0};
        for (int i = 0; i < priceTypeBeans.size(); i++) {
            final PriceTypeBean localBean = priceTypeBeans.get(i);
            DB.priceTypeDao().delete(localBean);
            localBean.setId(System.currentTimeMillis() + i);
            localBean.setUserId(UserUtils.getUserId());
            localBean.setVersion(1);
            localBean.setLastVersion(1);
            // The returned row id becomes the server record's id.
            final long index = DB.priceTypeDao().insert(localBean);
            PriceTypeRequest cloudBean = new PriceTypeRequest();
            cloudBean.setId(index);
            cloudBean.setUserId(UserUtils.getUserId());
            cloudBean.setName(priceTypeBeans.get(i).getName());
            cloudBean.setDate(priceTypeBeans.get(i).getDate());
            cloudBean.setPrice(priceTypeBeans.get(i).getPrice());
            cloudBean.setCategory(priceTypeBeans.get(i).getCategory());
            cloudBean.setIconIdNormal(priceTypeBeans.get(i).getIconIdNormal());
            cloudBean.setIconIdSelect(priceTypeBeans.get(i).getIconIdSelect());
            cloudBean.setIcon(priceTypeBeans.get(i).getIcon());
            cloudBean.setRemark(priceTypeBeans.get(i).getRemark());
            cloudBean.setCreateDt(priceTypeBeans.get(i).getCreateDt());
            cloudBean.setName(priceTypeBeans.get(i).getName());
            cloudBean.setSelect(priceTypeBeans.get(i).isSelect());
            ServerApi.savePriceType(cloudBean, new ServerApi.ApiCallback() {
                @Override
                public void onSucces(Object body) {
                    finished[0]++;
                    // "updateOverTimes" is passed to eventBus.d only when every price-type save
                    // has succeeded.
                    if (finished[0] == priceTypeBeans.size()) {
                        String log = "loginSuccess mergeData priceTypeBeans finish" + finished[0];
                        EventUtils.eventBus.d("updateOverTimes");
                    }

                }

                @Override
                public void onError(String e) {

                }
            });

        }
    }


    /**
     * Replaces the static homeWatcher with a new receiver each time, listening for
     * ACTION_CLOSE_SYSTEM_DIALOGS. unregisterHomeWatcher releases only the latest one.
     */
    private void registerHomeWatcher(Context context) {
        homeWatcher = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(homeWatcher, homeFilter);
    }

    /**
     * Lets one listener learn whether a finger is down anywhere on this activity.
     */
    public interface TouchListener {
        void onTouch(boolean isTouch);
    }

    /**
     * Only one listener is kept, and a new one replaces the previous one.
     */
    public void setTouchListener(TouchListener l) {
        touchListener = l;
    }

    private TouchListener touchListener;

    /**
     * Reports true on ACTION_DOWN and false on ACTION_UP. Other actions, such as MOVE or CANCEL,
     * are not reported. The event is always passed on to super, so normal touch handling
     * continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchListener != null)
                touchListener.onTouch(true);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (touchListener != null)
                touchListener.onTouch(false);
        }
        return super.dispatchTouchEvent(ev);


    }


    /**
     * Logs a line, then returns without starting anything when the intent is null. Otherwise it
     * starts the intent from the given activity.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        activity.startActivity(intent);
    }
}
