/*
 * Maps PlanBean and PlanType objects to rows of the PlanBean and PlanType SQLite tables through a
 * Room database, and builds those objects back from query cursors. The constructor prepares six
 * statement adapters: one insert, one delete-by-id and one update-by-id for each entity. Each
 * adapter pairs an SQL string with a bind method that fills its placeholders in column order.
 * Every write method wraps its adapter call in its own transaction on the shared database and
 * commits only when the call returns without throwing. Every read method acquires a pooled query,
 * binds its arguments, walks the cursor into fresh objects, and closes the cursor and releases the
 * query in a finally block.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.a14409.overtimerecord.entity.converter.DateConverter;
import com.example.a14409.overtimerecord.entity.original.PlanBean;
import com.example.a14409.overtimerecord.entity.original.PlanType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Instances keep no per-call state beyond the final fields set in the constructor, so one object
 * can serve any number of calls against the same database.
 */
public final class PlanDaoImpl implements PlanDao {
  /**
   * Database that every adapter, transaction and query in this class runs against; it is also
   * handed to each adapter so that adapter prepares its statement on it.
   */
  private final RoomDatabase database;

  /**
   * Prepares and binds the INSERT OR REPLACE for PlanBean; used only by insertPlan.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPlanBean;

  /**
   * Prepares and binds the INSERT OR ABORT for PlanType; used only by insertType.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPlanType;

  /**
   * Deletes a PlanBean row matched on id alone; used only by deletePlan.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPlanBean;

  /**
   * Deletes a PlanType row matched on id alone; used only by deleteType.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPlanType;

  /**
   * Rewrites every PlanBean column for the row whose id matches; used only by updatePlan.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPlanBean;

  /**
   * Rewrites every PlanType column for the row whose id matches; used only by updateType.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPlanType;

  /**
   * Turns the Date bounds of getPlansBetween into Long values before binding; no other method uses
   * it.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Builds all six adapters eagerly, so the write methods only bind and run. In every adapter the
   * bind indexes must follow the column order of the SQL string in createQuery: placeholder 1 is
   * the first listed column, and so on. Adding, removing or reordering a column therefore means
   * changing both the SQL and the bind method together.
   */
  public PlanDaoImpl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfPlanBean = new EntityInsertionAdapter<PlanBean>(database) {
      @Override
      public String createQuery() {
        // The second placeholder is wrapped in nullif(?, 0), so an id of 0 is stored as NULL, and
        // if id is the table's integer primary key SQLite then picks a fresh rowid. OR REPLACE
        // means a row that clashes on a unique key, such as an existing id, is deleted and the new
        // row takes its place instead of the insert failing. Example: inserting a bean with id 7
        // while row 7 exists replaces row 7; inserting one with id 0 adds a new row.
        return "INSERT OR REPLACE INTO `PlanBean`(`typeId`,`id`,`time`,`remark`,`name`,`s1`,`s2`,`s3`,`i1`,`i2`,`i3`,`UserId`,`CreateDT`,`LastVersion`,`Version`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanBean value) {
        // typeId and id are bound directly with bindLong and no null check; the id bound at slot 2
        // is the value nullif compares with 0.
        stmt.bindLong(1, value.getTypeId());
        stmt.bindLong(2, value.getId());
        // Each nullable String field is bound as SQL NULL when it is null, because bindString
        // rejects a null value.
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemark());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // getText1, getText2 and getText3 fill the columns named s1, s2 and s3; the Java names and
        // column names differ, so keep this pairing when editing.
        if (value.getText1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText1());
        }
        if (value.getText2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getText2());
        }
        if (value.getText3() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getText3());
        }
        // getNumber1 to getNumber3 fill columns i1 to i3 and are bound without a null check.
        stmt.bindLong(9, value.getNumber1());
        stmt.bindLong(10, value.getNumber2());
        stmt.bindLong(11, value.getNumber3());
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
        if (value.getCreateDt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreateDt());
        }
        // LastVersion and Version take the last two slots, 14 and 15, matching the fifteen columns
        // listed in the INSERT.
        stmt.bindLong(14, value.getLastVersion());
        stmt.bindLong(15, value.getVersion());
      }
    };
    this.__insertionAdapterOfPlanType = new EntityInsertionAdapter<PlanType>(database) {
      @Override
      public String createQuery() {
        // Unlike the PlanBean insert, OR ABORT makes a conflict on a unique key fail. SQLite
        // reports a constraint error, which on Android surfaces as an exception, so insertType
        // throws and its transaction ends without being marked successful. nullif(?, 0) again
        // turns an id of 0 into NULL so a new key can be assigned. This statement lists sixteen
        // columns, with CreateDT last rather than next to UserId.
        return "INSERT OR ABORT INTO `PlanType`(`name`,`id`,`bgColor`,`color`,`canDel`,`remark`,`createTime`,`s1`,`s2`,`i1`,`i2`,`PlanType_ID`,`UserId`,`LastVersion`,`Version`,`CreateDT`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanType value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // id is bound as a long at slot 2, the value nullif compares with 0.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getBgColor());
        stmt.bindLong(4, value.getColor());
        // The boolean canDel is stored as an integer, 1 for true and 0 for false; the readers
        // below turn it back with != 0, and the filtered queries compare it with 1 and 0.
        final int _tmp;
        _tmp = value.getCanDel() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getRemark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemark());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateTime());
        }
        if (value.getText1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getText1());
        }
        if (value.getText2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getText2());
        }
        stmt.bindLong(10, value.getNumber1());
        stmt.bindLong(11, value.getNumber2());
        // getPlanTypeId is a String stored in the PlanType_ID column, separate from the numeric id
        // column that the deletes and updates match on.
        if (value.getPlanTypeId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPlanTypeId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserId());
        }
        stmt.bindLong(14, value.getLastVersion());
        stmt.bindLong(15, value.getVersion());
        // CreateDT is bound at slot 16 because it is the last column in this INSERT list.
        if (value.getCreateDt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreateDt());
        }
      }
    };
    // Delete adapters bind only the id, and every other field of the passed object is ignored, so
    // an object with the right id and stale data still deletes the stored row.
    this.__deletionAdapterOfPlanBean = new EntityDeletionOrUpdateAdapter<PlanBean>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PlanBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanBean value) {
        // An id with no matching row deletes nothing and is not an error; handle then reports zero
        // rows.
        stmt.bindLong(1, value.getId());
      }
    };
    // Uses the same id-only matching as the PlanBean deleter, against the PlanType table.
    this.__deletionAdapterOfPlanType = new EntityDeletionOrUpdateAdapter<PlanType>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PlanType` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanType value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPlanBean = new EntityDeletionOrUpdateAdapter<PlanBean>(database) {
      @Override
      public String createQuery() {
        // Sets every column, including id, and finds the row through the trailing WHERE
        // placeholder 16. Because the same getId value fills both id slots, the key never changes
        // through this statement. OR ABORT makes a constraint failure throw rather than be
        // skipped.
        return "UPDATE OR ABORT `PlanBean` SET `typeId` = ?,`id` = ?,`time` = ?,`remark` = ?,`name` = ?,`s1` = ?,`s2` = ?,`s3` = ?,`i1` = ?,`i2` = ?,`i3` = ?,`UserId` = ?,`CreateDT` = ?,`LastVersion` = ?,`Version` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanBean value) {
        stmt.bindLong(1, value.getTypeId());
        // Slots 1 to 15 repeat the insert's binding order exactly; only slot 16, the WHERE id, is
        // extra.
        stmt.bindLong(2, value.getId());
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemark());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getText1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText1());
        }
        if (value.getText2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getText2());
        }
        if (value.getText3() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getText3());
        }
        stmt.bindLong(9, value.getNumber1());
        stmt.bindLong(10, value.getNumber2());
        stmt.bindLong(11, value.getNumber3());
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
        if (value.getCreateDt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreateDt());
        }
        stmt.bindLong(14, value.getLastVersion());
        stmt.bindLong(15, value.getVersion());
        // The WHERE id comes from the same object, so the update finds the row by the object's own
        // id; if no row has that id, nothing changes and the count is 0.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__updateAdapterOfPlanType = new EntityDeletionOrUpdateAdapter<PlanType>(database) {
      @Override
      public String createQuery() {
        // Follows the same shape for PlanType: sixteen SET placeholders in the insert's column
        // order and a seventeenth for the WHERE id.
        return "UPDATE OR ABORT `PlanType` SET `name` = ?,`id` = ?,`bgColor` = ?,`color` = ?,`canDel` = ?,`remark` = ?,`createTime` = ?,`s1` = ?,`s2` = ?,`i1` = ?,`i2` = ?,`PlanType_ID` = ?,`UserId` = ?,`LastVersion` = ?,`Version` = ?,`CreateDT` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanType value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getBgColor());
        stmt.bindLong(4, value.getColor());
        // canDel is written as 1 or 0 here too, so updated rows still fall under exactly one of
        // the two filtered type queries.
        final int _tmp;
        _tmp = value.getCanDel() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getRemark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemark());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateTime());
        }
        if (value.getText1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getText1());
        }
        if (value.getText2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getText2());
        }
        stmt.bindLong(10, value.getNumber1());
        stmt.bindLong(11, value.getNumber2());
        if (value.getPlanTypeId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPlanTypeId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserId());
        }
        stmt.bindLong(14, value.getLastVersion());
        stmt.bindLong(15, value.getVersion());
        if (value.getCreateDt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreateDt());
        }
        // Slot 17 is the WHERE id, and the SET id at slot 2 holds the same value.
        stmt.bindLong(17, value.getId());
      }
    };
  }

  /**
   * Returns the rowid SQLite reports for the inserted row; for a bean with id 0 this is the newly
   * assigned key when id is the table's integer primary key.
   */
  @Override
  public long insertPlan(PlanBean planBean) {
    // beginTransaction, setTransactionSuccessful and endTransaction must stay in this order.
    // endTransaction in finally commits only when the success flag was set, so an exception from
    // the insert rolls the write back and still ends the transaction.
    database.beginTransaction();
    try {
      // insertAndReturnId binds planBean through the adapter's bind method, runs the statement and
      // hands back the reported rowid.
      long _result = __insertionAdapterOfPlanBean.insertAndReturnId(planBean);
      // The return inside try still runs the finally block first, so the transaction has ended
      // before the caller receives the id.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as insertPlan. A unique-key conflict makes the OR ABORT
   * insert throw, so the success flag is never set and endTransaction rolls back before the
   * exception reaches the caller.
   */
  @Override
  public long insertType(PlanType type) {
    database.beginTransaction();
    try {
      long _result = __insertionAdapterOfPlanType.insertAndReturnId(type);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals planBean's id. The count of removed rows that handle returns
   * is dropped, so callers cannot tell whether a row existed.
   */
  @Override
  public void deletePlan(PlanBean planBean) {
    database.beginTransaction();
    try {
      __deletionAdapterOfPlanBean.handle(planBean);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Works like deletePlan for PlanType: the row is matched on id alone, the row count is
   * discarded, and the delete is rolled back if the statement throws.
   */
  @Override
  public void deleteType(PlanType type) {
    database.beginTransaction();
    try {
      __deletionAdapterOfPlanType.handle(type);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns how many rows the update changed: 1 when a row has planBean's id and ids are unique, 0
   * when no row matches.
   */
  @Override
  public int updatePlan(PlanBean planBean) {
    int _total = 0;
    database.beginTransaction();
    try {
      // _total starts at 0 and receives the single handle result; it is returned only after the
      // statement runs without throwing.
      _total += __updateAdapterOfPlanBean.handle(planBean);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Works like updatePlan for PlanType; a constraint failure under OR ABORT throws and the update
   * is rolled back.
   */
  @Override
  public int updateType(PlanType type) {
    int _total = 0;
    database.beginTransaction();
    try {
      _total += __updateAdapterOfPlanType.handle(type);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns plans whose time lies in the half-open range from start inclusive to end exclusive, so
   * a row whose time equals the end value is left out. No ORDER BY is given, so the list order is
   * whatever SQLite yields.
   */
  @Override
  public List<PlanBean> getPlansBetween(Date start, Date end) {
    final String _sql = "SELECT * FROM PlanBean WHERE time >= ? AND time < ?";
    // Acquires a pooled statement sized for two arguments. It must be released in finally so the
    // pool gets it back, and it must not be used after release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null from the converter is bound as NULL, and comparing time with NULL is never true in
    // SQL, so a null bound matches no row and the method returns an empty list.
    final Long _tmp = __dateConverter.dateToLong(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The end bound follows the same null rule as the start bound, at argument index 2.
    final Long _tmp_1 = __dateConverter.dateToLong(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // database.query runs outside any transaction opened here; the cursor is closed in finally
    // whether the mapping succeeds or throws.
    final Cursor _cursor = database.query(_statement);
    try {
      // Column indexes are looked up once by name before the loop. getColumnIndexOrThrow throws if
      // a column is missing, so renaming a table column breaks every reader until these names
      // change too.
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("s1");
      final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("s2");
      final int _cursorIndexOfText3 = _cursor.getColumnIndexOrThrow("s3");
      final int _cursorIndexOfNumber1 = _cursor.getColumnIndexOrThrow("i1");
      final int _cursorIndexOfNumber2 = _cursor.getColumnIndexOrThrow("i2");
      final int _cursorIndexOfNumber3 = _cursor.getColumnIndexOrThrow("i3");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final int _cursorIndexOfLastVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      // The list is presized to the cursor's row count; an empty result gives an empty list, never
      // null.
      final List<PlanBean> _result = new ArrayList<PlanBean>(_cursor.getCount());
      // Each step builds a fresh PlanBean and copies every column through its setter, using
      // getString for text columns, which yields null for SQL NULL.
      while(_cursor.moveToNext()) {
        final PlanBean _item;
        _item = new PlanBean();
        final long _tmpTypeId;
        _tmpTypeId = _cursor.getLong(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTime;
        // time is read back as a String, the same type the adapters bind for it.
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpRemake;
        _tmpRemake = _cursor.getString(_cursorIndexOfRemake);
        _item.setRemark(_tmpRemake);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpText1;
        _tmpText1 = _cursor.getString(_cursorIndexOfText1);
        _item.setText1(_tmpText1);
        final String _tmpText2;
        _tmpText2 = _cursor.getString(_cursorIndexOfText2);
        _item.setText2(_tmpText2);
        final String _tmpText3;
        _tmpText3 = _cursor.getString(_cursorIndexOfText3);
        _item.setText3(_tmpText3);
        final int _tmpNumber1;
        _tmpNumber1 = _cursor.getInt(_cursorIndexOfNumber1);
        _item.setNumber1(_tmpNumber1);
        final int _tmpNumber2;
        _tmpNumber2 = _cursor.getInt(_cursorIndexOfNumber2);
        _item.setNumber2(_tmpNumber2);
        final int _tmpNumber3;
        _tmpNumber3 = _cursor.getInt(_cursorIndexOfNumber3);
        _item.setNumber3(_tmpNumber3);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpCreateDt;
        _tmpCreateDt = _cursor.getString(_cursorIndexOfCreateDt);
        _item.setCreateDt(_tmpCreateDt);
        final int _tmpLastVersion;
        _tmpLastVersion = _cursor.getInt(_cursorIndexOfLastVersion);
        _item.setLastVersion(_tmpLastVersion);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement frees both the result rows and the
      // pooled query, even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first plan whose time string equals the argument, or null when none matches. A
   * null argument binds NULL, and time = NULL is never true, so it also yields null. If several
   * rows share a time only one is returned, and with no ORDER BY the query does not fix which one.
   */
  @Override
  public PlanBean getPlanByTime(String time) {
    // The comparison is exact string equality, so a stored time written in a different format will
    // not match.
    final String _sql = "SELECT * FROM PlanBean WHERE time = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("s1");
      final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("s2");
      final int _cursorIndexOfText3 = _cursor.getColumnIndexOrThrow("s3");
      final int _cursorIndexOfNumber1 = _cursor.getColumnIndexOrThrow("i1");
      final int _cursorIndexOfNumber2 = _cursor.getColumnIndexOrThrow("i2");
      final int _cursorIndexOfNumber3 = _cursor.getColumnIndexOrThrow("i3");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final int _cursorIndexOfLastVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final PlanBean _result;
      // moveToFirst is false on an empty cursor, which leads to the null result below; any rows
      // after the first are never read.
      if(_cursor.moveToFirst()) {
        _result = new PlanBean();
        final long _tmpTypeId;
        _tmpTypeId = _cursor.getLong(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final String _tmpRemake;
        _tmpRemake = _cursor.getString(_cursorIndexOfRemake);
        _result.setRemark(_tmpRemake);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpText1;
        _tmpText1 = _cursor.getString(_cursorIndexOfText1);
        _result.setText1(_tmpText1);
        final String _tmpText2;
        _tmpText2 = _cursor.getString(_cursorIndexOfText2);
        _result.setText2(_tmpText2);
        final String _tmpText3;
        _tmpText3 = _cursor.getString(_cursorIndexOfText3);
        _result.setText3(_tmpText3);
        final int _tmpNumber1;
        _tmpNumber1 = _cursor.getInt(_cursorIndexOfNumber1);
        _result.setNumber1(_tmpNumber1);
        final int _tmpNumber2;
        _tmpNumber2 = _cursor.getInt(_cursorIndexOfNumber2);
        _result.setNumber2(_tmpNumber2);
        final int _tmpNumber3;
        _tmpNumber3 = _cursor.getInt(_cursorIndexOfNumber3);
        _result.setNumber3(_tmpNumber3);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpCreateDt;
        _tmpCreateDt = _cursor.getString(_cursorIndexOfCreateDt);
        _result.setCreateDt(_tmpCreateDt);
        final int _tmpLastVersion;
        _tmpLastVersion = _cursor.getInt(_cursorIndexOfLastVersion);
        _result.setLastVersion(_tmpLastVersion);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every PlanBean row with the same mapping as getPlansBetween, in no declared order; an
   * empty table gives an empty list.
   */
  @Override
  public List<PlanBean> getAllPlans() {
    final String _sql = "SELECT * FROM PlanBean";
    // The query takes zero arguments, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfRemake = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("s1");
      final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("s2");
      final int _cursorIndexOfText3 = _cursor.getColumnIndexOrThrow("s3");
      final int _cursorIndexOfNumber1 = _cursor.getColumnIndexOrThrow("i1");
      final int _cursorIndexOfNumber2 = _cursor.getColumnIndexOrThrow("i2");
      final int _cursorIndexOfNumber3 = _cursor.getColumnIndexOrThrow("i3");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final int _cursorIndexOfLastVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final List<PlanBean> _result = new ArrayList<PlanBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlanBean _item;
        _item = new PlanBean();
        final long _tmpTypeId;
        _tmpTypeId = _cursor.getLong(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpRemake;
        _tmpRemake = _cursor.getString(_cursorIndexOfRemake);
        _item.setRemark(_tmpRemake);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpText1;
        _tmpText1 = _cursor.getString(_cursorIndexOfText1);
        _item.setText1(_tmpText1);
        final String _tmpText2;
        _tmpText2 = _cursor.getString(_cursorIndexOfText2);
        _item.setText2(_tmpText2);
        final String _tmpText3;
        _tmpText3 = _cursor.getString(_cursorIndexOfText3);
        _item.setText3(_tmpText3);
        final int _tmpNumber1;
        _tmpNumber1 = _cursor.getInt(_cursorIndexOfNumber1);
        _item.setNumber1(_tmpNumber1);
        final int _tmpNumber2;
        _tmpNumber2 = _cursor.getInt(_cursorIndexOfNumber2);
        _item.setNumber2(_tmpNumber2);
        final int _tmpNumber3;
        _tmpNumber3 = _cursor.getInt(_cursorIndexOfNumber3);
        _item.setNumber3(_tmpNumber3);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpCreateDt;
        _tmpCreateDt = _cursor.getString(_cursorIndexOfCreateDt);
        _item.setCreateDt(_tmpCreateDt);
        final int _tmpLastVersion;
        _tmpLastVersion = _cursor.getInt(_cursorIndexOfLastVersion);
        _item.setLastVersion(_tmpLastVersion);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all PlanType rows sorted by ascending id, each mapped into a new PlanType; an empty
   * table gives an empty list.
   */
  @Override
  public List<PlanType> getAllTypes() {
    // ORDER BY id gives callers a fixed ascending order, unlike the PlanBean queries.
    final String _sql = "SELECT * FROM PlanType ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // The PlanType readers look up the sixteen columns the insert writes, in the same order as
      // that statement.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlanTypeColor = _cursor.getColumnIndexOrThrow("bgColor");
      final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfCanDelete = _cursor.getColumnIndexOrThrow("canDel");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfCreatDate = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("s1");
      final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("s2");
      final int _cursorIndexOfNumber1 = _cursor.getColumnIndexOrThrow("i1");
      final int _cursorIndexOfNumber2 = _cursor.getColumnIndexOrThrow("i2");
      final int _cursorIndexOfPlanTypeId = _cursor.getColumnIndexOrThrow("PlanType_ID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLastVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final List<PlanType> _result = new ArrayList<PlanType>(_cursor.getCount());
      // Each row builds a fresh PlanType; text columns use getString, id uses getLong, and the
      // colour and number columns use getInt.
      while(_cursor.moveToNext()) {
        final PlanType _item;
        _item = new PlanType();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPlanTypeColor;
        _tmpPlanTypeColor = _cursor.getInt(_cursorIndexOfPlanTypeColor);
        _item.setBgColor(_tmpPlanTypeColor);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        _item.setColor(_tmpTextColor);
        final boolean _tmpCanDelete;
        final int _tmp;
        // canDel is read as an int and any nonzero value becomes true; since the adapters only
        // write 1 or 0, rows written through this class round-trip exactly.
        _tmp = _cursor.getInt(_cursorIndexOfCanDelete);
        _tmpCanDelete = _tmp != 0;
        _item.setCanDel(_tmpCanDelete);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpCreatDate;
        _tmpCreatDate = _cursor.getString(_cursorIndexOfCreatDate);
        _item.setCreateTime(_tmpCreatDate);
        final String _tmpText1;
        _tmpText1 = _cursor.getString(_cursorIndexOfText1);
        _item.setText1(_tmpText1);
        final String _tmpText2;
        _tmpText2 = _cursor.getString(_cursorIndexOfText2);
        _item.setText2(_tmpText2);
        final int _tmpNumber1;
        _tmpNumber1 = _cursor.getInt(_cursorIndexOfNumber1);
        _item.setNumber1(_tmpNumber1);
        final int _tmpNumber2;
        _tmpNumber2 = _cursor.getInt(_cursorIndexOfNumber2);
        _item.setNumber2(_tmpNumber2);
        final String _tmpPlanTypeId;
        // PlanType_ID is read with getString into planTypeId, kept apart from the numeric id.
        _tmpPlanTypeId = _cursor.getString(_cursorIndexOfPlanTypeId);
        _item.setPlanTypeId(_tmpPlanTypeId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpLastVersion;
        _tmpLastVersion = _cursor.getInt(_cursorIndexOfLastVersion);
        _item.setLastVersion(_tmpLastVersion);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final String _tmpCreateDt;
        _tmpCreateDt = _cursor.getString(_cursorIndexOfCreateDt);
        _item.setCreateDt(_tmpCreateDt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns types whose canDel equals 1, sorted by id. Together with getNonDeletableTypes it
   * splits every row written through this class, since those rows hold only 1 or 0.
   */
  @Override
  public List<PlanType> getDeletableTypes() {
    final String _sql = "SELECT * FROM PlanType WHERE canDel = 1 ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlanTypeColor = _cursor.getColumnIndexOrThrow("bgColor");
      final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfCanDelete = _cursor.getColumnIndexOrThrow("canDel");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfCreatDate = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("s1");
      final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("s2");
      final int _cursorIndexOfNumber1 = _cursor.getColumnIndexOrThrow("i1");
      final int _cursorIndexOfNumber2 = _cursor.getColumnIndexOrThrow("i2");
      final int _cursorIndexOfPlanTypeId = _cursor.getColumnIndexOrThrow("PlanType_ID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLastVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final List<PlanType> _result = new ArrayList<PlanType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlanType _item;
        _item = new PlanType();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPlanTypeColor;
        _tmpPlanTypeColor = _cursor.getInt(_cursorIndexOfPlanTypeColor);
        _item.setBgColor(_tmpPlanTypeColor);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        _item.setColor(_tmpTextColor);
        final boolean _tmpCanDelete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanDelete);
        _tmpCanDelete = _tmp != 0;
        _item.setCanDel(_tmpCanDelete);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpCreatDate;
        _tmpCreatDate = _cursor.getString(_cursorIndexOfCreatDate);
        _item.setCreateTime(_tmpCreatDate);
        final String _tmpText1;
        _tmpText1 = _cursor.getString(_cursorIndexOfText1);
        _item.setText1(_tmpText1);
        final String _tmpText2;
        _tmpText2 = _cursor.getString(_cursorIndexOfText2);
        _item.setText2(_tmpText2);
        final int _tmpNumber1;
        _tmpNumber1 = _cursor.getInt(_cursorIndexOfNumber1);
        _item.setNumber1(_tmpNumber1);
        final int _tmpNumber2;
        _tmpNumber2 = _cursor.getInt(_cursorIndexOfNumber2);
        _item.setNumber2(_tmpNumber2);
        final String _tmpPlanTypeId;
        _tmpPlanTypeId = _cursor.getString(_cursorIndexOfPlanTypeId);
        _item.setPlanTypeId(_tmpPlanTypeId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpLastVersion;
        _tmpLastVersion = _cursor.getInt(_cursorIndexOfLastVersion);
        _item.setLastVersion(_tmpLastVersion);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final String _tmpCreateDt;
        _tmpCreateDt = _cursor.getString(_cursorIndexOfCreateDt);
        _item.setCreateDt(_tmpCreateDt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns types whose canDel equals 0, sorted by id, with the same row mapping as getAllTypes.
   */
  @Override
  public List<PlanType> getNonDeletableTypes() {
    final String _sql = "SELECT * FROM PlanType WHERE canDel = 0 ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlanTypeColor = _cursor.getColumnIndexOrThrow("bgColor");
      final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfCanDelete = _cursor.getColumnIndexOrThrow("canDel");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfCreatDate = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("s1");
      final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("s2");
      final int _cursorIndexOfNumber1 = _cursor.getColumnIndexOrThrow("i1");
      final int _cursorIndexOfNumber2 = _cursor.getColumnIndexOrThrow("i2");
      final int _cursorIndexOfPlanTypeId = _cursor.getColumnIndexOrThrow("PlanType_ID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLastVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final List<PlanType> _result = new ArrayList<PlanType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlanType _item;
        _item = new PlanType();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPlanTypeColor;
        _tmpPlanTypeColor = _cursor.getInt(_cursorIndexOfPlanTypeColor);
        _item.setBgColor(_tmpPlanTypeColor);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        _item.setColor(_tmpTextColor);
        final boolean _tmpCanDelete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanDelete);
        _tmpCanDelete = _tmp != 0;
        _item.setCanDel(_tmpCanDelete);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpCreatDate;
        _tmpCreatDate = _cursor.getString(_cursorIndexOfCreatDate);
        _item.setCreateTime(_tmpCreatDate);
        final String _tmpText1;
        _tmpText1 = _cursor.getString(_cursorIndexOfText1);
        _item.setText1(_tmpText1);
        final String _tmpText2;
        _tmpText2 = _cursor.getString(_cursorIndexOfText2);
        _item.setText2(_tmpText2);
        final int _tmpNumber1;
        _tmpNumber1 = _cursor.getInt(_cursorIndexOfNumber1);
        _item.setNumber1(_tmpNumber1);
        final int _tmpNumber2;
        _tmpNumber2 = _cursor.getInt(_cursorIndexOfNumber2);
        _item.setNumber2(_tmpNumber2);
        final String _tmpPlanTypeId;
        _tmpPlanTypeId = _cursor.getString(_cursorIndexOfPlanTypeId);
        _item.setPlanTypeId(_tmpPlanTypeId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpLastVersion;
        _tmpLastVersion = _cursor.getInt(_cursorIndexOfLastVersion);
        _item.setLastVersion(_tmpLastVersion);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final String _tmpCreateDt;
        _tmpCreateDt = _cursor.getString(_cursorIndexOfCreateDt);
        _item.setCreateDt(_tmpCreateDt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the PlanType whose id equals the argument, or null if there is none. The primitive id
   * needs no null check and is bound straight into the single placeholder.
   */
  @Override
  public PlanType getTypeById(long id) {
    final String _sql = "SELECT * FROM PlanType WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlanTypeColor = _cursor.getColumnIndexOrThrow("bgColor");
      final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfCanDelete = _cursor.getColumnIndexOrThrow("canDel");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfCreatDate = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("s1");
      final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("s2");
      final int _cursorIndexOfNumber1 = _cursor.getColumnIndexOrThrow("i1");
      final int _cursorIndexOfNumber2 = _cursor.getColumnIndexOrThrow("i2");
      final int _cursorIndexOfPlanTypeId = _cursor.getColumnIndexOrThrow("PlanType_ID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLastVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final PlanType _result;
      // An empty cursor makes moveToFirst return false, giving null; a found row is mapped exactly
      // as in getAllTypes, and only the first match is read.
      if(_cursor.moveToFirst()) {
        _result = new PlanType();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpPlanTypeColor;
        _tmpPlanTypeColor = _cursor.getInt(_cursorIndexOfPlanTypeColor);
        _result.setBgColor(_tmpPlanTypeColor);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        _result.setColor(_tmpTextColor);
        final boolean _tmpCanDelete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanDelete);
        _tmpCanDelete = _tmp != 0;
        _result.setCanDel(_tmpCanDelete);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final String _tmpCreatDate;
        _tmpCreatDate = _cursor.getString(_cursorIndexOfCreatDate);
        _result.setCreateTime(_tmpCreatDate);
        final String _tmpText1;
        _tmpText1 = _cursor.getString(_cursorIndexOfText1);
        _result.setText1(_tmpText1);
        final String _tmpText2;
        _tmpText2 = _cursor.getString(_cursorIndexOfText2);
        _result.setText2(_tmpText2);
        final int _tmpNumber1;
        _tmpNumber1 = _cursor.getInt(_cursorIndexOfNumber1);
        _result.setNumber1(_tmpNumber1);
        final int _tmpNumber2;
        _tmpNumber2 = _cursor.getInt(_cursorIndexOfNumber2);
        _result.setNumber2(_tmpNumber2);
        final String _tmpPlanTypeId;
        _tmpPlanTypeId = _cursor.getString(_cursorIndexOfPlanTypeId);
        _result.setPlanTypeId(_tmpPlanTypeId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final int _tmpLastVersion;
        _tmpLastVersion = _cursor.getInt(_cursorIndexOfLastVersion);
        _result.setLastVersion(_tmpLastVersion);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final String _tmpCreateDt;
        _tmpCreateDt = _cursor.getString(_cursorIndexOfCreateDt);
        _result.setCreateDt(_tmpCreateDt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released on every path, including the null result.
      _cursor.close();
      _statement.release();
    }
  }
}
