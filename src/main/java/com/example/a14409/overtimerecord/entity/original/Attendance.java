package com.example.a14409.overtimerecord.entity.original;

import androidx.room.Entity;

/**
 * 考勤数据
 */

@Entity
public class Attendance {
}
