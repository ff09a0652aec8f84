/*
 * Implements HourlyWorkDao against a RoomDatabase. The constructor builds one insertion, one
 * deletion and one update adapter, each pairing a SQL statement with a bind routine that copies
 * HourlyWorkBean getters into numbered placeholders. Each write method runs its adapter inside a
 * transaction that commits only if the call returns normally. The three read methods bind their
 * arguments to a pooled query, map each cursor row back into a bean column by column, and close
 * the cursor and release the query on every path. Price crosses the boundary as text through the
 * shared BigDecimalConverter in both directions.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.a14409.overtimerecord.entity.converter.BigDecimalConverter;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;

import java.util.ArrayList;
import java.util.List;

public final class HourlyWorkDao_Impl implements HourlyWorkDao {
  private final RoomDatabase __db;

  /**
   * Shared by both write adapters and all three readers, so price is written as a two-decimal
   * string and parsed back the same way everywhere.
   */
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  /**
   * Built once in the constructor; Room's adapter reuses its compiled statement across calls.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHourlyWorkBean;

  /**
   * Deletes by primary key only; no other bean field is read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHourlyWorkBean;

  /**
   * Rewrites every column of the row whose id matches the bean's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfHourlyWorkBean;

  public HourlyWorkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHourlyWorkBean = new EntityInsertionAdapter<HourlyWorkBean>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the bind indices below: 1 is id, 2 is time, 3 is price, and so on to
        // 11 for CreateDT. nullif turns a bound id of 0 into NULL, so a bean that was never saved
        // is inserted without an explicit key and the database assigns one. OR ABORT makes a key
        // or constraint clash throw instead of overwriting.
        return "INSERT OR ABORT INTO `HourlyWorkBean`(`id`,`time`,`price`,`workTime`,`remake`,`location`,`HourlyWork_ID`,`UserId`,`LastVersion`,`Version`,`CreateDT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HourlyWorkBean value) {
        // id is a primitive, so it is always bound; a 0 here feeds the nullif above.
        stmt.bindLong(1, value.getId());
        // Each nullable String column gets an explicit bindNull, because bindString does not
        // accept null.
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        final String _tmp;
        // Price passes through the converter first, so 7.125 is stored as "7.13"; the null check
        // applies to the converted string.
        _tmp = __bigDecimalConverter.decimalToString(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // workTime is bound as a double but read back with getFloat in the readers.
        stmt.bindDouble(4, value.getWorkTime());
        if (value.getRemake() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemake());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocation());
        }
        if (value.getHourlyWorkId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHourlyWorkId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        // Both version counters are primitives bound as longs and read back with getInt.
        stmt.bindLong(9, value.getLastVersion());
        stmt.bindLong(10, value.getVersion());
        if (value.getCreateDt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateDt());
        }
      }
    };
    this.__deletionAdapterOfHourlyWorkBean = new EntityDeletionOrUpdateAdapter<HourlyWorkBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HourlyWorkBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HourlyWorkBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHourlyWorkBean = new EntityDeletionOrUpdateAdapter<HourlyWorkBean>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 11 follow the same order as the insert, so this bind code mirrors it;
        // placeholder 12 is the WHERE key.
        return "UPDATE OR ABORT `HourlyWorkBean` SET `id` = ?,`time` = ?,`price` = ?,`workTime` = ?,`remake` = ?,`location` = ?,`HourlyWork_ID` = ?,`UserId` = ?,`LastVersion` = ?,`Version` = ?,`CreateDT` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HourlyWorkBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        final String _tmp;
        _tmp = __bigDecimalConverter.decimalToString(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindDouble(4, value.getWorkTime());
        if (value.getRemake() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemake());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocation());
        }
        if (value.getHourlyWorkId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHourlyWorkId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        stmt.bindLong(9, value.getLastVersion());
        stmt.bindLong(10, value.getVersion());
        if (value.getCreateDt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateDt());
        }
        // The same id is bound again for the WHERE clause, so SET id leaves the key unchanged, and
        // a bean whose id has no row updates nothing.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  @Override
  public long insert(HourlyWorkBean hourlyWorkBean) {
    // All three writes follow this order: begin, run the adapter, mark success, then end in
    // finally. If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the work back.
    __db.beginTransaction();
    try {
      // Returns the row id of the new row; an OR ABORT clash throws here instead.
      long _result = __insertionAdapterOfHourlyWorkBean.insertAndReturnId(hourlyWorkBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(HourlyWorkBean hourlyWorkBean) {
    __db.beginTransaction();
    try {
      // Binds only the id; handle's affected-row count is discarded, so deleting a bean with no
      // matching row does nothing and reports nothing.
      __deletionAdapterOfHourlyWorkBean.handle(hourlyWorkBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(HourlyWorkBean hourlyWorkBean) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, so the result is 0 when no row has the bean's
      // id.
      _total += __updateAdapterOfHourlyWorkBean.handle(hourlyWorkBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HourlyWorkBean getById(long id) {
    final String _sql = "SELECT * FROM HourlyWorkBean WHERE id=?";
    // acquire borrows a pooled query sized for one argument; it must be released in the finally
    // block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before reading; a missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfWorkTime = _cursor.getColumnIndexOrThrow("workTime");
      final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfHourlyWorkId = _cursor.getColumnIndexOrThrow("HourlyWork_ID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLastVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final HourlyWorkBean _result;
      // Only the first row is used; an empty result returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new HourlyWorkBean();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setTime(_cursor.getString(_cursorIndexOfTime));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPrice);
        // Price text goes through stringToDecimal, so a stored "12.50" comes back as 12.5.
        _result.setPrice(__bigDecimalConverter.stringToDecimal(_tmp));
        _result.setWorkTime(_cursor.getFloat(_cursorIndexOfWorkTime));
        _result.setRemake(_cursor.getString(_cursorIndexOfRemake));
        _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _result.setHourlyWorkId(_cursor.getString(_cursorIndexOfHourlyWorkId));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setLastVersion(_cursor.getInt(_cursorIndexOfLastVersion));
        _result.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        _result.setCreateDt(_cursor.getString(_cursorIndexOfCreateDt));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including when a column lookup throws; the cursor is closed before the
      // query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HourlyWorkBean> getBetween(long startTime, long endTime) {
    final String _sql = "SELECT * FROM HourlyWorkBean WHERE time >= ? AND time <= ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both bounds are inclusive, so startTime 100 and endTime 200 match rows whose time is 100 or
    // 200 alike; rows come newest first.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfWorkTime = _cursor.getColumnIndexOrThrow("workTime");
      final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfHourlyWorkId = _cursor.getColumnIndexOrThrow("HourlyWork_ID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLastVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      // Capacity is presized to the row count so the list does not grow while rows are copied.
      final List<HourlyWorkBean> _result = new ArrayList<HourlyWorkBean>(_cursor.getCount());
      // The cursor starts before the first row, so an empty result yields an empty list, never
      // null.
      while(_cursor.moveToNext()) {
        final HourlyWorkBean _item;
        _item = new HourlyWorkBean();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPrice);
        _item.setPrice(__bigDecimalConverter.stringToDecimal(_tmp));
        _item.setWorkTime(_cursor.getFloat(_cursorIndexOfWorkTime));
        _item.setRemake(_cursor.getString(_cursorIndexOfRemake));
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.setHourlyWorkId(_cursor.getString(_cursorIndexOfHourlyWorkId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setLastVersion(_cursor.getInt(_cursorIndexOfLastVersion));
        _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        _item.setCreateDt(_cursor.getString(_cursorIndexOfCreateDt));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HourlyWorkBean> getAll() {
    final String _sql = "SELECT * FROM HourlyWorkBean  ORDER BY time DESC";
    // No placeholders, so the pooled query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfWorkTime = _cursor.getColumnIndexOrThrow("workTime");
      final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfHourlyWorkId = _cursor.getColumnIndexOrThrow("HourlyWork_ID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLastVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      // Same row mapping as the other two readers; a column change must be made in all three
      // readers and both bind routines.
      final List<HourlyWorkBean> _result = new ArrayList<HourlyWorkBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HourlyWorkBean _item;
        _item = new HourlyWorkBean();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPrice);
        _item.setPrice(__bigDecimalConverter.stringToDecimal(_tmp));
        _item.setWorkTime(_cursor.getFloat(_cursorIndexOfWorkTime));
        _item.setRemake(_cursor.getString(_cursorIndexOfRemake));
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.setHourlyWorkId(_cursor.getString(_cursorIndexOfHourlyWorkId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setLastVersion(_cursor.getInt(_cursorIndexOfLastVersion));
        _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        _item.setCreateDt(_cursor.getString(_cursorIndexOfCreateDt));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
