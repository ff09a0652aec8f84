/*
 * Builds a plain dialog from a layout, fills in the customer-service number and wires two buttons.
 * Copy puts the number on the clipboard, shows a toast and closes the dialog. Close only dismisses
 * it. A new dialog is built on every showDialog call, and the number comes from the constructor.
 */
package com.jalbedor.snmi_sugg.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.jalbedor.snmi_sugg.R;

/**
 * Shows the customer-service number passed to the feedback screens ("kfNumber"), with a button that
 * copies it and one that closes the dialog.
 */
public class AdvisoryKfDialog {

    private final String kfNumber;

    public AdvisoryKfDialog(String kfNumber) {
        this.kfNumber = kfNumber;
    }

    public void showDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        // This must come before setContentView, because Android refuses window features once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sg_dialog_advisory_kf);
        TextView numberText = dialog.findViewById(R.id.sg_kf_number);
        // findViewById returns null if the layout lacks this id, so the layout and these ids must
        // stay in step.
        numberText.setText(kfNumber);
        dialog.findViewById(R.id.sg_kf_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is metadata only. What gets pasted is kfNumber itself.
                clipboard.setPrimaryClip(ClipData.newPlainText("kf", kfNumber));
                Toast.makeText(activity, R.string.sg_kf_copied, Toast.LENGTH_SHORT).show();
                // Dismissing after the toast closes the dialog, while the toast stays visible
                // because it belongs to the activity.
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.sg_kf_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
