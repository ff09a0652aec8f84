// Stand-in for the OkHttpUtils wrapper library (com.zhy.http.okhttp): a GET request whose
// parameters are added to the url's query string.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends RequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new RequestCall(new Request.Builder().url(urlBuilder.build()).get().build());
    }
}
