/*
 * A modal dialog with three buttons, each routed to onClick by its ButterKnife binding class. The
 * main button runs the caller's callback, and the feedback button calls ServiceUtils.goToFeedBack
 * for MainActivity. The close button only passes an event name to ApiUtils.report. Every click
 * ends in dismiss, and the dismiss listener releases the bindings made in onCreate.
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

import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.world.overtimerecord.R;

/**
 * 引导去应用市场评价
 */
public class GoStoreDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {
    Unbinder unbinder=null;
    /**
     * Run only when the main button is pressed, so it must be non-null whenever that button can be
     * tapped.
     */
    Runnable callback;
    Context context;

    public GoStoreDialog(@NonNull Context context,Runnable callback) {
        super(context, R.style.SmDialog);
        this.callback=callback;
        this.context=context;
        setOnDismissListener(this);
    }


    @OnClick
    public void onClick(View v){
        if (v.getId()==R.id.go_store_btn){
            callback.run();
            ApiUtils.report("comment_enter_top");
            ApiUtils.report("GoStoreDialogStart");
        }else if(v.getId()==R.id.go_store_feedback){
            ServiceUtils.goToFeedBack(context, MainActivity.class.getName(),"dialog_store_feedback");
            ApiUtils.report("comment_enter_bottom");
            ApiUtils.report("comment_enter");
        }else if(v.getId()==R.id.go_store_close){
            ApiUtils.report("GoStoreDialogClose");
        }
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_go_store) ;
        // Back presses and outside taps cannot close the dialog, so the user leaves it through one
        // of the three buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding needs the content view in place, so it has to come after setContentView.
        unbinder = ButterKnife.bind(this);

        ApiUtils.report("ShowGoStoreDialog");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
