/*
 * Sends log messages and key/value events to a report endpoint with Retrofit, and keeps failed log
 * messages in an MMKV store named logCache for later resending. report(msg, retry) is the main
 * path: a failure saves the message, and a later response with retry true drains the store by
 * resending each saved message once. Static flags shared by all instances track whether the
 * network worked for the last log report, and showNetWorkErr uses them to show at most one
 * network-error toast every ten seconds. Response bodies are discarded by the Factory converter.
 */
package com.jalbedor.baselibrary.utils;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.jalbedor.baselibrary.api.APIService;
import com.jalbedor.baselibrary.bean.ApiResult;
import com.tencent.mmkv.MMKV;
import com.xuexiang.xui.widget.b.b_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SmReport {
    private static final String URL_API_REPORT = "";
    /**
     * When false, showNetWorkErr never shows a toast.
     */
    public static boolean showNetToast = true;
    /**
     * Runs once on the next network-type failure and is then cleared; any response clears it
     * without running it.
     */
    public static Runnable netWorkRun;
    public static String REPORT_TYPE_CLICK = "";
    public static String REPORT_TYPE_SHOW = "";
    public static String REPORT_TYPE_QUIT = "";
    public static String REPORT_TYPE_QUIT_HOME = "";
    public static String REPORT_TYPE_QUIT_BACK = "";
    public static String REPORT_TYPE_QUIT_RECENT = "";
    /**
     * Stays true for ten seconds after a network-error toast is scheduled, suppressing repeats.
     */
    private static boolean showNetErr;
    /**
     * Starts true and is set by the report callbacks: false after a connect, timeout, network or
     * unknown-host failure, true after any response.
     */
    private static boolean userNetWork = true;
    private MMKV logCache;

    public SmReport() {
        logCache = MMKV.mmkvWithID("logCache");
    }

    private void reportRetry() {
        // Each cached entry is removed before it is resent with retry false, so a message that
        // fails again is saved under a new key and the resend never starts another drain.
        String[] strings = logCache.allKeys();
        if (strings == null)
            return;
        for (String key : strings) {
            String msg = logCache.getString(key, null);
            logCache.remove(key);
            if (!TextUtils.isEmpty(msg))
                report(msg, false);
        }
    }

    private void saveReportCache(String msg) {
        // Keys are the current time in milliseconds as text; unless msg already contains the
        // marker text, a JSON object holding the current time under api_timeout, formatted
        // yyyy_MM_dd_HH_mm_ss, is joined to the message with '='.
        String key = System.currentTimeMillis() + "";
        if (!msg.contains("api_timeout\"=")) {
            HashMap<String, String> apiTimeout = new HashMap<>();
            apiTimeout.put("api_timeout", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy_MM_dd_HH_mm_ss")));
            msg = msg + "=" + GsonUtils.toJson(apiTimeout);
        }
        logCache.e(key, msg);
    }

    public static void showNetWorkErr() {
        if (showNetToast) {
            // Nothing is shown while the network counts as working or a toast was scheduled in the
            // last ten seconds; the UI runnable checks userNetWork again because a response may
            // arrive before it runs.
            if (userNetWork) return;
            if (showNetErr) return;
            showNetErr = true;
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (userNetWork)
                        return;
                    Toast toast = b_2.b(Utils.getApp(), "");
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });

            // Clears the guard after 10,000 ms on the main thread, allowing the next toast.
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showNetErr = false;
                }
            }, 10000);
        }
    }

    public void report(String msg, boolean retry) {
        final String finalMsg = msg;
        try {
            // A new Retrofit instance and API proxy are built on every call; the request carries
            // the Android ID, app version name, package name, manufacturer and model along with
            // the message.
            new Retrofit.Builder()
                    .baseUrl(URL_API_REPORT)
                    .addConverterFactory(new Factory())
                    .build().create(APIService.class)
                    .report(
                            DeviceUtils.getAndroidID(),
                            com.blankj.utilcode.util.AppUtils.getAppVersionName(),
                            com.blankj.utilcode.util.AppUtils.getAppPackageName(),
                            DeviceUtils.getManufacturer(),
                            DeviceUtils.getModel(),
                            finalMsg)
                    .enqueue(new Callback<ApiResult<Object>>() {
                        @Override
                        public void onResponse(Call<ApiResult<Object>> call, Response<ApiResult<Object>> response) {
                            // onResponse fires for any HTTP response, error codes included, so
                            // reaching the server counts as a working network; with retry true the
                            // cached messages are then resent.
                            if (retry)
                                reportRetry();
                            userNetWork = true;
                            netWorkRun = null;
                        }

                        @Override
                        public void onFailure(Call<ApiResult<Object>> call, Throwable t) {
                            // Every failure caches the message, but only connection, timeout,
                            // network and unknown-host errors mark the network as down and fire
                            // netWorkRun.
                            saveReportCache(finalMsg);
                            if (t instanceof ConnectException ||
                                    t instanceof TimeoutException ||
                                    t instanceof NetworkErrorException ||
                                    t instanceof UnknownHostException) {
                                userNetWork = false;
                                if (netWorkRun != null) {
                                    netWorkRun.run();
                                    netWorkRun = null;
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Errors while building or enqueuing the call also cache the message.
            e.printStackTrace();
            saveReportCache(finalMsg);
        }
    }

    public void snmiReport(String key, String value) {
        // Sends a key/value event through the three-argument report with a fixed type.
        report(key, value, "");

    }

    public void report(final String key, final String value, String type) {
        try {
            // Unlike report(msg, retry), this request adds the current time in milliseconds, and
            // its callbacks do nothing, so a failed event is neither cached nor retried and the
            // network flags stay as they were.
            new Retrofit.Builder()
                    .baseUrl(URL_API_REPORT)
                    .addConverterFactory(new Factory())
                    .build().create(APIService.class)
                    .snmiReport(
                            DeviceUtils.getAndroidID(),
                            com.blankj.utilcode.util.AppUtils.getAppVersionName(),
                            com.blankj.utilcode.util.AppUtils.getAppPackageName(),
                            System.currentTimeMillis() + "",
                            key,
                            value,
                            type
                    ).enqueue(new Callback<ApiResult<Object>>() {
                @Override
                public void onResponse(Call<ApiResult<Object>> call, Response<ApiResult<Object>> response) {
                    String msg = key + "    " + value;
                }

                @Override
                public void onFailure(Call<ApiResult<Object>> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void report(String msg) {
        // Sends once without draining the cache.
        report(msg, false);
    }

    /**
     * Answers every response type with a converter that ignores the body, so callbacks never see
     * server data and a body in any format cannot cause a parse failure.
     */
    private class Factory extends Converter.Factory {

        @Override
        public retrofit2.Converter<ResponseBody, ?> responseBodyConverter(
                Type type,
                Annotation[] annotations,
                Retrofit retrofit) {
            return new NullStringConverter();
        }

        public class NullStringConverter implements retrofit2.Converter<ResponseBody, String> {

            @Override
            public String convert(ResponseBody body) {
                return "";
            }
        }

    }
}
