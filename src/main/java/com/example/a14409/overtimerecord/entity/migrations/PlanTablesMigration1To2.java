/*
 * Upgrades the plan tables from version 1 to 2. It first adds ID, user and version columns to
 * PlanType and PlanBean. It then rebuilds each table in four steps: create a New copy with the
 * target declarations, copy the rows, drop the old table and rename the copy. The added columns
 * must exist before the copy, because each SELECT names them.
 */
package com.example.a14409.overtimerecord.entity.migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * plan表相关从版本1-》2
 **/
public class PlanTablesMigration1To2 extends Migration {

  public PlanTablesMigration1To2() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // 添加新列
    database.execSQL("ALTER TABLE PlanType ADD COLUMN PlanType_ID TEXT DEFAULT ''");
    database.execSQL("ALTER TABLE PlanType ADD COLUMN UserId TEXT DEFAULT ''");
    database.execSQL("ALTER TABLE PlanType ADD COLUMN CreateDT TEXT DEFAULT ''");
    database.execSQL("ALTER TABLE PlanType ADD COLUMN LastVersion Integer DEFAULT 0 NOT NULL");
    database.execSQL("ALTER TABLE PlanType ADD COLUMN Version Integer DEFAULT 0 NOT NULL");
    // The rebuilt tables declare the version columns NOT NULL, so the default 0 keeps the later
    // copy from failing on NULL.
    database.execSQL("ALTER TABLE PlanBean ADD COLUMN LastVersion Integer DEFAULT 0 NOT NULL");
    database.execSQL("ALTER TABLE PlanBean ADD COLUMN Version Integer DEFAULT 0 NOT NULL");
    database.execSQL("ALTER TABLE PlanBean ADD COLUMN UserId TEXT DEFAULT ''");
    database.execSQL("ALTER TABLE PlanBean ADD COLUMN CreateDT TEXT DEFAULT ''");

    // 创建新表
    database.execSQL("CREATE TABLE IF NOT EXISTS PlanBeanNew (`typeId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT, `remark` TEXT, `name` TEXT, `s1` TEXT, `s2` TEXT, `s3` TEXT, `i1` INTEGER NOT NULL, `i2` INTEGER NOT NULL, `i3` INTEGER NOT NULL, `UserId` TEXT, `CreateDT` TEXT,  `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL)");

    // 拷贝数据
    database.execSQL("INSERT INTO PlanBeanNew (typeId, id, time,remark,name,CreateDT,UserId,s1, s2, s3,i1, i2,i3, LastVersion, Version) SELECT typeId, id, time,remark,name,CreateDT,UserId,s1, s2, s3,i1, i2,i3, LastVersion, Version FROM PlanBean");

    // 删除旧表
    database.execSQL("DROP TABLE PlanBean");

    // 修改新表表名
    database.execSQL("ALTER TABLE PlanBeanNew RENAME TO PlanBean");

    // This is the same rebuild as PlanBean. The INSERT lists columns by name, so their order may
    // differ between the tables, and id values are copied so row ids stay the same. An old row
    // with NULL in bgColor, color, canDel, i1 or i2 would make the INSERT fail and the migration
    // throw.
    database.execSQL("CREATE TABLE IF NOT EXISTS PlanTypeNew (`name` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bgColor` INTEGER NOT NULL, `color` INTEGER NOT NULL, `canDel` INTEGER NOT NULL, `remark` TEXT, `createTime` TEXT, `s1` TEXT, `s2` TEXT, `i1` INTEGER NOT NULL, `i2` INTEGER NOT NULL, `PlanType_ID` TEXT, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `CreateDT` TEXT)");
    database.execSQL("INSERT INTO PlanTypeNew (name, id, bgColor,color,canDel,remark, createTime, CreateDT,UserId,s1, s2,i1, i2, PlanType_ID, LastVersion, Version) SELECT name, id, bgColor,color,canDel,remark, createTime, CreateDT,UserId,s1, s2,i1, i2, PlanType_ID, LastVersion, Version FROM PlanType");
    // The old table is dropped before the rename because the name PlanType must be free.
    database.execSQL("DROP TABLE PlanType");
    database.execSQL("ALTER TABLE PlanTypeNew RENAME TO PlanType");

  }
}
