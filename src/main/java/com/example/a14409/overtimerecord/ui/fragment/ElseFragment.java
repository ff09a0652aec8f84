/*
 * Shows how many overtime records in the selected date range fall under each shift type: day,
 * morning, middle, evening and rest. The range comes from the LiveData
 * StatisticsAllViewFragment.timeRange through the observer set in onViewCreated, and it is kept in
 * dateRange so that onResume can reload it. loadShiftCounts asks ServerApi for the range's
 * records. A non-empty result is sorted into five lists and counted here. On error, or on a null
 * or empty result, each type is counted from the local database with DB.overtimeDao().getByClasses
 * and OvertimeSql.filterOverTimeCountByTime. showShiftCounts writes the five counts into the bound
 * TextViews and does nothing once the views are released.
 */
package com.example.a14409.overtimerecord.ui.fragment;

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
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.model.DateRange;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.jalbedor.world.overtimerecord.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他
 * 日常、早班、中班、夜班、休息 各班次的加班统计
 */
public class ElseFragment extends Fragment {


    @BindView(R.id.day_shift)
    TextView day_shift;
    Unbinder unbinder;
    @BindView(R.id.night_shift)
    TextView night_shift;
    @BindView(R.id.morning_shift)
    TextView morning_shift;
    @BindView(R.id.middle_shift)
    TextView middle_shift;
    /**
     * Shows the REST count, which is passed in as allShift.
     */
    @BindView(R.id.reset_day)
    TextView reset_day;

    /**
     * Null until the first timeRange value arrives; loadShiftCounts returns at once on null, so
     * onResume does nothing before then.
     */
    DateRange dateRange;

    /**
     * Checks only day_shift because unbind clears all five fields together, so a callback that
     * arrives after onDestroyView skips the released views. "%d " prints 3 as "3 " with a trailing
     * space.
     */
    private void showShiftCounts(long dayShift, long morningShift, long middleShift, long nightShift, long allShift) {

        if (day_shift == null) return;

        day_shift.setText(String.format("%d ", dayShift));
        morning_shift.setText(String.format("%d ", morningShift));
        middle_shift.setText(String.format("%d ", middleShift));
        night_shift.setText(String.format("%d ", nightShift));
        reset_day.setText(String.format("%d ", allShift));
    }

