/*
 * Records one subsidy or deduction entry for a given date. findViews reads "priceType" and "date"
 * from the intent, fills a three-column grid with the matching categories and tracks a single
 * selection. The save button writes the chosen category, with amount, remark and date, to the
 * local database and sends a copy to the server. On either server outcome it updates the row's
 * version fields, posts "updateOverTimes", returns the entry as the result and finishes.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.model.PriceTypeBean;
import com.example.a14409.overtimerecord.model.PriceTypeRequest;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.network.ServerApi.ApiCallback;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.example.a14409.overtimerecord.adapter.SubsidyDeductionAdapter;
import com.jalbedor.world.overtimerecord.R;

import java.util.ArrayList;
import java.util.List;

public class SubsidyAndDeductionActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(com.jalbedor.baselibrary.R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_remake)
    EditText et_remake;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.btn_save)
    Button btn_save;
    /**
     * 0 picks the subsidy categories and 1 the deduction categories; any other value leaves the
     * grid empty, so save can never pass the selection check.
     */
    private int priceType;
    /**
     * Passed unchanged to the saved entry; it is null if the caller sent no "date" extra.
     */
    private String date;
    private List<PriceTypeBean> priceTypes = new ArrayList<>();
    /**
     * Points at a bean inside priceTypes, so the grid's selection flag and the saved entry are the
     * same object; null until the first tap.
     */
    private PriceTypeBean selectedPriceType;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subsidy_deduction;
    }

    @Override
    protected void setupFromBundle(Bundle savedInstanceState) {

    }

    /**
     * Despite its name, this also reads the intent extras and builds the category grid and its
     * adapter.
     */
    @Override
    protected void findViews() {
        // A missing extra defaults to 0, so the subsidy list is shown.
        priceType = getIntent().getIntExtra("priceType", 0);
        date = getIntent().getStringExtra("date");
        // Cleared before refilling so that a repeat call does not duplicate the categories.
        priceTypes.clear();
        if (priceType == 0) {
            //补贴
            headTitle.setText(ServiceUtils.getString(this, R.string.str_subsidy_title1));
            tv_name.setText(ServiceUtils.getString(this, R.string.str_subsidy_title2));
            // Each subsidy bean gets category "0", an unselected and a selected icon, and a
            // localized name; all start unselected.
            priceTypes.add(new PriceTypeBean("0", R.drawable.icon_subsidy_yeban_normal, R.drawable.icon_subsidy_yeban_select, ServiceUtils.getString(this, R.string.str_subsidy_1), false));
            priceTypes.add(new PriceTypeBean("0", R.drawable.icon_subsidy_canbu_normal, R.drawable.icon_subsidy_canbu_select, ServiceUtils.getString(this, R.string.str_subsidy_2), false));
            priceTypes.add(new PriceTypeBean("0", R.drawable.icon_subsidy_jiaotong_normal, R.drawable.icon_subsidy_jiaotong_select, ServiceUtils.getString(this, R.string.str_subsidy_3), false));
            priceTypes.add(new PriceTypeBean("0", R.drawable.icon_subsidy_quanqing_normal, R.drawable.icon_subsidy_quanqing_select, ServiceUtils.getString(this, R.string.str_subsidy_4), false));
            priceTypes.add(new PriceTypeBean("0", R.drawable.icon_subsidy_jixiao_normal, R.drawable.icon_subsidy_jixiao_select, ServiceUtils.getString(this, R.string.str_subsidy_5), false));
            priceTypes.add(new PriceTypeBean("0", R.drawable.icon_subsidy_gaoein_normal, R.drawable.icon_subsidy_gaoein_select, ServiceUtils.getString(this, R.string.str_subsidy_6), false));
            priceTypes.add(new PriceTypeBean("0", R.drawable.icon_subsidy_zhufang_normal, R.drawable.icon_subsidy_zhufang_select, ServiceUtils.getString(this, R.string.str_subsidy_7), false));
            priceTypes.add(new PriceTypeBean("0", R.drawable.icon_subsidy_gangwei_normal, R.drawable.icon_subsidy_gangwei_select, ServiceUtils.getString(this, R.string.str_subsidy_8), false));
            priceTypes.add(new PriceTypeBean("0", R.drawable.icon_subsidy_jiangjing_normal, R.drawable.icon_subsidy_jiangjing_select, ServiceUtils.getString(this, R.string.str_subsidy_9), false));
            priceTypes.add(new PriceTypeBean("0", R.drawable.icon_subsidy_other_normal, R.drawable.icon_subsidy_other_select, ServiceUtils.getString(this, R.string.str_subsidy_10), false));
        } else if (priceType == 1) {
            //扣款
            headTitle.setText(ServiceUtils.getString(this, R.string.str_subsidy_title3));
            tv_name.setText(ServiceUtils.getString(this, R.string.str_subsidy_title4));
            // Deduction beans use category "1"; there are eight of them, against ten subsidies.
            priceTypes.add(new PriceTypeBean("1", R.drawable.icon_leave_fangzu_normal, R.drawable.icon_leave_fangzu_select, ServiceUtils.getString(this, R.string.str_leave_1), false));
            priceTypes.add(new PriceTypeBean("1", R.drawable.icon_leave_canfei_normal, R.drawable.icon_leave_canfei_select, ServiceUtils.getString(this, R.string.str_leave_2), false));
            priceTypes.add(new PriceTypeBean("1", R.drawable.icon_leave_shuidianfei_normal, R.drawable.icon_leave_shuidianfei_select, ServiceUtils.getString(this, R.string.str_leave_3), false));
            priceTypes.add(new PriceTypeBean("1", R.drawable.icon_leave_fakuan_normal, R.drawable.icon_leave_fakuan_select, ServiceUtils.getString(this, R.string.str_leave_4), false));
            priceTypes.add(new PriceTypeBean("1", R.drawable.icon_leave_jiekuan_normal, R.drawable.icon_leave_jiekuan_select, ServiceUtils.getString(this, R.string.str_leave_5), false));
            priceTypes.add(new PriceTypeBean("1", R.drawable.icon_leave_shebao_nromal, R.drawable.icon_leave_shebao_select, ServiceUtils.getString(this, R.string.str_leave_6), false));
            priceTypes.add(new PriceTypeBean("1", R.drawable.icon_leave_gongjijing_normal, R.drawable.icon_leave_gongjijing_select, ServiceUtils.getString(this, R.string.str_leave_7), false));
            priceTypes.add(new PriceTypeBean("1", R.drawable.icon_leave_other_normal, R.drawable.icon_leave_other_select, ServiceUtils.getString(this, R.string.str_leave_8), false));
        }
        SubsidyDeductionAdapter adapter = new SubsidyDeductionAdapter();
        adapter.setNewData(priceTypes);
        // Three columns, so the ten subsidies take four rows and the eight deductions take three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SubsidyAndDeductionActivity.this, 3);
        rv_list.setLayoutManager(gridLayoutManager);
        rv_list.setAdapter(adapter);
        // The listener's adapter parameter shadows the local adapter; both refer to the same grid
        // adapter here.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single selection: the tapped position becomes selected and every other bean is
                // cleared, so tapping 2 after 0 turns 0 off and 2 on.
                for (int i = 0; i < priceTypes.size(); i++) {
                    if (position == i) {
                        priceTypes.get(i).setSelect(true);
                        selectedPriceType = priceTypes.get(i);
                    } else {
                        priceTypes.get(i).setSelect(false);
                    }
                }
                // The whole list is redrawn because two rows can change at once.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void bindEvents() {
        // Back closes without setting a result, so the caller receives the default canceled
        // result.
        finishHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the selection first and then the amount; each failure shows a short toast
                // and saves nothing.
                if (selectedPriceType != null) {
                    if (!TextUtils.isEmpty(et_price.getText().toString())) {
                        // A trailing dot is dropped so the amount is not stored as "12."; replace
                        // removes every dot in the text, so "12." becomes "12".
                        if (et_price.getText().toString().endsWith(".")) {
                            selectedPriceType.setPrice(et_price.getText().toString().replace(".", ""));
                        } else {
                            selectedPriceType.setPrice(et_price.getText().toString());
                        }
                        // An empty remark leaves the bean's existing remark unchanged.
                        if (!TextUtils.isEmpty(et_remake.getText().toString())) {
                            selectedPriceType.setRemark(et_remake.getText().toString());
                        }
                        selectedPriceType.setDate(date);
                        // A new entry starts at version 1 with lastVersion 0. After a successful
                        // server save both are 1; after a failure lastVersion stays 0, so
                        // differing values mark a row the server has not confirmed.
                        selectedPriceType.setVersion(1);
                        selectedPriceType.setLastVersion(0);

                        // The returned row id becomes the request id, so the server copy and both
                        // callbacks refer to this local row.
                        Long relItemId = DB.priceTypeDao().insert(selectedPriceType);

                        PriceTypeRequest request = new PriceTypeRequest();
                        request.setUserId(UserUtils.getUserId());
                        request.setId(relItemId);
                        // Fields are copied from the saved bean, so the server gets the trimmed
                        // amount and the version pair set above.
                        request.setName(selectedPriceType.getName());
                        request.setCategory(selectedPriceType.getCategory());
                        request.setPrice(selectedPriceType.getPrice());
                        request.setDate(selectedPriceType.getDate());
                        request.setIcon(selectedPriceType.getIcon());
                        request.setIconIdNormal(selectedPriceType.getIconIdNormal());
                        request.setIconIdSelect(selectedPriceType.getIconIdSelect());
                        // The selection flag only matters on this screen and is always sent as
                        // false.
                        request.setSelect(false);
                        request.setRemark(selectedPriceType.getRemark());
                        request.setVersion(selectedPriceType.getVersion());
                        request.setLastVersion(selectedPriceType.getLastVersion());
                        // Both callbacks below finish the screen, whichever way the server
                        // answers.
                        ServerApi.savePriceType(request, new ApiCallback() {
                            @Override
                            public void onSucces(Object data) {
                                // Reloads the row by id instead of reusing selectedPriceType, then
                                // copies the version into lastVersion to mark the row as synced.
                                PriceTypeBean priceTypeBean = DB.priceTypeDao().getById(request.getId());
                                priceTypeBean.setVersion(request.getVersion());
                                priceTypeBean.setLastVersion(request.getVersion());
                                DB.priceTypeDao().update(priceTypeBean);
                                //刷新
                                EventUtils.eventBus.d("updateOverTimes");

                                // The result carries the in-memory bean; putExtra accepts it only
                                // because PriceTypeBean is Serializable or Parcelable.
                                Intent intent = new Intent();
                                intent.putExtra("priceTypeBean", selectedPriceType);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onError(String error) {
                                // Keeps lastVersion at the request's 0 so the row stays marked
                                // unsynced, yet the screen still returns RESULT_OK, so the caller
                                // cannot tell the two outcomes apart from the result.
                                PriceTypeBean priceTypeBean = DB.priceTypeDao().getById(request.getId());
                                priceTypeBean.setVersion(request.getVersion());
                                priceTypeBean.setLastVersion(request.getLastVersion());
                                DB.priceTypeDao().update(priceTypeBean);
                                //刷新
                                EventUtils.eventBus.d("updateOverTimes");

                                Intent intent = new Intent();
                                intent.putExtra("priceTypeBean", selectedPriceType);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    } else {
                        ToastUtils.showShort("Amount is not Empty!");
                    }
                } else {
                    ToastUtils.showShort("Check Tag!");
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
