/*
 * Supplies two TimeListFragment pages, one for overtime records and one for leave, and tells each
 * its record type through the "type" argument. Both pages share the MutableLiveData date range
 * given by setData, so one range change reaches both lists. Tab headers come from getTabView.
 * Because getItemPosition returns POSITION_NONE, pages are recreated through getItem on
 * notifyDataSetChanged.
 */
package com.example.a14409.overtimerecord.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;

import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.model.DateRange;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.fragment.TimeListFragment;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.jalbedor.world.overtimerecord.R;

public class TimeListPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;

    private String[] titles = new String[]{
            ServiceUtils.getString(MyApplication.getContext(), R.string.str_tab_overtime),
            ServiceUtils.getString(MyApplication.getContext(), R.string.str_tab_leave)
    };
    /**
     * The shared date range handed to each fragment; pages built before setData is called get
     * null.
     */
    MutableLiveData<DateRange> data;

    /**
     * 构造
     */
    public TimeListPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * 获得tab上的标题
     */
    @SuppressLint("ResourceAsColor")
    public View getTabView(int position) {
        // Inflates the shared tab layout and sets the title; unlike the statistics tabs, there is
        // no indicator to toggle. On failure, such as an out-of-range position, the exception is
        // printed and null is returned.
        View v = null;
        try {
            v = LayoutInflater.from(context).inflate(R.layout.activity_tabview, null);
            TextView tv = (TextView) v.findViewById(R.id.textView);
            tv.setText(titles[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public void setData(MutableLiveData<DateRange> data) {
        // Existing pages keep the old source. Calling notifyDataSetChanged afterwards rebuilds
        // them with the new one, because getItemPosition returns POSITION_NONE.
        this.data = data;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public int getItemPosition(Object object) {
        //用于更新adapter中fragment中数据，刷新
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getItem(int i) {
        TimeListFragment fragment = new TimeListFragment();
        fragment.setTimeRangeSource(data);
        Bundle bundle = new Bundle();

        // The enum name, WORK or LEAVE, is stored in the arguments as a string.
        switch (i) {
            case 0:
                bundle.putString("type", Constents.RecordType.WORK.name());
                break;
            case 1:
                bundle.putString("type", Constents.RecordType.LEAVE.name());
                break;
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
