package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.overtimerecord.ui.view.GoStoreDialog;
import com.safedk.android.utils.Logger;

import java.util.Random;

public class AppMarketUtil {
    private static String HUAWEI = "com.huawei.appmarket";
    private static String YINGYONGBAO = "com.tencent.android.qqdownloader";
    public static final String VIVO = "com.bbk.appstore";
    private static String SAMSUNG = "com.sec.android.app.samsungapps";
    public static String OPPO = "com.oppo.market";
    public static String XIAOMI = "com.xiaomi.market";
    public static int tag;

    /**
     * Only one store package is checked, so on devices without it nothing is shown.
     */
    public static void goStore() {
        Context ctx = com.blankj.utilcode.util.Utils.getApp();
        if (isAvilible(ctx, SAMSUNG)) {
            openDialog(SAMSUNG);
        }

    }
    public static void goThirdApp() {
        goThirdApp(true);
    }
    public static void goThirdApp(boolean isRandom) {
        // The flag is saved before the random roll, so only the very first call ever gets a
        // chance, even if the roll then skips it.
        if (SPStaticUtils.getBoolean("AppMarketUtil",false)){
            return;
        }
        SPStaticUtils.put("AppMarketUtil",true);
        if (isRandom){
            Random random = new Random();
            // nextInt(100) returns 0–99, and the values 0–79 return early. Only 80–99 go on, a 20%
            // chance.
            int r = random.nextInt(100);
            if (r < 80) {
                return;
            }
        }
        // tag is static and not persisted, so it blocks repeat prompts only within the current
        // process.
        if (tag == 0) {
            tag=1;
            goStore();
        }

    }

    /**
     * A package counts as installed when getPackageInfo finds it; NameNotFoundException means it
     * is absent.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packageName, 0);

        } catch (PackageManager.NameNotFoundException exception) {

            String ecamShow="PackageManager=" + exception.getMessage();
            return false;

        }
        return true;
    }
    private static void openDialog(final String packName) {
        // Without a top activity there is nothing to attach the dialog to, so the prompt is
        // skipped.
        Activity splash= ActivityUtils.getTopActivity();
        if (splash == null) {
            return;
        }
        final GoStoreDialog dialog = new GoStoreDialog(ActivityUtils.getTopActivity(),  new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(packName)) {
                    ToastUtils.showShort("未检测到应用市场");
                } else {
                    // The top activity is read again at tap time, so the store opens from whatever
                    // activity is on top then.
                    startAppStore(ActivityUtils.getTopActivity(), AppUtils.getAppPackageName(), packName);
                }
            }
        });
        dialog.show();

    }

    public static void startAppStore(Context context, String appPkgName, String marketPkgName) {

        try {
            // Targets this app's own listing through the generic market scheme.
            Uri uri = Uri.parse("market://details?id=" + appPkgName);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // An empty store package leaves the intent open to any handler of market links.
            if (!TextUtils.isEmpty(marketPkgName)) {
                intent.setPackage(marketPkgName);
            }
            // NEW_TASK lets the intent start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safeStartActivity(context,intent);
        } catch (Exception exception) {

            String ecamShow="startAppStore=" + exception.getMessage();
            ToastUtil.showToast((Activity) context, "App market does not exist");
        }

    }
    public static void goStore(String appPackName) {
        Context ctx = com.blankj.utilcode.util.Utils.getApp();
        // Stores are tried in a fixed order and the first installed one wins. With none installed,
        // an empty name gives an unrestricted intent.
        if (isAvilible(ctx, OPPO)) {
            openDialog(OPPO, appPackName);
        } else if (isAvilible(ctx, HUAWEI)) {
            openDialog(HUAWEI, appPackName);
        } else if (isAvilible(ctx, YINGYONGBAO)) {
            openDialog(YINGYONGBAO, appPackName);
        } else if (isAvilible(ctx, VIVO)) {
            openDialog(VIVO, appPackName);
        } else if (isAvilible(ctx, XIAOMI)) {
            openDialog(XIAOMI, appPackName);
        } else if (isAvilible(ctx, SAMSUNG)) {
            openDialog(SAMSUNG, appPackName);
        } else {
            openDialog("", appPackName);

        }

    }

    private static void openDialog(final String packName, final String appPackName) {
        Activity splash= ActivityUtils.getTopActivity();
        if (splash == null) {
            return;
        }
        try {
            // Launches the store right away, without a dialog, and only prints any failure.
            startAppStore(ActivityUtils.getTopActivity(), appPackName, packName);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    // Logs the call and starts the activity, skipping a null intent
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
