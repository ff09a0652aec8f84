/*
 * Stores one month's wage summary as a Room row keyed by its month title. Pay, subsidies,
 * deductions, insurance, housing fund and tax are all held as strings in public fields. Only some
 * fields have accessors; the rest are read and written directly.
 */
package com.example.a14409.overtimerecord.entity.original;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 工资统计
 */
@Entity
public class WageStatistics {
    @NonNull
    @PrimaryKey
    public String monthTime;//  月份标题
    public String takeWorking;//  实发工资
    public String otherSubsidies;//  其他补贴
    public String otherDeductions;//  其他扣款
    public String leaveForPersonalAffairs;//  事假工资
    public String socialSecurity;//  社会保险
    public String accumulationFund;//  住房公积金
    public String incomeTax;//  个人所得税
    public String subsidyRemake;//  补贴项备注
    public String deductionRemake;//  扣款项备注
    /**
     * userId is not part of the key, so rows for the same monthTime collide whatever their userId.
     */
    public String userId;//用户id
    public int lastVersion;//上一个版本号
    public int version;//版本号（当前版本号）
    public String createDt;//入库时间


    public String getDeductionRemake() {
        return deductionRemake;
    }

    public int getLastVersion() {
        return lastVersion;
    }

    @NonNull
    public String getMonthTime() {
        return monthTime;
    }

    public String getOtherDeductions() {
        return otherDeductions;
    }

    public String getOtherSubsidies() {
        return otherSubsidies;
    }

    public String getSubsidyRemake() {
        return subsidyRemake;
    }

    public int getVersion() {
        return version;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Labels mix snake_case and other casing; for example, takeWorking is printed as
        // take_working.
        return "WageStatistics{" +
                "monthtime='" + monthTime + '\'' +
                ", take_working='" + takeWorking + '\'' +
                ", Other_subsidies='" + otherSubsidies + '\'' +
                ", other_deductions='" + otherDeductions + '\'' +
                ", leave_for_personal_affairs='" + leaveForPersonalAffairs + '\'' +
                ", social_security='" + socialSecurity + '\'' +
                ", accumulation_fund='" + accumulationFund + '\'' +
                ", income_tax='" + incomeTax + '\'' +
                ", subsidyRemake='" + subsidyRemake + '\'' +
                ", deductionRemake='" + deductionRemake + '\'' +
                ", UserId='" + userId + '\'' +
                ", LastVersion=" + lastVersion +
                ", Version=" + version +
                ", CreateDT='" + createDt + '\'' +
                '}';
    }
}
