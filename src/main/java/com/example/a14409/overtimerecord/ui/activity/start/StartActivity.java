/*
 * Runs the first-launch setup screen: it seeds default overtime multiples, shows the
 * salary-setting fragment in a pager, and opens MainActivity once the user is done.
 * setupFromBundle stores multiples of 1.5, 2.0 and 3.0 for weekend, Sunday and festival days.
 * onCreate registers the activity on eventBus and onDestroy unregisters it, while bindEvents hands
 * that same bus to every fragment, so a fragment's String event can reach onEvent. A completion
 * event turns the saved salary and work days into a multiplier, scales the three base multiples
 * into stored rates and starts MainActivity. The skip button reaches MainActivity through the left
 * button of SalarySetDialog instead, without writing any rates.
 */
package com.example.a14409.overtimerecord.ui.activity.start;

import event.bus.core.annotation.Subscribe;
import app.common.event.bus.EventNotifier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.callback.SelectCallback;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.fragment.SetAppInfoMoneyFragment;
import com.example.a14409.overtimerecord.ui.view.NoScrollViewPager;
import com.example.a14409.overtimerecord.ui.view.SalarySetDialog;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;
import com.xuexiang.xui.utils.h;

import java.math.BigDecimal;

public class StartActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.start_viewpager)
    NoScrollViewPager pager;
    @BindView(R.id.start_skip)
    View           mSkip;
    /**
     * One instance per activity, registered for onEvent and also passed to each fragment in
     * bindEvents.
     */
    protected EventNotifier eventBus = new EventNotifier();
    /**
     * Pager pages in order; every element must implement SelectCallback, because bindEvents casts
     * each one and would throw ClassCastException otherwise.
     */
    Fragment[] fragments = new Fragment[]{
            new SetAppInfoMoneyFragment()
    };
    /**
     * Stays 1 until a completion event in onEvent replaces it with the computed value.
     */
    BigDecimal salaryMultiplier = BigDecimal.ONE;

    @Override
    protected void loadData() {
        // The adapter returns the instances held in fragments rather than building new ones, so
        // the page count is fragments.length.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mSkip.setVisibility(View.GONE);
                } else if (position == 1) {
                    mSkip.setVisibility(View.VISIBLE);
                }
                // Keys are one-based: selecting position 0 reports "p1_num".
                ApiUtils.report(String.format("p%d_num", position + 1));
            }
        });
        // The first page is reported directly here, with the key "P1_num" in upper case.
        ApiUtils.report("P1_num");


    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setupFromBundle(Bundle savedInstanceState) {
        SaveShare.saveValue(this, "checking", "1");
        // These are base multiples under the multiple keys; onEvent writes the salary-scaled
        // values under the separate rate keys.
        SalaryUtils.setNumber(Constents.DayType.WEEKEND.getMultipleKey(), "1.5");
        SalaryUtils.setNumber(Constents.DayType.SUNDAY.getMultipleKey(), "2.0");
        SalaryUtils.setNumber(Constents.DayType.FESTIVAL.getMultipleKey(), "3.0");
    }

    @Override
    protected void bindEvents() {
        mSkip.setOnClickListener(this);

        for (Fragment fragment : fragments) {
            ((SelectCallback) fragment).onSelected(eventBus);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back one page only when the current index is above 1; otherwise back behaves as
        // usual.
        if (pager.getCurrentItem() > 1) {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Failures while building or showing the dialog are printed and swallowed, and "P2_skip"
        // is reported either way, before the user picks a dialog button.
        try {
            new SalarySetDialog(this,
                    new SalarySetDialog.OnDialogClickListener() {

                        @Override
                        public void onLeftClick() {
                            startMainActivity();
                        }

                        // The right button leaves this screen open.
                        @Override
                        public void onRightClick() {

                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiUtils.report("P2_skip");
    }

    /**
     * Forwards the "from" extra only when the incoming intent has one, then finishes this activity
     * so back from MainActivity does not return here.
     */
    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().hasExtra("from")) {
            intent.putExtra("from", getIntent().getStringExtra("from"));
        }
        startActivity(intent);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        h.p(this);
        // Paired with unregister in onDestroy; events are delivered only between the two calls.
        eventBus.register(this);
        // Written every time the activity is created.
        SPStaticUtils.put("isNewUser",true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * Expects either the fragment's class name alone or the class name followed by a colon and a
     * tag; strings with any other prefix are ignored. With a tag, only "back" acts, moving the
     * pager back one page, and no rates are written. Without a tag, rates are computed: with a
     * multiplier of 31.25, weekend gives 1.5 × 31.25 = 46.875, which rounds to 46.88, Sunday gives
     * 62.50 and festival 93.75, and then MainActivity starts.
     */
    @Subscribe
    public void onEvent(String event) {
        String[] arrays = event.split("\\:");
        if (event.startsWith(SetAppInfoMoneyFragment.class.getName())) {//金额设置页面的fragment
            if (arrays.length > 1) {//如果按了返回键
                if ("back".equals(arrays[1])) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                }
                return;
            }
            salaryMultiplier = computeSalaryMultiplier();
            // A multiplier that rounds to zero falls back to 1, so the rates below are never
            // zero.
            if(salaryMultiplier.compareTo(BigDecimal.ZERO)==0){
                salaryMultiplier=BigDecimal.ONE;
            }

            SalaryUtils.setNumber(Constents.DayType.WEEKEND.getRateKey(),
                     new BigDecimal("1.5").multiply(salaryMultiplier).setScale(2, BigDecimal.ROUND_HALF_UP).toString());

            SalaryUtils.setNumber(Constents.DayType.SUNDAY.getRateKey(),
                     new BigDecimal("2").multiply(salaryMultiplier).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            SalaryUtils.setNumber(Constents.DayType.FESTIVAL.getRateKey(),
                    new BigDecimal("3").multiply(salaryMultiplier).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            startMainActivity();
            ApiUtils.report("p2_finish");

        }
    }

    //工资为0时返回1，否则为 工资/(工作日*8)
    private BigDecimal computeSalaryMultiplier() {
        BigDecimal salary = SalaryUtils.getSalary();
        float workDay = SalaryUtils.getWorkDay();
        // compareTo ignores scale, so a salary of 0.00 also counts as zero and returns 1.
        if (salary.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ONE;
        }
        // The divisor is work days times 8 hours. The quotient is rounded half-up to two places,
        // whatever the salary's own scale. Over 20 days, both 5000.00 and 5000 give 31.25.
        return salary
                .divide(ComputeNumber.add(String.valueOf(workDay)).multiply(BigDecimal.valueOf(8L)), 2, BigDecimal.ROUND_HALF_UP)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
    }


}
