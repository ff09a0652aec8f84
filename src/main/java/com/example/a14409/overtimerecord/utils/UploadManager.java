/*
 * Pushes the user's locally stored records to the server through ServerApi: hourly work, overtime,
 * plan types, plans, monthly wage adjustments, price types, and the salary and attendance
 * settings. checkAndUpload does a full upload on one background thread. Every record kind is
 * turned into request objects and sent, and the callbacks write version 1 with lastVersion 1 on
 * success or lastVersion 0 on failure. The sysDataFor methods are the incremental pass: they
 * resend only rows whose version exceeds lastVersion, so rows that failed in the full upload are
 * picked up there. They also replay pending deletions, which are kept as JSON string lists in the
 * "overtime" SharedPreferences file through saveStringList, getStringList, createJSon and parse.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.model.AttendanceSettingRequest;
import com.example.a14409.overtimerecord.model.HourlyWorkRequest;
import com.example.a14409.overtimerecord.model.OverTimeRequest;
import com.example.a14409.overtimerecord.model.PlanRequest;
import com.example.a14409.overtimerecord.model.PlanTypeRequest;
import com.example.a14409.overtimerecord.model.PriceTypeBean;
import com.example.a14409.overtimerecord.model.PriceTypeRequest;
import com.example.a14409.overtimerecord.model.SalarySetRequest;
import com.example.a14409.overtimerecord.model.WageStatisticsRequest;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.PlanBean;
import com.example.a14409.overtimerecord.entity.original.PlanType;
import com.example.a14409.overtimerecord.entity.original.SalarySetting;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.jalbedor.baselibrary.utils.ApiUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no per-instance state. The singleton only gives callers a shared object for the instance
 * methods, while the JSON helpers and uploadOverTime are static and can be called without it.
 */
public class UploadManager {
    /**
     * Event string posted on EventUtils.eventBus once the batch hourly-work upload in
     * checkAndUpload has finished updating local rows. It is posted after success and after
     * failure alike, so a subscriber learns that the attempt ended, not that it succeeded.
     */
    public static String UPLOAD_SUCCESS_HOURLY = "2";
    /**
     * Wraps the strings in a JSON array stored under the given key, which is the shape parse reads
     * back. For list ["a","b"] and key "planType" the result is {"planType":["a","b"]}, and a null
     * or empty list yields {"planType":[]}. The object is created before anything can throw, so a
     * failure in put (for example a null key) is only printed and the method still returns the
     * object's text, possibly "{}".
     */
    public static String createJSon(List<String> stringList, String str) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            if (stringList != null && stringList.size() > 0) {
                for (String string : stringList) {
                    jsonArray.put(string);
                }
            }
            object.put(str, jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object.toString();
    }



    /**
     * Lazily created single instance, shared by every caller of getInstance.
     */
    private static UploadManager sUploadManager;

    /**
     * The outer check skips the lock once the instance exists. The second check inside the lock
     * keeps a thread that waited on the lock from creating a second instance after another thread
     * already made one.
     */
    public static UploadManager getInstance() {
        if (sUploadManager == null) {
            synchronized (UploadManager.class) {
                if (sUploadManager == null) {
                    sUploadManager = new UploadManager();
                }
            }
        }
        return sUploadManager;
    }

