/*
 * Shows overtime totals and a per-category breakdown for the date window posted to
 * StatisticsAllViewFragment.timeRange. Each new window is cached in dateRange and passed to
 * refreshStats, and onResume refreshes again from that cache. refreshStats runs two queries in
 * sequence: the first fills the totals and the second, started from inside the first callback,
 * fills the breakdown. Both callbacks check a bound field before writing because unbind in
 * onDestroyView sets all views to null.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.model.DateRange;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.RecordActivity;
import com.example.a14409.overtimerecord.ui.activity.TimeMonthInfoListActivity;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;

import java.util.Date;

public class StatisticsFragment extends Fragment {
    @BindView(R.id.add_money)
    TextView add_money;
    @BindView(R.id.add_day)
    TextView add_day;
    @BindView(R.id.add_hour)
    TextView add_hour;
    @BindView(R.id.work_money)
    TextView work_money;
    @BindView(R.id.work_hour)
    TextView work_hour;
    @BindView(R.id.sunday_money)
    TextView sunday_money;
    @BindView(R.id.sunday_hour)
    TextView sunday_hour;
    @BindView(R.id.festival_money)
    TextView festival_money;
    @BindView(R.id.festival_hour)
    TextView festival_hour;
    Unbinder unbinder;
    DateRange dateRange;

    /**
     * Both ids arrive through the generated binding; each opens its screen and sends a matching
     * report event.
     */
    @OnClick({R.id.work_info, R.id.weekly_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.work_info:
                startActivity(new Intent(getContext(), TimeMonthInfoListActivity.class));
                ApiUtils.report("detail_stat");
                break;
            case R.id.weekly_info:
                startActivity(new Intent(getActivity(), RecordActivity.class));
                ApiUtils.report("btn_weekreport_click_new");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.statistics_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the figures on return from another screen. Before the first window has been
        // delivered, dateRange is null and refreshStats returns at once.
        refreshStats(dateRange);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Tied to this fragment's view lifecycle. The latest window is delivered once the view is
        // active, even if it was posted before this page existed.
        StatisticsAllViewFragment.timeRange.observe(getViewLifecycleOwner(), new Observer<DateRange>() {
            @Override
            public void onChanged(@Nullable DateRange dateRange) {
                StatisticsFragment.this.dateRange = dateRange;
                refreshStats(dateRange);
            }
        });
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void refreshStats(DateRange dateRange) {
        // Nothing is queried until a window exists.
        if (dateRange == null) {
            return;
        }
        // Only the window start is passed to the query; its callback gets an array of Double whose
        // slots are combined below.
        OvertimeSql.getOvertimeSql()
                .getOvertimesByDate(new Date(dateRange.start), new OvertimeSql.OverTimeCallBack() {
                    @Override
                    public void getOverTimes(Double[] porp) {
                        SalaryUtils.getNumber(Constents.DayType.WEEKEND.getRateKey());
                        SalaryUtils.getNumber(Constents.DayType.SUNDAY.getRateKey());
                        SalaryUtils.getNumber(Constents.DayType.FESTIVAL.getRateKey());
                        // Counts the WORK records in the shown window.
                        int workCount = (int) (DBUtils.
                                selectTypeSize(Constents.RecordType.WORK.name(), dateRange.start, dateRange.end));
                        // Hours are slots 0 to 3 and money is slots 7 to 9. For example, 2.0, 1.5,
                        // 0.0 and 0.5 give a total of 4.0 hours; the unboxing throws if any of
                        // these slots is null.
                        Double totalTime = porp[0] + porp[1] + porp[2] + porp[3];
                        Double totalMoney = porp[7] + porp[8] + porp[9];
                        // Checked after the database count has run but before any view is touched,
                        // because the view may have been destroyed while the query was pending.
                        if (add_money == null) {
                            return;
                        }
                        add_money.setText(ComputeNumber.format(totalMoney.doubleValue(), ""));
                        // The count is shown as a plain integer, with no unit or formatting.
                        add_day.setText(String.format("%d", workCount));
                        add_hour.setText(ComputeNumber.format(totalTime.doubleValue()));

                        // A second query with the same arguments supplies the breakdown; slot 3
                        // counts toward the total hours above but has no row of its own here.
                        OvertimeSql.getOvertimeSql()
                                .getOvertimesByDate(new Date(dateRange.start), new OvertimeSql.OverTimeCallBack() {
                                        @Override
                                        public void getOverTimes(Double[] porp) {
                                            // One field stands for all of them, since unbind nulls
                                            // every bound view together.
                                            if (work_hour == null) {
                                                return;
                                            }
                                            work_hour.setText("" + ComputeNumber.format(porp[0].doubleValue(), "hour"));
                                            sunday_hour.setText("" + ComputeNumber.format(porp[1].doubleValue(), "hour"));
                                            festival_hour.setText("" + ComputeNumber.format(porp[2].doubleValue(), "hour"));

                                            work_money.setText("¥ " + ComputeNumber.format(porp[7].doubleValue()));
                                            sunday_money.setText("¥ " + ComputeNumber.format(porp[8].doubleValue()));
                                            festival_money.setText("¥ " + ComputeNumber.format(porp[9].doubleValue()));
                                        }
                                }, false);
                        }
                }, false);
    }
}
