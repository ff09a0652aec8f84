/*
 * Hosts one Fragment chosen by the launching Intent. initData reads a Class from the "class" extra
 * and creates it through its public no-argument constructor. It passes all of the Intent's extras,
 * including that class entry, to the fragment as arguments, then adds the fragment to the
 * open_fragment container.
 */
package com.jalbedor.baselibrary.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jalbedor.baselibrary.R;
import com.jalbedor.baselibrary.activity.BaseActivity;

public class OpenFragmentActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.sm_lib_activity_open_fragment;
    }

    @Override protected void initData() {
        Intent intent = getIntent();
        if (intent == null) return;

        // Without an Intent or a "class" extra, nothing is added and the container stays empty.
        if (!intent.hasExtra("class")) return;

        Class fragmentClass = (Class) intent.getSerializableExtra("class");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // If creating the fragment throws, the error is only printed, and the still-empty
        // transaction is committed anyway.
        try {
            Fragment fragment = (Fragment) fragmentClass.newInstance();
            Bundle b = intent.getExtras();
            if (null != b) {
                fragment.setArguments(b);
            }
            transaction.add(R.id.open_fragment, fragment);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        transaction.commit();
    }

    @Override protected void initListener() {

    }

    @Override protected void initView() {

    }
}
