/*
 * Hosts a report screen whose week_fragment container holds one RecordWeekFragment at a time,
 * configured by an integer "type" argument. findViews installs the first fragment. After that, the
 * TabLayout listener installed in bindEvents swaps the fragment on each selection and reports a
 * named click event. The title bar background is reset to the theme blue every time the screen
 * resumes.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.ui.fragment.RecordWeekFragment;
import com.google.android.material.tabs.TabLayout;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;

public class RecordActivity extends BaseActivity {

    @BindView(R.id.title_tab)
    TabLayout title_tab;


    @Override
    protected void findViews() {
        // Type 1 is the same argument that selecting tab position 0 produces.
        Fragment recordWeekFragment = new RecordWeekFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = manager.beginTransaction();
        Bundle args = new Bundle();
        args.putInt("type",1);
        recordWeekFragment.setArguments(args);
        beginTransaction.replace(R.id.week_fragment,recordWeekFragment);
        // commit schedules the replacement; it does not run immediately.
        beginTransaction.commit();
    }

    @Override
    protected void bindEvents() {

        // Each onTabSelected callback builds a fresh fragment and replaces the old one, so no fragment state
        // carries over. When tab.getPosition() is 0 the type is 1, otherwise 0, and the same test chooses
        // which click event is reported.
        title_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction beginTransaction = manager.beginTransaction();
                Fragment recordWeekFragment = new RecordWeekFragment();
                Bundle args = new Bundle();
                if(tab.getPosition()==0){
                    args.putInt("type",1);
                }else {
                    args.putInt("type",0);
                }
                recordWeekFragment.setArguments(args);
                beginTransaction.replace(R.id.week_fragment,recordWeekFragment);
                beginTransaction.commit();
                if(tab.getPosition()==0){
                    ApiUtils.report("weeklyreport_click");
                }else {
                    ApiUtils.report("monthlyreport_click");
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

        });
    }

    @Override
    protected void loadData() {

    }
    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            onBackPressed();
        }else if (view.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }
    @Override
    protected void setupFromBundle(Bundle bundle) {
    }
    @Override
    protected void onResume(){
        super.onResume();
        // Placed in onResume, so the color is applied again each time the screen returns to the
        // foreground.
        View viewById =findViewById(R.id.app_title);
        viewById.setBackgroundResource(R.color.color_theme_blue);
    }
}
