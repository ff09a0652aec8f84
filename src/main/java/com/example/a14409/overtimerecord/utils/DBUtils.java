/*
 * Static helpers over the DB DAOs for overtime records and monthly wage statistics. Inserting an
 * overtime record also makes sure a wage row exists for that record's month. Record queries split
 * by record type, merge in the ALL and EMPTY records for the same time range, and pass the merged
 * list to OvertimeSql.filterOverTimeByTime.
 */
package com.example.a14409.overtimerecord.utils;

import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;
import com.example.a14409.overtimerecord.presenter.Constents;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DBUtils {
    public static void delOverTime(Overtime overtime) {
        DB.overtimeDao().delete(overtime);
    }

    public static void delOverTime(List<Overtime> overtimes) {
        DB.overtimeDao().deleteAll(overtimes);
    }

    public static void updateOverTime(Overtime overtime) {
        DB.overtimeDao().update(overtime);
    }

    /**
     * Returns the row id from the overtime insert. The insert happens before the month lookup, so
     * if time.date is not a numeric millisecond string, Long.parseLong throws only after the
     * record has been stored.
     */
    public static long insertOverTime(Overtime time) {
        //插入加班记录
        long index = DB.overtimeDao().insert(time);

        //判断有没有工资统计数据,没有要初始化
        WageStatistics wageStatistics = DB.wageDao().getByMonth(Utils.obWageName(new Date(Long.parseLong(time.date))).replaceAll("-", ""));
        // Creates a row only for a month with no row yet, so later inserts in the same month leave
        // existing wage figures untouched.
        if (wageStatistics == null) {
            wageStatistics = new WageStatistics();
            wageStatistics.monthTime = Utils.obWageName(new Date(Long.parseLong(time.date))).replaceAll("-", "");

            // Every amount field starts as the string "0", because the entity stores these figures
            // as text.
            wageStatistics.takeWorking = "0";
            wageStatistics.otherSubsidies = "0";
            wageStatistics.otherDeductions = "0";

            wageStatistics.leaveForPersonalAffairs = "0";
            wageStatistics.socialSecurity = "0";
            wageStatistics.accumulationFund = "0";

            wageStatistics.incomeTax = "0";

            DB.wageDao().insert(wageStatistics);
        }
        return index;
    }

    /**
     * Expects a non-null type, since type.equals is called on it. A type other than WORK or LEAVE
     * still returns the ALL and EMPTY records in the range.
     */
    public static List<Overtime> selectType(String type, long date, long date2) {
        List<Overtime> arrs = new ArrayList<>();
        //获取此时间段对应的内容
        if (type.equals(Constents.RecordType.WORK.name())) {
            List<Overtime> l = DB.overtimeDao().getByTypeAndDate(Constents.RecordType.WORK.name(), date, date2);
            arrs.addAll(l);
        } else if (type.equals(Constents.RecordType.LEAVE.name())) {
            List<Overtime> l = DB.overtimeDao().getByTypeAndDate(Constents.RecordType.LEAVE.name(), date, date2);

            if (l != null && l.size() > 0) {
                for (Overtime o : l) {
                    String s = "demotest";
                    s += o.toString();
                    // For a leave record with no leave duration, the hour, minute, location,
                    // remark and hourly money are copied into the leave fields. The change is made
                    // only to the objects in this list and is not written back here.
                    if (o.getLeaveHour() + o.getLeaveMinute() == 0) {
                        //没有请假时长时,用记录本身的数据填充请假数据
                        if ((o.getHour() + o.getMinute()) >= 0) {
                            o.setLeaveLocation(o.getLocation());
                            o.setLeaveRemake(o.getRemake());
                            o.setLeaveHour(o.getHour());
                            o.setLeaveMinute(o.getMinute());
                            o.setLeaveHourMoney(o.getHourMoney());
                            arrs.add(o);
                        } else {
                            arrs.add(o);
                        }
                    } else {
                        arrs.add(o);
                    }

                }
            }
        }

        // These two types are added whatever type was asked for, so every result also contains the
        // mixed and empty records for the range.
        List<Overtime> a = DB.overtimeDao().getByTypeAndDate(Constents.RecordType.ALL.name(), date, date2);
        arrs.addAll(a);
        List<Overtime> b = DB.overtimeDao().getByTypeAndDate(Constents.RecordType.EMPTY.name(), date, date2);
        arrs.addAll(b);

        return OvertimeSql.filterOverTimeByTime(arrs);
    }

    //获取记录的个数
    public static long selectTypeSize(String type, long date, long date2) {
        //获取此时间段对应的内容
        if (type.equals(Constents.RecordType.WORK.name())) {
            // For WORK, every record in the range is loaded and counted through
            // ServiceUtils.isWorkType, not just records stored with type WORK. LEAVE uses a
            // database count, and any other type gives 0.
            List<Overtime> l = DB.overtimeDao().getBetween(date, date2);

            return filterWorkType(l);

        } else if (type.equals(Constents.RecordType.LEAVE.name())) {
            return DB.overtimeDao().countByTypeAndDate(Constents.RecordType.LEAVE.name(), date, date2);

        }

        return 0;
    }


    //统计属于工作类型的记录
    public static long filterWorkType(List<Overtime> l) {
        // An empty list gives 0.
        long size = 0;
        for (Overtime o : l) {
            if (ServiceUtils.isWorkType(o)) {
                size++;
            }
        }

        return size;
    }

    /*
     * 获取混合情况下,这一天的内容
     * */
    public static List<Overtime> selectMultipleAndType(String path, long data, long data2) {
        // Only the LEAVE type is queried, together with the given path and range.
        List<Overtime> arrs = DB.overtimeDao().getByMultipleAndTypeAndDate(path, Constents.RecordType.LEAVE.name(), data, data2);
        return arrs;
    }
}
