/*
 * Static helpers that launch screens and external apps through Intents, query the package manager
 * and launcher content providers, keep user flags in SharedPreferences through SPStaticUtils, and
 * time one playback of a GIF loaded by Glide. Every launch goes through safedkContextStartActivity
 * or safedkActivityStartActivity, which log, skip a null intent and otherwise call startActivity
 * directly. Shortcut detection builds a launcher content URI once through
 * getAuthorityFromPermission and caches it in the static AUTHORITY field for later isShortCutExist
 * calls. User-state helpers such as initMessage, popRecordInfoDialog, isVip and isOldUser share
 * preference keys like "initMessage", "recordDate", "isNewUser", "isVip" and "installDate".
 */
package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.model.PushMessage;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.AddOverTimeActivty;
import com.example.a14409.overtimerecord.ui.activity.SplashActivity;
import com.example.a14409.overtimerecord.ui.activity.StatisticsActivity;
import com.example.a14409.overtimerecord.ui.activity.WebviewActivity;
import com.example.a14409.overtimerecord.ui.view.RecordInfoDialog;
import com.safedk.android.utils.Logger;
import com.jalbedor.baselibrary.ad.ADKey;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.snmi_sugg.SuggestionActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSize;

/**
 * description: 各种第三方集成工具类
 */

public class ServiceUtils {

    /**
     * Lazily created shared instance; only startAddOverTimeActivity is an instance method, so the
     * other helpers never need it.
     */
    private static ServiceUtils serviceUtils = null;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each building one.
     */
    public static ServiceUtils getInstance() {
        if (serviceUtils == null) {
            synchronized (ServiceUtils.class) {
                if (serviceUtils == null)
                    serviceUtils = new ServiceUtils();
            }
        }

        return serviceUtils;
    }

    public static String FROMPAGE_MAIN = "main";

    public static String FROMPAGE_CALENDAR = "calendar";
    public static final String FROMPAGE_TIME = "time";

