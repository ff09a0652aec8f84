/*
 * Data holder for one account reply. It carries the identity ids (userid, openid, unionid), the
 * session token and the profile fields, plus the reply's errcode/errmsg pair. Every field has a
 * getter and setter pair, so a converter or a caller can fill and read it. Beyond that, the only
 * behaviour is toString.
 */
package com.jalbedor.baselibrary.bean;

import java.util.List;

/**
 * The signed-in user. USER holds the current one; ApiUtils.userInfo fills it, keeps a JSON copy in the
 * app's external cache and posts it on UserEvent.INFO. The token accessors are gettoken/settoken.
 */
public class User {

    /**
     * A plain static field, null until something assigns it, so any reader has to check for null
     * first.
     */
    public static User USER;

    private String userid;
    /**
     * An int, so it stays 0 when nothing sets it.
     */
    private int errcode;
    private String errmsg;
    private String token;
    private String nickname;
    private String openid;
    /**
     * An int, 0 when not set. The meaning of its values is not defined here.
     */
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    /**
     * Stays null when nothing sets it, so callers should check for null before iterating.
     */
    private List<String> privilege;
    private String unionid;
    private String inviteCode;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String gettoken() {
        return token;
    }

    public void settoken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public List<String> getPrivilege() {
        return privilege;
    }

    public void setPrivilege(List<String> privilege) {
        this.privilege = privilege;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * Leaves the token out, so logging the user does not write it.
     */
    @Override
    public String toString() {
        // String concatenation prints each null field as 'null'. The privilege list prints through
        // List.toString, for example [a, b].
        return "User{" +
                "userid='" + userid + '\'' +
                ", errcode=" + errcode +
                ", errmsg='" + errmsg + '\'' +
                ", nickname='" + nickname + '\'' +
                ", openid='" + openid + '\'' +
                ", sex=" + sex +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                ", privilege=" + privilege +
                ", unionid='" + unionid + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                '}';
    }
}
