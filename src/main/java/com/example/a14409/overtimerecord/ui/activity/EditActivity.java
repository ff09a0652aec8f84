/*
 * Edits one amount and a remark in one of two modes, chosen by which intent extra is present. With
 * a "priceTypeBean" extra, save updates that record in the local DB through DB.priceTypeDao and
 * sends it to ServerApi, and delete removes it locally and remotely. Either action then returns
 * the record to the caller. Without that extra, the screen edits the subsidy or deduction fields
 * of the "WageStatisticsRequest" extra, picked by the "type" extra, and returns the changed
 * request without touching the DB or server.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.model.PriceTypeBean;
import com.example.a14409.overtimerecord.model.PriceTypeRequest;
import com.example.a14409.overtimerecord.model.WageStatisticsRequest;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.jalbedor.world.overtimerecord.R;

public class EditActivity extends BaseActivity {
    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.btn_delete)
    TextView btn_delete;
    @BindView(R.id.btn_save)
    TextView btn_save;
    @BindView(R.id.et_remake)
    EditText et_remake;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * The record being edited. When it is null the screen is in wage mode, and wageRequest and
     * type must both be set.
     */
    private PriceTypeBean priceType;

    private WageStatisticsRequest wageRequest;
    /**
     * "subsidy" selects the subsidy fields, and any other value selects deduction. It must be
     * non-null in wage mode, because equals is called on it.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        // The extras are read in this hook; loadData and both click handlers depend on the fields
        // it sets.
        priceType = (PriceTypeBean) getIntent().getSerializableExtra("priceTypeBean");
        wageRequest = (WageStatisticsRequest) getIntent().getSerializableExtra("WageStatisticsRequest");
        type = getIntent().getStringExtra("type");
        // If neither extra is present, wageRequest.toString() throws here.
        if (priceType != null) {
            String log = "getContentId" + priceType.toString();
        } else {
            String log = "getContentId" + wageRequest.toString();
        }
        return R.layout.activity_edit;
    }

    @Override
    protected void bindEvents() {
        finishHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In either mode, saving with an empty amount only shows a toast and keeps the
                // screen open.
                if (priceType != null) {
                    if (!TextUtils.isEmpty(et_price.getText())) {
                        // An amount ending in "." has its dots removed before it is stored, so
                        // "12." becomes "12"; any other text is stored as typed.
                        if (et_price.getText().toString().endsWith(".")) {
                            priceType.setPrice(et_price.getText().toString().replace(".", ""));
                        } else {
                            priceType.setPrice(et_price.getText().toString());
                        }
                        // The remark is replaced only when the field is non-empty, so clearing the
                        // field keeps the previous remark.
                        if (!TextUtils.isEmpty(et_remake.getText())) {
                            priceType.setRemark(et_remake.getText().toString());
                        }
                        String log = "getContentId11" + priceType.toString();
                        // The local row is updated before the server call, so the edit survives
                        // even if the request fails.
                        DB.priceTypeDao().update(priceType);
                        PriceTypeRequest request = new PriceTypeRequest();
                        request.setUserId(UserUtils.getUserId());
                        request.setId(priceType.getId());
                        request.setPriceTypeId(priceType.getPriceTypeId());
                        request.setName(priceType.getName());
                        request.setCategory(priceType.getCategory());
                        request.setPrice(priceType.getPrice());
                        request.setDate(priceType.getDate());
                        request.setIcon(priceType.getIcon());
                        request.setIconIdNormal(priceType.getIconIdNormal());
                        request.setIconIdSelect(priceType.getIconIdSelect());
                        request.setSelect(false);
                        request.setRemark(priceType.getRemark());
                        // The record's version is sent plus one, with lastVersion unchanged, so a
                        // record at 3 and 2 is sent as 4 and 2.
                        request.setVersion(priceType.getVersion() + 1);
                        request.setLastVersion(priceType.getLastVersion());
                        ServerApi.savePriceType(request, new ServerApi.ApiCallback() {
                            @Override
                            public void onSucces(Object obj) {
                                // On success the row is read again by id, and both version and
                                // lastVersion are set to the sent version (4 and 4 in the
                                // example). It is then returned with RESULT_OK.
                                PriceTypeBean priceTypeBean = DB.priceTypeDao().getById(request.getId());
                                priceTypeBean.setVersion(request.getVersion());
                                priceTypeBean.setLastVersion(request.getVersion());
                                DB.priceTypeDao().update(priceTypeBean);
                                Intent intent = new Intent();
                                intent.putExtra("priceTypeBean", priceTypeBean);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onError(String msg) {
                                // On failure the row takes the sent version but keeps the old
                                // lastVersion (4 and 2). The caller still receives RESULT_OK and
                                // the row.
                                PriceTypeBean priceTypeBean = DB.priceTypeDao().getById(request.getId());
                                priceTypeBean.setVersion(request.getVersion());
                                priceTypeBean.setLastVersion(request.getLastVersion());
                                DB.priceTypeDao().update(priceTypeBean);
                                Intent intent = new Intent();
                                intent.putExtra("priceTypeBean", priceTypeBean);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    } else {
                        ToastUtils.showShort("金额不能为空");
                    }
                } else {
                    if (!TextUtils.isEmpty(et_price.getText())) {
                        Intent intent = new Intent();
                        // In wage mode the amount is stored as typed, and the remark is written
                        // even when empty. The "type" extra tells the caller which pair changed.
                        if (type.equals("subsidy")) {
                            wageRequest.setOtherSubsidies(et_price.getText().toString());
                            wageRequest.setSubsidyRemake(et_remake.getText().toString());
                            intent.putExtra("type", "subsidy");
                        } else {
                            wageRequest.setOtherDeductions(et_price.getText().toString());
                            wageRequest.setDeductionRemake(et_remake.getText().toString());
                            intent.putExtra("type", "deduction");
                        }
                        intent.putExtra("WageStatisticsRequest", wageRequest);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.showShort("Amount is not Empty!");
                    }
                }
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In price mode, delete does nothing and leaves the screen open unless the record
                // has a positive id.
                if (priceType != null) {
                    if (priceType.getId() > 0) {
                        // The row is deleted locally first. The server is asked only when
                        // priceTypeId is non-empty, and the caller receives RESULT_OK with the
                        // deleted record whether or not that request succeeds.
                        DB.priceTypeDao().delete(priceType);
                        if (!TextUtils.isEmpty(priceType.getPriceTypeId())) {
                            ServerApi.deletePriceType(priceType.getPriceTypeId(), new ServerApi.ApiCallback() {
                                @Override
                                public void onSucces(Object obj) {
                                    Intent intent = new Intent();
                                    intent.putExtra("priceTypeBean", priceType);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void onError(String msg) {
                                    Intent intent = new Intent();
                                    intent.putExtra("priceTypeBean", priceType);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });

                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("priceTypeBean", priceType);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                } else {
                    // Delete in wage mode removes nothing. It resets the chosen amount to "0.0"
                    // and its remark to empty, then returns the request.
                    Intent intent = new Intent();
                    if (type.equals("subsidy")) {
                        wageRequest.setOtherSubsidies("0.0");
                        wageRequest.setSubsidyRemake("");
                        intent.putExtra("type", "subsidy");
                    } else {
                        wageRequest.setOtherDeductions("0.0");
                        wageRequest.setDeductionRemake("");
                        intent.putExtra("type", "deduction");
                    }
                    intent.putExtra("WageStatisticsRequest", wageRequest);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void setupFromBundle(Bundle bundle) {

    }

    @Override
    protected void findViews() {


    }

    @Override
    protected void loadData() {
        // Category "0" labels the amount as a subsidy and any other category as a deduction. The
        // header shows the record's name.
        if (priceType != null) {
            if (priceType.getCategory().equals("0")) {
                tv_name.setText("Amount of subsidy");
            } else {
                tv_name.setText("Amount of deduction");
            }
            headTitle.setText(priceType.getName() + "");
            // Amounts are shown with two decimals under Locale.US, so "12.5" appears as "12.50"
            // with a dot whatever the device locale. Empty values and the literal text "null"
            // leave the field blank, and non-numeric text makes Double.parseDouble throw.
            if (!TextUtils.isEmpty(priceType.getPrice()) && !priceType.getPrice().equals("null")) {
                et_price.setText(String.format(Locale.US, "%.2f", Double.parseDouble(priceType.getPrice())));
            }
            if (!TextUtils.isEmpty(priceType.getRemark()) && !priceType.getRemark().equals("null")) {
                et_remake.setText(priceType.getRemark());
            }
        } else {
            // Wage mode applies the same formatting and "null" checks to the subsidy or deduction
            // pair chosen by type.
            if (type.equals("subsidy")) {
                headTitle.setText("Subsidy");
                tv_name.setText("Amount of subsidy");
                if (!TextUtils.isEmpty(wageRequest.getOtherSubsidies()) && !wageRequest.getOtherSubsidies().equals("null")) {
                    et_price.setText(String.format(Locale.US, "%.2f", Double.parseDouble(wageRequest.getOtherSubsidies())));
                }
                if (!TextUtils.isEmpty(wageRequest.getSubsidyRemake()) && !wageRequest.getSubsidyRemake().equals("null")) {
                    et_remake.setText(wageRequest.getSubsidyRemake());
                }
            } else {
                headTitle.setText("Deduction");
                tv_name.setText("Amount of deduction");
                if (!TextUtils.isEmpty(wageRequest.getOtherDeductions()) && !wageRequest.getOtherDeductions().equals("null")) {
                    et_price.setText(String.format(Locale.US, "%.2f", Double.parseDouble(wageRequest.getOtherDeductions())));
                }
                if (!TextUtils.isEmpty(wageRequest.getDeductionRemake()) && !wageRequest.getDeductionRemake().equals("null")) {
                    et_remake.setText(wageRequest.getDeductionRemake());
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }
}
