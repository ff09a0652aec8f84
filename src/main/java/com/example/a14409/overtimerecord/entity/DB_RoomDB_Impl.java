/*
 * Sets up the Room database over six tables (HourlyWorkBean, Overtime, WageStatistics,
 * SalarySetting, RootVersionInfo and PriceTypeBean) and hands out one DAO per type. Room drives it
 * through createOpenHelper, whose RoomOpenHelper delegate does four jobs: it creates every table
 * and stores the schema hash on a new file, drops the tables when Room rebuilds instead of
 * migrating, checks after a migration chain that each table has exactly the expected columns, and
 * on open readies the invalidation tracker before running registered callbacks.
 * createInvalidationTracker, clearAllTables, dropAllTables and validateMigration all name the same
 * six tables as the CREATE statements, so a new table must be added in each of them. Each DAO
 * getter builds its implementation once, lazily, with this database as its argument.
 */
package com.example.a14409.overtimerecord.entity;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.a14409.overtimerecord.entity.dao.HourlyWorkDao;
import com.example.a14409.overtimerecord.entity.dao.HourlyWorkDao_Impl;
import com.example.a14409.overtimerecord.entity.dao.OvertimeDao;
import com.example.a14409.overtimerecord.entity.dao.OvertimeDaoImpl;
import com.example.a14409.overtimerecord.entity.dao.PriceTypeDao;
import com.example.a14409.overtimerecord.entity.dao.PriceTypeDaoImpl;
import com.example.a14409.overtimerecord.entity.dao.RootVersionDao;
import com.example.a14409.overtimerecord.entity.dao.RootVersionDaoImpl;
import com.example.a14409.overtimerecord.entity.dao.SalaryDao;
import com.example.a14409.overtimerecord.entity.dao.SalarySettingDaoImpl;
import com.example.a14409.overtimerecord.entity.dao.WageStatisticsDao;
import com.example.a14409.overtimerecord.entity.dao.WageStatisticsDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete RoomDB at schema version 6, written by hand because no annotation processor runs.
 * Column names are the ones the DAO implementations read and write; NOT NULL flags follow the
 * migrations (e.g. Overtime.type is NOT NULL since 2-》3). Attendance declares no field, so it has
 * no table. The identity hash is the MD5 of the CREATE statements below.
 */
public final class DB_RoomDB_Impl extends DB.RoomDB {
  /**
   * Each DAO field is filled once by its getter below and then reused. volatile lets the unlocked
   * first check in a getter see an instance only after its constructor has finished, so no thread
   * is handed a half-built DAO.
   */
  private volatile HourlyWorkDao _workDao;

  private volatile OvertimeDao _overtimeDao;

  private volatile WageStatisticsDao _wageDao;

  private volatile SalaryDao _salarySettingDao;

  private volatile PriceTypeDao _priceTypeDao;

  private volatile RootVersionDao _rootVersionInfoDao;

