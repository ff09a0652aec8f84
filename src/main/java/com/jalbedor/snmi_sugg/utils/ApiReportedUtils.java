/*
 * Reports the host app's name, version, package and SDK name to the feedback service as query
 * parameters of one GET request. The request is queued on a new client, and the call returns
 * before any answer arrives. The reply body is never read.
 */
package com.jalbedor.snmi_sugg.utils;

import com.jalbedor.baselibrary.utils.ServerAddress;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tells the feedback service which app opened the feedback screens. Fire and forget: the reply
 * and any failure are ignored.
 */
public class ApiReportedUtils {

    private static final String URL_SDK_REPORT = ServerAddress.of("http://cs.feedback-service.example/sdk/SetSdkReport");

    public static void setSdkReport(String appName, String versionName, String packageName, String sdkName) {
        // addQueryParameter encodes each value, so names with spaces or non-ASCII characters reach
        // the server intact.
        HttpUrl url = HttpUrl.get(URL_SDK_REPORT).newBuilder()
                .addQueryParameter("AppName", appName)
                .addQueryParameter("VersionName", versionName)
                .addQueryParameter("PkgName", packageName)
                .addQueryParameter("SdkName", sdkName)
                .build();
        Request request = new Request.Builder().url(url).build();
        // enqueue runs the call on the client's own threads, so it is fine to call this from the
        // main thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response frees its connection even though the body is never read.
                response.close();
            }
        });
    }
}
