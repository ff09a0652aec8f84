// Stand-in for the XUI UI library's MaterialDialog (a plain android.app.Dialog), written from the
// app's calls; the Builder keeps the obfuscated member names the app calls.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.a_2;

/**
 * Builds the dialog body in code as a plain white vertical layout instead of the library's themed
 * layouts. It adds only the parts the Builder set, in this order: title, list, input field, then a
 * button row. The positive button passes the input text to the callbacks and then closes the
 * dialog.
 */
public class MaterialDialog extends Dialog {

    /** Input callback (obfuscated name). */
    public interface g {
        void a(MaterialDialog dialog, CharSequence input);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    private final Builder builder;
    private EditText inputView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildContent());
        if (builder.adapter instanceof a_2) {
            ((a_2) builder.adapter).setDialog(this);
        }
    }

    private View buildContent() {
        Context context = builder.context;
        int pad = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(context, 8));
        root.setBackgroundColor(0xFFFFFFFF);
        root.setMinimumWidth(dp(context, 280));

        if (!TextUtils.isEmpty(builder.title)) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setTextColor(0xFF212121);
            title.setPadding(0, 0, 0, dp(context, 12));
            root.addView(title);
        }

        if (builder.adapter != null) {
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(builder.layoutManager);
            list.setAdapter(builder.adapter);
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }

        if (builder.inputCallback != null || builder.inputCallbackG != null) {
            inputView = new EditText(context);
            inputView.setHint(builder.inputHint);
            inputView.setInputType(builder.inputType);
            if (builder.inputPrefill != null) {
                inputView.setText(builder.inputPrefill);
                inputView.setSelection(inputView.getText().length());
            }
            root.addView(inputView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        boolean hasInput = inputView != null;
        CharSequence positive = builder.positiveText;
        if (hasInput && TextUtils.isEmpty(positive)) {
            positive = context.getString(android.R.string.ok);
        }
        if (!TextUtils.isEmpty(positive) || !TextUtils.isEmpty(builder.negativeText)) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setGravity(Gravity.END);
            if (!TextUtils.isEmpty(builder.negativeText)) {
                Button negative = new Button(context, null, android.R.attr.borderlessButtonStyle);
                negative.setText(builder.negativeText);
                // The negative button here only closes the dialog, because the Builder has no
                // negative callback to run, unlike the library's.
                negative.setOnClickListener(v -> dismiss());
                buttons.addView(negative);
            }
            if (!TextUtils.isEmpty(positive)) {
                Button positiveButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
                positiveButton.setText(positive);
                positiveButton.setOnClickListener(v -> onPositive());
                buttons.addView(positiveButton);
            }
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    private void onPositive() {
        if (inputView != null) {
            CharSequence text = inputView.getText();
            if (builder.inputCallbackG != null) {
                builder.inputCallbackG.a(this, text);
            }
            if (builder.inputCallback != null) {
                builder.inputCallback.onInput(this, text);
            }
        }
        dismiss();
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        protected final Context context;
        CharSequence title;
        CharSequence positiveText;
        CharSequence negativeText;
        RecyclerView.Adapter<?> adapter;
        RecyclerView.LayoutManager layoutManager;
        int inputType = InputType.TYPE_CLASS_TEXT;
        CharSequence inputHint;
        CharSequence inputPrefill;
        g inputCallbackG;
        InputCallback inputCallback;

        public Builder(Context context) {
            this.context = context;
        }

        /** List content: the adapter and its layout manager. */
        public Builder a(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            return this;
        }

        /** Title. */
        public Builder m(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Negative button text; the button closes the dialog. */
        public Builder j(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        /** Positive button text. */
        public Builder k(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        /** Input type of the input field. */
        public Builder i(int type) {
            this.inputType = type;
            return this;
        }

        /** Input field with hint and prefill; the text goes to the callback on the positive button. */
        public Builder g(CharSequence hint, CharSequence prefill, g callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputCallbackG = callback;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputCallback = callback;
            return this;
        }

        /** Builds the dialog. */
        public MaterialDialog b() {
            return new MaterialDialog(this);
        }

        /** Builds and shows the dialog. */
        public MaterialDialog l() {
            MaterialDialog dialog = b();
            dialog.show();
            return dialog;
        }
    }
}
