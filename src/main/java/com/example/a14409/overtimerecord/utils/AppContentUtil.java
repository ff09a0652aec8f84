/*
 * Reads device and package details and sends a tracking request. The getters are synchronized on
 * the class and, except getDevicedId, catch any exception and return a fallback instead of
 * throwing. getDevicedId combines hashes of three device identifiers into a UUID, so the same
 * inputs always give the same string. init builds a GET query from its arguments and sends it on a
 * new background thread, then returns at once.
 */
package com.example.a14409.overtimerecord.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class AppContentUtil {
    //android_id：设备标识
    public static synchronized String getAndroidId(Context context) {
        try {
            // Prefixing with an empty string turns a null ANDROID_ID into "null", so only an
            // exception gives "UNKNOWN".
            String androidId = "" + Settings.Secure.getString(context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            return androidId;
        } catch (Exception e) {
            e.printStackTrace();
            return "UNKNOWN";
        }
    }

    //版本名称：应用程序版本号，app内定义的version、name字段；

    public static synchronized String getVersionName(Context context) {
        try {
            PackageManager mManager = context.getPackageManager();
            PackageInfo mPackInfo = mManager.getPackageInfo(context.getPackageName(), 0);
            String versionName = mPackInfo.versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 版本号：应用程序版本号 （不是app内定义的version、name字段）；
    public static synchronized int getVersionCode(Context context) {
        try {
            PackageManager mManager = context.getPackageManager();
            PackageInfo mPackInfo = mManager.getPackageInfo(context.getPackageName(), 0);
            // Read from the package's own PackageInfo; 0 is returned only when the lookup throws.
            int versionCode = mPackInfo.versionCode;
            return versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
//包名：获取应用包名；
    public static synchronized String getPackageName(Context context) {
        try {
            PackageManager mManager = context.getPackageManager();
            PackageInfo mPackInfo = mManager.getPackageInfo(context.getPackageName(), 0);
            String packagename = mPackInfo.packageName;
            return packagename;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    //应用名称：app名字；
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager mManager = context.getPackageManager();
            PackageInfo mPackInfo = mManager.getPackageInfo(context.getPackageName(), 0);
            // When the label is not a resource, labelRes is 0 and getString throws, so the method
            // returns null.
            int labelRid = mPackInfo.applicationInfo.labelRes;
            String appname =context.getResources().getString(labelRid);
            return appname;
        } catch (Exception e) {
            e.printStackTrace();
            return null ;
        }
    }



    //DEVICEID：设备id，由android id+手机IMEI+SIM卡序列号组成；
    @SuppressLint("MissingPermission")
    public static synchronized String getDevicedId(Context context) {
        // No try/catch here: a missing permission or a null service propagates to the caller.
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        // A null device id or SIM serial becomes "null", whose hash is fixed, so the resulting
        // UUID stays stable.
        tmDevice = "" + tm.getDeviceId();

        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // The high 64 bits come from the sign-extended ANDROID_ID hash. The low 64 bits hold the
        // device id hash in the upper half and the SIM serial hash in the lower half. Masking with
        // 0xffffffffL stops a negative serial hash from filling the upper half: a hash of -1
        // becomes 0x00000000FFFFFFFF instead of all ones.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
        String deviceId = deviceUuid.toString();
        return deviceId;
    }


    /**
     * Fire-and-forget: the caller gets no result or error. All parameters are appended to the
     * query in the order written.
     */
    public static void init(Context context,String pvid,long ts,String appName,String appVersion,String deviceid,String androidid,String channel,String apppkg,int sdktype,int adtype,int reporttype) {
        new Thread(new Runnable() {
            // Fields of the Runnable so the finally block can close them whatever step failed.
            private HttpURLConnection connection;
            private BufferedReader reader;

            public void run() {
                StringBuilder builder = new StringBuilder();
                builder.append("https://app.example/sdk/tracker");
                builder.append("?");
                builder.append("pvid="+pvid);
                builder.append("&ts="+ts);
                builder.append("&deviceid="+deviceid);
                builder.append("&channel="+channel);
                builder.append("&appversion="+appVersion);
                builder.append("&apppkg="+apppkg);
                builder.append("&appname="+appName);
                builder.append("&sdktype="+sdktype);
                builder.append("&adtype="+adtype);
                builder.append("&reporttype="+reporttype);
                builder.append("&androidid="+androidid);
                String requestText = "========拼接字符串为===========:"+builder.toString();

                try {
                    connection = (HttpURLConnection) new URL(builder.toString()).openConnection();
                    // Connect and read each wait at most 5000 ms before an IOException ends the
                    // attempt.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setRequestMethod("GET");
                    connection.setDoInput(true); //允许输入流，即允许下载
                    connection.setUseCaches(false); //不使用缓冲
                    connection.connect();
                    connection.setConnectTimeout(3000);
                    connection.setReadTimeout(3000);
                    InputStream in = connection.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(in));
                    StringBuilder builder2= new StringBuilder();
                    String line;
                    // The whole response body is read, but it only builds a local string and is
                    // not returned.
                    while ((line = reader.readLine())!=null){
                        builder2.append(line);
                    }

                    String responseText = "========builder.toString()==========="+builder2.toString();


                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Both checks are needed because an exception can come before the reader or
                    // the connection exists.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

}
