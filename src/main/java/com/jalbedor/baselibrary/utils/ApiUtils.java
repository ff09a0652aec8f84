/*
 * Static wrappers around the app's HTTP endpoints. Each method builds its own Retrofit instance
 * for one base address passed through ServerAddress.of, then enqueues one asynchronous call.
 * Results come back through OnApiResult: onSuccess gets a message, a detail object or a flag, and
 * onFailure gets a server message or the throwable's message. Several outcomes call neither
 * callback. Log-style reports take a "name:key=value:..." string, which report turns into a name
 * plus a JSON parameter map for SmReport. userInfo merges the fetched user into the static
 * User.USER, caches it and posts it on UserEvent.
 */
package com.jalbedor.baselibrary.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.jalbedor.baselibrary.api.APIService;
import com.jalbedor.baselibrary.bean.ApiDataResult;
import com.jalbedor.baselibrary.bean.ApiResult;
import com.jalbedor.baselibrary.bean.AppSwitchConfigInfo;
import com.jalbedor.baselibrary.bean.AppSwitchMusicInfo;
import com.jalbedor.baselibrary.bean.FeedBackRequest;
import com.jalbedor.baselibrary.bean.LoginRequest;
import com.jalbedor.baselibrary.bean.PriceRequest;
import com.jalbedor.baselibrary.bean.PriceResult;
import com.jalbedor.baselibrary.bean.PrivateReportResult;
import com.jalbedor.baselibrary.bean.User;
import com.jalbedor.baselibrary.bean.UserInfoResult;
import com.jalbedor.baselibrary.bean.WXPayRequest;
import com.jalbedor.baselibrary.bean.WebRequest;
import com.jalbedor.baselibrary.bean.WxPayBean;
import com.jalbedor.baselibrary.bean.WxPayResult;
import com.jalbedor.baselibrary.event.UserEvent;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * API接口调用类
 */
public class ApiUtils {
    private static final String TAG = "ApiUtils";
    /**
     * Base address for feedBack.
     */
    public static final String URL_API = "http://203.0.113.10:96/";
    /**
     * Base address for reportprivacyopup.
     */
    public static final String URL_API_REPORT = "http://l.report.example/te/tk/";
    /**
     * Base address for upFile and successPayStatus; the login, payment, price and user calls spell
     * the same host inline.
     */
    private static final String UP_FILE = "https://cs.backend.example/";
    /**
     * The Android ID is read once when the class loads. getAppSwitchConfig sends this copy, while
     * the other methods read the ID afresh on each call.
     */
    public static String deviceId = DeviceUtils.getAndroidID();
    /**
     * Public and not final, so it can be reassigned; relevanceReport reads it at call time as its
     * base address.
     */
    public static String BASEURL = "https://s.backend.example/";

    /**
     * Result callback for the request helpers. No method in this class calls onResponse. The
     * Object handed to onSuccess differs per method (a message, a detail object, a WxPayBean, a
     * Boolean or an AppSwitchConfigInfo), so callers must know which request they started.
     */
    public interface OnApiResult {
        void onFailure(String msg);

        void onResponse(boolean isSucc);

        void onSuccess(Object o);
    }

    /**
     * Callback that ignores both outcomes, for calls whose result nobody reads.
     */
    public static class DefCallBack implements Callback {

        @Override
        public void onFailure(Call call, Throwable t) {

        }

        @Override
        public void onResponse(Call call, Response response) {

        }
    }

    /**
     * 上传文件
     * @param file 文件
     */
    public static void upFile(File file, final OnApiResult apiResult) {
        // Same upload with an empty uid form field.
        upFile(file, "", apiResult);
    }


