/*
 * Shows a screen whose ScrollGroup starts scrolling horizontally on its own once the views are set
 * up, with a head icon that closes the screen.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.ui.view.ScrollGroup;
import com.jalbedor.world.overtimerecord.R;

public class YearAccountActivity extends BaseActivity {
    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.head_title)
    TextView headTitle;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_year_account;
    }

    @Override
    protected void findViews() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        ScrollGroup scrollGroup = findViewById(R.id.mScrollGroup);
        scrollGroup.setVertical(false);
        scrollGroup.setAutoScroll(true);
        // Each scroll step moves half the screen width, so 540 pixels on a 1080-pixel-wide screen;
        // the group is fully configured before startScroll runs.
        scrollGroup.setScrollDistance(width/2);
        scrollGroup.setDuration(1000);
        scrollGroup.startScroll();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindEvents() {
        // The head icon only closes this activity.
        finishHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setupFromBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
