/*
 * Shows a full-screen alarm that can appear over the lock screen, with the current time, and rings
 * the default ringtone or vibrates if the ring volume is zero. A horizontal scroll view rests
 * 300dp to the right; dragging it left under 100dp and lifting dismisses the alarm. Dismissal,
 * from the slide or the back key, stops the sound, finishes the activity and opens SplashActivity.
 * onDestroy stops the sound again and calls ReminderReceiver.reenableKeyguard.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.example.a14409.overtimerecord.utils.AudioPlayer;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.ReminderReceiver;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;

public class ScreenActivity extends AppCompatActivity {

    /**
     * 显示当前时间
     */
    TextView nowTimeText;

    /**
     * 滑动视图
     */
    HorizontalScrollView scrollView;

    /**
     * 音频管理器
     */
    private AudioManager audioManager;

    /**
     * Back counts as a dismissal, so it also stops the sound and opens SplashActivity instead of
     * only closing the screen.
     */
    @Override
    public void onBackPressed() {
        ApiUtils.report("alarm_unlock_back");
        dismissAlarm();
    }

    /**
     * 隐藏锁屏视图
     */
    private void dismissAlarm() {
        AudioPlayer.getInstance(this).stop();
        finish();
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate and setContentView, so the window already
        // has them when it first appears.
        setupWindowFlags();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        ApiUtils.report("show_alarm_remind");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayer.getInstance(this).stop();
        // Stopping the sound here also covers the activity closing by any route other than
        // dismissAlarm.
        ReminderReceiver.reenableKeyguard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting waits until layout has measured the scroll content; scrollTo before that could
        // not move to 300dp.
        scrollView.post(() -> {
            scrollToDefault();
        });
    }

    /**
     * The touch is acted on only when the finger lifts: scrollX under 100dp dismisses the alarm
     * (e.g. dragged from 300dp to 80dp), and otherwise it slides back to 300dp (e.g. released at
     * 150dp). Returning false lets HorizontalScrollView still handle the touch itself.
     */
    private boolean onUnlockTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if ((scrollView.getScrollX()) < SizeUtils.dp2px(100)) {
                ApiUtils.report("alarm_unlock");
                dismissAlarm();
            } else {
                scrollView.post(() -> {
                    smoothScrollToDefault();
                });
            }
        }
        return false;
    }

    /**
     * 解锁界面
     */
    private void initView() {
        nowTimeText = findViewById(R.id.screen_now_time);
        scrollView = findViewById(R.id.screen_scroll);
        // The spacer's width is set at runtime to the screen width, because that width depends on
        // the device.
        findViewById(R.id.screen_space)
                .getLayoutParams().width = ScreenUtils.getScreenWidth();
        // The time is set once at creation and is not updated while the screen stays open.
        nowTimeText.setText(DateUtils.currentTime("HH:mm"));
        scrollView.setOnTouchListener((view, event) -> onUnlockTouch(view, event));
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        startAlarmSound();
    }

    private void smoothScrollToDefault() {
        scrollView.smoothScrollTo(SizeUtils.dp2px(300), 0);
    }

    private void scrollToDefault() {
        scrollView.scrollTo(SizeUtils.dp2px(300), 0);
    }

    private void startAlarmSound() {
        // A ring volume of zero means vibrate only; otherwise the default ringtone URI plays
        // through AudioPlayer.
        if (audioManager.getStreamVolume(AudioManager.STREAM_RING) == 0) {
            AudioPlayer.getInstance(this).vibrate(this);
        } else {
            int currentStreamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            AudioPlayer.getInstance(this).play(alert, true);
        }
    }

    private void setupWindowFlags() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final KeyguardManager keyguardManager = (KeyguardManager) this.getSystemService(KEYGUARD_SERVICE);
        // From API 27 on, setTurnScreenOn and setShowWhenLocked replace the window flags, and
        // requestDismissKeyguard asks the system to dismiss the keyguard; older versions use the
        // matching window flags.
        if (Build.VERSION.SDK_INT >= 27) {
            setTurnScreenOn(true);
            setShowWhenLocked(true);
            keyguardManager.requestDismissKeyguard(this, new KeyguardManager.KeyguardDismissCallback() {
            });
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
    }
}
