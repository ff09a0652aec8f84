/*
 * Implements PlanRoomDB by supplying the open helper that creates, drops and checks the PlanBean
 * and PlanType tables. createOpenHelper wraps a RoomOpenHelper delegate at version 2. The delegate
 * creates both tables plus room_master_table on a new file, forwards onCreate and onOpen to any
 * registered callbacks, and after a migration compares each table's real schema with the expected
 * one. The same two tables feed the invalidation tracker and clearAllTables. planDao lazily
 * creates one shared PlanDaoImpl.
 */
package com.example.a14409.overtimerecord.entity;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.a14409.overtimerecord.entity.dao.PlanDao;
import com.example.a14409.overtimerecord.entity.dao.PlanDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class DB_PlanRoomDB_Impl extends DB.PlanRoomDB {
  /**
   * Volatile so the unlocked read in planDao sees a fully built instance published by another
   * thread.
   */
  private volatile PlanDao _planDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 2 matches the @Database version. The first hash string is the same value
    // createAllTables writes into room_master_table, and RoomOpenHelper compares the stored value
    // on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types, nullability and primary key here must stay identical to the
        // expected PlanBean set in validateMigration, or a migrated file would fail the check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlanBean` (`typeId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT, `remark` TEXT, `name` TEXT, `s1` TEXT, `s2` TEXT, `s3` TEXT, `i1` INTEGER NOT NULL, `i2` INTEGER NOT NULL, `i3` INTEGER NOT NULL, `UserId` TEXT, `CreateDT` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlanType` (`name` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bgColor` INTEGER NOT NULL, `color` INTEGER NOT NULL, `canDel` INTEGER NOT NULL, `remark` TEXT, `createTime` TEXT, `s1` TEXT, `s2` TEXT, `i1` INTEGER NOT NULL, `i2` INTEGER NOT NULL, `PlanType_ID` TEXT, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `CreateDT` TEXT)");
        // Stores the schema hash in a single row so later opens can detect a schema that differs
        // from this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0542356974d66ec0b59ddb4927825e03\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `PlanBean`");
        _db.execSQL("DROP TABLE IF EXISTS `PlanType`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to callbacks registered on the builder, in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
          }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the tracker is initialised before callbacks run, so callbacks see a
        // ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
          }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected PlanBean shape, 15 columns. In each Column, the third argument is NOT NULL and
        // the fourth is the primary-key position: 1 for id, 0 for the rest.
        final HashMap<String, TableInfo.Column> _columnsPlanBean = new HashMap<String, TableInfo.Column>(15);
        _columnsPlanBean.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0));
        _columnsPlanBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPlanBean.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsPlanBean.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsPlanBean.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPlanBean.put("s1", new TableInfo.Column("s1", "TEXT", false, 0));
        _columnsPlanBean.put("s2", new TableInfo.Column("s2", "TEXT", false, 0));
        _columnsPlanBean.put("s3", new TableInfo.Column("s3", "TEXT", false, 0));
        _columnsPlanBean.put("i1", new TableInfo.Column("i1", "INTEGER", true, 0));
        _columnsPlanBean.put("i2", new TableInfo.Column("i2", "INTEGER", true, 0));
        _columnsPlanBean.put("i3", new TableInfo.Column("i3", "INTEGER", true, 0));
        _columnsPlanBean.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0));
        _columnsPlanBean.put("CreateDT", new TableInfo.Column("CreateDT", "TEXT", false, 0));
        _columnsPlanBean.put("LastVersion", new TableInfo.Column("LastVersion", "INTEGER", true, 0));
        _columnsPlanBean.put("Version", new TableInfo.Column("Version", "INTEGER", true, 0));
        // No foreign keys or indices are expected, so an index added by a migration would also
        // fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlanBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlanBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanBean = new TableInfo("PlanBean", _columnsPlanBean, _foreignKeysPlanBean, _indicesPlanBean);
        // Reads the table's actual schema from the migrated file.
        final TableInfo _existingPlanBean = TableInfo.read(_db, "PlanBean");
        // Example: if a migration left out column i3, the read info has 14 columns, equals fails,
        // and the exception prints both layouts.
        if (! _infoPlanBean.equals(_existingPlanBean)) {
          throw new IllegalStateException("Migration didn't properly handle PlanBean(com.example.a14409.overtimerecord.entity.original.PlanBean).\n"
                  + " Expected:\n" + _infoPlanBean + "\n"
                  + " Found:\n" + _existingPlanBean);
        }
        // Same check for PlanType, with 16 expected columns.
        final HashMap<String, TableInfo.Column> _columnsPlanType = new HashMap<String, TableInfo.Column>(16);
        _columnsPlanType.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPlanType.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPlanType.put("bgColor", new TableInfo.Column("bgColor", "INTEGER", true, 0));
        _columnsPlanType.put("color", new TableInfo.Column("color", "INTEGER", true, 0));
        _columnsPlanType.put("canDel", new TableInfo.Column("canDel", "INTEGER", true, 0));
        _columnsPlanType.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsPlanType.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0));
        _columnsPlanType.put("s1", new TableInfo.Column("s1", "TEXT", false, 0));
        _columnsPlanType.put("s2", new TableInfo.Column("s2", "TEXT", false, 0));
        _columnsPlanType.put("i1", new TableInfo.Column("i1", "INTEGER", true, 0));
        _columnsPlanType.put("i2", new TableInfo.Column("i2", "INTEGER", true, 0));
        _columnsPlanType.put("PlanType_ID", new TableInfo.Column("PlanType_ID", "TEXT", false, 0));
        _columnsPlanType.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0));
        _columnsPlanType.put("LastVersion", new TableInfo.Column("LastVersion", "INTEGER", true, 0));
        _columnsPlanType.put("Version", new TableInfo.Column("Version", "INTEGER", true, 0));
        _columnsPlanType.put("CreateDT", new TableInfo.Column("CreateDT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlanType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlanType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanType = new TableInfo("PlanType", _columnsPlanType, _foreignKeysPlanType, _indicesPlanType);
        final TableInfo _existingPlanType = TableInfo.read(_db, "PlanType");
        if (! _infoPlanType.equals(_existingPlanType)) {
          throw new IllegalStateException("Migration didn't properly handle PlanType(com.example.a14409.overtimerecord.entity.original.PlanType).\n"
                  + " Expected:\n" + _infoPlanType + "\n"
                  + " Found:\n" + _existingPlanType);
        }
      }
    }, "0542356974d66ec0b59ddb4927825e03", "a80bc3273f3d6f28cb5b3c5030708d3d");
    // Uses the name from the configuration; DB passes "plan_room.db".
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers of either table are notified when the table is written.
    return new InvalidationTracker(this, "PlanBean","PlanType");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, as DB's builder
    // does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PlanBean`");
      _db.execSQL("DELETE FROM `PlanType`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally after the transaction ends, even if a delete failed. VACUUM is skipped
      // while an outer transaction is still open, since SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read serves later calls, and the re-check inside the lock
   * makes sure only one PlanDaoImpl is created.
   */
  @Override
  PlanDao planDao() {
    if (_planDao != null) {
      return _planDao;
    } else {
      synchronized(this) {
        if(_planDao == null) {
          _planDao = new PlanDaoImpl(this);
        }
        return _planDao;
      }
    }
  }
}