  /**
   * Room calls this when the database object is built. The helper it returns opens the file only
   * on first use, and the delegate callbacks below run during that open.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate version 6 must equal the @Database version declared on RoomDB.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Runs only when the file is new, or right after dropAllTables during a rebuild. IF NOT
      // EXISTS keeps a repeated run from failing on tables that are already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is declared NOT NULL here, so validateMigration expects notNull true for it.
        // Overtime.OvertimeId and PriceTypeBean.id omit NOT NULL and are expected as nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HourlyWorkBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT, `price` TEXT, `workTime` REAL NOT NULL, `remake` TEXT, `location` TEXT, `HourlyWork_ID` TEXT, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `CreateDT` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Overtime` (`OvertimeId` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT, `type` TEXT NOT NULL, `Overtime_ID` TEXT, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `CreateDT` TEXT, `classes` TEXT, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `multiple` TEXT, `hourMoney` INTEGER NOT NULL, `priceSubsidy` TEXT, `remake` TEXT, `location` TEXT, `vacation` TEXT, `leaveHour` INTEGER NOT NULL, `leaveMinute` INTEGER NOT NULL, `leaveMultiple` TEXT, `leaveHourMoney` INTEGER NOT NULL, `leaveRemake` TEXT, `leaveLocation` TEXT, `time` TEXT)");
        // The key is the TEXT column monthtime, not an autoincrement id, so the table holds at
        // most one row per monthtime string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WageStatistics` (`monthtime` TEXT NOT NULL, `take_working` TEXT, `Other_subsidies` TEXT, `other_deductions` TEXT, `leave_for_personal_affairs` TEXT, `social_security` TEXT, `accumulation_fund` TEXT, `income_tax` TEXT, `subsidyRemake` TEXT, `deductionRemake` TEXT, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `CreateDT` TEXT, PRIMARY KEY(`monthtime`))");
        // WorkHours is the column RoomMigration4To5 adds, so a fresh install and an upgraded file
        // end with the same SalarySetting columns, which validateMigration then compares.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SalarySetting` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `CreateDT` TEXT, `MonthBaseSalary` TEXT, `MonthAttendanceDay` TEXT, `WorkMultiple` TEXT, `WorkSalary` TEXT, `WeekMultiple` TEXT, `WeekSalary` TEXT, `HolidayMultiple` TEXT, `HolidaySalary` TEXT, `CustomOverSalary` TEXT, `CustomLeaveSalary` TEXT, `WorkHours` TEXT)");
        // Apart from id, every column is a NOT NULL integer, in local and service pairs for seven
        // names (overTime, hourlyWork, salary, wageSetting, plan, planType, attendance).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RootVersionInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `overTimeLocalVersion` INTEGER NOT NULL, `overTimeServiceVersion` INTEGER NOT NULL, `hourlyWorkLocalVersion` INTEGER NOT NULL, `hourlyWorkServiceVersion` INTEGER NOT NULL, `salaryLocalVersion` INTEGER NOT NULL, `salaryServiceVersion` INTEGER NOT NULL, `wageSettingLocalVersion` INTEGER NOT NULL, `wageSettingServiceVersion` INTEGER NOT NULL, `planLocalVersion` INTEGER NOT NULL, `planServiceVersion` INTEGER NOT NULL, `planTypeLocalVersion` INTEGER NOT NULL, `planTypeServiceVersion` INTEGER NOT NULL, `attendanceLocalVersion` INTEGER NOT NULL, `attendanceServiceVersion` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PriceTypeBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT, `category` TEXT, `icon` TEXT, `name` TEXT, `price` TEXT, `remark` TEXT, `iconIdNormal` INTEGER NOT NULL, `iconIdSelect` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `PriceType_ID` TEXT, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `CreateDT` TEXT)");
        // room_master_table is left out of dropAllTables and clearAllTables, so the stored hash
        // survives both. The INSERT OR REPLACE on its fixed row overwrites the hash whenever the
        // tables are recreated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed to RoomOpenHelper below. On each open
        // Room compares the stored value with it and refuses to open on a mismatch, so these
        // literals must change together with any CREATE statement.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)", new Object[]{42, "6e77f4bfa3aa49326b064d805256ffe5"});
      }

      // Room calls this before createAllTables when it rebuilds the schema instead of migrating,
      // and all rows in these six tables are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `HourlyWorkBean`");
        _db.execSQL("DROP TABLE IF EXISTS `Overtime`");
        _db.execSQL("DROP TABLE IF EXISTS `WageStatistics`");
        _db.execSQL("DROP TABLE IF EXISTS `SalarySetting`");
        _db.execSQL("DROP TABLE IF EXISTS `RootVersionInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `PriceTypeBean`");
      }

      // Runs only after createAllTables on a brand-new file, not after an upgrade, so each
      // callback sees every table already in place.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // DB.obRoom registers a callback whose onCreate starts the copy of the legacy database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and after the identity check. mDatabase
      // and the invalidation tracker are set before the callbacks, so a callback that queries
      // finds both ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Room calls this after the migration steps from the old version up to 6. Each block builds
      // the expected TableInfo, reads the real one from the file and compares columns, foreign
      // keys and indices, and the first mismatch throws, so the open fails. For example, an
      // Overtime table still at version 3 has no location column, so 23 columns are read against
      // the 24 expected and the Overtime check throws.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The schema every migration chain must end at. The last Column argument is the primary
        // key position: 1 for the key, 0 for all others.
        final HashMap<String, TableInfo.Column> _columnsHourlyWorkBean = new HashMap<String, TableInfo.Column>(11);
        _columnsHourlyWorkBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHourlyWorkBean.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsHourlyWorkBean.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        // workTime is the only REAL column. Declaring it here as INTEGER or TEXT would make every
        // HourlyWorkBean check fail against the CREATE statement above.
        _columnsHourlyWorkBean.put("workTime", new TableInfo.Column("workTime", "REAL", true, 0));
        _columnsHourlyWorkBean.put("remake", new TableInfo.Column("remake", "TEXT", false, 0));
        _columnsHourlyWorkBean.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsHourlyWorkBean.put("HourlyWork_ID", new TableInfo.Column("HourlyWork_ID", "TEXT", false, 0));
        _columnsHourlyWorkBean.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0));
        _columnsHourlyWorkBean.put("LastVersion", new TableInfo.Column("LastVersion", "INTEGER", true, 0));
        _columnsHourlyWorkBean.put("Version", new TableInfo.Column("Version", "INTEGER", true, 0));
        _columnsHourlyWorkBean.put("CreateDT", new TableInfo.Column("CreateDT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHourlyWorkBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHourlyWorkBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHourlyWorkBean = new TableInfo("HourlyWorkBean", _columnsHourlyWorkBean, _foreignKeysHourlyWorkBean, _indicesHourlyWorkBean);
        // The columns are compared by name through the map, not by position. That is why ALTER
        // TABLE ADD COLUMN, which appends new columns at the end, still passes.
        final TableInfo _existingHourlyWorkBean = TableInfo.read(_db, "HourlyWorkBean");
        // On a mismatch the message prints both schemas, so a failed upgrade shows which column's
        // type, nullability or key position differs.
        if (! _infoHourlyWorkBean.equals(_existingHourlyWorkBean)) {
          throw new IllegalStateException("Migration didn't properly handle HourlyWorkBean(com.example.a14409.overtimerecord.entity.original.HourlyWorkBean).\n"
                  + " Expected:\n" + _infoHourlyWorkBean + "\n"
                  + " Found:\n" + _existingHourlyWorkBean);
        }
        final HashMap<String, TableInfo.Column> _columnsOvertime = new HashMap<String, TableInfo.Column>(24);
        // OvertimeId is the key (position 1) yet notNull is false, matching its CREATE statement,
        // which has no NOT NULL. Flipping this to true would fail every Overtime check.
        _columnsOvertime.put("OvertimeId", new TableInfo.Column("OvertimeId", "INTEGER", false, 1));
        _columnsOvertime.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsOvertime.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsOvertime.put("Overtime_ID", new TableInfo.Column("Overtime_ID", "TEXT", false, 0));
        _columnsOvertime.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0));
        _columnsOvertime.put("LastVersion", new TableInfo.Column("LastVersion", "INTEGER", true, 0));
        _columnsOvertime.put("Version", new TableInfo.Column("Version", "INTEGER", true, 0));
        _columnsOvertime.put("CreateDT", new TableInfo.Column("CreateDT", "TEXT", false, 0));
        _columnsOvertime.put("classes", new TableInfo.Column("classes", "TEXT", false, 0));
        _columnsOvertime.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0));
        _columnsOvertime.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0));
        _columnsOvertime.put("multiple", new TableInfo.Column("multiple", "TEXT", false, 0));
        _columnsOvertime.put("hourMoney", new TableInfo.Column("hourMoney", "INTEGER", true, 0));
        _columnsOvertime.put("priceSubsidy", new TableInfo.Column("priceSubsidy", "TEXT", false, 0));
        _columnsOvertime.put("remake", new TableInfo.Column("remake", "TEXT", false, 0));
        _columnsOvertime.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsOvertime.put("vacation", new TableInfo.Column("vacation", "TEXT", false, 0));
        _columnsOvertime.put("leaveHour", new TableInfo.Column("leaveHour", "INTEGER", true, 0));
        _columnsOvertime.put("leaveMinute", new TableInfo.Column("leaveMinute", "INTEGER", true, 0));
        _columnsOvertime.put("leaveMultiple", new TableInfo.Column("leaveMultiple", "TEXT", false, 0));
        _columnsOvertime.put("leaveHourMoney", new TableInfo.Column("leaveHourMoney", "INTEGER", true, 0));
        _columnsOvertime.put("leaveRemake", new TableInfo.Column("leaveRemake", "TEXT", false, 0));
        _columnsOvertime.put("leaveLocation", new TableInfo.Column("leaveLocation", "TEXT", false, 0));
        _columnsOvertime.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOvertime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOvertime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOvertime = new TableInfo("Overtime", _columnsOvertime, _foreignKeysOvertime, _indicesOvertime);
        final TableInfo _existingOvertime = TableInfo.read(_db, "Overtime");
        if (! _infoOvertime.equals(_existingOvertime)) {
          throw new IllegalStateException("Migration didn't properly handle Overtime(com.example.a14409.overtimerecord.entity.original.Overtime).\n"
                  + " Expected:\n" + _infoOvertime + "\n"
                  + " Found:\n" + _existingOvertime);
        }
        final HashMap<String, TableInfo.Column> _columnsWageStatistics = new HashMap<String, TableInfo.Column>(14);
        // monthtime is both the key and NOT NULL, as declared in its CREATE statement.
        _columnsWageStatistics.put("monthtime", new TableInfo.Column("monthtime", "TEXT", true, 1));
        _columnsWageStatistics.put("take_working", new TableInfo.Column("take_working", "TEXT", false, 0));
        _columnsWageStatistics.put("Other_subsidies", new TableInfo.Column("Other_subsidies", "TEXT", false, 0));
        _columnsWageStatistics.put("other_deductions", new TableInfo.Column("other_deductions", "TEXT", false, 0));
        _columnsWageStatistics.put("leave_for_personal_affairs", new TableInfo.Column("leave_for_personal_affairs", "TEXT", false, 0));
        _columnsWageStatistics.put("social_security", new TableInfo.Column("social_security", "TEXT", false, 0));
        _columnsWageStatistics.put("accumulation_fund", new TableInfo.Column("accumulation_fund", "TEXT", false, 0));
        _columnsWageStatistics.put("income_tax", new TableInfo.Column("income_tax", "TEXT", false, 0));
        _columnsWageStatistics.put("subsidyRemake", new TableInfo.Column("subsidyRemake", "TEXT", false, 0));
        _columnsWageStatistics.put("deductionRemake", new TableInfo.Column("deductionRemake", "TEXT", false, 0));
        _columnsWageStatistics.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0));
        _columnsWageStatistics.put("LastVersion", new TableInfo.Column("LastVersion", "INTEGER", true, 0));
        _columnsWageStatistics.put("Version", new TableInfo.Column("Version", "INTEGER", true, 0));
        _columnsWageStatistics.put("CreateDT", new TableInfo.Column("CreateDT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWageStatistics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWageStatistics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWageStatistics = new TableInfo("WageStatistics", _columnsWageStatistics, _foreignKeysWageStatistics, _indicesWageStatistics);
        final TableInfo _existingWageStatistics = TableInfo.read(_db, "WageStatistics");
        if (! _infoWageStatistics.equals(_existingWageStatistics)) {
          throw new IllegalStateException("Migration didn't properly handle WageStatistics(com.example.a14409.overtimerecord.entity.original.WageStatistics).\n"
                  + " Expected:\n" + _infoWageStatistics + "\n"
                  + " Found:\n" + _existingWageStatistics);
        }
        final HashMap<String, TableInfo.Column> _columnsSalarySetting = new HashMap<String, TableInfo.Column>(16);
        _columnsSalarySetting.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsSalarySetting.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0));
        _columnsSalarySetting.put("LastVersion", new TableInfo.Column("LastVersion", "INTEGER", true, 0));
        _columnsSalarySetting.put("Version", new TableInfo.Column("Version", "INTEGER", true, 0));
        _columnsSalarySetting.put("CreateDT", new TableInfo.Column("CreateDT", "TEXT", false, 0));
        _columnsSalarySetting.put("MonthBaseSalary", new TableInfo.Column("MonthBaseSalary", "TEXT", false, 0));
        _columnsSalarySetting.put("MonthAttendanceDay", new TableInfo.Column("MonthAttendanceDay", "TEXT", false, 0));
        _columnsSalarySetting.put("WorkMultiple", new TableInfo.Column("WorkMultiple", "TEXT", false, 0));
        _columnsSalarySetting.put("WorkSalary", new TableInfo.Column("WorkSalary", "TEXT", false, 0));
        _columnsSalarySetting.put("WeekMultiple", new TableInfo.Column("WeekMultiple", "TEXT", false, 0));
        _columnsSalarySetting.put("WeekSalary", new TableInfo.Column("WeekSalary", "TEXT", false, 0));
        _columnsSalarySetting.put("HolidayMultiple", new TableInfo.Column("HolidayMultiple", "TEXT", false, 0));
        _columnsSalarySetting.put("HolidaySalary", new TableInfo.Column("HolidaySalary", "TEXT", false, 0));
        _columnsSalarySetting.put("CustomOverSalary", new TableInfo.Column("CustomOverSalary", "TEXT", false, 0));
        _columnsSalarySetting.put("CustomLeaveSalary", new TableInfo.Column("CustomLeaveSalary", "TEXT", false, 0));
        // WorkHours is nullable TEXT with no default, as RoomMigration4To5 adds it. A stricter
        // flag here would reject every upgraded file.
        _columnsSalarySetting.put("WorkHours", new TableInfo.Column("WorkHours", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalarySetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalarySetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalarySetting = new TableInfo("SalarySetting", _columnsSalarySetting, _foreignKeysSalarySetting, _indicesSalarySetting);
        final TableInfo _existingSalarySetting = TableInfo.read(_db, "SalarySetting");
        if (! _infoSalarySetting.equals(_existingSalarySetting)) {
          throw new IllegalStateException("Migration didn't properly handle SalarySetting(com.example.a14409.overtimerecord.entity.original.SalarySetting).\n"
                  + " Expected:\n" + _infoSalarySetting + "\n"
                  + " Found:\n" + _existingSalarySetting);
        }
        final HashMap<String, TableInfo.Column> _columnsRootVersionInfo = new HashMap<String, TableInfo.Column>(15);
        _columnsRootVersionInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRootVersionInfo.put("overTimeLocalVersion", new TableInfo.Column("overTimeLocalVersion", "INTEGER", true, 0));
        _columnsRootVersionInfo.put("overTimeServiceVersion", new TableInfo.Column("overTimeServiceVersion", "INTEGER", true, 0));
        _columnsRootVersionInfo.put("hourlyWorkLocalVersion", new TableInfo.Column("hourlyWorkLocalVersion", "INTEGER", true, 0));
        _columnsRootVersionInfo.put("hourlyWorkServiceVersion", new TableInfo.Column("hourlyWorkServiceVersion", "INTEGER", true, 0));
        _columnsRootVersionInfo.put("salaryLocalVersion", new TableInfo.Column("salaryLocalVersion", "INTEGER", true, 0));
        _columnsRootVersionInfo.put("salaryServiceVersion", new TableInfo.Column("salaryServiceVersion", "INTEGER", true, 0));
        _columnsRootVersionInfo.put("wageSettingLocalVersion", new TableInfo.Column("wageSettingLocalVersion", "INTEGER", true, 0));
        _columnsRootVersionInfo.put("wageSettingServiceVersion", new TableInfo.Column("wageSettingServiceVersion", "INTEGER", true, 0));
        _columnsRootVersionInfo.put("planLocalVersion", new TableInfo.Column("planLocalVersion", "INTEGER", true, 0));
        _columnsRootVersionInfo.put("planServiceVersion", new TableInfo.Column("planServiceVersion", "INTEGER", true, 0));
        _columnsRootVersionInfo.put("planTypeLocalVersion", new TableInfo.Column("planTypeLocalVersion", "INTEGER", true, 0));
        _columnsRootVersionInfo.put("planTypeServiceVersion", new TableInfo.Column("planTypeServiceVersion", "INTEGER", true, 0));
        _columnsRootVersionInfo.put("attendanceLocalVersion", new TableInfo.Column("attendanceLocalVersion", "INTEGER", true, 0));
        _columnsRootVersionInfo.put("attendanceServiceVersion", new TableInfo.Column("attendanceServiceVersion", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRootVersionInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRootVersionInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRootVersionInfo = new TableInfo("RootVersionInfo", _columnsRootVersionInfo, _foreignKeysRootVersionInfo, _indicesRootVersionInfo);
        final TableInfo _existingRootVersionInfo = TableInfo.read(_db, "RootVersionInfo");
        if (! _infoRootVersionInfo.equals(_existingRootVersionInfo)) {
          throw new IllegalStateException("Migration didn't properly handle RootVersionInfo(com.example.a14409.overtimerecord.entity.original.RootVersionInfo).\n"
                  + " Expected:\n" + _infoRootVersionInfo + "\n"
                  + " Found:\n" + _existingRootVersionInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsPriceTypeBean = new HashMap<String, TableInfo.Column>(15);
        // As with OvertimeId, the key is nullable because its CREATE statement has no NOT NULL.
        _columnsPriceTypeBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsPriceTypeBean.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsPriceTypeBean.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsPriceTypeBean.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsPriceTypeBean.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPriceTypeBean.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsPriceTypeBean.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsPriceTypeBean.put("iconIdNormal", new TableInfo.Column("iconIdNormal", "INTEGER", true, 0));
        _columnsPriceTypeBean.put("iconIdSelect", new TableInfo.Column("iconIdSelect", "INTEGER", true, 0));
        _columnsPriceTypeBean.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0));
        _columnsPriceTypeBean.put("PriceType_ID", new TableInfo.Column("PriceType_ID", "TEXT", false, 0));
        _columnsPriceTypeBean.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0));
        _columnsPriceTypeBean.put("LastVersion", new TableInfo.Column("LastVersion", "INTEGER", true, 0));
        _columnsPriceTypeBean.put("Version", new TableInfo.Column("Version", "INTEGER", true, 0));
        _columnsPriceTypeBean.put("CreateDT", new TableInfo.Column("CreateDT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceTypeBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceTypeBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPriceTypeBean = new TableInfo("PriceTypeBean", _columnsPriceTypeBean, _foreignKeysPriceTypeBean, _indicesPriceTypeBean);
        final TableInfo _existingPriceTypeBean = TableInfo.read(_db, "PriceTypeBean");
        if (! _infoPriceTypeBean.equals(_existingPriceTypeBean)) {
          throw new IllegalStateException("Migration didn't properly handle PriceTypeBean(com.example.a14409.overtimerecord.model.PriceTypeBean).\n"
                  + " Expected:\n" + _infoPriceTypeBean + "\n"
                  + " Found:\n" + _existingPriceTypeBean);
        }
      }
    }, "6e77f4bfa3aa49326b064d805256ffe5", "6e77f4bfa3aa49326b064d805256ffe5");
    // The file name comes from the Room configuration and the RoomOpenHelper is the callback, so
    // every create, upgrade and open event goes through the delegate above. A null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the SQLite implementation behind the helper. The
    // helper is returned unopened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the CREATE statements, because observers of a table left out here
    // would not be told of writes to it.
    return new InvalidationTracker(this, "HourlyWorkBean","Overtime","WageStatistics","SalarySetting","RootVersionInfo","PriceTypeBean");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when the database was
    // built, since the deletes and VACUUM below are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The six deletes share one transaction, so either every table is emptied or, if a delete
      // throws, none is. Their order does not matter, because no table declares foreign keys.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HourlyWorkBean`");
      _db.execSQL("DELETE FROM `Overtime`");
      _db.execSQL("DELETE FROM `WageStatistics`");
      _db.execSQL("DELETE FROM `SalarySetting`");
      _db.execSQL("DELETE FROM `RootVersionInfo`");
      _db.execSQL("DELETE FROM `PriceTypeBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a FULL checkpoint moves write-ahead-log content into the
      // main file so that VACUUM can rebuild it without the freed pages. The cursor is closed at
      // once, as only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so when this method runs within an outer
      // transaction the file is left unshrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read serves the common case, and the synchronized
   * block checks again because another thread may have created the DAO between the first check and
   * taking the lock. The other five getters follow the same pattern.
   */
  @Override
  HourlyWorkDao workDao() {
    if (_workDao != null) {
      return _workDao;
    } else {
      // The lock is the database object itself, shared by all six getters, so DAOs of different
      // types are never constructed at the same time.
      synchronized(this) {
        if(_workDao == null) {
          _workDao = new HourlyWorkDao_Impl(this);
        }
        return _workDao;
      }
    }
  }

