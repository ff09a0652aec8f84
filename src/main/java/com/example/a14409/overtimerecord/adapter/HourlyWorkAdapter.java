/*
 * Binds hourly work records into rows that show the date, a three-letter weekday, the amount
 * earned and the hours worked. The amount is computed with BigDecimal from the record's price and
 * work time. The weekday comes from parsing the displayed date back into a Calendar.
 */
package com.example.a14409.overtimerecord.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.jalbedor.world.overtimerecord.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class HourlyWorkAdapter extends BaseQuickAdapter<HourlyWorkBean, BaseViewHolder> {


    public HourlyWorkAdapter() {
        super(R.layout.item_hour_work, new ArrayList<>());
        new SimpleDateFormat("MM-dd");
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HourlyWorkBean workBean) {
        baseViewHolder.setText(R.id.hour_work_time, DateUtils.getDate(workBean.getTime()));
        Calendar calendar = Calendar.getInstance();
        // The date text shown in the row is parsed back with the pattern yyyy-MM-dd, so
        // DateUtils.getDate has to produce text in that pattern for the parse to succeed.
        calendar.setTime(DateUtils.stringToDate(DateUtils.getDate(workBean.getTime()), "yyyy-MM-dd"));
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers the days from 1 for Sunday to 7 for Saturday, so each case maps
        // straight to its label.
        switch (week) {
            case 1:
                baseViewHolder.setText(R.id.hour_work_week, "SUN");
                break;
            case 2:
                baseViewHolder.setText(R.id.hour_work_week, "MON");
                break;
            case 3:
                baseViewHolder.setText(R.id.hour_work_week, "TUE");
                break;
            case 4:
                baseViewHolder.setText(R.id.hour_work_week, "WEN");
                break;
            case 5:
                baseViewHolder.setText(R.id.hour_work_week, "THU");
                break;
            case 6:
                baseViewHolder.setText(R.id.hour_work_week, "FRI");
                break;
            case 7:
                baseViewHolder.setText(R.id.hour_work_week, "SAT");
                break;
        }
        // The price is rounded to one decimal, half up, before it is multiplied. A price of 12.35
        // becomes 12.4, so 8 hours are worth 99.2, and the product gets no further rounding.
        baseViewHolder.setText(R.id.hour_work_price, "¥" + workBean.getPrice().setScale(1, BigDecimal.ROUND_HALF_UP)
                .multiply(BigDecimal.valueOf(workBean.getWorkTime())).toString() + "");
        baseViewHolder.setText(R.id.hour_work_work_time, workBean.getWorkTime() + "H");
    }
}
