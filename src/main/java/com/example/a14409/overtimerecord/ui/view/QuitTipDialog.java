/*
 * Shows a two-button dialog that can't be cancelled and reports which button was tapped to a
 * QuitListener. The left button calls onLeft and the right button calls onRight, and each then
 * dismisses the dialog. The listener is called without a null check, so it must be given.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.jalbedor.world.overtimerecord.R;

public class QuitTipDialog extends AppCompatDialog {
    private Context context;
    QuitListener listener;

    public QuitTipDialog(@NonNull Context context, QuitListener listener) {
        super(context, R.style.SmDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_quit_tip, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Button btLeft = (Button) view.findViewById(com.haibin.calendarview.R.id.bt_left);
        Button btRight = (Button) view.findViewById(com.haibin.calendarview.R.id.bt_right);
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first, so any follow-up work it starts happens before the
                // dialog goes away.
                listener.onLeft();
                dismiss();
            }
        });

        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRight();
                dismiss();
            }
        });
    }

    public interface QuitListener {
        void onLeft();

        void onRight();
    }
}
