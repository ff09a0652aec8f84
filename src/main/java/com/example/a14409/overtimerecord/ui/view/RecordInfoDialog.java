/*
 * A modal dialog that shows the day count passed to its constructor. onCreate binds the views and
 * writes the count followed by 天. For day 1 or day 3 it also swaps in matching drawables and a
 * message, and any other value keeps the layout's defaults. Its single tv_ok button calls
 * AppMarketUtil.goThirdApp(false), passes an event name to ApiUtils.report and dismisses, which
 * releases the bindings.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.utils.AppMarketUtil;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;

/**
 * 连续打卡
 */
public class RecordInfoDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {
    @BindView(R.id.iv_center)
    ImageView iv_center;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.rl_day)
    RelativeLayout rl_day;
    @BindView(R.id.tv_info)
    TextView tv_info;
    Unbinder unbinder=null;
    /**
     * Read only in onCreate, so it has to be set through the constructor before the dialog is
     * first shown.
     */
    int day;

    public RecordInfoDialog(@NonNull Context context,int day) {
        super(context, R.style.SmDialog);
        setOnDismissListener(this);
        this.day=day;
    }


    @OnClick(R.id.tv_ok)
    public void onClick(View v){
        if (v.getId()==R.id.tv_ok){
            AppMarketUtil.goThirdApp(false);
            ApiUtils.report("dialog_record_info_open");
        }
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_record_info) ;
        // Binding must come before the setText and background calls below, which use the bound
        // fields.
        unbinder = ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tv_day.setText(day+"天");
        // Only day 1 and day 3 have their own images and text; day 2, for example, shows "2天" over
        // the layout's default visuals.
        if (day==1){
            iv_center.setBackgroundResource(R.drawable.icon_dialog_record_center2);
            rl_day.setBackgroundResource(R.drawable.icon_dialog_record_circle3);
            tv_day.setBackgroundResource(R.drawable.icon_dialog_record_circle4);
            tv_info.setText("真棒！\n您完成了第一次记录！\n明天也要来哦");
        }else if (day==3){
            iv_center.setBackgroundResource(R.drawable.icon_dialog_record_center);
            rl_day.setBackgroundResource(R.drawable.icon_dialog_record_circle);
            tv_day.setBackgroundResource(R.drawable.icon_dialog_record_circle2);
            tv_info.setText("真棒！您已经连续3天完成记录！\n努力工作的同时也要\n照顾好自己和家人哦~");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
