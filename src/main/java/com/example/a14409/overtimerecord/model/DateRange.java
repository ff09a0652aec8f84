/*
 * Holds a start and an end as long values in public fields.
 */
package com.example.a14409.overtimerecord.model;

public class DateRange {
    public long start;
    public long end;
}
