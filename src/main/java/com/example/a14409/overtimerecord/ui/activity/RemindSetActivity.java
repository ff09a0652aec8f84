/*
 * Keeps the daily reminder settings: two switches (a general reminder and an alarm-screen
 * reminder) and an hour/minute wheel picker, all saved in SPStaticUtils preferences under the
 * "sp_remind_*" keys. findViews fills the wheels and copies the stored values into the views, and
 * loadData attaches the switch handlers. onViewClicked opens and closes the picker panel and links
 * to the system notification settings. Each change ends in setRemindEnabled, which schedules or
 * cancels one repeating AlarmManager broadcast to ReminderReceiver. On API 29 and up, the
 * alarm-screen switch first needs overlay permission: requestOverlayPermission raises
 * waitingOverlayResult and opens the settings screen, and onResume reads the outcome when the user
 * comes back.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.example.a14409.overtimerecord.utils.ReminderReceiver;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;

public class RemindSetActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.sc_remind)
    SwitchCompat sc_remind;
    @BindView(R.id.sc_clock_remind)
    SwitchCompat sc_clock_remind;
    @BindView(R.id.rl_remind_time)
    RelativeLayout rl_remind_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_notify)
    RelativeLayout rl_notify;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.wheel_view_hour)
    WheelView wheel_view_hour;
    @BindView(R.id.wheel_view_min)
    WheelView wheel_view_min;
    @BindView(R.id.ll_wheel_view)
    LinearLayout ll_wheel_view;
    /**
     * Filled once in findViews so that position i holds i as a two-digit string ("00".."23",
     * "00".."59"), the same form saved in preferences, so indexOf can map a stored value back to a
     * wheel position.
     */
    private ArrayList<String> hourList = new ArrayList<>();
    private ArrayList<String> minuteList = new ArrayList<>();
    /**
     * Last values picked on the wheels; the code only writes these, and preferences stay the place
     * the time is read from.
     */
    private String selectedHour;
    private String selectedMinute;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_remind_setting;
    }

    @Override
    protected void setupFromBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        sc_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag decides the direction, not the switch's own checked state. A
                // missing key reads as true here, as in findViews, so the first tap turns reminders off.
                if (!SPStaticUtils.getBoolean("sp_remind_open", true)) {
                    setRemindEnabled(true);
                    SPStaticUtils.put("sp_remind_open", true);
                    sc_remind.setChecked(true);
                    ApiUtils.report("btn_remind_on");
                } else {
                    setRemindEnabled(false);
                    SPStaticUtils.put("sp_remind_open", false);
                    sc_remind.setChecked(false);
                    ApiUtils.report("btn_remind_off");
                }
            }
        });
        // A missing "sp_remind_activity_open" reads as false, so this switch starts off, unlike
        // sc_remind.
        sc_clock_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPStaticUtils.getBoolean("sp_remind_activity_open")) {
                    // Below API 29 the alarm screen is enabled at once; from 29 on, the switch is
                    // only kept on once overlay permission is confirmed.
                    if (Build.VERSION.SDK_INT < 29) {
                        SPStaticUtils.put("sp_remind_activity_open", true);
                        sc_clock_remind.setChecked(true);
                        setRemindEnabled(true);
                        ApiUtils.report("btn_alarm_remind_on");
                    } else {
                        requestOverlayPermission();
                    }
                } else {
                    SPStaticUtils.put("sp_remind_activity_open", false);
                    sc_clock_remind.setChecked(false);
                    // Turning the alarm screen off keeps the daily alarm only if the general
                    // reminder is still on.
                    setRemindEnabled(SPStaticUtils.getBoolean("sp_remind_open", true));
                    ApiUtils.report("btn_alarm_remind_off");
                }
            }
        });
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void findViews() {
        // Numbers below 10 get a leading zero, e.g. 7 becomes "07", so the strings match the
        // stored "21" and "00" form.
        for (int i = 0; i <= 23; i++) {
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add(i + "");
            }
        }
        for (int i = 0; i <= 59; i++) {
            if (i < 10) {
                minuteList.add("0" + i);
            } else {
                minuteList.add(i + "");
            }
        }
        wheel_view_hour.setSeletion(22);
        wheel_view_hour.setItems(hourList);
        wheel_view_hour.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The listener's index is one above the list position read here, e.g.
                // selectedIndex 22 reads hourList.get(21), which is "21".
                selectedHour = hourList.get(selectedIndex - 1);
                // Every scroll is written straight to preferences. tv_ok therefore only reads them
                // back, and tv_cancel puts back the time still shown in tv_time.
                SPStaticUtils.put("sp_remind_time_hour", selectedHour + "");
                String s = "onSelected--111--" + selectedHour;
            }

        });

        wheel_view_min.setSeletion(0);
        wheel_view_min.setItems(minuteList);
        wheel_view_min.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedMinute = minuteList.get(selectedIndex - 1);
                SPStaticUtils.put("sp_remind_time_minute", selectedMinute + "");
                String s = "onSelected--111222--" + selectedMinute;
            }

        });
        // On first run the hour key is empty, so 21:00 is seeded before tv_time and the switches
        // read preferences; setRemindEnabled falls back to the same 21 and 00.
        if (TextUtils.isEmpty(SPStaticUtils.getString("sp_remind_time_hour"))) {
            SPStaticUtils.put("sp_remind_time_hour", "21");
            SPStaticUtils.put("sp_remind_time_minute", "00");
        }
        tv_time.setText(SPStaticUtils.getString("sp_remind_time_hour") + ":" + SPStaticUtils.getString("sp_remind_time_minute"));
        // As in the click handler, an absent "sp_remind_open" shows as checked here.
        sc_remind.setChecked(SPStaticUtils.getBoolean("sp_remind_open", true));
        sc_clock_remind.setChecked(SPStaticUtils.getBoolean("sp_remind_activity_open"));
        Calendar calendar = Calendar.getInstance();
    }

    @OnClick({R.id.back, R.id.rl_remind_time, R.id.rl_notify, R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_remind_time: //选择提醒时间
                // Opening the panel moves both wheels to the stored time, e.g. "21" sits at index
                // 21 of hourList, so scrolling starts from the saved value.
                ll_wheel_view.setVisibility(View.VISIBLE);
                String hour = SPStaticUtils.getString("sp_remind_time_hour");
                String minute = SPStaticUtils.getString("sp_remind_time_minute");
                if (!TextUtils.isEmpty(hour) && !TextUtils.isEmpty(minute)) {
                    String s1 = "sp_remind_time" + hour + "     " + minute;
                    String s = "sp_remind_time&&&&&&&" + hourList.indexOf(hour) + "     " + minuteList.indexOf(minute);
                    wheel_view_hour.setSeletion(hourList.indexOf(hour));
                    wheel_view_min.setSeletion(minuteList.indexOf(minute));
                    tv_time.setText(SPStaticUtils.getString("sp_remind_time_hour") + ":" + SPStaticUtils.getString("sp_remind_time_minute"));
                }
                break;
            case R.id.rl_notify:
                ApiUtils.report("btn_alarm_notify_open");
                try {
                    // The first intent opens the app's notification page; EXTRA_APP_PACKAGE is the
                    // platform extra, and "app_package"/"app_uid" are the extras older Settings
                    // builds read. If the page can't be started, the catch opens the app details
                    // screen instead.
                    Intent localIntent = new Intent();
                    localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    localIntent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
                    localIntent.putExtra("app_package", getPackageName());
                    localIntent.putExtra("app_uid", getApplicationInfo().uid);
                    startActivity(localIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
                break;
            case R.id.tv_cancel:
                ll_wheel_view.setVisibility(View.GONE);
                // tv_time always holds "hour:minute" as set by this class, so split gives two
                // parts, e.g. "21:00" gives {"21", "00"}, which overwrite the values the wheels
                // saved while scrolling.
                String[] shown = tv_time.getText().toString().split(":");
                SPStaticUtils.put("sp_remind_time_hour", shown[0]);
                SPStaticUtils.put("sp_remind_time_minute", shown[1]);
                break;
            case R.id.tv_ok:
                ll_wheel_view.setVisibility(View.GONE);
                tv_time.setText(SPStaticUtils.getString("sp_remind_time_hour") + ":" + SPStaticUtils.getString("sp_remind_time_minute"));
                String s = "onSelected--111222333--" + tv_time.getText().toString();
                // The time is also saved as one "HH:mm" string, and the alarm is moved to the new
                // time if either switch is on, or cancelled if both are off.
                SPStaticUtils.put("sp_remind_time", tv_time.getText().toString());
                setRemindEnabled(SPStaticUtils.getBoolean("sp_remind_open", true) || SPStaticUtils.getBoolean("sp_remind_activity_open"));
                break;

        }
    }

    /**
     * Set just before the overlay settings screen opens and cleared in onResume, so only the first
     * resume after that screen checks the permission.
     */
    boolean waitingOverlayResult = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the notification row hides as soon as the user turns
        // notifications on in settings and comes back.
        if (ServiceUtils.checkNotifySetting(this)) {
            rl_notify.setVisibility(View.GONE);
        } else {
            rl_notify.setVisibility(View.VISIBLE);
        }
        if (waitingOverlayResult) {
            // The tap has already flipped the switch to checked, so a denied permission must flip
            // it back; a granted one runs the same steps as a direct enable.
            if (PermissionUtils.checkPermission(this)) {
                SPStaticUtils.put("sp_remind_activity_open", true);
                sc_clock_remind.setChecked(true);
                setRemindEnabled(true);
                ApiUtils.report("btn_alarm_remind_on");
            } else {
                sc_clock_remind.setChecked(false);
            }
            waitingOverlayResult = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 102:
                if (resultCode != RESULT_OK) {
                    SPStaticUtils.put("sp_remind_activity_open", true);
                    sc_clock_remind.setChecked(true);
                    setRemindEnabled(true);
                } else {
                    sc_clock_remind.setChecked(false);

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void requestOverlayPermission() {
        if (!PermissionUtils.checkPermission(this)) {
            try {
                waitingOverlayResult = true;
                // The action name is read by reflection from the static Settings field, hence
                // get(null); any failure is logged, and no settings screen opens.
                Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
                Intent intent = new Intent(field.get(null).toString());
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 0);
            } catch (Exception e) {
                Log.e("mrs", Log.getStackTraceString(e));
            }
        } else {
            // With permission already granted, the alarm screen is enabled at once and a toast
            // says so.
            SPStaticUtils.put("sp_remind_activity_open", true);
            sc_clock_remind.setChecked(true);
            setRemindEnabled(true);//已经有权限，直接开启
            Toast.makeText(this, "当前权限已经获取~", Toast.LENGTH_LONG).show();
            ApiUtils.report("btn_alarm_remind_on");
        }
    }

    /**
     * On: the daily broadcast whose action is the package name (ReminderReceiver's reminder) at
     * the stored time, first today if that time is still ahead, else tomorrow. Off: cancelled.
     */
    private void setRemindEnabled(boolean isChecked) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // The action, the class and request code 0 are the same on every call, so each call refers
        // to the same PendingIntent: FLAG_UPDATE_CURRENT reuses it, cancel removes that one alarm,
        // and a new setRepeating replaces the old schedule. FLAG_IMMUTABLE gives the mutability
        // flag that newer Android versions require.
        Intent intent = new Intent(getPackageName()).setClass(this, ReminderReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (!isChecked) {
            alarmManager.cancel(pendingIntent);
            return;
        }
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        // The stored strings must parse as integers; the defaults apply only when a key is
        // missing.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(SPStaticUtils.getString("sp_remind_time_hour", "21")));
        calendar.set(Calendar.MINUTE, Integer.parseInt(SPStaticUtils.getString("sp_remind_time_minute", "00")));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // An equal time counts as past, e.g. at exactly 21:00 with 21:00 stored the first alarm is
        // tomorrow at 21:00, and at 22:30 it is also tomorrow.
        if (calendar.getTimeInMillis() <= now) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // RTC_WAKEUP wakes the device at that wall-clock time, and INTERVAL_DAY repeats the alarm
        // every 24 hours after the first one.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

}