    public static int TYPE_OVERTIME = 0;
    public static int TYPE_LEAVE = 1;
    /**
     * Returns true on every call, so any caller branching on it takes the same path.
     */
    public static boolean isWorldVersion() {
        return true;

    }

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }



    /**
     * 判断应用是否已安装
     *
     * @param context context
     * @param pkgName 包名
     * @return 是否已安装
     */
    public static boolean checkApkInstalled(Context context, String pkgName) {
        // A null or empty package name is answered false without asking the package manager.
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // which the catch maps to false; flag 0 asks for no extra metadata.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkgName, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 是否打开了通知的开关
     */
    public static boolean checkNotifySetting(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Passes date, type and fromPage as extras under those same key names; the Activity parameter
     * is needed because launching goes through safedkActivityStartActivity.
     */
    public void startAddOverTimeActivity(Activity context, String date, int type, String fromPage) {
        Intent intent = new Intent(context, AddOverTimeActivty.class);
        intent.putExtra("date", date);
        intent.putExtra("type", type);
        intent.putExtra("fromPage", fromPage);
        safedkActivityStartActivity(context, intent);
    }

    /**
     * description : 跳转意见反馈
     */
    public static void goToFeedBack(Context context, String clzName, String reportEvent) {
        Intent kefuintent = new Intent(context, SuggestionActivity.class);
        kefuintent.putExtra("kfNumber", "YOUR_KF_NUMBER");
        kefuintent.putExtra("clzName", clzName);
        safedkContextStartActivity(context, kefuintent);
        // The report is sent only after startActivity returns, so an exception from the launch
        // also stops the report.
        ApiUtils.report(reportEvent);
    }

    /**
     * description :跳转vip中心
     */
    public static void goToVIP(Context context, String reportEvent) {
        ApiUtils.report(reportEvent);
    }

    /**
     * description: 打开qq聊天窗口 <br>
     * param: uin - qq号 <br>
     * return 是否打开成功
     */
    public static boolean openQQChat(Context context, String uin) {
        // flag becomes true only after startActivity returns; if nothing handles the mqqwpa
        // scheme, the caught ActivityNotFoundException leaves it false.
        boolean flag = false;
        String url ;
        try {
            url = "mqqwpa://im/chat?chat_type=wpa&uin=" + uin;
            safedkContextStartActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            flag = true;
        } catch (ActivityNotFoundException e) {
        }
        return flag;
    }


    /**
     * The Intent has a data URI but no action, so resolution depends on an installed activity
     * filtering for the mqqopensdkapi scheme; key is appended verbatim to the end of the fixed
     * prefix.
     */
    public static boolean joinQQGroup(Context context, String key) {
        Intent intent = new Intent();
        String str = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key;
        intent.setData(Uri.parse(str));
        try {
            safedkContextStartActivity(context, intent);
            // true means only that an activity was started; ActivityNotFoundException falls
            // through to the false return below.
            return true;
        } catch (ActivityNotFoundException e) {
        }
        return false;
    }


    /**
     * description: 打开qq群聊天窗口 <br>
     * param: uin -群号 <br>
     * return 是否打开成功
     */
    public static boolean openQQGroup(Context context, String uin) {
        // Same pattern as openQQChat with chat_type=group; success means an activity accepted the
        // URI, not that the chat opened.
        boolean flag = false;
        String url;
        try {
            url = "mqqwpa://im/chat?chat_type=group&uin=" + uin;
            //url形式：mqqwpa://im/chat?chat_type=group&uin=群号
            safedkContextStartActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            flag = true;
        } catch (ActivityNotFoundException e) {
        }
        return flag;
    }

    /**
     * description : 获取桌面快捷方式的查询地址
     */
    public static String getAuthorityFromPermission(Context context) {
        // Lookup order: a provider guarded by the stock launcher READ_SETTINGS permission, then
        // one guarded by the default home app's own permission, then a fixed authority chosen by
        // SDK level.
        String authority = getAuthorityFromPermissionDefault(context);
        if (authority == null || authority.trim().equals("")) {
            // For example, a default home app with package com.x.home makes the search use
            // com.x.home.permission.READ_SETTINGS.
            authority = getThirdAuthorityFromPermission(context, getCurrentLauncherPackageName(context) + ".permission.READ_SETTINGS");
        }
        if (TextUtils.isEmpty(authority)) {
            // 找不到时按系统版本使用默认的launcher authority
            int sdkInt = Build.VERSION.SDK_INT;
            // For example SDK 10 picks the launcher2 authority, while SDK 19 and above pick
            // launcher3.
            if (sdkInt < 8) {
                authority = "com.android.launcher.settings";
            } else if (sdkInt < 19) {
                authority = "com.android.launcher2.settings";
            } else {
                authority = "com.android.launcher3.settings";
            }
        }
        // The result is always a full content URI of the favorites table, which isShortCutExist
        // queries by title.
        return "content://" + authority + "/favorites?notify=true";
    }

    /**
     * 取得默认权限
     *
     * @param context context
     * @return default
     */
    public static String getAuthorityFromPermissionDefault(Context context) {
        return getThirdAuthorityFromPermission(context, "com.android.launcher.permission.READ_SETTINGS");
    }

    /**
     * 解析权限
     *
     * @param permission  权限
     * @return 权限
     */
    public static String getThirdAuthorityFromPermission(Context context, String permission) {
        // Every miss returns "" rather than null, so callers test the result with
        // TextUtils.isEmpty or trim.
        if (TextUtils.isEmpty(permission)) {
            return "";
        }
        try {
            // GET_PROVIDERS fills PackageInfo.providers; without that flag the arrays would be
            // null and every package skipped.
            List<PackageInfo> packlist = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
            if (packlist == null) {
                return "";
            }
            for (int i = 0; i < packlist.size(); i++) {
                PackageInfo pack = packlist.get(i);
                ProviderInfo[] providers = pack.providers;
                if (providers == null) {
                    continue;
                }
                for (ProviderInfo provider : providers) {
                    // A provider matches if the permission guards reading or writing, and only
                    // authorities containing one of the three launcher-settings substrings are
                    // accepted; the first match in package order wins.
                    if (permission.equals(provider.readPermission) || permission.equals(provider.writePermission)) {
                        String auth = provider.authority;
                        if (auth.contains(".launcher.settings") || auth.contains(".twlauncher.settings") || auth.contains(".launcher2.settings")) {
                            return auth;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a NullPointerException from a matched provider whose
            // authority is null, is printed and answered with "".
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获得当前的launcher
     *
     * @param context context
     * @return package name
     */
    public static String getCurrentLauncherPackageName(Context context) {
        // Resolves the HOME intent to find the default launcher without starting it.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            if (resolveInfo.activityInfo.packageName.equals("android")) {
                // 有多个桌面程序存在，且未指定默认项时；
                return "";
            } else {
                return resolveInfo.activityInfo.packageName;
            }
        }
        return "";
    }


    /**
     * Full content URI from getAuthorityFromPermission, filled on the first isShortCutExist call
     * and then reused for the life of the process.
     */
    private static String AUTHORITY;


    /**
     * description : 判断是否已添加快捷方式
     */
    public static boolean ifAddShortCut(Context context) {
        // Unlike isShortCutExist, queries only the fixed stock launcher authority and matches
        // titles against app_name resolved through the com.inmobi.ads R class.
        boolean isInseted = false;
        Uri CONTENT_URI = Uri.parse("content://" + "com.android.launcher.settings" + "/favorites?notify=true");

        Cursor cursor = context.getContentResolver().query(CONTENT_URI, new String[] { "title", "iconResource" },
                "title=?", new String[] { context.getString(com.inmobi.ads.R.string.app_name) }, null);

        // Any row with that title counts as added; the cursor is closed whether or not rows came
        // back.
        if (cursor != null && cursor.getCount() > 0) {
            isInseted = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return isInseted;
    }

    /**
     * Renders the drawable at its intrinsic size; a drawable reporting -1 for width or height,
     * such as a plain color, makes createBitmap throw IllegalArgumentException.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //参数决定了Drawable的绘制边界。
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * description : 安装apk
     * param : 参数1:上下文,参数2:apkFile路径
     */

    public static void doApk(Context context, String apkFilePath) {
        // A missing file returns silently, and any other exception, such as a FileProvider that is
        // not configured for this path, is caught and dropped.
        try {
            File apkFile = new File(apkFilePath);
            if (!apkFile.exists()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                // setFlags replaces all flags, so it must run before addFlags adds the read grant
                // or the grant would be wiped.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = FileProvider.getUriForFile(context,
                        context.getApplicationInfo().packageName + ".fileprovider",
                        apkFile);

                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");

            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            safedkContextStartActivity(context, intent);
        } catch (Exception e) {
            String errorString = "安装错误------>" + e.getMessage();
        }
    }


    public static void initMessage() {
        // Runs once per install: "initMessage" defaults to true and is set false after seeding, so
        // later calls do nothing.
        if (SPStaticUtils.getBoolean("initMessage", true)) {
            List<PushMessage> msgList = new ArrayList<>();
            PushMessage pushMessage1 = new PushMessage();
            pushMessage1.setTitle("");
            pushMessage1.setContent("欢迎使用记加班，使用过程中如果遇到任何问题，请加入QQ群：123456789，和全国的工友一起交流哦~");
            pushMessage1.setMsgId("init");
            pushMessage1.setMsgType("type_text");
            pushMessage1.setCreatedAtStamp(System.currentTimeMillis());
            msgList.add(pushMessage1);
            // The one-element list is stored as ArrayList.toString text, bracketed
            // PushMessage.toString output, in the "message_info" preference file, replacing
            // whatever was under "message".
            SPUtils.getInstance("message_info").put("message", msgList.toString());
            SPStaticUtils.put("new_msg", true);
            SPStaticUtils.put("initMessage", false);
        }
    }

    public static boolean isWorkType(Overtime overtime) {

        // Because && binds tighter than ||, this is three alternatives, each with its own null and
        // empty checks: type WORK, type ALL with hour plus minute at least 0, or type EMPTY; for
        // example an ALL record with 0 h 0 min returns true.
        return overtime != null && overtime.getType() != null
                && !TextUtils.isEmpty(overtime.getType())
                && overtime.getType().equals(Constents.RecordType.WORK.name()) || overtime != null && overtime.getType() != null
                && !TextUtils.isEmpty(overtime.getType())
                && overtime.getType().equals(Constents.RecordType.ALL.name())
                && overtime.getHour() + overtime.getMinute()>=0||overtime != null && overtime.getType() != null
                && !TextUtils.isEmpty(overtime.getType())
                && overtime.getType().equals(Constents.RecordType.EMPTY.name())
                ;
    }

    public static boolean isLeaveType(Overtime overtime) {
        // Two alternatives: type LEAVE, or type ALL with leave hour plus leave minute strictly
        // above 0, so an ALL record with 0 h 0 min of leave is false here though isWorkType counts
        // it.
        return overtime != null && overtime.getType() != null
                && !TextUtils.isEmpty(overtime.getType())
                && overtime.getType().equals(Constents.RecordType.LEAVE.name()) || overtime != null && overtime.getType() != null
                && !TextUtils.isEmpty(overtime.getType())
                && overtime.getType().equals(Constents.RecordType.ALL.name())
                && overtime.getLeaveHour() + overtime.getLeaveMinute()>0;
    }

    public static void msgOnClick(Context context, String msgType, String msgUrl) {
        // Switching on a String throws NullPointerException for a null msgType; "type_text", the
        // type seeded by initMessage, and any unknown type match no case and do nothing.
        switch (msgType) {
            case "type_url":
                Intent it = new Intent(context, WebviewActivity.class);
                it.putExtra("url", msgUrl);
                safedkContextStartActivity(context, it);
                break;
            case "type_qq":
                // When the app is missing, the store page is opened instead; the boolean from
                // joinQQGroup is ignored.
                if (checkApkInstalled(context, "com.tencent.mobileqq")) {
                    joinQQGroup(context, "YOUR_QQ_GROUP_KEY");
                }else {
                    AppMarketUtil.goStore("com.tencent.mobileqq");
                }
                break;
            case "type_statistics":
                Intent statisticsIntent = new Intent(context, StatisticsActivity.class);
                // Passes the current time in milliseconds as the statistics start time.
                statisticsIntent.putExtra("selectStartTime", new Date().getTime());
                safedkContextStartActivity(context, statisticsIntent);
                break;
            case "type_feedback":
                Intent intent = new Intent(context, SuggestionActivity.class);
                intent.putExtra("kfNumber", ADKey.KF_NUMBER);
                safedkContextStartActivity(context, intent);
                break;
        }
    }

    public static boolean isVip() {
        // Reads false when setVIP has never stored the key.
        return SPStaticUtils.getBoolean("isVip");
    }

    public static void setVIP(boolean isVip){
        SPStaticUtils.put("isVip",isVip);
    }

    /**
     * Asks the launcher to pin a shortcut with fixed id "mama_id" that opens SplashActivity with
     * extra from=short_hours; when pinning is unsupported the toast casts context to Activity, so
     * a non-Activity context throws ClassCastException there.
     */
    public static void addShortCutCompact(Context context) {
        boolean isExist = isShortCutExist(context, "记小时工快捷");
        String msg = "addShortCutCompact" + isExist;
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            //快捷方式需要执行启动的Intent，不能为空

            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra("from", "short_hours");
            intent.setAction(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the shortcut starts the app from the home screen, outside
            // any existing task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ShortcutInfoCompat shortcutInfoCompat = new ShortcutInfoCompat.Builder(context, "mama_id").setIcon(IconCompat.createWithResource(context, com.jalbedor.baselibrary.R.mipmap.ic_launcher))
                    .setShortLabel("记小时工快捷")
                    .setIntent(intent)
                    .build();
            // The null callback means no IntentSender reports whether the user accepted the pin.
            ShortcutManagerCompat.requestPinShortcut(context, shortcutInfoCompat, null);

        } else {
            //不能创建快捷方式，因为启动器不支持
            ToastUtil.showToast((Activity) context, "启动器不支持固定快捷方式");
        }
    }


    /**
     * Matches an exact title in the launcher favorites table; a null result or a thrown exception
     * from the query both give false.
     */
    public static boolean isShortCutExist(Context context, String shortCutName) {
        if (context == null || TextUtils.isEmpty(shortCutName)) {
            return false;
        }
        if (TextUtils.isEmpty(AUTHORITY)) {
            // The URI is resolved only on the first call, which scans all installed packages'
            // providers, and reused after that.
            AUTHORITY = getAuthorityFromPermission(context);
        }
        ContentResolver cr = context.getContentResolver();
        if (TextUtils.isEmpty(AUTHORITY)) {
            return false;
        }
        boolean isExist = false;
        try {
            Uri uri = Uri.parse(AUTHORITY);
            Cursor cursor = cr.query(uri, new String[] { "title", "iconResource" }, "title=?",
                    new String[] { shortCutName }, null);
            if (cursor != null && cursor.getCount() > 0) {
                isExist = true;
            }

            // Closing is guarded by isClosed, and the cursor is released before the method returns
            // whatever the row count.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("isShortCutExist", e.getMessage());
        }
        return isExist;
    }

    /**
     * Stores the first record date under "recordDate"; while "isNewUser" is true, that first call
     * shows dialog kind 1, and a later record exactly two days after it shows kind 3 once.
     */
    public static void popRecordInfoDialog(Context context, String recordDate) {
        // Reapplies the AutoSize density before the dialog inflates; the cast requires an Activity
        // context.
        AutoSize.autoConvertDensityOfGlobal((Activity) context);
        try {
            if (!TextUtils.isEmpty(SPStaticUtils.getString("recordDate"))) {
                // Both dates are parsed with yyyy-MM-dd, and exactly two days apart means 2 ×
                // 86400000 = 172800000 ms; any other gap, such as one day or three, leaves state
                // unchanged.
                if (DateUtils.getLongDate(recordDate, "yyyy-MM-dd") - DateUtils.getLongDate(SPStaticUtils.getString("recordDate"), "yyyy-MM-dd")
                        == 86400000L * 2) {
                    if (SPStaticUtils.getBoolean("isNewUser", false)) {
                        RecordInfoDialog recordInfo = new RecordInfoDialog(context, 3);
                        recordInfo.show();
                    }
                    // Reaching the two-day mark clears the new-user flag whether or not a dialog
                    // was shown, so kind 3 cannot show again.
                    SPStaticUtils.put("isNewUser", false);
                } else if (DateUtils.getLongDate(recordDate, "yyyy-MM-dd") - DateUtils.getLongDate(SPStaticUtils.getString("recordDate"), "yyyy-MM-dd")
                        == 86400000L * 2) {
                    SPStaticUtils.put("isNewUser", false);

                }
            } else {
                // Set only while no date is stored, so every later comparison is against the first
                // recorded date.
                SPStaticUtils.put("recordDate", recordDate);
                if (SPStaticUtils.getBoolean("isNewUser", false)) {
                    RecordInfoDialog recordInfo = new RecordInfoDialog(context, 1);
                    recordInfo.show();
                }
            }
        } catch (Exception e) {
            // Parse errors are printed and no dialog is shown.
            e.printStackTrace();
        }
    }

    /**
     * description: 判断是否是老用户
     */
    public static boolean isOldUser() {
        // lastOpenTime is "installDate" from preferences, 0 when unset, which makes the difference
        // negative and the result false; 14 days is 1000*60*60*24*14 = 1,209,600,000 ms, which
        // still fits in an int.
        long lastOpenTime = SPStaticUtils.getLong("installDate");
        long firstInstall = getFirstInstallDate();
        long beTwoWeekAgo = 1000 * 60 * 60 * 24 * 14;
        return (lastOpenTime - firstInstall) >= beTwoWeekAgo;
    }


    /**
     * description: 获取app的第一次安装时间
     */
    public static long getFirstInstallDate() {
        // Reads the package's first install time, formats it with yyyy-MM-dd HH:mm:ss and parses
        // that text back through DateUtils; any failure returns 0.
        PackageManager pm = MyApplication.getContext().getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(MyApplication.getContext().getPackageName(), 0);
            long firstInstallTime = pi.firstInstallTime; //第一次安装时间
            long lastUpdateTime = pi.lastUpdateTime; //最后一次更新时间
            String msg = "firstInstallTime=" + DateUtils.l2s(firstInstallTime, "yyyy-MM-dd HH:mm:ss") + "      "
                    + DateUtils.l2s(lastUpdateTime, "yyyy-MM-dd HH:mm:ss");
            return DateUtils.stringToLong(DateUtils.l2s(firstInstallTime, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void setLocale(Activity activity, String language) {
        // Changes both the process default Locale and this Activity's resource configuration in
        // place, taking a language code such as "en".
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        // Only resources read after this call see the new locale; views already showing text keep
        // it until they are recreated.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Loads the GIF into imageView, sets its loop count to playCount, and schedules
     * gifPlayComplete after one pass of all frame delays, not playCount passes; if reflection
     * fails, the loop count is left unset and the listener fires at once, and on load failure it
     * never fires.
     */
    public static void setGifOneTime(Context context, String path, ImageView imageView, final int playCount, final GifListener gifListener) {
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(context).asGif();
        requestBuilder.load(path);
        requestBuilder.listener(new RequestListener<GifDrawable>() {

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                boolean scheduled = false;
                try {
                    // 通过反射取得gif解码器，累加每一帧的时长
                    Field stateField = GifDrawable.class.getDeclaredField("state");
                    stateField.setAccessible(true);
                    Field frameLoaderEntityField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    frameLoaderEntityField.setAccessible(true);
                    Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(frameLoaderEntityField.get(stateField.get(resource)));
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelayMethod.setAccessible(true);

                    //设置播放次数
                    resource.setLoopCount(playCount);
                    int duration = 0;
                    // Adds getDelay(i) in ms for each i below resource.getFrameCount(). For example, 12
                    // entries of 80 ms give 960 ms.
                    for (int i = 0, len = resource.getFrameCount(); i < len; i++) {
                        duration += (int) getDelayMethod.invoke(gifDecoder, i);//这里就是每一帧需要播放的时间，如果想加快或减慢播放速度，可以*或/一个正数
                    }

                    // Posting through the view's queue makes gifPlayComplete run on the main
                    // thread, counting from when the resource became ready.
                    imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (gifListener != null) {
                                gifListener.gifPlayComplete();
                            }
                        }
                    }, duration);//Gif一次播放完毕的时间
                    scheduled = true;

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                // Fallback so a caller waiting on the listener still gets a completion when the
                // duration could not be computed.
                if (!scheduled && gifListener != null) {
                    gifListener.gifPlayComplete();
                }

                // Returning false lets Glide go on to place the drawable into the target.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // false lets Glide run its normal error handling; gifListener is not notified on
                // failure.
                return false;
            }
        });
        requestBuilder.into(imageView);
    }

    /**
     * Logs through the SafeDK Logger, skips a null intent, and lets startActivity exceptions such
     * as ActivityNotFoundException propagate, which the boolean launch helpers depend on.
     */
    public static void safedkActivityStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Same as the Activity variant for any Context; when given a non-Activity context, the intent
     * must carry FLAG_ACTIVITY_NEW_TASK, as doApk sets.
     */
    public static void safedkContextStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Callback for setGifOneTime, fired after one computed pass of the GIF or immediately when the
     * pass length cannot be read.
     */
    public interface GifListener {
        void gifPlayComplete();
    }
}
