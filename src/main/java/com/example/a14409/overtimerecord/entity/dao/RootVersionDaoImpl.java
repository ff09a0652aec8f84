/*
 * Backs the RootVersionDao interface, which declares no methods, for RootVersionInfo rows. The
 * constructor only creates three statement adapters on the given database: an insert, a delete by
 * id and a full-row update by id. The insert and update each bind the id plus seven local and
 * service version pairs, fifteen values in all, by position. The update then appends the id once
 * more for its WHERE clause.
 */
package com.example.a14409.overtimerecord.entity.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.a14409.overtimerecord.entity.original.RootVersionInfo;

public final class RootVersionDaoImpl implements RootVersionDao {
  public RootVersionDaoImpl(RoomDatabase __db) {
    // The id goes through nullif(?, 0), so an id of 0 is written as NULL, while any other value,
    // for example 7, is written unchanged.
    new EntityInsertionAdapter<RootVersionInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `RootVersionInfo`(`id`,`overTimeLocalVersion`,`overTimeServiceVersion`,`hourlyWorkLocalVersion`,`hourlyWorkServiceVersion`,`salaryLocalVersion`,`salaryServiceVersion`,`wageSettingLocalVersion`,`wageSettingServiceVersion`,`planLocalVersion`,`planServiceVersion`,`planTypeLocalVersion`,`planTypeServiceVersion`,`attendanceLocalVersion`,`attendanceServiceVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RootVersionInfo value) {
        // Every value is bound with bindLong and no null branch, so each getter must yield a
        // number, and the bind order must track the column list in createQuery.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOverTimeLocalVersion());
        stmt.bindLong(3, value.getOverTimeServiceVersion());
        stmt.bindLong(4, value.getHourlyWorkLocalVersion());
        stmt.bindLong(5, value.getHourlyWorkServiceVersion());
        stmt.bindLong(6, value.getSalaryLocalVersion());
        stmt.bindLong(7, value.getSalaryServiceVersion());
        stmt.bindLong(8, value.getWageSettingLocalVersion());
        stmt.bindLong(9, value.getWageSettingServiceVersion());
        stmt.bindLong(10, value.getPlanLocalVersion());
        stmt.bindLong(11, value.getPlanServiceVersion());
        stmt.bindLong(12, value.getPlanTypeLocalVersion());
        stmt.bindLong(13, value.getPlanTypeServiceVersion());
        stmt.bindLong(14, value.getAttendanceLocalVersion());
        stmt.bindLong(15, value.getAttendanceServiceVersion());
      }
    };
    new EntityDeletionOrUpdateAdapter<RootVersionInfo>(__db) {
      @Override
      public String createQuery() {
        // Deletes only by id; the other fourteen columns are not consulted.
        return "DELETE FROM `RootVersionInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RootVersionInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<RootVersionInfo>(__db) {
      @Override
      public String createQuery() {
        // Unlike the insert, this statement does not wrap the id in nullif, so an id of 0 is
        // written and matched as 0.
        return "UPDATE OR ABORT `RootVersionInfo` SET `id` = ?,`overTimeLocalVersion` = ?,`overTimeServiceVersion` = ?,`hourlyWorkLocalVersion` = ?,`hourlyWorkServiceVersion` = ?,`salaryLocalVersion` = ?,`salaryServiceVersion` = ?,`wageSettingLocalVersion` = ?,`wageSettingServiceVersion` = ?,`planLocalVersion` = ?,`planServiceVersion` = ?,`planTypeLocalVersion` = ?,`planTypeServiceVersion` = ?,`attendanceLocalVersion` = ?,`attendanceServiceVersion` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RootVersionInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOverTimeLocalVersion());
        stmt.bindLong(3, value.getOverTimeServiceVersion());
        stmt.bindLong(4, value.getHourlyWorkLocalVersion());
        stmt.bindLong(5, value.getHourlyWorkServiceVersion());
        stmt.bindLong(6, value.getSalaryLocalVersion());
        stmt.bindLong(7, value.getSalaryServiceVersion());
        stmt.bindLong(8, value.getWageSettingLocalVersion());
        stmt.bindLong(9, value.getWageSettingServiceVersion());
        stmt.bindLong(10, value.getPlanLocalVersion());
        stmt.bindLong(11, value.getPlanServiceVersion());
        stmt.bindLong(12, value.getPlanTypeLocalVersion());
        stmt.bindLong(13, value.getPlanTypeServiceVersion());
        stmt.bindLong(14, value.getAttendanceLocalVersion());
        stmt.bindLong(15, value.getAttendanceServiceVersion());
        // Position 16 supplies the WHERE id and reads the same getter as position 1, so the update
        // never changes a row's key.
        stmt.bindLong(16, value.getId());
      }
    };
  }
}
