/*
 * Moves the Overtime table from version 1 to 2 by adding three columns; existing rows start as
 * type 'WORK', vacation '' and hourMoney 0.
 */
package com.example.a14409.overtimerecord.entity.migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 添加Overtime表字段（1-》2）
 **/
public class OvertimeColumnsMigration1To2 extends Migration {

  public OvertimeColumnsMigration1To2() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // 添加新字段
    database.execSQL("ALTER TABLE Overtime ADD COLUMN type TEXT DEFAULT 'WORK' NOT NULL");
    database.execSQL("ALTER TABLE Overtime ADD COLUMN vacation TEXT DEFAULT ''");
    // The default is required with NOT NULL because SQLite must fill existing rows.
    database.execSQL("ALTER TABLE Overtime ADD COLUMN hourMoney Integer DEFAULT 0 NOT NULL");
  }
}
