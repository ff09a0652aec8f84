package com.jalbedor.baselibrary.bean;

/**
 * The pay parameters parsed from WxPayResult's Detail in ApiUtils.wxvippay and handed on as they
 * are. Nothing in the tree reads a member of it, so it declares none.
 */
public class WxPayBean {
}
