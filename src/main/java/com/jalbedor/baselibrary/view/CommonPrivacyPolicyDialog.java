/*
 * Shows a full-width privacy consent dialog with two tappable agreement labels in its text, and
 * reports the user's answer through the OnClick callback. The static ReqLink fills the shared
 * userLinks and privacyLinks fields, from SharedPreferences or from a server request, before
 * calling back. The left button later passes those fields to CommonPrivacyPolicySecondaryDialog.
 * The right button reports onRight directly, while the left button swaps this dialog for the
 * secondary one, which forwards its own choice to the same callback. The isClick flag is set
 * before any button dismisses the dialog, so onDismiss and onCancel do not report onLeftClick a
 * second time.
 */
package com.jalbedor.baselibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.jalbedor.baselibrary.R;
import com.jalbedor.baselibrary.activity.CommonWebViewActivity;
import com.jalbedor.baselibrary.bean.ApiDataResult;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CommonPrivacyPolicyDialog extends Dialog implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    /**
     * Shared by every instance and overwritten by ReqLink; they hold the built-in defaults until a
     * cached or fetched value replaces them.
     */
    public static String userLinks="http://agreement.example/content/agreement/user_smagreement.html";
    public static String privacyLinks="http://agreement.example/content/agreement/privacy_smagreement.html";
    /**
     * Kept so that the callbacks handed to the secondary dialog can dismiss it after forwarding
     * the user's choice.
     */
    private CommonPrivacyPolicySecondaryDialog commonPrivacyPolicySecondaryDialog;
    private String mUserTag="sm";
    private Context mContext;
    private CheckBox BBox6;
    OnClick onClick;
    private Window window;
    /**
     * Set to true by either button before it calls dismiss(), and by onCancel. As a result,
     * onDismiss fires the fallback onLeftClick only when the dialog closed without a choice.
     */
    private boolean isClick =false;
    private TextView title_name;

    /**
     * 从缓存或服务器取得政策链接
     */
    public static void ReqLink(Runnable callBack) {
        // Runs on a background IO thread through ThreadUtils. callBack is run from both onSuccess
        // and onFail, so the caller resumes whether the links came from cache, came from the
        // server, or the task threw.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public void onFail(Throwable t) {
                // Any exception from doInBackground lands here, for example an IOException from
                // the call or a NullPointerException when the body or its data is null. The static
                // links then keep whatever values they had before.
                super.onFail(t);
                callBack.run();
            }

            @Override
            public String doInBackground() throws IOException {
                // Both keys must be present to skip the network; if only one was stored, the
                // request runs and rewrites both.
                if (SPStaticUtils.contains("AppUserUrl")&&SPStaticUtils.contains("AppPrivacyUrl")){
                    userLinks=SPStaticUtils.getString("AppUserUrl");
                    privacyLinks=SPStaticUtils.getString("AppPrivacyUrl");
                    return null;
                }

                OkHttpClient client = new OkHttpClient.Builder()
                        .build();
                Request request = new Request.Builder()
                        .url(com.jalbedor.baselibrary.utils.ServerAddress.of("http://api.example/api/wifiTask/getAppPrivacyUrl?PackageName="+ AppUtils.getAppPackageName()))
                        .build();
                // A synchronous call, which is acceptable because doInBackground already runs off
                // the main thread.
                Response resultObj = client.newCall(request).execute();

                // The body is parsed as an ApiDataResult whose data is a map expected to hold
                // AppUserUrl and AppPrivacyUrl.
                ApiDataResult<Map<String, String>> result = GsonUtils.fromJson(resultObj.body().string(), new TypeToken<ApiDataResult<Map<String, String>>>() {
                }.getType());
                Map<String, String> data = result.getData();

                // Map.get returns null for a missing key, so either static field can end up null
                // here.
                userLinks=data.get("AppUserUrl");
                privacyLinks=data.get("AppPrivacyUrl");

                // Caching both values lets later calls return early from the SharedPreferences
                // check above instead of repeating the request.
                SPStaticUtils.put("AppUserUrl",userLinks);
                SPStaticUtils.put("AppPrivacyUrl",privacyLinks);
                return null;
            }

            @Override
            public void onSuccess(String result) {
                callBack.run();
            }
        });
    }

    /**
     * Uses the default user tag "sm".
     */
    public CommonPrivacyPolicyDialog(@NonNull Context context,OnClick onClick) {
        this(context,onClick,"sm");
    }

    public CommonPrivacyPolicyDialog(@NonNull Context context, OnClick onClick, String UserTag) {
        // custom_smSDK_dialog supplies the dialog theme; the window size is set later in onCreate.
        super(context, R.style.custom_smSDK_dialog);
        mContext=context;

        this.onClick=onClick;
        this.mUserTag=UserTag;

        // The dialog listens to its own dismiss and cancel events, so closing it without a button
        // press still reaches the caller as onLeftClick.
        setOnDismissListener(this);
        setOnCancelListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Skipped when a button already reported a choice, or when onCancel already reported one,
        // since cancel() is followed by a dismiss.
        if (!isClick){
            if (onClick!=null){
                onClick.onLeftClick();
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (!isClick){
            // Set before the callback so that the dismiss following a cancel sees it and does not
            // report onLeftClick again.
            isClick=true;
            if (onClick!=null){
                onClick.onLeftClick();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        window = getWindow();
        View inflate = View.inflate(mContext, R.layout.smbase_dialog_privacy_policy,null);
        setContentView(inflate);

        // Applied after setContentView so the window spans the screen width and its height shrinks
        // to fit the content.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // Back presses and outside taps no longer cancel the dialog, so the user has to pick a
        // button; onCancel is then reached only through an explicit cancel() call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Button bt_left=inflate.findViewById(R.id.bt_left);
        Button bt_right=inflate.findViewById(R.id.bt_right);
        TextView tv_privacy_content=inflate.findViewById(R.id.tv_privacy_content);
        title_name=inflate.findViewById(R.id.title_name);
        title_name.setText("Guidelines");
        BBox6=inflate.findViewById(R.id.BBox6);

        SpannableString spannable1 = new SpannableString("《User Agreement》");
        SpannableString spannable2 = new SpannableString("《Privacy Policy》");

        // Both labels use MyClickableSpan, whose onClick decides which page to open from the label
        // text.
        MyClickableSpan myClickableSpan1 = new MyClickableSpan("《User Agreement》", mContext);
        MyClickableSpan myClickableSpan2 = new MyClickableSpan("《Privacy Policy》",mContext);

        // Each label is 16 chars long: one bracket, the 14 characters of User Agreement or Privacy
        // Policy, and the closing bracket. So the range 0 to 16 covers the whole label.
        spannable1.setSpan(myClickableSpan1, 0, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable2.setSpan(myClickableSpan2, 0, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // setText followed by append keeps the spans of the appended SpannableStrings in the
        // TextView's text.
        tv_privacy_content.setText("Welcome to this product! we will pass");
        tv_privacy_content.append(spannable1);
        tv_privacy_content.append("and");
        tv_privacy_content.append(spannable2);
        tv_privacy_content.append(", to help you understand the services we provide you and the way we collect and process personal information. If you agree to the privacy policy, \n" +
                "you can learn more about the relevant terms by reading our \"User Agreement\" and \"Privacy Policy\", and clicking the \"Agree\" button means that you have \n" +
                "agreed to the foregoing agreement and the following agreements.\n" +
                "1. In order to help you understand the nearby weather, you need your permission to use the location information of your mobile phone; at the same time, in order \n" +
                "to help you display the location in the published information or enrich the dimension of information recommendation, you need your permission to obtain the base \n" +
                "station information of your mobile phone. and fine-grained location information permissions;\n" +
                "2. In order to provide you with more accurate personalized content services, we may apply for system device permissions to collect international mobile device \n" +
                "identification codes, and collect other device information such as network device hardware addresses and log information, which are used to identify devices and \n" +
                "push information. and security risk control, and apply for storage permission to download and cache related files.\n" +
                "3. In order to ensure the security of your account, after obtaining your consent, whether the APP is in the foreground or the background, we will obtain your mobile \n" +
                "phone related information, including but not limited to IMEI, IMSI, device MAC address, software list, device serial number , android ID, and mobile phone installation \n" +
                "list, and aggregates such as com.netease com.huawei.hms com.tencent.bugly com.qq.e.ads com.tencent com.taobao com.facebook.fresco com.qq.e.comm com.alipay.sdkand other \n" +
                "third-party sdk plug-in services。\n" +
                "4. If you want to cancel the account and other related personal information in this product, you can directly operate through the APP self-service or send an \n" +
                "email to support@service.example, we will complete the processing within the specified time, please refer to the \"Privacy Policy\" for details.\n" +
                "5. After you agree to our privacy policy, we may send and share users' personal information to other applications or servers for the purposes of information \n" +
                "sharing, third-party login, participation in related activities, and comprehensive statistical analysis.\n" +
                "6. After you agree to our privacy policy, we will send your IMEI, IMSI, device MAC address, software list, device serial number, android ID and mobile phone \n" +
                "installation list to the server through the network to complete the app product. The data backup function is convenient for you to accidentally delete data in the \n" +
                "future, and it can be restored. This function only takes effect when you use our app device. If you exit the app or kill the process in the background, it will \n" +
                "not do any information. collect."
        );
        // Without LinkMovementMethod, the TextView does not route taps to the ClickableSpans.
        tv_privacy_content.setMovementMethod(LinkMovementMethod.getInstance());

        bt_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marked before dismiss() so that onDismiss does not report a left click for this
                // path.
                isClick=true;

                // The secondary dialog receives the static links as they are at this moment, so
                // ReqLink must have finished for it to see fetched values.
                commonPrivacyPolicySecondaryDialog=new CommonPrivacyPolicySecondaryDialog(mContext, userLinks, privacyLinks, new CommonPrivacyPolicySecondaryDialog.OnClick() {
                    @Override
                    public void onLeftClick() {
                        // Each branch forwards to this dialog's callback and then closes the
                        // secondary dialog through the saved field.
                        onClick.onLeftClick();
                        commonPrivacyPolicySecondaryDialog.dismiss();
                    }

                    @Override
                    public void onRight() {
                        onClick.onRight();
                        commonPrivacyPolicySecondaryDialog.dismiss();
                    }
                });

                // Shown before this dialog is dismissed; because isClick is already true, the
                // dismissal itself fires no callback.
                commonPrivacyPolicySecondaryDialog.show();
                dismiss();
            }
        });

        bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss() for the same reason as in the left button.
                isClick=true;
                onClick.onRight();
                dismiss();
            }
        });

        tv_privacy_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no further long-click handling runs
                // for the text.
                return true;
            }
        });

        // The checkbox is pre-checked and hidden, so only the buttons decide the outcome.
        BBox6.setChecked(true);
        BBox6.setVisibility(View.GONE);
    }

    /**
     * onRight reports the right button or agreement in the secondary dialog; onLeftClick reports
     * the secondary dialog's left button or a close without any button.
     */
    public interface OnClick{
        void onLeftClick();
        void onRight();
    }


    /**
     * A non-static inner span bound to a label string; the label decides which agreement page
     * CommonWebViewActivity is told to show.
     */
    public class MyClickableSpan extends ClickableSpan {

        String str;
        Context context;

        //在构造方法中完成SpannableString类中字符串的传输
        public MyClickableSpan(String str, Context ctx) {
            this.str = str;
            context=ctx;
        }

        //在onClick方法中完成跳转Activity界面
        @Override
        public void onClick(@NonNull View view) {
            Intent mIntent = new Intent();
            mIntent.setClass(context,CommonWebViewActivity.class);
            // Matched by substring, so the 《User Agreement》 label gets useryagreement and any
            // other label, here 《Privacy Policy》, gets privacyagreement.
            if (str.contains("User Agreement")){
                mIntent.putExtra("type","useryagreement");
            }else {
                mIntent.putExtra("type","privacyagreement");
            }
            context.startActivity(mIntent);
        }

        //对字体的颜色进行修改
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super is not called, so the default link styling, which would also underline the
            // text, is replaced by this colour alone.
            ds.setColor(Color.parseColor("#3774F9"));
        }
    }

}
