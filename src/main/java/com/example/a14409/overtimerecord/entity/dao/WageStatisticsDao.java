/*
 * Declares the Room reads and writes for the WageStatistics table, with single rows looked up by
 * their monthtime value.
 */
package com.example.a14409.overtimerecord.entity.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.example.a14409.overtimerecord.entity.original.WageStatistics;

import java.util.List;

@Dao
public interface WageStatisticsDao {

    @Query("SELECT * FROM WageStatistics")
    List<WageStatistics> getAll();

    /**
     * Returns a single entity, or null when no row has this monthtime.
     */
    @Query("SELECT * FROM WageStatistics WHERE monthtime = :monthtime")
    WageStatistics getByMonth(String monthtime);

    /**
     * REPLACE overwrites a row that conflicts on a unique key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(WageStatistics users);

    @Update
    int update(WageStatistics users);

    @Delete
    void delete(WageStatistics users);

}
