/*
 * Reads one month of rows from the "Overtime" table through SQLCreate.Cookselect and maps each row
 * by column position into an Overtime, turning the date column into an epoch-millisecond string.
 * getSqlGain lazily builds a shared instance with double-checked locking, though the public
 * constructor also allows separate ones.
 */
package com.example.a14409.overtimerecord.utils;

import android.database.Cursor;

import com.example.a14409.overtimerecord.entity.original.Overtime;

import java.util.ArrayList;
import java.util.List;

public class SqlGain {
    private static SqlGain sqlGain = null;
    public SqlGain() {

    }

    public static SqlGain getSqlGain() {
        if (sqlGain == null) {
            synchronized (SqlGain.class) {
                if (sqlGain == null)
                    sqlGain = new SqlGain();
            }
        }
        return sqlGain;
    }
    public List<Overtime> OvertimeSqlGain(SQLCreate mySQLCreate, String year, String month) {
        List<Overtime> overtimeList = new ArrayList<>();
        // A null SQLCreate gives an empty list, never null.
        if (mySQLCreate != null) {
            /**
             * 查询这个月的所有数据
             */
            Cursor c_Ookselect = mySQLCreate.Cookselect("Overtime", year, month);
            // moveToNext only tests for a first row; the loop then repositions by index from 0, so
            // that first row is still read.
            if (c_Ookselect.moveToNext()) {
                for (int i = 0; i < c_Ookselect.getCount(); i++) {
                    c_Ookselect.moveToPosition(i);
                    Overtime overtime = new Overtime();
                    // Column 1 is parsed by Utils.getStrDate and stored as the decimal text of its
                    // getTime() milliseconds; column 0 is never read.
                    overtime.date = ""+Utils.getStrDate(c_Ookselect.getString(1)).getTime();
                    overtime.hour = c_Ookselect.getInt(2);
                    overtime.minute = c_Ookselect.getInt(3);
                    overtime.multiple = c_Ookselect.getString(4);
                    overtime.time = c_Ookselect.getString(5);
                    overtime.classes = c_Ookselect.getString(6);
                    // type and vacation are set to empty text, not null.
                    overtime.type = "";
                    overtime.vacation = "";
                    overtimeList.add(overtime);
                }
            }
            c_Ookselect.close();
        }
        return overtimeList;
    }

}
