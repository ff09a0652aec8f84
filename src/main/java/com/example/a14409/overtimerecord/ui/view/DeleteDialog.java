/*
 * Shows a yes/no confirmation dialog with an optional message and reports the choice to a
 * DeleteListener. The message is read once in onCreate, so it has to be set through the
 * constructor or setMessage before the dialog is first shown. The left button calls onN and the
 * right button calls onY, and each then dismisses the dialog. Back presses and outside touches are
 * disabled, so those two buttons are the only way to close it.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.jalbedor.world.overtimerecord.R;

public class DeleteDialog extends AppCompatDialog {
    private Context context;
    /**
     * Never null-checked, so a null listener throws on the first button tap.
     */
    DeleteListener listener;
    private String message;

    public DeleteDialog(Context context, DeleteListener listener) {
        this(context,null,listener);
    }

    public DeleteDialog(Context context, String message,DeleteListener listener) {
        super(context, R.style.SmDialog);
        this.context = context;
        this.listener = listener;
        this.message = message;
    }

    /**
     * Returns this so it can be chained before show(). Once onCreate has run, a new message no
     * longer reaches the screen.
     */
    public DeleteDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_delete, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Button btLeft = (Button) view.findViewById(com.haibin.calendarview.R.id.bt_left);
        Button btRight = (Button) view.findViewById(com.haibin.calendarview.R.id.bt_right);
        // A null or empty message leaves the text the layout already defines.
        if (!TextUtils.isEmpty(message)) {
            TextView tvMessage = (TextView) view.findViewById(R.id.dialog_msg);
            tvMessage.setText(message);
        }

        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog as showing.
                listener.onN();
                dismiss();

            }
        });

        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onY();
                dismiss();
            }
        });
    }

    public interface DeleteListener {
        void onY();

        void onN();
    }

    /**
     * Lets callers implement only onY; a tap on the left button then does nothing beyond closing
     * the dialog.
     */
    public static abstract class DeleteListenerAdapter implements DeleteListener {
        @Override
        public void onN() {

        }

        @Override
        abstract public void onY();
    }
}
