/*
 * Shows a login prompt whose two views, rl_login_no and tv_login, are routed through the @OnClick
 * handler below. Every other BaseActivity hook is left empty.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.example.a14409.overtimerecord.base.BaseActivity;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;

/**
 * Both buttons report an analytics event and close the screen; login signs in first.
 */
public class GuideLoginActivity extends BaseActivity {
    @OnClick({R.id.rl_login_no, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_login_no:
                // Cancel only reports its event and closes; no sign-in is attempted.
                ApiUtils.report("Login_guide_cancel");
                finish();
                break;
            case R.id.tv_login:
                // Login reports "Login_guide_enter", signs in and finishes.
                ApiUtils.report("Login_guide_enter");
                com.example.a14409.overtimerecord.login.SignInStandIn.signIn(this);
                // finish is called as soon as signIn returns; nothing here waits for a later
                // sign-in result.
                finish();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_login;
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void setupFromBundle(Bundle bundle) {

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void loadData() {

    }
}
