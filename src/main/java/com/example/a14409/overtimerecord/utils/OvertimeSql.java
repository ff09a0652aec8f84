/*
 * Computes overtime and leave totals for one attendance cycle. getOvertimesByDate derives the
 * cycle bounds from the stored "checking" day. getOverTimesByDate then requests records from
 * ServerApi and falls back to the local database through loadLocal when the result is empty or
 * fails. Both paths sort the records into five bucket lists held on the singleton and set the
 * Constents.startDay and cycleType counts. The buckets then go through getData, whose ten-value
 * array is handed to OverTimeCallBack. Because the buckets are instance fields, each call replaces
 * the previous call's lists.
 */
package com.example.a14409.overtimerecord.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.example.a14409.overtimerecord.network.ServerApi;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OvertimeSql {


    /**
     * <p>描述：筛选出考勤周期内的加班</p>
     */
    public static List<Overtime> getCheckInOvertimes(List<Overtime> list, Long start) {
        // The window runs from midnight on the checking day in start's month to 1 ms before the
        // same day one month later. For example, a start in March with checking day 15 gives 15
        // March 00:00:00.000 through 14 April 23:59:59.999, and both ends are inclusive.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        int checkingDay = SaveShare.getNumberValue(com.blankj.utilcode.util.Utils.getApp(), "checking").intValue();
        calendar.set(Calendar.DAY_OF_MONTH, checkingDay);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        //起始日期
        long startTime = calendar.getTimeInMillis();
        calendar.add(Calendar.MONTH, +1);
        //结束日期
        long endTime = calendar.getTimeInMillis() - 1;
        // A null or empty input returns an empty list.
        List<Overtime> longList = new ArrayList<>();
        if (null != list && list.size() > 0) {
            for (Overtime overtime : list) {
                if (DateUtils.getLongDate(overtime.getDate(), "yyyy-MM-dd") >= startTime && DateUtils.getLongDate(overtime.getDate(), "yyyy-MM-dd") <= endTime) {
                    longList.add(overtime);
                }
            }
        }
        return longList;
    }

    public static OvertimeSql getOvertimeSql() {
        if (overtimeSql == null) {
            synchronized (OvertimeSql.class) {
                if (overtimeSql == null) {
                    overtimeSql = new OvertimeSql();
                }
            }
        }
        return overtimeSql;
    }

    /**
     * These five buckets are filled by loadLocal or getOvertimesByList and then passed to getData.
     */
    private List<Overtime> overtimesWorkDay;
    private List<Overtime> overtimesWeekend;
    private List<Overtime> overtimesFestival;
    private List<Overtime> overtimesCustomHours;
    private List<Overtime> leaveBeans;

    private static OvertimeSql overtimeSql;


    public void loadLocal(final Long start, final Long end, final OverTimeCallBack overTimeCallBack) {
        // The WEEKEND type fills the workday bucket and SUNDAY fills the weekend bucket;
        // getOvertimesByList uses the same mapping, and getData applies the matching rates.
        overtimesWorkDay = DBUtils.selectMultipleAndType(Constents.DayType.WEEKEND.name(), start, end);
        overtimesWeekend = DBUtils.selectMultipleAndType(Constents.DayType.SUNDAY.name(), start, end);
        overtimesFestival = DBUtils.selectMultipleAndType(Constents.DayType.FESTIVAL.name(), start, end);
        overtimesCustomHours = DBUtils.selectMultipleAndType(Constents.DayType.OTHER.name(), start, end);
        leaveBeans = DBUtils.selectType(Constents.RecordType.LEAVE.name(), start, end);


        // Here the count covers only the three rated buckets, while getOvertimesByList also counts
        // custom-hours records.
        Constents.startDay = overtimesWorkDay.size() + overtimesWeekend.size() + overtimesFestival.size();
        Constents.cycleType = leaveBeans.size();
        overTimeCallBack.getOverTimes(getData(overtimesWorkDay, overtimesWeekend, overtimesFestival, overtimesCustomHours, leaveBeans));
    }


    /**
     * <p>描述：根据list来计算</p>
     */
    public void getOvertimesByList(List<Overtime> overtimeList, OverTimeCallBack overTimeCallBack ) {
        // Fresh lists are made on each call, so records from an earlier call never carry over.
        this.overtimesWorkDay = new ArrayList<>();
        this.overtimesWeekend = new ArrayList<>();
        this.overtimesFestival = new ArrayList<>();
        this.overtimesCustomHours = new ArrayList<>();
        this.leaveBeans = new ArrayList<>();
        if (null != overtimeList && overtimeList.size() > 0) {
            for (int i = 0; i < overtimeList.size(); i++) {
                // Only work-type records with a non-empty multiple value are bucketed, and a
                // multiple value matching none of the four types is dropped.
                if (ServiceUtils.isWorkType(overtimeList.get(i)) && !TextUtils.isEmpty(overtimeList.get(i).getMultiple())) {
                    if (overtimeList.get(i).getMultiple().equals(Constents.DayType.WEEKEND.name())) {
                        this.overtimesWorkDay.add(overtimeList.get(i));
                    } else if (overtimeList.get(i).getMultiple().equals(Constents.DayType.SUNDAY.name())) {
                        this.overtimesWeekend.add(overtimeList.get(i));
                    } else if (overtimeList.get(i).getMultiple().equals(Constents.DayType.FESTIVAL.name())) {
                        this.overtimesFestival.add(overtimeList.get(i));
                    } else if (overtimeList.get(i).getMultiple().equals(Constents.DayType.OTHER.name())) {
                        this.overtimesCustomHours.add(overtimeList.get(i));
                    }
                }
                // The leave check is separate from the work-type check, so leave records are
                // collected whatever their multiple value is.
                if (ServiceUtils.isLeaveType(overtimeList.get(i))) {
                    this.leaveBeans.add(overtimeList.get(i));
                }
            }
        }
        String overtimesWorkDay = "totalMoney=========qqqqq=======" + this.overtimesWorkDay.toString();
        String overtimesWeekend = "totalMoney=========qqqqqww=======" + this.overtimesWeekend.toString();
        String overtimesFestival = "totalMoney=========qqqqqee=======" + this.overtimesFestival.toString();
        String overtimesCustomHours = "totalMoney=========qqqqqrr=======" + this.overtimesCustomHours.toString();
        String leaveBeans = "totalMoney=========qqqqqtt=======" + this.leaveBeans.toString();
        Constents.startDay = this.overtimesWorkDay.size() + this.overtimesWeekend.size() + this.overtimesFestival.size() + this.overtimesCustomHours.size();
        Constents.cycleType = this.leaveBeans.size();
        overTimeCallBack.getOverTimes(getData(this.overtimesWorkDay, this.overtimesWeekend, this.overtimesFestival, this.overtimesCustomHours, this.leaveBeans));
    }

    public void getOvertimesByDate(Date data, OverTimeCallBack overTimeCallBack, boolean isCycleStart) {

        // dateStr is this value followed by the two-digit checking day, and it is parsed as
        // yyyy-MM-dd. If the parse fails, the exception is printed and the calendar keeps the
        // current time.
        String  year = Utils.obWageName(data);

        Calendar calendar = Calendar.getInstance();
        // Today's day of month is read before the calendar is moved to the checking date.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        double checkingDay = SaveShare.getNumberValue(com.blankj.utilcode.util.Utils.getApp(), "checking");
        String dateStr = year + String.format("%02d", (int) checkingDay);
        DateFormat format1 = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
        try {
            calendar.setTime(format1.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //起始日期（计算截止时间）, 结束日期（计算起始时间）
        long firstData = 0, endData = 0;
        // In cycle-start mode, a checking day later than today means the current cycle began in
        // the previous month. For example, with checking day 20, today the 10th and a parsed date
        // of 20 March, the range is 20 February 00:00 to 1 ms before 20 March; otherwise it runs
        // from the parsed date to 1 ms before the same day one month on.
        if (isCycleStart) {
            if (checkingDay > day ) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(calendar.getTime());
                calendar1.add(Calendar.MONTH, -1);
                firstData = calendar1.getTimeInMillis();
                endData = calendar.getTimeInMillis();
                endData = endData - 1;
            } else if (checkingDay <= day){
                firstData = calendar.getTimeInMillis();
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(calendar.getTime());
                calendar1.add(Calendar.MONTH, 1);
                endData = calendar1.getTimeInMillis();
                endData = endData - 1;
            }
        } else {
            // Outside cycle-start mode, the range always runs one month forward from the parsed
            // checking date.
            firstData = calendar.getTimeInMillis();
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(calendar.getTime());
            calendar1.add(Calendar.MONTH, 1);
            endData = calendar1.getTimeInMillis();
            endData = endData - 1;
        }
        String total = "totalMoney=========1111" + DateUtils.l2s(firstData, "yyyy年MM月dd日 HH:mm:ss") +"    "+ DateUtils.l2s(endData, "yyyy年MM月dd日 HH:mm:ss");
        getOverTimesByDate(firstData, endData, overTimeCallBack);

    }

    /**
     * The result is delivered asynchronously. A non-empty server list is bucketed directly, while
     * an empty result or an error reloads the same range from the local database.
     */
    private void getOverTimesByDate(final long startTime, final long endTime, final OverTimeCallBack overTimeCallBack){
        ServerApi.getOvertimeList("", startTime, endTime, new ServerApi.ApiCallback() {
            @Override
            public void onSucces(Object data) {
                List<Overtime> overtimes = (List<Overtime>) data;
                if(null!=overtimes&&overtimes.size()>0){
                    getOvertimesByList(overtimes,overTimeCallBack);
                }else{
                    loadLocal(startTime, endTime, overTimeCallBack);

                }

            }

            @Override
            public void onError(String e) {
                loadLocal(startTime, endTime, overTimeCallBack);

            }
        });

    }


    /**
     * Hours are summed per bucket as hour plus minute/60, for example 2 h 30 min gives 2.5.
     * Subsidies go both into the overall total and into that bucket's fee. Each rated bucket's fee
     * then becomes rate × hours + subsidies. Custom-hours records are finally folded into the
     * workday or weekend values by day of week. Records count when they are a work type or have an
     * empty type.
     */
    private Double[] getData(List<Overtime> overtimesWorkDay, List<Overtime> overtimesWeekend, List<Overtime> overtimesFestival, List<Overtime> overtimesCustomHours, List<Overtime> leaveBeans) {
        String overtimesWorkDays = "totalMoney=========qqqqq" + overtimesWorkDay.toString();
        String overtimesWeekends = "totalMoney=========qqqqqww" + overtimesWeekend.toString();
        String overtimesFestivals = "totalMoney=========qqqqqee" + overtimesFestival.toString();
        String overtimesCustomHour = "totalMoney=========qqqqqrr" + overtimesCustomHours.toString();
        String leaveBean = "totalMoney=========qqqqqtt" + leaveBeans.toString();
        //0,工作日加班时长，1,周末加班时长，2，节假日加班时长，3，固定为0，4，加班补助合计，5，请假时长，6，请假扣款，7，工作日加班费，8，周末加班费，9，节假日加班费
        Double[] doubles = new Double[10];
        BigDecimal bigDayNumber = BigDecimal.ZERO;//工作日加班费
        BigDecimal bigDayRestDay = BigDecimal.ZERO;//周末加班费
        BigDecimal bigHoliday = BigDecimal.ZERO;//节假日加班费
        BigDecimal bigDecimal = BigDecimal.ZERO;//加班补助合计
        BigDecimal bigLeave = BigDecimal.ZERO;//请假扣款
        double doubleWholeDay = 0;//工作日加班时长
        double doubleRestDay = 0;//周末加班时长
        double doubleHoliday = 0;//节假日加班时长
        double doubleOther = 0;//特殊加班时长
        double doubleLeave = 0;//请假时长
        for (Overtime bean : overtimesWorkDay) {
            if (ServiceUtils.isWorkType(bean) || TextUtils.isEmpty(bean.type)) {
                doubleWholeDay = bean.hour + bean.minute / 60.0f + doubleWholeDay;
                //加班补助
                bigDecimal = bigDecimal.add(new BigDecimal(bean.getPriceSubsidy()));
                bigDayNumber = bigDayNumber.add(new BigDecimal(bean.getPriceSubsidy()));
            }
        }
        for (Overtime bean : overtimesWeekend) {
            if (ServiceUtils.isWorkType(bean) || TextUtils.isEmpty(bean.type)) {
                doubleRestDay = bean.hour + bean.minute / 60.0f + doubleRestDay;
                bigDecimal = bigDecimal.add(new BigDecimal(bean.getPriceSubsidy()));
                bigDayRestDay = bigDayRestDay.add(new BigDecimal(bean.getPriceSubsidy()));
            }
        }
        for (Overtime bean : overtimesFestival) {
            if (ServiceUtils.isWorkType(bean) || TextUtils.isEmpty(bean.type)) {
                doubleHoliday = bean.hour + bean.minute / 60.0f + doubleHoliday;
                bigDecimal = bigDecimal.add(new BigDecimal(bean.getPriceSubsidy()));
                bigHoliday = bigHoliday.add(new BigDecimal(bean.getPriceSubsidy()));
            }
        }
        // At this step custom-hours records only add hours; their money is added later according
        // to the day of week.
        for (Overtime bean : overtimesCustomHours) {
            if (ServiceUtils.isWorkType(bean) || TextUtils.isEmpty(bean.type)) {

                doubleOther = bean.hour + bean.minute / 60.0f + doubleOther;
            }
        }
        // Leave is charged as a negative amount. When leave hours or minutes are set, the cost is
        // leaveHourMoney/100 × those hours; otherwise it is hourMoney/100 × the ordinary hours.
        // For example, leaveHourMoney 2000 with 1 h 30 min subtracts 20 × 1.5 = 30.
        for (Overtime bean : leaveBeans) {
            int lateHour, lateMinute;

            lateHour = bean.leaveHour;
            lateMinute = bean.leaveMinute;
            if (lateHour + lateMinute > 0) {
                bigLeave = bigLeave.subtract(ComputeNumber.add(String.valueOf(bean.leaveHourMoney / 100f)).multiply(new BigDecimal(lateHour + lateMinute / 60.0f)));
                doubleLeave = doubleLeave + (lateHour + lateMinute / 60.0f);
            } else {
                float lateHours = bean.hour + bean.minute / 60.0f;
                bigLeave = bigLeave.subtract(ComputeNumber.add(String.valueOf(bean.hourMoney / 100f)).multiply(new BigDecimal(lateHours)));
                doubleLeave = doubleLeave + lateHours;
            }
        }

        // The rates come from SalaryUtils through each type's rate key. For example, a rate of 30
        // with 2.5 hours and a subsidy of 10 gives a fee of 85.
        BigDecimal weekend = SalaryUtils.getNumber(Constents.DayType.WEEKEND.getRateKey());
        BigDecimal sunday = SalaryUtils.getNumber(Constents.DayType.SUNDAY.getRateKey());
        BigDecimal festival = SalaryUtils.getNumber(Constents.DayType.FESTIVAL.getRateKey());

        // These fees are fixed before the custom-hours loop, so custom hours never get these rates
        // and are priced with their own hourMoney instead.
        bigDayNumber = weekend.multiply(new BigDecimal(doubleWholeDay)).add(bigDayNumber);
        bigDayRestDay = sunday.multiply(new BigDecimal(doubleRestDay)).add(bigDayRestDay);
        bigHoliday = festival.multiply(new BigDecimal(doubleHoliday)).add(bigHoliday);


        Calendar calendar = Calendar.getInstance();
        for (Overtime bean : overtimesCustomHours) {
            if (ServiceUtils.isWorkType(bean) || TextUtils.isEmpty(bean.type)) {
                // Saturday and Sunday records go to the weekend totals, and every other day goes
                // to the workday totals. The fee added is hourMoney × hours / 100 plus the
                // subsidy, so hourMoney 4000 for 2 hours adds 80. These subsidies are not added to
                // the overall subsidy total at index 4.
                calendar.setTime(new Date(DateUtils.getLongDate(bean.date, "").longValue()));
                double hours = bean.hour + bean.minute / 60.0f;
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {
                    doubleRestDay = doubleRestDay + hours;
                    bigDayRestDay = bigDayRestDay.add(new BigDecimal(bean.hourMoney * hours / 100)).add(new BigDecimal(bean.getPriceSubsidy()));
                } else {
                    doubleWholeDay = doubleWholeDay + hours;
                    bigDayNumber = bigDayNumber.add(new BigDecimal(bean.hourMoney * hours / 100)).add(new BigDecimal(bean.getPriceSubsidy()));
                }

            }
        }

        doubles[0] = doubleWholeDay;
        doubles[1] = doubleRestDay;
        doubles[2] = doubleHoliday;
        // Index 3 stays zero because custom hours have already been folded into indexes 0 and 1.
        doubles[3] = 0.0;
        doubles[4] = bigDecimal.doubleValue();
        doubles[5] = doubleLeave;
        doubles[6] = bigLeave.doubleValue();
        doubles[7] = bigDayNumber.doubleValue();
        doubles[8] = bigDayRestDay.doubleValue();
        doubles[9] = bigHoliday.doubleValue();
        for (int i = 0; i < doubles.length; i++) {
            String s = "getOverTimeDoubles:doubles" + i + "=" + doubles[i];
        }
        return doubles;
    }

    /**
     * A record is kept when its hours plus minutes are at least zero, or when its leave hours plus
     * minutes are positive. A null or empty input gives an empty list.
     */
    public static List<Overtime> filterOverTimeByTime(List<Overtime> overTimeList) {
        List<Overtime> list = new ArrayList<>();

        if (null != overTimeList && overTimeList.size() > 0) {
            for (Overtime overtime : overTimeList) {
                if (overtime.getHour() + overtime.getMinute() >= 0 || overtime.getLeaveHour() + overtime.getLeaveMinute() > 0) {
                    list.add(overtime);
                }
            }
        }

        return list;

    }

    /**
     * Only the hour and minute test is applied here, and the method returns the number of matching
     * records rather than the records themselves.
     */
    public static long filterOverTimeCountByTime(List<Overtime> overTimeList) {
        List<Overtime> list = new ArrayList<>();

        if (null != overTimeList && overTimeList.size() > 0) {
            for (Overtime overtime : overTimeList) {
                if (overtime.getHour() + overtime.getMinute() >= 0 ) {
                    list.add(overtime);
                }
            }
        }

        return list.size();
    }

    /**
     * Receives the ten-value array laid out as described in getData.
     */
    public interface OverTimeCallBack {

        void getOverTimes(Double[] doubles);

    }
}
