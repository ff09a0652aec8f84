/*
 * Carries a package name and an app version. Both are set through the constructor and can be
 * changed later through setters.
 */
package com.jalbedor.baselibrary.bean;

public class PriceRequest {
    private String pkgname;
    private String appversion;

    /**
     * The parameter order is package name first, then version. Both are Strings, so swapped
     * arguments still compile.
     */
    public PriceRequest(String pkgname, String appversion) {
        this.pkgname = pkgname;
        this.appversion = appversion;
    }

    public String getAppversion() {
        return appversion;
    }

    public String getPkgname() {
        return pkgname;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    @Override
    public String toString() {
        return "PriceRequest{" +
                "pkgname='" + pkgname + '\'' +
                ", appversion='" + appversion + '\'' +
                '}';
    }
}