    public void loadShiftCounts(DateRange dateRange) {
        if (dateRange == null) return;
        // Final copy for the anonymous callback, which reads range.start and range.end in both
        // fallback branches.
        final DateRange range = dateRange;
        //再从本地过滤掉小于0的数据
        ServerApi.getOvertimeList("", dateRange.start, dateRange.end, new ServerApi.ApiCallback() {
            @Override
            public void onError(String error) {
                // On a failed request, each of the five shift types is counted from the local
                // overtime table over the same range, with a separate getByClasses query for each.
                showShiftCounts(
                        OvertimeSql.filterOverTimeCountByTime(DB.overtimeDao().getByClasses(
                                Constents.ShiftType.DAY_SHIFT.name(), range.start, range.end)),
                        OvertimeSql.filterOverTimeCountByTime(DB.overtimeDao().getByClasses(
                                Constents.ShiftType.MORNING_SHIFT.name(), range.start, range.end)),
                        OvertimeSql.filterOverTimeCountByTime(DB.overtimeDao().getByClasses(
                                Constents.ShiftType.MIDDLE_SHIFT.name(), range.start, range.end)),
                        OvertimeSql.filterOverTimeCountByTime(DB.overtimeDao().getByClasses(
                                Constents.ShiftType.EVENING_SHIFT.name(), range.start, range.end)),
                        OvertimeSql.filterOverTimeCountByTime(DB.overtimeDao().getByClasses(
                                Constents.ShiftType.REST.name(), range.start, range.end))
                );
            }

            @Override
            public void onSucces(Object t) {

               // Generic types are erased, so this cast checks only that t is a List; its elements
               // are assumed to be Overtime.
               List<Overtime> overtimeList = (List<Overtime>)t;
                if(overtimeList!=null&&overtimeList.size()>0) {
                    List<Overtime> day_list = new ArrayList<>();
                    List<Overtime> morning_list = new ArrayList<>();
                    List<Overtime> middle_list = new ArrayList<>();
                    List<Overtime> night_list = new ArrayList<>();
                    List<Overtime> all_list = new ArrayList<>();
                      for(int index =0;index<overtimeList.size();index++) {
                          // Records whose hour plus minute is negative are left out of every
                          // count: hour -1 with minute 0 is skipped, while hour 0 with minute 0 is
                          // counted.
                          if(overtimeList.get(index).getHour()+overtimeList.get(index).getMinute()<0){
                              continue;
                          }
                          // The classes value is matched against enum names; a record that matches
                          // none of the five types is counted nowhere.
                          if(overtimeList.get(index).getClasses().equals(
                                   Constents.ShiftType.DAY_SHIFT.name())){
                              day_list.add(overtimeList.get(index));
                          }else  if(overtimeList.get(index).getClasses().equals(
                                 Constents.ShiftType.MORNING_SHIFT.name())){
                              morning_list.add(overtimeList.get(index));
                          }else  if(overtimeList.get(index).getClasses().equals(
                                  Constents.ShiftType.MIDDLE_SHIFT.name())){
                              middle_list.add(overtimeList.get(index));
                          }else  if(overtimeList.get(index).getClasses().equals(
                                  Constents.ShiftType.EVENING_SHIFT.name())){
                              night_list.add(overtimeList.get(index));
                          }else  if(overtimeList.get(index).getClasses().equals(
                                  Constents.ShiftType.REST.name())){
                              // all_list holds only REST records and becomes the fifth count.
                              all_list.add(overtimeList.get(index));
                          }

                      }
                      showShiftCounts(day_list.size(),morning_list.size(),middle_list.size(),
                              night_list.size(),all_list.size());
                }else{
                    // A null or empty server list falls back to the same local counting as
                    // onError, so an empty server result alone does not show zeros.
                    showShiftCounts(
                            OvertimeSql.filterOverTimeCountByTime(DB.overtimeDao().getByClasses(
                                    Constents.ShiftType.DAY_SHIFT.name(), range.start, range.end)),
                            OvertimeSql.filterOverTimeCountByTime(DB.overtimeDao().getByClasses(
                                    Constents.ShiftType.MORNING_SHIFT.name(), range.start, range.end)),
                            OvertimeSql.filterOverTimeCountByTime(DB.overtimeDao().getByClasses(
                                    Constents.ShiftType.MIDDLE_SHIFT.name(), range.start, range.end)),
                            OvertimeSql.filterOverTimeCountByTime(DB.overtimeDao().getByClasses(
                                    Constents.ShiftType.EVENING_SHIFT.name(), range.start, range.end)),
                            OvertimeSql.filterOverTimeCountByTime(DB.overtimeDao().getByClasses(
                                    Constents.ShiftType.REST.name(), range.start, range.end))

                    );
                }
            }
        });
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.else_fragment, container, false);
        // Keeps the Unbinder so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloads with the last range the observer stored, if there is one.
        loadShiftCounts(dateRange);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // timeRange is a static LiveData on StatisticsAllViewFragment, so every ElseFragment reads
        // the same range, and the view lifecycle owner stops delivery once the view is destroyed.
        // LiveData also hands a newly active observer its current value, so one range may load
        // both here and in onResume.
        StatisticsAllViewFragment.timeRange.observe(getViewLifecycleOwner(), new Observer<DateRange>() {
            @Override
            public void onChanged(@Nullable DateRange timeRange) {
                dateRange = timeRange;
                loadShiftCounts(dateRange);
            }
        });
    }
}
