/*
 * Request carrying one month's wage statistics for upload: the month and the extra subsidy and
 * deduction amounts with their remarks as strings, a start and end in two forms, the user id and a
 * version pair. startTime and endTime are public fields and also have accessors, while the rest
 * are private.
 */
package com.example.a14409.overtimerecord.model;

import java.io.Serializable;

public class WageStatisticsRequest implements Serializable {
    private static final long serialVersionUID = 6419220599075590397L;
    /**
     * Public, so they can be set directly as well as through setStartTime and setEndTime.
     */
    public String startTime;
    public String endTime;
    private String startDate;
    private String endDate;
    private String userId;
    private int lastVersion;
    private int version;
    /**
     * The month and the amounts of the WageStatistics row this request uploads, under the same
     * names as that row.
     */
    private String monthTime;
    /**
     * Amounts are held as strings, so this class enforces no numeric format.
     */
    private String otherSubsidies;
    private String otherDeductions;
    private String subsidyRemake;
    private String deductionRemake;

    /**
     * Getters and setters map one to one onto fields and do no conversion or checks.
     */
    public String getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
    }

    public String getOtherSubsidies() {
        return otherSubsidies;
    }

    public void setOtherSubsidies(String otherSubsidies) {
        this.otherSubsidies = otherSubsidies;
    }

    public String getOtherDeductions() {
        return otherDeductions;
    }

    public void setOtherDeductions(String otherDeductions) {
        this.otherDeductions = otherDeductions;
    }

    public String getSubsidyRemake() {
        return subsidyRemake;
    }

    public void setSubsidyRemake(String subsidyRemake) {
        this.subsidyRemake = subsidyRemake;
    }

    public String getDeductionRemake() {
        return deductionRemake;
    }

    public void setDeductionRemake(String deductionRemake) {
        this.deductionRemake = deductionRemake;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * lastVersion and version are separate ints; nothing here ties one to the other.
     */
    public int getLastVersion() {
        return lastVersion;
    }

    public String getUserId() {
        return userId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getVersion() {
        return version;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setReserved(String reserved) {
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