    /**
     * Returns quietly unless the user is logged in, the device is online and SynUtils.isSynData
     * reports false. It sets isSynData to true through SPUtil before the worker starts, then does
     * all database reads and request building on one new thread. The method itself returns as soon
     * as the thread is started, and the results arrive later through the ServerApi callbacks.
     */
    public void checkAndUpload() {
       if(!UserUtils.isLogin()) return;
       if(!NetworkUtils.isConnected()) return;
       if(SynUtils.isSynData()){
           return;
       }
        ApiUtils.report("checkAndUpload");
       SPUtil.put(MyApplication.getContext(),"isSynData",true);
        // Uploads all local data once in the background
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Every hourly-work row is sent here, not only changed ones, and all of them go in
                // a single batch request.
                List<HourlyWorkBean> hourlyWorkBeans = DB.workDao().getAll();
                if (hourlyWorkBeans != null && hourlyWorkBeans.size() > 0) {
                    List<HourlyWorkRequest> hourlyWorkRequests = new ArrayList<>();
                    for (int i = 0; i < hourlyWorkBeans.size(); i++) {
                        HourlyWorkRequest hourlyWorkRequest = new HourlyWorkRequest();
                        hourlyWorkRequest.setUserId(UserUtils.getUserId());
                        hourlyWorkRequest.setHourlyWorkId(hourlyWorkBeans.get(i).getHourlyWorkId());
                        hourlyWorkRequest.setId(hourlyWorkBeans.get(i).getId());
                        hourlyWorkRequest.setTime(DateUtils.formatDateTime(hourlyWorkBeans.get(i).getTime()));
                        hourlyWorkRequest.setPrice(hourlyWorkBeans.get(i).getPrice());
                        hourlyWorkRequest.setWorkTime(hourlyWorkBeans.get(i).getWorkTime());
                        hourlyWorkRequest.setRemake(hourlyWorkBeans.get(i).getRemake());
                        hourlyWorkRequest.setLocation(hourlyWorkBeans.get(i).getLocation());
                        hourlyWorkRequests.add(hourlyWorkRequest);
                    }
                    // The callbacks walk hourlyWorkRequests by the same index as hourlyWorkBeans,
                    // which lines up because the requests were added in bean order. Each row is
                    // read again by id so the version update applies to its current stored state.
                    ServerApi.batchAddHourlyWork(hourlyWorkRequests, new ServerApi.ApiCallback() {
                        @Override
                        public void onSucces(Object data) {
                            for (int i = 0; i < hourlyWorkBeans.size(); i++) {
                                HourlyWorkBean bean = DB.workDao().getById(hourlyWorkRequests.get(i).getId());
                                if (bean != null) {
                                    // Version 1 with lastVersion 1 marks the row as matching the
                                    // server, so sysDataForHourly, which needs version greater
                                    // than lastVersion, skips it later.
                                    bean.setVersion(1);
                                    bean.setLastVersion(1);
                                    DB.workDao().update(bean);
                                }
                                // The event is posted once, on the last row. The outer size check
                                // guarantees that the loop runs at least once.
                                if(i==hourlyWorkBeans.size()-1){
                                    EventUtils.eventBus.post(UPLOAD_SUCCESS_HOURLY);
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            for (int i = 0; i < hourlyWorkBeans.size(); i++) {
                                HourlyWorkBean bean = DB.workDao().getById(hourlyWorkRequests.get(i).getId());
                                if (bean != null) {
                                    // Version 1 against lastVersion 0 leaves the row counted as
                                    // changed, so the next sysDataForHourly run resends it
                                    // individually.
                                    bean.setVersion(1);
                                    bean.setLastVersion(0);
                                    DB.workDao().update(bean);
                                }
                                if(i==hourlyWorkBeans.size()-1){
                                    EventUtils.eventBus.post(UPLOAD_SUCCESS_HOURLY);
                                }
                            }
                        }


                    });
                }

                // Passes the widest possible range so getBetween returns overtime rows from any
                // non-negative start. uploadOverTime sends these rows as their own batch with its
                // own callbacks.
                uploadOverTime(0,Long.MAX_VALUE);
                // Only the types the DAO returns as deletable are sent. sysDataForPlanType, by
                // contrast, considers every type.
                List<PlanType> planTypes = DB.planDao().getDeletableTypes();
                List<PlanTypeRequest> planTypeRequests = new ArrayList<>();
                if(planTypes!=null&&planTypes.size()>0){
                    for (int i = 0; i < planTypes.size(); i++) {
                        PlanTypeRequest planTypeRequest = new PlanTypeRequest();
                        planTypeRequest.setUserId(UserUtils.getUserId());
                        planTypeRequest.setPlanTypeId(planTypes.get(i).getPlanTypeId());
                        // The long id is narrowed to int for the request, and the callbacks look
                        // the type up again with that int. An id beyond the int range would wrap
                        // to a different number.
                        planTypeRequest.setId((int)planTypes.get(i).getId());
                        planTypeRequest.setCanDel(planTypes.get(i).getCanDel());
                        planTypeRequest.setBgColor(planTypes.get(i).getBgColor());
                        planTypeRequest.setColor(planTypes.get(i).getColor());
                        planTypeRequest.setCreateTime(DateUtils.formatDateTime(planTypes.get(i).getCreateTime()));
                        planTypeRequest.setName(planTypes.get(i).getName());
                        planTypeRequest.setRemark(planTypes.get(i).getRemark());
                        planTypeRequests.add(planTypeRequest);

                    }

                    ServerApi.batchAddPlanType(planTypeRequests,new ServerApi.ApiCallback(){
                       @Override
                       public void onSucces(Object data) {
                           // Same version marking as the hourly callbacks: 1/1 on success, and 1/0
                           // on failure so that sysDataForPlanType picks the type up again.
                           for (int i = 0; i < planTypes.size(); i++) {
                               PlanType planType = DB.planDao().getTypeById(planTypeRequests.get(i).getId());
                               if (planType != null) {
                                   planType.setVersion(1);
                                   planType.setLastVersion(1);
                                   DB.planDao().updateType(planType);
                               }
                           }
                       }

                       @Override
                       public void onError(String errorMsg) {
                           for (int i = 0; i < planTypes.size(); i++) {
                               PlanType planType = DB.planDao().getTypeById(planTypeRequests.get(i).getId());
                               if (planType != null) {
                                   planType.setVersion(1);
                                   planType.setLastVersion(0);
                                   DB.planDao().updateType(planType);
                               }
                           }
                       }

                   });
                }


                // Wage rows are sent with one request per month rather than in a batch, and each
                // request has its own callback.
                List<WageStatistics> wageStatisticsList = DB.wageDao().getAll();
                if (wageStatisticsList != null && wageStatisticsList.size() > 0) {
                    for (int i = 0; i < wageStatisticsList.size(); i++) {
                        WageStatisticsRequest mWageStatisticsRequest = new WageStatisticsRequest();
                        mWageStatisticsRequest.setUserId(UserUtils.getUserId());
                        mWageStatisticsRequest.setOtherSubsidies(wageStatisticsList.get(i).getOtherSubsidies());
                        mWageStatisticsRequest.setOtherDeductions(wageStatisticsList.get(i).getOtherDeductions());
                        // The request carries the month with every hyphen removed. The callbacks
                        // look the local row up with the unmodified value kept in monthTime.
                        // sysDataForWageStatistics sends the unmodified value instead.
                        mWageStatisticsRequest.setMonthTime(wageStatisticsList.get(i).getMonthTime().replaceAll("-", ""));
                        // Copied to a final local so the anonymous callback can still use this
                        // row's month after the loop has moved on.
                        final String monthTime = wageStatisticsList.get(i).getMonthTime();
                        ServerApi.setWageStatistics(mWageStatisticsRequest, new ServerApi.ApiCallback() {
                            @Override
                            public void onSucces(Object data) {
                                WageStatistics wageStatistics = DB.wageDao().getByMonth(monthTime);
                                if(wageStatistics!=null) {
                                    wageStatistics.setVersion(1);
                                    wageStatistics.setLastVersion(1);
                                    DB.wageDao().update(wageStatistics);
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                WageStatistics wageStatistics = DB.wageDao().getByMonth(monthTime);
                                if(wageStatistics!=null) {
                                    wageStatistics.setVersion(1);
                                    wageStatistics.setLastVersion(0);
                                    DB.wageDao().update(wageStatistics);
                                }
                            }

                        });
                    }


                }
                // Salary values come from SalaryUtils rather than from the salary table that
                // sysDataForSalarySet reads. Both callbacks are empty, so nothing is recorded
                // locally about the outcome.
                if(!TextUtils.isEmpty(SalaryUtils.getSalary() + "")){
                SalarySetRequest salarySetRequest = new SalarySetRequest();
                salarySetRequest.setMonthBaseSalary(SalaryUtils.getSalary());
                salarySetRequest.setMonthAttendanceDay(SalaryUtils.getWorkDay());
                // Rate and multiple keys are mapped by day type: WEEKEND fills the work fields,
                // SUNDAY the week fields and FESTIVAL the holiday fields. sysDataForSalarySet
                // fills the same request fields from the database row.
                salarySetRequest.setWorkSalary(SalaryUtils.getNumber(Constents.DayType.WEEKEND.getRateKey()));
                salarySetRequest.setWeekSalary(SalaryUtils.getNumber(Constents.DayType.SUNDAY.getRateKey()));
                salarySetRequest.setHolidaySalary(SalaryUtils.getNumber(Constents.DayType.FESTIVAL.getRateKey()));
                salarySetRequest.setWorkMultiple(SalaryUtils.getNumber(Constents.DayType.WEEKEND.getMultipleKey()).doubleValue());
                salarySetRequest.setWeekMultiple(SalaryUtils.getNumber(Constents.DayType.SUNDAY.getMultipleKey()).doubleValue());
                salarySetRequest.setHolidayMultiple(SalaryUtils.getNumber(Constents.DayType.FESTIVAL.getMultipleKey()).doubleValue());
                salarySetRequest.setCustomOverSalary(SalaryUtils.getHourMoney());
                salarySetRequest.setWorkHours(SalaryUtils.getDailyWorkTime());
                salarySetRequest.setUserId(UserUtils.getUserId());
                ServerApi.setSalarySetting(salarySetRequest, new ServerApi.ApiCallback() {

                    @Override
                    public void onSucces(Object data) {

                    }

                    @Override
                    public void onError(String errorMsg) {
                    }

                });
            }


                // Runs only when a non-empty attendance day is stored under "checking" through
                // SaveShare. That value must parse as an int; otherwise Integer.parseInt throws
                // NumberFormatException on this worker thread.
                if(SaveShare.getValue(MyApplication.getContext(),"checking")!=null&&!TextUtils.isEmpty(SaveShare.getValue(MyApplication.getContext(),"checking"))){
                    AttendanceSettingRequest attendanceSettingRequest = new AttendanceSettingRequest();
                    attendanceSettingRequest.setUserId(UserUtils.getUserId());
                    // Attendance period: from the stored day of this month to the same day next month
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(new Date().getTime());
                    // Clearing every time field makes the period start at midnight.
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);

                    // Calendar is lenient by default, so a stored day past the end of the current
                    // month rolls over into the next month. For a stored 15, the start is the 15th
                    // of this month at 00:00.
                    calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(SaveShare.getValue(MyApplication.getContext(),"checking")));

                    long startTime =calendar.getTime().getTime();
                    // add keeps the same day where it can and clamps it in a shorter month. A
                    // start on the 15th ends on the 15th of the next month, and a start on the
                    // 31st can end on the 30th.
                    calendar.add(Calendar.MONTH, 1);
                    long endTime = calendar.getTime().getTime();
                    attendanceSettingRequest.setStartTime(DateUtils.l2s(startTime,"yyyy-MM-dd"));
                    attendanceSettingRequest.setEndTime(DateUtils.l2s(endTime, "yyyy-MM-dd"));
                    ServerApi.setAttendanceSetting(attendanceSettingRequest, new ServerApi.ApiCallback() {
                        @Override
                        public void onSucces(Object data) {
                        }

                        @Override
                        public void onError(String errorMsg) {
                        }


                    });


                }

                // Plans go one per request. Here the time passes through DateUtils.formatDateTime,
                // while sysDataForPlanBean sends getTime() unchanged.
                List<PlanBean> planBeans = DB.planDao().getAllPlans();
                if(planBeans!=null&&planBeans.size()>0){
                    for (int i = 0; i < planBeans.size(); i++) {
                        PlanRequest planRequest = new PlanRequest();
                        planRequest.setTypeId((int)planBeans.get(i).getTypeId());
                        planRequest.setUserId(UserUtils.getUserId());
                        planRequest.setName(planBeans.get(i).getName());
                        planRequest.setRemark(planBeans.get(i).getRemark());
                        planRequest.setId((int) planBeans.get(i).getId());
                        planRequest.setTime(DateUtils.formatDateTime(planBeans.get(i).getTime()));
                        // Final copy of the loop index, so each callback reads its own plan rather
                        // than a later one.
                        final int index = i;
                        ServerApi.setPlan(planRequest, new ServerApi.ApiCallback() {
                           @Override
                           public void onSucces(Object data) {

                               // The plan is found again by its time, not by its id. If two plans
                               // share a time, whichever row getPlanByTime returns is the one that
                               // gets updated.
                               PlanBean planBean = DB.planDao().getPlanByTime(planBeans.get(index).getTime());
                               if(planBean!=null) {
                                   planBean.setVersion(1);
                                   planBean.setLastVersion(1);
                                   DB.planDao().updatePlan(planBean);
                               }
                           }

                           @Override
                           public void onError(String errorMsg) {
                               PlanBean planBean = DB.planDao().getPlanByTime(planBeans.get(index).getTime());
                               if(planBean!=null) {
                                   planBean.setVersion(1);
                                   planBean.setLastVersion(0);
                                   DB.planDao().updatePlan(planBean);
                               }
                           }

                       });
                    }
                }
                // Price types go in one batch. The callbacks iterate priceTypeRequests and look
                // each row up again by the id copied into the request.
                List<PriceTypeBean> priceTypeBeans = DB.priceTypeDao().getAll();
                if(priceTypeBeans!=null&&priceTypeBeans.size()>0){
                    List<PriceTypeRequest> priceTypeRequests = new ArrayList<>();
                    for (int i = 0; i < priceTypeBeans.size(); i++) {
                        PriceTypeRequest priceTypeRequest = new PriceTypeRequest();
                        priceTypeRequest.setId(priceTypeBeans.get(i).getId());
                        priceTypeRequest.setUserId(UserUtils.getUserId());
                        priceTypeRequest.setPrice(priceTypeBeans.get(i).getPrice());
                        priceTypeRequest.setCategory(priceTypeBeans.get(i).getCategory());
                        priceTypeRequest.setCreateDt(priceTypeBeans.get(i).getCreateDt());
                        priceTypeRequest.setDate(priceTypeBeans.get(i).getDate());
                        priceTypeRequest.setIcon(priceTypeBeans.get(i).getIcon());
                        priceTypeRequest.setIconIdNormal(priceTypeBeans.get(i).getIconIdNormal());
                        priceTypeRequest.setIconIdSelect(priceTypeBeans.get(i).getIconIdSelect());
                        priceTypeRequest.setName(priceTypeBeans.get(i).getName());
                        priceTypeRequest.setSelect(priceTypeBeans.get(i).isSelect());
                        priceTypeRequest.setPrice(priceTypeBeans.get(i).getPrice());
                        priceTypeRequest.setRemark(priceTypeBeans.get(i).getRemark());
                        priceTypeRequests.add(priceTypeRequest);
                    }
                    ServerApi.batchAddPriceType(priceTypeRequests, new ServerApi.ApiCallback() {
                        @Override
                        public void onSucces(Object data) {
                            for (int i = 0; i < priceTypeRequests.size(); i++) {
                                PriceTypeBean priceTypeBean = DB.priceTypeDao().getById(priceTypeRequests.get(i).getId());
                                if(priceTypeBean!=null) {
                                    priceTypeBean.setVersion(1);
                                    priceTypeBean.setLastVersion(1);
                                    DB.priceTypeDao().update(priceTypeBean);
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            for (int i = 0; i < priceTypeRequests.size(); i++) {
                                PriceTypeBean priceTypeBean = DB.priceTypeDao().getById(priceTypeRequests.get(i).getId());
                                if(priceTypeBean!=null) {
                                    priceTypeBean.setVersion(1);
                                    priceTypeBean.setLastVersion(0);
                                    DB.priceTypeDao().update(priceTypeBean);
                                }
                            }
                        }

                    });
                }


            }


        }).start();



    }

