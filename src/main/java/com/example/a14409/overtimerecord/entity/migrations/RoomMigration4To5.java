package com.example.a14409.overtimerecord.entity.migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 4-》5迁移：SalarySetting 表新增每日工作小时字段
 * (WorkHours is read by SalarySettingDaoImpl but is not in the table created by 2-》3).
 **/
public class RoomMigration4To5 extends Migration {

  public RoomMigration4To5() {
    super(4, 5);
  }

  /**
   * Existing salary rows read NULL as WorkHours until the setting is saved again.
   */
  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE SalarySetting ADD COLUMN WorkHours TEXT");
  }
}
