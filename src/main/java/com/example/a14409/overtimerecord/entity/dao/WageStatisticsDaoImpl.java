/*
 * Maps WageStatistics objects to and from the WageStatistics table through a Room database. The
 * constructor builds three statement adapters: an insert-or-replace, a delete and an update, the
 * last two keyed on the monthtime column. Each of insert, delete and update runs one adapter
 * inside its own transaction on the shared database. getAll and getByMonth run read queries and
 * copy each column of a row into a new WageStatistics, then close the cursor and release the
 * pooled statement. Fourteen columns are written and read in one fixed order, so a new column
 * would need the same change in each SQL string, bind method and column reader here.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.a14409.overtimerecord.entity.original.WageStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * Each write method begins and ends its own transaction on __db, and each read method closes its
 * own cursor, so no call leaves a transaction or cursor open for the next one.
 */
@SuppressWarnings("unchecked")
public final class WageStatisticsDaoImpl implements WageStatisticsDao {
  /**
   * Database shared by all three adapters and both queries; the write methods open their
   * transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes every column with INSERT OR REPLACE, so a row that breaks a uniqueness constraint of
   * the table is removed and the new one written, rather than the insert failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWageStatistics;

  /**
   * Removes rows whose monthtime equals the object's monthTime; no other field takes part in the
   * match.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWageStatistics;

  /**
   * Rewrites all columns of the rows found by monthTime, aborting the statement on a constraint
   * conflict.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWageStatistics;

  public WageStatisticsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWageStatistics = new EntityInsertionAdapter<WageStatistics>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WageStatistics`(`monthtime`,`take_working`,`Other_subsidies`,`other_deductions`,`leave_for_personal_affairs`,`social_security`,`accumulation_fund`,`income_tax`,`subsidyRemake`,`deductionRemake`,`UserId`,`LastVersion`,`Version`,`CreateDT`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WageStatistics value) {
        // Slots 1 to 14 follow the column order of the INSERT string above; each String field is
        // null-checked so that a missing value is stored as SQL NULL.
        if (value.monthTime == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.monthTime);
        }
        if (value.takeWorking == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.takeWorking);
        }
        if (value.otherSubsidies == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.otherSubsidies);
        }
        if (value.otherDeductions == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.otherDeductions);
        }
        if (value.leaveForPersonalAffairs == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.leaveForPersonalAffairs);
        }
        if (value.socialSecurity == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.socialSecurity);
        }
        if (value.accumulationFund == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.accumulationFund);
        }
        if (value.incomeTax == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.incomeTax);
        }
        if (value.subsidyRemake == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.subsidyRemake);
        }
        if (value.deductionRemake == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.deductionRemake);
        }
        if (value.userId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.userId);
        }
        // These two fields are bound with bindLong and no null check; both queries read them back
        // with getInt.
        stmt.bindLong(12, value.lastVersion);
        stmt.bindLong(13, value.version);
        if (value.createDt == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.createDt);
        }
      }
    };
    this.__deletionAdapterOfWageStatistics = new EntityDeletionOrUpdateAdapter<WageStatistics>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WageStatistics` WHERE `monthtime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WageStatistics value) {
        // A null monthTime binds NULL, and since monthtime = NULL is never true in SQL, such a
        // delete removes no row.
        if (value.monthTime == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.monthTime);
        }
      }
    };
    this.__updateAdapterOfWageStatistics = new EntityDeletionOrUpdateAdapter<WageStatistics>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `WageStatistics` SET `monthtime` = ?,`take_working` = ?,`Other_subsidies` = ?,`other_deductions` = ?,`leave_for_personal_affairs` = ?,`social_security` = ?,`accumulation_fund` = ?,`income_tax` = ?,`subsidyRemake` = ?,`deductionRemake` = ?,`UserId` = ?,`LastVersion` = ?,`Version` = ?,`CreateDT` = ? WHERE `monthtime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WageStatistics value) {
        // Slots 1 to 14 carry the new values and slot 15 is the WHERE key, and both take
        // monthTime, so update cannot change a row's key. Example: an object with monthTime M
        // binds M at slot 1 and at slot 15, so the row keyed M gets the other thirteen values and
        // keeps M.
        if (value.monthTime == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.monthTime);
        }
        if (value.takeWorking == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.takeWorking);
        }
        if (value.otherSubsidies == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.otherSubsidies);
        }
        if (value.otherDeductions == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.otherDeductions);
        }
        if (value.leaveForPersonalAffairs == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.leaveForPersonalAffairs);
        }
        if (value.socialSecurity == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.socialSecurity);
        }
        if (value.accumulationFund == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.accumulationFund);
        }
        if (value.incomeTax == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.incomeTax);
        }
        if (value.subsidyRemake == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.subsidyRemake);
        }
        if (value.deductionRemake == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.deductionRemake);
        }
        if (value.userId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.userId);
        }
        stmt.bindLong(12, value.lastVersion);
        stmt.bindLong(13, value.version);
        if (value.createDt == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.createDt);
        }
        // The WHERE slot reuses monthTime; when it is null no row matches and update returns 0.
        if (value.monthTime == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.monthTime);
        }
      }
    };
  }

  @Override
  public long insert(WageStatistics wageStatistics) {
    // The transaction commits only if setTransactionSuccessful is reached; if the insert throws,
    // endTransaction in finally rolls it back and the exception goes on to the caller.
    __db.beginTransaction();
    try {
      // Yields the SQLite row id of the row just written.
      long _result = __insertionAdapterOfWageStatistics.insertAndReturnId(wageStatistics);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(WageStatistics wageStatistics) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE once; the count of removed rows it reports is not passed on by this
      // method.
      __deletionAdapterOfWageStatistics.handle(wageStatistics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(WageStatistics wageStatistics) {
    __db.beginTransaction();
    try {
      // Number of rows changed; 0 when no row has this monthtime.
      int _total = __updateAdapterOfWageStatistics.handle(wageStatistics);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WageStatistics> getAll() {
    final String _sql = "SELECT * FROM WageStatistics";
    // The second argument is the count of ? placeholders, zero here; the statement comes from a
    // pool and is handed back by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, so a table missing one of these names fails here instead of
      // filling fields from wrong columns.
      final int _cursorIndexOfMonthTime = _cursor.getColumnIndexOrThrow("monthtime");
      final int _cursorIndexOfTakeWorking = _cursor.getColumnIndexOrThrow("take_working");
      final int _cursorIndexOfOtherSubsidies = _cursor.getColumnIndexOrThrow("Other_subsidies");
      final int _cursorIndexOfOtherDeductions = _cursor.getColumnIndexOrThrow("other_deductions");
      final int _cursorIndexOfLeaveForPersonalAffairs = _cursor.getColumnIndexOrThrow("leave_for_personal_affairs");
      final int _cursorIndexOfSocialSecurity = _cursor.getColumnIndexOrThrow("social_security");
      final int _cursorIndexOfAccumulationFund = _cursor.getColumnIndexOrThrow("accumulation_fund");
      final int _cursorIndexOfIncomeTax = _cursor.getColumnIndexOrThrow("income_tax");
      final int _cursorIndexOfSubsidyRemake = _cursor.getColumnIndexOrThrow("subsidyRemake");
      final int _cursorIndexOfDeductionRemake = _cursor.getColumnIndexOrThrow("deductionRemake");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLastVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<WageStatistics> _result = new ArrayList<WageStatistics>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WageStatistics _item;
        _item = new WageStatistics();
        // Columns stored as NULL come back from getString as null, so those fields stay null on
        // the object.
        _item.monthTime = _cursor.getString(_cursorIndexOfMonthTime);
        _item.takeWorking = _cursor.getString(_cursorIndexOfTakeWorking);
        _item.otherSubsidies = _cursor.getString(_cursorIndexOfOtherSubsidies);
        _item.otherDeductions = _cursor.getString(_cursorIndexOfOtherDeductions);
        _item.leaveForPersonalAffairs = _cursor.getString(_cursorIndexOfLeaveForPersonalAffairs);
        _item.socialSecurity = _cursor.getString(_cursorIndexOfSocialSecurity);
        _item.accumulationFund = _cursor.getString(_cursorIndexOfAccumulationFund);
        _item.incomeTax = _cursor.getString(_cursorIndexOfIncomeTax);
        _item.subsidyRemake = _cursor.getString(_cursorIndexOfSubsidyRemake);
        _item.deductionRemake = _cursor.getString(_cursorIndexOfDeductionRemake);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.lastVersion = _cursor.getInt(_cursorIndexOfLastVersion);
        _item.version = _cursor.getInt(_cursorIndexOfVersion);
        _item.createDt = _cursor.getString(_cursorIndexOfCreateDt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WageStatistics getByMonth(String monthTime) {
    final String _sql = "SELECT * FROM WageStatistics WHERE monthtime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // One placeholder, bound at index 1. A null month is bound as NULL, which matches no row, so
    // the method then returns null.
    int _argIndex = 1;
    if (monthTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthTime);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same lookup by column name as in getAll, done before the cursor is moved.
      final int _cursorIndexOfMonthTime = _cursor.getColumnIndexOrThrow("monthtime");
      final int _cursorIndexOfTakeWorking = _cursor.getColumnIndexOrThrow("take_working");
      final int _cursorIndexOfOtherSubsidies = _cursor.getColumnIndexOrThrow("Other_subsidies");
      final int _cursorIndexOfOtherDeductions = _cursor.getColumnIndexOrThrow("other_deductions");
      final int _cursorIndexOfLeaveForPersonalAffairs = _cursor.getColumnIndexOrThrow("leave_for_personal_affairs");
      final int _cursorIndexOfSocialSecurity = _cursor.getColumnIndexOrThrow("social_security");
      final int _cursorIndexOfAccumulationFund = _cursor.getColumnIndexOrThrow("accumulation_fund");
      final int _cursorIndexOfIncomeTax = _cursor.getColumnIndexOrThrow("income_tax");
      final int _cursorIndexOfSubsidyRemake = _cursor.getColumnIndexOrThrow("subsidyRemake");
      final int _cursorIndexOfDeductionRemake = _cursor.getColumnIndexOrThrow("deductionRemake");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLastVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final WageStatistics _result;
      // Only the first matching row is read; any further rows with the same monthtime are ignored,
      // and an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = new WageStatistics();
        _result.monthTime = _cursor.getString(_cursorIndexOfMonthTime);
        _result.takeWorking = _cursor.getString(_cursorIndexOfTakeWorking);
        _result.otherSubsidies = _cursor.getString(_cursorIndexOfOtherSubsidies);
        _result.otherDeductions = _cursor.getString(_cursorIndexOfOtherDeductions);
        _result.leaveForPersonalAffairs = _cursor.getString(_cursorIndexOfLeaveForPersonalAffairs);
        _result.socialSecurity = _cursor.getString(_cursorIndexOfSocialSecurity);
        _result.accumulationFund = _cursor.getString(_cursorIndexOfAccumulationFund);
        _result.incomeTax = _cursor.getString(_cursorIndexOfIncomeTax);
        _result.subsidyRemake = _cursor.getString(_cursorIndexOfSubsidyRemake);
        _result.deductionRemake = _cursor.getString(_cursorIndexOfDeductionRemake);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.lastVersion = _cursor.getInt(_cursorIndexOfLastVersion);
        _result.version = _cursor.getInt(_cursorIndexOfVersion);
        _result.createDt = _cursor.getString(_cursorIndexOfCreateDt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
