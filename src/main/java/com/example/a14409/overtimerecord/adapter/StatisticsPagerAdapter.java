/*
 * Supplies the three statistics pages to a ViewPager: overtime statistics, monthly figures and a
 * third page. Titles come from string resources when the adapter is built, and getCount follows
 * their number. getItem creates a new fragment for each index. Tab headers come from getTabView
 * rather than getPageTitle. Because getItemPosition returns POSITION_NONE, every page is rebuilt
 * through getItem whenever notifyDataSetChanged is called.
 */
package com.example.a14409.overtimerecord.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.ui.fragment.ElseFragment;
import com.example.a14409.overtimerecord.ui.fragment.MonthlyFragment;
import com.example.a14409.overtimerecord.ui.fragment.StatisticsFragment;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.jalbedor.world.overtimerecord.R;

public class StatisticsPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;

    /**
     * Read once through the application context when the adapter is constructed. The array order
     * matches the page order in getItem.
     */
    private String[] titles = new String[]{
            ServiceUtils.getString(MyApplication.getContext(), R.string.str_statistics_overtime),
            ServiceUtils.getString(MyApplication.getContext(), R.string.str_statistics_month),
            ServiceUtils.getString(MyApplication.getContext(), R.string.str_statistics_shift)
    };

    /**
     * 构造
     */
    public StatisticsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        // Used only to inflate the tab views.
        this.context = context;
    }

    /**
     * 获得tab上的标题
     */
    @SuppressLint("ResourceAsColor")
    public View getTabView(int position) {
        // Inflates one tab header and shows the bottom indicator only on the first tab, which
        // matches the page shown first. Any failure, such as a position past the last title, is
        // printed and null is returned.
        View v = null;
        try {
            v = LayoutInflater.from(context).inflate(R.layout.activity_tabview, null);
            TextView tv = (TextView) v.findViewById(R.id.textView);
            tv.setText(titles[position]);
            ImageView iv = (ImageView) v.findViewById(R.id.iv_tab_bottom);
            if (position == 0) {
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null because the titles are drawn by the custom views from getTabView.
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        //用于更新adapter中fragment中数据，刷新
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new StatisticsFragment();
            case 1:
                return new MonthlyFragment();
            // Index 2, the last page, falls here.
            default:
                return new ElseFragment();
        }
    }
}
