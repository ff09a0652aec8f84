/*
 * Upgrades the database from version 5 to 6 in one migrate call. It adds six leave columns to
 * Overtime, creates an empty PriceTypeBean table and adds two remark columns to WageStatistics.
 * Existing rows take '' or 0 from the column defaults, so no rows are copied.
 */
package com.example.a14409.overtimerecord.entity.migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 5-》6迁移语句：Overtime表新增请假相关字段，新建PriceTypeBean表，WageStatistics表新增备注字段
 **/
public class LeaveAndPriceMigration5To6 extends Migration {

  public LeaveAndPriceMigration5To6() {
    // Room applies this migration when the stored version is 5 and the target is 6.
    super(5, 6);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    //region 新增字段
    database.execSQL("ALTER TABLE Overtime ADD COLUMN leaveMultiple TEXT DEFAULT ''");
    database.execSQL("ALTER TABLE Overtime ADD COLUMN leaveRemake TEXT DEFAULT ''");
    database.execSQL("ALTER TABLE Overtime ADD COLUMN leaveLocation TEXT DEFAULT ''");
    // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, so every
    // existing row gets 0 here.
    database.execSQL("ALTER TABLE Overtime ADD COLUMN leaveHour INTEGER DEFAULT 0 NOT NULL");
    database.execSQL("ALTER TABLE Overtime ADD COLUMN leaveMinute INTEGER DEFAULT 0 NOT NULL");
    database.execSQL(
        "ALTER TABLE Overtime ADD COLUMN leaveHourMoney INTEGER DEFAULT 0 NOT NULL");
    //endregion

    database.execSQL("CREATE TABLE IF NOT EXISTS PriceTypeBean (`id` INTEGER PRIMARY KEY "
        + "AUTOINCREMENT, `date` TEXT DEFAULT '',  `category` TEXT DEFAULT '', `icon` TEXT DEFAULT '', "
        + "`name` TEXT DEFAULT '', `price` TEXT DEFAULT '',`iconIdNormal` INTEGER NOT NULL, `iconIdSelect` INTEGER  NOT NULL,"
        + " `isSelect` INTEGER  NOT NULL, `remark` TEXT DEFAULT '',  `PriceType_ID` TEXT, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, "
        + "`Version` INTEGER NOT NULL, `CreateDT` TEXT)");
    database.execSQL("ALTER TABLE WageStatistics ADD COLUMN subsidyRemake TEXT DEFAULT ''");
    database.execSQL("ALTER TABLE WageStatistics ADD COLUMN deductionRemake TEXT DEFAULT ''");
  }
}
