/*
 * Shows one month's pay breakdown (base salary, overtime pay, leave, subsidy and deduction items,
 * other amounts, and the month total), and lets the user edit those items. A new month from the
 * shared timeRange LiveData, or onResume, calls updateMonth. That runs a chain: loadPriceTypes
 * gets the month's items, showSubsidyAndLeave splits and sums them, loadWageRecord gets the
 * month's WageStatistics, and renderWageSummary adds overtime figures and salary and fills the
 * views. Edits made in the editor activities come back through onActivityResult, which either
 * reloads the items or uploads statisticsRequest, saves it locally and posts timeRange again,
 * which restarts the chain. statisticsRequest is shared state: renderWageSummary fills it and the
 * editors and the upload read it.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.adapter.MonthlyMoneyAdapter;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;
import com.example.a14409.overtimerecord.model.DateRange;
import com.example.a14409.overtimerecord.model.PriceTypeBean;
import com.example.a14409.overtimerecord.model.WageStatisticsRequest;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.ui.activity.EditActivity;
import com.example.a14409.overtimerecord.ui.activity.SubsidyAndDeductionActivity;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.PriceUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.jalbedor.world.overtimerecord.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every view write checks for unbound views first, because ServerApi and OvertimeSql callbacks can
 * return after onDestroyView.
 */
public class MonthlyFragment extends Fragment {

    @BindView(R.id.monthly_base_project_total)
    TextView monthly_base_project_total;
    @BindView(R.id.monthly_base_salary)
    TextView monthly_base_salary;
    @BindView(R.id.monthly_base_hours)
    TextView monthly_base_hours;

    @BindView(R.id.monthly_overtime_money)
    TextView monthly_overtime_money;
    @BindView(R.id.monthly_overtime_money_total)
    TextView monthly_overtime_money_total;

    @BindView(R.id.monthly_leave_money)
    TextView monthly_leave_money;
    @BindView(R.id.monthly_leave_total)
    TextView monthly_leave_total;
    @BindView(R.id.monthly_leave_total_child)
    TextView monthly_leave_total_child;
    @BindView(R.id.monthly_leave_other_month)
    TextView monthly_leave_other_month;

    @BindView(R.id.monthly_subsidy_total)
    TextView monthly_subsidy_total;
    @BindView(R.id.monthly_subsidy_other)
    TextView monthly_subsidy_other;
    @BindView(R.id.monthly_money)
    TextView monthly_money;

    @BindView(R.id.rv_subsidy)
    RecyclerView rv_subsidy;
    @BindView(R.id.rv_leave)
    RecyclerView rv_leave;

    @BindView(R.id.add_leave_btn)
    TextView add_leave_btn;
    @BindView(R.id.add_subsidy_btn)
    TextView add_subsidy_btn;

    /**
     * Set in onViewCreated and released in onDestroyView; unbinding clears the bound view fields,
     * which the null checks in the callbacks rely on.
     */
    Unbinder unbinder;
    /**
     * Null until timeRange first delivers a value; onResume then does nothing, and onClick reads
     * month.start without a check.
     */
    DateRange month;
    /**
     * Month key in "yyyyMM" form, used for the price-type calls and for the wage lookup after a
     * server success; the other wage lookups build their key by stripping dashes from obWageName's
     * default format.
     */
    String monthKey;
    /**
     * Holds the server's record only when the last getWageStatistics call returned one, and is
     * null otherwise; onActivityResult derives the next version numbers from it.
     */
    WageStatistics wageRecord;

    /**
     * Filled from the displayed record by renderWageSummary, overwritten with edited values in
     * onActivityResult, then sent to EditActivity, ServerApi and saveWageAmount.
     */
    WageStatisticsRequest statisticsRequest = new WageStatisticsRequest();

    /**
     * The month is stored even when null, so a later onResume with no month yet stops here without
     * loading anything.
     */
    private void updateMonth(DateRange month) {
        this.month = month;
        if (month == null) return;
        // month.start goes through new Date(long), so it is read as epoch milliseconds.
        monthKey = Utils.obWageName(new Date(month.start), "yyyyMM");

        loadPriceTypes();
    }

