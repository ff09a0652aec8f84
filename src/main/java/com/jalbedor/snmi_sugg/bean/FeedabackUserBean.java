package com.jalbedor.snmi_sugg.bean;

/**
 * Reply of user/DeviceRegist: the token that the other feedback calls send.
 */
public class FeedabackUserBean {

    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
