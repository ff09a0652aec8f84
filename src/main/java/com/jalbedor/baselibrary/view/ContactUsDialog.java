/*
 * A dialog with no title bar that inflates smbase_dialog_contact_us and dismisses itself when the
 * close view is tapped.
 */
package com.jalbedor.baselibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.jalbedor.baselibrary.R;

/**
 * Opened by GiveStarDialog for a rating below five: tells the user where to write to, and closes.
 */
public class ContactUsDialog extends Dialog {

    public ContactUsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView. Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.smbase_dialog_contact_us);
        // The layout must contain smbase_contact_us_close. Otherwise findViewById returns null and
        // this line throws during onCreate.
        findViewById(R.id.smbase_contact_us_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
