// Stand-in for the OkHttpUtils wrapper library (com.zhy.http.okhttp): what the GET and
// form-POST builders share (the url and the parameters).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class RequestBuilder<T extends RequestBuilder<T>> {
    protected String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T params(Map<String, String> params) {
        this.params.putAll(params);
        return (T) this;
    }

    public abstract RequestCall build();
}