    private void loadPriceTypes() {
        // The first argument is an empty string; only monthKey selects the month.
        ServerApi.getPriceTypeList("", monthKey, new ServerApi.ApiCallback() {
            @Override
            public void onError(String errorMessage) {
                // When the request fails, the items cached for this month in the local
                // priceTypeDao are used instead; a null result is allowed because
                // showSubsidyAndLeave treats null as empty.
                List<PriceTypeBean> priceTypeList = DB.priceTypeDao().getByDate(monthKey);
                showSubsidyAndLeave(priceTypeList);
            }

            @Override
            public void onSucces(Object data) {
                // The callback's payload is assumed to be a List of PriceTypeBean; any other type
                // throws ClassCastException here.
                List<PriceTypeBean> list = (List<PriceTypeBean>) data;
                if (list != null && list.size() > 0) {
                    showSubsidyAndLeave(list);
                    // cache entries from the server that are not stored locally yet
                    for (int i = 0; i < list.size(); i++) {
                        // Entries with a null value or an id of zero or less are never cached, and
                        // an id already in the table is not overwritten, so edits to existing
                        // server rows do not reach the local copy here.
                        if (list.get(i) != null && list.get(i).getId() > 0) {
                            if (DB.priceTypeDao().getById(list.get(i).getId()) == null) {
                                DB.priceTypeDao().insert(list.get(i));
                            }
                        }
                    }
                } else {
                    // An empty or null server answer still goes through showSubsidyAndLeave, so
                    // both lists are cleared and the wage summary is still loaded with zero item
                    // sums.
                    List<PriceTypeBean> priceTypeList = new ArrayList<>();
                    showSubsidyAndLeave(priceTypeList);
                }
            }
        });


    }

    /**
     * Both sums are carried unchanged into renderWageSummary, which needs them for the totals; the
     * server is tried first and the local wageDao is the fallback.
     */
    private void loadWageRecord(float subsidyLeaveMoney, float subsideLeaveTotal) {
        ServerApi.getWageStatistics(monthKey, new ServerApi.ApiCallback() {
            @Override
            public void onError(String errorMessage) {
                String log = "loadSubsidyLeaveData2222" + Utils.obWageName(new Date(month.start)).replaceAll("-", "");
                // Clearing wageRecord makes the next save start again from version 1 and
                // lastVersion 0.
                wageRecord = null;
                WageStatistics record = DB.wageDao().getByMonth(Utils.obWageName(new Date(month.start)).replaceAll("-", ""));
                renderWageSummary(month, record, subsidyLeaveMoney, subsideLeaveTotal);
            }

            @Override
            public void onSucces(Object data) {
                WageStatistics record = (WageStatistics) data;
                if (record != null) {
                    // The record is shown before it is cached locally, and the cache is updated if
                    // a row already exists for monthKey and inserted otherwise.
                    wageRecord = record;
                    renderWageSummary(month, record, subsidyLeaveMoney, subsideLeaveTotal);
                    WageStatistics recordLocal = DB.wageDao().getByMonth(monthKey);
                    if (recordLocal != null) {
                        DB.wageDao().update(record);
                    } else {
                        DB.wageDao().insert(record);
                    }
                } else {
                    // A null server answer is treated like an error: the local record is shown, or
                    // an empty one if none exists.
                    wageRecord = null;
                    WageStatistics recordLocal = DB.wageDao().getByMonth(Utils.obWageName(new Date(month.start)).replaceAll("-", ""));
                    renderWageSummary(month, recordLocal, subsidyLeaveMoney, subsideLeaveTotal);
                }
            }
        });

    }

