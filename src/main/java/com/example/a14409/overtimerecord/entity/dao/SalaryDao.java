/*
 * Room DAO over SalarySetting: loads all rows, inserts and returns the new row id, deletes by
 * entity, and updates and returns how many rows changed.
 */
package com.example.a14409.overtimerecord.entity.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.a14409.overtimerecord.entity.original.SalarySetting;

import java.util.List;

@Dao
public interface SalaryDao {
    @Query("SELECT * FROM SalarySetting")
    List<SalarySetting> getAll();

    @Insert
    long insert(SalarySetting recordBean);

    @Delete
    void delete(SalarySetting recordBean);

    @Update
    int update(SalarySetting recordBean);
}
