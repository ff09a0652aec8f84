package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jalbedor.world.overtimerecord.R;

/**
 * Shown when the first-run salary form is skipped: without a salary no overtime pay can be worked
 * out. Left skips anyway, right goes back to the form; both dismiss.
 */
public class SalarySetDialog extends ConfirmDialog {

    public SalarySetDialog(@NonNull Context context, OnDialogClickListener listener) {
        super(context, new int[]{R.string.str_new_salary_skip_title, R.string.str_new_salary_skip_message,
                        R.string.str_new_salary_skip_left, R.string.str_new_salary_skip_right},
                listener == null ? null : listener::onLeftClick, listener == null ? null : listener::onRightClick);
    }

    public interface OnDialogClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
