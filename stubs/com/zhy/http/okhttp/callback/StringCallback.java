// Stand-in for the OkHttpUtils wrapper library (com.zhy.http.okhttp): receives a request's
// outcome as text. Both methods are called on the main thread; id is always 0 here.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
