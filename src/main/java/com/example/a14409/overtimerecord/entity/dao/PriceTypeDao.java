/*
 * Room data access for PriceTypeBean rows: list all, filter by an exact date string, fetch by id,
 * and single-row writes.
 */
package com.example.a14409.overtimerecord.entity.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.a14409.overtimerecord.model.PriceTypeBean;

import java.util.List;

@Dao
public interface PriceTypeDao {

    @Query("SELECT * FROM PriceTypeBean")
    List<PriceTypeBean> getAll();

    /**
     * Exact string match on date; the result is a list, empty when none match.
     */
    @Query("SELECT * FROM PriceTypeBean WHERE date = :date ")
    List<PriceTypeBean> getByDate(String date);

    @Query("SELECT * FROM PriceTypeBean WHERE id = :id")
    PriceTypeBean getById(Long id);

    @Update
    int update(PriceTypeBean priceType);

    @Delete
    void delete(PriceTypeBean priceType);

    @Insert
    long insert(PriceTypeBean priceType);

}
