/*
 * A modal dialog with two buttons routed to onClick by its ButterKnife binding class. Open calls
 * NotificationUtil.gotoSet and reports it, cancel only reports, and both dismiss. Creating the
 * dialog reports notification_page, and dismissal releases the bindings.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.utils.NotificationUtil;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;

/**
 * 未开启通知
 */
public class NotificationDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {
    Unbinder unbinder=null;

    /**
     * Kept for NotificationUtil.gotoSet, which receives the context the dialog was built with.
     */
    private Context context;

    public NotificationDialog(@NonNull Context context) {
        super(context, R.style.SmDialog);
        setOnDismissListener(this);
        this.context = context;
    }


    @OnClick
    public void onClick(View v){
        if (v.getId()==R.id.cv_open){
            NotificationUtil.gotoSet(context);
            ApiUtils.report("notification_open");
        }else if (v.getId()==R.id.cv_cancle){
            ApiUtils.report("notification_cancle");
        }
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notification) ;
        unbinder = ButterKnife.bind(this);
        // Back presses and outside taps are disabled, so the dialog ends only through its buttons
        // or a dismiss call from code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ApiUtils.report("notification_page");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
