package com.example.a14409.overtimerecord.entity.migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 3-》4迁移：Overtime、HourlyWorkBean 表新增位置字段
 * (the location column both DAOs read; it is in neither table at version 3).
 **/
public class RoomMigration3To4 extends Migration {

  public RoomMigration3To4() {
    super(3, 4);
  }

  /**
   * Only adds nullable TEXT columns, so existing rows stay in place and read NULL as location.
   */
  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE Overtime ADD COLUMN location TEXT");
    database.execSQL("ALTER TABLE HourlyWorkBean ADD COLUMN location TEXT");
  }
}