    /**
     * 问题反馈
     */
    public static void feedBack(String content, String contacts, final OnApiResult onApiResult) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddress.of(URL_API))
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build();
        APIService api = retrofit.create(APIService.class);
        // The app version name fills both version arguments of the request.
        FeedBackRequest tokenRequest = new FeedBackRequest(content, contacts,
                    com.blankj.utilcode.util.AppUtils.getAppVersionName(),
                    com.blankj.utilcode.util.AppUtils.getAppVersionName());
        String json = new Gson().toJson(tokenRequest);
        String requestLog = "feedBack Request:" + json;
        // The request is serialized to JSON here and sent as a raw body; the Gson converter is
        // only used to read the response.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        api.feedBack(requestBody).enqueue(new Callback<ApiResult<Object>>() {
            @Override
            public void onResponse(Call<ApiResult<Object>> call, Response<ApiResult<Object>> response) {
                // A missing body ends the call without invoking either callback, so the caller may
                // never hear back.
                if (response == null || response.body() == null) {
                    return;
                }
                ApiResult<Object> result = response.body();
                // Success here means code 1, whereas successPayStatus treats code 200 as success;
                // either way the caller receives the server's msg.
                if (response.body().getCode() == 1) {
                    onApiResult.onSuccess(result.getMsg());
                } else {
                    onApiResult.onFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ApiResult<Object>> call, Throwable t) {
                onApiResult.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Converter factory for relevanceReport. String-typed responses become an empty string without
     * reading the body, and every other type is decoded by Gson.
     */
    private static class Factory extends Converter.Factory {

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type == String.class) {
                return new NullStringConverter();
            }
            return GsonConverterFactory.create(new Gson()).responseBodyConverter(type, annotations, retrofit);
        }

        public class NullStringConverter implements Converter<ResponseBody, String> {
            @Override
            public String convert(ResponseBody value) {
                // The body is ignored, so any String result converted here is always "".
                return "";
            }

        }
    }

    /**
     * 提价渠道ID关联原累计
     */
    public static void relevanceReport() {
        // Sends aid=<Android ID>&uid=<stored uid> Base64-encoded as one value; for example,
        // "aid=A&uid=U" is encoded as a whole, not field by field. The response is only read
        // locally and no caller is notified. Any exception thrown while building or enqueueing is
        // printed and swallowed.
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("aid=");
            builder.append(DeviceUtils.getAndroidID());
            builder.append("&uid=");
            // When no "common_uid" is stored, a new random UUID is sent and not saved, so repeated
            // calls send different uids.
            builder.append(SPStaticUtils.getString("common_uid", UUID.randomUUID().toString()));
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ServerAddress.of(BASEURL))
                    .addConverterFactory(new Factory())
                    .build();
            String encode = Base64Utils.encode(builder.toString().getBytes());
            String requestLog = "relevanceReport Request:" + builder.toString() + "   https://s.backend.example/ad/idmap?q=" + encode;
            retrofit.create(APIService.class).relevanceReport(encode).enqueue(new Callback<PrivateReportResult<Object>>() {
                @Override
                public void onResponse(Call<PrivateReportResult<Object>> call, Response<PrivateReportResult<Object>> response) {
                    if (response != null && response.body() != null) {
                        PrivateReportResult result = response.body();
                        String responseLog = "onResponse" + result.toString() + "   " + result.getCode() + "   " + result.getMsg();
                    }
                }

                @Override
                public void onFailure(Call<PrivateReportResult<Object>> call, Throwable t) {
                    String failureLog = "onFailure" + t.toString();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 服务器上传日志
     */
    public static void report(String msg) {
        // Splits the whole message on ':' and hands the pieces to the varargs report, then also
        // forwards the unsplit text to CommonUtils.umentReport.
        report(msg.split(":"));
        CommonUtils.umentReport(Utils.getApp(), msg);
    }

    /**
     * The first element is the event name, and each later element becomes a parameter. For
     * example, ("pay", "sku=vip", "ok") gives sku=vip from the pair and p2=ok from the third
     * element, so SmReport gets pay={"sku":"vip","p2":"ok"}, with key order set by the HashMap. A
     * lone name is sent bare, and a null or empty array sends nothing.
     */
    public static void report(String... msg) {
        if (msg == null || msg.length == 0) return;
        HashMap<String, String> parms = new HashMap<>();
        for (int i = 1; i < msg.length; i++) {
            String[] params = msg[i].split("=");
            // Only a split into exactly two parts counts as a pair. "a=b=c" and "k=" (whose
            // trailing empty part split drops) are stored whole under a positional key, and a
            // repeated key keeps its last value.
            if (params.length == 2) {
                parms.put(params[0], params[1]);
            } else {
                // The positional key uses the element's index in msg, such as p2. It is unique per
                // element but can collide with an explicit key of the same name.
                parms.put(String.format("p%d", i), msg[i]);
            }
        }
        String message = msg[0];
        if (!parms.isEmpty()) {
            message += "=" + GsonUtils.toJson(parms);
        }
        new SmReport().report(message);
    }

    /**
     * 服务器上传日志
     */
    public static void reportprivacyopup(String msg) {
        // Parses the message exactly like report, but sends it straight to the report endpoint
        // instead of SmReport, and nothing goes to Umeng. Null or empty input sends nothing.
        if (TextUtils.isEmpty(msg)) return;
        String[] msgSplit = msg.split(":");

        HashMap<String, String> parms = new HashMap<>();
        for (int i = 1; i < msgSplit.length; i++) {
            String[] params = msgSplit[i].split("=");
            if (params.length == 2) {
                parms.put(params[0], params[1]);
            } else {
                parms.put(String.format("p%d", i), msgSplit[i]);
            }
        }
        String message = msgSplit[0];
        if (!parms.isEmpty()) {
            message += "=" + GsonUtils.toJson(parms);
        }
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ServerAddress.of(URL_API_REPORT))
                    .addConverterFactory(GsonConverterFactory.create(new Gson())).build();
            APIService apiService = retrofit.create(APIService.class);
            // Every argument except the first is URL-encoded. Three fields carry the literal
            // "test", and the parsed message goes last. The response and any failure are ignored.
            apiService.report("test", EncodeUtils.urlEncode(com.blankj.utilcode.util.AppUtils.getAppVersionName()),
                    EncodeUtils.urlEncode(com.blankj.utilcode.util.AppUtils.getAppPackageName()), EncodeUtils.urlEncode("test")
                    , EncodeUtils.urlEncode("test"), EncodeUtils.urlEncode(message))
                    .enqueue(new Callback<ApiResult<Object>>() {
                        @Override
                        public void onResponse(Call<ApiResult<Object>> call, Response<ApiResult<Object>> response) {

                            if (response.body() == null) {

                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResult<Object>> call, Throwable t) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 自己上报到服务器
     */
    public static void snmiReport(String apiUrl, String params) {
        // Delegates to a new SmReport instance on each call.
        new SmReport().snmiReport(apiUrl, params);
    }

    /**
     * http 上传文件
     *
     * @param file 上传文件
     * @param uid  输入参数
     */
    public static void upFile(File file, String uid, final OnApiResult apiResult) {
        // Each upload gets its own client with five-minute connect, read and write timeouts
        // instead of OkHttp's shorter defaults.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ServerAddress.of(UP_FILE))
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build();
        APIService service = retrofit.create(APIService.class);

        RequestBody upFile;
        String fileType = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType);
        mimeTypeFromExtension = TextUtils.isEmpty(mimeTypeFromExtension) ? "*/*" : mimeTypeFromExtension;
        upFile = RequestBody.create(MediaType.parse(mimeTypeFromExtension), file);
        // The file goes in the multipart field "file" under its own name, alongside the package
        // name, Android ID and uid as extra fields.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), upFile);
        HashMap<String, String> map = new HashMap<>();
        map.put("packagename", com.blankj.utilcode.util.AppUtils.getAppPackageName());
        map.put("androidid", DeviceUtils.getAndroidID());
        map.put("uid", uid);

        service.uploadFileV2(part, map).enqueue(new Callback<ApiResult<String>>() {
            @Override
            public void onResponse(Call<ApiResult<String>> call, Response<ApiResult<String>> response) {
                LogUtils.d(call, response, response.code(), response.body());
                // With a body present, onSuccess gets its detail without any check of the result
                // code; a missing body ends with no callback.
                if (response.body() == null) {
                    return;
                }
                // apiResult may be null here, unlike the other request helpers, which call their
                // callback without checking.
                if (apiResult != null) {
                    apiResult.onSuccess(response.body().getDetail());
                }
            }

            @Override
            public void onFailure(Call<ApiResult<String>> call, Throwable t) {
                LogUtils.d(call, t);
                if (apiResult != null) {
                    apiResult.onFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * 自动化登陆
     */
    public static void wxlogin(LoginRequest Req, final OnApiResult onApiResult) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddress.of("https://cs.backend.example/"))
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build();
        APIService api = retrofit.create(APIService.class);
        // onSuccess gets the detail of any non-empty body, whatever its result code; an absent
        // body reports "wx data error".
        api.wxlogin(Req).enqueue(new Callback<UserInfoResult>() {
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {

                if (response != null && response.body() != null) {

                    UserInfoResult result = response.body();
                    if (result != null) {
                        onApiResult.onSuccess(result.getDetail());
                    }else {
                        onApiResult.onFailure("wx data error");
                    }
                } else {
                    onApiResult.onFailure("wx data error");
                }
            }

            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
                onApiResult.onFailure(t.getMessage());
            }
        });
    }

    /**
     * 获取VIP支付参数
     */
    public static void wxvippay(WXPayRequest Req, final OnApiResult onApiResult) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddress.of("https://cs.backend.example/"))
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build();
        APIService api = retrofit.create(APIService.class);
        api.wxvippay(Req).enqueue(new Callback<WxPayResult>() {
            @Override
            public void onResponse(Call<WxPayResult> call, Response<WxPayResult> response) {
                if (response != null && response.body() != null) {
                    WxPayResult result = response.body();
                    // Every backslash is removed from the detail before Gson parses it into
                    // WxPayBean, so JSON sent with escaped quotes becomes plain JSON, and
                    // backslashes inside values are dropped too. A missing body or a null bean
                    // ends with no callback.
                    WxPayBean bean = new Gson().fromJson(result.getDetail().replaceAll("\\\\", ""), WxPayBean.class);
                    if (bean != null) {
                        onApiResult.onSuccess(bean);
                    }
                }
            }

            @Override
            public void onFailure(Call<WxPayResult> call, Throwable t) {
                onApiResult.onFailure(t.getMessage());
            }
        });
    }

    /**
     * 修改支付状态
     */
    public static void successPayStatus(String outTradeNo, String uid, final OnApiResult onApiResult) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddress.of(UP_FILE))
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build();
        APIService api = retrofit.create(APIService.class);
        api.UpdatePayTransStatus(outTradeNo, uid).enqueue(new Callback<ApiResult<Object>>() {
            @Override
            public void onResponse(Call<ApiResult<Object>> call, Response<ApiResult<Object>> response) {
                if (response != null && response.body() != null) {
                    ApiResult<Object> result = response.body();
                    // Success is code 200 here. A transport failure is ignored, so the caller
                    // hears nothing in that case, nor when the body is missing.
                    if (response.body().getCode() == 200) {
                        onApiResult.onSuccess(result.getMsg());
                    } else {
                        onApiResult.onFailure(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResult<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取产品价格
     */
    public static void getprices(PriceRequest Req, final OnApiResult onApiResult) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddress.of("https://cs.backend.example/"))
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build();
        APIService api = retrofit.create(APIService.class);
        // A missing body ends with no callback; otherwise the detail is passed on without checking
        // a result code.
        api.getprices(Req).enqueue(new Callback<PriceResult>() {
            @Override
            public void onResponse(Call<PriceResult> call, Response<PriceResult> response) {
                if (response != null && response.body() != null) {
                    PriceResult result = response.body();
                    if (result != null) {
                        onApiResult.onSuccess(result.getDetail());
                    }
                }
            }

            @Override
            public void onFailure(Call<PriceResult> call, Throwable t) {
                onApiResult.onFailure(t.getMessage());
            }
        });
    }

    /**
     * 音乐开关
     */
    public static void getAppSwtichMusic (String channel, String switchType, final OnApiResult onApiResult) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddress.of("http://appin.backend.example/"))
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build();
        APIService api = retrofit.create(APIService.class);
        // Identifies the app and device; the channel and switch type come from the caller.
        WebRequest request = new WebRequest
                .Builder()
                .setAppName(com.blankj.utilcode.util.AppUtils.getAppName())
                .setAppVersion(com.blankj.utilcode.util.AppUtils.getAppVersionName())
                .setChannel(channel)
                .setDeviceId(DeviceUtils.getAndroidID())
                .setPackageName(com.blankj.utilcode.util.AppUtils.getAppPackageName())
                .setSwitchType(switchType)
                .build();
        api.getAppSwtichMusic(request).enqueue(new Callback<ApiDataResult<AppSwitchMusicInfo>>() {
            @Override
            public void onResponse(Call<ApiDataResult<AppSwitchMusicInfo>> call, Response<ApiDataResult<AppSwitchMusicInfo>> response) {
                if (response != null && response.body() != null) {
                    ApiDataResult<AppSwitchMusicInfo> result = response.body();
                    // onSuccess gets the isOpen flag, or false when the data is absent; a missing
                    // body ends with no callback.
                    if (response.body().getData() != null) {
                        onApiResult.onSuccess(result.getData().isOpen());
                    } else {
                        onApiResult.onSuccess(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiDataResult<AppSwitchMusicInfo>> call, Throwable t) {
                onApiResult.onFailure(t.getMessage());
            }
        });
    }


    /**
     * 用户配置开关
     */
    public static void getAppSwitchConfig (String channel, String switchType, final OnApiResult onApiResult) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddress.of("http://appin.backend.example/"))
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build();
        APIService api = retrofit.create(APIService.class);
        WebRequest request = new WebRequest
                .Builder()
                .setAppName(com.blankj.utilcode.util.AppUtils.getAppName())
                .setAppVersion(com.blankj.utilcode.util.AppUtils.getAppVersionName())
                .setChannel(channel)
                .setDeviceId(deviceId)
                .setPackageName(com.blankj.utilcode.util.AppUtils.getAppPackageName())
                .setSwitchType(switchType)
                .build();
        api.getOpenADRequest(request).enqueue(new Callback<ApiDataResult<AppSwitchConfigInfo>>() {
            @Override
            public void onResponse(Call<ApiDataResult<AppSwitchConfigInfo>> call, Response<ApiDataResult<AppSwitchConfigInfo>> response) {
                if (response == null || response.body() == null) {
                    return ;
                }
                ApiDataResult<AppSwitchConfigInfo> result = response.body();
                // onSuccess receives either an AppSwitchConfigInfo or Boolean false, so callers
                // must check the type before casting.
                if (response.body().getData() != null) {
                    onApiResult.onSuccess(result.getData());
                } else {
                    onApiResult.onSuccess(false);
                }
            }

            @Override
            public void onFailure(Call<ApiDataResult<AppSwitchConfigInfo>> call, Throwable t) {
                onApiResult.onFailure(t.getMessage());
            }
        });
    }
    /**
     * get user information
     */
    public  static void userInfo(User userInfo) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddress.of("https://cs.backend.example/"))
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build();
        APIService api = retrofit.create(APIService.class);

        // The token from the given user is the only request input; on success the rest of userInfo
        // is copied over the server's record.
        api.getUserinfo(userInfo.gettoken()).enqueue(new Callback<ApiResult<User>>() {
            @Override
            public void onResponse(Call<ApiResult<User>> call, Response<ApiResult<User>> response) {
                // A missing body or detail posts "user failure" but leaves User.USER and the
                // cached file as they were, unlike a transport failure.
                if (response.body() == null || response.body().getDetail() == null) {
                    UserEvent.STATE.post("user failure");
                    return;
                }
                // The server's record becomes User.USER, then each field copied below is
                // overwritten from the argument, so the server's values remain only in fields not
                // listed here.
                User.USER = response.body().getDetail();
                User.USER.setUserid(userInfo.getUserid());
                User.USER.setErrcode(userInfo.getErrcode());
                User.USER.setErrmsg(userInfo.getErrmsg());
                User.USER.settoken(userInfo.gettoken());
                User.USER.setNickname(userInfo.getNickname());
                User.USER.setOpenid(userInfo.getOpenid());
                User.USER.setSex(userInfo.getSex());
                User.USER.setProvince(userInfo.getProvince());
                User.USER.setCity(userInfo.getCity());
                User.USER.setCountry(userInfo.getCountry());
                User.USER.setHeadimgurl(userInfo.getHeadimgurl());
                User.USER.setPrivilege(userInfo.getPrivilege());
                User.USER.setUnionid(userInfo.getUnionid());
                User.USER.setInviteCode(userInfo.getInviteCode());
                LogUtils.d(User.USER);

                // Saved as JSON in the app's internal cache directory under the name "user", the
                // same file that onFailure deletes.
                FileIOUtils.writeFileFromString(new File(PathUtils.getInternalAppCachePath(), "user")
                        , GsonUtils.toJson(User.USER));
                // User.USER is fully merged before INFO carries it and STATE reports "user
                // success", so listeners on either channel see the final values.
                UserEvent.INFO.post(User.USER);
                UserEvent.STATE.post("user success");

            }

            @Override
            public void onFailure(Call<ApiResult<User>> call, Throwable t) {
                LogUtils.d(call, t);
                // A transport failure clears the in-memory user and the cached file before
                // reporting failure.
                User.USER = null;
                FileUtils.delete(new File(PathUtils.getInternalAppCachePath(), "user"));
                UserEvent.STATE.post("user failure");
            }
        });
    }


}
