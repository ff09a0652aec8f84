/*
 * Edits the user's monthly salary setup (base pay, attendance days per month, daily work hours)
 * and the overtime pay for three day types, each shown as a multiple and as a money amount. On
 * load, settings are fetched from the server; a non-null result is shown, cached through
 * SalaryUtils and written to the single local DB row, while an error or null result falls back to
 * the SalaryUtils values. The hourly base, hourDivisor, is recomputed whenever salary, days or
 * hours change, and each multiple field's watcher then rewrites its paired money field as multiple
 * × hourDivisor. Saving validates the inputs, updates SalaryUtils and the local row, sends a
 * versioned request to the server, and closes the screen without waiting for the reply.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.model.SalarySetRequest;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.SalarySetting;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.view.MyKeyBoardView;
import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.KeyboardUtil;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.SmToast;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.jalbedor.world.overtimerecord.R;
import com.xuexiang.xui.widget.b.b_2;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 薪资设置 界面
 */

public class SalaryActivity extends BaseActivity {

    /**
     * Base monthly salary; its text watcher is the main trigger for recomputing hourDivisor and
     * every money field.
     */
    @BindView(R.id.salary_edit)
    EditText salaryEdit;
    /**
     * The three money fields are never typed into by the watchers' logic; they are overwritten
     * from the multiple field they are paired with in loadData.
     */
    @BindView(R.id.salary_sunday_money)
    EditText sundayMoney;
    @BindView(R.id.salary_weekend_money)
    EditText weekendMoney;
    @BindView(R.id.salary_festival_money)
    EditText festivalMoney;
    /**
     * Multiplier fields; editing one recomputes its paired money field, and re-setting their own
     * text is used to force that recomputation.
     */
    @BindView(R.id.salary_sunday_multiple)
    EditText sundayMultiple;
    @BindView(R.id.salary_weekend_multiple)
    EditText weekendMultiple;
    @BindView(R.id.salary_festival_multiple)
    EditText festivalMultiple;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.btn_save)
    View btnSave;
    @BindView(R.id.salary_bg)
    View salaryBg;
    /**
     * Custom hourly overtime amount, saved as the custom over salary; it is only filled on load
     * when the stored value is above zero.
     */
    @BindView(R.id.salary_hour_money)
    EditText salary_hour_money;
    /**
     * Attendance days per month, chosen from the days wheel; 21.75 is written when the loaded
     * value is zero.
     */
    @BindView(R.id.salary_days)
    TextView salary_days;
    @BindView(R.id.salary_text)
    TextView salaryText;
    @BindView(R.id.tv_hourly_salary_info)
    TextView tv_hourly_salary_info;
    /**
     * Daily work hours; every reader strips "hour" before parsing it as an integer.
     */
    @BindView(R.id.tv_daily_worktime)
    TextView tv_daily_worktime;
    @BindView(R.id.rl_daily_worktime)
    RelativeLayout rl_daily_worktime;

    @BindView(R.id.daily_worktime_wheel_view)
    WheelView daily_worktime_wheel_view;
    @BindView(R.id.salary_days_wheel_view)
    WheelView salary_days_wheel_view;

    /**
     * Shared panel that hosts both wheels; only one wheel is visible at a time, and tv_ok hides
     * the panel.
     */
    @BindView(R.id.ll_daily_worktime)
    LinearLayout ll_daily_worktime;

    @BindView(R.id.rl_salary_day)
    RelativeLayout rl_salary_day;

    @BindView(R.id.keyboard_view)
    MyKeyBoardView salaryKeyboardView;

    @BindView(R.id.tv_ok)
    TextView	tv_ok;

    /**
     * Overlay shown behind the wheel panel while a wheel is open.
     */
    @BindView(R.id.v_bg)
    View v_bg;

    /**
     * Base salary ÷ (attendance days × daily hours), as returned by computeHourSalary. When no
     * divisor can be computed it is set to the BigDecimal.ONE constant, which the multiplier
     * watcher checks to blank the money fields.
     */
    BigDecimal hourDivisor = BigDecimal.ONE;
    /**
     * Set on every focus gain: false when salaryEdit gains focus, true for any other bound field.
     */
    boolean isOtherEditFocused;
    /**
     * Server copy, set only when the load succeeds with non-null data; submitSalary prefers its
     * versions over the local row's.
     */
    SalarySetting salarySetting;

    /**
     * Which wheel was opened last: 1 for daily hours, 0 for attendance days.
     */
    int wheelType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setupFromBundle(Bundle savedInstanceState) {
        // Each of the eight fields gets its own KeyboardUtil instance, so the custom keyboard and
        // its handlers are per field.
        bindKeyboard(salaryEdit);
        bindKeyboard(sundayMoney);
        bindKeyboard(weekendMoney);
        bindKeyboard(festivalMoney);
        bindKeyboard(sundayMultiple);
        bindKeyboard(weekendMultiple);
        bindKeyboard(festivalMultiple);
        bindKeyboard(salary_hour_money);
    }

    @Override
    protected void bindEvents() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        // Runs before the settings are loaded, so it sees whatever the layout shows at this point;
        // a zero result is replaced by BigDecimal.ONE.
        hourDivisor = computeHourSalary(tv_daily_worktime.getText().toString().replace("hour",""));
        if (hourDivisor.compareTo(BigDecimal.ZERO) == 0) {
            hourDivisor = BigDecimal.ONE;
        }
        // Pairs each multiple field with its money field; these watchers must exist before
        // loadSalarySetting fills the fields so that filling them computes the money values.
        bindMultiplierWatcher(sundayMultiple, sundayMoney);
        bindMultiplierWatcher(weekendMultiple, weekendMoney);
        bindMultiplierWatcher(festivalMultiple, festivalMoney);

        // Salary edits recompute hourDivisor from the current days and hours, then refresh the
        // money fields and the formula label.
        salaryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                hourDivisor = computeHourSalary(tv_daily_worktime.getText().toString().replace("hour",""));
                if (hourDivisor.compareTo(BigDecimal.ZERO) == 0) {
                    hourDivisor = BigDecimal.ONE;
                }
                // Setting a multiple field to its own text fires its watcher, which recomputes the
                // paired money field with the new hourDivisor.
                sundayMultiple.setText(sundayMultiple.getText().toString());
                weekendMultiple.setText(weekendMultiple.getText().toString());
                festivalMultiple.setText(festivalMultiple.getText().toString());

                // Builds the formula label from the current days and hours text, shown as salary ÷
                // days ÷ hours.
                tv_hourly_salary_info.setText(ServiceUtils.getString(SalaryActivity.this,R.string.str_salry_hour)+salary_days.getText().toString()+ServiceUtils.getString(SalaryActivity.this,R.string.str_week_days)+"÷"+tv_daily_worktime.getText().toString());
            }
        });

        // Asks the background to take focus; if it can, the focused field's focus listener then
        // hides the custom keyboard.
        salaryBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.requestFocus();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitSalary();
            }
        });

        // Confirms the open wheel: repeats the recomputation done on salary edits, then hides the
        // panel and the overlay.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hourDivisor = computeHourSalary(tv_daily_worktime.getText().toString().replace("hour",""));
                if (hourDivisor.compareTo(BigDecimal.ZERO) == 0) {
                    hourDivisor = BigDecimal.ONE;
                }
                sundayMultiple.setText(sundayMultiple.getText().toString());
                weekendMultiple.setText(weekendMultiple.getText().toString());
                festivalMultiple.setText(festivalMultiple.getText().toString());
                tv_hourly_salary_info.setText(ServiceUtils.getString(SalaryActivity.this,R.string.str_salry_hour)+salary_days.getText().toString()+ServiceUtils.getString(SalaryActivity.this,R.string.str_week_days)+"÷"+tv_daily_worktime.getText().toString());
                ll_daily_worktime.setVisibility(View.GONE);
                v_bg.setVisibility(View.GONE);
            }
        });

        //日工作时间
        List<String> list = Arrays.asList(Constents.HOUR_OPTIONS);
        // Hours wheel items come from Constents.HOUR_OPTIONS.
        daily_worktime_wheel_view.setItems(list);
        daily_worktime_wheel_view.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The hours text and all derived values update on every wheel selection, before
                // tv_ok is pressed.
                tv_daily_worktime.setText(item);
                hourDivisor = computeHourSalary(tv_daily_worktime.getText().toString().replace("hour",""));
                if (hourDivisor.compareTo(BigDecimal.ZERO) == 0) {
                    hourDivisor = BigDecimal.ONE;
                }

                sundayMultiple.setText(sundayMultiple.getText().toString());
                weekendMultiple.setText(weekendMultiple.getText().toString());
                festivalMultiple.setText(festivalMultiple.getText().toString());

                tv_hourly_salary_info.setText(ServiceUtils.getString(SalaryActivity.this,R.string.str_salry_hour)+salary_days.getText().toString()+ServiceUtils.getString(SalaryActivity.this,R.string.str_week_days)+"÷"+tv_daily_worktime.getText().toString());
            }
        });

        // 一月工作天数 list
        List<String> dayList = Arrays.asList(Constents.DAY_OPTIONS);
        // Days wheel items come from Constents.DAY_OPTIONS, which is searched by string when the
        // wheel is opened.
        salary_days_wheel_view.setItems(dayList);
        salary_days_wheel_view.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Same recomputation as the hours wheel, driven by the new days value.
                salary_days.setText(item);
                hourDivisor = computeHourSalary(tv_daily_worktime.getText().toString().replace("hour",""));
                if (hourDivisor.compareTo(BigDecimal.ZERO) == 0) {
                    hourDivisor = BigDecimal.ONE;
                }

                sundayMultiple.setText(sundayMultiple.getText().toString());
                weekendMultiple.setText(weekendMultiple.getText().toString());
                festivalMultiple.setText(festivalMultiple.getText().toString());

                tv_hourly_salary_info.setText(ServiceUtils.getString(SalaryActivity.this,R.string.str_salry_hour)+salary_days.getText().toString()+ServiceUtils.getString(SalaryActivity.this,R.string.str_week_days)+"÷"+tv_daily_worktime.getText().toString());
            }
        });

        // Opens the panel with only the hours wheel visible.
        rl_daily_worktime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wheelType = 1;
                v_bg.setVisibility(View.VISIBLE);
                ll_daily_worktime.setVisibility(View.VISIBLE);
                daily_worktime_wheel_view.setVisibility(View.VISIBLE);
                salary_days_wheel_view.setVisibility(View.GONE);
                // Uses the hour number itself as the wheel index, e.g. "8" selects index 8.
                daily_worktime_wheel_view.setSeletion(Integer.parseInt(tv_daily_worktime.getText().toString()));
            }
        });

        // Opens the panel with only the days wheel visible and preselects the current days value.
        rl_salary_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wheelType = 0;
                v_bg.setVisibility(View.VISIBLE);
                daily_worktime_wheel_view.setVisibility(View.GONE);
                salary_days_wheel_view.setVisibility(View.VISIBLE);
                List<String> dayList = Arrays.asList(Constents.DAY_OPTIONS);
                ll_daily_worktime.setVisibility(View.VISIBLE);
                // 21.75 is looked up by its own string; any other value is truncated to an integer
                // first, e.g. "22.0" parses to 22.0, becomes 22 and is looked up as "22". indexOf
                // gives -1 when the string is not in the list.
                float daySalary = Float.valueOf(String.valueOf(salary_days.getText().toString()));
                int index = 0;
                if (daySalary == 21.75f) {
                    index = dayList.indexOf("21.75");
                } else {
                    index = (int)daySalary;
                    index = dayList.indexOf(String.valueOf(index));
                }

                salary_days_wheel_view.setSeletion(index);
            }
        });

        // An attached click listener makes the overlay clickable, so taps on it are consumed
        // instead of reaching views beneath.
        v_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Loading comes last so that every watcher and listener above is active when the loaded
        // values are written into the fields.
        loadSalarySetting();
        updateSaveButton();
    }

    /**
     * Caches server settings in SalaryUtils and stores them as the single local row. It is called
     * after showSalaryInfo, so the screen fields already hold the server values used for the hour
     * salary.
     */
    private void saveSalarySetting(SalarySetting netdata) {
        String log = "salarySetting netdata" + netdata.toString();

        // Key mapping shared with saveToUtils and loadSalarySetting: work* values use the WEEKEND
        // keys, week* values the SUNDAY keys, holiday* values the FESTIVAL keys.
        SalaryUtils.setSalary(netdata.getMonthBaseSalary());
        SalaryUtils.setWorkDay(netdata.getMonthAttendanceDay());
        SalaryUtils.setNumber(Constents.DayType.WEEKEND.getRateKey(), netdata.getWorkSalary());

        SalaryUtils.setNumber(Constents.DayType.SUNDAY.getRateKey(), netdata.getWeekSalary());

        SalaryUtils.setNumber(Constents.DayType.FESTIVAL.getRateKey(), netdata.getHolidaySalary());

        SalaryUtils.setNumber(Constents.DayType.WEEKEND.getMultipleKey(), netdata.getWorkMultiple());

        SalaryUtils.setNumber(Constents.DayType.SUNDAY.getMultipleKey(), netdata.getWeekMultiple());

        SalaryUtils.setNumber(Constents.DayType.FESTIVAL.getMultipleKey(), netdata.getHolidayMultiple());

        SalaryUtils.setHourMoney(netdata.getCustomOverSalary());
        // Work hours must be an integer string; empty or unparsable values fall back to "8", e.g.
        // "7.5" fails parseInt and stores "8".
        if (TextUtils.isEmpty(netdata.getWorkHours())) {
            SalaryUtils.setDailyWorkTime("8");
        } else {
            try {
                SalaryUtils.setDailyWorkTime((Integer.parseInt(netdata.getWorkHours()) + ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                SalaryUtils.setDailyWorkTime("8");
            }
        }
        // Computed from the on-screen days and hours, not directly from netdata.
        SalaryUtils.setHourSalary(computeHourSalary(tv_daily_worktime.getText().toString().replace("hour","")).toString());

        // Only one settings row is kept: when rows exist, netdata takes the first row's id and
        // overwrites it; otherwise it is inserted with today's date as createDt. On the update
        // path netdata keeps whatever createDt it carries.
        List<SalarySetting> salarySettingList = DB.salarySettingDao().getAll();
        if (salarySettingList != null && salarySettingList.size() > 0) {
            netdata.setId(salarySettingList.get(0).getId());
            DB.salarySettingDao().update(netdata);
        } else {
            netdata.setCreateDt(DateUtils.dateToString(new Date(), "yyyy-MM-dd"));
            DB.salarySettingDao().insert(netdata);
        }
        List<SalarySetting> localSalarySettingList = DB.salarySettingDao().getAll();
        if (localSalarySettingList.size() > 0) {
            String log2 = "salarySetting localdata" + localSalarySettingList.toString();
        }

    }

    /**
     * Writes loaded values into the screen. The third, fourth and fifth arguments land in the
     * sunday, weekend and festival multiple fields in that order, and callers pass multiples
     * there. It returns early when the bound views are null.
     */
    private void showSalaryInfo(String salary, String workDays, String festivalMoney, String sundayMoney, String weekendMoney, String hourMoney, String dailyWorkTime) {
        if (salaryEdit == null) {
            return;
        }
        // Setting the salary first fires its watcher while days and hours still hold old values,
        // which is why callers re-set salaryEdit's text after this method.
        salaryEdit.setText(formatNumber(salary));

        // formatNumber normalises days, e.g. "21.75" stays "21.75" and "22" becomes "22.0".
        this.salary_days.setText(formatNumber(workDays));

        this.sundayMultiple.setText(formatNumber(festivalMoney));

        this.weekendMultiple.setText(formatNumber(sundayMoney));

        this.festivalMultiple.setText(formatNumber(weekendMoney));

        // Only a positive custom hourly amount replaces the field; zero or empty leaves it
        // unchanged.
        if (!TextUtils.isEmpty(hourMoney) && Float.valueOf(hourMoney) > 0.0f) {
            this.salary_hour_money.setText(formatNumber(hourMoney));
        }

        // Hours must parse as an integer; anything else, including a decimal string, shows "8".
        try {
            tv_daily_worktime.setText((Integer.parseInt(dailyWorkTime) + ""));
        } catch (Exception e) {
            e.printStackTrace();
            tv_daily_worktime.setText(("8"));
        }

        // A zero day count, e.g. "0.00", would make the hourly divisor meaningless, so the 21.75
        // default is shown instead.
        if(Float.parseFloat(salary_days.getText().toString()) == 0) {
            salary_days.setText("21.75");
        }
        if(TextUtils.isEmpty(tv_daily_worktime.getText().toString())) {
            tv_daily_worktime.setText("8");
        }

        tv_hourly_salary_info.setText(ServiceUtils.getString(SalaryActivity.this,R.string.str_salry_hour)+salary_days.getText().toString()+ServiceUtils.getString(SalaryActivity.this,R.string.str_week_days)+"÷"+tv_daily_worktime.getText().toString());

    }

    /**
     * Replaces the system keyboard with the custom one for this field: it attaches on focus or on
     * touch release and hides on focus loss or OK.
     */
    private void bindKeyboard(final EditText edit) {
        final KeyboardUtil keyboardUtil = new KeyboardUtil(this, true);
        keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
            @Override
            public void onCancellClick() {
                Toast.makeText(SalaryActivity.this, "cancle", Toast.LENGTH_LONG).show();
            }
        });
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                keyboardUtil.hideKeyboard();
            }
        });

        //获取焦点
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus attaches the keyboard to this field; losing it hides the keyboard.
                if (hasFocus) {
                    if (edit == salaryEdit) {
                        isOtherEditFocused = false;
                    }else {
                        isOtherEditFocused = true;
                    }
                    keyboardUtil.attachTo(edit);
                } else {
                    keyboardUtil.hideKeyboard();
                }
            }
        });

        //触摸事件
        edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Attaching on touch release also re-shows the keyboard when the field already has
                // focus and no focus change fires.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    keyboardUtil.attachTo(edit);
                }
                // Returning false lets the EditText still handle the touch, so cursor placement
                // and focus work as usual.
                return false;
            }
        });

        // From API 21 the field no longer opens the system soft keyboard on focus, leaving only
        // the custom keyboard.
        if (Build.VERSION.SDK_INT >= 21) {
            edit.setShowSoftInputOnFocus(false);
        }
    }

    /**
     * Chooses the save button background from the stored theme, treating a missing theme setting
     * as red.
     */
    private void updateSaveButton() {
        String currentTheme = SPStaticUtils.getString(Constents.THEME_SET_KEY, Constents.THEME_RED_VALUE);
        if (currentTheme.equals(Constents.THEME_RED_VALUE)) {
            btnSave.setBackgroundResource(R.drawable.btn_next_red);
        } else {
            btnSave.setBackgroundResource(R.drawable.btn_next);
        }
    }

    /**
     * Validates the inputs, then saves locally first and sends to the server; each failed check
     * shows a message and returns before anything is written.
     */
    private void submitSalary() {
        // Base salary must be present and non-zero; getFormattedText turns e.g. "0." into "0.00",
        // which parses to 0 and is rejected.
        if (TextUtils.isEmpty(salaryEdit.getText().toString()) || (Float.parseFloat(getFormattedText(salaryEdit)) == 0)) {
            b_2.d(this, "Please enter the correct base salary！").show();
            return;
        }
        if (TextUtils.isEmpty(salary_days.getText().toString())) {
            b_2.d(this, "Attendance days cannot be empty！").show();
            return;
        }
        // Days must be within (0, 31] after formatting, e.g. "21.75" passes and "32" fails.
        if (Float.parseFloat(formatNumber(salary_days.getText().toString())) > 31) {
            b_2.d(this, "Attendance days must not exceed 31 days").show();
            return;
        }
        if (Float.parseFloat(formatNumber(salary_days.getText().toString())) == 0) {
            b_2.d(this, "Incorrect attendance days").show();
            return;
        }
        // Hours must be an integer from 1 to 24 once "hour" is removed.
        if (TextUtils.isEmpty(tv_daily_worktime.getText().toString()) || Integer.parseInt(tv_daily_worktime.getText().toString().replace("hour","")) == 0 || Integer.parseInt(tv_daily_worktime.getText().toString().replace("hour","")) > 24) {
            b_2.d(this, "Please enter the correct working day").show();
            return;
        }
        // SalaryUtils is updated before the DB row and the server request.
        saveToUtils();
        // The local row stores formatted strings, so an empty money or multiple field is stored as
        // "0".
        SalarySetting salarySetting = new SalarySetting();
        salarySetting.setMonthBaseSalary(getFormattedText(salaryEdit));
        salarySetting.setMonthAttendanceDay(formatNumber(salary_days.getText().toString()));
        salarySetting.setWorkSalary(getFormattedText(sundayMoney));
        salarySetting.setWorkMultiple(getFormattedText(sundayMultiple));
        salarySetting.setWeekSalary(getFormattedText(weekendMoney));
        salarySetting.setWeekMultiple(getFormattedText(weekendMultiple));
        salarySetting.setHolidaySalary(getFormattedText(festivalMoney));
        salarySetting.setHolidayMultiple(getFormattedText(festivalMultiple));
        salarySetting.setCustomOverSalary(getFormattedText(salary_hour_money));
        salarySetting.setWorkHours(tv_daily_worktime.getText().toString().replace("hour",""));

        // Updating the single row keeps its id, version, lastVersion and createDt; a first save
        // starts at version 1, lastVersion 0.
        List<SalarySetting> lists = DB.salarySettingDao().getAll();
        if (lists != null && lists.size() > 0) {
            salarySetting.setId(lists.get(0).getId());
            salarySetting.setVersion(lists.get(0).getVersion());
            salarySetting.setLastVersion(lists.get(0).getLastVersion());
            salarySetting.setCreateDt(lists.get(0).getCreateDt());
            DB.salarySettingDao().update(salarySetting);
        } else {
            salarySetting.setVersion(1);
            salarySetting.setLastVersion(0);
            salarySetting.setCreateDt(DateUtils.dateToString(new Date(), "yyyy-MM-dd"));
            DB.salarySettingDao().insert(salarySetting);
        }

        // Numeric copy for the server: parseDecimal gives e.g. "5000" → 5000.0 and "43.1" → 43.10,
        // while the day count is parsed as a double directly.
        final SalarySetRequest request = new SalarySetRequest();
        request.setMonthBaseSalary(parseDecimal(salaryEdit));
        request.setMonthAttendanceDay(Double.parseDouble(salary_days.getText().toString()));
        request.setWorkHours(tv_daily_worktime.getText().toString().replace("hour",""));
        request.setWorkSalary(parseDecimal(sundayMoney));
        request.setWeekSalary(parseDecimal(weekendMoney));
        request.setHolidaySalary(parseDecimal(festivalMoney));
        // Empty multiples are sent as 1.50, 2.00 and 3.00 for the sunday, weekend and festival
        // fields.
        if (!TextUtils.isEmpty(sundayMultiple.getText().toString())) {
            request.setWorkMultiple(Double.parseDouble(sundayMultiple.getText().toString()));
        } else {
            request.setWorkMultiple(Double.parseDouble("1.50"));
        }
        if (!TextUtils.isEmpty(weekendMultiple.getText().toString())) {
            request.setWeekMultiple(Double.parseDouble(weekendMultiple.getText().toString()));
        } else {
            request.setWeekMultiple(Double.parseDouble("2.00"));
        }
        if (!TextUtils.isEmpty(festivalMultiple.getText().toString())) {
            request.setHolidayMultiple(Double.parseDouble(festivalMultiple.getText().toString()));
        } else {
            request.setHolidayMultiple(Double.parseDouble("3.00"));
        }
        request.setCustomOverSalary(parseDecimal(salary_hour_money));
        request.setUserId(UserUtils.getUserId());
        // Versions come from the server copy when one was loaded, else from the local copy
        if (this.salarySetting != null) {
            // The request version is one above the stored version, while lastVersion is passed
            // unchanged, e.g. stored 3/2 sends version 4, lastVersion 2.
            request.setVersion(this.salarySetting.getVersion() + 1);
            request.setLastVersion(this.salarySetting.getLastVersion());
        } else {
            List<SalarySetting> lists1 = DB.salarySettingDao().getAll();
            if (lists1 != null && lists1.size() > 0) {
                request.setVersion(lists1.get(0).getVersion() + 1);
                request.setLastVersion(lists1.get(0).getLastVersion());
            } else {
                request.setVersion(1);
                request.setLastVersion(0);
            }
        }

        String log = "SalarySetting" + salarySetting.toString();
        // Both callbacks edit the first local row, which the upsert above has just written.
        ServerApi.setSalarySetting(request, new ServerApi.ApiCallback() {
            @Override
            public void onError(String msg) {
                // On failure the row takes the request's versions, e.g. 4/2, so the next save from
                // local data sends version 5.
                List<SalarySetting> list = DB.salarySettingDao().getAll();
                list.get(0).setLastVersion(request.getLastVersion());
                list.get(0).setVersion(request.getVersion());
                DB.salarySettingDao().update(list.get(0));
            }

            @Override
            public void onSucces(Object data) {
                // On success both versions become request version + 1, e.g. a sent version of 4
                // stores 5/5.
                List<SalarySetting> list = DB.salarySettingDao().getAll();
                list.get(0).setLastVersion(request.getVersion() + 1);
                list.get(0).setVersion(request.getVersion() + 1);
                DB.salarySettingDao().update(list.get(0));
            }
        });
        // These run right after the request is started, so the screen closes whatever the server
        // answers.
        SmToast.toast("set success");
        EventUtils.eventBus.d("updateOverTimes");
        onBackPressed();
    }

    /**
     * Caches the screen values in SalaryUtils under the same day-type keys that saveSalarySetting
     * uses.
     */
    private void saveToUtils() {
        SalaryUtils.setSalary(getFormattedText(salaryEdit));
        SalaryUtils.setWorkDay(formatNumber(salary_days.getText().toString()));
        SalaryUtils.setNumber(Constents.DayType.WEEKEND.getRateKey(), getFormattedText(sundayMoney));
        SalaryUtils.setNumber(Constents.DayType.SUNDAY.getRateKey(), getFormattedText(weekendMoney));
        SalaryUtils.setNumber(Constents.DayType.FESTIVAL.getRateKey(), getFormattedText(festivalMoney));
        SalaryUtils.setNumber(Constents.DayType.WEEKEND.getMultipleKey(), getFormattedText(sundayMultiple));
        SalaryUtils.setNumber(Constents.DayType.SUNDAY.getMultipleKey(), getFormattedText(weekendMultiple));
        SalaryUtils.setNumber(Constents.DayType.FESTIVAL.getMultipleKey(), getFormattedText(festivalMultiple));
        SalaryUtils.setDailyWorkTime(tv_daily_worktime.getText().toString().replace("hour",""));
        SalaryUtils.setHourMoney(getFormattedText(salary_hour_money));
        SalaryUtils.setHourSalary(computeHourSalary(tv_daily_worktime.getText().toString().replace("hour","")).toString());
    }

    /**
     * After each change to multipleEdit, moneyEdit is rewritten. moneyEdit has no watcher of its
     * own, so this cannot loop.
     */
    private void bindMultiplierWatcher(final EditText multipleEdit, final EditText moneyEdit) {
        multipleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // BigDecimal.ONE here is the fallback constant that computeHourSalary and the
                // callers assign when no divisor exists, and in that case the money is cleared to
                // 0.00.
                if (hourDivisor == BigDecimal.ONE) {
                    moneyEdit.setText("0.00");
                } else {
                    // The write is skipped when money already matches the multiple, so a
                    // consistent value is kept as is.
                    if (!isValueEqual(multipleEdit, moneyEdit)) {
                        String money = getFormattedText(moneyEdit);
                        BigDecimal big1 = new BigDecimal(getFormattedText(multipleEdit));
                        // Example: multiple "1.5" → 1.5, hourDivisor 28.73 gives 43.095, rounded
                        // half up to "43.10".
                        moneyEdit.setText(big1.multiply(hourDivisor).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                    }
                }

            }
        });
    }

    /**
     * Checks whether money ÷ hourDivisor, at two decimals, equals the multiple at two decimals;
     * either value that fails to parse counts as 0.
     */
    private boolean isValueEqual(EditText multipleEdit, EditText moneyEdit) {
        BigDecimal salary = null;
        try {
            salary = new BigDecimal(getFormattedText(moneyEdit));
        } catch (Exception e) {
            salary = BigDecimal.valueOf(0);
        }
        BigDecimal x1 = null;
        try {
            x1 = new BigDecimal(getFormattedText(multipleEdit));
        } catch (Exception e) {
            x1 = BigDecimal.valueOf(0);
        }
        // Example: 43.10 ÷ 28.73 = 1.5001…, which rounds to 1.50, so it equals a multiple of 1.5.
        BigDecimal m = salary.divide(hourDivisor, 2, BigDecimal.ROUND_HALF_UP);
        int value = m.compareTo(x1.setScale(2, BigDecimal.ROUND_HALF_UP));
        return value == 0;
    }

    /**
     * Normalises a number string: empty becomes "0.00" and a value without a dot gets ".0"
     * appended.
     */
    private String formatNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return "0.00";
        } else {
            if (str.contains(".")) {
                try {
                    // Padding with a leading and trailing zero lets partial input parse, e.g. ".5"
                    // → "0.50" → 0.50, "3." → "03.0" → 3.00, "21.75" → "021.750" → 21.75. A value
                    // that still fails to parse returns "0".
                    return (new BigDecimal("0"+str+"0").setScale(2, BigDecimal.ROUND_HALF_UP)).toString();
                } catch (Exception e) {
                    return "0";
                }
            }
            if (str.isEmpty()) {
                return "0";
            }
            return str + ".0";
        }
    }

    /**
     * BigDecimal version of getFormattedText: empty gives 0, a value with a dot is padded and
     * scaled to 2 decimals, and a whole number is scaled to 1 decimal.
     */
    @NonNull
    private BigDecimal parseDecimal(EditText moneyEdit) {
        String str = moneyEdit.getText().toString();
        if (str.contains(".")) {
            try {
                return new BigDecimal("0"+str+"0").setScale(2, BigDecimal.ROUND_HALF_UP);
            } catch (Exception e) {
                return BigDecimal.valueOf(0);
            }
        }
        if (str.isEmpty()) {
            return BigDecimal.valueOf(0);
        }
        return new BigDecimal(str).setScale(1, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Returns base salary ÷ (days × hours) from the current fields, with hours taken from the
     * worktime argument.
     */
    private BigDecimal computeHourSalary(String worktime) {
        BigDecimal workday = ComputeNumber.add(formatNumber(salary_days.getText().toString()));
        // Without attendance days there is nothing to divide by
        if (workday.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ONE;
        }
        // Hours stay 8 when worktime is empty or not an integer.
        int hours = 8;
        if (!TextUtils.isEmpty(worktime)) {
            try {
                hours = Integer.parseInt(worktime);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        String str4 = new BigDecimal(getFormattedText(salaryEdit)) + "";
        String str5 = formatNumber(salary_days.getText().toString()) + "";
        double str6 = Double.valueOf((formatNumber(salary_days.getText().toString()))) * hours;
        String log = "1111111111---" + str4 + "----" + str5 + "---" + hours + "---" + str6 + "---" + (new BigDecimal(getFormattedText(salaryEdit)).setScale(2, BigDecimal.ROUND_HALF_UP)).divide((new BigDecimal(formatNumber(salary_days.getText().toString())).multiply(BigDecimal.valueOf(hours))), 1);

        // divide with rounding mode 1 (ROUND_DOWN) keeps the dividend's scale of 2 and truncates,
        // e.g. 5000.00 ÷ (21.75 × 8 = 174.00) = 28.7356… → 28.73.
        BigDecimal result = (new BigDecimal(getFormattedText(salaryEdit)).setScale(2, BigDecimal.ROUND_HALF_UP)).divide((new BigDecimal(formatNumber(salary_days.getText().toString())).multiply(BigDecimal.valueOf(hours))), 1);
        return result;
    }

    /**
     * Field text as a number string: empty gives "0", a value with a dot is padded and scaled to 2
     * decimals, e.g. "43.1" → "43.10", and anything else gets ".0", e.g. "5000" → "5000.0".
     */
    @NonNull
    private String getFormattedText(EditText moneyEdit) {
        String str = moneyEdit.getText().toString();
        if (str.contains(".")) {
            try {
                return new BigDecimal("0"+str+"0").setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            } catch (Exception e) {
                return "0";
            }
        }
        if (str.isEmpty()) {
            return "0";
        }
        return str + ".0";
    }

    /**
     * Fills the screen from the server, or from SalaryUtils on error or when the server returns no
     * data.
     */
    private void loadSalarySetting() {
        ServerApi.getSalarySetting(new ServerApi.ApiCallback() {
            @Override
            public void onError(String msg) {

                // The WEEKEND, SUNDAY and FESTIVAL multiple keys map to the sunday, weekend and
                // festival fields, matching how they were saved.
                showSalaryInfo(SalaryUtils.getSalary().toString(), SalaryUtils.getWorkDay() + "", SalaryUtils.getNumber(Constents.DayType.WEEKEND.getMultipleKey()).toString(), SalaryUtils.getNumber(Constents.DayType.SUNDAY.getMultipleKey()).toString(), SalaryUtils.getNumber(Constents.DayType.FESTIVAL.getMultipleKey()).toString(), SalaryUtils.getHourMoney().toString(), SalaryUtils.getDailyWorkTime().toLowerCase());
                if (salaryEdit != null) {
                    // Re-setting the salary text fires its watcher after days and hours are in
                    // place, so hourDivisor and the money fields use the loaded values.
                    salaryEdit.setText(salaryEdit.getText().toString());
                }
            }

            @Override
            public void onSucces(Object data) {
                SalarySetting netData = (SalarySetting) data;
                if (netData != null) {
                    // Keeping the server copy lets submitSalary base its versions on it.
                    salarySetting = netData;
                    showSalaryInfo(netData.getMonthBaseSalary()+"", netData.getMonthAttendanceDay()+"", netData.getWorkMultiple()+"", netData.getWeekMultiple()+"", netData.getHolidayMultiple()+"", netData.getCustomOverSalary()+"", netData.getWorkHours()+"");

                    // Runs after showSalaryInfo, so the hour salary it caches is computed from the
                    // values just shown.
                    saveSalarySetting(netData);
                    salaryEdit.setText(salaryEdit.getText().toString());
                } else {
                    showSalaryInfo(SalaryUtils.getSalary().toString(), SalaryUtils.getWorkDay() + "", SalaryUtils.getNumber(Constents.DayType.WEEKEND.getMultipleKey()).toString(), SalaryUtils.getNumber(Constents.DayType.SUNDAY.getMultipleKey()).toString(), SalaryUtils.getNumber(Constents.DayType.FESTIVAL.getMultipleKey()).toString(), SalaryUtils.getHourMoney().toString(), SalaryUtils.getDailyWorkTime().toLowerCase());
                    salaryEdit.setText(salaryEdit.getText().toString());
                }
            }
        });
    }

}
