/*
 * String constants naming ad settings, including the close-app ad toggle and its interval, plus a
 * mutable KF_NUMBER value.
 */
package com.jalbedor.baselibrary.ad;

public class ADKey {

    public static final String ISOPENAD = "is_open_ad";
    public static final String ISADODDER = "is_ad_order";
    public static String KF_NUMBER = "";

    //关闭app显示广告
    public static final String ISOPENCLOSEAPPAD = "Close_App_isOpen_ad";
    //app关闭时显示广告的间隔次数
    public static final String OPENCLOSEAPPADNUM = "Close_App_isOpen_ad_Num";


}
