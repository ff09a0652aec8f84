/*
 * Runs the settings screen. Back closes it, two rows open the privacy policy and the user
 * agreement through the same CommonUtils call, and two rows open confirmation dialogs for logging
 * out and deleting the account. Both flows need a network connection and end in clearLocalData.
 * That method empties the shared lists in Constents, seven kinds of records stored through DB's
 * DAOs, two named preference files and the default store, then writes back fixed defaults, posts
 * "logout" and finishes. Logging out wipes data at once; deleting first calls ServerApi.cancelUser
 * and wipes only on success.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.model.PriceTypeBean;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.PlanBean;
import com.example.a14409.overtimerecord.entity.original.PlanType;
import com.example.a14409.overtimerecord.entity.original.SalarySetting;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.view.DeleteUserDialog;
import com.example.a14409.overtimerecord.ui.view.QuitTipDialog;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.SPUtil;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.CommonUtils;
import com.jalbedor.world.overtimerecord.R;

import java.util.List;

/*更多*/
public class MoreSettingActivity extends BaseActivity {

    @BindView(R.id.login_out)
    View login_out;
    @BindView(R.id.rl_delete_user)
    View rl_delete_user;

    @Override
    protected void findViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_setting;
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void setupFromBundle(Bundle bundle) {

    }