    /**
     * Sends the overtime rows between startTime and endTime in one batch. When the query returns
     * null or nothing, no request is made and uploadOverTimeSuccess is left as it was. The
     * request's overtimeId receives the row's id, and its overtimeKey receives the row's
     * overtimeId only when that string is non-empty.
     */
    public static void uploadOverTime(long startTime,long endTime){
        final List<Overtime> overTimes= DB.overtimeDao().getBetween(startTime,endTime);
        List<OverTimeRequest> overTimeRequests = new ArrayList<>();
        if(overTimes!=null&&overTimes.size()>0){
            for (int i = 0; i < overTimes.size(); i++) {
                Overtime overtime2= overTimes.get(i);
                final OverTimeRequest overTimeRequest = new OverTimeRequest();
                overTimeRequest.setUserId(UserUtils.getUserId());
                overTimeRequest.setOvertimeId(overtime2.getId());
                // classes and vacation are turned into strings by concatenating them with an empty
                // string.
                overTimeRequest.setClasses(overtime2.getClasses()+"");
                overTimeRequest.setRemake(overtime2.getRemake());
                overTimeRequest.setHour(overtime2.getHour());
                overTimeRequest.setMinute(overtime2.getMinute());
                overTimeRequest.setMultiple(overtime2.getMultiple());
                overTimeRequest.setPriceSubsidy(overtime2.getPriceSubsidy());
                overTimeRequest.setHourMoney(overtime2.getHourMoney());
                // The date is formatted with getDateYYYYMMDD here, whereas sysDataForOverTime
                // formats it with formatDateTime.
                overTimeRequest.setDate(DateUtils.getDateYYYYMMDD(overtime2.getDate()));
                overTimeRequest.setTime(overtime2.getTime());
                overTimeRequest.setType(overtime2.getType());
                overTimeRequest.setVacation(overtime2.getVacation()+"");
                overTimeRequest.setLocation(overtime2.getLocation());
                overTimeRequest.setLeaveHour(overtime2.getLeaveHour());
                overTimeRequest.setLeaveMinute(overtime2.getLeaveMinute());
                overTimeRequest.setLeaveHourMoney(overtime2.getLeaveHourMoney());
                overTimeRequest.setLeaveMultiple(overtime2.getLeaveMultiple());
                overTimeRequest.setLeaveRemake(overtime2.getLeaveRemake());
                overTimeRequest.setLeaveLocation(overtime2.getLeaveLocation());
                if(!TextUtils.isEmpty(overtime2.getOvertimeId()))
                    overTimeRequest.setOvertimeKey(overtime2.getOvertimeId());

                overTimeRequests.add(overTimeRequest);
            }

        // Still inside the non-empty check, so an empty query result never reaches the server or
        // the callbacks.
        ServerApi.batchAddOvertime(overTimeRequests, new ServerApi.ApiCallback() {

            @Override
            public void onSucces(Object data) {
                // uploadOverTimeSuccess in SPStaticUtils holds the outcome of the most recent
                // batch: true here, and false in onError.
                SPStaticUtils.put("uploadOverTimeSuccess", true);
                for (int i = 0; i < overTimes.size(); i++) {

                    // Rows are found by the request's getOvertimeId, which holds the entity id
                    // copied in at the same index.
                    Overtime overtime3 = DB.overtimeDao().getById(overTimeRequests.get(i).getOvertimeId());
                    if (overtime3 != null) {
                        overtime3.setVersion(1);
                        overtime3.setLastVersion(1);
                        DB.overtimeDao().update(overtime3);
                    }
                    if(i==overTimes.size()-1){
                    }
                }
                // Reported under the checkAndUpload tags no matter which method called
                // uploadOverTime.
                ApiUtils.report("checkAndUpload-success");
            }

            @Override
            public void onError(String errorMsg) {
                SPStaticUtils.put("uploadOverTimeSuccess", false);
                for (int i = 0; i < overTimes.size(); i++) {

                    Overtime overtime3 = DB.overtimeDao().getById(overTimeRequests.get(i).getOvertimeId());
                    if (overtime3 != null) {
                        overtime3.setVersion(1);
                        overtime3.setLastVersion(0);
                        DB.overtimeDao().update(overtime3);
                    }

                    if(i==overTimes.size()-1){
                    }
                }
                ApiUtils.report("checkAndUpload-fail");
            }

        });
    }
    }

