/*
 * Shows a tabbed statistics pager under a one-month date window that the user steps backward and
 * forward a month at a time. The window start is held in calendar. onCreateView sets it from an
 * optional "selectStartTime" argument and the stored "checking" day, at midnight. Every change
 * then goes through publishDateRange, which shows the window, stores its start and posts it to the
 * static timeRange, where pages observing it pick it up. onViewCreated binds the views before the
 * three setup calls because each of them uses the bound fields.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.example.a14409.overtimerecord.adapter.StatisticsPagerAdapter;
import com.example.a14409.overtimerecord.model.DateRange;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StatisticsAllViewFragment extends Fragment {
    /**
     * Static, so it outlives any one fragment and keeps the last posted window; an observer that
     * starts later still receives that latest value.
     */
    public static final MutableLiveData<DateRange> timeRange = new MutableLiveData<>();

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.the_left)
    ImageView theLeft;
    @BindView(R.id.the_right)
    ImageView theRight;
    @BindView(R.id.tab_tl_indicator)
    TabLayout tabTlIndicator;
    @BindView(R.id.tab_vp)
    ViewPager tabVp;
    @BindView(R.id.data)
    TextView data;

    /**
     * Start of the shown window, always normalised to 00:00:00.000; the listeners move it and
     * publishDateRange reads it without changing it.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Day of the month the window starts on, kept so that stepping through shorter months does
     * not move later windows.
     */
    int startDay = 1;
    Unbinder unbinder = null;

    /**
     * Derives the end from a copy of calendar as start plus one month minus one millisecond. For
     * example, a start of 15 March 00:00 gives 14 April 23:59:59.999 and the label "03.15 —
     * 04.14".
     */
    protected void publishDateRange() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
        Calendar endTime = Calendar.getInstance();
        endTime.setTime(calendar.getTime());
        endTime.add(Calendar.MONTH, 1);
        // Without the millisecond back the end would equal the next window's start, so a record at
        // that instant would fall in two windows.
        endTime.add(Calendar.MILLISECOND, -1);

        // Stores the current start before observers are notified, so code that reads this key sees
        // the same window that is being posted.
        SPStaticUtils.put("now_show_time", calendar.getTimeInMillis());
        data.setText(sdf.format(calendar.getTime()) + " — " + sdf.format(
                endTime.getTime()));

        DateRange range = new DateRange();
        range.start = calendar.getTimeInMillis();
        range.end = endTime.getTimeInMillis();
        // postValue may be called from any thread; observers run later on the main thread, and
        // only the last of several quick posts is delivered.
        timeRange.postValue(range);
    }

    /**
     * Any exception while building the tabs is printed and swallowed, leaving the pager only
     * partly set up instead of crashing the screen.
     */
    protected void setupTabs() {
        try {
            StatisticsPagerAdapter adapter = new StatisticsPagerAdapter(
                    getChildFragmentManager(), getActivity());
            tabVp.setAdapter(adapter);//设置适配器
            tabTlIndicator.setupWithViewPager(tabVp);//设置显示布局
            tabTlIndicator.setTabMode(TabLayout.MODE_FIXED);

            for (int i = 0; i < tabTlIndicator.getTabCount(); i++) {
                TabLayout.Tab tab = tabTlIndicator.getTabAt(i);
                // Each tab gets the adapter's custom view; the selection listener later looks up
                // iv_tab_bottom inside it, so this must run before setupListeners.
                tab.setCustomView(adapter.getTabView(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setupListeners() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        theLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month is stepped first and the day is then reset from startDay. For example,
                // with startDay 31, going left from 31 March lands on 28 February and the next
                // step lands on 31 January; reusing the current day would leave later windows
                // stuck on the 28th.
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(startDay,
                        calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                publishDateRange();
            }
        });

        theRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.add(Calendar.MONTH, +1);
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(startDay,
                        calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                publishDateRange();
            }
        });

        // Added after setupTabs, so the selection made while the tabs were populated is not
        // reported here; only later changes toggle the marker and send a report.
        tabTlIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ImageView icon = tab.getCustomView().findViewById(R.id.iv_tab_bottom);
                icon.setVisibility(View.VISIBLE);
                // Position 0 and 1 have their own report names; every other position falls into
                // the default.
                switch (tab.getPosition()) {
                    case 0:
                        ApiUtils.report("overtime_stat");
                        break;
                    case 1:
                        ApiUtils.report("monthlysalary_stat");
                        break;
                    default:
                        ApiUtils.report("flights_stat");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ImageView icon = tab.getCustomView().findViewById(R.id.iv_tab_bottom);
                icon.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Registered on each view creation and unregistered in onDestroy.
        EventUtils.eventBus.register(this);
        // The stored value is truncated to a whole day by the int cast below.
        double dayInt = SaveShare.getNumberValue(Utils.getApp(), "checking").doubleValue();
        if (getArguments() != null) {
            long selectTime = getArguments().getLong("selectStartTime");
            calendar.setTime(new Date(selectTime));
        }
        // Calendar is lenient by default, so a day past the end of the month rolls into the next
        // one. For example, 31 in April becomes 1 May.
        calendar.set(Calendar.DAY_OF_MONTH, (int) dayInt);
        calendar.set(Calendar.HOUR_OF_DAY, 0);//12点，就是24小时制的0点
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Read back after normalisation, so startDay records the day actually landed on (1 in the
        // example above) rather than the stored number.
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        return inflater.inflate(R.layout.fragment_statistics, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtils.eventBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.configTitle(view);
        // Binding must come first; publishDateRange, setupTabs and setupListeners all use the
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        publishDateRange();
        setupTabs();
        setupListeners();
    }
}
