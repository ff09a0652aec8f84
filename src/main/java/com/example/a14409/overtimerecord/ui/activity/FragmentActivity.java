/*
 * Hosts one fragment whose class name comes from the "fname" intent extra and adds it to
 * R.id.fragment. The fragment receives all of the intent's extras as its arguments. All the work
 * happens in setupFromBundle.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.a14409.overtimerecord.base.BaseActivity;
import com.jalbedor.world.overtimerecord.R;

public class FragmentActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {

        return R.layout.activity_fragment;

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void setupFromBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        } else {

            String fname = intent.getStringExtra("fname");

            Bundle args = intent.getExtras();

            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction transaction = fm.beginTransaction();

            // If instantiation fails, for example because fname is null or does not name a
            // Fragment class, the exception is ignored. The empty transaction is still committed,
            // leaving the container blank.
            try {

                Fragment fragment = Fragment
                        .instantiate(this, fname, args);

                transaction.add(R.id.fragment, fragment);
            } catch (Exception e) {
            }
            transaction.commit();
        }
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void loadData() {


    }

}