    /**
     * Incremental sync with the same login and network gates as checkAndUpload, but without the
     * isSynData check and without a thread of its own. The database reads in every step therefore
     * run on the caller's thread. The steps start in the listed order, and each one sends its
     * changed rows and, where it has them, its pending deletions.
     */
    public void sysDataAll() {
        if(!UserUtils.isLogin()) return;
        if(!NetworkUtils.isConnected()) return;
        ApiUtils.report("sysDataAll");
        sysDataForAttendance();
        sysDataForSalarySet();
        sysDataForOverTime();
        sysDataForHourly();
        sysDataForWageStatistics();
        sysDataForPlanType();
        sysDataForPlanBean();
        sysDataForPriceTypes();
    }


    /**
     * Expects getAll to return a non-null list; an empty list simply sends nothing. Changed rows
     * go through savePriceType one at a time. The callbacks are empty, so the version fields are
     * not touched here, and a row keeps qualifying until something else raises its lastVersion to
     * at least its version.
     */
    public void sysDataForPriceTypes(){
        List<PriceTypeBean> priceTypeBeans = DB.priceTypeDao().getAll();
        for (int i = 0; i < priceTypeBeans.size(); i++) {
            // Only records changed since the last sync
            if(priceTypeBeans.get(i).getVersion()>priceTypeBeans.get(i).getLastVersion()){
                PriceTypeRequest priceTypeRequest = new PriceTypeRequest();
                priceTypeRequest.setId(priceTypeBeans.get(i).getId());
                priceTypeRequest.setUserId(UserUtils.getUserId());
                priceTypeRequest.setPrice(priceTypeBeans.get(i).getPrice());
                priceTypeRequest.setCategory(priceTypeBeans.get(i).getCategory());
                priceTypeRequest.setCreateDt(priceTypeBeans.get(i).getCreateDt());
                priceTypeRequest.setDate(priceTypeBeans.get(i).getDate());

                priceTypeRequest.setIcon(priceTypeBeans.get(i).getIcon());
                priceTypeRequest.setIconIdNormal(priceTypeBeans.get(i).getIconIdNormal());
                priceTypeRequest.setIconIdSelect(priceTypeBeans.get(i).getIconIdSelect());
                priceTypeRequest.setName(priceTypeBeans.get(i).getName());
                priceTypeRequest.setSelect(priceTypeBeans.get(i).isSelect());

                priceTypeRequest.setPrice(priceTypeBeans.get(i).getPrice());
                priceTypeRequest.setRemark(priceTypeBeans.get(i).getRemark());

                ServerApi.savePriceType(priceTypeRequest, new ServerApi.ApiCallback() {

                    @Override
                    public void onSucces(Object data) {

                    }

                    @Override
                    public void onError(String errorMsg) {
                    }


                });
            }
        }
    }

