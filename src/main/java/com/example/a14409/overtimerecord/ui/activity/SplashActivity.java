package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.service.RemindService;
import com.example.a14409.overtimerecord.ui.activity.start.StartActivity;
import com.example.a14409.overtimerecord.utils.AnalyticsUtils;
import com.example.a14409.overtimerecord.utils.ReminderReceiver;
import com.example.a14409.overtimerecord.utils.UploadManager;

import java.util.List;

/**
 * The launcher. The base class asks for privacy consent first; once given, initSDK and goMain
 * run. First run (SP isStartState not yet set) goes to the salary setup, later runs to MainActivity.
 * The "from" and "page" extras are passed on, and a link
 * snmi://com.example.a14409.overtimerecord/main/&lt;page&gt; becomes from=&lt;page&gt;.
 */
public class SplashActivity extends com.jalbedor.baselibrary.activity.SplashActivity {
    private static final String LINK_SCHEME = "snmi";
    private static final String LINK_MAIN = "main";

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initSDK() {
        AnalyticsUtils.init(getApplicationContext());
        // Keeps the reminder receiver registered.
        try {
            startService(new Intent(this, RemindService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        UploadManager.getInstance().checkAndUpload();
    }

    @Override
    protected void goMain() {
        Intent source = getIntent();
        // SP isStartState marks that the first-run setup has been opened; logout sets it back to
        // false (MoreSettingActivity), so the setup shows again after a logout.
        boolean firstRun = !SPStaticUtils.getBoolean("isStartState");
        if (firstRun) {
            SPStaticUtils.put("isStartState", true);
        }
        Intent intent = new Intent(this, firstRun ? StartActivity.class : MainActivity.class);
        String from = source.getStringExtra("from");
        String linkPage = pageOfLink(source.getData());
        if (linkPage != null) {
            from = linkPage;
        }
        if (from != null) {
            intent.putExtra("from", from);
        }
        if (source.hasExtra("page")) {
            intent.putExtra("page", source.getStringExtra("page"));
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The widget buttons disable the keyguard to open this screen; it may show again now.
        ReminderReceiver.reenableKeyguard();
    }

    /**
     * The page of a snmi://&lt;host&gt;/main/&lt;page&gt; link, or null for any other data.
     */
    static String pageOfLink(Uri data) {
        if (data == null || !LINK_SCHEME.equals(data.getScheme())) {
            return null;
        }
        List<String> segments = data.getPathSegments();
        if (segments.size() >= 2 && LINK_MAIN.equals(segments.get(0))) {
            return segments.get(1);
        }
        return null;
    }
}
