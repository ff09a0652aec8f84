/*
 * Runs the home screen for the overtime and leave records: it shows the pay period's income and
 * hour totals, one selected day's record, and buttons that open the record, statistics, calendar,
 * plan and setting screens. The data loads in a chain. syncSalarySettings stores the server salary
 * and billing-day settings, then loadPriceTypes sums the month's subsidy and leave prices,
 * loadWageRecord adds that month's wage record, showSalaryStats computes the totals, and
 * refreshDayRecords fills in the day panel. Each network step falls back to the local database
 * when the request fails. Event-bus signals, SPStaticUtils preferences and static Constents fields
 * carry state between this fragment and other screens.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import event.bus.core.annotation.Subscribe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.a14409.overtimerecord.ads.AdManager;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.SalarySetting;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;
import com.example.a14409.overtimerecord.model.AttendanceSetting;
import com.example.a14409.overtimerecord.model.PriceTypeBean;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.CalendarActivity;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.PlanActivity;
import com.example.a14409.overtimerecord.ui.activity.RecordActivity;
import com.example.a14409.overtimerecord.ui.activity.SettingActivity;
import com.example.a14409.overtimerecord.ui.activity.StatisticsActivity;
import com.example.a14409.overtimerecord.ui.activity.SubscribeActivity;
import com.example.a14409.overtimerecord.ui.activity.WebviewActivity;
import com.example.a14409.overtimerecord.ui.view.CountNumberView;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.CountDownUtils;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.HelpUtils;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.CommonUtils;
import com.jalbedor.world.overtimerecord.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 项目名称：加班记录
 * 文件描述：主页fragment
 */