    // type: true stores the other subsidies, false the other deductions
    private void saveWageAmount(String amount, boolean type, boolean postLocal, WageStatisticsRequest request) {
        // The caller's request supplies the version numbers. With postLocal true, both version and
        // lastVersion take request.getVersion(); with false, lastVersion keeps
        // request.getLastVersion(). Each call in this class passes true. The type flag chooses
        // which amount and remark are written; the other pair is left unchanged.
        WageStatistics record = DB.wageDao().getByMonth(Utils.obWageName(new Date(month.start)).replaceAll("-", ""));
        if (record != null) {
            if (postLocal) {
                record.setVersion(request.getVersion());
                record.setLastVersion(request.getVersion());
            } else {
                record.setVersion(request.getVersion());
                record.setLastVersion(request.getLastVersion());
            }

            if (type) {
                // The amount is normalised by PriceUtils.standardNumber before storage, and
                // renderWageSummary later parses it as a float.
                record.otherSubsidies = PriceUtils.standardNumber(amount);
                record.subsidyRemake = request.getSubsidyRemake();
            } else {
                record.otherDeductions = PriceUtils.standardNumber(amount);
                record.deductionRemake = request.getDeductionRemake();
            }
            DB.wageDao().update(record);
            String str = "saveData===update" + Utils.obWageName(new Date(month.start)).replaceAll("-", "") + "    " + record.toString();
        } else {
            // A month with no local row gets a new one that carries only the edited amount, its
            // remark and the month key; its version fields are not set here.
            WageStatistics newRecord = new WageStatistics();
            if (type) {
                newRecord.otherSubsidies = PriceUtils.standardNumber(amount);
                newRecord.subsidyRemake = request.getSubsidyRemake();
            } else {
                newRecord.otherDeductions = PriceUtils.standardNumber(amount);
                newRecord.deductionRemake = request.getDeductionRemake();
            }
            newRecord.monthTime = Utils.obWageName(new Date(month.start)).replaceAll("-", "");
            DB.wageDao().insert(newRecord);
            String str = "saveData===insert" + Utils.obWageName(new Date(month.start)).replaceAll("-", "") + "    " + newRecord.toString();
        }
        // Posting the month again makes this fragment's observer call updateMonth, so the whole
        // load chain reruns and the views show the saved amount.
        StatisticsAllViewFragment.timeRange.postValue(month);
    }

