/*
 * Settings screen whose four rows open the reminder screen, switch the stored theme between red
 * and blue, add the home-screen shortcut, and open the about screen. findViews fills the theme
 * label, bindEvents points every row and the back button at onClick, and onClick dispatches by
 * view id. Each tap except back and about is reported through ApiUtils.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.ViewUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;

/**
 * Settings: the daily reminder, the red or blue colour theme, the "record hourly work"
 * shortcut on the home screen, and the about screen.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private TextView themeValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void findViews() {
        themeValue = findViewById(R.id.setting_theme_value);
        // The label is filled as soon as its view is found, so it shows the stored theme before
        // any tap.
        showTheme();
    }

    @Override
    protected void bindEvents() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.setting_remind_row).setOnClickListener(this);
        findViewById(R.id.setting_theme_row).setOnClickListener(this);
        findViewById(R.id.setting_shortcut_row).setOnClickListener(this);
        findViewById(R.id.setting_about_row).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.setting_remind_row) {
            ApiUtils.report("setting_remind_click");
            startActivity(new Intent(this, RemindSetActivity.class));
        } else if (id == R.id.setting_theme_row) {
            // Switches between the two themes; the screens read the key when they show.
            String next = ViewUtils.isRedTheme() ? Constents.THEME_BLUE_VALUE : Constents.THEME_RED_VALUE;
            // The key is written before the view update and the label refresh, so both run against
            // the new choice. The event name carries that value, for example setting_theme_
            // followed by the blue value when leaving red.
            SPStaticUtils.put(Constents.THEME_SET_KEY, next);
            ApiUtils.report("setting_theme_" + next);
            // Re-applies the theme to this screen's views at once, without restarting the
            // activity.
            ViewUtils.setTheme(getWindow().getDecorView());
            showTheme();
        } else if (id == R.id.setting_shortcut_row) {
            ApiUtils.report("setting_shortcut_click");
            ServiceUtils.addShortCutCompact(this);
        } else if (id == R.id.setting_about_row) {
            startActivity(new Intent(this, AsRegardsActivity.class));
        }
    }

    private void showTheme() {
        themeValue.setText(ViewUtils.isRedTheme() ? R.string.str_new_theme_red : R.string.str_new_theme_blue);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setupFromBundle(Bundle savedInstanceState) {
    }
}
