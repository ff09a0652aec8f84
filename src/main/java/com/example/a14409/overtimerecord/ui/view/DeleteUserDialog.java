package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.jalbedor.world.overtimerecord.R;

/**
 * Asks before the account and all its data are deleted. Left deletes, right keeps the account;
 * both dismiss.
 */
public class DeleteUserDialog extends AppCompatDialog {
    private final DeleteUserListener listener;

    public DeleteUserDialog(@NonNull Context context, DeleteUserListener listener) {
        super(context, R.style.SmDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.dialog_confirm_title)).setText(R.string.str_new_delete_user_title);
        ((TextView) findViewById(R.id.dialog_confirm_message)).setText(R.string.str_new_delete_user_message);
        TextView left = findViewById(R.id.dialog_confirm_left);
        TextView right = findViewById(R.id.dialog_confirm_right);
        left.setText(R.string.str_new_delete_user_left);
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

    public interface DeleteUserListener {
        void onLeft();

        void onRight();
    }
}
