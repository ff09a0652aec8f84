/*
 * Maps SalarySetting objects to and from rows of the SalarySetting table through the RoomDatabase
 * passed to the constructor. The constructor builds three statement adapters, one each for insert,
 * delete and update, and each pairs a SQL string with a bind method that copies entity fields into
 * numbered placeholders. The write methods each run one adapter inside their own transaction on
 * that database. getAll runs a plain query and rebuilds entities from the cursor, column by
 * column. All four methods share the same __db, so a write committed by one method is visible to a
 * later getAll.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.a14409.overtimerecord.entity.original.SalarySetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Every column except Id, LastVersion and Version is handled as text, so salaries, multiples and
 * hours are stored and read back as strings with no numeric parsing here.
 */
@SuppressWarnings("unchecked")
public final class SalarySettingDaoImpl implements SalaryDao {
  /**
   * The database that getAll queries and that the write methods open and close transactions on.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and its bindings; insert uses it through insertAndReturnId.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSalarySetting;

  /**
   * Removes a row by Id only; every other field of the entity passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSalarySetting;

  /**
   * Rewrites all sixteen columns of the row whose Id matches the entity's Id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSalarySetting;

  public SalarySettingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalarySetting = new EntityInsertionAdapter<SalarySetting>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an Id of 0 into NULL, so an entity whose Id is still 0 does not write
        // the literal key 0: Id 0 binds NULL, while Id 7 binds 7. OR ABORT makes a conflicting row
        // fail the statement with an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `SalarySetting`(`Id`,`UserId`,`LastVersion`,`Version`,`CreateDT`,`MonthBaseSalary`,`MonthAttendanceDay`,`WorkMultiple`,`WorkSalary`,`WeekMultiple`,`WeekSalary`,`HolidayMultiple`,`HolidaySalary`,`CustomOverSalary`,`CustomLeaveSalary`,`WorkHours`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SalarySetting value) {
        // Placeholder numbers must follow the column order in the INSERT text; moving a column
        // there without renumbering here would store values in the wrong columns.
        statement.bindLong(1, value.getId());
        // Each nullable text field takes the bindNull branch, so a null Java string becomes SQL
        // NULL instead of being passed to bindString.
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        // The two version numbers are bound as long values and have no null case.
        statement.bindLong(3, value.getLastVersion());
        statement.bindLong(4, value.getVersion());
        if (value.getCreateDt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCreateDt());
        }
        if (value.getMonthBaseSalary() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getMonthBaseSalary());
        }
        if (value.getMonthAttendanceDay() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getMonthAttendanceDay());
        }
        if (value.getWorkMultiple() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getWorkMultiple());
        }
        if (value.getWorkSalary() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getWorkSalary());
        }
        if (value.getWeekMultiple() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getWeekMultiple());
        }
        if (value.getWeekSalary() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getWeekSalary());
        }
        if (value.getHolidayMultiple() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getHolidayMultiple());
        }
        if (value.getHolidaySalary() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getHolidaySalary());
        }
        if (value.getCustomOverSalary() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCustomOverSalary());
        }
        if (value.getCustomLeaveSalary() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCustomLeaveSalary());
        }
        if (value.getWorkHours() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getWorkHours());
        }
      }
    };
    this.__deletionAdapterOfSalarySetting = new EntityDeletionOrUpdateAdapter<SalarySetting>(__db) {
      @Override
      public String createQuery() {
        // Only the key decides which row goes; if no row has this Id, nothing is deleted and no
        // error is raised.
        return "DELETE FROM `SalarySetting` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SalarySetting value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSalarySetting = new EntityDeletionOrUpdateAdapter<SalarySetting>(__db) {
      @Override
      public String createQuery() {
        // The SET list writes Id back with the same value it is matched on, so the row keeps its
        // key; the WHERE clause takes the 17th placeholder. OR ABORT fails the statement on a
        // constraint conflict.
        return "UPDATE OR ABORT `SalarySetting` SET `Id` = ?,`UserId` = ?,`LastVersion` = ?,`Version` = ?,`CreateDT` = ?,`MonthBaseSalary` = ?,`MonthAttendanceDay` = ?,`WorkMultiple` = ?,`WorkSalary` = ?,`WeekMultiple` = ?,`WeekSalary` = ?,`HolidayMultiple` = ?,`HolidaySalary` = ?,`CustomOverSalary` = ?,`CustomLeaveSalary` = ?,`WorkHours` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SalarySetting value) {
        // Placeholders 1 to 16 mirror the insert bindings in the same order.
        statement.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        statement.bindLong(3, value.getLastVersion());
        statement.bindLong(4, value.getVersion());
        if (value.getCreateDt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCreateDt());
        }
        if (value.getMonthBaseSalary() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getMonthBaseSalary());
        }
        if (value.getMonthAttendanceDay() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getMonthAttendanceDay());
        }
        if (value.getWorkMultiple() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getWorkMultiple());
        }
        if (value.getWorkSalary() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getWorkSalary());
        }
        if (value.getWeekMultiple() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getWeekMultiple());
        }
        if (value.getWeekSalary() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getWeekSalary());
        }
        if (value.getHolidayMultiple() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getHolidayMultiple());
        }
        if (value.getHolidaySalary() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getHolidaySalary());
        }
        if (value.getCustomOverSalary() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCustomOverSalary());
        }
        if (value.getCustomLeaveSalary() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCustomLeaveSalary());
        }
        if (value.getWorkHours() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getWorkHours());
        }
        // Placeholder 17 selects the row to change; an Id with no matching row leaves the table
        // unchanged and makes update return 0.
        statement.bindLong(17, value.getId());
      }
    };
  }

  @Override
  public List<SalarySetting> getAll() {
    final String _sql = "SELECT * FROM SalarySetting";
    // The query has no arguments, so the statement is acquired with zero bindings; it comes from a
    // shared pool and must be released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if any of these columns is absent, so such a schema fails before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLastVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final int _cursorIndexOfMonthBaseSalary = _cursor.getColumnIndexOrThrow("MonthBaseSalary");
      final int _cursorIndexOfMonthAttendanceDay = _cursor.getColumnIndexOrThrow("MonthAttendanceDay");
      final int _cursorIndexOfWorkMultiple = _cursor.getColumnIndexOrThrow("WorkMultiple");
      final int _cursorIndexOfWorkSalary = _cursor.getColumnIndexOrThrow("WorkSalary");
      final int _cursorIndexOfWeekMultiple = _cursor.getColumnIndexOrThrow("WeekMultiple");
      final int _cursorIndexOfWeekSalary = _cursor.getColumnIndexOrThrow("WeekSalary");
      final int _cursorIndexOfHolidayMultiple = _cursor.getColumnIndexOrThrow("HolidayMultiple");
      final int _cursorIndexOfHolidaySalary = _cursor.getColumnIndexOrThrow("HolidaySalary");
      final int _cursorIndexOfCustomOverSalary = _cursor.getColumnIndexOrThrow("CustomOverSalary");
      final int _cursorIndexOfCustomLeaveSalary = _cursor.getColumnIndexOrThrow("CustomLeaveSalary");
      final int _cursorIndexOfWorkHours = _cursor.getColumnIndexOrThrow("WorkHours");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<SalarySetting> _result = new ArrayList<SalarySetting>(_cursor.getCount());
      // The cursor starts before the first row and moveToNext returns false after the last, so
      // each row is visited exactly once.
      while(_cursor.moveToNext()) {
        final SalarySetting _item;
        _item = new SalarySetting();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        // A NULL text column reads back as null, so a field bound with bindNull round-trips
        // unchanged.
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpLastVersion;
        // Versions are read back with getInt, though they were written with bindLong.
        _tmpLastVersion = _cursor.getInt(_cursorIndexOfLastVersion);
        _item.setLastVersion(_tmpLastVersion);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final String _tmpCreateDt;
        _tmpCreateDt = _cursor.getString(_cursorIndexOfCreateDt);
        _item.setCreateDt(_tmpCreateDt);
        final String _tmpMonthBaseSalary;
        _tmpMonthBaseSalary = _cursor.getString(_cursorIndexOfMonthBaseSalary);
        _item.setMonthBaseSalary(_tmpMonthBaseSalary);
        final String _tmpMonthAttendanceDay;
        _tmpMonthAttendanceDay = _cursor.getString(_cursorIndexOfMonthAttendanceDay);
        _item.setMonthAttendanceDay(_tmpMonthAttendanceDay);
        final String _tmpWorkMultiple;
        _tmpWorkMultiple = _cursor.getString(_cursorIndexOfWorkMultiple);
        _item.setWorkMultiple(_tmpWorkMultiple);
        final String _tmpWorkSalary;
        _tmpWorkSalary = _cursor.getString(_cursorIndexOfWorkSalary);
        _item.setWorkSalary(_tmpWorkSalary);
        final String _tmpWeekMultiple;
        _tmpWeekMultiple = _cursor.getString(_cursorIndexOfWeekMultiple);
        _item.setWeekMultiple(_tmpWeekMultiple);
        final String _tmpWeekSalary;
        _tmpWeekSalary = _cursor.getString(_cursorIndexOfWeekSalary);
        _item.setWeekSalary(_tmpWeekSalary);
        final String _tmpHolidayMultiple;
        _tmpHolidayMultiple = _cursor.getString(_cursorIndexOfHolidayMultiple);
        _item.setHolidayMultiple(_tmpHolidayMultiple);
        final String _tmpHolidaySalary;
        _tmpHolidaySalary = _cursor.getString(_cursorIndexOfHolidaySalary);
        _item.setHolidaySalary(_tmpHolidaySalary);
        final String _tmpCustomOverSalary;
        _tmpCustomOverSalary = _cursor.getString(_cursorIndexOfCustomOverSalary);
        _item.setCustomOverSalary(_tmpCustomOverSalary);
        final String _tmpCustomLeaveSalary;
        _tmpCustomLeaveSalary = _cursor.getString(_cursorIndexOfCustomLeaveSalary);
        _item.setCustomLeaveSalary(_tmpCustomLeaveSalary);
        final String _tmpWorkHours;
        _tmpWorkHours = _cursor.getString(_cursorIndexOfWorkHours);
        _item.setWorkHours(_tmpWorkHours);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both normal return and exception, closing the cursor and returning the statement
      // to its pool after the list has been built.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(SalarySetting salarySetting) {
    // The insert runs in its own transaction. setTransactionSuccessful is reached only when the
    // adapter does not throw, so endTransaction commits on success and rolls back on failure, for
    // example on an OR ABORT conflict.
    __db.beginTransaction();
    try {
      // The value returned is the row id of the newly inserted row.
      long _result = __insertionAdapterOfSalarySetting.insertAndReturnId(salarySetting);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SalarySetting salarySetting) {
    // Same commit-or-roll-back pattern as insert; the row count from handle is discarded, so
    // callers get nothing back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfSalarySetting.handle(salarySetting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(SalarySetting salarySetting) {
    // Rows changed by the update; it stays 0 when no row has the entity's Id.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity, runs the UPDATE and returns how many rows it changed.
      _total += __updateAdapterOfSalarySetting.handle(salarySetting);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
