package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jalbedor.world.overtimerecord.R;

/**
 * Asks before the account and all its data are deleted. Left deletes, right keeps the account;
 * both dismiss.
 */
public class DeleteUserDialog extends ConfirmDialog {

    public DeleteUserDialog(@NonNull Context context, DeleteUserListener listener) {
        super(context, new int[]{R.string.str_new_delete_user_title, R.string.str_new_delete_user_message,
                        R.string.str_new_delete_user_left, R.string.str_new_cancel},
                listener == null ? null : listener::onLeft, listener == null ? null : listener::onRight);
    }

    public interface DeleteUserListener {
        void onLeft();

        void onRight();
    }
}
