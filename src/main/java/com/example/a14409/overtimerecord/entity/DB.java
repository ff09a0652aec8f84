/*
 * Opens two separate Room databases on demand and hands out their DAOs through static accessors.
 * room.db holds overtime, wage, salary, hourly-work, price-type and version tables, and
 * plan_room.db holds plans and plan types. Each database is cached through a weak reference, so
 * once no caller holds it, the next accessor call builds a new one. The first time room.db is
 * created, rows from the legacy "Overtime" SQLite database are copied into it on a delayed
 * background thread, and the legacy file is then deleted.
 */
package com.example.a14409.overtimerecord.entity;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.entity.converter.BigDecimalConverter;
import com.example.a14409.overtimerecord.entity.converter.DateConverter;
import com.example.a14409.overtimerecord.entity.dao.HourlyWorkDao;
import com.example.a14409.overtimerecord.entity.dao.OvertimeDao;
import com.example.a14409.overtimerecord.entity.dao.PlanDao;
import com.example.a14409.overtimerecord.entity.dao.PriceTypeDao;
import com.example.a14409.overtimerecord.entity.dao.RootVersionDao;
import com.example.a14409.overtimerecord.entity.dao.SalaryDao;
import com.example.a14409.overtimerecord.entity.dao.WageStatisticsDao;
import com.example.a14409.overtimerecord.entity.migrations.LeaveAndPriceMigration5To6;
import com.example.a14409.overtimerecord.entity.migrations.OvertimeColumnsMigration1To2;
import com.example.a14409.overtimerecord.entity.migrations.PlanTablesMigration1To2;
import com.example.a14409.overtimerecord.entity.migrations.RoomMigration3To4;
import com.example.a14409.overtimerecord.entity.migrations.RoomMigration4To5;
import com.example.a14409.overtimerecord.entity.migrations.SyncColumnsMigration2To3;
import com.example.a14409.overtimerecord.entity.original.Attendance;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.PlanBean;
import com.example.a14409.overtimerecord.entity.original.PlanType;
import com.example.a14409.overtimerecord.entity.original.RootVersionInfo;
import com.example.a14409.overtimerecord.entity.original.SalarySetting;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;
import com.example.a14409.overtimerecord.model.PriceTypeBean;
import com.example.a14409.overtimerecord.utils.SQLCreate;
import com.example.a14409.overtimerecord.utils.SqlGain;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DB {

    /**
     * Weak, so the cached database can be collected when unused; obPlanRoom rebuilds it when get()
     * returns null.
     */
    static WeakReference<PlanRoomDB> planWeakReference;
    /**
     * Same weak caching as planWeakReference, for room.db through obRoom.
     */
    static WeakReference<RoomDB> weakReference;

    /**
     * 复制旧数据库到新数据库
     */
    private static void copyOldDbToNew() {
        // Nothing to copy when the legacy database file is absent, so a fresh install skips the
        // task.
        if (!Utils.getApp().getDatabasePath("Overtime").exists()) {
            return;
        }
        // The copy runs on an IO thread after 3 seconds, outside the Room onCreate callback that
        // starts it.
        ThreadUtils.executeByIoWithDelay(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // SQLCreate is given the legacy table's schema so the old file can be opened and
                // read.
                SQLCreate create = new SQLCreate(Utils.getApp(), "Overtime",
                        "create table Overtime(OvertimeId integer primary key autoincrement," +
                                "date varchar," +
                                "hour integer," +
                                "minute integer," +
                                "multiple varchar," +
                                "time varchar," +
                                "classes varchar," +
                                "priceSubsidy TEXT)");
                List<Overtime> list = SqlGain.getSqlGain().OvertimeSqlGain(create, "", "");
                // Goes through DB.overtimeDao(), which reuses the cached room.db or builds it
                // again.
                DB.overtimeDao().insertAll(list);
                return null;
            }

            @Override
            public void onSuccess(Object o) {
                // This runs only when the copy did not throw. The legacy database is removed at
                // once.
                Utils.getApp().deleteDatabase("Overtime");
            }
        }, 3, TimeUnit.SECONDS);
    }

    /**
     * Version 6; the five migrations added in obRoom chain any version from 1 up to 6.
     */
    @Database(entities = {HourlyWorkBean.class, Attendance.class, Overtime.class, WageStatistics.class,
            SalarySetting.class, RootVersionInfo.class, PriceTypeBean.class}, version = 6)
    @TypeConverters({DateConverter.class, BigDecimalConverter.class})
    static abstract class RoomDB extends RoomDatabase {

        abstract HourlyWorkDao workDao();

        abstract OvertimeDao overtimeDao();

        abstract WageStatisticsDao wageDao();

        abstract SalaryDao salarySettingDao();

        abstract PriceTypeDao priceTypeDao();

        abstract RootVersionDao rootVersionInfoDao();
    }

    /**
     * Version 2; a file at version 1 is upgraded by PlanTablesMigration1To2.
     */
    @Database(entities = {PlanBean.class, PlanType.class}, version = 2)
    @TypeConverters({DateConverter.class, BigDecimalConverter.class})
    static abstract class PlanRoomDB extends RoomDatabase {

        abstract PlanDao planDao();
    }

    /**
     * Returns the cached plan database, or builds it, first seeding the file from assets if it
     * does not exist yet.
     */
    private static PlanRoomDB obPlanRoom() {
        PlanRoomDB db = planWeakReference == null ? null : planWeakReference.get();
        if (db == null) {
            String dbPath = PathUtils.getInternalAppDbPath("plan_room.db");
            File file = new File(dbPath);
            // 首次使用时从 assets 复制预置数据库
            if (!file.exists()) {
                // The asset has the same name as the target file. Room later opens the database by
                // that bare name, which it resolves in the app's database directory.
                ResourceUtils.copyFileFromAssets(file.getName(), file.getAbsolutePath());
            }
            RoomDatabase.Builder<PlanRoomDB> builder = Room.databaseBuilder(MyApplication.getContext(), PlanRoomDB.class, file.getName());
            // No destructive fallback is set, so an older file with no matching migration makes
            // Room fail when it opens.
            builder.addMigrations(new PlanTablesMigration1To2());
            // DAO calls may run on the UI thread.
            builder.allowMainThreadQueries();
            db = builder.build();
            planWeakReference = new WeakReference<>(db);
        }
        return db;
    }

    /**
     * Returns the cached main database, or builds it with the legacy-copy callback and the
     * migrations.
     */
    private static RoomDB obRoom() {
        RoomDB db = weakReference == null ? null : weakReference.get();
        if (db == null) {
            RoomDatabase.Builder<RoomDB> builder = Room.databaseBuilder(MyApplication.getContext(), RoomDB.class, "room.db");
            // Room calls onCreate only when room.db is first created, not on upgrades, so the
            // legacy copy is scheduled once.
            builder.addCallback(new RoomDatabase.Callback() {
                @Override
                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                    super.onCreate(db);
                    copyOldDbToNew();
                }

                @Override
                public void onOpen(@NonNull SupportSQLiteDatabase db) {
                    super.onOpen(db);
                }
            });
            // Room picks these by their start and end versions, so a database at version 3 runs
            // 3→4, 4→5 and 5→6 in turn.
            builder.addMigrations(new OvertimeColumnsMigration1To2(), new SyncColumnsMigration2To3(),
                    new RoomMigration3To4(), new RoomMigration4To5(), new LeaveAndPriceMigration5To6());
            builder.allowMainThreadQueries();
            db = builder.build();
            weakReference = new WeakReference<>(db);
        }

        return db;
    }

    /**
     * Each main-database accessor calls obRoom, so the first call after the cache is collected
     * pays for a rebuild.
     */
    public static HourlyWorkDao workDao() {
        return obRoom().workDao();
    }

    public static OvertimeDao overtimeDao() {
        return obRoom().overtimeDao();
    }

    public static WageStatisticsDao wageDao() {
        return obRoom().wageDao();
    }

    public static SalaryDao salarySettingDao() {
        return obRoom().salarySettingDao();
    }

    public static PriceTypeDao priceTypeDao() {
        return obRoom().priceTypeDao();
    }

    public static RootVersionDao rootVersionInfoDao() {
        return obRoom().rootVersionInfoDao();
    }

    /**
     * The only accessor that uses the separate plan database.
     */
    public static PlanDao planDao() {
        return obPlanRoom().planDao();
    }

}
