/*
 * Holds app-wide static state: cached record lists, login and reminder flags, theme keys,
 * pay-cycle settings and the option arrays for pickers. It also declares the shift, day, record
 * and leave enums. Most enum labels are looked up from string resources through MyApplication's
 * context when each enum class first loads, so that context must already exist. Each enum's
 * fromName calls valueOf and falls back to a fixed default on an unknown or null name, because the
 * NullPointerException from valueOf(null) is caught too.
 */
package com.example.a14409.overtimerecord.presenter;

import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.model.PriceTypeBean;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.jalbedor.world.overtimerecord.R;

import java.util.List;

public class Constents {


    /**
     * Static lists with no initial value, so they stay null until some code assigns them.
     */
    public static List<Overtime> recordList;
    public static List<HourlyWorkBean> hourlyWorkList;
    public static List<PriceTypeBean> settingList;

    /** Path of the animated icon on the middle tab; empty until something sets it. */
    public static String tabGifPath;
    public static boolean isEnabled;
    /*是否登录*/
    public static boolean isLoggedIn;
    /*是否开启提醒*/
    public static boolean isNotificationEnabled = true;
    //存放主题
    public static String THEME_SET_KEY = "theme_set";
    /**
     * Values that can be stored under THEME_SET_KEY.
     */
    public static String THEME_RED_VALUE = "theme_red";
    public static String THEME_BLUE_VALUE = "theme_blue";

    /*是否开启记录提醒*/
    public static boolean isRemindEnabled = true;
    public static boolean showReminder;

    /**
     * Pay-cycle settings kept as plain statics, starting at 0 or null until assigned.
     */
    public static int cycleType;//周期类型
    public static int startDay;
    public static String cycleStartDate;//周期起始日期
    public static int salaryDay;//周期计薪日
    public static String currentCycleName;//当前周期名字

    public static double hourlyRate;//每小时工作费用
    public static double leaveDeduction;
    /**
     * Picker entries "1" to "24", so index i holds the hour i + 1.
     */
    public static final String[] HOUR_OPTIONS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"}; // 小时
    /**
     * "21.75" sits between "21" and "22", so from there on the index is no longer day - 1; e.g.
     * "22" is at index 22, not 21.
     */
    public static final String[] DAY_OPTIONS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "21.75", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"}; // 天数

    /**
     * 29 entries, and the entry at index i starts with day i + 1; e.g. index 1 is "2-next month1".
     */
    public static final String[] CYCLE_OPTIONS = {"1-end of month", "2-next month1", "3-next month2", "4-next month3", "5-next month4", "6-next month5", "7-next month6", "8-next month7", "9-next month8", "10-next month9", "11-next month10", "12-next month11", "13-next month12", "14-next month13", "15-next month14", "16-next month15", "17-next month16", "18-next month17", "19-next month18", "20-next month19", "21-next month20", "22-next month21", "23-next month22", "24-next month23", "25-next month24", "26-next month25", "27-next month26", "28-next month27", "29-next month28"}; // 计薪周期

    public static double overtimeMultiplier;

    /**
     * Labels are resolved when this enum first loads, in the current locale of the application
     * context.
     */
    public enum ShiftType {//班次

        DAY_SHIFT(ServiceUtils.getString(MyApplication.getContext(), R.string.str_class_day)),//白班
        MORNING_SHIFT(ServiceUtils.getString(MyApplication.getContext(), R.string.str_class_morning)), //早班
        MIDDLE_SHIFT(ServiceUtils.getString(MyApplication.getContext(), R.string.str_class_middle)),//中班
        EVENING_SHIFT(ServiceUtils.getString(MyApplication.getContext(), R.string.str_class_evening)),//晚班
        REST(ServiceUtils.getString(MyApplication.getContext(), R.string.str_class_rest));//休息

        String label;

        ShiftType(String label) {
            this.label = label;
        }

        /**
         * Falls back to DAY_SHIFT for a null or unknown name.
         */
        public static ShiftType fromName(String name) {
            try {
                return valueOf(name);
            } catch (Exception e) {
            }
            return DAY_SHIFT;
        }

        public String getLabel() {
            return label;
        }
    }


    /**
     * Each constant carries a label, a key for its hourly rate and a key for its multiple;
     * TimeInfoAdapter reads the rate key through SalaryUtils.
     */
    public enum DayType {//日期类型

        WEEKEND(ServiceUtils.getString(MyApplication.getContext(), R.string.str_workday), "overtime_sunday", "overtime_sunday_multiple"),//工作日
        SUNDAY(ServiceUtils.getString(MyApplication.getContext(), R.string.str_weekend), "overtime_weekend", "overtime_weekend_multiple"),//周末
        FESTIVAL(ServiceUtils.getString(MyApplication.getContext(), R.string.str_festival), "overtime_festival", "overtime_festival_multiple"),//节假日
        OTHER(ServiceUtils.getString(MyApplication.getContext(), R.string.str_other), "overtime_other", "overtime_other_multiple");//其他

        private String label;
        private String rateKey;
        private String multipleKey;//倍数名

        DayType(String label, String rate, String multipleKey) {
            this.label = label;
            this.rateKey = rate;
            this.multipleKey = multipleKey;
        }

        /**
         * Falls back to WEEKEND for a null or unknown name, which is the default a record gets
         * when its multiple field does not match.
         */
        public static DayType fromName(String name) {
            try {
                return valueOf(name);
            } catch (Exception e) {
            }
            return WEEKEND;
        }

        public String getRateKey() {
            return rateKey;
        }

        public String getMultipleKey() {
            return multipleKey;
        }

        public String getLabel() {
            return label;
        }
    }

    public enum RecordType {
        WORK("加班"),
        LEAVE("请假"),
        ALL("全部"),
        EMPTY("空");


        /**
         * The label argument is not stored, so these strings cannot be read back from the
         * constants.
         */
        RecordType(String label) {

        }

        /**
         * Returns WORK from inside the catch for a null or unknown name.
         */
        public static RecordType fromName(String name) {
            try {
                return valueOf(name);
            } catch (Exception e) {
                return WORK;
            }
        }

    }


    public enum LeaveType {
        AFFAIR(ServiceUtils.getString(MyApplication.getContext(), R.string.str_leave_arrair)),
        SICK(ServiceUtils.getString(MyApplication.getContext(), R.string.str_leave_sick)),
        ANNUAL(ServiceUtils.getString(MyApplication.getContext(), R.string.str_leave_annual)),
        PAID(ServiceUtils.getString(MyApplication.getContext(), R.string.str_leave_paid));


        private String label;

        LeaveType(String label) {
            this.label = label;
        }

        /**
         * Falls back to PAID for a null or unknown name.
         */
        public static LeaveType fromName(String name) {
            try {
                return valueOf(name);
            } catch (Exception e) {
            }
            return PAID;
        }

        public String getLabel() {
            return label;
        }
    }

}