public class OvertimeFragment extends Fragment {
    /**
     * ButterKnife fills these view fields in onCreateView and sets them back to null in
     * onDestroyView. That is why the methods reached from asynchronous callbacks first check a
     * view field for null and return if it is null.
     */
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.app_title)
    View app_title;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    /**
     * This field is bound to the iv_remove_ad view, so tapping it goes to the iv_remove_ad case in
     * onViewClicked, which opens the subscription screen.
     */
    @BindView(R.id.iv_remove_ad)
    ImageView iv_libao_right;
    //标题栏欢迎语
    @BindView(R.id.tv_word)
    TextView tv_word;

    @BindView(R.id.v_tag)
    View v_tag;
    /**
     * showSalaryStats fills the three rolling-number views: income shows the summed overtime
     * money, incomeMonth shows the month's net total, and workHour shows the summed hours with an
     * "H" suffix.
     */
    @BindView(R.id.income)
    CountNumberView income;
    @BindView(R.id.incomeMonth)
    CountNumberView incomeMonth;
    @BindView(R.id.workHour)
    CountNumberView workHour;
    @BindView(R.id.redouble)
    TextView redouble;
    @BindView(R.id.hour)
    TextView hour;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.overtime_text_rel)
    View overtimeTextRel;
    @BindView(R.id.leave_overtime_text)
    TextView leave_overtime_text;
    @BindView(R.id.leave_redouble)
    TextView leave_redouble;
    @BindView(R.id.leave_hour)
    TextView leave_hour;
    @BindView(R.id.leave_money)
    TextView leave_money;
    @BindView(R.id.leave_overtime)
    View leave_overtime;
    @BindView(R.id.yesterday_leave)
    View yesterday_leave;
    /**
     * autoScrollRunnable advances this pager. onResume hides it in clean mode and in the world
     * version.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_investigation)
    ImageView iv_investigation;
    @BindView(R.id.rl_investigation)
    RelativeLayout rl_investigation;
    /**
     * Shows the pay-period text built from the saved "checking" day. Its current text is passed as
     * the "time" extra when the calendar screen opens.
     */
    @BindView(R.id.checkingTime)
    TextView checkingTime;
    @BindView(R.id.btn_space)
    View btn_space;
    @BindView(R.id.v_space)
    View v_space;
    @BindView(R.id.rl_guide_salary)
    RelativeLayout rl_guide_salary;
    @BindView(R.id.btn_overtime_record)
    Button btn_overtime_record;
    @BindView(R.id.ll_center1)
    View ll_center1;
    @BindView(R.id.ll_center1_red)
    View ll_center1_red;
    @BindView(R.id.ll_center2)
    View ll_center2;
    @BindView(R.id.ll_center2_red)
    View ll_center2_red;
    @BindView(R.id.ll_center3)
    View ll_center3;
    @BindView(R.id.ll_center3_red)
    View ll_center3_red;
    @BindView(R.id.ll_center4)
    View ll_center4;
    @BindView(R.id.ll_center4_red)
    View ll_center4_red;
    @BindView(R.id.ll_center5)
    View ll_center5;
    @BindView(R.id.ll_center5_red)
    View ll_center5_red;
    @BindView(R.id.ll_center6)
    View ll_center6;
    @BindView(R.id.ll_center6_red)
    View ll_center6_red;
    /**
     * The left and right arrows move selectedDate back or forward by 24 hours and reload the day
     * panel.
     */
    @BindView(R.id.triangle_left)
    ImageView triangle_left;
    @BindView(R.id.triangle_right)
    ImageView triangle_right;

    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.iv_new_set)
    View iv_new_set;


    @BindView(R.id.rl_week)
    RelativeLayout rl_week;
    @BindView(R.id.rl_upload)
    RelativeLayout rl_upload;
    @BindView(R.id.rl_libao)
    RelativeLayout rl_libao;
    @BindView(R.id.iv_libao_close)
    ImageView iv_libao_close;
    @BindView(R.id.iv_libao_left)
    ImageView iv_libao_left;
    @BindView(R.id.tv_libao)
    TextView tv_libao;
    @BindView(R.id.rl_guide_money_record)
    RelativeLayout rl_guide_money_record;

    @BindView(R.id.btn_leave_record)
    Button btn_leave_record;
    @BindView(R.id.tv_guide_login)
    TextView tv_guide_login;
    @BindView(R.id.iv_bg_top)
    ImageView iv_bg_top;
    @BindView(R.id.rl_treasure_chest)
    RelativeLayout rl_treasure_chest;
    @BindView(R.id.iv_treasure_chest)
    ImageView iv_treasure_chest;
    /**
     * CountDownUtils drives the text of this view. onResume reads that text to decide whether a
     * stale countdown needs cancelling.
     */
    @BindView(R.id.tv_countdown)
    TextView tv_countdown;
    @BindView(R.id.iv_home_guide_vip)
    ImageView iv_home_guide_vip;
    @BindView(R.id.rl_diary)
    RelativeLayout rl_diary;
    @BindView(R.id.iv_home_fuli)
    ImageView iv_home_fuli;
    @BindView(R.id.iv_home_guafen)
    ImageView iv_home_guafen;
    @BindView(R.id.calendar)
    RelativeLayout calendar;
    /**
     * Set when the views are bound and used once in onDestroyView; calling unbind again would
     * fail, so the fragment unbinds only there.
     */
    Unbinder unbinder;
    /**
     * Holds the single running countdown, or null before the first start. It is cancelled before a
     * new one starts and again when the view is destroyed, so two timers never write to
     * tv_countdown at the same time.
     */
    CountDownUtils countDownUtils;
    View rootView;
    @BindView(R.id.rl_new_money_record_dot)
    RelativeLayout rl_new_money_record_dot;

    /**
     * Formatted form of selectedDate, set by refreshDayRecords and passed to the add-record
     * screen. It stays null until the first day refresh finishes.
     */
    String currentDateString;

    /**
     * The day shown in the day panel. It starts at the moment the fragment is created and the
     * arrow buttons move it in whole 24-hour steps.
     */
    Date selectedDate = new Date();

    /**
     * autoScrollRunnable only scrolls, and only reschedules itself, while this array is non-null
     * and non-empty.
     */
    String[] bannerTexts;

    /**
     * Receives plain string signals from other screens through the shared event bus. Registration
     * happens in onCreateView and removal in onDestroyView, so signals sent while no view exists
     * are not seen here.
     */
    @Subscribe
    public void handleEventMessage(String signal) {
        // Both a data change and a logout reload the totals through the same chain that starts at
        // loadPriceTypes.
        if (signal.equals("updateOverTimes") || signal.equals("logout")) {
            loadPriceTypes();
            if (signal.equals("logout")) {
                // Logout resets the count of records still to upload to zero and turns the badge
                // into a prompt to log in.
                SPStaticUtils.put("update_guide_login_num", 0);
                tv_guide_login.setVisibility(View.VISIBLE);
                tv_guide_login.setText("去登录");
            }
        }
        if (signal.equals("updateOverTimesIsAdd")) {
            // The pending-upload counter only grows while a user is logged in; signals from a
            // logged-out session are ignored.
            if (TextUtils.isEmpty(UserUtils.getUserId())) {
                return;
            }
            tv_guide_login.setVisibility(View.VISIBLE);
            // Read, increment, then re-read, so the badge shows the stored value: for example a
            // stored 2 becomes 3 and the badge reads "3".
            int num = SPStaticUtils.getInt("update_guide_login_num");
            SPStaticUtils.put("update_guide_login_num", num + 1);
            tv_guide_login.setText(SPStaticUtils.getInt("update_guide_login_num") + "");
        }
        if (signal.equals("loginSuccess")) {
            tv_guide_login.setVisibility(View.INVISIBLE);
        }

        if (signal.equals("updateSalarySetting")) {
            // A salary-setting change re-runs the whole server sync, and the chain ends with a
            // reload of the totals.
            syncSalarySettings();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity reports touches on the banner. A touch down stops the pending
        // auto-scroll, and a release schedules the next scroll 4 seconds later. This needs the
        // host to be a MainActivity, or the cast throws.
        MainActivity.TouchListener listener = touch -> {
            if (touch) {
                if(handler != null) {
                    handler.removeCallbacks(autoScrollRunnable);
                }
            } else {
                // handler is a field set at construction, so it already exists when the activity
                // calls this listener.
                handler.postDelayed(autoScrollRunnable, 4000);
            }
        };
        ((MainActivity) getActivity()).setTouchListener(listener);
        super.onAttach(activity);
    }

    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.overtime_fragment, container, false);
        // The views must be bound before loadPriceTypes and applyThemeColors below, because both
        // read and change the bound views.
        unbinder = ButterKnife.bind(this, v);
        //注册eventBus
        EventUtils.eventBus.register(this);
        rootView = v;


        // Draws the totals from the settings already saved, so the screen has numbers while the
        // server sync below is still running.
        loadPriceTypes();
        applyThemeColors();
        // A one-time preference flag: the first launch sets it to false, and later launches leave
        // it alone.
        if (SPStaticUtils.getBoolean("base_menoy_record", true)) {
            //只会执行一次
            SPStaticUtils.put("base_menoy_record", false);
        }
        //查看任务引导
        EventUtils.eventBus.post("showGuideTask");

        // Starts the server sync. Every outcome, success or error, ends in another loadPriceTypes
        // call, so the totals are drawn a second time once the server answers.
        syncSalarySettings();

        //非会员显示广告
        if (!ServiceUtils.isVip()) {
            // Non-members get a native ad in the ll_ad frame; members skip the ad request
            // entirely.
            AdManager.getInstance().loadNativeAd(getActivity(), (FrameLayout) v.findViewById(R.id.ll_ad), R.layout.ad_native);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering first stops event signals from reaching views that are about to be
        // unbound.
        EventUtils.eventBus.unregister(this);
        if (countDownUtils != null) {
            try {
                countDownUtils.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // After this call every bound view field is null, which is why later asynchronous
        // callbacks check a view for null first.
        unbinder.unbind();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every return to this screen, so a theme chosen in settings takes effect
        // without recreating the fragment.
        applyThemeColors();

        Log.d("clean_mode_open", "clean_mode_open" + SPStaticUtils.getBoolean("clean_mode_open") + "  " + SPStaticUtils.getBoolean("is_open_ad"));
        // Clears the double-tap lock set by the record buttons. The add-record screen can then be
        // opened again after the user comes back from it.
        canNavigate = true;
        HelpUtils.setVip(getActivity());
        // The promotional views are only changed when the ad switch is on. Clean mode then hides
        // them all, and otherwise it shows the VIP guide and the treasure chest.
        if (SPStaticUtils.getBoolean("is_open_ad")) {

            if(SPStaticUtils.getBoolean("clean_mode_open")){
                iv_home_guide_vip.setVisibility(View.GONE);
                rl_treasure_chest.setVisibility(View.GONE);
                iv_home_fuli.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
                iv_home_guafen.setVisibility(View.GONE);
            }else {
                iv_home_guide_vip.setVisibility(View.VISIBLE);
                rl_treasure_chest.setVisibility(View.VISIBLE);
            }
        }
        // The saved background is a drawable resource id stored as a string, with bg1 as the
        // default. It is parsed back to an int for Glide, so the stored value must be numeric.
        Glide.with(iv_bg_top).load(Integer.parseInt(SPStaticUtils.getString("bgTopUrl", String.valueOf(R.drawable.bg1)))).into(iv_bg_top);
        updateGreeting();

        long nowTime = System.currentTimeMillis();
        // An end time of zero means no countdown was ever started. A past end time clears the
        // running flag so the countdown is not resumed below.
        if (SPStaticUtils.getLong("treasure_task_countdown_time_end", 0) > 0) {
            if (nowTime > SPStaticUtils.getLong("treasure_task_countdown_time_end", 0)) {
                SPStaticUtils.put("treasure_task_countdown_start", false);
            }
        }
        Log.d("treasure_task_countdown_start11", "treasure_task_countdown_start11--" + DateUtils.l2s(nowTime,"yyyy年MM月dd日 HH:mm:ss"));
        Log.d("treasure_task_countdown_start11", "treasure_task_countdown_start1122--" + DateUtils.l2s(SPStaticUtils.getLong("treasure_task_countdown_time_end", 0),"yyyy年MM月dd日 HH:mm:ss"));
        // When no countdown is running, a timer that is still active is only cancelled if the
        // label already shows the claim text.
        if (!SPStaticUtils.getBoolean("treasure_task_countdown_start")) {
            //countdownTextView 显示的文本
            if (tv_countdown != null && tv_countdown.getText().equals("领取")) {
                if (countDownUtils != null) {
                    try {
                        countDownUtils.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_countdown.setText("领取");
                }
            }
        } else {
            // When the flag is still set, any old timer is cancelled and a fresh countdown starts
            // to the next full hour. This way a countdown carries on across screen visits.
            if (tv_countdown != null && countDownUtils != null) {
                try {
                    countDownUtils.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            startTreasureCountdown();
        }


        //显示未登录，数量
        if (TextUtils.isEmpty(UserUtils.getUserId())) {
            //未登录
            tv_guide_login.setVisibility(View.VISIBLE);
        } else {
            // A logged-in user sees the badge only while the pending-upload count is above zero,
            // shown as the number.
            if (SPStaticUtils.getInt("update_guide_login_num") > 0) {
                tv_guide_login.setText(SPStaticUtils.getInt("update_guide_login_num", 0) + "");
                tv_guide_login.setVisibility(View.VISIBLE);
            } else {
                tv_guide_login.setVisibility(View.INVISIBLE);
            }
        }

        // The world version hides all the promotional views, whatever the ad and clean-mode flags
        // set above.
        if(ServiceUtils.isWorldVersion()){
            iv_home_guide_vip.setVisibility(View.GONE);
            rl_treasure_chest.setVisibility(View.GONE);
            iv_home_fuli.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
            iv_home_guafen.setVisibility(View.GONE);
        }
    }

    /**
     * Double-tap lock for the two record-opening cases: the first tap sets it to false, and
     * onResume sets it back to true.
     */
    boolean canNavigate = true;

    /**
     * Created when the fragment is constructed and used only to schedule autoScrollRunnable.
     */
    private Handler handler = new Handler();

    @OnClick({R.id.iv_investigation, R.id.iv_investigation_close, R.id.rl_week, R.id.rl_upload,
            R.id.iv_remove_ad, R.id.iv_libao_left, R.id.iv_libao_close, R.id.iv_libao_right,
            R.id.rl_guide_money_record_ok, R.id.rl_guide_salary, R.id.plan,
            R.id.rl_money_record, R.id.ll_setting, R.id.triangle_left, R.id.triangle_right,
            R.id.btn_overtime_record, R.id.btn_leave_record, R.id.rl_statistics, R.id.calendar,
            R.id.overtime_text_rel, R.id.leave_overtime, R.id.yesterday_leave})
    public void onViewClicked(View view) {
        FragmentActivity context = getActivity();
        // Clicks that arrive after the fragment has been detached are dropped, because every case
        // below needs an activity.
        if(context == null){
            return;
        }
        switch (view.getId()) {

            case R.id.btn_leave_record:
            case R.id.leave_overtime:
            case R.id.yesterday_leave:
                // The leave panel, the leave button and the empty-day link all open the add screen
                // in leave mode for currentDateString.
                if (canNavigate) {
                    canNavigate = false;
                    ServiceUtils.getInstance().startAddOverTimeActivity(context, currentDateString, ServiceUtils.TYPE_LEAVE,ServiceUtils.FROMPAGE_MAIN);
                    ApiUtils.report("btn_vacate_click");
                    Constents.showReminder = false;
                }
                break;
            case R.id.overtime_text_rel:
            case R.id.btn_overtime_record:
                if (canNavigate) {
                    canNavigate = false;
                    ServiceUtils.getInstance().startAddOverTimeActivity(context, currentDateString, ServiceUtils.TYPE_OVERTIME,ServiceUtils.FROMPAGE_MAIN);
                    ApiUtils.report("btn_overtime_click");
                    Constents.showReminder = false;

                }
                break;
            case R.id.rl_upload:

                // Syncing needs a logged-in user. Otherwise the user is sent to login, and the
                // pending count and badge are left as they are.
                if (TextUtils.isEmpty(UserUtils.getUserId())) {
                    UserUtils.goToLoginActivity(getActivity());
                } else {
                    SPStaticUtils.put("update_guide_login_num", 0);
                    tv_guide_login.setVisibility(View.INVISIBLE);
                    UploadManager.getInstance().sysDataAll();
                    ToastUtils.showLong("同步成功");
                }


                ApiUtils.report("btn_upload");

                break;
            case R.id.rl_week:
                //本周记录
                if (ServiceUtils.isVip()) {
                    startActivity(new Intent(getActivity(), RecordActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), SubscribeActivity.class));
                    ApiUtils.report("event_sub_weekly");
                }
                ApiUtils.report("btn_week");

                break;
            case R.id.iv_investigation_close:
                rl_investigation.setVisibility(View.GONE);
                break;
            case R.id.iv_investigation:
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("url", "https://wj.qq.com/s2/7739419/53dd/");
                startActivity(intent);
                break;
            case R.id.iv_remove_ad:
                startActivity(new Intent(getActivity(), SubscribeActivity.class));
                CommonUtils.umentReport(getActivity(), "btn_buy_home");

                break;
            case R.id.iv_libao_left:
            case R.id.iv_libao_close:
                rl_libao.setVisibility(View.GONE);
                ApiUtils.report("home_libao_close");
                break;
            case R.id.iv_libao_right:
                rl_libao.setVisibility(View.GONE);

                break;
            case R.id.rl_guide_money_record_ok:
                rl_guide_money_record.setVisibility(View.GONE);

                break;
            case R.id.rl_guide_salary:
                rl_guide_salary.setVisibility(View.GONE);
                SPStaticUtils.put("showSalaryGuide", false);

                break;
            case R.id.calendar:
                //月日历视图
                Intent intent1 = new Intent(context, CalendarActivity.class);
                intent1.putExtra("time", checkingTime.getText().toString());
                startActivity(intent1);
                ApiUtils.report("btn_calendar_click");
                Constents.showReminder = false;
                break;
            case R.id.ll_setting:
                //个人信息和设置
                ApiUtils.report("btn_setting_click");
                startActivity(new Intent(context, SettingActivity.class));
                Constents.showReminder = false;
                SPStaticUtils.put("iv_new_set", false);
                iv_new_set.setVisibility(View.GONE);
                break;
            case R.id.plan:
                //计划日历
                startActivity(new Intent(context, PlanActivity.class));
                ApiUtils.report("mod_schedule");
                Constents.showReminder = false;
                break;
            case R.id.rl_statistics:


                //记录统计
                String originalCheck = SaveShare.getValue(getActivity(), "checking");
                // The saved billing day is used only when it has one or two characters; otherwise
                // day 1 is assumed. It is then parsed as a number, so it must be numeric.
                String checking = "1"; //设置的结账日期
                if (!TextUtils.isEmpty(originalCheck) && originalCheck.length() <= 2) {
                    checking = originalCheck;
                }
                Calendar calendar = Calendar.getInstance();
                int currentDay = calendar.get(Calendar.DATE);


                long startTime = 0;
                long endTime = 0;

                // The billing day is still ahead this month, so the period began in the previous
                // month. For example, with billing day 10 and today 5 March, the period runs from
                // 10 Feb 00:00 to 9 Mar 23:59:59.999.
                if (Integer.parseInt(checking) > currentDay) {

                    Calendar calendarStart = Calendar.getInstance();
                    // The month is shifted first and DATE and the time fields are set afterwards, so
                    // the start keeps the checking day, or the month's last day if that is shorter,
                    // and midnight.
                    calendarStart.add(Calendar.MONTH, -1);
                    calendarStart.set(Calendar.DATE, Math.min(Integer.parseInt(checking), calendarStart.getActualMaximum(Calendar.DATE)));
                    calendarStart.set(Calendar.HOUR_OF_DAY, 0);
                    calendarStart.set(Calendar.MINUTE, 0);
                    calendarStart.set(Calendar.SECOND, 0);
                    calendarStart.set(Calendar.MILLISECOND, 0);

                    // The end is the billing day of this month at midnight minus 1 ms, which is
                    // the last moment of the day before.
                    calendar.set(Calendar.DATE, Integer.parseInt(checking));
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    calendar.add(Calendar.MILLISECOND, -1);

                    startTime = calendarStart.getTime().getTime();
                    endTime = calendar.getTime().getTime();
                } else {
                    //结账日期以设置的为准
                    calendar.set(Calendar.DATE, Integer.parseInt(checking));
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);

                    // The end is one month after the start, minus 1 ms. For the example above that
                    // is 9 Apr 23:59:59.999.
                    Calendar calendarEnd = Calendar.getInstance();
                    calendarEnd.setTime(calendar.getTime());
                    calendarEnd.add(Calendar.MONTH, 1);
                    calendarEnd.add(Calendar.MILLISECOND, -1);

                    startTime = calendar.getTime().getTime();
                    endTime = calendarEnd.getTime().getTime();
                }

                Intent intent3 = new Intent(context, StatisticsActivity.class);
                intent3.putExtra("selectStartTime", startTime);
                intent3.putExtra("selectEndTime", endTime);
                SimpleDateFormat t = new SimpleDateFormat("MM.dd");

                Log.d("selectStartTime", "selectStartTime===" + DateUtils.l2s(startTime, "yyyy年MM月dd日 HH:mm:ss") + "    " + DateUtils.l2s(endTime, "yyyy年MM月dd日 HH:mm:ss"));
                startActivity(intent3);
                ApiUtils.report("btn_statistics_click");
                Constents.showReminder = false;
                break;

            case R.id.triangle_left:
                //前一天记录
                selectedDate = new Date(selectedDate.getTime() - 86400000);
                refreshDayRecords(true);

                Constents.showReminder = false;

                break;
            case R.id.triangle_right:
                //后一天记录
                selectedDate = new Date(selectedDate.getTime() + 86400000);
                refreshDayRecords(true);

                Constents.showReminder = false;

                break;
            case R.id.rl_money_record:

                SPStaticUtils.put("new_money_record_dot", false);

                ApiUtils.report("btn_money_record_click");
                Constents.showReminder = false;
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Wraps around after the last page. With three banner texts, page 2 moves to page 0.
            // Posting itself again keeps the scroll going every 4 seconds.
            if (bannerTexts != null && bannerTexts.length > 0 && viewpager != null) {
                int currentItem = viewpager.getCurrentItem();
                viewpager.setCurrentItem((currentItem + 1) % bannerTexts.length, true);
                handler.postDelayed(autoScrollRunnable, 4000); // 每4秒滚动一次
            }
        }
    };


    /**
     * Fetches the salary settings from the server and copies them into SalaryUtils and the single
     * local settings row. It then fetches the billing-day setting. Every branch ends in
     * loadPriceTypes, so the totals are always drawn again with whatever settings are now saved.
     */
    public void syncSalarySettings(){
        ServerApi.getSalarySettingV2(new ServerApi.ApiCallback() {
            @Override
            public void onError(String error) {
                loadPriceTypes();
            }

            @Override
            public void onSucces(Object response) {
                // A null response leaves the saved values untouched and just redraws.
                SalarySetting setting = (SalarySetting) response;
                if (setting != null) {
                    SalaryUtils.setSalary(setting.getMonthBaseSalary());
                    SalaryUtils.setWorkDay(setting.getMonthAttendanceDay());

                    // Each day type gets its rate from one server field and its multiple from
                    // another, stored under that type's keys. showOvertimeRecord later reads the
                    // rate through getRateKey.
                    SalaryUtils.setNumber(Constents.DayType.WEEKEND.getRateKey(), setting.getWorkSalary());
                    SalaryUtils.setNumber(Constents.DayType.SUNDAY.getRateKey(), setting.getWeekSalary());
                    SalaryUtils.setNumber(Constents.DayType.FESTIVAL.getRateKey(), setting.getHolidaySalary());

                    SalaryUtils.setNumber(Constents.DayType.WEEKEND.getMultipleKey(), setting.getWorkMultiple());
                    SalaryUtils.setNumber(Constents.DayType.SUNDAY.getMultipleKey(), setting.getWeekMultiple());
                    SalaryUtils.setNumber(Constents.DayType.FESTIVAL.getMultipleKey(), setting.getHolidayMultiple());
                    SalaryUtils.setHourMoney(setting.getCustomOverSalary());
                    SalaryUtils.setDailyWorkTime(setting.getWorkHours());

                    // Only one settings row is kept. When one exists, its id goes onto the server
                    // copy so the update replaces that row; otherwise a new row is inserted,
                    // stamped with today's date.
                    List<SalarySetting> list = DB.salarySettingDao().getAll();
                    if (list != null && list.size() > 0) {
                        setting.setId(list.get(0).getId());
                        DB.salarySettingDao().update(setting);
                    } else {
                        setting.setCreateDt(DateUtils.dateToString(new Date(), "yyyy-MM-dd"));
                        DB.salarySettingDao().insert(setting);
                    }
                    //获取结账日期
                    ServerApi.getAttendanceSetting(new ServerApi.ApiCallback() {
                        @Override
                        public void onError(String error) {
                            loadPriceTypes();

                        }

                        @Override
                        public void onSucces(Object response) {
                            AttendanceSetting settings = (AttendanceSetting) response;

                            // The billing day is saved as a string under "checking", which the
                            // statistics case, showSalaryStats and loadPriceTypes all read. Its
                            // version pair is saved as "version#lastVersion".
                            if (settings != null && !TextUtils.isEmpty(settings.getAttendanceSplit() + "")) {
                                SaveShare.saveValue(getActivity(), "checking", settings.getAttendanceSplit() + "");
                                SaveShare.saveValue(getActivity(), "checkingVersion", settings.getVersion() + "#" + settings.getLastVersion());
                            }

                            loadPriceTypes();
                        }
                    });
                } else {
                    loadPriceTypes();
                }
            }
        });
    }

    /**
     * Switches between the red and blue styling from the saved theme, with red as the default.
     * Each center block has a red and a plain copy, and exactly one copy of each is shown, so both
     * branches must set all six pairs.
     */
    private void applyThemeColors() {
        app_title.setBackground(null);
        if (SPStaticUtils.getString(Constents.THEME_SET_KEY, Constents.THEME_RED_VALUE).equals(Constents.THEME_RED_VALUE)) {
            iv_top.setBackgroundResource(R.mipmap.home_overtime_bg_red);
            btn_leave_record.setBackgroundResource(R.drawable.icon_home_btn_new2);
            iv_home_guide_vip.setImageResource(R.drawable.icon_home_guide_vip_red);
            btn_overtime_record.setBackgroundResource(R.drawable.icon_home_btn_new);
            triangle_right.setBackgroundResource(R.drawable.icon_home_right01_new);
            triangle_left.setBackgroundResource(R.drawable.icon_home_left01_new);

            ll_center1_red.setVisibility(View.VISIBLE);
            ll_center1.setVisibility(View.GONE);
            ll_center2_red.setVisibility(View.VISIBLE);
            ll_center2.setVisibility(View.GONE);
            ll_center3_red.setVisibility(View.VISIBLE);
            ll_center3.setVisibility(View.GONE);

            ll_center4_red.setVisibility(View.VISIBLE);
            ll_center4.setVisibility(View.GONE);
            ll_center5_red.setVisibility(View.VISIBLE);
            ll_center5.setVisibility(View.GONE);
            ll_center6_red.setVisibility(View.VISIBLE);
            ll_center6.setVisibility(View.GONE);

            v_tag.setBackgroundResource(R.color.color_theme_red);
        } else {
            iv_top.setBackgroundResource(R.mipmap.home_overtime_bg);
            btn_leave_record.setBackgroundResource(R.drawable.home_btn_2);
            iv_home_guide_vip.setImageResource(R.drawable.icon_home_guide_vip);

            btn_overtime_record.setBackgroundResource(R.drawable.home_btn);

            triangle_right.setBackgroundResource(R.drawable.icon_home_right01);
            triangle_left.setBackgroundResource(R.drawable.icon_home_left01);

            ll_center1_red.setVisibility(View.GONE);
            ll_center1.setVisibility(View.VISIBLE);
            ll_center2_red.setVisibility(View.GONE);
            ll_center2.setVisibility(View.VISIBLE);
            ll_center3_red.setVisibility(View.GONE);
            ll_center3.setVisibility(View.VISIBLE);

            ll_center4_red.setVisibility(View.GONE);
            ll_center4.setVisibility(View.VISIBLE);
            ll_center5_red.setVisibility(View.GONE);
            ll_center5.setVisibility(View.VISIBLE);
            ll_center6_red.setVisibility(View.GONE);
            ll_center6.setVisibility(View.VISIBLE);

            v_tag.setBackgroundResource(R.color.color_theme_blue);
        }
    }

    /**
     * Fills the day panel from one record. The overtime part shows rate × hours + subsidy, and the
     * leave part shows −rate × hours. The record type decides which panels and buttons show. A
     * null record shows the empty-day layout.
     */
    private void showOvertimeRecord(Overtime item) {
        // Returns when the views have been unbound, because this runs from network callbacks that
        // can arrive after onDestroyView.
        if (overtimeTextRel == null) {
            return;
        }
        if (item != null) {
            Log.d("overtime1111111111111", "overtime1111111111111" + item.toString());
            Constents.DayType dayType = Constents.DayType.fromName(item.multiple);
            Constents.RecordType recordType = Constents.RecordType.fromName(item.type);
            // ALL and EMPTY run both the overtime block and the leave block below; WORK runs only
            // the overtime block.
            if (recordType == Constents.RecordType.ALL || recordType == Constents.RecordType.EMPTY || recordType == Constents.RecordType.WORK) {

                // Minutes become a fraction of an hour. For example, 2 h 30 min gives 2.5.
                double hourCount = (double) item.hour + (float) item.minute / 60;
                Double money = 0.0;
                // The OTHER day type uses the record's own hourMoney, stored in cents, so 3500
                // shows as 35. Other types use the saved rate for that day type, in yuan.
                if (dayType == Constents.DayType.OTHER) {
                    redouble.setText(ComputeNumber.format(item.hourMoney / 100f, ""));
                    money = item.hourMoney / 100d;  //元
                } else {
                    redouble.setText(ComputeNumber.format(SalaryUtils.getNumber(dayType.getRateKey()).floatValue(), ""));
                    money = SalaryUtils.getNumber(dayType.getRateKey()).doubleValue();  //元
                }
                hour.setText("" + ComputeNumber.format(hourCount, ""));
                // BigDecimal keeps the sum exact and rounds half up to two places. For example, a
                // rate of 30 for 2.5 h plus a subsidy of 10 gives 85.00, shown as "+85.00".
                String m = BigDecimal.valueOf(money).multiply(BigDecimal.valueOf(hourCount)).add(new BigDecimal(item.getPriceSubsidy())).setScale(2, BigDecimal.ROUND_HALF_UP).toString(); //元
                this.money.setText("+" + m);
                // For a WORK record the overtime button is swapped for the leave button on a grey
                // spacer, so the missing kind can still be added.
                if (recordType == Constents.RecordType.ALL || recordType == Constents.RecordType.EMPTY) {

                    btn_space.setVisibility(View.GONE);
                    yesterday_leave.setVisibility(View.GONE);
                    overtimeTextRel.setVisibility(View.VISIBLE);
                    leave_overtime.setVisibility(View.VISIBLE);
                } else {
                    //灰底
                    btn_space.setVisibility(View.VISIBLE);
                    btn_space.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                    v_space.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));

                    btn_leave_record.setVisibility(View.VISIBLE);
                    btn_overtime_record.setVisibility(View.GONE);
                    yesterday_leave.setVisibility(View.GONE);
                    overtimeTextRel.setVisibility(View.VISIBLE);
                    leave_overtime.setVisibility(View.GONE);
                }
            }
            // For ALL and EMPTY this block runs after the overtime block. It first hides the
            // overtime panel, then shows it again further down, so both panels end up visible.
            if (recordType == Constents.RecordType.ALL || recordType == Constents.RecordType.EMPTY || recordType == Constents.RecordType.LEAVE) {
                //请假
                if ((item.getLeaveHour() + item.getLeaveMinute()) == 0 && (item.getHour() + item.getMinute()) >= 0) {
                    double hourCount = (double) item.hour + (float) item.minute / 60;
                    leave_overtime.setVisibility(View.VISIBLE);
                    overtimeTextRel.setVisibility(View.GONE);
                    leave_hour.setText(ComputeNumber.format(hourCount, ""));

                    float multiple1 = item.hourMoney / 100f;
                    leave_redouble.setText("" + String.format("%.2f", multiple1));

                    // The deduction is rate × hours, shown with a leading minus. For example,
                    // hourMoney 2500 for 4 hours gives 25.00 × 4, shown as "-100.00".
                    float val1 = (float) ComputeNumber.add(String.valueOf(multiple1)).multiply(BigDecimal.valueOf(hourCount)).floatValue();

                    leave_money.setText("" + String.format("-%.2f", val1));
                    leave_overtime_text.setText(Constents.LeaveType.fromName(item.vacation).getLabel() + ":  ");
                } else {
                    // The same sum as above, made from the leave fields. For example, 1 h 30 min
                    // at leaveHourMoney 2000 gives 20.00 × 1.5, shown as "-30.00".
                    double hourCount = (double) item.leaveHour + (float) item.leaveMinute / 60;
                    leave_overtime.setVisibility(View.VISIBLE);
                    overtimeTextRel.setVisibility(View.GONE);

                    leave_hour.setText(ComputeNumber.format(hourCount, ""));
                    float multiple1 = item.leaveHourMoney / 100f;
                    leave_redouble.setText("" + String.format("%.2f", multiple1));

                    float val1 = (float) ComputeNumber.add(String.valueOf(multiple1)).multiply(BigDecimal.valueOf(hourCount)).floatValue();

                    leave_money.setText("" + String.format("-%.2f", val1));
                    leave_overtime_text.setText(Constents.LeaveType.fromName(item.vacation).getLabel() + ":  ");
                }
                // For a LEAVE record the overtime button comes back on a grey spacer and only the
                // leave panel stays visible.
                if (recordType == Constents.RecordType.ALL || recordType == Constents.RecordType.EMPTY) {

                    btn_space.setVisibility(View.GONE);
                    btn_leave_record.setVisibility(View.GONE);
                    btn_overtime_record.setVisibility(View.GONE);
                    yesterday_leave.setVisibility(View.GONE);
                    leave_overtime.setVisibility(View.VISIBLE);
                    overtimeTextRel.setVisibility(View.VISIBLE);
                } else {
                    //灰底
                    btn_space.setVisibility(View.VISIBLE);
                    btn_space.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                    v_space.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                    btn_leave_record.setVisibility(View.GONE);
                    btn_overtime_record.setVisibility(View.VISIBLE);
                    yesterday_leave.setVisibility(View.GONE);
                    leave_overtime.setVisibility(View.VISIBLE);
                    overtimeTextRel.setVisibility(View.GONE);
                }
            }

        } else {

            // No record for the day: both panels are hidden and a white spacer shows, along with
            // the empty-day link and the overtime button.
            overtimeTextRel.setVisibility(View.GONE);
            leave_overtime.setVisibility(View.GONE);
            //白底
            btn_space.setVisibility(View.VISIBLE);
            btn_space.setBackgroundColor(getResources().getColor(R.color.white));
            v_space.setBackgroundColor(getResources().getColor(R.color.white));

            yesterday_leave.setVisibility(View.VISIBLE);
            btn_leave_record.setVisibility(View.GONE);
            btn_overtime_record.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置数字数字滚动数值
     *
     * @param countNumberView 加班、月度工资、工作时长滚动的view
     * @param textNumber      显示在滚动view的数字
     * @param unit            显示在滚动view后的单位 跟随滚动
     * @param istUpdate       是否启动滚动？
     */
    private void setCountValue(CountNumberView countNumberView, String textNumber, String unit, boolean istUpdate) {
        // Only a view that already shows some text is updated. An empty view, or a null one, keeps
        // its current state.
        if (countNumberView != null && !TextUtils.isEmpty(countNumberView.getText())) {
            countNumberView.setText(textNumber + unit);
        }
    }

    private void updateGreeting() {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);

        String greeting;
        // Picks a greeting by hour of day: 5–8, 9–11, 12–14, 15–17, 18–21, and everything else,
        // which is 22 to 4.
        if (hour >= 5 && hour <= 8) {
            greeting = "一日之计在于晨，早安，朋友!";
        } else if (hour >= 9 && hour < 12) {
            greeting = "上午好，微笑今天，快乐永远";
        } else if (hour >= 12 && hour < 15) {
            greeting = "中午好，记得准时吃午饭哦";
        } else if (hour >= 15 && hour < 18) {
            greeting = "下午了，工作加油，精神抖擞";
        } else if (hour >= 18 && hour < 22) {
            greeting = "晚上好，早点回家陪陪家人吧";
        } else {
            greeting = "夜已深，月亮圆，祝你睡个好觉，晚安";
        }

        if (tv_word != null) {
            tv_word.setText(greeting);
        }
    }

    /**
     * 刷新记录数据
     *
     * @param isOnline 是否自动请求网络
     */
    private void refreshDayRecords(boolean isOnline) {
        // Returns after unbind, because showSalaryStats calls this from an asynchronous callback.
        if (tv_date1 == null) {
            return;
        }
        currentDateString = Utils.getShowDate(selectedDate);
        tv_date1.setText(Utils.getShowDate1(selectedDate));
        tv_date2.setText(Utils.getShowDate2(selectedDate));
        Calendar calendar = Calendar.getInstance();
        // The day start comes from parsing the formatted date string back into a Date. The query
        // window therefore starts from that parsed value, not from the time of day held in
        // selectedDate.
        calendar.setTime(Utils.getStrDate(currentDateString));
        long dayStart = calendar.getTimeInMillis();

        if (isOnline) {
            // The window is dayStart to dayStart + 86399999 ms, both ends included, so it covers
            // one full day. Only the first record returned is shown, and a server error falls back
            // to the same local query.
            ServerApi.getOvertimeList("", dayStart, dayStart + 24 * 60 * 60 * 1000l - 1, new ServerApi.ApiCallback() {
                @Override
                public void onError(String error) {
                    List<Overtime> list = DB.overtimeDao().getBetween(dayStart, dayStart + 24 * 60 * 60 * 1000l - 1);

                    if (list != null && list.size() > 0) {
                        showOvertimeRecord(list.get(0));
                    } else {
                        showOvertimeRecord(null);
                    }
                }

                @Override
                public void onSucces(Object response) {
                    List<Overtime> list = (List<Overtime>) response;

                    if (list != null && list.size() > 0) {
                        showOvertimeRecord(list.get(0));
                    } else {
                        showOvertimeRecord(null);
                    }
                }
            });
        } else {
            List<Overtime> list = DB.overtimeDao().getBetween(dayStart, dayStart + 24 * 60 * 60 * 1000l - 1);

            if (list != null && list.size() > 0) {
                showOvertimeRecord(list.get(0));
            } else {
                showOvertimeRecord(null);
            }
        }
    }

    /**
     * Turns the month's subsidy and leave sums and the optional wage record into the three totals.
     * It stores them in static Constents fields, updates the rolling numbers, then refreshes the
     * day panel. This is the step where the loading chain reaches the day record.
     */
    private void showSalaryStats(float subsidyValue, float leaveValue, WageStatistics wageStatistics) {
        if (checkingTime == null) {
            return;
        }
        String checking = SaveShare.getValue(getActivity(), "checking");
        String date = Utils.CheckingDate(checking);

        checkingTime.setText(date);
        Calendar calendar1 = Calendar.getInstance();
        // Queries from this month's billing day at midnight. The saved "checking" value must parse
        // as an int here.
        calendar1.set(Calendar.DATE, Integer.parseInt(checking));
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        Date currentDate1 = new Date(calendar1.getTimeInMillis());
        Log.d("totalMoney=========", "totalMoney=========" + DateUtils.l2s(currentDate1.getTime(),"yyyy年MM月dd日 HH:mm:ss"));
        OvertimeSql.getOvertimeSql().getOvertimesByDate(new Date(calendar1.getTimeInMillis()), new OvertimeSql.OverTimeCallBack() {
            @Override
            public void getOverTimes(Double[] overtimeInfo) {

                // Indexes 0 to 3 of the returned array are added up into the hour total shown with
                // "H", and indexes 7 to 9 into the overtime money shown in income.
                Constents.overtimeMultiplier = overtimeInfo[0] + overtimeInfo[1] + overtimeInfo[2] + overtimeInfo[3];
                SalaryUtils.getNumber(Constents.DayType.WEEKEND.getRateKey());
                SalaryUtils.getNumber(Constents.DayType.SUNDAY.getRateKey());
                SalaryUtils.getNumber(Constents.DayType.FESTIVAL.getRateKey());
                Constents.hourlyRate = overtimeInfo[7] + overtimeInfo[8] + overtimeInfo[9];


                double money = 0.0;
                if (wageStatistics != null) {
                    Log.d("WageStatistics---", "WageStatistics---" + wageStatistics.toString());
                }
                // The base monthly salary from SalaryUtils, in yuan, which is the starting point
                // of the net total.
                Double totalMoney = SalaryUtils.getSalary().doubleValue();//基础工资（元）
                if (wageStatistics != null) {


                    // Net total = base + overtime money + index 6 + the wage record's two income
                    // fields + subsidies, minus the record's five deduction fields and the leave
                    // sum. All values pass through ComputeNumber as strings, and the result lands
                    // in Constents.leaveDeduction.
                    money = ComputeNumber.add(String.valueOf(totalMoney), String.valueOf(Constents.hourlyRate), String.valueOf(overtimeInfo[6]), wageStatistics.takeWorking, wageStatistics.otherSubsidies, String.valueOf(subsidyValue)).subtract(ComputeNumber.add(wageStatistics.otherDeductions, wageStatistics.leaveForPersonalAffairs, wageStatistics.socialSecurity, wageStatistics.accumulationFund, wageStatistics.incomeTax, String.valueOf(leaveValue))).doubleValue();
                    Constents.leaveDeduction = money;

                    Log.d("totalMoney", "totalMoney====11" + totalMoney + "   " + String.valueOf(Constents.hourlyRate) + "   " + overtimeInfo[6] + "    " + String.valueOf(subsidyValue) + "   " + ComputeNumber.add(String.valueOf(leaveValue)) + "   " + wageStatistics.otherSubsidies + "    " + wageStatistics.otherDeductions);
                } else {
                    // Without a wage record only the local parts count. For example, base 5000,
                    // overtime 800, index 6 = 200, subsidies 100 and leave 150 give 5000 + 800 +
                    // 200 + 100 − 150 = 5950.
                    money = ComputeNumber.add(String.valueOf(totalMoney), String.valueOf(Constents.hourlyRate), String.valueOf(overtimeInfo[6]), String.valueOf(subsidyValue)).subtract(ComputeNumber.add(String.valueOf(leaveValue))).doubleValue();
                    Log.d("totalMoney", "totalMoney====55" + totalMoney + "   " + String.valueOf(Constents.hourlyRate) + "   " + overtimeInfo[6] + "    " + String.valueOf(subsidyValue) + "   " + ComputeNumber.add(String.valueOf(leaveValue)));
                    Constents.leaveDeduction = money;
                }

                //更新数字
                setCountValue(income, Utils.doubleToString(Constents.hourlyRate), "", Constents.isEnabled);
                setCountValue(incomeMonth, Utils.doubleToString(Constents.leaveDeduction), "", Constents.isEnabled);
                setCountValue(workHour, ComputeNumber.format(Constents.overtimeMultiplier), "H", Constents.isEnabled);
                // Constents.isEnabled is passed along before being cleared, so only the first
                // update after it was set gets true.
                Constents.isEnabled = false;
                // Refreshing the day panel here makes the day record follow every totals reload.
                refreshDayRecords(true);
            }
        }, true);
    }

    //请求补贴、请假类型列表
    private void loadPriceTypes() {
        // Returns when the views are unbound, because this is also reached from event-bus signals
        // and network callbacks.
        if (checkingTime == null) {
            return;
        }
        String checking = SaveShare.getValue(getActivity(), "checking");
        String date = Utils.CheckingDate(checking);
        checkingTime.setText(date);
        Calendar calendar = Calendar.getInstance();
        // The month key is this month's billing day formatted as yyyyMM. The same key serves the
        // server query, the local fallback and the wage record lookup.
        calendar.set(Calendar.DATE, Integer.parseInt(checking));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        ServerApi.getPriceTypeList("", DateUtils.l2s(new Date(calendar.getTimeInMillis()).getTime(), "yyyyMM"), new ServerApi.ApiCallback() {
            @Override
            public void onError(String error) {
                List<PriceTypeBean> list = (List<PriceTypeBean>) DB.priceTypeDao().getByDate(DateUtils.l2s(new Date(calendar.getTimeInMillis()).getTime(), "yyyyMM"));
                applySubsidyLeaveData(list, DateUtils.l2s(new Date(calendar.getTimeInMillis()).getTime(), "yyyyMM"));
            }

            @Override
            public void onSucces(Object response) {
                List<PriceTypeBean> list = (List<PriceTypeBean>) response;
                if (list != null && list.size() > 0) {
                    // Server data is applied first. Then every item with a positive id that is not
                    // yet stored is inserted; items already stored are left unchanged.
                    applySubsidyLeaveData(list, DateUtils.l2s(new Date(calendar.getTimeInMillis()).getTime(), "yyyyMM"));
                    //更新本地数据库
                    for (int t = 0; t < list.size(); t++) {
                        // Items with no positive id, and items whose id already exists, are
                        // skipped.
                        if (list.get(t) != null && list.get(t).getId() > 0 && DB.priceTypeDao().getById((list.get(t).getId())) == null) {
                            DB.priceTypeDao().insert(list.get(t));
                        }
                    }
                } else {
                    // An empty or null server list counts as zero subsidies and zero leave; in
                    // that case the local list is not consulted.
                    applySubsidyLeaveData(new ArrayList<>(), DateUtils.l2s(new Date(calendar.getTimeInMillis()).getTime(), "yyyyMM"));

                }
            }
        });
    }

    /**
     * Adds up the prices by category: "0" goes into the subsidy sum and "1" into the leave sum.
     * Other categories and blank prices are skipped. For example, "50" and "30" in category 0 plus
     * "20" in category 1 give 80 and 20.
     */
    private void applySubsidyLeaveData(List<PriceTypeBean> list, String yearMonth) {
        float subsidyValue = 0.0f;
        float leaveValue = 0.0f;

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCategory().equals("0")) {//补贴
                    Log.d("setSubsidyLeaveData=home11", "setSubsidyLeaveData=home11" + list.get(i).toString());
                    if (!TextUtils.isEmpty(list.get(i).getPrice())) {
                        // Float.valueOf throws on a non-numeric price, so stored prices must be
                        // plain numbers.
                        subsidyValue += Float.valueOf(list.get(i).getPrice());
                    }

                } else if (list.get(i).getCategory().equals("1")) {//请假
                    Log.d("setSubsidyLeaveData=home22", "setSubsidyLeaveData=home22" + list.get(i).toString());
                    if (!TextUtils.isEmpty(list.get(i).getPrice())) {
                        leaveValue += Float.valueOf(list.get(i).getPrice());
                    }
                }
            }
        }
        // Passes both sums and the month key on to the wage-record step.
        loadWageRecord(subsidyValue, leaveValue, yearMonth);
    }

    private void loadWageRecord(float subsidyValue, float leaveValue, String yearMonth) {
        String wage_statistics = yearMonth;
        // Looks up the month's wage record by the same yyyyMM key. A failed request or a null
        // response uses the stored record, which may itself be null; showSalaryStats handles both
        // cases.
        ServerApi.getWageStatistics(wage_statistics, new ServerApi.ApiCallback() {
            @Override
            public void onError(String error) {
                WageStatistics record = DB.wageDao().getByMonth(wage_statistics);
                showSalaryStats(subsidyValue, leaveValue, record);
            }

            @Override
            public void onSucces(Object response) {
                WageStatistics wageStatistics = (WageStatistics) response;

                if (wageStatistics != null) {
                    showSalaryStats(subsidyValue, leaveValue, wageStatistics);
                    //插入本地数据
                    if (DB.wageDao().getByMonth(wage_statistics) != null) {
                        DB.wageDao().update(wageStatistics);
                    } else {
                        DB.wageDao().insert(wageStatistics);
                    }
                } else {
                    //本地数据
                    WageStatistics record = DB.wageDao().getByMonth(wage_statistics);
                    showSalaryStats(subsidyValue, leaveValue, record);

                }
            }
        });
    }

    /**
     * Starts a countdown to the next full hour and saves its end time, length and running flag.
     * onResume uses these to resume the countdown or to drop it once it has expired.
     */
    private void startTreasureCountdown() {
        Calendar calendar = Calendar.getInstance();
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        Log.d("rl_treasure_chest", "rl_treasure_chest" + calendar.get(Calendar.MINUTE) + "   " + calendar.get(Calendar.SECOND));
        // 倒计时到下一个整点
        long startTime = System.currentTimeMillis() + (60 * 60 * 1000 - minute * 1000 * 60 - second * 1000);
        countDownUtils = new CountDownUtils(tv_countdown, 60 * 60 * 1000 - minute * 1000 * 60 - second * 1000, 1000, getActivity());
        countDownUtils.start();
        // The absolute end time lets onResume tell whether the countdown has already passed, even
        // after the app has been closed.
        SPStaticUtils.put("treasure_task_countdown_time_end", startTime);
        SPStaticUtils.put("treasure_task_countdown_time", (long) (60 * 60 * 1000 - minute * 1000 * 60 - second * 1000));
        SPStaticUtils.put("treasure_task_countdown_start", true);
        Log.d("treasure_task_countdown_start11", "treasure_task_countdown_start1133--" + DateUtils.l2s(System.currentTimeMillis(),"yyyy年MM月dd日 HH:mm:ss"));
        Log.d("treasure_task_countdown_start11", "treasure_task_countdown_start1144--" + (60 * 60 * 1000 - minute * 1000 * 60 - second * 1000));
        Log.d("treasure_task_countdown_start11", "treasure_task_countdown_start1155--" + DateUtils.l2s(startTime,"yyyy年MM月dd日 HH:mm:ss"));
    }
}
