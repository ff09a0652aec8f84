/*
 * Static helpers an app calls directly: starting Umeng analytics and sending events, checking
 * installed packages and resolvable intents, showing the rating and privacy dialogs, and launching
 * activities. The privacy flow and the rating dialog keep their state as booleans in
 * SharedPreferences through SPStaticUtils, so a dialog accepted or shown once is skipped on later
 * calls. Every activity launch made here goes through safeStartActivity, which drops a null
 * intent.
 */
package com.jalbedor.baselibrary.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.blankj.utilcode.util.SPStaticUtils;
import com.safedk.android.utils.Logger;
import com.jalbedor.baselibrary.activity.CommonWebViewActivity;
import com.jalbedor.baselibrary.view.CommonPrivacyPolicyDialog;
import com.jalbedor.baselibrary.view.GiveStarDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;
import java.util.Map;

public class CommonUtils {
    /**
     * Preference key set to true once the user accepts the privacy dialog; while it is unset or
     * false, startPrivacyDialog shows the dialog again on each call.
     */
    private static String KEY_IS_SHOW_PRIVACYDIALOG = "KEY_IS_SHOW_PRIVACYDIALOG";
    //是否第一次支持隐私协议
    public static String KEY_IS_SHOW_PRIVACYDIALOGISFRIST = "KEY_IS_SHOW_PRIVACYDIALOGISFRIST";

    /**
     * preInit runs before init with the same key and channel; log output follows isDebug, and page
     * views are collected automatically rather than through manual page calls.
     */
    public static void iniUment(Context context,String key,String channel,boolean isDebug){
        UMConfigure.preInit(context, key, channel);
        UMConfigure.init(context, key, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(isDebug);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    /**
     * @param content 上下文
     * @param pkName  包名
     * @return 是否已安装该包名的应用
     */
    public static boolean isQQClientAvailable(Context content, String pkName) {
        // Walks the full list of installed packages and compares each name case-insensitively with
        // pkName; a null list or no match gives false.
        final PackageManager packageManager = content.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase(pkName) || pn.equalsIgnoreCase(pkName)) {
                    return true;
                }
            }
        }

        return false;
    }


    @SuppressLint("QueryPermissionsNeeded")
    public static boolean isValidIntent(Context context, Intent intent) {
        // True when at least one activity can handle the intent, as reported by
        // queryIntentActivities.
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
        return !infos.isEmpty();
    }

    /**
     * Without isForce the dialog appears only while the isStarOpen flag is unset, and the flag is
     * set right after the first show; isForce shows it every time and leaves the flag unchanged.
     */
    public static void startGiveStarDialog(Context context, boolean isForce) {
        if (!isForce) {
            if (!SPStaticUtils.getBoolean("isStarOpen")) {
                new GiveStarDialog(context).show();
                SPStaticUtils.put("isStarOpen", true);
            }
        } else {
            new GiveStarDialog(context).show();
        }
    }


    public static void startPrivacyActivity(Context mContext, String type) {
        // A null context returns without doing anything; otherwise an agreement name is put in the
        // type extra and CommonWebViewActivity is started.
        if (mContext == null)
            return;
        Intent intent = new Intent();
        intent.setClass(mContext, CommonWebViewActivity.class);
        if (type.contains("")) {
            intent.putExtra("type", "useryagreement");

        } else if (type.contains("")) {
            intent.putExtra("type", "vipagreement");
        } else {
            intent.putExtra("type", "privacyagreement");

        }
        safeStartActivity(mContext, intent);
    }



    public static void startPrivacyDialog(Activity context, OnClick onClick) {
        // When the accepted flag is unset, a show event is reported and ReqLink is given a
        // Runnable that builds and shows the dialog. Refusing calls onLeftClick and then reports a
        // refuse event; accepting saves both flags, reports the agreement and then calls onRight.
        // When the flag is already set, onRight is called at once, so onRight runs on both paths
        // once consent exists.
        if (!SPStaticUtils.getBoolean(KEY_IS_SHOW_PRIVACYDIALOG, false)) {
            ApiUtils.reportprivacyopup("SHOWPRIVACYPOPUP");
            CommonPrivacyPolicyDialog.ReqLink(new Runnable() {
                @Override
                public void run() {
                    Dialog dialog = new CommonPrivacyPolicyDialog(context, new CommonPrivacyPolicyDialog.OnClick() {
                        @Override
                        public void onLeftClick() {
                            onClick.onLeftClick();
                            ApiUtils.reportprivacyopup("PRIVACYPOPUPREFUSE");
                        }

                        @Override
                        public void onRight() {
                            SPStaticUtils.put(KEY_IS_SHOW_PRIVACYDIALOG, true);
                            SPStaticUtils.put(KEY_IS_SHOW_PRIVACYDIALOGISFRIST, true);
                            ApiUtils.reportprivacyopup("PRIVACYPOPUPRAGREE");
                            onClick.onRight();

                        }
                    });
                    // show can throw when the activity is finishing or destroyed, so the error is
                    // only printed and neither callback fires.
                    try {
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            onClick.onRight();
        }
    }


    /**
     * Callback for the privacy dialog: onLeftClick on refusal, onRight on acceptance now or
     * earlier.
     */
    public interface OnClick {
        void onLeftClick();

        void onRight();
    }

    public static void startQQCustomerService(Context context) {
        // Only when the hard-coded package is installed is a VIEW intent built from the URL and
        // started, and only if some activity can handle it; otherwise a long toast asks the user
        // to install that client.
        if (isQQClientAvailable(context, "com.tencent.mobileqq")) {
            String url = "";
            //发起请求
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (isValidIntent(context, intent)) {
                try {
                    safeStartActivity(context, intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

        } else {
            Toast.makeText(context, "检查到您手机没有安装QQ客户端，请安装后使用该功能", Toast.LENGTH_LONG).show();
        }

    }



    /**
     * Sends a custom event with attribute map c; the overload below sends the event id alone.
     */
    public static void umentReport(Context context, String eventId, Map<String, Object> c) {
        MobclickAgent.onEventObject(context, eventId, c);
    }

    public static void umentReport(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * Same as the four-argument version with logging turned off.
     */
    public static void iniUment(Context context, String key, String channel) {
        iniUment(context, key, channel, false);
    }

    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored; otherwise the activity is started from the given context.
        if (intent == null)
            return;
        context.startActivity(intent);
    }
}
