/*
 * Stores and reads PriceTypeBean rows in the PriceTypeBean table through a RoomDatabase. The
 * constructor builds three statement adapters that bind bean fields to positional parameters for
 * an insert, a delete by id and a full-row update by id. Insert, delete and update each run their
 * adapter inside a transaction that is marked successful only when the adapter call returns
 * without throwing. The three reads run a SELECT through a pooled RoomSQLiteQuery and resolve
 * column indexes by name. They then copy rows into new beans, closing the cursor and releasing the
 * statement in finally once the query has run.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.a14409.overtimerecord.model.PriceTypeBean;

import java.util.ArrayList;
import java.util.List;

public final class PriceTypeDaoImpl implements PriceTypeDao {
  /**
   * Shared by every adapter and query here; writes open their transactions on it and reads get
   * their cursors from it.
   */
  private final RoomDatabase __db;

  /**
   * Binds 15 parameters in the exact order of the INSERT column list, so adding or reordering a
   * column means changing createQuery and bind together.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPriceTypeBean;

  /**
   * Needs only the id; a bean whose other fields are all unset still deletes its row.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPriceTypeBean;

  /**
   * Binds 16 parameters: the 15 SET values, then the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPriceTypeBean;

  public PriceTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPriceTypeBean = new EntityInsertionAdapter<PriceTypeBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception, which leaves
        // insert before setTransactionSuccessful, so the transaction is rolled back.
        return "INSERT OR ABORT INTO `PriceTypeBean`(`id`,`date`,`category`,`icon`,`name`,`price`,`remark`,`iconIdNormal`,`iconIdSelect`,`isSelect`,`PriceType_ID`,`UserId`,`LastVersion`,`Version`,`CreateDT`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PriceTypeBean value) {
        // Each nullable field binds SQL NULL instead of being skipped, so the positions of the
        // later parameters never shift.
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
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrice());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        // These values are bound with no null branch, so a number is written for each of them.
        stmt.bindLong(8, value.getIconIdNormal());
        stmt.bindLong(9, value.getIconIdSelect());
        final int _tmp;
        // The boolean is stored as 1 or 0; the readers turn any non-zero value back into true.
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getPriceTypeId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPriceTypeId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
        stmt.bindLong(13, value.getLastVersion());
        stmt.bindLong(14, value.getVersion());
        if (value.getCreateDt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreateDt());
        }
      }
    };
    this.__deletionAdapterOfPriceTypeBean = new EntityDeletionOrUpdateAdapter<PriceTypeBean>(__db) {
      @Override
      public String createQuery() {
        // With a null id the clause becomes id = NULL, which is never true in SQL, so no row is
        // deleted.
        return "DELETE FROM `PriceTypeBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PriceTypeBean value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.__updateAdapterOfPriceTypeBean = new EntityDeletionOrUpdateAdapter<PriceTypeBean>(__db) {
      @Override
      public String createQuery() {
        // The SET list also writes id, with the same value as the WHERE parameter, so the row
        // keeps its key; a bean whose id matches no row changes nothing.
        return "UPDATE OR ABORT `PriceTypeBean` SET `id` = ?,`date` = ?,`category` = ?,`icon` = ?,`name` = ?,`price` = ?,`remark` = ?,`iconIdNormal` = ?,`iconIdSelect` = ?,`isSelect` = ?,`PriceType_ID` = ?,`UserId` = ?,`LastVersion` = ?,`Version` = ?,`CreateDT` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PriceTypeBean value) {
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
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrice());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        stmt.bindLong(8, value.getIconIdNormal());
        stmt.bindLong(9, value.getIconIdSelect());
        final int _tmp;
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getPriceTypeId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPriceTypeId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
        stmt.bindLong(13, value.getLastVersion());
        stmt.bindLong(14, value.getVersion());
        if (value.getCreateDt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreateDt());
        }
        // Position 16 feeds WHERE id = ?; both it and position 1 read value.id, so the two agree.
        if (value.id == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.id);
        }
      }
    };
  }

  @Override
  public long insert(PriceTypeBean priceTypeBean) {
    // Returns the row id from insertAndReturnId; if the insert throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls the change back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPriceTypeBean.insertAndReturnId(priceTypeBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PriceTypeBean priceTypeBean) {
    __db.beginTransaction();
    try {
      // The row count from handle is discarded, so deleting a bean whose id is absent or null
      // finishes without any signal.
      __deletionAdapterOfPriceTypeBean.handle(priceTypeBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(PriceTypeBean priceTypeBean) {
    // Returns the number of rows whose id matched the bean's id, for example 0 when that id is
    // null or not in the table.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfPriceTypeBean.handle(priceTypeBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PriceTypeBean getById(Long id) {
    // A null id binds NULL, and id = NULL matches nothing, so the method then returns null.
    final String _sql = "SELECT * FROM PriceTypeBean WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up once before any row is read; getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks any of these 15 columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfIconIdNormal = _cursor.getColumnIndexOrThrow("iconIdNormal");
      final int _cursorIndexOfIconIdSelect = _cursor.getColumnIndexOrThrow("iconIdSelect");
      final int _cursorIndexOfIsSelect = _cursor.getColumnIndexOrThrow("isSelect");
      final int _cursorIndexOfPriceTypeId = _cursor.getColumnIndexOrThrow("PriceType_ID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLastVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      final PriceTypeBean _result;
      // Only the first row is mapped and any others are ignored; an empty result returns null
      // instead of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        // The name column goes in through the constructor; every other column is copied afterwards
        // by field access or a setter.
        _result = new PriceTypeBean(_tmpName);
        // isNull is checked first so that a NULL id stays null in the bean instead of being read
        // as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        _result.date = _cursor.getString(_cursorIndexOfDate);
        _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _result.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _result.setPrice(_cursor.getString(_cursorIndexOfPrice));
        _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _result.setIconIdNormal(_cursor.getInt(_cursorIndexOfIconIdNormal));
        _result.setIconIdSelect(_cursor.getInt(_cursorIndexOfIconIdSelect));
        final boolean _tmpIsSelect;
        // Any non-zero stored value reads as true: 1 or 2 give true, and 0 gives false.
        _tmpIsSelect = _cursor.getInt(_cursorIndexOfIsSelect) != 0;
        _result.setSelect(_tmpIsSelect);
        _result.setPriceTypeId(_cursor.getString(_cursorIndexOfPriceTypeId));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setLastVersion(_cursor.getInt(_cursorIndexOfLastVersion));
        _result.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        _result.setCreateDt(_cursor.getString(_cursorIndexOfCreateDt));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws; release hands the statement back to Room's pool, so it must
      // not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PriceTypeBean> getAll() {
    // Reads every row with no filter or ordering, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM PriceTypeBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfIconIdNormal = _cursor.getColumnIndexOrThrow("iconIdNormal");
      final int _cursorIndexOfIconIdSelect = _cursor.getColumnIndexOrThrow("iconIdSelect");
      final int _cursorIndexOfIsSelect = _cursor.getColumnIndexOrThrow("isSelect");
      final int _cursorIndexOfPriceTypeId = _cursor.getColumnIndexOrThrow("PriceType_ID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLastVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<PriceTypeBean> _result = new ArrayList<PriceTypeBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final PriceTypeBean _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new PriceTypeBean(_tmpName);
        // Same per-row mapping as getById, with a fresh bean for every row.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _item.setPrice(_cursor.getString(_cursorIndexOfPrice));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setIconIdNormal(_cursor.getInt(_cursorIndexOfIconIdNormal));
        _item.setIconIdSelect(_cursor.getInt(_cursorIndexOfIconIdSelect));
        final boolean _tmpIsSelect;
        _tmpIsSelect = _cursor.getInt(_cursorIndexOfIsSelect) != 0;
        _item.setSelect(_tmpIsSelect);
        _item.setPriceTypeId(_cursor.getString(_cursorIndexOfPriceTypeId));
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
  public List<PriceTypeBean> getByDate(String date) {
    // Compares date as an exact string, so the caller must pass the same text form the rows were
    // stored with; a null date binds NULL and returns an empty list, not the rows whose date is
    // NULL.
    final String _sql = "SELECT * FROM PriceTypeBean WHERE date = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfIconIdNormal = _cursor.getColumnIndexOrThrow("iconIdNormal");
      final int _cursorIndexOfIconIdSelect = _cursor.getColumnIndexOrThrow("iconIdSelect");
      final int _cursorIndexOfIsSelect = _cursor.getColumnIndexOrThrow("isSelect");
      final int _cursorIndexOfPriceTypeId = _cursor.getColumnIndexOrThrow("PriceType_ID");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
      final int _cursorIndexOfLastVersion = _cursor.getColumnIndexOrThrow("LastVersion");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("Version");
      final int _cursorIndexOfCreateDt = _cursor.getColumnIndexOrThrow("CreateDT");
      // The row mapping below matches getAll; only the WHERE filter differs.
      final List<PriceTypeBean> _result = new ArrayList<PriceTypeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PriceTypeBean _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new PriceTypeBean(_tmpName);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _item.setPrice(_cursor.getString(_cursorIndexOfPrice));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setIconIdNormal(_cursor.getInt(_cursorIndexOfIconIdNormal));
        _item.setIconIdSelect(_cursor.getInt(_cursorIndexOfIconIdSelect));
        final boolean _tmpIsSelect;
        _tmpIsSelect = _cursor.getInt(_cursorIndexOfIsSelect) != 0;
        _item.setSelect(_tmpIsSelect);
        _item.setPriceTypeId(_cursor.getString(_cursorIndexOfPriceTypeId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setLastVersion(_cursor.getInt(_cursorIndexOfLastVersion));
        _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        _item.setCreateDt(_cursor.getString(_cursorIndexOfCreateDt));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the statement on a normal return and when an exception is
      // thrown.
      _cursor.close();
      _statement.release();
    }
  }
}
