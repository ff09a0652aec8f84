/*
 * A dialog with two actions wired in onCreate. Close dismisses it. Copy places a fixed text on the
 * clipboard through ClipboardUtils and calls show on the result of b_2.d, leaving the dialog open.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.example.a14409.overtimerecord.utils.ClipboardUtils;
import com.jalbedor.world.overtimerecord.R;
import com.xuexiang.xui.widget.b.b_2;

/**
 * 引导加群的
 */
public class GroupDialog extends AppCompatDialog {

    public GroupDialog(@NonNull Context context) {
        super(context, R.style.SmDialog);
    }

    private void closeDialog(View view) {
        dismiss();
    }

    private void copyGroupNumber(View view) {
        ClipboardUtils.copyText("123456789");
        b_2.d(getContext(), "群号已复制").show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group);
        // Listeners are attached after setContentView because findViewById needs the inflated
        // layout.
        findViewById(R.id.close).setOnClickListener(view -> closeDialog(view));
        findViewById(R.id.copy).setOnClickListener(view -> copyGroupNumber(view));
    }
}
