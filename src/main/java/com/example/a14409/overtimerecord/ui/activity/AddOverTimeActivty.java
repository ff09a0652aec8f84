/*
 * Shows a full-width window anchored to the bottom of the screen for creating or editing one day's
 * record, with an overtime side and a leave side that both live on the same Overtime object. The
 * date, mode and caller tag come from the intent; initViews builds the hour and minute wheels and
 * the quick-pick list, then binds the first server record for that day, or the first local one, or
 * a new record. Wheels, quick picks and dialogs write into overTimeRecord and then run
 * refreshTimeViews, which calls refreshMoneyViews, so the displayed totals follow every edit.
 * currentType decides which set of fields each edit touches. Saving writes the local database
 * first, then uploads an OverTimeRequest, updates the version fields, posts bus events and closes.
 */
package com.example.a14409.overtimerecord.ui.activity;

import event.bus.core.annotation.Subscribe;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.model.OverTimeRequest;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.view.EditInputDialog;
import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.DensityUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.SmToast;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.example.a14409.overtimerecord.adapter.TimeSelectAdapter;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.CommonUtils;
import com.jalbedor.world.overtimerecord.R;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListItem;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.a_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加加班记录类
 */
public class AddOverTimeActivty extends BaseActivity {

    @BindView(R.id.pop_time)
    TextView pop_time;//日期
    @BindView(R.id.tv_location)
    TextView tv_location;//位置
    @BindView(R.id.btn_save)
    TextView btn_save;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_delete)
    TextView btn_delete;
    @BindView(R.id.wheel_view_hour)
    WheelView wheel_view_hour;
    @BindView(R.id.wheel_view_min)
    WheelView wheel_view_min;
    @BindView(R.id.take_pop_list)
    RecyclerView take_pop_list;//常用时间快捷选项
    @BindView(R.id.choice_classes_spinner)
    TextView choice_classes_spinner;//班次
    @BindView(R.id.ll_type_overtime)
    LinearLayout ll_type_overtime;
    @BindView(R.id.tv_type_overtime)
    TextView tv_type_overtime;
    @BindView(R.id.v_type_overtime)
    ImageView v_type_overtime;
    @BindView(R.id.ll_type_leave)
    LinearLayout ll_type_leave;
    @BindView(R.id.tv_type_leave)
    TextView tv_type_leave;
    @BindView(R.id.v_type_leave)
    ImageView v_type_leave;
    @BindView(R.id.v_space)
    View v_space;
    @BindView(R.id.ll_overtime_info)
    LinearLayout ll_overtime_info;
    @BindView(R.id.ll_leave_info)
    LinearLayout ll_leave_info;
    @BindView(R.id.tv_time_set_hour)
    TextView tv_time_set_hour;
    @BindView(R.id.tv_time_set_hour2)
    TextView tv_time_set_hour2;
    @BindView(R.id.tv_time_set_min)
    TextView tv_time_set_min;
    @BindView(R.id.tv_time_set_min2)
    TextView tv_time_set_min2;
    @BindView(R.id.ll_select_wheeltime)
    LinearLayout ll_select_wheeltime;
    @BindView(R.id.tv_overtime_spinner)
    TextView tv_overtime_spinner;//选择薪资
    @BindView(R.id.money_subsidy)
    TextView money_subsidy;//补贴
    @BindView(R.id.tv_record_money_one_hour)
    TextView tv_record_money_one_hour;//请假小时薪资
    @BindView(R.id.record_type)
    TextView record_type;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.record_money)
    TextView record_money;
    @BindView(R.id.remake)
    TextView remake;
    @BindView(R.id.rl_location)
    RelativeLayout rl_location;
    @BindView(R.id.pop_layout)
    RelativeLayout pop_layout;
    @BindView(R.id.choice_time_hour)
    TextView choice_time_hour;
    @BindView(R.id.choice_time_hour_text)
    TextView choice_time_hour_text;
    @BindView(R.id.choice_time_m)
    TextView choice_time_m;
    @BindView(R.id.choice_time_m_text)
    TextView choice_time_m_text;
    /**
     * Active mode, set only at the end of switchType; the wheel listeners, quick picks and refresh
     * methods read it to choose between hour/minute and leaveHour/leaveMinute.
     */
    int currentType;

    /**
     * Wheel labels such as "0hour" to "23hour" and "0min" to "59min"; the wheel listeners parse
     * numbers back out of them by stripping the suffix.
     */
    private ArrayList<String> hourItems = new ArrayList<String>();
    private ArrayList<String> minItems = new ArrayList<String>();
    private TimeSelectAdapter timeAdapter;

    /**
     * Last labels picked on each wheel, per mode; the parsed numbers are what actually go into the
     * record.
     */
    private String selectedOvertimeHour;
    private String selectedOvertimeMin;
    private String selectedLeaveHour;
    private String selectedLeaveMin;
    /**
     * Date string from the intent; Utils.getStrDate turns it into the start of the day used for
     * the lookup, for deletion and for the saved date.
     */
    String date = "";
    /**
     * The single record being edited; null until bindRecord runs, which is why most handlers
     * return early on null.
     */
    Overtime overTimeRecord;

    Activity activity;

    /**
     * One-shot latch for the save button: the first tap clears it and later taps return at once,
     * so a record is uploaded only once per opening.
     */
    boolean canSave = true;

    /**
     * Mode requested through the intent; bindRecord uses it, not currentType, to choose which side
     * to fill.
     */
    int type;
    /**
     * Caller tag from the intent; notifyFromPage compares it to choose which bus event to post
     * after a save.
     */
    String fromPage;
    /**
     * Set when this screen inserted the record, so the success callback can post the extra
     * "updateOverTimesIsAdd" event.
     */
    boolean isNewRecord = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_overtime;
    }

    /**
     * Sizes the window before any data is bound, then applies the theme colours to the buttons and
     * time labels.
     */
    @Override
    protected void findViews() {
        activity = this;
        Window window = this.getWindow();
        // Full width and height, anchored to the bottom; setFinishOnTouchOutside lets a tap
        // outside the content close the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // getAttributes returns the window's own attributes object, so this gravity change is
        // applied by the later setAttributes call on lp.
        layoutParams.gravity = Gravity.BOTTOM;
        // 点击外部关闭
        this.setFinishOnTouchOutside(true);
        WindowManager.LayoutParams lp = window.getAttributes();
        int oHeight = (int) DensityUtils.getHeight(this);
        // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredHeight gives the content's natural
        // height, which is converted to dip for the comparison below.
        pop_layout.measure(0, 0);
        int pxdp = (int) DensityUtils.px2dip(this, pop_layout.getMeasuredHeight());

        // If the content fits within the value from DensityUtils.getHeight, the window gets
        // exactly the content height; otherwise 80 dip is taken off the content height.
        if (pxdp <= oHeight) {
            lp.height = (int) DensityUtils.dip2px(this, pxdp);
        } else
            lp.height = (int) DensityUtils.dip2px(this, pxdp - 80);
        getWindow().setAttributes(lp);
        applyThemeColors();

    }

    @Override
    protected void setupFromBundle(Bundle bundle) {
        // Mode defaults to 0 when the extra is missing; initViews then uses it to pick the
        // starting tab.
        type = getIntent().getIntExtra("type", 0);
        fromPage = getIntent().getStringExtra("fromPage");
        initViews();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Builds a single-choice list with one row per ShiftType constant and opens it over the top
     * activity; it does nothing when there is no top activity.
     */
    private void showShiftDialog() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null)
            return;
        Constents.ShiftType[] dayTypes = Constents.ShiftType.values();
        List<MaterialSimpleListItem> list = new ArrayList<>();
        for (int i = 0; i < dayTypes.length; i++) {
            // Each row gets the label as its text and the ShiftType constant itself, which
            // onShiftSelected casts back from the item.
            MaterialSimpleListItem.Builder builder = new MaterialSimpleListItem.Builder(activity);
            builder.b(dayTypes[i].getLabel());
            builder.e(dayTypes[i]);
            list.add(builder.a());

        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(topActivity);
        a_2 a_ = new a_2(list);
        builder.a(a_, new LinearLayoutManager(topActivity));
        builder.m(ServiceUtils.getString(topActivity, R.string.str_check_class));
        builder.j(ServiceUtils.getString(topActivity, R.string.str_cancel));
        MaterialDialog dialog = builder.b();
        // Selecting a row runs onShiftSelected with the dialog, position and item passed to this
        // lambda.
        a_.h((dialog12, position, iItem) -> onShiftSelected(dialog12, position, iItem));
        dialog.getWindow().setGravity(Gravity.NO_GRAVITY);
        dialog.show();
    }

    /**
     * Stores the enum name, not the label, on the record and shows the label looked up again from
     * that name; with no record it does nothing.
     */
    private void onShiftSelected(MaterialDialog dialog12, int position, MaterialSimpleListItem iItem) {
        if (overTimeRecord != null) {
            overTimeRecord.classes = ((Constents.ShiftType) iItem.f()).name();
            if (choice_classes_spinner != null)
                choice_classes_spinner.setText(Constents.ShiftType.fromName(overTimeRecord.classes).getLabel());
        }
    }

    /**
     * EditInputDialog hands back the typed text as a String, which is stored on the record without
     * conversion.
     */
    private void showSubsidyDialog() {
        new EditInputDialog(activity, (String val) -> onSubsidyInput(val)).show();
    }

    /**
     * The subsidy is kept as text; refreshSubsidy shows it and refreshMoneyViews turns it into a
     * BigDecimal when adding it to the overtime total.
     */
    private void onSubsidyInput(String val) {
        if (overTimeRecord == null)
            return;
        overTimeRecord.priceSubsidy = val;
        refreshSubsidy();
    }

    /**
     * Quick-pick values are decimal hours. Integer division gives the hours and the fraction times
     * 60 gives the minutes, e.g. 2.5 becomes hour 2 and minute 30.
     */
    private void onTimePicked(Float val) {
        if (overTimeRecord != null) {
            // Only the fields for the active tab change, so the other side's time stays as it was.
            if (currentType == ServiceUtils.TYPE_OVERTIME) {
                overTimeRecord.hour = (int) (val / 1);
                overTimeRecord.minute = (int) (val % 1 * 60);
                // The wheels are moved to match, so switching to the wheel picker later shows the
                // same time.
                wheel_view_hour.setSeletion(overTimeRecord.hour);
                wheel_view_min.setSeletion(overTimeRecord.minute);
            } else {
                overTimeRecord.leaveHour = (int) (val / 1);
                overTimeRecord.leaveMinute = (int) (val % 1 * 60);
                wheel_view_hour.setSeletion(overTimeRecord.leaveHour);
                wheel_view_min.setSeletion(overTimeRecord.leaveMinute);
            }
            refreshTimeViews();
        }
    }

    /**
     * Lists every DayType except OTHER with its multiple, then appends OTHER as the custom-amount
     * row so it always comes last.
     */
    private void showSalaryDialog() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null)
            return;

        List<MaterialSimpleListItem> list = new ArrayList<>();
        Constents.DayType[] dayTypes = Constents.DayType.values();
        for (int i = 0; i < dayTypes.length; i++) {
            if (dayTypes[i] != Constents.DayType.OTHER) {
                MaterialSimpleListItem.Builder builder = new MaterialSimpleListItem.Builder(topActivity);
                // If the multiple key holds 1.5, the row reads the label followed by 1.50.
                builder.b(String.format("%s %.2f", dayTypes[i].getLabel(), SalaryUtils.getNumber(dayTypes[i].getMultipleKey()), SalaryUtils.getNumber(dayTypes[i].getRateKey())));
                builder.e(dayTypes[i]);
                list.add(builder.a());
            }
        }
        // The OTHER row carries DayType.OTHER, which onSalarySelected uses to open the free-amount
        // input instead of a preset.
        MaterialSimpleListItem.Builder builder = new MaterialSimpleListItem.Builder(topActivity);
        builder.b(ServiceUtils.getString(this, R.string.str_add_custom));
        builder.e(Constents.DayType.OTHER);
        list.add(builder.a());
        MaterialDialog.Builder materialBuilder = new MaterialDialog.Builder(topActivity);
        a_2 a_ = new a_2(list);
        materialBuilder.a(a_, new LinearLayoutManager(topActivity));
        materialBuilder.m(ServiceUtils.getString(this, R.string.str_add_salary));
        materialBuilder.j(ServiceUtils.getString(this, R.string.str_cancel));
        MaterialDialog dialog = materialBuilder.b();
        a_.h((dialog12, position, iItem) -> onSalarySelected(dialog12, position, iItem));
        dialog.getWindow().setGravity(Gravity.NO_GRAVITY);
        dialog.show();
    }

    /**
     * OTHER opens the custom amount dialog; any other row has its enum name stored in multiple,
     * which refreshMoneyViews later uses to look up the rate.
     */
    private void onSalarySelected(MaterialDialog dialog12, int position, MaterialSimpleListItem iItem) {
        if (overTimeRecord == null)
            return;

        if (Constents.DayType.OTHER.equals(iItem.f())) {
            showCustomSalaryDialog();
        } else {
            // Scans the constants for the one equal to the selected item's value, so only an
            // actual DayType is ever stored.
            for (Constents.DayType dayType : Constents.DayType.values()) {
                if (dayType.equals(iItem.f())) {
                    overTimeRecord.multiple = dayType.name();
                    refreshMoneyViews();
                    break;
                }
            }
        }
    }

    /**
     * Stores the typed hourly amount in hundredths. If ComputeNumber.add yields 12.5 for the input
     * "12.5", the stored hourMoney is 1250, and multiple becomes OTHER so refreshMoneyViews reads
     * this amount instead of a configured rate.
     */
    private void onCustomSalaryInput(MaterialDialog dialog, CharSequence input) {
        if (overTimeRecord == null)
            return;
        // intValue truncates any digits past the hundredths, e.g. 12.345 × 100 = 1234.5 is stored
        // as 1234.
        BigDecimal b = ComputeNumber.add(input.toString()).multiply(new BigDecimal(100));
        int money1 = b.intValue();
        overTimeRecord.multiple = Constents.DayType.OTHER.name();
        overTimeRecord.setHourMoney(money1);
        refreshMoneyViews();
    }

    /**
     * Recomputes the displayed pay for the active tab from the record. It returns early when the
     * views are not bound and assumes overTimeRecord is set.
     */
    private void refreshMoneyViews() {
        if (tv_overtime_spinner == null)
            return;
        if (currentType == ServiceUtils.TYPE_OVERTIME) {
            double hourMoney = 0;
            // fromName maps the stored enum name back to a DayType; the OTHER branch uses the
            // custom hourMoney, the others use the rate held in SalaryUtils.
            Constents.DayType type = Constents.DayType.fromName(overTimeRecord.multiple);
            // Time as decimal hours, e.g. 2 h 30 min gives 2.5.
            float hour = overTimeRecord.hour + overTimeRecord.minute / 60.0f;
            if (type == Constents.DayType.OTHER) {
                // hourMoney is kept in hundredths, so 1250 shows as 12.50 per hour.
                hourMoney = overTimeRecord.hourMoney / 100d;
                tv_overtime_spinner.setText(String.format("%s", ComputeNumber.format(hourMoney)));
            } else {
                hourMoney = SalaryUtils.getNumber(type.getRateKey()).doubleValue();
                tv_overtime_spinner.setText(String.format("%s%.2f" + ServiceUtils.getString(this, R.string.str_salary_times) + "(%.2f)", type.getLabel(), SalaryUtils.getNumber(type.getMultipleKey()), SalaryUtils.getNumber(type.getRateKey())));
            }

            // Total is hourly rate × hours + subsidy, rounded half-up to two places. For 12.50 per
            // hour, 2.5 h and a subsidy of "10": 31.25 + 10 = 41.25, shown as "¥41.25".
            String money1 = BigDecimal.valueOf(hourMoney).multiply(BigDecimal.valueOf(hour)).add(new BigDecimal(overTimeRecord.getPriceSubsidy())).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            money.setText("¥" + money1);
        } else {
            // Leave side: the deduction per hour is stored in hundredths, e.g. 2000 shows as
            // 20.00.
            float hourMoney = overTimeRecord.leaveHourMoney / 100f;
            tv_record_money_one_hour.setText(String.format("%.2f", hourMoney));
            float hour = overTimeRecord.leaveHour + overTimeRecord.leaveMinute / 60.0f;

            // Leave total is the per-hour amount × leave hours, e.g. 20.00 × 1.5 h = ¥30.00; the
            // leave type label is refreshed from vacation at the same time.
            float money = ComputeNumber.add(String.valueOf(hourMoney)).multiply(BigDecimal.valueOf(hour)).floatValue();
            record_money.setText(String.format("¥%.2f", money));
            record_type.setText(Constents.LeaveType.fromName(overTimeRecord.vacation).getLabel());
        }

    }

    /**
     * Free-amount input for the overtime hourly rate, prefilled with SalaryUtils.getHourMoney();
     * the entered text goes to onCustomSalaryInput.
     */
    private void showCustomSalaryDialog() {
        Activity topActivity = ActivityUtils.getTopActivity();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(topActivity);
        builder.m(ServiceUtils.getString(MyApplication.getContext(), R.string.str_add_custom));
        builder.k(ServiceUtils.getString(MyApplication.getContext(), R.string.str_ok));
        // The decimal-number input type lets the user enter amounts such as 12.5.
        builder.i(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        builder.g(ServiceUtils.getString(MyApplication.getContext(), R.string.str_input), SalaryUtils.getHourMoney().toString(), (dialog, input) -> onCustomSalaryInput(dialog, input));
        builder.b().show();
    }

    /**
     * Stores the chosen LeaveType's name as vacation and shows its label again; unlike the shift
     * and salary lists, this handler closes the list dialog itself.
     */
    private void onLeaveTypeSelected(MaterialDialog dialog, MaterialDialog clickedDialog, int position, MaterialSimpleListItem iItem) {
        if (overTimeRecord == null)
            return;
        overTimeRecord.vacation = ((Constents.LeaveType) iItem.f()).name();
        record_type.setText(Constents.LeaveType.fromName(overTimeRecord.vacation).getLabel());
        dialog.dismiss();
    }

    /**
     * One row per LeaveType constant; the built dialog is captured by the lambda so that
     * onLeaveTypeSelected can close it.
     */
    private void showLeaveTypeDialog() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null)
            return;
        List<MaterialSimpleListItem> list = new ArrayList<>();
        Constents.LeaveType[] dayTypes = Constents.LeaveType.values();
        for (int i = 0; i < dayTypes.length; i++) {
            MaterialSimpleListItem.Builder builder = new MaterialSimpleListItem.Builder(this);
            builder.b(dayTypes[i].getLabel());
            builder.e(dayTypes[i]);
            list.add(builder.a());
        }
        MaterialDialog.Builder materialBuilder = new MaterialDialog.Builder(topActivity);
        a_2 a_ = new a_2(list);
        materialBuilder.a(a_, new LinearLayoutManager(topActivity));
        materialBuilder.m(ServiceUtils.getString(topActivity, R.string.str_check_class));
        materialBuilder.j(ServiceUtils.getString(topActivity, R.string.str_cancel));
        MaterialDialog dialog = materialBuilder.b();
        a_.h((dialog12, position, iItem) -> onLeaveTypeSelected(dialog, dialog12, position, iItem));
        dialog.getWindow().setGravity(Gravity.NO_GRAVITY);
        dialog.show();
    }

    /**
     * Deduction choices for leave, each row holding an amount in hundredths per hour: 0 for no
     * pay, 0.8 and 1 times the hourly salary, and -1 as the marker for a custom amount.
     */
    private void showDeductionDialog() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null)
            return;
        List<MaterialSimpleListItem> list = new ArrayList<>();
        MaterialSimpleListItem.Builder builder = new MaterialSimpleListItem.Builder(topActivity);
        builder.b(ServiceUtils.getString(this, R.string.str_add_no_salary));
        builder.d(0);
        list.add(builder.a());

        // With an hourly salary of 25, the 0.8 row shows about 20.00 and carries 2000; the 1 row
        // shows 25.00 and carries 2500.
        List<Float> values = ArrayUtils.asArrayList(0.8f, 1f);
        for (Float m : values) {
            BigDecimal payDic = SalaryUtils.getHourSalary().multiply(new BigDecimal(m));
            builder = new MaterialSimpleListItem.Builder(topActivity);
            builder.b(m + String.format(ServiceUtils.getString(this, R.string.str_salary_times) + " （%.2f）", payDic.floatValue()));
            // intValue truncates, so any float noise from new BigDecimal(m) above the hundredths
            // is dropped rather than rounded.
            builder.d(payDic.multiply(new BigDecimal(100)).intValue());
            list.add(builder.a());
        }

        builder = new MaterialSimpleListItem.Builder(topActivity);
        builder.b(ServiceUtils.getString(topActivity, R.string.str_add_custom_ded));
        builder.d(-1);
        list.add(builder.a());
        MaterialDialog.Builder materialBuilder = new MaterialDialog.Builder(topActivity);
        a_2 a_ = new a_2(list);
        materialBuilder.a(a_, new LinearLayoutManager(topActivity));
        materialBuilder.m(ServiceUtils.getString(topActivity, R.string.str_month_leave_ded));
        materialBuilder.j(ServiceUtils.getString(topActivity, R.string.str_cancel));
        MaterialDialog deductionDialog = materialBuilder.b();
        // Clicks go to this anonymous callback; -1 opens the custom input, and any other value is
        // written directly as leaveHourMoney.
        a_.h(new a_2.a_3() {
            @Override
            public void a(MaterialDialog dialog12, int position, MaterialSimpleListItem iItem) {
                if (iItem.e() == -1) {
                    showCustomDeductionDialog();
                } else {
                    // This handler does not check for a null record, unlike the other selection
                    // handlers.
                    overTimeRecord.setLeaveHourMoney((int) iItem.e());
                }
                // Refreshes at once and closes the list; with a custom choice the amount is
                // applied later when the input dialog returns.
                refreshMoneyViews();
                deductionDialog.dismiss();
            }
        });
        deductionDialog.getWindow().setGravity(Gravity.NO_GRAVITY);
        deductionDialog.show();
    }

    /**
     * Free-amount input for the leave deduction per hour, starting empty; the value is stored in
     * hundredths like the custom overtime rate.
     */
    private void showCustomDeductionDialog() {
        Activity topActivity = ActivityUtils.getTopActivity();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(topActivity);
        builder.m(ServiceUtils.getString(topActivity, R.string.str_add_custom_ded));
        builder.k(ServiceUtils.getString(topActivity, R.string.str_ok));
        builder.i(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        builder.g(ServiceUtils.getString(topActivity, R.string.str_input), "", new MaterialDialog.g() {
            @Override
            public void a(@NonNull MaterialDialog dialog, CharSequence input) {
                if (overTimeRecord == null)
                    return;
                // If ComputeNumber.add yields 15.5, leaveHourMoney becomes 1550.
                BigDecimal b = ComputeNumber.add(input.toString()).multiply(new BigDecimal(100));
                int money1 = b.intValue();
                overTimeRecord.setLeaveHourMoney(money1);
                refreshMoneyViews();
            }
        });
        builder.b().show();
    }

    /**
     * Sets the starting tab, fills the wheels, hooks up the quick-pick list, then looks up the
     * record for the day. timeAdapter is created before the server call because bindRecord uses
     * it.
     */
    private void initViews() {
        date = getIntent().getStringExtra("date");
        pop_time.setText(date);
        // Setting the tab here means currentType is already valid when the wheel listeners and
        // bindRecord run.
        switchType(type);
        //遍历 获取0~23小时
        for (int i = 0; i <= 23; i++) {
            // Labels carry a suffix that the wheel listener strips before Integer.parseInt, e.g.
            // "7hour" gives 7.
            hourItems.add(i + "hour");
        }

        //遍历 获取0~59分钟
        for (int i = 0; i <= 59; i++) {
            minItems.add(i + "min");
        }

        wheel_view_hour.setOffset(0);
        wheel_view_hour.setItems(hourItems);
        // Turns a wheel position into hours for the active side; a parse failure is only printed,
        // leaving the record unchanged.
        wheel_view_hour.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String item) {
                if (overTimeRecord == null)
                    return;
                try {
                    if (currentType == 0) {
                        // Positions are shifted by one before indexing the list: position 3 reads
                        // hourItems[2] = "2hour"; anything giving an index below zero falls back
                        // to "0hour".
                        int itemPosition = position - 1;
                        if (itemPosition < 0 || hourItems.size() < itemPosition) {
                            selectedOvertimeHour = "0hour";

                        } else {
                            selectedOvertimeHour = hourItems.get(itemPosition);
                        }
                        overTimeRecord.hour = Integer.parseInt(selectedOvertimeHour.replace("hour", ""));
                        // The quick-pick list is updated only for whole or half hours, e.g. 2 h 30
                        // min passes 2.5; other minute values leave its selection as it was.
                        if (overTimeRecord.minute / 60f == 0 || overTimeRecord.minute / 60f == 0.5)
                            timeAdapter.setSelectedValue(overTimeRecord.minute / 60f + overTimeRecord.hour);
                        refreshTimeViews();
                    } else {
                        // Leave branch, the same steps applied to leaveHour.
                        int itemPosition = position - 1;
                        if (itemPosition < 0 || hourItems.size() < itemPosition) {
                            selectedLeaveHour = "0hour";
                        } else {
                            selectedLeaveHour = hourItems.get(itemPosition);
                        }
                        overTimeRecord.leaveHour = Integer.parseInt(selectedLeaveHour.replace("hour", ""));
                        if (overTimeRecord.leaveMinute / 60f == 0 || overTimeRecord.leaveMinute / 60f == 0.5)
                            timeAdapter.setSelectedValue(overTimeRecord.leaveMinute / 60f + overTimeRecord.leaveHour);
                        refreshTimeViews();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        });

        // The minute wheel uses offset 1 while the hour wheel uses offset 0; both listeners
        // subtract one from the position in the same way.
        wheel_view_min.setOffset(1);
        wheel_view_min.setItems(minItems);
        wheel_view_min.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String item) {
                if (overTimeRecord == null)
                    return;
                try {
                    if (currentType == 0) {
                        int itemPosition = position - 1;
                        if (itemPosition < 0 || minItems.size() < itemPosition) {
                            selectedOvertimeMin = "0min";
                        } else {
                            selectedOvertimeMin = minItems.get(itemPosition);
                        }
                        // Suffix stripped and parsed as for hours, e.g. "45min" gives 45; the
                        // quick-pick value is then checked again because minutes decide whether
                        // the time is on a half hour.
                        overTimeRecord.minute = Integer.parseInt(selectedOvertimeMin.replace("min", ""));
                        if (overTimeRecord.minute / 60f == 0 || overTimeRecord.minute / 60f == 0.5)
                            timeAdapter.setSelectedValue(overTimeRecord.minute / 60f + overTimeRecord.hour);
                        refreshTimeViews();
                    } else {
                        int itemPosition = position - 1;
                        if (itemPosition < 0 || minItems.size() < itemPosition) {
                            selectedLeaveMin = "0min";
                        } else {
                            selectedLeaveMin = minItems.get(itemPosition);
                        }
                        overTimeRecord.leaveMinute = Integer.parseInt(selectedLeaveMin.replace("min", ""));
                        if (overTimeRecord.leaveMinute / 60f == 0 || overTimeRecord.leaveMinute / 60f == 0.5)
                            timeAdapter.setSelectedValue(overTimeRecord.leaveMinute / 60f + overTimeRecord.leaveHour);
                        refreshTimeViews();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        });

        // Quick-pick values come back as decimal hours through onTimePicked.
        timeAdapter = new TimeSelectAdapter();
        take_pop_list.setAdapter(timeAdapter);
        timeAdapter.setListener((Float val) -> onTimePicked(val));
        Calendar calendar = Calendar.getInstance();
        // Start of the given date; adding one day minus 1 ms gives the last millisecond of that
        // day, so getBetween covers exactly that day.
        calendar.setTime(Utils.getStrDate(date));
        long startTime = calendar.getTimeInMillis(); //开始时间
        long endTime = startTime + 24 * 60 * 60 * 1000 - 1; //结束时间
        // Local records are read before the server call so that both callbacks can fall back to
        // them.
        final List<Overtime> localRecords = DB.overtimeDao().getBetween(startTime, endTime);
        // A server result wins: its first record is bound. On an error or an empty list the first
        // local record is used, and with neither a new record is created.
        ServerApi.getOvertimeList("", startTime, endTime, new ServerApi.ApiCallback() {
            @Override
            public void onError(String error) {
                if (localRecords != null && localRecords.size() > 0) {
                    bindRecord(localRecords.get(0));
                } else {
                    bindRecord(null);
                }
            }

            @Override
            public void onSucces(Object o) {
                // The callback hands over an Object, which is cast to a list of Overtime here.
                List<Overtime> records = (List<Overtime>) o;
                if (records == null || records.size() <= 0) {
                    if (localRecords != null && localRecords.size() > 0) {
                        bindRecord(localRecords.get(0));
                    } else {
                        bindRecord(null);
                    }
                    return;
                }
                bindRecord(records.get(0));
            }
        });

    }

    /**
     * Makes the given record the edited one, or creates a default one when it is null, then fills
     * the views for the mode from the intent. It does nothing if the views are no longer bound.
     */
    private void bindRecord(Overtime mOvertime) {
        if (wheel_view_hour == null) return;
        // The branch follows the intent's type, not currentType; the two match because
        // switchType(type) ran in initViews.
        if (type == ServiceUtils.TYPE_OVERTIME) {
            if (mOvertime == null) {
                btn_delete.setVisibility(View.GONE);
                // A new record hides the delete button and starts as WORK with no custom rate, so
                // refreshMoneyViews uses the configured rate.
                mOvertime = new Overtime();
                overTimeRecord = mOvertime;
                mOvertime.type = Constents.RecordType.WORK.name();
                mOvertime.hourMoney = 0;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(Utils.getStrDate(date));
                // The default shift comes from the current clock hour, not from the record's date:
                // under 6 → evening, under 12 → morning, under 19 → middle, under 21 → day,
                // otherwise evening. For example, 14:00 gives MIDDLE_SHIFT.
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                if (hour < 6) {
                    mOvertime.classes = Constents.ShiftType.EVENING_SHIFT.name();
                } else if (hour < 12) {
                    mOvertime.classes = Constents.ShiftType.MORNING_SHIFT.name();
                } else if (hour < 19) {
                    mOvertime.classes = Constents.ShiftType.MIDDLE_SHIFT.name();
                } else if (hour < 21) {
                    mOvertime.classes = Constents.ShiftType.DAY_SHIFT.name();
                } else {
                    mOvertime.classes = Constents.ShiftType.EVENING_SHIFT.name();
                }

                // Saturday and Sunday of the record's date get DayType.SUNDAY; every other weekday
                // gets DayType.WEEKEND.
                int day = calendar.get(Calendar.DAY_OF_WEEK);
                if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
                    mOvertime.multiple = Constents.DayType.SUNDAY.name();
                } else {
                    mOvertime.multiple = Constents.DayType.WEEKEND.name();
                }
                wheel_view_hour.setSeletion(0);
                wheel_view_min.setSeletion(0);
                mOvertime.hour = 0;
            } else {
                overTimeRecord = mOvertime;
                btn_delete.setVisibility(View.VISIBLE);
            }
            // From here both new and loaded records go through the same steps, reading from
            // overTimeRecord.
            final Overtime mOvertime1 = overTimeRecord;
            choice_classes_spinner.setText(Constents.ShiftType.fromName(mOvertime1.classes).getLabel());
            wheel_view_hour.setSeletion(mOvertime1.hour);
            wheel_view_min.setSeletion(mOvertime1.minute);
            // A whole or half hour opens the quick-pick view; any other minute opens the wheel
            // view.
            if (mOvertime1.minute == 0 || mOvertime1.minute == 30) {
                toggleTimePicker(true);
            } else {
                toggleTimePicker(false);
            }
            // Repeats the half-hour test to pass the decimal value to the quick-pick list and set
            // the two views' visibility directly.
            if (mOvertime1.minute / 60f == 0 || mOvertime1.minute / 60f == 0.5) {
                timeAdapter.setSelectedValue(mOvertime1.minute / 60f + mOvertime1.hour);
                ll_select_wheeltime.setVisibility(View.GONE);
                take_pop_list.setVisibility(View.VISIBLE);
            } else {
                ll_select_wheeltime.setVisibility(View.VISIBLE);
                take_pop_list.setVisibility(View.GONE);
            }
            remake.setText(overTimeRecord.remake);
            if (!TextUtils.isEmpty(this.overTimeRecord.getLocation())) {
                tv_location.setText(this.overTimeRecord.getLocation());
            } else {
                // "Close" stands for no location in this class; the save and tab-switch code skip
                // storing it.
                tv_location.setText("Close");
            }
            // refreshSubsidy and refreshTimeViews both end in refreshMoneyViews, so the total
            // reflects the bound record.
            refreshSubsidy();
            refreshTimeViews();
        } else {
            // A new leave record starts as LEAVE at one hour, with both wheels set to match.
            if (mOvertime == null) {
                btn_delete.setVisibility(View.GONE);
                mOvertime = new Overtime();
                overTimeRecord = mOvertime;
                Calendar calendar = Calendar.getInstance();
                mOvertime.type = Constents.RecordType.LEAVE.name();
                mOvertime.hourMoney = 0;
                calendar.setTime(Utils.getStrDate(date));
                //默认一小时
                mOvertime.leaveHour = 1;
                wheel_view_hour.setSeletion(1);
                wheel_view_min.setSeletion(0);
            } else {
                overTimeRecord = mOvertime;
                btn_delete.setVisibility(View.VISIBLE);
            }
            final Overtime mOvertime1 = overTimeRecord;
            // A LEAVE record that holds its time in hour/minute has that time, location, remark
            // and rate copied into the leave fields before they are shown.
            if (mOvertime.type.equals(Constents.RecordType.LEAVE.name()) && mOvertime.getHour() + mOvertime.getMinute() > 0) {
                mOvertime.setLeaveLocation(mOvertime.getLocation());
                mOvertime.setLeaveRemake(mOvertime.getRemake());
                mOvertime.setLeaveHour(mOvertime.getHour());
                mOvertime.setLeaveMinute(mOvertime.getMinute());
                mOvertime.setLeaveHourMoney(mOvertime.getHourMoney());
            }
            String log = "mOvertime.setLeaveHour=" + mOvertime.getHour() + "    " + mOvertime.leaveHour;
            // From here the leave fields drive the wheels, pickers, remark and location, in the
            // same way as the overtime side.
            wheel_view_hour.setSeletion(mOvertime1.leaveHour);
            wheel_view_min.setSeletion(mOvertime1.leaveMinute);
            if (mOvertime1.leaveMinute == 0 || mOvertime1.leaveMinute == 30) {
                toggleTimePicker(true);

            } else {
                toggleTimePicker(false);
            }
            if (mOvertime1.leaveMinute / 60f == 0 || mOvertime1.leaveMinute / 60f == 0.5) {
                timeAdapter.setSelectedValue(mOvertime1.leaveMinute / 60f + mOvertime1.leaveHour);
                ll_select_wheeltime.setVisibility(View.GONE);
                take_pop_list.setVisibility(View.VISIBLE);
            } else {
                ll_select_wheeltime.setVisibility(View.VISIBLE);
                take_pop_list.setVisibility(View.GONE);
            }
            remake.setText(overTimeRecord.leaveRemake);
            if (!TextUtils.isEmpty(this.overTimeRecord.getLeaveLocation())) {
                tv_location.setText(this.overTimeRecord.getLeaveLocation());
            } else {
                tv_location.setText("Close");
            }
            refreshTimeViews();
        }

    }

    /**
     * Shows the subsidy text, then recomputes the total because the subsidy is part of it.
     */
    private void refreshSubsidy() {
        if (money_subsidy == null) return;
        money_subsidy.setText(overTimeRecord.getPriceSubsidy());
        refreshMoneyViews();
    }

    /**
     * Shows the active side's hours and minutes as plain numbers and then recomputes the money;
     * the 0 branch reads the overtime fields.
     */
    private void refreshTimeViews() {
        if (currentType == 0) {
            choice_time_hour.setText(overTimeRecord.hour + "");
            choice_time_m.setText(overTimeRecord.minute + "");

        } else {
            choice_time_hour.setText(overTimeRecord.leaveHour + "");
            choice_time_m.setText(overTimeRecord.leaveMinute + "");
        }
        refreshMoneyViews();

    }

    /**
     * Shows the info block for the chosen mode, greys out the other tab label, and colours the
     * active tab and its marker from the saved theme, red by default. Tinting is done only on API
     * 21 and above.
     */
    private void switchType(int type) {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (type == ServiceUtils.TYPE_OVERTIME) {
            ll_leave_info.setVisibility(View.GONE);
            ll_overtime_info.setVisibility(View.VISIBLE);
            tv_type_leave.setTextColor(getResources().getColor(R.color.wheel_check));
            v_type_overtime.setVisibility(View.VISIBLE);
            v_type_leave.setVisibility(View.INVISIBLE);
            v_space.setVisibility(View.GONE);
            if (SPStaticUtils.getString(Constents.THEME_SET_KEY, Constents.THEME_RED_VALUE).equals(Constents.THEME_RED_VALUE)) {
                tv_type_overtime.setTextColor(getResources().getColor(R.color.color_theme_red));
                if (currentapiVersion >= 21) {
                    v_type_overtime.setImageResource(R.drawable.icon_sanjiao);
                    v_type_overtime.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_theme_red)));
                }
            } else {
                tv_type_overtime.setTextColor(getResources().getColor(R.color.color_theme_blue));
                if (currentapiVersion >= 21) {
                    v_type_overtime.setImageResource(R.drawable.icon_sanjiao);
                    v_type_overtime.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_theme_blue)));
                }
            }
        } else {
            ll_leave_info.setVisibility(View.VISIBLE);
            ll_overtime_info.setVisibility(View.GONE);
            tv_type_overtime.setTextColor(getResources().getColor(R.color.wheel_check));
            v_type_overtime.setVisibility(View.INVISIBLE);
            v_type_leave.setVisibility(View.VISIBLE);
            v_space.setVisibility(View.VISIBLE);
            if (SPStaticUtils.getString(Constents.THEME_SET_KEY, Constents.THEME_RED_VALUE).equals(Constents.THEME_RED_VALUE)) {
                if (currentapiVersion >= 21) {
                    v_type_leave.setImageResource(R.drawable.icon_sanjiao);
                    v_type_leave.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_theme_red)));
                }
                tv_type_leave.setTextColor(getResources().getColor(R.color.color_theme_red));
            } else {
                if (currentapiVersion >= 21) {
                    v_type_leave.setImageResource(R.drawable.icon_sanjiao);
                    v_type_leave.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_theme_blue)));
                }
                tv_type_leave.setTextColor(getResources().getColor(R.color.color_theme_blue));
            }
        }


        // currentType changes only after the views are updated; the handlers that read it depend
        // on this assignment.
        currentType = type;
    }

    /**
     * Colours the cancel and save buttons and the time labels from the saved theme, using red when
     * nothing is stored.
     */
    private void applyThemeColors() {
        if (SPStaticUtils.getString(Constents.THEME_SET_KEY, Constents.THEME_RED_VALUE).equals(Constents.THEME_RED_VALUE)) {
            btn_cancel.setTextColor(getResources().getColor(R.color.color_theme_red));
            btn_cancel.setBackgroundResource(R.drawable.btn_bg_line_rect_red);
            btn_save.setBackgroundResource(R.drawable.rect_bg_select_red);
            choice_time_hour.setTextColor(getResources().getColor(R.color.color_theme_red));
            choice_time_hour_text.setTextColor(getResources().getColor(R.color.color_theme_red));
            choice_time_m.setTextColor(getResources().getColor(R.color.color_theme_red));
            choice_time_m_text.setTextColor(getResources().getColor(R.color.color_theme_red));
        } else {
            btn_cancel.setTextColor(getResources().getColor(R.color.color_theme_blue));
            btn_cancel.setBackgroundResource(R.drawable.btn_bg_line_rect);
            btn_save.setBackgroundResource(R.drawable.rect_bg_select);
            choice_time_hour.setTextColor(getResources().getColor(R.color.color_theme_blue));
            choice_time_hour_text.setTextColor(getResources().getColor(R.color.color_theme_blue));
            choice_time_m.setTextColor(getResources().getColor(R.color.color_theme_blue));
            choice_time_m_text.setTextColor(getResources().getColor(R.color.color_theme_blue));
        }
    }

    /**
     * One handler for all bound clicks, dispatching on the view id; the leave type and deduction
     * rows are matched by view reference at the end.
     */
    @OnClick({R.id.tv_type_overtime, R.id.tv_type_leave, R.id.btn_delete, R.id.choice_classes_spinner,
            R.id.tv_overtime_spinner, R.id.money_subsidy, R.id.btn_cancel, R.id.btn_save,
            R.id.tv_time_set_hour, R.id.tv_time_set_hour2, R.id.tv_time_set_min, R.id.tv_time_set_min2,
            R.id.rl_location, R.id.record_type, R.id.tv_record_money_one_hour})
    public void onClick(View view) {

        // Tab switches go through onTypeChanged, which stores the fields shown for the previous
        // tab before showing the new one.
        if (view.getId() == R.id.tv_type_leave) {
            onTypeChanged(ServiceUtils.TYPE_LEAVE);
        } else if (view.getId() == R.id.tv_type_overtime) {
            onTypeChanged(ServiceUtils.TYPE_OVERTIME);
        } else if (view.getId() == R.id.btn_delete) {
            // Asks for confirmation. A record with a server id is first deleted on the server by
            // its date; a record without one is only deleted locally.
            new AlertDialog.Builder(activity)
                    .setTitle("Tip")
                    .setMessage("Make sure delete the record?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (overTimeRecord != null && !TextUtils.isEmpty(overTimeRecord.getOvertimeId())) {
                                ServerApi.deleteOvertimeByDate(DateUtils.getDate(overTimeRecord.getDate()), new ServerApi.ApiCallback() {
                                    @Override
                                    public void onError(String error) {
                                        // If the server delete fails, the record's date is
                                        // appended to the stored "overTime" string list, keeping
                                        // earlier entries, before the local delete goes ahead
                                        // anyway.
                                        if (!TextUtils.isEmpty(overTimeRecord.getOvertimeId())) {
                                            List<String> dates = new ArrayList<>();
                                            List<String> lastDates = UploadManager.getStringList(MyApplication.getContext(), "overTime");
                                            if (lastDates != null && lastDates.size() > 0) {
                                                dates.addAll(lastDates);
                                            }
                                            dates.add(DateUtils.getDate(overTimeRecord.getDate()));
                                            UploadManager.getInstance().saveStringList(MyApplication.getContext(), "overTime", dates);
                                        }
                                        deleteRecord();
                                    }

                                    @Override
                                    public void onSucces(Object o) {
                                        // The local delete runs on both server outcomes, so the
                                        // screen always closes after a confirmed delete.
                                        deleteRecord();
                                    }
                                });
                            } else
                                deleteRecord();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        } else if (view.getId() == R.id.choice_classes_spinner) {
            showShiftDialog();
        } else if (view.getId() == R.id.tv_overtime_spinner) {
            showSalaryDialog();
        } else if (view.getId() == R.id.money_subsidy) {
            showSubsidyDialog();
            ApiUtils.report("btn_subsidy_click");
        } else if (view.getId() == com.jalbedor.baselibrary.R.id.btn_cancel) {
            finish();

            ApiUtils.report("overtime_cancel");
        } else if (view.getId() == R.id.btn_save) {
            // Save: the latch below blocks repeat taps, since each path after it finishes the
            // screen.
            if (overTimeRecord == null) return;
            CommonUtils.umentReport(this, "btn_save");
            if (canSave) {
                canSave = false;
            } else {
                return;
            }
            // Only the visible tab's remark, location and, for overtime, subsidy are read from the
            // views; the other side already holds its values from onTypeChanged.
            if (currentType == ServiceUtils.TYPE_OVERTIME) {
                overTimeRecord.setRemake(remake.getText().toString());
                // "Close" means no location was picked, so an earlier stored location is kept.
                if (!tv_location.getText().toString().equals("Close"))
                    overTimeRecord.setLocation(tv_location.getText().toString());
                overTimeRecord.setPriceSubsidy(money_subsidy.getText().toString());
            } else {
                overTimeRecord.setLeaveRemake(remake.getText().toString());
                if (!tv_location.getText().toString().equals("Close"))
                    overTimeRecord.setLeaveLocation(tv_location.getText().toString());
            }
            // The stored type follows which sides hold time: both → ALL, overtime only → WORK,
            // leave only → LEAVE, neither → EMPTY. For example, 2 h of overtime and no leave gives
            // WORK.
            if ((overTimeRecord.getHour() + overTimeRecord.getMinute()) > 0 && (overTimeRecord.getLeaveHour() + overTimeRecord.getLeaveMinute() > 0)) {
                overTimeRecord.setType(Constents.RecordType.ALL.name());
            } else if ((overTimeRecord.getHour() + overTimeRecord.getMinute()) > 0 && (overTimeRecord.getLeaveHour() + overTimeRecord.getLeaveMinute()) == 0) {
                overTimeRecord.setType(Constents.RecordType.WORK.name());
            } else if ((overTimeRecord.getHour() + overTimeRecord.getMinute()) == 0 && (overTimeRecord.getLeaveHour() + overTimeRecord.getLeaveMinute()) > 0) {
                overTimeRecord.setType(Constents.RecordType.LEAVE.name());
            } else overTimeRecord.setType(Constents.RecordType.EMPTY.name());
            // The date is stored as milliseconds since the epoch in a String, which the request
            // later formats as yyyy-MM-dd.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(Utils.getStrDate(date));
            overTimeRecord.setDate(calendar.getTime().getTime() + "");
            String log = "loadSubsidyLeaveData222233334444555666" + DateUtils.l2s(Long.parseLong(overTimeRecord.getDate()), "yyyy-MM-dd HH:mm");
            long loaclId = 0;
            String log_db = "insert db overtime=" + overTimeRecord.toString();
            // A record without a local id gets the current time as its id and is inserted;
            // otherwise it is updated and its existing id is reused for the request.
            if (overTimeRecord.getId() == null) {
                overTimeRecord.setId(System.currentTimeMillis());
                loaclId = DBUtils.insertOverTime(overTimeRecord);
                isNewRecord = true;
            } else {
                loaclId = overTimeRecord.getId();
                DBUtils.updateOverTime(overTimeRecord);
            }

            // Copies every overtime and leave field into the upload request, with the local id as
            // overtimeId.
            OverTimeRequest request = new OverTimeRequest();
            request.setOvertimeId(loaclId);
            request.setUserId(UserUtils.getUserId());
            request.setClasses(overTimeRecord.getClasses());
            request.setRemake(overTimeRecord.getRemake());
            request.setHour(overTimeRecord.getHour());
            request.setMinute(overTimeRecord.getMinute());
            request.setMultiple(overTimeRecord.getMultiple());//加班倍率
            request.setPriceSubsidy(overTimeRecord.getPriceSubsidy());
            request.setHourMoney(overTimeRecord.getHourMoney());
            request.setDate(DateUtils.l2s(new Date(Long.parseLong(overTimeRecord.getDate())).getTime(), "yyyy-MM-dd"));
            request.setTime("");
            request.setType(overTimeRecord.getType());
            request.setVacation(overTimeRecord.getVacation());//请假信息
            request.setLocation(overTimeRecord.getLocation());
            request.setLeaveHour(overTimeRecord.getLeaveHour());//请假 小时
            request.setLeaveMinute(overTimeRecord.getLeaveMinute());//请假 分钟
            request.setLeaveHourMoney(overTimeRecord.getLeaveHourMoney());//请假 每小时金额
            request.setLeaveMultiple(overTimeRecord.getLeaveMultiple());//请假 天倍率
            request.setLeaveRemake(overTimeRecord.getLeaveRemake());
            request.setLeaveLocation(overTimeRecord.getLeaveLocation());
            // With a server id the request carries it and one version higher than the local
            // record, e.g. local version 3 sends version 4 with lastVersion 3.
            if (overTimeRecord != null && !TextUtils.isEmpty(overTimeRecord.getOvertimeId())) {
                request.setOvertimeKey(overTimeRecord.getOvertimeId());
                request.setVersion(overTimeRecord.getVersion() + 1);
                request.setLastVersion(overTimeRecord.getLastVersion());
            }
            // When lastVersion ends below 1, the request is sent as version 1 with lastVersion 0.
            if (request.getLastVersion() < 1) {
                request.setVersion(1);
                request.setLastVersion(0);
            }

            // Both outcomes show "Save Success" and close, since the record is already in the
            // local database; they differ only in the version fields and events.
            ServerApi.saveOvertime(request, new ServerApi.ApiCallback() {
                @Override
                public void onError(String error) {
                    // On failure the local row takes the request's versions, e.g. version 4 with
                    // lastVersion 3, so version stays ahead of lastVersion.
                    Overtime overtime = DB.overtimeDao().getById(request.getOvertimeId());
                    if (overtime != null) {
                        overtime.setLastVersion(request.getLastVersion());
                        overtime.setVersion(request.getVersion());
                        DBUtils.updateOverTime(overtime);
                    }
                    EventUtils.eventBus.d("updateOverTimes");
                    Constents.isEnabled = true;
                    SmToast.toast("Save Success");
                    // The caller-specific event is posted on both outcomes so the calling page can
                    // refresh.
                    notifyFromPage();
                    if (!TextUtils.isEmpty(overTimeRecord.remake)) {
                        ApiUtils.report("overtime_users_remarks:" + overTimeRecord.remake);
                    }
                    ApiUtils.report("overtime_complete");
                    finish();
                }

                @Override
                public void onSucces(Object o) {
                    Overtime overtime = DB.overtimeDao().getById(request.getOvertimeId());
                    // On success lastVersion and version are both set to the sent version, e.g. 4
                    // and 4.
                    overtime.setLastVersion(request.getVersion());
                    overtime.setVersion(request.getVersion());
                    DBUtils.updateOverTime(overtime);
                    EventUtils.eventBus.d("updateOverTimes");
                    EventUtils.eventBus.d("updateCountLocal");
                    // The added-record event is posted only when this screen inserted the record.
                    if (isNewRecord) {
                        EventUtils.eventBus.d("updateOverTimesIsAdd");
                    }
                    Constents.isEnabled = true;
                    SmToast.toast("Save Success");
                    notifyFromPage();
                    if (!TextUtils.isEmpty(overTimeRecord.remake)) {
                        ApiUtils.report("overtime_users_remarks:" + overTimeRecord.remake);
                    }
                    ApiUtils.report("overtime_complete");
                    String log = "insert OverTime suc" + overTimeRecord.toString();
                    finish();
                }
            });

        } else if (view.getId() == R.id.tv_time_set_hour || view.getId() == R.id.tv_time_set_hour2) {
            // The hour button switches to the quick-pick view.
            toggleTimePicker(true);
            ApiUtils.report("btn_hour_click");
        } else if (view.getId() == R.id.tv_time_set_min || view.getId() == R.id.tv_time_set_min2) {
            // The minute button switches to the wheels and moves them to the active side's stored
            // time.
            toggleTimePicker(false);
            if (overTimeRecord != null) {
                if (currentType == 0) {
                    wheel_view_hour.setSeletion(overTimeRecord.hour);
                    wheel_view_min.setSeletion(overTimeRecord.minute);
                } else {
                    wheel_view_hour.setSeletion(overTimeRecord.leaveHour);
                    wheel_view_min.setSeletion(overTimeRecord.leaveMinute);
                }
            }
            ApiUtils.report("btn_min_click");
        } else if (view.getId() == R.id.rl_location) {
            // Location: with a network it only asks for location permission when it is missing;
            // without one it shows a toast.
            ApiUtils.report("overtime_locate");
            //判断网络状态
            if (ServerApi.isNetworkConnected(this)) {
                //判断是否给了定位权限
                if (!EasyPermissions.hasPermissions(activity, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    //获取定位权限
                    EasyPermissions.requestPermissions(activity, "Need permission to locate",
                            1000, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                }
            } else {
                ToastUtils.showShort("no internet connection");
            }

        } else if (view == record_type) {
            showLeaveTypeDialog();
        } else if (view == tv_record_money_one_hour) {
            showDeductionDialog();
        }
    }

    /**
     * Chooses the bus event from the caller tag; any tag other than the calendar or time pages
     * gets the main-page event.
     */
    private void notifyFromPage() {
        if (fromPage.equals(ServiceUtils.FROMPAGE_CALENDAR)) {
            EventUtils.eventBus.d(ServiceUtils.FROMPAGE_CALENDAR);
        } else if (fromPage.equals(ServiceUtils.FROMPAGE_TIME)) {
            EventUtils.eventBus.d(ServiceUtils.FROMPAGE_TIME);
        } else {
            EventUtils.eventBus.d(ServiceUtils.FROMPAGE_MAIN);
        }
    }

    /**
     * true shows the quick-pick list with the first pair of buttons and a themed hour button;
     * false shows the wheels with the second pair and a themed minute button.
     */
    private void toggleTimePicker(boolean isHour) {
        if (isHour) {
            tv_time_set_hour.setVisibility(View.VISIBLE);//小时按钮
            tv_time_set_hour2.setVisibility(View.GONE);//小时按钮2
            tv_time_set_min.setVisibility(View.VISIBLE);//分钟按钮
            tv_time_set_min2.setVisibility(View.GONE);//分钟按钮2
            ll_select_wheeltime.setVisibility(View.GONE);//齿轮显示
            take_pop_list.setVisibility(View.VISIBLE);//时间列表
            if (SPStaticUtils.getString(Constents.THEME_SET_KEY, Constents.THEME_RED_VALUE).equals(Constents.THEME_RED_VALUE)) {
                tv_time_set_hour.setBackgroundResource(R.drawable.circle_bg_red);
            } else
                tv_time_set_hour.setBackgroundResource(R.drawable.circle_bg_blue);
        } else {
            if (SPStaticUtils.getString(Constents.THEME_SET_KEY, Constents.THEME_RED_VALUE).equals(Constents.THEME_RED_VALUE)) {
                tv_time_set_min2.setBackgroundResource(R.drawable.circle_bg_red);
            } else
                tv_time_set_min2.setBackgroundResource(R.drawable.circle_bg_blue);

            tv_time_set_hour.setVisibility(View.GONE);//小时按钮
            tv_time_set_hour2.setVisibility(View.VISIBLE);//小时按钮2
            tv_time_set_min.setVisibility(View.GONE);//分钟按钮
            tv_time_set_min2.setVisibility(View.VISIBLE);//分钟按钮2
            ll_select_wheeltime.setVisibility(View.VISIBLE);//齿轮显示
            take_pop_list.setVisibility(View.GONE);//时间列表
        }
    }

    /**
     * Switches the views first; because switchType does not touch the remark and location views,
     * they still hold the previous tab's values, which are stored before the new tab is filled.
     */
    private void onTypeChanged(int newType) {
        switchType(newType);
        if (overTimeRecord == null)
            return;
        if (newType == ServiceUtils.TYPE_OVERTIME) {//点击加班类型按钮
            // Going to overtime: the remark and location shown were the leave side's, so they are
            // saved into the leave fields.
            overTimeRecord.setLeaveRemake(remake.getText().toString());
            if (!TextUtils.isEmpty(tv_location.getText().toString()) && !tv_location.getText().toString().equals("Close")) {
                overTimeRecord.setLeaveLocation(tv_location.getText().toString());
            }

            choice_classes_spinner.setText(Constents.ShiftType.fromName(overTimeRecord.classes).getLabel());
            wheel_view_hour.setSeletion(overTimeRecord.hour);
            wheel_view_min.setSeletion(overTimeRecord.minute);
            if (overTimeRecord.minute == 0 || overTimeRecord.minute == 30) {
                toggleTimePicker(true);
            } else {
                toggleTimePicker(false);
            }
            if (overTimeRecord.minute / 60f == 0 || overTimeRecord.minute / 60f == 0.5) {
                timeAdapter.setSelectedValue(overTimeRecord.minute / 60f + overTimeRecord.hour);
                ll_select_wheeltime.setVisibility(View.GONE);
                take_pop_list.setVisibility(View.VISIBLE);

            } else {
                ll_select_wheeltime.setVisibility(View.VISIBLE);
                take_pop_list.setVisibility(View.GONE);
            }
            // After saving, the overtime side's remark, location, subsidy and time are shown.
            remake.setText(overTimeRecord.remake);

            if (!TextUtils.isEmpty(overTimeRecord.getLocation())) {
                tv_location.setText(overTimeRecord.getLocation());
            } else {
                tv_location.setText("Close");
            }

            refreshSubsidy();
            refreshTimeViews();
        } else {//点击请假类型按钮
            // Going to leave: the overtime remark, subsidy and a picked location are saved first.
            overTimeRecord.setRemake(remake.getText().toString());
            overTimeRecord.setPriceSubsidy(money_subsidy.getText().toString());
            if (!TextUtils.isEmpty(tv_location.getText().toString()) && !tv_location.getText().toString().equals("Close")) {
                overTimeRecord.setLocation(tv_location.getText().toString());
            }
            // As on load: a LEAVE record that still holds time in hour/minute has it copied into
            // the leave fields.
            if (Constents.RecordType.LEAVE.name().equals(overTimeRecord.type) && overTimeRecord.getHour() + overTimeRecord.getMinute() > 0) {
                overTimeRecord.setLeaveLocation(overTimeRecord.getLocation());
                overTimeRecord.setLeaveRemake(overTimeRecord.getRemake());
                overTimeRecord.setLeaveHour(overTimeRecord.getHour());
                overTimeRecord.setLeaveMinute(overTimeRecord.getMinute());
                overTimeRecord.setLeaveHourMoney(overTimeRecord.getHourMoney());
            }
            // The leave side's time then sets the wheels and chooses between the quick-pick and
            // wheel views.
            wheel_view_hour.setSeletion(overTimeRecord.leaveHour);
            wheel_view_min.setSeletion(overTimeRecord.leaveMinute);
            if (overTimeRecord.leaveMinute == 0 || overTimeRecord.leaveMinute == 30) {
                toggleTimePicker(true);
            } else {
                toggleTimePicker(false);
            }
            if (overTimeRecord.leaveMinute / 60f == 0 || overTimeRecord.leaveMinute / 60f == 0.5) {
                timeAdapter.setSelectedValue(overTimeRecord.leaveMinute / 60f + overTimeRecord.leaveHour);
                ll_select_wheeltime.setVisibility(View.GONE);
                take_pop_list.setVisibility(View.VISIBLE);
            } else {
                ll_select_wheeltime.setVisibility(View.VISIBLE);
                take_pop_list.setVisibility(View.GONE);
            }
            remake.setText(overTimeRecord.leaveRemake);
            if (!TextUtils.isEmpty(overTimeRecord.getLeaveLocation())) {
                tv_location.setText(overTimeRecord.getLeaveLocation());
            } else {
                tv_location.setText("Close");
            }
            refreshTimeViews();
        }

    }

    /**
     * Deletes every local record in the day range, not only the bound one, then posts the update
     * and delete events and closes.
     */
    private void deleteRecord() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(Utils.getStrDate(date));
        long startTime = calendar.getTimeInMillis();//开始时间
        long endTime = startTime + 24 * 60 * 60 * 1000 - 1;
        final List<Overtime> temp = DB.overtimeDao().getBetween(startTime, endTime);
        DBUtils.delOverTime(temp);
        SmToast.toast("delete success");
        EventUtils.eventBus.d("updateOverTimes");
        EventUtils.eventBus.d("updateOverTimesDelete");
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A toast is shown unless this is request 1000 from the location request with its first
        // result granted, so other request codes also trigger it.
        if (requestCode != 1000 || grantResults.length <= 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            //这里是请求权限失败
            Toast.makeText(this, "Location permission required", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * For request 10010 with RESULT_OK, a non-empty "address" extra is shown and stored as the
     * location of the active side.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10010 && resultCode == RESULT_OK) {
            String metresLocation = data.getStringExtra("address");
            if (TextUtils.isEmpty(metresLocation)) {
                return;
            }
            if (tv_location != null) {
                tv_location.setText(metresLocation);
                // overTimeRecord is used without a null check here.
                if (currentType == ServiceUtils.TYPE_OVERTIME)
                    overTimeRecord.setLocation(metresLocation);
                else
                    overTimeRecord.setLeaveLocation(metresLocation);
            }

        }
    }

    @Subscribe
    public void handleEventMessage(String _message) {

    }

    @Override
    protected void bindEvents() {

    }

}
