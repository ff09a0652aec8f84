/*
 * Binds overtime and leave records to rows of item_time_info, filling an amount, a remark, a
 * duration and a month-day date. Leave records show a negative green amount; work records show a
 * positive red amount that includes any subsidy. Tapping a row opens the add-record screen for
 * that record's date, in leave or overtime mode. Afterwards the adapter passes the record's id and
 * row position to the optional listener.
 */
package com.example.a14409.overtimerecord.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.jalbedor.world.overtimerecord.R;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 时间显示界面记录列表
 */

public class TimeInfoAdapter extends BaseQuickAdapter<Overtime, BaseViewHolder> implements OnItemClickListener {
    /**
     * Callback for a tapped record, given the record's id and the row position that was tapped.
     */
    public interface OnRecordSelectedListener {
        void onRecordSelected(long id, int position);
    }

    /**
     * Null when the no-argument constructor is used, so each call site checks it first.
     */
    OnRecordSelectedListener listener;

    /**
     * Registers itself as the item click handler, so onItemClick runs for every row tap.
     */
    public TimeInfoAdapter(OnRecordSelectedListener listener) {
        super(R.layout.item_time_info);
        setOnItemClickListener(this);
        this.listener = listener;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Overtime item) {
        if (ServiceUtils.isLeaveType(item)) {
            // Hours plus minutes as a fraction, e.g. 2 h 30 min gives 2 + 30/60 = 2.5.
            double hour = (double) item.leaveHour + item.leaveMinute / 60f;
            // Amount is hours times leaveHourMoney/100, rounded half-up to 2 places; e.g. 2.5 h at
            // 2500 gives 2.5 × 25 = 62.50, shown as "-62.50".
            helper.setText(R.id.time_info_price, "-" + ComputeNumber.add(String.valueOf(hour)).multiply(new BigDecimal(item.leaveHourMoney / 100f)).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            helper.setTextColor(R.id.time_info_price, 0xFF2BBF89);
            // An empty remark falls back to the str_empty string, so the label never ends in a
            // bare colon.
            helper.setText(R.id.time_info_week, ServiceUtils.getString(Utils.getApp(), R.string.str_week_remark) + "：" + (TextUtils.isEmpty(item.leaveRemake) ? ServiceUtils.getString(Utils.getApp(), R.string.str_empty) : item.leaveRemake));
            helper.setText(R.id.time_info_work_time, ComputeNumber.format(hour, ServiceUtils.getString(Utils.getApp(), R.string.str_home_hour)));
        } else if (ServiceUtils.isWorkType(item)) {
            double hour = (double) item.hour + item.minute / 60f;
            // An unknown or null multiple name resolves to WEEKEND through fromName, never to an
            // exception.
            Constents.DayType dayType = Constents.DayType.fromName(item.multiple);
            // OTHER uses the record's own hourMoney/100; every other day type reads the configured
            // rate stored under that type's rate key.
            Double rate = dayType == Constents.DayType.OTHER ? (item.hourMoney / 100d) : SalaryUtils.getNumber(dayType.getRateKey()).doubleValue();//小时费用
            // Rate times hours plus subsidy, rounded half-up to 2 places; e.g. rate 30, 1.5 h and
            // subsidy 10 give 45 + 10 = 55.00.
            helper.setText(R.id.time_info_price, "+" + BigDecimal.valueOf(rate).multiply(BigDecimal.valueOf(hour)).add(new BigDecimal(item.getPriceSubsidy())).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            helper.setTextColor(R.id.time_info_price, 0xFFF65151);
            helper.setText(R.id.time_info_week, ServiceUtils.getString(Utils.getApp(), R.string.str_week_remark) + "：" + (TextUtils.isEmpty(item.remake) ? ServiceUtils.getString(Utils.getApp(), R.string.str_empty) : item.remake));
            helper.setText(R.id.time_info_work_time, ComputeNumber.format(hour, ServiceUtils.getString(Utils.getApp(), R.string.str_home_hour)));
        }
        // Runs for every record, so a record that is neither leave nor work only gets its date set
        // here; the stored date must match the given pattern.
        helper.setText(R.id.time_info_time, com.example.a14409.overtimerecord.utils.Utils.getShowDateMD(new Date(DateUtils.getLongDate(item.getDate(), "yyyy-MM-dd HH:mm:ss"))));


    }


    /**
     * Does nothing if there is no top activity or if the record is neither leave nor work type.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final Overtime item = getItem(position);
        Activity currentActivity = ActivityUtils.getTopActivity();
        if (currentActivity == null) {
            return;
        }
        if (ServiceUtils.isLeaveType(item)) {
            // Opens the add screen in leave mode for the record's date, tagged as coming from the
            // time page, and only then notifies the listener.
            ServiceUtils.getInstance().startAddOverTimeActivity(currentActivity, com.example.a14409.overtimerecord.utils.Utils.getShowDate(new Date(DateUtils.getLongDate(item.getDate(), "yyyy-MM-dd HH:mm:ss"))), ServiceUtils.TYPE_LEAVE, ServiceUtils.FROMPAGE_TIME);
            if (listener != null) {
                listener.onRecordSelected(item.getId(), position);
            }
        } else if (ServiceUtils.isWorkType(item)) {
            ServiceUtils.getInstance().startAddOverTimeActivity(currentActivity, com.example.a14409.overtimerecord.utils.Utils.getShowDate(new Date(DateUtils.getLongDate(item.getDate(), "yyyy-MM-dd HH:mm:ss"))), ServiceUtils.TYPE_OVERTIME, ServiceUtils.FROMPAGE_TIME);
            if (listener != null) {
                listener.onRecordSelected(item.getId(), position);
            }
        }

    }

    /**
     * Leaves listener null, so taps only open the add screen.
     */
    public TimeInfoAdapter() {
        super(R.layout.item_time_info);
        setOnItemClickListener(this);
    }
}
