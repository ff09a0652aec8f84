/*
 * Shows a fixed "about us" screen from activity_as_regards, with a title set in code and a back
 * icon that closes it. The bundle, creation and data hooks add nothing beyond the base class.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.a14409.overtimerecord.base.BaseActivity;
import com.jalbedor.world.overtimerecord.R;

public class AsRegardsActivity extends BaseActivity {
    /**
     * findViews and bindEvents read these fields, so they must already be bound before those hooks
     * run.
     */
    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.head_title)
    TextView headTitle;

    @Override
    protected void findViews() {
        // The title is a fixed Chinese string, not taken from resources.
        headTitle.setText("关于我们");

    }

    @Override
    protected void bindEvents() {
        finishHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whichever screen opened this one.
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

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_as_regards;
    }
}
