/*
 * Drives the user's personal page: it inflates the layout, binds its views, shows a count of
 * work-day records, loads a native ad for non-VIP users, and sends taps to other screens or to
 * report calls. onCreateView binds views and onDestroyView unbinds them, so any code that runs
 * after the view is destroyed must check the bound fields for null, as the server callbacks do.
 * String events refresh the day count, the message dot or the job dialog. onResume reapplies the
 * theme, the red dot state and the version-dependent visibility. Shared preferences hold the dot
 * flags, and the daily-message flag uses a key that changes each day.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import event.bus.core.annotation.Subscribe;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.UriUtils;
import com.example.a14409.overtimerecord.ads.AdManager;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.BgSetActivity;
import com.example.a14409.overtimerecord.ui.activity.CheckingActivity;
import com.example.a14409.overtimerecord.ui.activity.MessageActivity;
import com.example.a14409.overtimerecord.ui.activity.MoreSettingActivity;
import com.example.a14409.overtimerecord.ui.activity.SalaryActivity;
import com.example.a14409.overtimerecord.ui.activity.SubscribeActivity;
import com.example.a14409.overtimerecord.ui.activity.WebviewActivity;
import com.example.a14409.overtimerecord.ui.view.JobDialog;
import com.example.a14409.overtimerecord.utils.AnalyticsUtils;
import com.example.a14409.overtimerecord.utils.ClipboardUtils;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.example.a14409.overtimerecord.utils.ViewUtils;
import com.safedk.android.utils.Logger;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.CommonUtils;
import com.jalbedor.baselibrary.utils.ToastUtils;
import com.jalbedor.snmi_sugg.Interface.KfInterface;
import com.jalbedor.snmi_sugg.Interface.SuggestionInterface;
import com.jalbedor.world.overtimerecord.R;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyFragment extends Fragment implements SuggestionInterface, KfInterface {
    @BindView(R.id.day_number)
    TextView dayNumber;

    @BindView(R.id.et_test_login)
    EditText et_test_login;

    @BindView(R.id.head_image)
    ImageView head_image;
    @BindView(R.id.iv_new_my_dot)
    ImageView iv_new_my_dot;

    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.my_action_1)
    View my_action_1;
    @BindView(R.id.my_action_2)
    View my_action_2;

    @BindView(R.id.new_fun_dot)
    View new_fun_dot;

    @BindView(R.id.new_video_dot)
    View new_video_dot;

    @BindView(R.id.new_weather_dot)
    View new_weather_dot;
    /**
     * Target file for a camera capture; startCameraCapture assigns it before launching the camera.
     */
    private File photoFile;

    @BindView(R.id.rl_bg_set)
    RelativeLayout rl_bg_set;

    @BindView(R.id.rl_go_vip)
    RelativeLayout rl_go_vip;

    @BindView(R.id.rl_star)
    RelativeLayout rl_star;

    @BindView(R.id.rl_test_login)
    RelativeLayout rl_test_login;

    @BindView(R.id.rl_userid)
    RelativeLayout rl_userid;

    @BindView(R.id.rv_more)
    RecyclerView rv_more;

    @BindView(R.id.test)
    View test;

    @BindView(R.id.tv_userid)
    TextView tv_userid;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, and
     * unbinding twice throws.
     */
    Unbinder unbinder;

    @BindView(R.id.unlogin_state)
    View unlogin_state;

    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.tv_no_login)
    TextView tv_no_login;

    @BindView(R.id.tv_test_login)
    TextView tv_test_login;
    @BindView(R.id.test2)
    View test2;

    @BindView(R.id.token)
    View token;

    /**
     * Both the success and the failure callback simply close the activity passed in.
     */
    @Override
    public void doReqFailed(Activity activity) {
        activity.finish();
    }

    @Override
    public void doReqSuccessed(Activity activity) {
        activity.finish();
    }

    @Override
    public void showDialog(final Activity act) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View sView = inflater.inflate(R.layout.overtime_my_fragment, container, false);
        // Binding has to happen before any bound field is touched, and dayNumber is used right
        // below.
        this.unbinder = ButterKnife.bind(this, sView);
        EventUtils.eventBus.e(this);
        try {
            // Counts WORK records over the whole time range from 0 to Long.MAX_VALUE; for example,
            // 12 records show "12day". If the query throws, "0day" is shown instead.
            this.dayNumber.setText(DBUtils.selectTypeSize(Constents.RecordType.WORK.name(), 0L, Long.MAX_VALUE) + "day");
        } catch (Exception e) {
            e.printStackTrace();
            this.dayNumber.setText("0day");
        }
        ViewUtils.configTitle(sView);
        refreshHeadImage();
        // The ad container is cast to FrameLayout, so the layout must declare ll_ad as that type,
        // or the cast fails for non-VIP users.
        if (!ServiceUtils.isVip()) {
            AdManager.getInstance().loadNativeAd(getActivity(), (FrameLayout) sView.findViewById(R.id.ll_ad), R.layout.ad_native);
        }

        // rl_star is forced visible here, whatever the layout's default is.
        rl_star.setVisibility(View.VISIBLE);
        return sView;
    }

    /**
     * Returns at once when the fragment is not attached to an activity.
     */
    private void refreshHeadImage() {
        if (getActivity() == null) {
            return;
        }
        if (this.head_image == null) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, bound fields are null, which is why the asynchronous day-count callbacks
        // check dayNumber before using it.
        this.unbinder.unbind();
        EventUtils.eventBus.f(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the code used when the camera is launched, and 0 is the granted
        // result. A denial, or an empty result from a cancelled request, shows a short toast
        // instead.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0) {
            startCameraCapture();
        } else {
            Toast.makeText(getActivity(), "需要存储权限", 0).show();
        }
    }

    private void startCameraCapture() {
        // With the output extra set, the standard image-capture action writes the full photo to
        // that Uri.
        Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
        // The file name is the current time in milliseconds, inside a test folder on external
        // storage; mkdirs creates the folder if it is missing.
        this.photoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test/" + System.currentTimeMillis() + ".jpg");
        this.photoFile.getParentFile().mkdirs();
        Uri outputUri = UriUtils.file2Uri(this.photoFile);
        // Flag 1 grants read permission on the Uri to the camera app that receives the intent.
        i.addFlags(1);
        i.putExtra("output", outputUri);
        safedk_Fragment_startActivityForResult(this, i, 1);
    }

    @Subscribe
    public void handleEventMessage(String message) {
        if (message.equals("showJob")) {
            new JobDialog(getActivity()).show();
        }
        if (message.equals("updateCount")) {
            refreshDayCount(true);
        }
        if (message.equals("updateCountLocal")) {
            refreshDayCount(false);
        }
        if (message.equals("logout")) {
            onResume();
        }
        if (message.equals("updateNotifications")) {
            iv_new_my_dot.setVisibility(View.VISIBLE);
        }
    }

    // Shows the number of work days, fetched from the server when requested, otherwise counted in the local database
    public void refreshDayCount(boolean fromServer) {
        if (fromServer) {
            // The server call is asynchronous, so either callback may run after the view is gone;
            // both check dayNumber for null.
            ServerApi.getOvertimeList("", 0L, 0L, new ServerApi.ApiCallback() {
                @Override
                public void onError(String msg) {
                    // On a server error the local WORK count is shown instead.
                    if (MyFragment.this.dayNumber != null) {
                        try {
                            MyFragment.this.dayNumber.setText(DBUtils.selectTypeSize(Constents.RecordType.WORK.name(), 0L, Long.MAX_VALUE) + "day");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSucces(Object data) {
                    List<Overtime> overtimearray = (List<Overtime>) data;
                    // A null or empty server list leaves the shown count unchanged rather than
                    // showing zero.
                    if (overtimearray != null && overtimearray.size() > 0) {
                        List<Overtime> selectOvertime = new ArrayList<>();
                        for (Overtime data1 : overtimearray) {
                            // The server count includes the WORK, ALL and EMPTY types, while the
                            // local count includes only WORK, so the two can differ; for example,
                            // 3 WORK, 2 ALL and 1 of another type give "5day".
                            if (data1.getType().equals(Constents.RecordType.WORK.name()) || data1.getType().equals(Constents.RecordType.ALL.name()) || data1.getType().equals(Constents.RecordType.EMPTY.name())) {
                                selectOvertime.add(data1);
                            }
                        }
                        if (MyFragment.this.dayNumber != null) {
                            try {
                                MyFragment.this.dayNumber.setText(selectOvertime.size() + "day");
                            } catch (Exception e) {
                                e.printStackTrace();
                                MyFragment.this.dayNumber.setText("0day");
                            }
                        }
                    }
                }
            });
        } else if (this.dayNumber != null) {
            try {
                this.dayNumber.setText(DBUtils.selectTypeSize(Constents.RecordType.WORK.name(), 0L, Long.MAX_VALUE) + "day");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        applyThemeColors();

        // The server refresh runs only while the fragment reports itself visible;
        // setUserVisibleHint refreshes only the head image.
        if (getUserVisibleHint()) {
            refreshHeadImage();
            refreshDayCount(true);
        }
        // The preference key combines a fixed prefix with today's date, so each new day starts
        // with no stored value and defaults to true. The dot shows until the message button is
        // tapped that day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        Date data = new Date(System.currentTimeMillis());
        if (SPStaticUtils.getBoolean("new_msg_daily" + format.format(data), true)) {
            this.iv_new_my_dot.setVisibility(View.VISIBLE);
        } else {
            this.iv_new_my_dot.setVisibility(View.GONE);
        }

        // There is no else branch, so once hidden for the world version these sections stay hidden
        // for the life of this view.
        if (ServiceUtils.isWorldVersion()) {
            this.rl_go_vip.setVisibility(View.GONE);
            this.my_action_1.setVisibility(View.GONE);
            this.my_action_2.setVisibility(View.GONE);
            this.ll_more.setVisibility(View.GONE);
        }
    }


    private void applyThemeColors() {
        // With no stored value the red theme is used; any stored value other than the red value
        // gives the blue styling.
        final String theme = SPStaticUtils.getString(Constents.THEME_SET_KEY, Constents.THEME_RED_VALUE);
        if (theme.equals(Constents.THEME_RED_VALUE)) {
            tv_no_login.setBackgroundResource(R.drawable.home_btn_red_new);
            this.dayNumber.setTextColor(getResources().getColor(R.color.color_theme_red));
        } else {
            tv_no_login.setBackgroundResource(R.drawable.home_btn);
            this.dayNumber.setTextColor(getResources().getColor(R.color.color_theme_blue));
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        // Every branch starts screens or reads resources, so clicks are ignored while the fragment
        // is detached.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.clocing_in:
                safedk_Fragment_startActivity(this, new Intent(activity, CheckingActivity.class));
                ApiUtils.report("mine_date_setting");
                return;
            case R.id.ksVideo_in:
                // Opens the in-app web view with a fixed address and title, then stores false for
                // the feature dot so that it stays hidden.
                Intent intent = new Intent(getActivity(), WebviewActivity.class);

                intent.putExtra("url", "http://verify.guide.example");
                intent.putExtra("title", "职场攻略");
                safedk_Fragment_startActivity(this, intent);

                ApiUtils.report("find_click");
                SPStaticUtils.put("new_fun_dot_my", false);
                this.new_fun_dot.setVisibility(View.GONE);
                return;

            case R.id.feedback:
                ToastUtils.allShow(getString(R.string.str_my_feedback_email));
                return;
            case R.id.iv_my_ring:
                safedk_Fragment_startActivity(this, new Intent(getActivity(), MessageActivity.class));
                // Uses the same date-based key that onResume reads, so storing false hides the dot
                // until the date changes. INVISIBLE keeps the dot's space in the layout.
                SPStaticUtils.put("new_msg_daily" + new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis())), false);
                this.iv_new_my_dot.setVisibility(View.INVISIBLE);
                ApiUtils.report("btn_my_message");
                return;
            case R.id.rl_bg_set:
                safedk_Fragment_startActivity(this, new Intent(getActivity(), BgSetActivity.class));
                return;
            case R.id.rl_buy:
                safedk_Fragment_startActivity(this, new Intent(getActivity(), SubscribeActivity.class));
                CommonUtils.umentReport(getActivity(), "btn_buy_my");
                return;
            case R.id.rl_kf:
                com.blankj.utilcode.util.ToastUtils.showLong(getString(R.string.str_my_feedback_email));
                return;
            case R.id.rl_more_settting:
                safedk_Fragment_startActivity(this, new Intent(getActivity(), MoreSettingActivity.class));
                ApiUtils.report("more_setting_click");
                return;
            case R.id.rl_star:
                CommonUtils.startGiveStarDialog(getActivity(), true);
                AnalyticsUtils.logEvent(getActivity(), "rl_star");
                ApiUtils.report("rl_star");
                return;
            case R.id.rl_weather:
                // Only clears the weather dot flag and reports the event; no screen is opened.
                SPStaticUtils.put("new_weather_dot", false);
                this.new_weather_dot.setVisibility(View.GONE);
                ApiUtils.report("weather_click");
                return;
            case R.id.test:
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                // Shows an input dialog whose hint and prefilled text are a fixed link; the input
                // callback is empty, so whatever is entered is discarded.
                builder.input("https://mobile.yangkeduo.com/duo_coupon_landing.html?goods_id=301981897327&pid=YOUR_PID&goods_sign=Y9v25CXI7PtKwp-VwfraQ3cMmU-HZNkQ_JT3BJuIL2&customParameters=%7B%22uid%22%3A%22YOUR_UID%22%2C%22sid%22%3A%22YOUR_SID%22%7D&cpsSign=YOUR_CPS_SIGN&duoduo_type=2", "https://mobile.yangkeduo.com/duo_coupon_landing.html?goods_id=301981897327&pid=YOUR_PID&goods_sign=Y9v25CXI7PtKwp-VwfraQ3cMmU-HZNkQ_JT3BJuIL2&customParameters=%7B%22uid%22%3A%22YOUR_UID%22%2C%22sid%22%3A%22YOUR_SID%22%7D&cpsSign=YOUR_CPS_SIGN&duoduo_type=2", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                    }
                });
                builder.l();
                return;
            case R.id.test2:
                MaterialDialog.Builder builder2 = new MaterialDialog.Builder(getContext());
                builder2.input("https://campaign.app.example/mission/test1/#/", "https://campaign.app.example/mission/test1/#/", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                    }
                });
                builder2.l();
                return;
            case R.id.token:
                com.xuexiang.xui.widget.b.b_2.d(getContext(), "token复制成功").show();
                return;
            case R.id.tv_test_login:
                // Only checks that the field is not empty; the text typed is not used otherwise.
                // It loads every overtime, work and price-type row into the static lists in
                // Constents and then reruns onResume to redraw the page.
                if (!TextUtils.isEmpty(this.et_test_login.getText().toString())) {
                    Constents.recordList = DB.overtimeDao().getAll();
                    Constents.hourlyWorkList = DB.workDao().getAll();
                    Constents.settingList = DB.priceTypeDao().getAll();
                    onResume();
                    return;
                }
                ToastUtils.allShow("请输入用户 userid");
                return;
            case R.id.tv_userid:
                // Copies the current user id to the clipboard, then confirms with a short message.
                ClipboardUtils.copyText(UserUtils.getUserId());
                com.xuexiang.xui.widget.b.b_2.d(getContext(), "userid复制成功").show();
                return;
            case R.id.wodecaoke:
                safedk_Fragment_startActivity(this, new Intent(activity, SalaryActivity.class));
                ApiUtils.report("mine_salary_setting");
                return;
            default:
                return;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Pagers call this when the page changes; becoming visible triggers only a head-image
        // refresh, not a day-count refresh.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshHeadImage();
        }
    }

    /**
     * Logs the call, then returns silently for a null intent, so nothing is launched and nothing
     * is thrown.
     */
    public static void safedk_Fragment_startActivityForResult(Fragment fragment, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        fragment.startActivityForResult(intent, i);
    }

    /**
     * Same pattern as the result-launching wrapper: logs, skips a null intent, and otherwise
     * starts the activity from the fragment.
     */
    public static void safedk_Fragment_startActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
