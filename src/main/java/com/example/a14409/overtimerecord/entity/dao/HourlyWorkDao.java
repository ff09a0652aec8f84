/*
 * Room data access contract for HourlyWorkBean rows: all rows newest first, a time-ranged list, a
 * lookup by id, and single-row update, delete and insert.
 */
package com.example.a14409.overtimerecord.entity.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;

import java.util.List;

@Dao
public interface HourlyWorkDao {
    @Query("SELECT * FROM HourlyWorkBean  ORDER BY time DESC")
    List<HourlyWorkBean> getAll();

    /**
     * Both bounds are inclusive and results come newest first by time.
     */
    @Query("SELECT * FROM HourlyWorkBean WHERE time >= :startTime AND time <= :endTime ORDER BY time DESC")
    List<HourlyWorkBean> getBetween(long startTime, long endTime);

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM HourlyWorkBean WHERE id=:id")
    HourlyWorkBean getById(long id);

    @Update
    int update(HourlyWorkBean hourlyWorkBean);

    @Delete
    void delete(HourlyWorkBean hourlyWorkBean);

    @Insert
    long insert(HourlyWorkBean hourlyWorkBean);
}
