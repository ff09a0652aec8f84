/*
 * Upgrades from version 2 to 3. It adds sync columns (user, creation time, LastVersion, Version
 * and, on two tables, an ID) to HourlyWorkBean, Overtime and WageStatistics. It then rebuilds
 * Overtime and HourlyWorkBean through a New table, a named-column copy, a drop and a rename, while
 * WageStatistics keeps its altered table. Last it creates an empty SalarySetting table and an
 * empty RootVersionInfo table. The ALTER steps must come first, since the copies select the added
 * columns.
 */
package com.example.a14409.overtimerecord.entity.migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 2-》3迁移：新增同步相关字段，重建 Overtime、HourlyWorkBean 表，新建 SalarySetting、RootVersionInfo 表
 **/
public class SyncColumnsMigration2To3 extends Migration {
  public SyncColumnsMigration2To3() {
    // Room applies this migration for stored version 2 with target 3.
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // region step1: 创建新表 拷贝数据 删除旧表 修改新表名字
    // 添加新列
    database.execSQL("ALTER TABLE HourlyWorkBean ADD COLUMN HourlyWork_ID TEXT DEFAULT ''");
    // Each added column has a default so existing rows are filled, and the INTEGER ones are NOT
    // NULL with 0.
    database.execSQL("ALTER TABLE HourlyWorkBean ADD COLUMN UserId TEXT DEFAULT ''");
    database.execSQL(
        "ALTER TABLE HourlyWorkBean ADD COLUMN LastVersion INTEGER DEFAULT 0 NOT NULL");
    database.execSQL("ALTER TABLE HourlyWorkBean ADD COLUMN Version Integer DEFAULT 0 NOT NULL");
    database.execSQL("ALTER TABLE HourlyWorkBean ADD COLUMN CreateDT TEXT DEFAULT ''");

    database.execSQL("ALTER TABLE Overtime ADD COLUMN Overtime_ID TEXT DEFAULT ''");
    database.execSQL("ALTER TABLE Overtime ADD COLUMN UserId TEXT DEFAULT ''");
    database.execSQL("ALTER TABLE Overtime ADD COLUMN CreateDT TEXT DEFAULT ''");
    database.execSQL("ALTER TABLE Overtime ADD COLUMN LastVersion INTEGER DEFAULT 0 NOT NULL");
    database.execSQL("ALTER TABLE Overtime ADD COLUMN Version INTEGER DEFAULT 0 NOT NULL");

    database.execSQL("ALTER TABLE WageStatistics ADD COLUMN UserId TEXT DEFAULT ''");
    database.execSQL("ALTER TABLE WageStatistics ADD COLUMN CreateDT TEXT DEFAULT ''");
    database.execSQL("ALTER TABLE WageStatistics ADD COLUMN LastVersion INTEGER DEFAULT 0 NOT NULL");
    database.execSQL("ALTER TABLE WageStatistics ADD COLUMN Version INTEGER DEFAULT 0 NOT NULL");

    // The rebuilt Overtime keeps OvertimeId as the AUTOINCREMENT key and declares the new columns
    // without the defaults the ALTER steps gave them. type and hourMoney stay NOT NULL, and old
    // rows hold 'WORK' and 0 there from the 1-to-2 defaults.
    database.execSQL(
        "CREATE TABLE IF NOT EXISTS OvertimeNew (`OvertimeId` INTEGER PRIMARY KEY "
            + "AUTOINCREMENT, `date` TEXT, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, "
            + "`multiple` TEXT, `time` TEXT, `classes` TEXT, `priceSubsidy` TEXT, `remake`"
            + " TEXT, `type` TEXT NOT NULL, `vacation` TEXT, `hourMoney` INTEGER NOT NULL, "
            + "`Overtime_ID` TEXT, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, "
            + "`Version` INTEGER NOT NULL, `CreateDT` TEXT)");
    // Columns are matched by name, not by position, so OvertimeId and every other value carry over
    // unchanged.
    database.execSQL(
        "INSERT INTO OvertimeNew (OvertimeId, date, hour,minute,multiple,time"
            + ",classes,priceSubsidy, remake, type,vacation,hourMoney,Overtime_ID,UserId"
            + ",LastVersion,Version,CreateDT) SELECT "
            + "OvertimeId, date, hour,minute,multiple,time"
            + ",classes,priceSubsidy, remake, type,vacation,hourMoney,Overtime_ID,UserId"
            + ",LastVersion,Version,CreateDT FROM Overtime");
    // Dropping first frees the name Overtime for the rename that follows, so these two steps must
    // not be swapped.
    database.execSQL("DROP TABLE Overtime");
    database.execSQL("ALTER TABLE OvertimeNew RENAME TO Overtime");

    // workTime is REAL NOT NULL, so an old row holding NULL there would make the copy fail and the
    // migration throw.
    database.execSQL(
        "CREATE TABLE IF NOT EXISTS HourlyWorkBeanNew (`id` INTEGER PRIMARY KEY AUTOINCREMENT "
            + "NOT NULL, `time` TEXT, `price` TEXT, `workTime` REAL NOT NULL, `remake` "
            + "TEXT, `HourlyWork_ID` TEXT, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, "
            + "`Version` INTEGER NOT NULL, `CreateDT` TEXT)");
    database.execSQL(
        "INSERT INTO HourlyWorkBeanNew (id, time, price,workTime,remake,HourlyWork_ID,"
            + "UserId,LastVersion, Version, CreateDT) SELECT "
            + "id, time, price,workTime,remake,HourlyWork_ID,UserId,LastVersion,"
            + " Version, CreateDT FROM HourlyWorkBean");
    database.execSQL("DROP TABLE HourlyWorkBean");
    database.execSQL("ALTER TABLE HourlyWorkBeanNew RENAME TO HourlyWorkBean");
    // endregion

    database.execSQL(
        "CREATE TABLE IF NOT EXISTS SalarySetting (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT "
            + "NULL, `UserId` TEXT, `CreateDT` TEXT, `LastVersion` INTEGER NOT NULL, `Version` "
            + "INTEGER NOT NULL, `MonthBaseSalary` TEXT, `MonthAttendanceDay` TEXT, `WorkMultiple`"
            + " TEXT, `WorkSalary` TEXT, `WeekMultiple` TEXT, `WeekSalary` TEXT, "
            + "`HolidayMultiple` TEXT, `HolidaySalary` TEXT, `CustomOverSalary` TEXT, "
            + "`CustomLeaveSalary` TEXT)");
    // IF NOT EXISTS lets this statement run without error when the table is already present. The
    // table holds seven local and service version pairs, for overtime, hourly work, salary, wage
    // setting, plan, plan type and attendance. All are NOT NULL without defaults, so every insert
    // must supply each one.
    database.execSQL(
        "CREATE TABLE IF NOT EXISTS RootVersionInfo (`id` INTEGER PRIMARY KEY "
            + "AUTOINCREMENT NOT NULL, `overTimeLocalVersion` INTEGER NOT NULL, "
            + "`overTimeServiceVersion` INTEGER NOT NULL, `hourlyWorkLocalVersion` INTEGER NOT "
            + "NULL, `hourlyWorkServiceVersion` INTEGER NOT NULL, `salaryLocalVersion` INTEGER NOT"
            + " NULL, `salaryServiceVersion` INTEGER NOT NULL, `wageSettingLocalVersion` INTEGER "
            + "NOT NULL, `wageSettingServiceVersion` INTEGER NOT NULL, `planLocalVersion` "
            + "INTEGER NOT NULL, `planServiceVersion` INTEGER NOT NULL, `planTypeLocalVersion` "
            + "INTEGER NOT NULL, `planTypeServiceVersion` INTEGER NOT NULL, "
            + "`attendanceLocalVersion` INTEGER NOT NULL, `attendanceServiceVersion` INTEGER NOT "
            + "NULL)");
  }
}