    private void renderWageSummary(DateRange month, WageStatistics record, float subsidyLeaveMoney, float subsideLeaveTotal) {
        // When no record exists, an empty one is created and inserted at once, so later lookups by
        // this month key find a row to update.
        if (record == null) {
            record = new WageStatistics();
            record.monthTime = Utils.obWageName(new Date(month.start)).replaceAll("-", "");
            DB.wageDao().insert(record);
        } else {
            String log = "WageStatistics=" + record.toString();
        }

        // The request is rebuilt from the record shown, so an editor opened afterwards starts from
        // the current other amounts and remarks.
        statisticsRequest.setMonthTime(Utils.obWageName(new Date(month.start), "yyyyMM"));
        statisticsRequest.setOtherDeductions(record.getOtherDeductions());
        statisticsRequest.setOtherSubsidies(record.getOtherSubsidies());
        statisticsRequest.setSubsidyRemake(record.getSubsidyRemake());
        statisticsRequest.setDeductionRemake(record.getDeductionRemake());
        if (!TextUtils.isEmpty(UserUtils.getUserId()))
            statisticsRequest.setUserId(UserUtils.getUserId());

        String log = "loadSubsidyLeaveData222233334444555" + DateUtils.l2s(month.start, "yyyy-MM-dd HH:mm");

        // The callback needs an effectively final copy, because record may have been reassigned
        // above.
        WageStatistics finalRecord = record;
        // The final false argument is passed as given to getOvertimesByDate; the figures come back
        // asynchronously in the Double array.
        OvertimeSql.getOvertimeSql().getOvertimesByDate(new Date(month.start), new OvertimeSql.OverTimeCallBack() {
            @Override
            public void getOverTimes(Double[] times) {
                String log = "WageStatistics=11" + finalRecord.toString();

                // An empty or unparseable other subsidy or other deduction counts as zero, so one
                // bad stored value does not stop the summary.
                float subsidy = 0;
                float subsideLeave = 0;
                try {
                    if (!TextUtils.isEmpty(finalRecord.getOtherSubsidies())) {
                        subsidy = Float.parseFloat(finalRecord.getOtherSubsidies());
                    }
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
                try {
                    if (!TextUtils.isEmpty(finalRecord.getOtherDeductions())) {
                        subsideLeave = Float.parseFloat(finalRecord.getOtherDeductions());
                    }
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
                // The sum of elements 7 to 9 is shown as overtime money and the sum of elements 0
                // to 3 as hours; element 6 feeds leaveTime below.
                Double totalMoneyOverTime = times[7] + times[8] + times[9];
                Double hours = times[0] + times[1] + times[2] + times[3];

                BigDecimal leaveTime = ComputeNumber.add(String.valueOf(times[6]));

                BigDecimal totalSalary = SalaryUtils.getSalary();
                String leaveLog = "salary-------" + totalSalary;
                // the view may already be destroyed
                if (monthly_base_hours == null) return;

                // With no salary configured, the total, hours, overtime money and leave money
                // views are not touched and keep what they showed before; the lower rows are then
                // computed with a salary of zero.
                if (null != totalSalary) {
                    String totalMoneyLog = "totalMoney====33" + String.valueOf(totalSalary) + "   " + subsidyLeaveMoney + "   " +
                            subsidy + "    " + (-1 * subsideLeaveTotal) + "   " + String.valueOf(leaveTime) + "   " + (-1 * subsideLeave);

                    // Total = overtime + salary + item subsidies + other subsidy − item deductions
                    // + leaveTime − other deduction. Example: 300 + 5000 + 200 + 100 − 50 + (−80)
                    // − 20 gives "5450.00". leaveTime is added as returned, not subtracted.
                    monthly_money.setText("" + String.format("%.2f",
                            new BigDecimal(totalMoneyOverTime).add(totalSalary)
                                    .add(BigDecimal.valueOf(subsidyLeaveMoney)).add(BigDecimal.valueOf(subsidy))
                                    .add(BigDecimal.valueOf(-1 * subsideLeaveTotal)).add(leaveTime)
                                    .add(BigDecimal.valueOf(-1 * subsideLeave)).doubleValue()));
                    monthly_base_hours.setText(ComputeNumber.format(hours) + ServiceUtils.getString(getActivity(), R.string.str_home_hour));
                    monthly_overtime_money.setText("" + String.format("%.2f", totalMoneyOverTime));
                    monthly_leave_money.setText("" + String.format("%.2f", leaveTime.doubleValue()));
                }

                if (totalSalary == null) totalSalary = new BigDecimal(0);
                monthly_base_project_total.setText("" + String.format("%.2f", (totalSalary.doubleValue() + totalMoneyOverTime)));
                monthly_base_salary.setText("" + String.format("%.2f", (totalSalary.doubleValue())));

                monthly_overtime_money_total.setText("" + String.format("%.2f", totalMoneyOverTime));
                monthly_subsidy_total.setText("" + String.format("%.2f", (subsidyLeaveMoney + subsidy)));
                monthly_subsidy_other.setText("" + String.format("%.2f", subsidy));
                // The deduction row negates leaveTime and adds the positive deduction sums. With
                // leaveTime −80, item deductions 50 and other deduction 20, it shows 150.00, and
                // the child row shows 80.00.
                monthly_leave_total.setText("" + String.format("%.2f", (-1 * leaveTime.doubleValue() + subsideLeaveTotal + subsideLeave)));
                monthly_leave_total_child.setText("" + String.format("%.2f", (-1 * leaveTime.doubleValue())));
                monthly_leave_other_month.setText("" + String.format("%.2f", subsideLeave));

            }
        }, false);
    }

    /**
     * The check on rv_subsidy stops the chain before loadWageRecord once the view is gone.
     * Otherwise both lists are rebuilt, and two sums are collected from the items' price strings
     * and passed on.
     */
    private void showSubsidyAndLeave(List<PriceTypeBean> list) {
        if (rv_subsidy == null) return;
        float subsidyLeaveMoney = 0;
        float subsideLeaveTotal = 0;
        List<PriceTypeBean> subsidyList = new ArrayList<>();
        List<PriceTypeBean> leaveList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            // category "0" is a subsidy, "1" a deduction
            for (int i = 0; i < list.size(); i++) {
                // Only category "0" and category "1" are used; items with any other category are
                // not listed and not summed, and items with an empty price are listed but add
                // nothing.
                if (list.get(i).getCategory().equals("0")) {
                    String log = "setSubsidyLeaveData=11" + list.get(i).toString();
                    subsidyList.add(list.get(i));
                    if (!TextUtils.isEmpty(list.get(i).getPrice()))
                        subsidyLeaveMoney += Float.valueOf(list.get(i).getPrice());

                } else if (list.get(i).getCategory().equals("1")) {
                    String log = "setSubsidyLeaveData=22" + list.get(i).toString();
                    leaveList.add(list.get(i));
                    if (!TextUtils.isEmpty(list.get(i).getPrice()))
                        subsideLeaveTotal += Float.valueOf(list.get(i).getPrice());
                }
            }
        }

        // New adapters and layout managers are attached on every reload, replacing the previous
        // ones.
        BaseQuickAdapter<PriceTypeBean, BaseViewHolder> subsidyAdapter = new MonthlyMoneyAdapter();
        subsidyAdapter.setNewData(subsidyList);
        rv_subsidy.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_subsidy.setAdapter(subsidyAdapter);
        subsidyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), EditActivity.class);
                // The click handlers index the lists captured in this call, so positions line up
                // with the adapter's data. The result returns to onActivityResult with the
                // priceTypeBean extra.
                intent.putExtra("priceTypeBean", subsidyList.get(position));
                startActivityForResult(intent, 2);
            }
        });

        BaseQuickAdapter<PriceTypeBean, BaseViewHolder> leaveAdapter = new MonthlyMoneyAdapter();
        leaveAdapter.setNewData(leaveList);
        rv_leave.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_leave.setAdapter(leaveAdapter);
        leaveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), EditActivity.class);
                intent.putExtra("priceTypeBean", leaveList.get(position));
                startActivityForResult(intent, 3);
            }
        });

        // Runs after the lists are bound, with the sums just computed, so the totals match the
        // items shown.
        loadWageRecord(subsidyLeaveMoney, subsideLeaveTotal);

        EventUtils.eventBus.d("updateOverTimesMonth");
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.monthly_fragment, container, false);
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
        // Reloads the current month each time the fragment comes back, which picks up changes made
        // elsewhere while it was paused.
        updateMonth(month);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the observer is added, since updateMonth leads to code that
        // writes the bound views.
        unbinder = ButterKnife.bind(this, view);

        // The observer is tied to the view's lifecycle and added again on each onViewCreated.
        StatisticsAllViewFragment.timeRange.observe(getViewLifecycleOwner(), new Observer<DateRange>() {
            @Override
            public void onChanged(@Nullable DateRange dateRange) {
                updateMonth(dateRange);
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by their extras, not by requestCode; a cancelled result or a null
        // Intent does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            if (data.hasExtra("priceTypeBean")) {
                // new Handler() uses the calling thread's looper, so the reload runs on that
                // thread two seconds later. It only calls loadPriceTypes; the returned bean is not
                // applied directly.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PriceTypeBean priceTypeBean = (PriceTypeBean) data.getSerializableExtra("priceTypeBean");
                        loadPriceTypes();
                        String log = "onActivityResult==" + priceTypeBean.toString();
                    }
                }, 2000);

            } else if (data.hasExtra("WageStatisticsRequest")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WageStatisticsRequest request = (WageStatisticsRequest) data.getSerializableExtra("WageStatisticsRequest");
                        String type = data.getStringExtra("type");
                        // The edited values are copied into the shared request, so the next editor
                        // opened from onClick starts from them.
                        statisticsRequest.setOtherSubsidies(request.getOtherSubsidies());
                        statisticsRequest.setOtherDeductions(request.getOtherDeductions());
                        statisticsRequest.setSubsidyRemake(request.getSubsidyRemake());
                        statisticsRequest.setDeductionRemake(request.getDeductionRemake());
                        // Example: if the server record has version 3 and lastVersion 2, the
                        // upload sends version 4 and lastVersion 2. saveWageAmount, called with
                        // postLocal true, then stores 4 for both. Without a server record, it
                        // sends 1 and 0.
                        if (wageRecord != null) {
                            statisticsRequest.setVersion(wageRecord.getVersion() + 1);
                            statisticsRequest.setLastVersion(wageRecord.getLastVersion());
                        } else {
                            statisticsRequest.setVersion(1);
                            statisticsRequest.setLastVersion(0);
                        }

                        // the local copy is saved whether or not the upload succeeds
                        ServerApi.setWageStatistics(statisticsRequest, new ServerApi.ApiCallback() {
                            @Override
                            public void onError(String errorMessage) {
                                // A type of "subsidy" saves the other-subsidy amount; any other
                                // value saves the other-deduction amount.
                                if (type.equals("subsidy"))
                                    saveWageAmount(request.getOtherSubsidies(), true, true, statisticsRequest);
                                else
                                    saveWageAmount(request.getOtherDeductions(), false, true, statisticsRequest);
                                // saveWageAmount has already posted timeRange, so the reload has
                                // started before this delayed call runs.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventUtils.eventBus.d("updateOverTimesMonth");
                                    }
                                }, 1000);

                            }

                            @Override
                            public void onSucces(Object data) {
                                // The success branch does the same save as the error branch; only
                                // the delay before the event differs, two seconds here instead of
                                // one.
                                if (type.equals("subsidy"))
                                    saveWageAmount(request.getOtherSubsidies(), true, true, statisticsRequest);
                                else
                                    saveWageAmount(request.getOtherDeductions(), false, true, statisticsRequest);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventUtils.eventBus.d("updateOverTimesMonth");
                                    }
                                }, 2000);
                            }
                        });

                        String log = "onActivityResult==" + request.toString();
                    }
                }, 1000);


            }
        }
    }

    /**
     * The four targets open three kinds of editor: new item, new deduction, and the two
     * other-amount editors. Each needs month to be set already.
     */
    @OnClick({R.id.add_leave_btn, R.id.add_subsidy_btn, R.id.monthly_subsidy_other, R.id.monthly_leave_other_month})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.add_subsidy_btn:
                intent = new Intent(getActivity(), SubsidyAndDeductionActivity.class);
                // priceType is 0 for the subsidy button and 1 for the leave button, the same
                // digits showSubsidyAndLeave reads as the subsidy and deduction categories. The
                // month is passed in yyyyMM form, like monthKey.
                intent.putExtra("priceType", 0);
                intent.putExtra("date", Utils.obWageName(new Date(month.start), "yyyyMM"));
                startActivityForResult(intent, 0);
                break;
            case R.id.add_leave_btn:
                intent = new Intent(getActivity(), SubsidyAndDeductionActivity.class);
                intent.putExtra("priceType", 1);
                intent.putExtra("date", Utils.obWageName(new Date(month.start), "yyyyMM"));
                startActivityForResult(intent, 1);
                break;
            case R.id.monthly_subsidy_other:
                intent = new Intent(getActivity(), EditActivity.class);
                // Passes the shared request as last filled, together with a type string that
                // onActivityResult uses to choose which amount to save.
                intent.putExtra("WageStatisticsRequest", statisticsRequest);
                intent.putExtra("type", "subsidy");
                startActivityForResult(intent, 100);
                break;
            case R.id.monthly_leave_other_month:
                intent = new Intent(getActivity(), EditActivity.class);
                intent.putExtra("WageStatisticsRequest", statisticsRequest);
                intent.putExtra("type", "deduction");
                startActivityForResult(intent, 101);
                break;
        }
    }


}
