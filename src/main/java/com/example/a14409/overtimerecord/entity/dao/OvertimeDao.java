/*
 * Room data access contract for Overtime records: date-ranged reads in ascending or descending
 * order, filters on classes, multiple and type, a count, and single or batch writes.
 */
package com.example.a14409.overtimerecord.entity.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.a14409.overtimerecord.entity.original.Overtime;

import java.util.List;

@Dao
public interface OvertimeDao {
    @Query("SELECT * FROM Overtime  ORDER BY date DESC")
    List<Overtime> getAll();

    /**
     * Looks up by the OvertimeId column; returns null when absent.
     */
    @Query("SELECT * FROM Overtime WHERE OvertimeId=:id")
    Overtime getById(long id);

    /**
     * Inclusive on both ends and oldest first; getBetweenDesc returns the same range newest first.
     */
    @Query("SELECT * FROM Overtime WHERE  date >= :startTime AND date <= :endTime ORDER BY date")
    List<Overtime> getBetween(long startTime, long endTime);

    @Query("SELECT * FROM Overtime WHERE date >= :startTime AND date <= :endTime ORDER BY date DESC")
    List<Overtime> getBetweenDesc(long startTime, long endTime);

    /**
     * No ORDER BY, so row order is whatever the database returns.
     */
    @Query("SELECT * FROM Overtime WHERE  date >= :startTime AND date <= :endTime AND classes == :classes")
    List<Overtime> getByClasses(String classes, long startTime, long endTime);

    /**
     * Matches multiple exactly but keeps only rows whose type differs from the given one.
     */
    @Query("SELECT * FROM Overtime WHERE multiple = :multiple AND type != :type AND date >= :startTime AND date <= :endTime ORDER BY date")
    List<Overtime> getByMultipleAndTypeAndDate(String multiple, String type, long startTime, long endTime);

    @Query("SELECT * FROM Overtime WHERE type = :type AND date >= :startTime AND date <= :endTime ORDER BY date")
    List<Overtime> getByTypeAndDate(String type, long startTime, long endTime);

    /**
     * Likewise counts only rows whose type is not the given one.
     */
    @Query("SELECT COUNT(*) FROM Overtime WHERE type != :type AND date >= :startTime AND date <= :endTime")
    long countByTypeAndDate(String type, long startTime, long endTime);


    @Update
    int update(Overtime overtime);

    @Delete
    void deleteAll(List<Overtime> overtime);

    @Delete
    void delete(Overtime overtime);

    /**
     * Returns the new row ids in the same order as the input list.
     */
    @Insert
    List<Long> insertAll(List<Overtime> overtime);

    @Insert
    long insert(Overtime overtime);


}