    /**
     * Sends each changed plan separately. It then asks the server to delete every plan time held
     * in the planBean pending list.
     */
    public void sysDataForPlanBean(){
        List<PlanBean> planBeans = DB.planDao().getAllPlans();
        for (int i = 0; i < planBeans.size(); i++) {
            if(planBeans.get(i).getVersion()>planBeans.get(i).getLastVersion()){
                PlanRequest  planRequest = new PlanRequest();
                planRequest.setUserId(UserUtils.getUserId());
                planRequest.setId((int) planBeans.get(i).getId());
                planRequest.setRemark(planBeans.get(i).getRemark());
                planRequest.setName(planBeans.get(i).getName());
                planRequest.setTime(planBeans.get(i).getTime());
                planRequest.setTypeId((int) planBeans.get(i).getTypeId());
                ServerApi.setPlan(planRequest, new ServerApi.ApiCallback() {

                    @Override
                    public void onSucces(Object data) {

                    }

                    @Override
                    public void onError(String errorMsg) {

                    }

                });
            }
        }
        // Locally deleted plans still pending deletion on the server
        List<String> deletTimeList = getStringList(MyApplication.getContext(), "planBean");
        // getStringList returns null when nothing was ever stored under planBean. It returns an
        // empty list once every entry has been removed, so both cases are covered here.
        if (deletTimeList != null && deletTimeList.size() > 0) {
            for (String time : deletTimeList) {
                ServerApi.deletePlan(time, new ServerApi.ApiCallback() {

                    @Override
                    public void onSucces(Object data) {
                        // On success the time is removed from the in-memory list and the whole
                        // remaining list is written back, so a failed deletion stays pending for
                        // the next call. After the last removal, the stored value is
                        // {"planBean":[]}.
                        if (deletTimeList != null && deletTimeList.size() > 0) {
                            if (deletTimeList.contains(time)) {
                                deletTimeList.remove(time);
                                saveStringList(MyApplication.getContext(), "planBean", deletTimeList);
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }


                });
            }

        }

    }

    /**
     * Unlike checkAndUpload, this also sends the version pair in the request, and it considers
     * every type whether or not it is deletable.
     */
    public void sysDataForPlanType(){
        List<PlanType> planTypes = DB.planDao().getAllTypes();
        for (int i = 0; i < planTypes.size(); i++) {
            if(planTypes.get(i).getVersion()>planTypes.get(i).getLastVersion()){
                PlanTypeRequest   planTypeRequest = new PlanTypeRequest();
                planTypeRequest.setUserId(UserUtils.getUserId());
                planTypeRequest.setVersion(planTypes.get(i).getVersion());
                planTypeRequest.setLastVersion(planTypes.get(i).getLastVersion());
                planTypeRequest.setId((int) planTypes.get(i).getId());
                planTypeRequest.setPlanTypeId(planTypes.get(i).getPlanTypeId());
                planTypeRequest.setRemark(planTypes.get(i).getRemark());
                planTypeRequest.setName(planTypes.get(i).getName());
                planTypeRequest.setCreateTime(planTypes.get(i).getCreateTime());
                planTypeRequest.setColor(planTypes.get(i).getColor());
                planTypeRequest.setBgColor(planTypes.get(i).getBgColor());
                planTypeRequest.setCanDel(planTypes.get(i).getCanDel());
                ServerApi.savePlanType(planTypeRequest, new ServerApi.ApiCallback() {

                    @Override
                    public void onSucces(Object data) {

                    }

                    @Override
                    public void onError(String errorMsg) {

                    }

                });
            }
        }
        // Pending type deletions are ids stored under the planType key. They are handled like the
        // plan times: each id is removed and the list persisted only after a successful delete.
        List<String> deletIdList = getStringList(MyApplication.getContext(), "planType");
        if (deletIdList != null && deletIdList.size() > 0) {
            for (String id : deletIdList) {
                ServerApi.deletePlanType(id, new ServerApi.ApiCallback() {

                    @Override
                    public void onSucces(Object data) {
                        if (deletIdList != null && deletIdList.size() > 0) {
                            if (deletIdList.contains(id)) {
                                deletIdList.remove(id);
                                saveStringList(MyApplication.getContext(), "planType", deletIdList);
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }

                });
            }

        }

    }

    /**
     * Changed wage rows are sent one per month with the month value exactly as stored. The
     * callbacks leave the local rows unchanged.
     */
    public void sysDataForWageStatistics(){
        List<WageStatistics> wageStatisticsList = DB.wageDao().getAll();
        for (int i = 0; i < wageStatisticsList.size(); i++) {
            if(wageStatisticsList.get(i).getVersion()>wageStatisticsList.get(i).getLastVersion()){
                WageStatisticsRequest mWageStatisticsRequest = new WageStatisticsRequest();
                mWageStatisticsRequest.setUserId(UserUtils.getUserId());
                mWageStatisticsRequest.setVersion(wageStatisticsList.get(i).getVersion());
                mWageStatisticsRequest.setLastVersion(wageStatisticsList.get(i).getLastVersion());
                mWageStatisticsRequest.setMonthTime(wageStatisticsList.get(i).getMonthTime());
                mWageStatisticsRequest.setOtherDeductions(wageStatisticsList.get(i).getOtherDeductions());
                mWageStatisticsRequest.setOtherSubsidies(wageStatisticsList.get(i).getOtherSubsidies());
                ServerApi.setWageStatistics(mWageStatisticsRequest, new ServerApi.ApiCallback() {

                    @Override
                    public void onSucces(Object data) {

                    }

                    @Override
                    public void onError(String errorMsg) {

                    }

                });
            }
        }
    }

    public void sysDataForAttendance(){
        // Stored as "version#lastVersion"
        String attendeceVersion = SaveShare.getValue(MyApplication.getContext(),"checkingVersion");
        int version = 0;
        int lastVersion = 0;
        // "3#1" gives version 3 and lastVersion 1, so the setting is sent; "2#2" is skipped. Both
        // parts are required: a value without '#' makes split return one element, and reading
        // vs[1] then throws ArrayIndexOutOfBoundsException. An empty or missing value leaves both
        // numbers at 0.
        if(!TextUtils.isEmpty(attendeceVersion)){
            String [] vs = attendeceVersion.split("#");
            if(vs!=null&&vs.length>0)
            {
                version =  Integer.parseInt(vs[0]);
                lastVersion = Integer.parseInt(vs[1]);
        }
    }




        // The period is worked out as in checkAndUpload, from the day stored under "checking".
        // That value must be present and numeric here as well, or Integer.parseInt throws.
        if (!TextUtils.isEmpty(attendeceVersion) && version >lastVersion ) {
            AttendanceSettingRequest attendanceSettingRequest = new AttendanceSettingRequest();
            attendanceSettingRequest.setUserId(UserUtils.getUserId());
            attendanceSettingRequest.setVersion(version);
            attendanceSettingRequest.setLastVersion(lastVersion);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(new Date().getTime());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(SaveShare.getValue(MyApplication.getContext(), "checking")));

            long startTime = calendar.getTime().getTime();
            calendar.add(Calendar.MONTH, 1);
            long endTime = calendar.getTime().getTime();
            attendanceSettingRequest.setStartTime(DateUtils.l2s(startTime, "yyyy-MM-dd"));
            attendanceSettingRequest.setEndTime(DateUtils.l2s(endTime, "yyyy-MM-dd"));
            ServerApi.setAttendanceSetting(attendanceSettingRequest, new ServerApi.ApiCallback() {
                @Override
                public void onSucces(Object data) {
                }

                @Override
                public void onError(String errorMsg) {
                }


            });
        }


    }

    /**
     * Changed hourly rows are sent one at a time, each with its version pair. Pending deletions
     * are ids stored under hourlyWork.
     */
    public void sysDataForHourly() {
        List<HourlyWorkBean> hourlyWorkBeans = DB.workDao().getAll();
        for (int i = 0; i < hourlyWorkBeans.size(); i++) {
            if (hourlyWorkBeans.get(i).getVersion() > hourlyWorkBeans.get(i).getLastVersion()) {
                HourlyWorkRequest hourlyWorkRequest = new HourlyWorkRequest();
                hourlyWorkRequest.setUserId(UserUtils.getUserId());
                hourlyWorkRequest.setHourlyWorkId(hourlyWorkBeans.get(i).getHourlyWorkId());
                hourlyWorkRequest.setId(hourlyWorkBeans.get(i).getId());
                hourlyWorkRequest.setTime(DateUtils.formatDateTime(hourlyWorkBeans.get(i).getTime()));
                hourlyWorkRequest.setPrice(hourlyWorkBeans.get(i).getPrice());
                hourlyWorkRequest.setWorkTime(hourlyWorkBeans.get(i).getWorkTime());
                hourlyWorkRequest.setVersion(hourlyWorkBeans.get(i).getVersion());
                hourlyWorkRequest.setLastVersion(hourlyWorkBeans.get(i).getLastVersion());
                hourlyWorkRequest.setRemake(hourlyWorkBeans.get(i).getRemake());
                hourlyWorkRequest.setLocation(hourlyWorkBeans.get(i).getLocation());
                ServerApi.saveHourlyWork(hourlyWorkRequest, new ServerApi.ApiCallback() {

                    @Override
                    public void onSucces(Object data) {

                    }

                    @Override
                    public void onError(String errorMsg) {
                    }

                });
            }
        }


        // final so every callback captures and shrinks this same list object, and each save writes
        // whatever is still left in it.
        final List<String> deletHourlyWorkBeans = getStringList(MyApplication.getContext(), "hourlyWork");
        if (deletHourlyWorkBeans != null && deletHourlyWorkBeans.size() > 0) {
            for (String id : deletHourlyWorkBeans) {

                ServerApi.deleteHourlyWork(id, new ServerApi.ApiCallback() {

                    @Override
                    public void onSucces(Object data) {

                        if (deletHourlyWorkBeans != null && deletHourlyWorkBeans.size() > 0) {
                            if (deletHourlyWorkBeans.contains(id)) {
                                deletHourlyWorkBeans.remove(id);
                                saveStringList(MyApplication.getContext(), "hourlyWork", deletHourlyWorkBeans);
                            }
                        }


                    }

                    @Override
                    public void onError(String errorMsg) {

                    }


                });
            }
        }

    }

    /**
     * Changed overtime rows go through saveOvertime individually. Unlike uploadOverTime,
     * overtimeKey is set even when it is empty, and the date is formatted with formatDateTime.
     */
    public void sysDataForOverTime() {
        final List<Overtime> overTimes = DB.overtimeDao().getAll();
        for (int i = 0; i < overTimes.size(); i++) {
            if (overTimes.get(i).getVersion() > overTimes.get(i).getLastVersion()) {
                OverTimeRequest overTimeRequest = new OverTimeRequest();
                overTimeRequest.setUserId(UserUtils.getUserId());
                overTimeRequest.setOvertimeKey(overTimes.get(i).getOvertimeId());
                overTimeRequest.setVersion(overTimes.get(i).getVersion());
                overTimeRequest.setLastVersion(overTimes.get(i).getLastVersion());
                overTimeRequest.setOvertimeId(overTimes.get(i).getId());
                overTimeRequest.setRemake(overTimes.get(i).getRemake());
                overTimeRequest.setDate(DateUtils.formatDateTime(overTimes.get(i).getDate()));
                overTimeRequest.setTime(overTimes.get(i).getTime());
                overTimeRequest.setHourMoney(overTimes.get(i).getHourMoney());
                overTimeRequest.setHour(overTimes.get(i).getHour());
                overTimeRequest.setMinute(overTimes.get(i).getMinute());
                overTimeRequest.setMultiple(overTimes.get(i).getMultiple());
                overTimeRequest.setType(overTimes.get(i).getType());
                overTimeRequest.setClasses(overTimes.get(i).getClasses());
                overTimeRequest.setPriceSubsidy(overTimes.get(i).getPriceSubsidy());
                overTimeRequest.setVacation(overTimes.get(i).getVacation());
                overTimeRequest.setLocation(overTimes.get(i).getLocation());
                overTimeRequest.setLeaveHour(overTimes.get(i).getLeaveHour());
                overTimeRequest.setLeaveMinute(overTimes.get(i).getLeaveMinute());
                overTimeRequest.setLeaveHourMoney(overTimes.get(i).getLeaveHourMoney());
                overTimeRequest.setLeaveMultiple(overTimes.get(i).getLeaveMultiple());
                overTimeRequest.setLeaveRemake(overTimes.get(i).getLeaveRemake());
                overTimeRequest.setLeaveLocation(overTimes.get(i).getLeaveLocation());
                ServerApi.saveOvertime(overTimeRequest, new ServerApi.ApiCallback() {

                    @Override
                    public void onSucces(Object data) {

                    }

                    @Override
                    public void onError(String errorMsg) {
                    }

                });


            }


        }

        // Pending deletions here are dates, and each one is passed to deleteOvertimeByDate. A
        // success removes that date and saves the rest under overTime.
        final List<String> deletOverTimeDateList = getStringList(MyApplication.getContext(), "overTime");
        if (deletOverTimeDateList != null && deletOverTimeDateList.size() > 0) {
            for (final String date : deletOverTimeDateList) {
                 final ServerApi.ApiCallback callBack = new ServerApi.ApiCallback() {

                    @Override
                    public void onSucces(Object data) {

                        if (deletOverTimeDateList != null && deletOverTimeDateList.size() > 0) {
                            if (deletOverTimeDateList.contains(date)) {
                                deletOverTimeDateList.remove(date);
                                saveStringList(MyApplication.getContext(), "overTime", deletOverTimeDateList);
                            }
                        }


                    }

                    @Override
                    public void onError(String errorMsg) {

                    }


                };
                ServerApi.deleteOvertimeByDate(date, callBack);
            }
        }
    }

    /**
     * Only the first row returned by the salary setting DAO is checked, and it is sent only when
     * its version exceeds lastVersion.
     */
    public void sysDataForSalarySet() {
        List<SalarySetting> salarySettings = DB.salarySettingDao().getAll();
        if (salarySettings != null && salarySettings.size() > 0) {

            if (salarySettings.get(0).getVersion() > salarySettings.get(0).getLastVersion()) {
                SalarySetRequest salarySetRequest = new SalarySetRequest();
                salarySetRequest.setUserId(UserUtils.getUserId());
                salarySetRequest.setVersion(salarySettings.get(0).getVersion());
                salarySetRequest.setLastVersion(salarySettings.get(0).getLastVersion());
                salarySetRequest.setMonthBaseSalary(BigDecimal.valueOf(new Double(salarySettings.get(0).getMonthBaseSalary())));
                salarySetRequest.setMonthAttendanceDay(new Double(salarySettings.get(0).getMonthAttendanceDay()));
                salarySetRequest.setWorkSalary(new BigDecimal(salarySettings.get(0).getWorkSalary()));
                salarySetRequest.setWorkMultiple(new Double(salarySettings.get(0).getWorkMultiple()));
                salarySetRequest.setWeekSalary(new BigDecimal(salarySettings.get(0).getWeekSalary()));
                salarySetRequest.setWeekMultiple(new Double(salarySettings.get(0).getWeekMultiple()));
                salarySetRequest.setHolidaySalary(new BigDecimal(salarySettings.get(0).getHolidaySalary()));
                salarySetRequest.setHolidayMultiple(new Double(salarySettings.get(0).getHolidayMultiple()));
                salarySetRequest.setCustomOverSalary(new BigDecimal(salarySettings.get(0).getCustomOverSalary()));
                // A null or empty customLeaveSalary is sent as 0 rather than being passed to the
                // BigDecimal constructor.
                if (!TextUtils.isEmpty(salarySettings.get(0).getCustomLeaveSalary()))
                    salarySetRequest.setCustomLeaveSalary(new BigDecimal(salarySettings.get(0).getCustomLeaveSalary()));
                else {
                    salarySetRequest.setCustomLeaveSalary(new BigDecimal("0"));
                }
                salarySetRequest.setWorkHours(salarySettings.get(0).getWorkHours());

                ServerApi.setSalarySetting(salarySetRequest, new ServerApi.ApiCallback() {

                    @Override
                    public void onSucces(Object data) {

                    }

                    @Override
                    public void onError(String errorMsg) {
                    }


                });
            }
        }
    }

    /**
     * Replaces the whole value under key with the JSON from createJSon and writes it synchronously
     * with commit. The key doubles as the JSON field name, which is how parse finds the array
     * again.
     */
    public static void saveStringList(Context context, String key, List<String> cityList) {
        SharedPreferences.Editor sharedPreferences = context.getSharedPreferences("overtime", Context.MODE_PRIVATE).edit();
        sharedPreferences.putString(key, createJSon(cityList,key));
        sharedPreferences.commit();
    }

    /**
     * Returns null when nothing, or an empty string, is stored under key. Otherwise it returns
     * whatever parse recovers, which can be an empty list.
     */
    public static List<String> getStringList(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("overtime", Context.MODE_PRIVATE);
        String sdata = sharedPreferences.getString(key, "");
        if (!TextUtils.isEmpty(sdata)) {
            return  parse(sdata,key);
        }
        return null;
    }
    /**
     * Reads the array stored under key. A missing key makes opt return null, and the length call
     * then throws. The exception is only printed, so the caller gets the elements collected so
     * far, in that case none. A non-string element stops the loop the same way, keeping the
     * elements before it.
     */
    public static List<String> parse(String response,String key) {
        List<String> retList = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(response);
            JSONArray datas = (JSONArray) json.opt(key);
            for (int i = 0; i < datas.length(); i++) {
                retList.add((String) datas.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return retList;
    }

}
