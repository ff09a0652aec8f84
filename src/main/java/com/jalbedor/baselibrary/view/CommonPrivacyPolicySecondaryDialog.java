/*
 * Shows the follow-up dialog reached from the privacy dialog's left button. It tells the user that
 * the agreement is needed to enter the app, and offers two buttons that forward to the OnClick
 * callback before closing. Its one tappable label reopens a fresh CommonPrivacyPolicyDialog and
 * closes this dialog, chaining that dialog's answers back into this dialog's callback. The link
 * strings passed in are stored in static fields, so each new instance replaces the values for all
 * instances.
 */
package com.jalbedor.baselibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jalbedor.baselibrary.R;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.AppUtils;

public class CommonPrivacyPolicySecondaryDialog extends Dialog implements DialogInterface.OnCancelListener {

    /**
     * Overwritten by each constructor call, so they hold the links given to the most recently
     * built instance.
     */
    public static String mUserLinks="http://agreement.example/content/agreement/user_smagreement.html";
    public static String mPrivacyLinks="http://agreement.example/content/agreement/privacy_smagreement.html";
    private String mUserTag="sm";
    private Context mContext;
    private CheckBox BBox6;
    OnClick onClick;
    private Window window;
    private boolean isClick =false;

    private CommonPrivacyPolicyDialog commonPrivacyPolicyDialog;

    public CommonPrivacyPolicySecondaryDialog(@NonNull Context context, String userLinks, String privacyLinks, OnClick onClick) {
        // Uses the default user tag "sm".
        this(context,"sm",userLinks,privacyLinks,onClick);
    }

    public CommonPrivacyPolicySecondaryDialog(@NonNull Context context,String UserTag,String userLinks, String privacyLinks, OnClick onClick) {
        super(context, R.style.custom_smSDK_dialog);
        mContext=context;
        mUserTag=UserTag;
        mUserLinks=userLinks;
        mPrivacyLinks=privacyLinks;

        this.onClick=onClick;
        // Only cancellation is observed; a dismiss without a button press reports nothing.
        setOnCancelListener(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Because setCancelable(false) is set in onCreate, this runs only when cancel() is called
        // explicitly.
        if (!isClick){
            if (onClick!=null){
                onClick.onLeftClick();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        window = getWindow();
        View inflate = View.inflate(mContext, R.layout.smbase_dialog_privacy_secondary_policy,null);
        setContentView(inflate);

        // Applied after setContentView so the window is full width and its height wraps the
        // content.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Button bt_lefttwo=inflate.findViewById(R.id.bt_lefttwo);
        Button bt_righttwo=inflate.findViewById(R.id.bt_righttwo);
        TextView tv_privacy_content=inflate.findViewById(R.id.tv_privacy_content);
        BBox6=inflate.findViewById(R.id.BBox6);

        bt_righttwo.setPadding(0, 0, 0, 0);

        SpannableString spannable1 = new SpannableString("《User Agreement》");
        SpannableString spannable2 = new SpannableString("《Privacy Policy》");

        MyClickableSpan myClickableSpan1 = new MyClickableSpan("《User Agreement》", mContext);
        MyClickableSpan myClickableSpan2 = new MyClickableSpan("《Privacy Policy》",mContext);

        // Both labels are 16 chars long, a bracket plus 14 letters and spaces plus a bracket, so
        // each span covers the whole label.
        spannable1.setSpan(myClickableSpan1, 0, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable2.setSpan(myClickableSpan2, 0, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The app name comes from the project's AppUtils. Only the User Agreement label is
        // appended, so it is the only tappable part of the text.
        tv_privacy_content.setText("before go in"+ AppUtils.getAppName(mContext)+" App,need to agree");
        tv_privacy_content.append(spannable1);
        tv_privacy_content.append("guide, otherwise you will exit the application");
        // Needed for taps on the label to reach the span's onClick.
        tv_privacy_content.setMovementMethod(LinkMovementMethod.getInstance());

        bt_lefttwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first, then the dismiss; no dismiss listener is registered, so
                // closing fires nothing further.
                if (onClick!=null) onClick.onLeftClick();
                dismiss();
            }
        });

        bt_righttwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick!=null) onClick.onRight();
                dismiss();
            }
        });

        tv_privacy_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consumes long presses on the text so no further long-click handling runs.
                return true;
            }
        });



        // Unlike the first dialog, this code starts the checkbox unchecked and does not hide it.
        BBox6.setChecked(false);
    }

    public interface OnClick{
        void onLeftClick();
        void onRight();
    }


    /**
     * An inner class, so onClick and dismiss() below act on the enclosing secondary dialog.
     */
    public class MyClickableSpan extends ClickableSpan {

        String str;
        Context context;

        //在构造方法中完成SpannableString类中字符串的传输
        public MyClickableSpan(String str, Context ctx) {
            this.str = str;
            context=ctx;
        }

        //点击时重新显示隐私政策弹窗
        @Override
        public void onClick(@NonNull View view) {
            // The reopened dialog's left choice goes straight to this dialog's callback. Its right
            // choice first reports PRIVACYPOPUPRAGREE through ApiUtils and stores true under
            // KEY_IS_SHOW_PRIVACYDIALOGISFRIST, then forwards onRight.
            new CommonPrivacyPolicyDialog(context, new CommonPrivacyPolicyDialog.OnClick() {
                @Override
                public void onLeftClick() {
                    onClick.onLeftClick();
                }

                @Override
                public void onRight() {
                    ApiUtils.reportprivacyopup("PRIVACYPOPUPRAGREE");
                    SPStaticUtils.put("KEY_IS_SHOW_PRIVACYDIALOGISFRIST",true);
                    onClick.onRight();
                }
            }).show();
            // The new dialog is shown first and then this one closes. dismiss() is not a cancel,
            // so this dialog's cancel listener does not fire.
            dismiss();
        }

        //对字体的颜色进行修改
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Replaces the default link styling, so the label is coloured but not underlined.
            ds.setColor(Color.parseColor("#3774F9"));
        }
    }

}
