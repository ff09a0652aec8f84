/*
 * Shows the statistics screen by placing one StatisticsAllViewFragment into the statistics
 * container. It forwards the selected time range from the launching intent to that fragment as
 * arguments, and it closes when the back view is clicked.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.ui.fragment.StatisticsAllViewFragment;
import com.jalbedor.world.overtimerecord.R;

/**
 * Hosts the statistics tabs. The "selectStartTime" and "selectEndTime" extras, when given, become
 * the fragment's arguments and pick the month shown; without them the current month is shown.
 */
public class StatisticsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void findViews() {
        // After a recreation the fragment manager restores the earlier fragment into this
        // container, so returning here avoids stacking a second copy on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.statistics_container) != null) {
            return;
        }
        StatisticsAllViewFragment fragment = new StatisticsAllViewFragment();
        // Only the start extra is tested; the end extra is read with a default of 0 when it is
        // absent.
        if (getIntent().hasExtra("selectStartTime")) {
            Bundle args = new Bundle();
            args.putLong("selectStartTime", getIntent().getLongExtra("selectStartTime", 0));
            args.putLong("selectEndTime", getIntent().getLongExtra("selectEndTime", 0));
            fragment.setArguments(args);
        }
        // replace clears whatever the container holds before adding the new fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.statistics_container, fragment)
                .commit();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setupFromBundle(Bundle savedInstanceState) {
    }

    @Override
    protected void bindEvents() {
    }
}
