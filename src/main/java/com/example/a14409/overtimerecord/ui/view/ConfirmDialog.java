package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.jalbedor.world.overtimerecord.R;

/**
 * Asks before the chosen background is applied. Left applies it, right declines; both dismiss.
 */
public class ConfirmDialog extends AppCompatDialog {
    private final OnButtonClickListener listener;

    public ConfirmDialog(@NonNull Context context, OnButtonClickListener listener) {
        super(context, R.style.SmDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.dialog_confirm_title)).setText(R.string.str_new_bg_confirm_title);
        ((TextView) findViewById(R.id.dialog_confirm_message)).setText(R.string.str_new_bg_confirm_message);
        TextView left = findViewById(R.id.dialog_confirm_left);
        TextView right = findViewById(R.id.dialog_confirm_right);
        left.setText(R.string.str_new_bg_confirm_left);
        right.setText(R.string.str_new_cancel);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onLeft();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onRight();
                }
            }
        });
    }

    public interface OnButtonClickListener {
        void onLeft();

        void onRight();
    }
}