  @Override
  OvertimeDao overtimeDao() {
    if (_overtimeDao != null) {
      return _overtimeDao;
    } else {
      synchronized(this) {
        if(_overtimeDao == null) {
          _overtimeDao = new OvertimeDaoImpl(this);
        }
        return _overtimeDao;
      }
    }
  }

  @Override
  WageStatisticsDao wageDao() {
    if (_wageDao != null) {
      return _wageDao;
    } else {
      synchronized(this) {
        if(_wageDao == null) {
          _wageDao = new WageStatisticsDaoImpl(this);
        }
        return _wageDao;
      }
    }
  }

  @Override
  SalaryDao salarySettingDao() {
    if (_salarySettingDao != null) {
      return _salarySettingDao;
    } else {
      synchronized(this) {
        if(_salarySettingDao == null) {
          _salarySettingDao = new SalarySettingDaoImpl(this);
        }
        return _salarySettingDao;
      }
    }
  }

  @Override
  PriceTypeDao priceTypeDao() {
    if (_priceTypeDao != null) {
      return _priceTypeDao;
    } else {
      synchronized(this) {
        if(_priceTypeDao == null) {
          _priceTypeDao = new PriceTypeDaoImpl(this);
        }
        return _priceTypeDao;
      }
    }
  }

  @Override
  RootVersionDao rootVersionInfoDao() {
    if (_rootVersionInfoDao != null) {
      return _rootVersionInfoDao;
    } else {
      synchronized(this) {
        if(_rootVersionInfoDao == null) {
          _rootVersionInfoDao = new RootVersionDaoImpl(this);
        }
        return _rootVersionInfoDao;
      }
    }
  }
}
