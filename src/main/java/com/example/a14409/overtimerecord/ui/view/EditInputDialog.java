/*
 * Shows a dialog with one text field whose content goes to an InputListener. The right button
 * passes the field through PriceUtils.standardNumber, hands the result to onInput, hides the soft
 * keyboard and dismisses the dialog. The left button only dismisses, so the listener is never told
 * about a cancel. The dialog can't be cancelled by back press or an outside touch.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.example.a14409.overtimerecord.utils.PriceUtils;
import com.jalbedor.world.overtimerecord.R;

public class EditInputDialog extends AppCompatDialog {
    private Context context;
    InputListener listener;
    /**
     * Kept as a field so the click handler reads the text at tap time, not when the dialog is
     * built.
     */
    EditText inputView;

    public EditInputDialog(@NonNull Context context, InputListener listener) {
        super(context, R.style.SmDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_input, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView titleView=findViewById(R.id.dialog_title);
        inputView = (EditText) findViewById(R.id.dialog_input);
        Button btLeft = (Button) findViewById(com.haibin.calendarview.R.id.bt_left);
        Button btRight = (Button) findViewById(com.haibin.calendarview.R.id.bt_right);
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without calling the listener, so callers get no callback on
                // cancel.
                dismiss();
            }
        });

        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the normalised text before the keyboard is hidden and the
                // dialog closes.
                listener.onInput(PriceUtils.standardNumber(inputView));
                KeyboardUtils.hideSoftInput(inputView);
                dismiss();

            }
        });
    }

    public interface InputListener {
        void onInput(String text);
    }
}
