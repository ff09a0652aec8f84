/*
 * Retrofit declarations for the base library's remote calls. A method only builds a Call, and
 * nothing is sent until the caller executes or enqueues it. Requests travel as JSON bodies, form
 * fields, query parameters or a multipart file. Replies arrive in the library's envelope types,
 * such as ApiResult, ApiDataResult, PrivateReportResult or a dedicated result class.
 */
package com.jalbedor.baselibrary.api;

import com.jalbedor.baselibrary.bean.ApiDataResult;
import com.jalbedor.baselibrary.bean.ApiResult;
import com.jalbedor.baselibrary.bean.AppSwitchConfigInfo;
import com.jalbedor.baselibrary.bean.AppSwitchMusicInfo;
import com.jalbedor.baselibrary.bean.LoginRequest;
import com.jalbedor.baselibrary.bean.PriceRequest;
import com.jalbedor.baselibrary.bean.PriceResult;
import com.jalbedor.baselibrary.bean.PrivateReportResult;
import com.jalbedor.baselibrary.bean.User;
import com.jalbedor.baselibrary.bean.UserInfoResult;
import com.jalbedor.baselibrary.bean.WXPayRequest;
import com.jalbedor.baselibrary.bean.WebRequest;
import com.jalbedor.baselibrary.bean.WxPayResult;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the base library. Each base URL is chosen by the caller (ApiUtils, SmReport);
 * a path here is the one the caller names, or else the method's own name.
 */
public interface APIService {

    /**
     * JSON body of a FeedBackRequest.
     */
    @POST("feedBack")
    Call<ApiResult<Object>> feedBack(@Body RequestBody body);

    /**
     * Event log. ApiUtils.reportprivacyopup passes values it has already URL-encoded, so the
     * values are sent as given.
     */
    @GET("report")
    Call<ApiResult<Object>> report(@Query(value = "aid", encoded = true) String androidId,
                                   @Query(value = "ver", encoded = true) String versionName,
                                   @Query(value = "pkg", encoded = true) String packageName,
                                   @Query(value = "brand", encoded = true) String manufacturer,
                                   @Query(value = "model", encoded = true) String model,
                                   @Query(value = "msg", encoded = true) String msg);

    /**
     * Unlike report, these query values are not marked encoded, so Retrofit URL-encodes each one
     * itself. A value holding spaces or '&' therefore arrives whole, and a null value leaves that
     * parameter out.
     */
    @GET("snmiReport")
    Call<ApiResult<Object>> snmiReport(@Query("aid") String androidId,
                                       @Query("ver") String versionName,
                                       @Query("pkg") String packageName,
                                       @Query("time") String time,
                                       @Query("key") String key,
                                       @Query("value") String value,
                                       @Query("type") String type);

    /**
     * ad/idmap?q=Base64(aid=..&uid=..), as logged by ApiUtils.relevanceReport.
     */
    @GET("ad/idmap")
    Call<PrivateReportResult<Object>> relevanceReport(@Query("q") String q);

    /**
     * Multipart "file" part; packagename, androidid and uid go in the query.
     */
    @Multipart
    @POST("uploadFileV2")
    Call<ApiResult<String>> uploadFileV2(@Part MultipartBody.Part file, @QueryMap Map<String, String> params);

    /**
     * The LoginRequest is written as the request body by the converter the caller's Retrofit
     * instance uses. The account comes back wrapped in UserInfoResult.
     */
    @POST("wxlogin")
    Call<UserInfoResult> wxlogin(@Body LoginRequest request);

    /**
     * The reply's Detail is what ApiUtils.wxvippay parses into WxPayBean.
     */
    @POST("wxvippay")
    Call<WxPayResult> wxvippay(@Body WXPayRequest request);

    @FormUrlEncoded
    @POST("UpdatePayTransStatus")
    Call<ApiResult<Object>> UpdatePayTransStatus(@Field("outTradeNo") String outTradeNo, @Field("uid") String uid);

    /**
     * The PriceRequest body selects the prices, and the reply comes back as PriceResult.
     */
    @POST("getprices")
    Call<PriceResult> getprices(@Body PriceRequest request);

    /**
     * Sends the same WebRequest body as getOpenADRequest, and the switch comes back under the
     * envelope's data.
     */
    @POST("getAppSwtichMusic")
    Call<ApiDataResult<AppSwitchMusicInfo>> getAppSwtichMusic(@Body WebRequest request);

    /**
     * Returns the remote configuration as AppSwitchConfigInfo in the envelope's data.
     */
    @POST("getOpenADRequest")
    Call<ApiDataResult<AppSwitchConfigInfo>> getOpenADRequest(@Body WebRequest request);

    /**
     * The token is sent as a query parameter, so it is part of the request URL.
     */
    @GET("getUserinfo")
    Call<ApiResult<User>> getUserinfo(@Query("token") String token);
}