    @OnClick({R.id.back, R.id.privacy_service, R.id.user_service, R.id.login_out, R.id.rl_delete_user, R.id.update, R.id.rl_ad_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            /*隐私服务*/
            case R.id.privacy_service:
                // The two service rows differ only in this string argument.
                CommonUtils.startPrivacyActivity(this, "隐私政策");
                break;
            case R.id.user_service:
                CommonUtils.startPrivacyActivity(this, "用户协议");
                break;
            case R.id.login_out:
                // All logout work sits in onLeft; onRight has no body.
                QuitTipDialog   quitTipDialog = new QuitTipDialog(MoreSettingActivity.this, new QuitTipDialog.QuitListener() {
                    @Override
                    public void onLeft() {
                        // Offline, nothing is cleared and login_complete stays set; only a toast
                        // and the no-net report follow, while the generic btn_logout_click report
                        // is sent in both branches.
                        if (NetworkUtils.isConnected()) {
                           clearLocalData();
                            // clearLocalData has already called finish(), which only schedules the
                            // close, so this removal and the report still run.
                            SPStaticUtils.remove("login_complete");
                            ApiUtils.report("btn_logout_click_has_net");
                        }else {
                            ToastUtils.showShort("网络不给力，请稍候重试");
                            ApiUtils.report("btn_logout_click_no_net");
                        }
                        ApiUtils.report("btn_logout_click");

                    }

                    @Override
                    public void onRight() {

                    }
                });
                quitTipDialog.show();
                break;

                case R.id.rl_delete_user:
                    DeleteUserDialog   deleteUserDialog = new DeleteUserDialog(MoreSettingActivity.this, new DeleteUserDialog.DeleteUserListener() {
                        @Override
                        public void onLeft() {
                            if (NetworkUtils.isConnected()) {
                                // The account is deleted on the server first; local data is wiped
                                // only in onSucces, and onError just shows a toast, leaving every
                                // local record in place.
                                ServerApi.cancelUser(new ServerApi.ApiCallback() {
                                    @Override
                                    public void onSucces(Object data) {
                                        clearLocalData();
                                        SPStaticUtils.remove("login_complete");
                                        ApiUtils.report("btn_delete_user_click");
                                        ToastUtils.showShort("注销成功");
                                    }

                                    @Override
                                    public void onError(String t) {
                                        ToastUtils.showShort("注销用户信息失败");

                                    }
                                });


                            }else {
                                // Offline, no server request is made.
                                ToastUtils.showShort("网络不给力，请稍候重试");

                            }
                        }

                        @Override
                        public void onRight() {

                        }
                    });
                    deleteUserDialog.show();
                    break;
        }
    }
    private void clearLocalData() {
        // Read before the preference stores are cleared and written back after, so this flag
        // survives the wipe: a user with it true keeps it true.
        boolean isPaid =    SPStaticUtils.getBoolean("is_open_ad");


        //       清空内存里面的数据
        List<Overtime> recordLists = Constents.recordList;
        // The null check guards a list that was never set; clear() on an empty list would change
        // nothing anyway.
        if (recordLists != null && recordLists.size() > 0) {
            Constents.recordList.clear();
        }
        List<HourlyWorkBean> workLists = Constents.hourlyWorkList;
        if (workLists != null && workLists.size() > 0) {
            Constents.hourlyWorkList.clear();
        }
        List<PriceTypeBean> settingLists = Constents.settingList;
        if (settingLists != null && settingLists.size() > 0) {
            Constents.settingList.clear();
        }
        //        清空数据库数据

        List<Overtime> overtimeList = DB.overtimeDao().getAll();
        for (Overtime oLite : overtimeList) {

            DB.overtimeDao().delete(oLite);
        }
        List<HourlyWorkBean> hourlyworkList = DB.workDao().getAll();
        for (HourlyWorkBean oLite : hourlyworkList) {

            DB.workDao().delete(oLite);
        }

        // Plans and plan types share one DAO but are fetched and deleted with separate method
        // pairs.
        List<PlanBean> planBeans = DB.planDao().getAllPlans();
        for (PlanBean oLite : planBeans) {

            DB.planDao().deletePlan(oLite);
        }
        List<PlanType> planTypes = DB.planDao().getAllTypes();
        for (PlanType oLite : planTypes) {

            DB.planDao().deleteType(oLite);
        }
        List<WageStatistics> wageStatisticsList
                = DB.wageDao().getAll();
        for (WageStatistics oLite : wageStatisticsList) {

            DB.wageDao().delete(oLite);
        }

        List<PriceTypeBean> priceTypes
                = DB.priceTypeDao().getAll();
        for (PriceTypeBean oLite : priceTypes) {

            DB.priceTypeDao().delete(oLite);
        }

        List<SalarySetting> salarySettings
                = DB.salarySettingDao().getAll();
        for (SalarySetting oLite : salarySettings) {

            DB.salarySettingDao().delete(oLite);
        }


        // The "salary" and "overtime" files are separate from the default store cleared below, so
        // each is emptied by name; commit() writes synchronously before the next step runs.
        SharedPreferences preferencesSettings = getSharedPreferences("salary", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorSettings = preferencesSettings.edit();
        editorSettings.clear();
        editorSettings.commit();


        SharedPreferences preferences = this.getSharedPreferences("overtime", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();

        SPUtil.put(MyApplication.getContext(), "isSynData", false);

        // Empties the default store, so each value needed after the wipe is set again below;
        // moving a put above this line would lose it.
        SPUtils.getInstance().clear();
        SPStaticUtils.put("is_open_ad",isPaid);

        SPStaticUtils.put("base_menoy_record", false);
        SPStaticUtils.put("new_money_record_dot", false);
        SPStaticUtils.put("KEY_IS_SHOW_PRIVACYDIALOG", true);
        SPStaticUtils.put("isStartState", false);


        SPUtils.getInstance().put("initUploadOrDownload", false);//是否已经初始化的上传
        SPStaticUtils.put("showSalaryGuide",false);
        SPStaticUtils.put("showGuideTask",false);


        // Formats the current time as an eight-digit year-month-day string; the flag key appends
        // it, so each day gets its own showNotificationDialog key, and the string itself is saved
        // under showNotificationDialogtime.
        String showTime = DateUtils.l2s(System.currentTimeMillis(), "yyyyMMdd");


        SPStaticUtils.put("showNotificationDialog"+showTime, false);
        SPStaticUtils.put("showNotificationDialogtime",showTime);

        // Restores the overtime pay multipliers as strings: 1.5 for WEEKEND, 2.0 for SUNDAY and
        // 3.0 for FESTIVAL, each under that day type's key.
        SalaryUtils.setNumber(Constents.DayType.WEEKEND.getMultipleKey(),"1.5");
        SalaryUtils.setNumber(Constents.DayType.SUNDAY.getMultipleKey(),"2.0");
        SalaryUtils.setNumber(Constents.DayType.FESTIVAL.getMultipleKey(),"3.0");




        // Announces the wipe as "logout" on the event bus, then closes this screen.
        EventUtils.eventBus.d("logout");
        finish();

    }

}
