/*
 * Lets the user pick an attendance cycle from a wheel of Constents.CYCLE_OPTIONS and syncs that
 * choice with the server. findViews fills the wheel and calls loadCheckingFromServer, which
 * preselects the server's value or, if that is missing, the value cached in SaveShare under
 * "checking". The determine button runs submitCheckingRecord, which sends a new setting only when
 * the picked start day differs from the cached one. onCheckingSaved then updates the "checking"
 * and "checkingVersion" cache and closes the screen, so these keys and checkingBean are the state
 * shared across the steps.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.model.AttendanceSetting;
import com.example.a14409.overtimerecord.model.AttendanceSettingRequest;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.jalbedor.world.overtimerecord.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class CheckingActivity extends BaseActivity {
    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.checking_in)
    TextView checkingIn;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.determine)
    TextView determine;
    @BindView(R.id.checking_wheel_view)
    WheelView checkingWheelView;


    /**
     * Last setting returned by the server. While it is null, submitCheckingRecord takes its
     * version numbers from the cached "checkingVersion" pair instead.
     */
    AttendanceSetting checkingBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checking;
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void setupFromBundle(Bundle bundle) {

    }

    @Override
    protected void findViews() {
        headTitle.setText(ServiceUtils.getString(this, R.string.str_check_title));
        checkingWheelView.setOffset(1);
        checkingWheelView.setItems(Arrays.asList(Constents.CYCLE_OPTIONS));
        // The listener copies the selected entry into checkingIn, because submitting reads the
        // choice from that text and not from the wheel. The null check covers callbacks that
        // arrive after unbind has cleared the field.
        checkingWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (checkingIn != null) {
                    checkingIn.setText(item);
                }

            }
        });
        loadCheckingFromServer();
    }

    /***
     * 加载考勤设置
     */
    private void loadCheckingFromServer() {
        // A returned setting has its split shown and cached, and its versions cached as
        // "version#lastVersion", for example "3#2". With no setting, or on error, the cached
        // "checking" value is shown instead.
        ServerApi.getAttendanceSetting(new ServerApi.ApiCallback() {
            @Override
            public void onSucces(Object obj) {
                checkingBean = (AttendanceSetting) obj;
                if (checkingBean != null && !TextUtils.isEmpty("" + checkingBean.getAttendanceSplit())) {
                    showCheckingSelection("" + checkingBean.getAttendanceSplit());
                    SaveShare.saveValue(CheckingActivity.this, "checking", "" + checkingBean.getAttendanceSplit());
                    SaveShare.saveValue(CheckingActivity.this, "checkingVersion", checkingBean.getVersion() + "#" + checkingBean.getLastVersion());
                } else {
                    showCheckingSelection(SaveShare.getValue(CheckingActivity.this, "checking"));
                }
            }

            @Override
            public void onError(String errorMsg) {
                showCheckingSelection(SaveShare.getValue(CheckingActivity.this, "checking"));
            }
        });
    }


    @Override
    protected void loadData() {

    }

    @OnClick({R.id.finish_head, R.id.cancel, R.id.determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_head:
                finish();
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.determine:
                submitCheckingRecord();
                break;
        }
    }

    /****
     * 设置考勤
     */
    private void submitCheckingRecord() {
        AttendanceSettingRequest request = new AttendanceSettingRequest();
        // The text before the first "-" is the start day of the month, so an entry beginning "15-"
        // gives 15.
        String[] cycles = checkingIn.getText().toString().split("-");
        // Nothing is sent, and the screen stays open, when the picked day equals the cached one.
        // Both sides go through Integer.parseInt, so a missing or non-numeric cached value throws
        // here.
        if (Integer.parseInt(SaveShare.getValue(this, "checking")) != Integer.parseInt(cycles[0])) {
            // The request's version is the known version plus one, and lastVersion is carried over
            // unchanged. A cached "3#2" gives version 4 and lastVersion 2. If there is neither a
            // server copy nor a cached pair, both stay unset.
            if (checkingBean != null) {
                request.setVersion(checkingBean.getVersion() + 1);
                request.setLastVersion(checkingBean.getLastVersion());
            } else {
                String versionString = SaveShare.getValue(this, "checkingVersion");
                if (!TextUtils.isEmpty(versionString)) {
                    String[] versions = versionString.split("#");
                    if (versions != null && versions.length > 0) {
                        String version = versions[0];
                        String lastVersion = versions[1];
                        int version3 = Integer.parseInt(version);
                        int lastVersion3 = Integer.parseInt(lastVersion);
                        request.setVersion(version3 + 1);
                        request.setLastVersion(lastVersion3);
                    }
                }
            }
            request.setUserId(UserUtils.getUserId());
            // The period starts at midnight on the picked day of the current month. Calendar is
            // lenient by default, so a day past the month's end rolls over into the next month.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(new Date().getTime());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(cycles[0]));
            long startTime = calendar.getTime().getTime();
            // Adding one month ends the period on the same day of the next month, so picking 15
            // gives the 15th through the 15th. Both dates are sent as yyyy-MM-dd.
            calendar.add(Calendar.MONTH, 1);
            long endTime = calendar.getTime().getTime();
            request.setStartTime(DateUtils.l2s(startTime, "yyyy-MM-dd"));
            request.setEndTime(DateUtils.l2s(endTime, "yyyy-MM-dd"));
            // Both outcomes save the choice locally; only the stored version pair depends on
            // whether the server accepted it.
            ServerApi.setAttendanceSetting(request, new ServerApi.ApiCallback() {
                @Override
                public void onSucces(Object obj) {
                    onCheckingSaved(true, request);
                }

                @Override
                public void onError(String errorMsg) {
                    onCheckingSaved(false, request);
                }
            });
        }
    }

    /**
     * After a server success the pair is stored as "version#version", so request version 4 gives
     * "4#4". After a failure it is stored as "version#lastVersion", giving "4#2". The screen
     * closes in every case once the views are still bound.
     */
    private void onCheckingSaved(boolean saveServer, AttendanceSettingRequest request) {
        if (checkingIn == null) {
            return;
        }
        // Only a text containing "-" is cached, using its first piece, the same value
        // submitCheckingRecord compares against. The "updateOverTimes" string is then passed to
        // EventUtils.eventBus.
        if (!TextUtils.isEmpty(checkingIn.getText()) && checkingIn.getText().toString().contains("-")) {
            SaveShare.saveValue(this, "checking", checkingIn.getText().toString().split("-")[0]);
            if (saveServer) {
                SaveShare.saveValue(CheckingActivity.this, "checkingVersion", request.getVersion() + "#" + request.getVersion());
            } else {
                SaveShare.saveValue(CheckingActivity.this, "checkingVersion", request.getVersion() + "#" + request.getLastVersion());
            }

            EventUtils.eventBus.d("updateOverTimes");

        }

        finish();
    }

    /**
     * The given value has "-" appended before matching, so "1" matches an entry beginning "1-" but
     * not one beginning "10-". A null value becomes "null-", matches nothing and leaves the text
     * and wheel unchanged.
     */
    private void showCheckingSelection(String checkingSelection) {
        if (checkingIn == null) {
            return;
        }
        try {
            // The scan runs from the last index down and applies every match, so when several
            // entries match, the lowest index wins.
            for (int i = Constents.CYCLE_OPTIONS.length - 1; i >= 0; i--) {
                if (Constents.CYCLE_OPTIONS[i].startsWith(checkingSelection + "-")) {
                    checkingIn.setText(Constents.CYCLE_OPTIONS[i]);
                    checkingWheelView.setSeletion(i);
                }
            }
        } catch (Exception e) {
            // If the loop throws, the first option is shown and selected instead.
            e.printStackTrace();
            checkingIn.setText(Constents.CYCLE_OPTIONS[0]);
            checkingWheelView.setSeletion(0);
        }
    }
}
