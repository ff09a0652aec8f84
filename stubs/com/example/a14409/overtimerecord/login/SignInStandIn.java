/*
 * Stand-in for the app's sign-in step (the login screen and the sign-in service behind it, which
 * are not in the tree and are not rebuilt). It signs this device's user in with an id, as the
 * service would hand one back: the id is made once per install and kept outside the stores that
 * logout clears, so signing in again gives the same account. As the app's own test sign-in does
 * (MyFragment tv_test_login), it first takes the guest records that MainActivity merges into the
 * account, then posts the "loginSuccess" event the app listens for.
 */
package com.example.a14409.overtimerecord.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.EventUtils;

import java.util.UUID;

public class SignInStandIn {

    public static void signIn(Context context) {
        SharedPreferences device = context.getSharedPreferences("sign_in_stand_in", Context.MODE_PRIVATE);
        String userId = device.getString("userId", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            device.edit().putString("userId", userId).commit();
        }
        Constents.recordList = DB.overtimeDao().getAll();
        Constents.hourlyWorkList = DB.workDao().getAll();
        Constents.settingList = DB.priceTypeDao().getAll();
        SPStaticUtils.put("userId", userId);
        SPStaticUtils.put("login_complete", true);
        EventUtils.eventBus.d("loginSuccess");
    }
}
