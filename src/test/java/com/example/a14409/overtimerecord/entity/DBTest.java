/*
 * Robolectric tests for the Room-backed DB. They check that records read back, that a version-1
 * database file is migrated with its rows kept and its new columns given defaults, and that saving
 * an overtime creates the wage row for its month. Each test works in a fresh app data directory.
 * The static database handles are cleared before every test so that no test reuses a handle from
 * an earlier one.
 */
package com.example.a14409.overtimerecord.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;


import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.PlanType;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;
import com.example.a14409.overtimerecord.utils.DBUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DBTest {

    @Before
    public void forgetOpenDatabases() {
        // DB keeps its databases in static fields; each test has a fresh app data directory.
        DB.weakReference = null;
        DB.planWeakReference = null;
    }

    @Test
    public void overtimeReadsBackInItsDateRange() {
        Overtime inside = new Overtime();
        // The getBetween bounds below sit one unit either side of this value. "1700000000000" lies
        // outside them, so exactly one row matches.
        inside.date = "1600000000000";
        inside.hour = 2;
        inside.remake = "late shift";
        Overtime outside = new Overtime();
        outside.date = "1700000000000";

        // insert returns the new row id, which the test compares with getId as a Long.
        long id = DB.overtimeDao().insert(inside);
        DB.overtimeDao().insert(outside);

        List<Overtime> found = DB.overtimeDao().getBetween(1599999999999L, 1600000000001L);
        assertEquals(1, found.size());
        assertEquals(Long.valueOf(id), found.get(0).getId());
        assertEquals(2, found.get(0).getHour());
        assertEquals("late shift", found.get(0).getRemake());
    }

    @Test
    public void planTypeReadsBack() {
        PlanType type = new PlanType();
        type.setName("night");
        // 0xFFFF0000 is a negative int in Java, so this also checks that the color column keeps
        // its sign on the way back.
        type.setColor(0xFFFF0000);
        type.setCanDel(true);

        long id = DB.planDao().insertType(type);

        PlanType found = DB.planDao().getTypeById(id);
        assertNotNull(found);
        assertEquals("night", found.getName());
        assertEquals(0xFFFF0000, found.getColor());
        // Exactly one deletable type is expected, so a fresh database must contain no other type
        // with canDel set.
        assertEquals(1, DB.planDao().getDeletableTypes().size());
    }

    @Test
    public void version1DatabaseOpensAtVersion6WithItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        // These rows are seen only if DB opens the file named room.db in the app's database
        // folder.
        File file = context.getDatabasePath("room.db");
        // A fresh data directory may not yet have the databases folder, and openOrCreateDatabase
        // fails without it.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE Overtime (`OvertimeId` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `multiple` TEXT, `time` TEXT, `classes` TEXT, `priceSubsidy` TEXT, `remake` TEXT)");
        old.execSQL("CREATE TABLE HourlyWorkBean (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT, `price` TEXT, `workTime` REAL NOT NULL, `remake` TEXT)");
        old.execSQL("CREATE TABLE WageStatistics (`monthtime` TEXT NOT NULL, `take_working` TEXT, `Other_subsidies` TEXT, `other_deductions` TEXT, `leave_for_personal_affairs` TEXT, `social_security` TEXT, `accumulation_fund` TEXT, `income_tax` TEXT, PRIMARY KEY(`monthtime`))");
        // Room keeps its identity hash in room_master_table. Writing that table by hand makes the
        // file look like one created by Room.
        old.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        old.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(?, ?)", new Object[]{42, "version-1"});
        old.execSQL("INSERT INTO Overtime (date, hour, minute, multiple, remake) VALUES (?, ?, ?, ?, ?)",
                new Object[]{"1600000000000", 3, 30, "FESTIVAL", "kept"});
        old.execSQL("INSERT INTO HourlyWorkBean (time, price, workTime, remake) VALUES (?, ?, ?, ?)",
                new Object[]{"1600000000000", "12.50", 4.5, "hourly"});
        old.execSQL("INSERT INTO WageStatistics (monthtime, take_working) VALUES (?, ?)", new Object[]{"2020-09", "5000"});
        // The SQLite user_version of 1 is what tells Room which migrations to run when DB first
        // opens the file.
        old.setVersion(1);
        old.close();

        // This first DAO call opens and migrates the file. The type "WORK" and leave hour 0 read
        // below are the defaults the migration must give columns that version 1 lacked.
        List<Overtime> overtimes = DB.overtimeDao().getAll();
        assertEquals(1, overtimes.size());
        Overtime overtime = overtimes.get(0);
        assertEquals("kept", overtime.getRemake());
        assertEquals(3, overtime.getHour());
        assertEquals(30, overtime.getMinute());
        assertEquals("WORK", overtime.getType());
        assertEquals(0, overtime.getLeaveHour());

        List<HourlyWorkBean> works = DB.workDao().getAll();
        assertEquals(1, works.size());
        // compareTo ignores scale, so the stored "12.50" equals 12.5 here, where equals would
        // report 12.50 and 12.5 as different.
        assertEquals(0, new BigDecimal("12.5").compareTo(works.get(0).getPrice()));
        // 4.5 is exact in binary floating point, so a zero delta is enough.
        assertEquals(4.5f, works.get(0).getWorkTime(), 0f);

        WageStatistics wage = DB.wageDao().getByMonth("2020-09");
        assertNotNull(wage);
        assertEquals("5000", wage.takeWorking);
        // Tables added along the way are usable too.
        assertTrue(DB.salarySettingDao().getAll().isEmpty());
        assertTrue(DB.priceTypeDao().getAll().isEmpty());
    }

    @Test
    public void insertingAnOvertimeStartsItsMonthsWageRow() {
        Overtime overtime = new Overtime();
        overtime.date = "1600000000000";

        DBUtils.insertOverTime(overtime);

        // The month key expected here is "202009", with no dash, unlike the "2020-09" row written
        // by hand in the migration test.
        WageStatistics wage = DB.wageDao().getByMonth("202009");
        assertNotNull(wage);
        assertEquals("0", wage.takeWorking);
    }
}
