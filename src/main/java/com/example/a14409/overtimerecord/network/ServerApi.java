/*
 * Sends the app's settings, overtime, hourly-work, plan-type, price-type, plan, wage and
 * account-cancellation calls to one server, and listens for cellular networks so it can call the
 * upload manager. Each request method checks connectivity and, except in getSalarySetting, a login
 * flag. If either check fails it answers onError("") at once. Otherwise it builds a JSON body or
 * form fields on the calling thread, runs the blocking HTTP call in a ThreadUtils IO task, and
 * parses the reply with Gson in onSuccess. Only a JSON code of 200 counts as success; an empty
 * reply, IOException, parse error or other code ends in onError(null).
 */
package com.example.a14409.overtimerecord.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.PlanBean;
import com.example.a14409.overtimerecord.model.ApiResponse;
import com.example.a14409.overtimerecord.model.AttendanceSettingRequest;
import com.example.a14409.overtimerecord.model.AttendanceSettingResult;
import com.example.a14409.overtimerecord.model.HourlyWorkDeleteRequest;
import com.example.a14409.overtimerecord.model.HourlyWorkRequest;
import com.example.a14409.overtimerecord.model.HourlyWorkResult;
import com.example.a14409.overtimerecord.model.OverTimeDeleteByDateRequest;
import com.example.a14409.overtimerecord.model.OverTimeRequest;
import com.example.a14409.overtimerecord.model.OverTimeResult;
import com.example.a14409.overtimerecord.model.PlanEntityResult;
import com.example.a14409.overtimerecord.model.PlanRequest;
import com.example.a14409.overtimerecord.model.PlanResult;
import com.example.a14409.overtimerecord.model.PlanTypeRequest;
import com.example.a14409.overtimerecord.model.PlanTypeResult;
import com.example.a14409.overtimerecord.model.PriceTypeRequest;
import com.example.a14409.overtimerecord.model.SalarySetRequest;
import com.example.a14409.overtimerecord.model.SalarySettingResponse;
import com.example.a14409.overtimerecord.model.WageStatisticsRequest;
import com.example.a14409.overtimerecord.model.WageStatisticsResponse;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ServerApi {
    private static String TAG = "NetUtils";

    /**
     * Every endpoint URL is this value with one of the path fields below appended, so changing it
     * moves all calls at once; it is set when the class loads and nothing in this class reassigns
     * it.
     */
    static String baseUrl = com.jalbedor.baselibrary.utils.ServerAddress.of("https://api.overtime.example");
    //path
    static String salarySettingPath = "/api/UserInfo/GetSalarySetting";
    static String setSalarySettingPath = "/api/UserInfo/SetSalarySetting";
    static String cancellationUserPath = "/api/UserInfo/CancellationUser";
    static String attendanceSettingPath = "/api/UserInfo/GetAttendanceSetting";
    static String setAttendanceSettingPath = "/api/UserInfo/SetAttendanceSetting";
    /**
     * saveOvertime posts here when the request's version is at most 1 and to the update path below
     * when it is greater, e.g. version 1 adds a record, version 2 updates it.
     */
    static String addOvertimePath = "/api/Overtime/AddOvertime";
    static String updateOvertimePath = "/api/Overtime/UpdateOvertime";
    static String overtimeListPath = "/api/Overtime/GetOvertimeList";
    /**
     * Batch paths receive a single JSON array holding every request object of the list, serialised
     * by Gson in one go.
     */
    static String batchAddOvertimePath = "/api/Overtime/BatchAddOvertime";
    /**
     * Takes a date string and the current user id in a JSON body; deleteOvertimeByDate sends the
     * date exactly as its caller passed it.
     */
    static String deleteOvertimeByDatePath = "/api/Overtime/DeleteOvertimeByDate";
    static String wageStatisticsPath = "/api/UserInfo/GetWageStatistics";
    static String setWageStatisticsPath = "/api/UserInfo/SetWageStatistics";
    /**
     * saveHourlyWork uses this path for versions up to 1 and updateHourlyWorkPath above 1, the
     * same split as for overtime.
     */
    static String addHourlyWorkPath = "/api/HourlyWork/AddHourlyWork";
    static String updateHourlyWorkPath = "/api/HourlyWork/UpdateHourlyWork";
    static String deleteHourlyWorkPath = "/api/HourlyWork/DeleteHourlyWork";
    static String hourlyWorkListPath = "/api/HourlyWork/GetHourlyWorkList";
    static String batchAddHourlyWorkPath = "/api/HourlyWork/BatchAddHourlyWork";
    /**
     * savePlanType picks between this path and updatePlanTypePath by the same version rule: above
     * 1 updates, otherwise adds.
     */
    static String addPlanTypePath = "/api/PlanType/AddPlanType";
    static String updatePlanTypePath = "/api/PlanType/UpdatePlanType";
    static String deletePlanTypePath = "/api/PlanType/DeletePlanType";
    static String planTypeListPath = "/api/PlanType/GetPlanTypeList";
    static String batchAddPlanTypePath = "/api/PlanType/BatchAddPlanType";
    /**
     * savePriceType chooses this add path or priceTypeUpdatePath by the request version, with
     * versions above 1 going to update.
     */
    static String priceTypeAddPath = "/api/PriceType/AddPriceType";
    static String priceTypeUpdatePath = "/api/PriceType/UpdatePriceType";
    static String priceTypeDeletePath = "/api/PriceType/DeletePriceType";
    static String priceTypeListPath = "/api/PriceType/GetPriceTypeList";
    static String priceTypeBatchAddPath = "/api/PriceType/BatchAddPriceType";
    /**
     * After this call succeeds, setPlan also writes the local plan table; no other path here is
     * followed by a local database write.
     */
    static String setPlanPath = "/api/Plan/SetPlan";
    static String deletePlanPath = "/api/Plan/DeletePlan";
    static String planListPath = "/api/Plan/GetPlanList";


    /**
     * Only the listener from the most recent registerNetworkCallback call is kept here, and
     * unregisterNetworkCallback removes just that one, so register and unregister calls need to
     * alternate. The field is not cleared after unregistering.
     */
    private static ConnectivityManager.NetworkCallback networkCallback;
    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    public static boolean isNetworkConnected(@NonNull Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // 针对 API 23+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 the active network's capabilities decide: a Wi-Fi, cellular or
                // Ethernet transport counts as connected, while a network carrying only another
                // transport, such as Bluetooth, gives false.
                Network activeNetwork = cm.getActiveNetwork();
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);

                // When no capabilities come back for the active network, this branch is skipped
                // and the method falls through to the final false.
                if (capabilities != null) {
                    // Validation is not checked, so a Wi-Fi network that is attached but has no
                    // working internet still counts as connected here.
                    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            } else {
                // 针对 API 22 及以下
                @SuppressWarnings("deprecation")
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                // Before API 23 the deprecated NetworkInfo reports connectedness directly; a
                // missing active network info also ends in false.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Receives connectivity events for the request built in registerNetworkCallback; onAvailable
     * is the only override that calls other app code, the rest defer to the superclass.
     */
    @RequiresApi(api = 21)
    private static class NetworkChangeListener extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            // Runs each time a network matching the cellular request becomes available and hands
            // control to the upload manager's sysDataAll, so regaining mobile data triggers that
            // call again.
            com.example.a14409.overtimerecord.utils.UploadManager.getInstance().sysDataAll();
        }

        @Override
        public void onLosing(@NonNull Network network, int maxMsToLive) {
            super.onLosing(network, maxMsToLive);
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            boolean isInternetAvailable = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            boolean isCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            boolean isWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            boolean isWifiAware = !isWifi && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE);
            boolean isBluetooth = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
            boolean isEthernet = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
        }

        @Override
        public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties);
        }
    }
    /**
     * Registers a fresh listener for networks that have both a cellular transport and the internet
     * capability; joining Wi-Fi alone does not match the request, so it never reaches onAvailable.
     */
    public static void registerNetworkCallback(Context context){
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Below API 21 nothing is registered and networkCallback keeps whatever value it had
            // before.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                networkCallback = new NetworkChangeListener();
                NetworkRequest request = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build();
                // Any exception from the system service, such as a security exception when the
                // network-state permission is missing, is printed and swallowed, so callers get no
                // signal that registration failed.
                cm.registerNetworkCallback(request, networkCallback);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Removes the listener held in networkCallback. Because the field stays set, a second call
     * passes the same listener again and the exception the system raises for an unknown callback
     * is caught and printed below.
     */
    public static void unregisterNetworkCallback(Context context){
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The null check covers the case where registerNetworkCallback never ran or ran below
            // API 21.
            if (networkCallback!=null&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cm.unregisterNetworkCallback(networkCallback);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts the user id as JSON to the cancellation endpoint. Unlike the other methods it gates on
     * UserUtils.isLoginFirst instead of isLogin, and on success it passes the whole ApiResponse to
     * onSucces rather than only its data.
     */
    public static void cancelUser(ApiCallback callback) {
        if (!UserUtils.isLoginFirst()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        // The body is assembled by hand, e.g. a user id of 42 gives {"userId":"42"}; the key is
        // lowercase userId here, while the form-based getters send UserId.
        String reauestParams = "{\"userId\":\"" + UserUtils.getUserId() + "\"}";
        String url = baseUrl + cancellationUserPath;
        // The task runs on the ThreadUtils IO pool, and whatever doInBackground returns, null
        // included, is what onSuccess receives.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    // A fresh OkHttpClient is built per call, so nothing such as a connection pool
                    // is shared between requests or with the form-based library calls.
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    // The HTTP status is not examined: whatever body comes back, even for an error
                    // status, is read as text and judged later only by its JSON code field.
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Returning null after an IOException sends onSuccess into its empty-result
                // branch, which reports onError(null).
                return null;
            }

            @Override
            public void onSuccess(String result) {
                // TextUtils.isEmpty treats both a null result and an empty body as failure.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        // Success is decided by the code field inside the JSON, 200 meaning
                        // accepted; any other code, or input that Gson maps to null, goes to
                        // onError(null).
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response);
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        // Malformed JSON makes Gson throw and lands here; an exception thrown by
                        // the callback's own onSucces lands in the same catch and is followed by
                        // an extra onError(null).
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }

    //获取工资设置（不检查登录状态）
    public static void getSalarySetting(ApiCallback callback) {
        // Only connectivity is checked, so this can run before login; the UserId field then holds
        // whatever UserUtils.getUserId returns at that moment.
        if (!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Form field names go on the wire exactly as written here, UserId with a capital U, unlike
        // the lowercase key cancelUser writes by hand.
        params.put("UserId", UserUtils.getUserId());
        String url = baseUrl + salarySettingPath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    // 通过网络库构建带参数的请求并同步执行
                    com.zhy.http.okhttp.builder.PostFormBuilder requestBuilder = com.zhy.http.okhttp.OkHttpUtils.post();
                    requestBuilder.url(url);
                    com.zhy.http.okhttp.builder.PostFormBuilder formBuilder = (com.zhy.http.okhttp.builder.PostFormBuilder) requestBuilder;
                    formBuilder.params(params);
                    // The reply body is read fully into a String; as in the JSON calls, the HTTP
                    // status is ignored and only IOException is caught.
                    String response = formBuilder.build().execute().body().string();
                    return response;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // The reply is parsed as SalarySettingResponse, so the caller receives
                        // that type's data object after a 200 code.
                        SalarySettingResponse response = new Gson().fromJson(result, SalarySettingResponse.class);
                        if (response != null && response.getCode() == 200) {
                            // The data passed on may be null when the reply has no data part, so
                            // callers must handle a null result even on success.
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }

    //获取工资设置（需已登录）
    public static void getSalarySettingV2(ApiCallback callback) {
        // Same request and parsing as getSalarySetting, but it refuses to run unless
        // UserUtils.isLogin is true, answering onError("") instead.
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", UserUtils.getUserId());
        String url = baseUrl + salarySettingPath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    // 通过网络库构建带参数的请求并同步执行
                    com.zhy.http.okhttp.builder.PostFormBuilder requestBuilder = com.zhy.http.okhttp.OkHttpUtils.post();
                    requestBuilder.url(url);
                    com.zhy.http.okhttp.builder.PostFormBuilder formBuilder = (com.zhy.http.okhttp.builder.PostFormBuilder) requestBuilder;
                    formBuilder.params(params);
                    String response = formBuilder.build().execute().body().string();
                    return response;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        SalarySettingResponse response = new Gson().fromJson(result, SalarySettingResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }

    //设置工资设置
    public static void setSalarySetting(SalarySetRequest setRequest, ApiCallback callback) {
        // Writes the salary setting as a JSON body and on code 200 passes the reply's data to the
        // caller.
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        // A version of 0 is raised to 1 on the caller's own request object before serialising, so
        // the object keeps version 1 afterwards; e.g. 0 is sent as 1, while 3 is sent unchanged.
        if (setRequest.getVersion() == 0) {
            setRequest.setVersion(1);
        }
        // The JSON is produced on the calling thread, so later changes the caller makes to
        // setRequest do not alter the body already captured in reauestParams.
        String reauestParams = new Gson().toJson(setRequest);
        String url = baseUrl + setSalarySettingPath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }

    /**
     * Fetches the attendance setting with a UserId form field; on code 200 the caller gets
     * AttendanceSettingResult's data, which may be null.
     */
    public static void getAttendanceSetting(ApiCallback callback) {
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", UserUtils.getUserId());
        String url = baseUrl + attendanceSettingPath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    // 通过网络库构建带参数的请求并同步执行
                    com.zhy.http.okhttp.builder.PostFormBuilder requestBuilder = com.zhy.http.okhttp.OkHttpUtils.post();
                    requestBuilder.url(url);
                    com.zhy.http.okhttp.builder.PostFormBuilder formBuilder = (com.zhy.http.okhttp.builder.PostFormBuilder) requestBuilder;
                    formBuilder.params(params);
                    String response = formBuilder.build().execute().body().string();
                    return response;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        AttendanceSettingResult response = new Gson().fromJson(result, AttendanceSettingResult.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }

    /**
     * Sends the attendance setting as JSON with the same version rule as setSalarySetting: 0 is
     * rewritten to 1 on the passed object, other values go out unchanged.
     */
    public static void setAttendanceSetting(AttendanceSettingRequest request, ApiCallback callback) {
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        if (request.getVersion() == 0){
            request.setVersion(1);
        }
        String reauestParams = new Gson().toJson(request);
        String url = baseUrl + setAttendanceSettingPath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    // This local Request shadows the method's AttendanceSettingRequest parameter
                    // only inside doInBackground; the outer object was already serialised above.
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }


    /**
     * Sends the whole list as one JSON array in a single request; an empty list still goes out as
     * [] and a null list as the JSON literal null.
     */
    public static void batchAddOvertime(List<OverTimeRequest> list,ApiCallback callback){
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        String reauestParams = new Gson().toJson(list);
        String url = baseUrl+batchAddOvertimePath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }
    public static void saveOvertime(OverTimeRequest overTimeRequest, ApiCallback callback){
        // This analytics event is reported on every call, before the checks, so its count includes
        // attempts that never reach the server.
        com.jalbedor.baselibrary.utils.ApiUtils.report("addOverTime");
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            // Each failing condition reports its own event; when the user is both logged out and
            // offline, both events are sent before the single onError("").
            if (!UserUtils.isLogin()){
                com.jalbedor.baselibrary.utils.ApiUtils.report("addOverTimeNotLogin");
            }
            if (!NetworkUtils.isConnected()){
                com.jalbedor.baselibrary.utils.ApiUtils.report("addOverTimeNotNet");
            }
            callback.onError("");
            return;
        }
        String url = baseUrl;
        // The version picks the endpoint: at most 1 goes to AddOvertime, above 1 goes to
        // UpdateOvertime; e.g. version 2 updates an existing record.
        if (overTimeRequest.getVersion()>1){
            url = url+updateOvertimePath;
        }else {
            url = url+addOvertimePath;
        }
        String reauestParams = new Gson().toJson(overTimeRequest);
        // finalUrl exists because the anonymous task can only capture an effectively final
        // variable, and url is reassigned above.
        String finalUrl = url;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    final Request request = new Request.Builder()
                            .url(finalUrl)
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                            // The success event is reported after onSucces returns, so an
                            // exception thrown by the callback skips it and leads to onError(null)
                            // through the catch.
                            com.jalbedor.baselibrary.utils.ApiUtils.report("addOverTimeSuccess");
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }

    /**
     * Sends DataVersion and UserId as form fields, plus a date range when both bounds are
     * positive, and hands back the rows of the reply.
     */
    public static void getOvertimeList(String version, long startTime,long endTime,ApiCallback callback){
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        HashMap<String,String> params = new HashMap<>();
        params.put("DataVersion",version);
        params.put("UserId",UserUtils.getUserId());
        // The range is all-or-nothing: when startTime or endTime is 0 or negative neither bound is
        // sent, e.g. (0, any end) sends only DataVersion and UserId.
        if (startTime>0&&endTime>0){
            // Bounds are millisecond timestamps formatted as yyyy-MM-dd, so the time of day is
            // dropped and two timestamps on the same day give equal bounds.
            params.put("startTime",DateUtils.l2s(startTime,"yyyy-MM-dd"));
            params.put("endTime",DateUtils.l2s(endTime,"yyyy-MM-dd"));
        }
        String url = baseUrl+overtimeListPath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    // 通过网络库构建带参数的请求并同步执行
                    com.zhy.http.okhttp.builder.PostFormBuilder requestBuilder = com.zhy.http.okhttp.OkHttpUtils.post();
                    requestBuilder.url(url);
                    com.zhy.http.okhttp.builder.PostFormBuilder formBuilder = (com.zhy.http.okhttp.builder.PostFormBuilder) requestBuilder;
                    formBuilder.params(params);
                    String response = formBuilder.build().execute().body().string();
                    return response;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        OverTimeResult overTimeResult = new Gson().fromJson(result, OverTimeResult.class);
                        // Unlike the settings getters, a 200 reply without a data object counts as
                        // failure here.
                        if (overTimeResult != null && overTimeResult.getCode()==200&&overTimeResult.getData()!=null) {
                            // Only the rows list inside data reaches the caller, as an unchecked
                            // List<?>; it can still be null when data has no rows.
                            List<?> overTimeResponses =  overTimeResult.getData().getRows();
                            callback.onSucces(overTimeResponses);
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }

    /**
     * Uploads plan types as one JSON array, with the same success rule and callback data as
     * batchAddOvertime.
     */
    public static void batchAddPlanType(List<PlanTypeRequest> list,ApiCallback callback){
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        String reauestParams = new Gson().toJson(list);
        String url = baseUrl+batchAddPlanTypePath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }
    public static void savePlanType(PlanTypeRequest request, ApiCallback callback){
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        String url = baseUrl;
        // Same version split as saveOvertime: above 1 goes to UpdatePlanType, otherwise to
        // AddPlanType.
        if (request.getVersion()>1){
            url = url+updatePlanTypePath;
        }else {
            url = url+addPlanTypePath;
        }
        String reauestParams = new Gson().toJson(request);
        String finalUrl = url;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    final Request request = new Request.Builder()
                            .url(finalUrl)
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }
    /**
     * Lists plan types using only DataVersion and UserId form fields; no date range is sent.
     */
    public static void getPlanTypeList(String version,ApiCallback callback){
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        HashMap<String,String> params = new HashMap<>();
        params.put("DataVersion",version);
        params.put("UserId",UserUtils.getUserId());
        String url = baseUrl+planTypeListPath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    // 通过网络库构建带参数的请求并同步执行
                    com.zhy.http.okhttp.builder.PostFormBuilder requestBuilder = com.zhy.http.okhttp.OkHttpUtils.post();
                    requestBuilder.url(url);
                    com.zhy.http.okhttp.builder.PostFormBuilder formBuilder = (com.zhy.http.okhttp.builder.PostFormBuilder) requestBuilder;
                    formBuilder.params(params);
                    String response = formBuilder.build().execute().body().string();
                    return response;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        PlanTypeResult planTypeResult = new Gson().fromJson(result, PlanTypeResult.class);
                        // A 200 reply must also carry data, and the caller receives only its rows
                        // list.
                        if (planTypeResult != null && planTypeResult.getCode()==200&&planTypeResult.getData()!=null) {
                            List<?> planTypeResponses =  planTypeResult.getData().getRows();
                            callback.onSucces(planTypeResponses);
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }
    public static void deletePlanType(String planTypeId, ApiCallback callback) {
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        // Builds a PlanTypeRequest holding just the id and the current user id; Gson by default
        // leaves out null fields, so other unset reference fields are absent from the body.
        PlanTypeRequest request = new PlanTypeRequest();
        request.setPlanTypeId(planTypeId);
        request.setUserId(UserUtils.getUserId());
        String reauestParams = new Gson().toJson(request);
        String url = baseUrl + deletePlanTypePath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });

    }



    /**
     * Uploads hourly work entries as one JSON array per call; success passes the reply's data to
     * the caller.
     */
    public static void batchAddHourlyWork(List<HourlyWorkRequest> list,ApiCallback callback){
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        String reauestParams = new Gson().toJson(list);
        String url = baseUrl+batchAddHourlyWorkPath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }
    public static void saveHourlyWork(HourlyWorkRequest request, ApiCallback callback){
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        // url starts empty and is always replaced because exactly one branch runs: versions above
        // 1 update, the rest add.
        String url = "";
        if (request.getVersion()>1){
            url = baseUrl+updateHourlyWorkPath;
        }else {
            url = baseUrl+addHourlyWorkPath;
        }
        String reauestParams = new Gson().toJson(request);
        String finalUrl = url;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    final Request request = new Request.Builder()
                            .url(finalUrl)
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }
    /**
     * Sends DataVersion, UserId and both formatted bounds as form fields and returns the reply's
     * data object.
     */
    public static void getHourlyWorkList(String version, long startTime, long endTime,ApiCallback callback){
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        HashMap<String,String> params = new HashMap<>();
        params.put("DataVersion",version);
        params.put("UserId",UserUtils.getUserId());
        // Both bounds are always formatted and sent, unlike getOvertimeList, which drops them when
        // either is not positive.
        params.put("startTime",DateUtils.l2s(startTime,"yyyy-MM-dd"));
        params.put("endTime",DateUtils.l2s(endTime,"yyyy-MM-dd"));
        String url = baseUrl+hourlyWorkListPath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    // 通过网络库构建带参数的请求并同步执行
                    com.zhy.http.okhttp.builder.PostFormBuilder requestBuilder = com.zhy.http.okhttp.OkHttpUtils.post();
                    requestBuilder.url(url);
                    com.zhy.http.okhttp.builder.PostFormBuilder formBuilder = (com.zhy.http.okhttp.builder.PostFormBuilder) requestBuilder;
                    formBuilder.params(params);
                    String response = formBuilder.build().execute().body().string();
                    return response;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        HourlyWorkResult HourlyWorkResult = new Gson().fromJson(result, HourlyWorkResult.class);
                        // Success needs only code 200; data is passed on whole, not reduced to
                        // rows, and may be null.
                        if (HourlyWorkResult != null && HourlyWorkResult.getCode() ==200) {
                            callback.onSucces(HourlyWorkResult.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }
    public static void deleteHourlyWork(String hourlyWorkId, ApiCallback callback) {
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        // HourlyWorkDeleteRequest carries just the hourly work id and the user id, serialised as
        // the JSON body.
        HourlyWorkDeleteRequest request = new HourlyWorkDeleteRequest();
        request.setHourlyWorkId(hourlyWorkId);
        request.setUserId(UserUtils.getUserId());
        String reauestParams = new Gson().toJson(request);
        String url = baseUrl + deleteHourlyWorkPath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });

    }



    /**
     * Uploads price types as one JSON array; an empty list is still posted.
     */
    public static void batchAddPriceType(List<PriceTypeRequest> list,ApiCallback callback){
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        String reauestParams = new Gson().toJson(list);
        String url = baseUrl+priceTypeBatchAddPath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }
    public static void savePriceType(PriceTypeRequest request, ApiCallback callback){
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        String url = "";
        // Versions above 1 go to the update path and all others to the add path, the same rule as
        // the other save methods.
        if (request.getVersion()>1){
            url = baseUrl+priceTypeUpdatePath;
        }else {
            url = baseUrl+priceTypeAddPath;
        }
        String reauestParams = new Gson().toJson(request);
        String finalUrl = url;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    final Request request = new Request.Builder()
                            .url(finalUrl)
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }
    /**
     * Lists price types for the given version; the date string is sent as passed, with no
     * formatting applied.
     */
    public static void getPriceTypeList(String version,String date,ApiCallback callback){
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        HashMap<String,String> params = new HashMap<>();
        params.put("DataVersion",version);
        params.put("UserId",UserUtils.getUserId());
        // HashMap accepts a null value, so a null date is handed to the form builder as is.
        params.put("date",date);
        String url = baseUrl+priceTypeListPath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    // 通过网络库构建带参数的请求并同步执行
                    com.zhy.http.okhttp.builder.PostFormBuilder requestBuilder = com.zhy.http.okhttp.OkHttpUtils.post();
                    requestBuilder.url(url);
                    com.zhy.http.okhttp.builder.PostFormBuilder formBuilder = (com.zhy.http.okhttp.builder.PostFormBuilder) requestBuilder;
                    formBuilder.params(params);
                    String response = formBuilder.build().execute().body().string();
                    return response;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // The reply is parsed as PlanEntityResult, and only its rows go to the
                        // caller after a 200 code with data present.
                        PlanEntityResult priceEntityResult = new Gson().fromJson(result, PlanEntityResult.class);
                        if (priceEntityResult != null && priceEntityResult.getCode() ==200&&priceEntityResult.getData()!=null) {
                            List<?> priceEntityResponses =  priceEntityResult.getData().getRows();
                            callback.onSucces(priceEntityResponses);
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }
    public static void deletePriceType(String priceTypeId, ApiCallback callback) {
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        // The delete body reuses PriceTypeRequest with only the price type id and user id set.
        PriceTypeRequest request = new PriceTypeRequest();
        request.setPriceTypeId(priceTypeId);
        request.setUserId(UserUtils.getUserId());
        String reauestParams = new Gson().toJson(request);
        String url = baseUrl + priceTypeDeletePath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });

    }

    /**
     * Saves one plan on the server and, on code 200, mirrors it into the local plan table.
     */
    public static void setPlan(PlanRequest request, ApiCallback callback) {
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        // The time is passed through DateUtils.getDate and written back into the caller's request
        // before serialising, so the caller's object changes and onSuccess later reads the
        // converted value.
        request.setTime(DateUtils.getDate(request.getTime()));
        String reauestParams = new Gson().toJson(request);
        String url = baseUrl + setPlanPath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    // This local Request shadows the PlanRequest parameter only inside
                    // doInBackground; the onSuccess code below still reads the PlanRequest.
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        if (response != null && response.getCode() == 200) {
                            // The caller is told of success before the local table is touched, so
                            // it cannot assume the row has been written when onSucces runs.
                            callback.onSucces(response.getData());
                            // This runs only after a 200 reply, and after onSucces has already
                            // been called. A database exception here therefore reaches the catch
                            // below and adds an onError(null). queryPlan decides between updating
                            // the existing row and inserting a new one. The row is keyed by the
                            // day's start in epoch milliseconds, the form the roster stores and
                            // getPlansBetween compares, not by the request's yyyy-MM-dd text.
                            String localTime = DateUtils.getLongDate(request.getTime(), "yyyy-MM-dd") + "";
                            // Only the converted time string is passed to the lookup; the
                            // request's user id is not part of it.
                            PlanBean isHasPlan = DB.planDao().getPlanByTime(localTime);
                            // An existing row keeps its own name, remark and type id; only its two
                            // version fields are set to 1 before it is saved back.
                            if (isHasPlan!=null){
                                isHasPlan.setVersion(1);
                                isHasPlan.setLastVersion(1);
                                DB.planDao().updatePlan(isHasPlan);
                            }else {
                                // A new row copies name, remark, type id and user id from the
                                // request, stores localTime as its time, and gets both version
                                // fields set to 1.
                                PlanBean planBean0 = new PlanBean();
                                planBean0.setVersion(1);
                                planBean0.setLastVersion(1);
                                planBean0.setName(request.getName());
                                planBean0.setRemark(request.getRemark());
                                planBean0.setTypeId(request.getTypeId());
                                planBean0.setTime(localTime);
                                planBean0.setUserId(request.getUserId());
                                DB.planDao().insertPlan(planBean0);
                            }
                        } else {
                            // Any code other than 200 leaves the local plan table untouched.
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }
    /**
     * Deletes the plan for one day on the server only; no local row is changed here, unlike
     * setPlan, which writes one.
     */
    public static void deletePlan(String time, ApiCallback callback) {
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        PlanRequest request = new PlanRequest();
        // The time goes through DateUtils.getDate, the same conversion setPlan applies, and fields
        // left null on this fresh request are omitted by Gson.
        request.setTime(DateUtils.getDate(time));
        request.setUserId(UserUtils.getUserId());
        String reauestParams = new Gson().toJson(request);
        String url = baseUrl + deletePlanPath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });

    }
    /**
     * Sends DataVersion, UserId, both formatted bounds and typeId as form fields; typeId is passed
     * exactly as given.
     */
    public static void getPlanList(String version, long startTime, long endTime,String typeId,ApiCallback callback){
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        HashMap<String,String> params = new HashMap<>();
        params.put("DataVersion",version);
        params.put("UserId",UserUtils.getUserId());
        params.put("startTime",DateUtils.l2s(startTime,"yyyy-MM-dd"));
        params.put("endTime",DateUtils.l2s(endTime,"yyyy-MM-dd"));
        params.put("typeId",typeId);
        String url = baseUrl+planListPath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    // 通过网络库构建带参数的请求并同步执行
                    com.zhy.http.okhttp.builder.PostFormBuilder requestBuilder = com.zhy.http.okhttp.OkHttpUtils.post();
                    requestBuilder.url(url);
                    com.zhy.http.okhttp.builder.PostFormBuilder formBuilder = (com.zhy.http.okhttp.builder.PostFormBuilder) requestBuilder;
                    formBuilder.params(params);
                    String response = formBuilder.build().execute().body().string();
                    return response;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        PlanResult planEntityResult = new Gson().fromJson(result, PlanResult.class);
                        if (planEntityResult != null && planEntityResult.getCode() ==200&&planEntityResult.getData()!=null) {
                            // A 200 reply must carry data, and the caller receives only its rows
                            // as an unchecked List<?>.
                            List<?> planResponses =  planEntityResult.getData().getRows();
                            callback.onSucces(planResponses);
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }

    /**
     * Fetches wage statistics for one month and on code 200 passes the reply's data to the caller.
     */
    public static void getWageStatistics(String yearMonth,ApiCallback callback){
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("UserId", UserUtils.getUserId());
        // monthtime is sent exactly as passed; setWageStatistics strips hyphens but this getter
        // does not, so the caller must supply the form the server expects.
        params.put("monthtime", yearMonth);
        String url = baseUrl + wageStatisticsPath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    // 通过网络库构建带参数的请求并同步执行
                    com.zhy.http.okhttp.builder.PostFormBuilder requestBuilder = com.zhy.http.okhttp.OkHttpUtils.post();
                    requestBuilder.url(url);
                    com.zhy.http.okhttp.builder.PostFormBuilder formBuilder = (com.zhy.http.okhttp.builder.PostFormBuilder) requestBuilder;
                    formBuilder.params(params);
                    String response = formBuilder.build().execute().body().string();
                    return response;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        WageStatisticsResponse response = new Gson().fromJson(result, WageStatisticsResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }

    public static void setWageStatistics(WageStatisticsRequest request, ApiCallback callback) {
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        // Hyphens are removed from the month on the caller's own request before serialising, e.g.
        // yyyy-MM becomes yyyyMM; a null month throws on the calling thread before either callback
        // runs.
        if (request.getMonthTime().contains("-")){
            request.setMonthTime(request.getMonthTime().replaceAll("-", ""));
        }
        String reauestParams = new Gson().toJson(request);
        String url = baseUrl + setWageStatisticsPath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }


    public static void deleteOvertimeByDate(String time, ApiCallback callback) {
        if (!UserUtils.isLogin()||!NetworkUtils.isConnected()){
            callback.onError("");
            return;
        }
        OverTimeDeleteByDateRequest request = new OverTimeDeleteByDateRequest();
        // The date string goes into the request unchanged, unlike deletePlan, which converts its
        // time through DateUtils.getDate.
        request.setDate(time);
        request.setUserId(UserUtils.getUserId());
        String reauestParams = new Gson().toJson(request);
        String url = baseUrl + deleteOvertimeByDatePath;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    OkHttpClient client = new OkHttpClient();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), reauestParams);
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        ApiResponse response = new Gson().fromJson(result, ApiResponse.class);
                        if (response != null && response.getCode() == 200) {
                            callback.onSucces(response.getData());
                        } else {
                            callback.onError(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(null);
                    }
                } else {
                    callback.onError(null);
                }
            }
        });
    }
    /**
     * One callback type serves every call here. onError("") means the request was never sent,
     * because of login or connectivity; onError(null) means it was sent but the reply was missing,
     * unparsable or not code 200.
     */
    public interface ApiCallback {
        /**
         * The argument's type depends on the method: usually the reply's data object, a List<?> of
         * rows for getOvertimeList, getPlanTypeList, getPriceTypeList and getPlanList, and the
         * whole ApiResponse for cancelUser.
         */
        void onSucces(Object result);
        void onError(String errorMsg);
    }
}
