/*
 * Shows a two-button question built from four string resources: title, message, left text and
 * right text. Subclasses pass their own texts and actions through the protected constructor. A
 * click on either button first dismisses the dialog and then runs that button's Runnable, if one
 * was given.
 */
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
    /** Title, message, left and right button texts. */
    private final int[] texts;
    private final Runnable onLeft;
    private final Runnable onRight;

    public ConfirmDialog(@NonNull Context context, OnButtonClickListener listener) {
        // Uses the background-confirmation texts and turns the listener's two methods into
        // Runnables. A null listener leaves both actions null, so the buttons only dismiss.
        this(context, new int[]{R.string.str_new_bg_confirm_title, R.string.str_new_bg_confirm_message,
                        R.string.str_new_bg_confirm_left, R.string.str_new_cancel},
                listener == null ? null : listener::onLeft, listener == null ? null : listener::onRight);
    }

    /** A two-button question with the given texts; each button dismisses, then runs its action. */
    protected ConfirmDialog(@NonNull Context context, int[] texts, Runnable onLeft, Runnable onRight) {
        super(context, R.style.SmDialog);
        this.texts = texts;
        this.onLeft = onLeft;
        this.onRight = onRight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // texts must hold at least four resource ids, read in the order title, message, left,
        // right. A shorter array throws here, when the dialog is created.
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.dialog_confirm_title)).setText(texts[0]);
        ((TextView) findViewById(R.id.dialog_confirm_message)).setText(texts[1]);
        TextView left = findViewById(R.id.dialog_confirm_left);
        TextView right = findViewById(R.id.dialog_confirm_right);
        left.setText(texts[2]);
        right.setText(texts[3]);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes before the action, so the action runs while the dialog is
                // already closing.
                dismiss();
                if (onLeft != null) {
                    onLeft.run();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onRight != null) {
                    onRight.run();
                }
            }
        });
    }

    /**
     * Callers of the public constructor implement this: onLeft is bound to the left button and
     * onRight to the right one.
     */
    public interface OnButtonClickListener {
        void onLeft();

        void onRight();
    }
}
