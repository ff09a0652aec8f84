/*
 * Collects a monthly salary, attendance days per month and daily working hours, and shows an
 * hourly rate that is recalculated whenever any of the three fields changes. Plus and minus
 * buttons step the days within 1 to 31 and the hours within 1 to 24. The next button validates the
 * inputs, saves all four values through SalaryUtils, notifies the EventNotifier and reports
 * "P2_complete". Skip notifies without saving anything. The EventNotifier arrives through
 * onSelected; until then submit returns at once and skip does nothing.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.common.event.bus.EventNotifier;
import com.example.a14409.overtimerecord.callback.SelectCallback;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;
import com.xuexiang.xui.widget.toast.XToast;

import java.math.BigDecimal;

public class SetAppInfoMoneyFragment extends Fragment implements SelectCallback {

    @BindView(R.id.tv_skip)
    TextView tv_skip;
    @BindView(R.id.appinfo_money)
    EditText mMoney;
    @BindView(R.id.appinfo_days)
    TextView appinfo_days;
    @BindView(R.id.appinfo_hour_money)
    TextView appinfo_hour_money;
    @BindView(R.id.appinfo_next)
    View mNext;

    /**
     * Starts at 1 and falls back to 1 whenever updateHourMoney cannot produce a nonzero rate.
     */
    BigDecimal hourMoney = BigDecimal.ONE;
    // 默认8小时
    @BindView(R.id.et_daily_worktime)
    TextView et_daily_worktime;

    private EventNotifier callback;

    Unbinder unbinder = null;

    @Override
    public void onSelected(EventNotifier callback) {
        this.callback = callback;
    }

    /**
     * The next button is not in this list; onViewCreated wires it to submit separately.
     */
    @OnClick({
            R.id.tv_skip,
            R.id.appinfo_days_jian,
            R.id.appinfo_days_jia,
            R.id.iv_daily_worktime_add,
            R.id.iv_daily_worktime_min
    })
    public void onClick(View v) {
        // Skip only notifies and saves no salary data.
        if (v.getId() == R.id.tv_skip) {
            if (null != callback) {
                callback.notifyEvent(SetAppInfoMoneyFragment.class.getName());
            }
        } else if (v.getId() == R.id.appinfo_days_jian) {
            // Acts only above 1, so the days never step below 1. The steps run 23, 22, 21.75, 21,
            // 20.
            if (!TextUtils.isEmpty(appinfo_days.getText().toString())
                    && Float.valueOf(String.valueOf(Float.valueOf(appinfo_days.getText().toString()))) > 1) {
                // Exact text matching gives 21.75 its own stop on the way down.
                if (appinfo_days.getText().toString().equals("22")){
                    appinfo_days.setText("21.75");
                }else if (appinfo_days.getText().toString().equals("21.75")){
                    appinfo_days.setText("21");
                }else {
                    // Other values pass through ComputeNumber.add with "-1", and intValue drops
                    // any fraction before display.
                    appinfo_days.setText(ComputeNumber.add(readNumber(appinfo_days), "-1").intValue() + "");
                }
            }
        } else if (v.getId() == R.id.appinfo_days_jia) {
            // Acts only below 31, so 30 goes to 31 and the value stops there.
            if (!TextUtils.isEmpty(appinfo_days.getText().toString())
                    && Float.valueOf(appinfo_days.getText().toString()) < 31) {
                // 21 goes to 21.75. From 21.75 the general branch gives 22, because intValue drops
                // the fraction after adding 1.
                if (appinfo_days.getText().toString().equals("21")){
                    appinfo_days.setText("21.75");
                }else {
                    appinfo_days.setText(ComputeNumber.add(readNumber(appinfo_days), "1").intValue() + "");
                }
            }
        } else if (v.getId() == R.id.iv_daily_worktime_add) {
            if (!TextUtils.isEmpty(et_daily_worktime.getText().toString())) {
                // Hours step up only below 24 and down only above 1, keeping the buttons within 1
                // to 24.
                if (Integer.parseInt(et_daily_worktime.getText().toString()) < 24) {
                    et_daily_worktime.setText(ComputeNumber.add(readNumber(et_daily_worktime), "1").intValue() + "");
                }
            }
        } else if (v.getId() == R.id.iv_daily_worktime_min) {
            if (!TextUtils.isEmpty(et_daily_worktime.getText().toString())) {
                if (Integer.parseInt(et_daily_worktime.getText().toString()) > 1) {
                    et_daily_worktime.setText(ComputeNumber.add(readNumber(et_daily_worktime), "-1").intValue() + "");
                }
            }

        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast; values are saved only when
     * all checks pass.
     */
    private void submit(View v) {
        if (null == callback) {
            return;
        }
        BigDecimal salary = ComputeNumber.add(readNumber(mMoney));

        // Empty or unreadable salary text reads as "0" and lands here.
        if (salary.compareTo(BigDecimal.ZERO) == 0) {
            XToast.d(v.getContext(), "Please enter the correct monthly salary").show();
            return;
        }
        if (TextUtils.isEmpty(et_daily_worktime.getText().toString())
                ||Integer.parseInt(et_daily_worktime.getText().toString())==0||
                Integer.parseInt(et_daily_worktime.getText().toString())>24) {
            XToast.d(v.getContext(), "Please enter the correct working day").show();
            return;
        }
        if (TextUtils.isEmpty(appinfo_days.getText().toString())) {
            XToast.d(v.getContext(), "Please enter the correct attendance days").show();
            return;
        }
        // Text with a decimal point is checked with parseFloat, because Integer.parseInt would
        // throw on values such as 21.75.
        if (appinfo_days.getText().toString().contains(".")) {
            if (Float.parseFloat(appinfo_days.getText().toString()) == 0||
                    Float.parseFloat(appinfo_days.getText().toString()) >31) {
                XToast.d(v.getContext(), "Please enter the correct attendance days").show();
                return;
            }
        }else if (Integer.parseInt(appinfo_days.getText().toString())==0||Integer.parseInt(appinfo_days.getText().toString())>31){
            XToast.d(v.getContext(), "Please enter the correct attendance days").show();
            return;
        }
        SalaryUtils.setSalary(readNumber(mMoney));
        // Saves the hourly rate as last shown by updateHourMoney; submit does not recompute it.
        SalaryUtils.setHourSalary(readNumber(appinfo_hour_money));
        SalaryUtils.setWorkDay(readNumber(appinfo_days));
        SalaryUtils.setDailyWorkTime(et_daily_worktime.getText().toString());
        callback.notifyEvent(SetAppInfoMoneyFragment.class.getName());
        ApiUtils.report("P2_complete");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent means the root element's own layout parameters are not applied.
        return inflater.inflate(R.layout.appinfo_money_fragment, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The clicked view goes to submit so its toasts can use that view's context.
        mNext.setOnClickListener(v -> submit(v));

        // One watcher serves all three fields. When updateHourMoney fills an empty hours field
        // with "8", the watcher fires once more, finds the field filled, and stops.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateHourMoney();
            }
        };
        mMoney.addTextChangedListener(textWatcher);
        appinfo_days.addTextChangedListener(textWatcher);
        et_daily_worktime.addTextChangedListener(textWatcher);
        // 焦点变化时清除提示信息。
        mMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Guards against the field already being cleared by unbind.
                if (mMoney != null) {
                    mMoney.setHint("");
                }
            }
        });

    }

    /**
     * Divides salary by days and then by hours, rounding each step to 2 decimals with rounding
     * mode 5. For example, 5000 over 21.75 days gives 229.89, and over 8 hours gives 28.74.
     */
    private void updateHourMoney() {
        String money = readNumber(mMoney);
        String days = readNumber(appinfo_days);

        BigDecimal workDay = ComputeNumber.add(days);
        // Zero days skips the division altogether and shows 1.
        if (workDay.compareTo(BigDecimal.ZERO) != 0) {
            // An empty hours field is set to 8 before dividing, so the second division always has
            // a divisor.
            if (TextUtils.isEmpty(et_daily_worktime.getText().toString())){
                et_daily_worktime.setText("8");
            }
            try {
                BigDecimal salary = ComputeNumber.add(money);
                hourMoney = salary
                        .divide(ComputeNumber.add(days), 2, 5)
                        .divide(ComputeNumber.add(et_daily_worktime.getText().toString()), 2, 5);
            } catch (Exception ex) {
                ex.printStackTrace();
                hourMoney = BigDecimal.ONE;
            }
            // A rate that rounds to 0.00, such as from a tiny salary, is also shown as 1.
            if (hourMoney.compareTo(BigDecimal.ZERO) == 0) {
                hourMoney = BigDecimal.ONE;
            }
        } else {
            hourMoney = BigDecimal.ONE;
        }
        appinfo_hour_money.setText(hourMoney.toString());
    }

    @NonNull
    private String readNumber(TextView editText) {
        if (null == editText) {
            return "0";
        }
        try {
            String money = editText.getText().toString();
            // Padding makes partial decimals parse: ".5" becomes "0.50" and then "0.5", and "-.5"
            // becomes "-.50" and then "-0.5". The leading zero is skipped for negatives because
            // "0-.5" would not parse.
            if (money.contains(".")) {
                if (money.contains("-")) {
                    return new BigDecimal(money + "0").doubleValue() + "";
                } else {
                    return new BigDecimal("0" + money + "0").doubleValue() + "";
                }
            }
            // Text without a decimal point is returned unchanged and is not checked here.
            return TextUtils.isEmpty(money) ? "0" : money;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }

    }
}
