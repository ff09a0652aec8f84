/*
 * Provides a lazily created single instance that holds a debug flag, plus a static isLog flag; log
 * has an empty body, so calls to it do nothing.
 */
package com.example.a14409.overtimerecord.utils;

/**
 * <p>描述：log工具</p>
 */
public class LogUtil {


    /**调试开关**/
    private  boolean isDebug = false;
    /**
     * 获取debug
     * @return
     */
    public  boolean getDebug() {
        return isDebug;
    }

    public  void setDebug(boolean debug) {
        isDebug = debug;
    }

    private static LogUtil slogUtil;
    public static boolean isLog = true;
    private LogUtil() {

    }

    /**
     * The instance is created on the first call, with the null check repeated inside a lock on the
     * class.
     */
    public static LogUtil getInstence() {
        if (slogUtil == null) {
            synchronized (LogUtil.class) {
                if (slogUtil == null) {
                    slogUtil = new LogUtil();
                }
            }
        }
        return slogUtil;
    }

    public static void log(String test) {
    }


}
