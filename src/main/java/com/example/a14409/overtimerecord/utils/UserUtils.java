package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.ui.activity.GuideLoginActivity;

/**
 * The signed-in account, kept in the default preferences: "userId" holds the account id and
 * "login_complete" is set once sign-in has finished (logout and account deletion remove it).
 */
public class UserUtils {
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_LOGIN_COMPLETE = "login_complete";

    /**
     * The account id, or "" when nobody has signed in.
     */
    public static String getUserId() {
        return SPStaticUtils.getString(KEY_USER_ID, "");
    }

    /**
     * An account id is known, even if sign-in has not finished.
     */
    public static boolean isLoginFirst() {
        return !TextUtils.isEmpty(getUserId());
    }

    /**
     * Signed in: an account id is known and sign-in has finished.
     */
    public static boolean isLogin() {
        return isLoginFirst() && SPStaticUtils.getBoolean(KEY_LOGIN_COMPLETE, false);
    }

    /**
     * Opens the sign-in guide.
     */
    public static void goToLoginActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, GuideLoginActivity.class));
    }
}
