/*
 * Lists the overtime records of one record type, read from the "type" argument, within a date
 * window supplied by another component. The caller must call setTimeRangeSource before the view is
 * created; each window the source delivers is saved in timeRange and loaded with loadOvertimes.
 * Loading asks ServerApi first and falls back to the local DB when the server returns nothing or
 * fails. showRecords then filters and relabels the records for WORK or LEAVE before replacing the
 * adapter data. An "updateOverTimes" event on the bus reloads the last window.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import event.bus.core.annotation.Subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.adapter.TimeInfoAdapter;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.model.DateRange;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.jalbedor.world.overtimerecord.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TimeListFragment extends Fragment {
    @BindView(R.id.time_list_recycler)
    RecyclerView time_list_recycler;
    Unbinder unbinder;
    /**
     * Must be set before onViewCreated; without it no observer is added and the list stays empty.
     */
    MutableLiveData<DateRange> timeRangeSource;
    /**
     * Last delivered window, kept so the event handler can reload it; null until the first
     * delivery.
     */
    DateRange timeRange;
    Constents.RecordType overtimeType;

    private void loadOvertimes(final DateRange timeRange) {
        // Needs arguments to be present; an absent "type" key falls back to WORK. The type is
        // resolved again on every load.
        String typeString = getArguments().getString("type", Constents.RecordType.WORK.name());
        overtimeType = Constents.RecordType.fromName(typeString);

        //这里是要请求数据的
        ServerApi.getOvertimeList("", timeRange.start, timeRange.end, new ServerApi.ApiCallback() {
            @Override
            public void onSucces(Object t) {
                // The callback can arrive after onDestroyView has nulled the bound view; in that
                // case the result is dropped.
                if (time_list_recycler == null)
                    return;

                List<Overtime> overtimes = (List<Overtime>) t;
                // A non-empty server list is filtered to the page's own type plus ALL and EMPTY
                // records.
                if (overtimes != null && overtimes.size() > 0) {
                    List<Overtime> overTimeList = new ArrayList<Overtime>();
                    for (Overtime overtime : overtimes) {
                        if ((overtime.getType().equals(overtimeType.name())) || overtime.getType().equals(Constents.RecordType.ALL.name()) || overtime.getType().equals(Constents.RecordType.EMPTY.name()))
                            overTimeList.add(overtime);
                    }
                    // Sorts newest first. A later "yyyy-MM-dd" date returns -1 and so comes first,
                    // and equal dates return 0.
                    Collections.sort(overTimeList, new Comparator<Overtime>() {
                        @Override
                        public int compare(Overtime o1, Overtime o2) {
                            if (DateUtils.stringToDate(o1.getDate(), "yyyy-MM-dd").getTime()
                                    > DateUtils.stringToDate(o2.getDate(), "yyyy-MM-dd").getTime())
                                return -1;
                            else if (DateUtils.stringToDate(o1.getDate(), "yyyy-MM-dd").getTime()
                                    == DateUtils.stringToDate(o2.getDate(), "yyyy-MM-dd").getTime())
                                return 0;
                            return 1;
                        }
                    });
                    showRecords(overTimeList);
                } else {
                    // A null or empty server list falls back to the local rows in the window, with
                    // no type filter or sort at this step.
                    List<Overtime> recordList = DB.overtimeDao().getBetween(timeRange.start, timeRange.end);
                    showRecords(recordList);
                }
            }

            @Override
            public void onError(String message) {
                if (time_list_recycler == null)
                    return;
                // On error the same local fallback is used, so the page still shows stored records
                // offline.
                List<Overtime> recordList = DB.overtimeDao().getBetween(timeRange.start, timeRange.end);
                showRecords(recordList);
            }
        });
    }

    /**
     * Mutates the Overtime objects in place. WORK keeps records that ServiceUtils.isWorkType
     * accepts and relabels them WORK; LEAVE keeps the ones isLeaveType accepts. Any other page
     * type yields an empty list.
     */
    private void showRecords(List<Overtime> overTimeList) {
        String listOverTimeall = "listOverTimeall" + overTimeList.toString();

        List<Overtime> listOverTime = new ArrayList<>();
        if (overtimeType.equals(Constents.RecordType.WORK)) {
            for (int i = 0; i < overTimeList.size(); i++) {
                Overtime overtime = overTimeList.get(i);
                if (ServiceUtils.isWorkType(overtime)) {
                    overtime.setType(Constents.RecordType.WORK.name());
                    listOverTime.add(overtime);
                }
            }

        } else if (overtimeType.equals(Constents.RecordType.LEAVE)) {
            for (int i = 0; i < overTimeList.size(); i++) {
                Overtime overtime = overTimeList.get(i);
                String overtime1 = "overtime1overtime1=" + overtime.toString();

                if (ServiceUtils.isLeaveType(overtime)) {
                    if (overtime.getType().equals(Constents.RecordType.LEAVE.name())) {

                        // A LEAVE record with no leave time gets its regular fields copied in. For
                        // example, leave 0h 0m with hour 2 and minute 30 becomes leave 2h 30m.
                        if (overtime.getLeaveHour() + overtime.getLeaveMinute() == 0 && (overtime.getHour() + overtime.getMinute()) >= 0) {
                            // Copy the regular fields into the empty leave fields
                            overtime.setLeaveLocation(overtime.getLocation());
                            overtime.setLeaveRemake(overtime.getRemake());
                            overtime.setLeaveHour(overtime.getHour());
                            overtime.setLeaveMinute(overtime.getMinute());
                            overtime.setLeaveHourMoney(overtime.getHourMoney());
                        }

                    } else {
                        // Records that pass isLeaveType under another type are relabeled LEAVE
                        // without any fields being copied.
                        overtime.setType(Constents.RecordType.LEAVE.name());
                    }

                    String overtime2 = "overtime1overtime1=222" + overtime.toString();

                    listOverTime.add(overtime);
                }
            }
        }

        // Relies on onViewCreated having installed a TimeInfoAdapter; the new list replaces the
        // previous content entirely.
        TimeInfoAdapter adapter = (TimeInfoAdapter) this.time_list_recycler.getAdapter();
        adapter.setNewData(listOverTime);

        for (int i = 0; i < listOverTime.size(); i++) {
            String listOverTimeif = "listOverTime" + overtimeType + listOverTime.toString();

        }
    }


    public void setTimeRangeSource(MutableLiveData<DateRange> timeRangeSource) {
        this.timeRangeSource = timeRangeSource;
    }

    /**
     * Ignored until a window has been delivered; any other event name is also ignored.
     */
    @Subscribe
    public void handleEventMessage(String eventName) {
        if (eventName.equals("updateOverTimes") && timeRange != null)
            loadOvertimes(timeRange);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans the fragment, not its view, so events can arrive while the view is
        // gone; the null checks in the callbacks cover that case.
        EventUtils.eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtils.eventBus.unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_time_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // Record selection is accepted and ignored.
        time_list_recycler.setAdapter(new TimeInfoAdapter(new TimeInfoAdapter.OnRecordSelectedListener() {
            @Override
            public void onRecordSelected(long id, int millis) {
            }
        }));

        if (timeRangeSource != null)
            timeRangeSource.observe(getViewLifecycleOwner(), new Observer<DateRange>() {
                @Override
                public void onChanged(DateRange dateRange) {
                    timeRange = dateRange;
                    loadOvertimes(dateRange);
                }
            });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
