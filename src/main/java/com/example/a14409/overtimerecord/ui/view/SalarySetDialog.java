package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.jalbedor.world.overtimerecord.R;

/**
 * Shown when the first-run salary form is skipped: without a salary no overtime pay can be worked
 * out. Left skips anyway, right goes back to the form; both dismiss.
 */
public class SalarySetDialog extends AppCompatDialog {
    private final OnDialogClickListener listener;

    public SalarySetDialog(@NonNull Context context, OnDialogClickListener listener) {
        super(context, R.style.SmDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.dialog_confirm_title)).setText(R.string.str_new_salary_skip_title);
        ((TextView) findViewById(R.id.dialog_confirm_message)).setText(R.string.str_new_salary_skip_message);
        TextView left = findViewById(R.id.dialog_confirm_left);
        TextView right = findViewById(R.id.dialog_confirm_right);
        left.setText(R.string.str_new_salary_skip_left);
        right.setText(R.string.str_new_salary_skip_right);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
    }

    public interface OnDialogClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
