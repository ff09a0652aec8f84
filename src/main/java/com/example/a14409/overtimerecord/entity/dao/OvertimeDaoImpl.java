/*
 * Maps Overtime objects to and from rows of the Overtime SQLite table through Room. The
 * constructor builds three statement adapters on the shared RoomDatabase: one inserts, one deletes
 * by OvertimeId and one updates by OvertimeId. Each write method (insert, insertAll, update,
 * delete, deleteAll) runs one adapter call inside its own transaction. Each read method acquires a
 * pooled RoomSQLiteQuery, binds its arguments by position, copies every column of each result row
 * into a new Overtime, and closes the cursor and releases the query in a finally block. Column
 * names and placeholder positions are repeated in every adapter and reader, so a schema change
 * must be made in all of them together.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.a14409.overtimerecord.entity.original.Overtime;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types, so calls such as insertAndReturnIdsList return a
 * raw List that is assigned to List<Long>. The unchecked warnings those assignments raise are
 * suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public final class OvertimeDaoImpl implements OvertimeDao {
  /**
   * The one database every adapter and query in this class runs against. Transactions begun in the
   * write methods are opened and ended on this same object, so all statements share its connection
   * handling.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and its binder. Both insert and insertAll go through it, which is
   * why they share the same conflict behaviour and column order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOvertime;

  /**
   * Holds the DELETE statement keyed on OvertimeId only. No other column takes part in matching a
   * row for deletion.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOvertime;

  /**
   * Holds the UPDATE statement. It rewrites all 24 columns of the row whose OvertimeId equals the
   * object's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOvertime;

  /**
   * Builds the three adapters up front, passing each the same database. The adapters only hold SQL
   * text and binding logic here; nothing is executed until a write method calls handle or an
   * insert method.
   */
  public OvertimeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The binder for this adapter must fill placeholders 1 to 24 in exactly the order of the
    // column list in createQuery. A shifted index would silently store a value in the wrong column
    // rather than fail.
    this.__insertionAdapterOfOvertime = new EntityInsertionAdapter<Overtime>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate key, abort the current
        // statement and raise an exception to the caller instead of replacing or skipping the row.
        // OvertimeId and Overtime_ID are two different columns: the first is bound from the
        // numeric id field, the second from the string getOvertimeId().
        return "INSERT OR ABORT INTO `Overtime`(`OvertimeId`,`date`,`type`,`Overtime_ID`,`UserId`,`LastVersion`,`Version`,`CreateDT`,`classes`,`hour`,`minute`,`multiple`,`hourMoney`,`priceSubsidy`,`remake`,`location`,`vacation`,`leaveHour`,`leaveMinute`,`leaveMultiple`,`leaveHourMoney`,`leaveRemake`,`leaveLocation`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Overtime value) {
        // A null id is bound as SQL NULL rather than skipped, so the column count still matches
        // the 24 placeholders. What SQLite stores for a NULL key depends on how the OvertimeId
        // column is declared in the schema.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.date == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.date);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        // Position 4 is the Overtime_ID column and is filled from getOvertimeId(), not from id.
        // Keep this pairing when editing, since the similar names make it easy to swap positions 1
        // and 4.
        if (value.getOvertimeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOvertimeId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        // LastVersion and Version come from getters that return primitives, so they are always
        // bound as integers and can never be written as NULL.
        stmt.bindLong(6, value.getLastVersion());
        stmt.bindLong(7, value.getVersion());
        if (value.getCreateDt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateDt());
        }
        if (value.classes == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.classes);
        }
        // hour, minute, hourMoney and the leave counterparts at positions 18, 19 and 21 are
        // primitive fields. They are bound unconditionally with bindLong, while the string fields
        // beside them each need a null check.
        stmt.bindLong(10, value.hour);
        stmt.bindLong(11, value.minute);
        if (value.multiple == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.multiple);
        }
        stmt.bindLong(13, value.hourMoney);
        if (value.priceSubsidy == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.priceSubsidy);
        }
        if (value.remake == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.remake);
        }
        if (value.getLocation() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLocation());
        }
        if (value.vacation == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.vacation);
        }
        stmt.bindLong(18, value.leaveHour);
        stmt.bindLong(19, value.leaveMinute);
        if (value.leaveMultiple == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.leaveMultiple);
        }
        stmt.bindLong(21, value.leaveHourMoney);
        if (value.leaveRemake == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.leaveRemake);
        }
        if (value.getLeaveLocation() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLeaveLocation());
        }
        if (value.time == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.time);
        }
      }
    };
    // The delete adapter binds only the key, so every other field of the passed object is ignored.
    // Two objects with the same id delete the same row.
    this.__deletionAdapterOfOvertime = new EntityDeletionOrUpdateAdapter<Overtime>(__db) {
      @Override
      public String createQuery() {
        // Matching uses OvertimeId alone. When the bound id is NULL, the comparison `OvertimeId =
        // NULL` is never true in SQL, so the statement deletes no rows and does not fail.
        return "DELETE FROM `Overtime` WHERE `OvertimeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Overtime value) {
        // The one placeholder is filled from id. This is the same field that the insert binder
        // writes to position 1 and that the update binder uses in its WHERE clause.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    // The update adapter uses the insert binder's first 24 positions unchanged and adds a 25th for
    // the key. Any column added to the insert must be added here in the same position as well.
    this.__updateAdapterOfOvertime = new EntityDeletionOrUpdateAdapter<Overtime>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 24 feed SET and position 25 feeds WHERE, so OvertimeId is set to the same
        // id that selects the row and the key does not change. OR ABORT makes a constraint
        // violation raise an exception instead of skipping the row.
        return "UPDATE OR ABORT `Overtime` SET `OvertimeId` = ?,`date` = ?,`type` = ?,`Overtime_ID` = ?,`UserId` = ?,`LastVersion` = ?,`Version` = ?,`CreateDT` = ?,`classes` = ?,`hour` = ?,`minute` = ?,`multiple` = ?,`hourMoney` = ?,`priceSubsidy` = ?,`remake` = ?,`location` = ?,`vacation` = ?,`leaveHour` = ?,`leaveMinute` = ?,`leaveMultiple` = ?,`leaveHourMoney` = ?,`leaveRemake` = ?,`leaveLocation` = ?,`time` = ? WHERE `OvertimeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Overtime value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.date == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.date);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        if (value.getOvertimeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOvertimeId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        stmt.bindLong(6, value.getLastVersion());
        stmt.bindLong(7, value.getVersion());
        if (value.getCreateDt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateDt());
        }
        if (value.classes == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.classes);
        }
        stmt.bindLong(10, value.hour);
        stmt.bindLong(11, value.minute);
        if (value.multiple == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.multiple);
        }
        stmt.bindLong(13, value.hourMoney);
        if (value.priceSubsidy == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.priceSubsidy);
        }
        if (value.remake == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.remake);
        }
        if (value.getLocation() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLocation());
        }
        if (value.vacation == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.vacation);
        }
        stmt.bindLong(18, value.leaveHour);
        stmt.bindLong(19, value.leaveMinute);
        if (value.leaveMultiple == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.leaveMultiple);
        }
        stmt.bindLong(21, value.leaveHourMoney);
        if (value.leaveRemake == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.leaveRemake);
        }
        if (value.getLeaveLocation() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLeaveLocation());
        }
        if (value.time == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.time);
        }
        // The 25th placeholder repeats id for the WHERE clause. If id is null, no row matches and
        // the update reports 0 changed rows rather than throwing.
        if (value.id == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.id);
        }
      }
    };
  }

  /**
   * Returns every row as a new list, newest date first. An empty table yields an empty list, never
   * null.
   */
  @Override
  public List<Overtime> getAll() {
    // The ordering is on the date column only. Rows with equal dates come back in whatever order
    // SQLite produces.
    final String _sql = "SELECT * FROM Overtime  ORDER BY date DESC";
    // acquire takes the SQL and the number of bind arguments, 0 here, and may hand back a pooled
    // query object. The release in the finally block returns it to the pool and must run only
    // after the cursor is done with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The read runs outside any explicit transaction. Each query sees the table as it is at that
    // moment, independent of the other read methods.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column index is looked up once before the loop rather than for each row.
      // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so a schema
      // that lost a column fails here before any object is built.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("OvertimeId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // Overtime_ID is read into setOvertimeId, while OvertimeId above is read into the id field.
      // This mirrors the binder's positions 4 and 1.
      final int _cursorIndexOfOvertimeId = _cursor.getColumnIndexOrThrow("Overtime_ID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      // Despite the variable name, this index points at the LastVersion column and feeds
      // setLastVersion.
      final int _cursorIndexOfLocalVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final int _cursorIndexOfClasses = _cursor.getColumnIndexOrThrow("classes");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
      final int _cursorIndexOfMultiple = _cursor.getColumnIndexOrThrow("multiple");
      final int _cursorIndexOfHourMoney = _cursor.getColumnIndexOrThrow("hourMoney");
      final int _cursorIndexOfPriceSubsidy = _cursor.getColumnIndexOrThrow("priceSubsidy");
      final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfVacation = _cursor.getColumnIndexOrThrow("vacation");
      final int _cursorIndexOfLeaveHour = _cursor.getColumnIndexOrThrow("leaveHour");
      final int _cursorIndexOfLeaveMinute = _cursor.getColumnIndexOrThrow("leaveMinute");
      final int _cursorIndexOfLeaveMultiple = _cursor.getColumnIndexOrThrow("leaveMultiple");
      final int _cursorIndexOfLeaveHourMoney = _cursor.getColumnIndexOrThrow("leaveHourMoney");
      final int _cursorIndexOfLeaveRemake = _cursor.getColumnIndexOrThrow("leaveRemake");
      final int _cursorIndexOfLeaveLocation = _cursor.getColumnIndexOrThrow("leaveLocation");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      // The list is presized to the cursor's row count, so filling it in the loop does not need to
      // grow the backing array.
      final List<Overtime> _result = new ArrayList<Overtime>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one. The loop ends
      // when the rows run out, and for an empty result the body never runs.
      while(_cursor.moveToNext()) {
        final Overtime _item;
        _item = new Overtime();
        // id is the one column checked with isNull, because it is stored in a reference field that
        // can hold null. The string columns rely on getString returning null for SQL NULL, and the
        // int columns are read with getInt directly.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.setOvertimeId(_cursor.getString(_cursorIndexOfOvertimeId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        // LastVersion and Version are read with getInt, so values outside the int range would not
        // round-trip the bindLong used on write.
        _item.setLastVersion(_cursor.getInt(_cursorIndexOfLocalVersion));
        _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        _item.setCreateDt(_cursor.getString(_cursorIndexOfCreateDt));
        _item.classes = _cursor.getString(_cursorIndexOfClasses);
        _item.hour = _cursor.getInt(_cursorIndexOfHour);
        _item.minute = _cursor.getInt(_cursorIndexOfMinute);
        _item.multiple = _cursor.getString(_cursorIndexOfMultiple);
        _item.hourMoney = _cursor.getInt(_cursorIndexOfHourMoney);
        _item.priceSubsidy = _cursor.getString(_cursorIndexOfPriceSubsidy);
        _item.remake = _cursor.getString(_cursorIndexOfRemake);
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.vacation = _cursor.getString(_cursorIndexOfVacation);
        _item.leaveHour = _cursor.getInt(_cursorIndexOfLeaveHour);
        _item.leaveMinute = _cursor.getInt(_cursorIndexOfLeaveMinute);
        _item.leaveMultiple = _cursor.getString(_cursorIndexOfLeaveMultiple);
        _item.leaveHourMoney = _cursor.getInt(_cursorIndexOfLeaveHourMoney);
        _item.leaveRemake = _cursor.getString(_cursorIndexOfLeaveRemake);
        _item.setLeaveLocation(_cursor.getString(_cursorIndexOfLeaveLocation));
        _item.time = _cursor.getString(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally means both happen even when
      // column lookup or row copying throws. Without this, the cursor and the pooled query would
      // stay held.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose date lies between startDate and endDate, both bounds included, ordered
   * oldest first. If startDate is greater than endDate, for example 5 and 3, no value can satisfy
   * both conditions and the list is empty.
   */
  @Override
  public List<Overtime> getBetween(final long startDate, final long endDate) {
    // The bounds are inclusive: when startDate equals endDate, only rows whose date equals that
    // value match. The ascending order is what separates this query from getBetweenDesc.
    final String _sql = "SELECT * FROM Overtime WHERE  date >= ? AND date <= ? ORDER BY date";
    // The second argument 2 declares two placeholders, filled by index right below: position 1
    // takes startDate and position 2 takes endDate.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound in the order the `?` marks appear in the SQL text. Swapping the two
    // bindLong calls would turn the range into endDate ≤ date ≤ startDate.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("OvertimeId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfOvertimeId = _cursor.getColumnIndexOrThrow("Overtime_ID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLocalVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final int _cursorIndexOfClasses = _cursor.getColumnIndexOrThrow("classes");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
      final int _cursorIndexOfMultiple = _cursor.getColumnIndexOrThrow("multiple");
      final int _cursorIndexOfHourMoney = _cursor.getColumnIndexOrThrow("hourMoney");
      final int _cursorIndexOfPriceSubsidy = _cursor.getColumnIndexOrThrow("priceSubsidy");
      final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfVacation = _cursor.getColumnIndexOrThrow("vacation");
      final int _cursorIndexOfLeaveHour = _cursor.getColumnIndexOrThrow("leaveHour");
      final int _cursorIndexOfLeaveMinute = _cursor.getColumnIndexOrThrow("leaveMinute");
      final int _cursorIndexOfLeaveMultiple = _cursor.getColumnIndexOrThrow("leaveMultiple");
      final int _cursorIndexOfLeaveHourMoney = _cursor.getColumnIndexOrThrow("leaveHourMoney");
      final int _cursorIndexOfLeaveRemake = _cursor.getColumnIndexOrThrow("leaveRemake");
      final int _cursorIndexOfLeaveLocation = _cursor.getColumnIndexOrThrow("leaveLocation");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final List<Overtime> _result = new ArrayList<Overtime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Overtime _item;
        _item = new Overtime();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.setOvertimeId(_cursor.getString(_cursorIndexOfOvertimeId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setLastVersion(_cursor.getInt(_cursorIndexOfLocalVersion));
        _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        _item.setCreateDt(_cursor.getString(_cursorIndexOfCreateDt));
        _item.classes = _cursor.getString(_cursorIndexOfClasses);
        _item.hour = _cursor.getInt(_cursorIndexOfHour);
        _item.minute = _cursor.getInt(_cursorIndexOfMinute);
        _item.multiple = _cursor.getString(_cursorIndexOfMultiple);
        _item.hourMoney = _cursor.getInt(_cursorIndexOfHourMoney);
        _item.priceSubsidy = _cursor.getString(_cursorIndexOfPriceSubsidy);
        _item.remake = _cursor.getString(_cursorIndexOfRemake);
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.vacation = _cursor.getString(_cursorIndexOfVacation);
        _item.leaveHour = _cursor.getInt(_cursorIndexOfLeaveHour);
        _item.leaveMinute = _cursor.getInt(_cursorIndexOfLeaveMinute);
        _item.leaveMultiple = _cursor.getString(_cursorIndexOfLeaveMultiple);
        _item.leaveHourMoney = _cursor.getInt(_cursorIndexOfLeaveHourMoney);
        _item.leaveRemake = _cursor.getString(_cursorIndexOfLeaveRemake);
        _item.setLeaveLocation(_cursor.getString(_cursorIndexOfLeaveLocation));
        _item.time = _cursor.getString(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the same inclusive range as getBetween, but with the latest date first. For an empty
   * or inverted range it also returns an empty list.
   */
  @Override
  public List<Overtime> getBetweenDesc(final long startDate, final long endDate) {
    // The WHERE clause matches getBetween's, so the two methods return the same set of rows and
    // differ only in order.
    final String _sql = "SELECT * FROM Overtime WHERE date >= ? AND date <= ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("OvertimeId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfOvertimeId = _cursor.getColumnIndexOrThrow("Overtime_ID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLocalVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final int _cursorIndexOfClasses = _cursor.getColumnIndexOrThrow("classes");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
      final int _cursorIndexOfMultiple = _cursor.getColumnIndexOrThrow("multiple");
      final int _cursorIndexOfHourMoney = _cursor.getColumnIndexOrThrow("hourMoney");
      final int _cursorIndexOfPriceSubsidy = _cursor.getColumnIndexOrThrow("priceSubsidy");
      final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfVacation = _cursor.getColumnIndexOrThrow("vacation");
      final int _cursorIndexOfLeaveHour = _cursor.getColumnIndexOrThrow("leaveHour");
      final int _cursorIndexOfLeaveMinute = _cursor.getColumnIndexOrThrow("leaveMinute");
      final int _cursorIndexOfLeaveMultiple = _cursor.getColumnIndexOrThrow("leaveMultiple");
      final int _cursorIndexOfLeaveHourMoney = _cursor.getColumnIndexOrThrow("leaveHourMoney");
      final int _cursorIndexOfLeaveRemake = _cursor.getColumnIndexOrThrow("leaveRemake");
      final int _cursorIndexOfLeaveLocation = _cursor.getColumnIndexOrThrow("leaveLocation");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final List<Overtime> _result = new ArrayList<Overtime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Overtime _item;
        _item = new Overtime();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.setOvertimeId(_cursor.getString(_cursorIndexOfOvertimeId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setLastVersion(_cursor.getInt(_cursorIndexOfLocalVersion));
        _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        _item.setCreateDt(_cursor.getString(_cursorIndexOfCreateDt));
        _item.classes = _cursor.getString(_cursorIndexOfClasses);
        _item.hour = _cursor.getInt(_cursorIndexOfHour);
        _item.minute = _cursor.getInt(_cursorIndexOfMinute);
        _item.multiple = _cursor.getString(_cursorIndexOfMultiple);
        _item.hourMoney = _cursor.getInt(_cursorIndexOfHourMoney);
        _item.priceSubsidy = _cursor.getString(_cursorIndexOfPriceSubsidy);
        _item.remake = _cursor.getString(_cursorIndexOfRemake);
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.vacation = _cursor.getString(_cursorIndexOfVacation);
        _item.leaveHour = _cursor.getInt(_cursorIndexOfLeaveHour);
        _item.leaveMinute = _cursor.getInt(_cursorIndexOfLeaveMinute);
        _item.leaveMultiple = _cursor.getString(_cursorIndexOfLeaveMultiple);
        _item.leaveHourMoney = _cursor.getInt(_cursorIndexOfLeaveHourMoney);
        _item.leaveRemake = _cursor.getString(_cursorIndexOfLeaveRemake);
        _item.setLeaveLocation(_cursor.getString(_cursorIndexOfLeaveLocation));
        _item.time = _cursor.getString(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by its OvertimeId. Returns a filled Overtime, or null when no row has that
   * id.
   */
  @Override
  public Overtime getById(final long id) {
    // The key is matched against the numeric OvertimeId column, not the string Overtime_ID column.
    final String _sql = "SELECT * FROM Overtime WHERE OvertimeId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("OvertimeId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfOvertimeId = _cursor.getColumnIndexOrThrow("Overtime_ID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLocalVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final int _cursorIndexOfClasses = _cursor.getColumnIndexOrThrow("classes");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
      final int _cursorIndexOfMultiple = _cursor.getColumnIndexOrThrow("multiple");
      final int _cursorIndexOfHourMoney = _cursor.getColumnIndexOrThrow("hourMoney");
      final int _cursorIndexOfPriceSubsidy = _cursor.getColumnIndexOrThrow("priceSubsidy");
      final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfVacation = _cursor.getColumnIndexOrThrow("vacation");
      final int _cursorIndexOfLeaveHour = _cursor.getColumnIndexOrThrow("leaveHour");
      final int _cursorIndexOfLeaveMinute = _cursor.getColumnIndexOrThrow("leaveMinute");
      final int _cursorIndexOfLeaveMultiple = _cursor.getColumnIndexOrThrow("leaveMultiple");
      final int _cursorIndexOfLeaveHourMoney = _cursor.getColumnIndexOrThrow("leaveHourMoney");
      final int _cursorIndexOfLeaveRemake = _cursor.getColumnIndexOrThrow("leaveRemake");
      final int _cursorIndexOfLeaveLocation = _cursor.getColumnIndexOrThrow("leaveLocation");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final Overtime _result;
      // moveToFirst returns false on an empty result, which sends control to the branch that
      // returns null. If several rows matched, only the first would be read.
      if(_cursor.moveToFirst()) {
        _result = new Overtime();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        _result.date = _cursor.getString(_cursorIndexOfDate);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.setOvertimeId(_cursor.getString(_cursorIndexOfOvertimeId));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setLastVersion(_cursor.getInt(_cursorIndexOfLocalVersion));
        _result.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        _result.setCreateDt(_cursor.getString(_cursorIndexOfCreateDt));
        _result.classes = _cursor.getString(_cursorIndexOfClasses);
        _result.hour = _cursor.getInt(_cursorIndexOfHour);
        _result.minute = _cursor.getInt(_cursorIndexOfMinute);
        _result.multiple = _cursor.getString(_cursorIndexOfMultiple);
        _result.hourMoney = _cursor.getInt(_cursorIndexOfHourMoney);
        _result.priceSubsidy = _cursor.getString(_cursorIndexOfPriceSubsidy);
        _result.remake = _cursor.getString(_cursorIndexOfRemake);
        _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _result.vacation = _cursor.getString(_cursorIndexOfVacation);
        _result.leaveHour = _cursor.getInt(_cursorIndexOfLeaveHour);
        _result.leaveMinute = _cursor.getInt(_cursorIndexOfLeaveMinute);
        _result.leaveMultiple = _cursor.getString(_cursorIndexOfLeaveMultiple);
        _result.leaveHourMoney = _cursor.getInt(_cursorIndexOfLeaveHourMoney);
        _result.leaveRemake = _cursor.getString(_cursorIndexOfLeaveRemake);
        _result.setLeaveLocation(_cursor.getString(_cursorIndexOfLeaveLocation));
        _result.time = _cursor.getString(_cursorIndexOfTime);
      } else {
        // Callers must handle this null. Unlike the list readers, this method has no empty object
        // to return when nothing matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows in the inclusive date range whose classes column equals the given value.
   * There is no ORDER BY, so callers must not rely on any order in the list.
   */
  @Override
  public List<Overtime> getByClasses(final String classes, final long startDate,
      final long endDate) {
    // In SQLite `==` is the same as `=`. The placeholder order here is startDate, endDate,
    // classes, which differs from the type-first order of getByTypeAndDate below.
    final String _sql = "SELECT * FROM Overtime WHERE  date >= ? AND date <= ? AND classes == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    // A null classes argument is bound as NULL. Since `classes == NULL` is never true, that call
    // returns an empty list rather than the rows whose classes is NULL.
    if (classes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classes);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("OvertimeId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfOvertimeId = _cursor.getColumnIndexOrThrow("Overtime_ID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLocalVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final int _cursorIndexOfClasses = _cursor.getColumnIndexOrThrow("classes");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
      final int _cursorIndexOfMultiple = _cursor.getColumnIndexOrThrow("multiple");
      final int _cursorIndexOfHourMoney = _cursor.getColumnIndexOrThrow("hourMoney");
      final int _cursorIndexOfPriceSubsidy = _cursor.getColumnIndexOrThrow("priceSubsidy");
      final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfVacation = _cursor.getColumnIndexOrThrow("vacation");
      final int _cursorIndexOfLeaveHour = _cursor.getColumnIndexOrThrow("leaveHour");
      final int _cursorIndexOfLeaveMinute = _cursor.getColumnIndexOrThrow("leaveMinute");
      final int _cursorIndexOfLeaveMultiple = _cursor.getColumnIndexOrThrow("leaveMultiple");
      final int _cursorIndexOfLeaveHourMoney = _cursor.getColumnIndexOrThrow("leaveHourMoney");
      final int _cursorIndexOfLeaveRemake = _cursor.getColumnIndexOrThrow("leaveRemake");
      final int _cursorIndexOfLeaveLocation = _cursor.getColumnIndexOrThrow("leaveLocation");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final List<Overtime> _result = new ArrayList<Overtime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Overtime _item;
        _item = new Overtime();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.setOvertimeId(_cursor.getString(_cursorIndexOfOvertimeId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setLastVersion(_cursor.getInt(_cursorIndexOfLocalVersion));
        _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        _item.setCreateDt(_cursor.getString(_cursorIndexOfCreateDt));
        _item.classes = _cursor.getString(_cursorIndexOfClasses);
        _item.hour = _cursor.getInt(_cursorIndexOfHour);
        _item.minute = _cursor.getInt(_cursorIndexOfMinute);
        _item.multiple = _cursor.getString(_cursorIndexOfMultiple);
        _item.hourMoney = _cursor.getInt(_cursorIndexOfHourMoney);
        _item.priceSubsidy = _cursor.getString(_cursorIndexOfPriceSubsidy);
        _item.remake = _cursor.getString(_cursorIndexOfRemake);
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.vacation = _cursor.getString(_cursorIndexOfVacation);
        _item.leaveHour = _cursor.getInt(_cursorIndexOfLeaveHour);
        _item.leaveMinute = _cursor.getInt(_cursorIndexOfLeaveMinute);
        _item.leaveMultiple = _cursor.getString(_cursorIndexOfLeaveMultiple);
        _item.leaveHourMoney = _cursor.getInt(_cursorIndexOfLeaveHourMoney);
        _item.leaveRemake = _cursor.getString(_cursorIndexOfLeaveRemake);
        _item.setLeaveLocation(_cursor.getString(_cursorIndexOfLeaveLocation));
        _item.time = _cursor.getString(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of exactly the given type within the inclusive date range, oldest first. For
   * example, type "a" with a range of 1 to 9 returns only rows whose type is "a" and whose date
   * lies from 1 through 9.
   */
  @Override
  public List<Overtime> getByTypeAndDate(final String type, final long startDate,
      final long endDate) {
    // Here the type comes first among the placeholders, so position 1 takes type and positions 2
    // and 3 take the bounds.
    final String _sql = "SELECT * FROM Overtime WHERE type = ? AND date >= ? AND date <= ? ORDER BY date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Passing null binds NULL. Because `type = NULL` never holds, the result is then an empty
    // list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("OvertimeId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfOvertimeId = _cursor.getColumnIndexOrThrow("Overtime_ID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLocalVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final int _cursorIndexOfClasses = _cursor.getColumnIndexOrThrow("classes");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
      final int _cursorIndexOfMultiple = _cursor.getColumnIndexOrThrow("multiple");
      final int _cursorIndexOfHourMoney = _cursor.getColumnIndexOrThrow("hourMoney");
      final int _cursorIndexOfPriceSubsidy = _cursor.getColumnIndexOrThrow("priceSubsidy");
      final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfVacation = _cursor.getColumnIndexOrThrow("vacation");
      final int _cursorIndexOfLeaveHour = _cursor.getColumnIndexOrThrow("leaveHour");
      final int _cursorIndexOfLeaveMinute = _cursor.getColumnIndexOrThrow("leaveMinute");
      final int _cursorIndexOfLeaveMultiple = _cursor.getColumnIndexOrThrow("leaveMultiple");
      final int _cursorIndexOfLeaveHourMoney = _cursor.getColumnIndexOrThrow("leaveHourMoney");
      final int _cursorIndexOfLeaveRemake = _cursor.getColumnIndexOrThrow("leaveRemake");
      final int _cursorIndexOfLeaveLocation = _cursor.getColumnIndexOrThrow("leaveLocation");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final List<Overtime> _result = new ArrayList<Overtime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Overtime _item;
        _item = new Overtime();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.setOvertimeId(_cursor.getString(_cursorIndexOfOvertimeId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setLastVersion(_cursor.getInt(_cursorIndexOfLocalVersion));
        _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        _item.setCreateDt(_cursor.getString(_cursorIndexOfCreateDt));
        _item.classes = _cursor.getString(_cursorIndexOfClasses);
        _item.hour = _cursor.getInt(_cursorIndexOfHour);
        _item.minute = _cursor.getInt(_cursorIndexOfMinute);
        _item.multiple = _cursor.getString(_cursorIndexOfMultiple);
        _item.hourMoney = _cursor.getInt(_cursorIndexOfHourMoney);
        _item.priceSubsidy = _cursor.getString(_cursorIndexOfPriceSubsidy);
        _item.remake = _cursor.getString(_cursorIndexOfRemake);
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.vacation = _cursor.getString(_cursorIndexOfVacation);
        _item.leaveHour = _cursor.getInt(_cursorIndexOfLeaveHour);
        _item.leaveMinute = _cursor.getInt(_cursorIndexOfLeaveMinute);
        _item.leaveMultiple = _cursor.getString(_cursorIndexOfLeaveMultiple);
        _item.leaveHourMoney = _cursor.getInt(_cursorIndexOfLeaveHourMoney);
        _item.leaveRemake = _cursor.getString(_cursorIndexOfLeaveRemake);
        _item.setLeaveLocation(_cursor.getString(_cursorIndexOfLeaveLocation));
        _item.time = _cursor.getString(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose multiple equals the first argument and whose type differs from the
   * second, within the inclusive date range, oldest first. The type argument excludes that type;
   * it does not select it.
   */
  @Override
  public List<Overtime> getByMultipleAndTypeAndDate(final String multiple, final String type,
      final long startDate, final long endDate) {
    // Rows whose type is NULL also drop out, because `NULL != ?` evaluates to NULL and not to
    // true. The four placeholders are bound in the order multiple, type, startDate, endDate.
    final String _sql = "SELECT * FROM Overtime WHERE multiple = ? AND type != ? AND date >= ? AND date <= ? ORDER BY date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (multiple == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, multiple);
    }
    _argIndex = 2;
    // With a null type argument the condition `type != NULL` is never true, so nothing is returned
    // no matter what multiple is.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("OvertimeId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfOvertimeId = _cursor.getColumnIndexOrThrow("Overtime_ID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLocalVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final int _cursorIndexOfClasses = _cursor.getColumnIndexOrThrow("classes");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
      final int _cursorIndexOfMultiple = _cursor.getColumnIndexOrThrow("multiple");
      final int _cursorIndexOfHourMoney = _cursor.getColumnIndexOrThrow("hourMoney");
      final int _cursorIndexOfPriceSubsidy = _cursor.getColumnIndexOrThrow("priceSubsidy");
      final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remake");
      final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
      final int _cursorIndexOfVacation = _cursor.getColumnIndexOrThrow("vacation");
      final int _cursorIndexOfLeaveHour = _cursor.getColumnIndexOrThrow("leaveHour");
      final int _cursorIndexOfLeaveMinute = _cursor.getColumnIndexOrThrow("leaveMinute");
      final int _cursorIndexOfLeaveMultiple = _cursor.getColumnIndexOrThrow("leaveMultiple");
      final int _cursorIndexOfLeaveHourMoney = _cursor.getColumnIndexOrThrow("leaveHourMoney");
      final int _cursorIndexOfLeaveRemake = _cursor.getColumnIndexOrThrow("leaveRemake");
      final int _cursorIndexOfLeaveLocation = _cursor.getColumnIndexOrThrow("leaveLocation");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final List<Overtime> _result = new ArrayList<Overtime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Overtime _item;
        _item = new Overtime();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.setOvertimeId(_cursor.getString(_cursorIndexOfOvertimeId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setLastVersion(_cursor.getInt(_cursorIndexOfLocalVersion));
        _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        _item.setCreateDt(_cursor.getString(_cursorIndexOfCreateDt));
        _item.classes = _cursor.getString(_cursorIndexOfClasses);
        _item.hour = _cursor.getInt(_cursorIndexOfHour);
        _item.minute = _cursor.getInt(_cursorIndexOfMinute);
        _item.multiple = _cursor.getString(_cursorIndexOfMultiple);
        _item.hourMoney = _cursor.getInt(_cursorIndexOfHourMoney);
        _item.priceSubsidy = _cursor.getString(_cursorIndexOfPriceSubsidy);
        _item.remake = _cursor.getString(_cursorIndexOfRemake);
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.vacation = _cursor.getString(_cursorIndexOfVacation);
        _item.leaveHour = _cursor.getInt(_cursorIndexOfLeaveHour);
        _item.leaveMinute = _cursor.getInt(_cursorIndexOfLeaveMinute);
        _item.leaveMultiple = _cursor.getString(_cursorIndexOfLeaveMultiple);
        _item.leaveHourMoney = _cursor.getInt(_cursorIndexOfLeaveHourMoney);
        _item.leaveRemake = _cursor.getString(_cursorIndexOfLeaveRemake);
        _item.setLeaveLocation(_cursor.getString(_cursorIndexOfLeaveLocation));
        _item.time = _cursor.getString(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows in the inclusive date range whose type differs from the given one. The method
   * only counts; it builds no objects.
   */
  @Override
  public long countByTypeAndDate(final String type, final long startDate, final long endDate) {
    // The `!=` filter inverts the type match, as in getByMultipleAndTypeAndDate. So the count
    // covers every type except the one passed in, and rows with a NULL type are not counted.
    final String _sql = "SELECT COUNT(*) FROM Overtime WHERE type != ? AND date >= ? AND date <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // COUNT(*) always yields exactly one row, even over an empty range, so moveToFirst succeeds
      // and column 0 holds the count, which may be 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // This fallback keeps the result defined if the cursor were empty. With the COUNT query
        // above, the normal path already returns 0 when nothing matches.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every listed object by its id inside a single transaction, so either all the deletions
   * are kept or, if one throws, none are. Objects with a null id, or whose id has no row, are
   * passed over without error.
   */
  @Override
  public void deleteAll(final List<Overtime> o) {
    // beginTransaction must come before the adapter call so that all the DELETE executions share
    // one transaction instead of each committing on its own.
    __db.beginTransaction();
    try {
      __deletionAdapterOfOvertime.handleMultiple(o);
      // Marking success is the last step inside try. If handleMultiple throws, this line is
      // skipped and endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed. It commits only if
      // setTransactionSuccessful was reached, and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the one row whose OvertimeId equals overtime.id and returns nothing. A missing row or
   * a null id simply deletes nothing.
   */
  @Override
  public void delete(final Overtime overtime) {
    __db.beginTransaction();
    try {
      // handle binds the id and runs the prepared DELETE. Any failure skips the success mark and
      // the transaction is rolled back in finally.
      __deletionAdapterOfOvertime.handle(overtime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites all columns of the row keyed by overtime.id and returns the number of rows changed.
   * That count is 1 when the id exists and 0 when it does not or is null; for example, an object
   * with id 7 and no row 7 yields 0.
   */
  @Override
  public int update(final Overtime overtime) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the affected row count of the single UPDATE, which is added to a running
      // total that starts at 0. The return inside try still runs endTransaction in finally before
      // control leaves.
      _total +=__updateAdapterOfOvertime.handle(overtime);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every row inside one transaction and returns their new row ids in the same order as
   * the input list. If any insert aborts, for example on a duplicate key, the exception propagates
   * and none of the rows are kept.
   */
  @Override
  public List<Long> insertAll(final List<Overtime> rows) {
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList runs the shared INSERT once per element. Three input rows give a
      // three-element list whose entries line up one to one with the input.
      List<Long> _result =__insertionAdapterOfOvertime.insertAndReturnIdsList(rows);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one Overtime and returns the SQLite row id of the new row. A constraint violation
   * throws because of OR ABORT, and the transaction is then rolled back.
   */
  @Override
  public long insert(final Overtime user) {
    __db.beginTransaction();
    try {
      // The id is captured before the transaction is marked successful, but it describes a
      // committed row only once endTransaction in finally completes the commit.
      long _result =__insertionAdapterOfOvertime.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
