/*
 * Maps the base library activity's template hooks onto this app's own abstract hooks, and adds
 * view binding, title setup and theming. getLayout, initView, initData and initListener forward to
 * getLayoutId, findViews, loadData and bindEvents. initView binds the ButterKnife views before it
 * calls findViews, so the bound fields can already be used there. onCreate runs the superclass
 * first, then setupFromBundle with the saved state, then title configuration. The binding is
 * released in onDestroy.
 */
package com.example.a14409.overtimerecord.base;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.ViewUtils;
import com.xuexiang.xui.utils.h;

public abstract class BaseActivity extends com.jalbedor.baselibrary.activity.BaseActivity {

    /**
     * Set only in initView; it stays null if initView never ran, which is why onDestroy checks it
     * before unbinding.
     */
    Unbinder unbinder;

    @Override
    protected int getLayout() {
        return getLayoutId();
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initListener() {
        bindEvents();
    }

    @Override
    protected void initView() {
        unbinder = ButterKnife.bind(this);
        findViews();
    }

    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h.t(this);
        setupFromBundle(savedInstanceState);
        ViewUtils.configTitle(getWindow().getDecorView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The theme is reapplied on every resume, but only while the shared
        // Constents.isRemindEnabled flag is true.
        if (Constents.isRemindEnabled) {
            ViewUtils.setTheme(getWindow().getDecorView());
        }
    }


    protected abstract int getLayoutId();

    protected abstract void findViews();

    protected abstract void setupFromBundle(Bundle savedInstanceState);

    protected abstract void bindEvents();
}
