/*
 * Room data access for plans and plan types through one interface. Inserting a plan whose key
 * already exists replaces the stored row, while type inserts use the default abort.
 */
package com.example.a14409.overtimerecord.entity.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.example.a14409.overtimerecord.entity.original.PlanBean;
import com.example.a14409.overtimerecord.entity.original.PlanType;

import java.util.Date;
import java.util.List;

@Dao
public interface PlanDao {
    // ========== 计划 CRUD ==========
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertPlan(PlanBean plan);

    @Update
    int updatePlan(PlanBean plan);

    @Delete
    void deletePlan(PlanBean plan);

    @Query("SELECT * FROM PlanBean")
    List<PlanBean> getAllPlans();

    /**
     * Exact string match on time; returns null when nothing matches and a single row even if
     * several share the time.
     */
    @Query("SELECT * FROM PlanBean WHERE time = :time")
    PlanBean getPlanByTime(String time);

    /**
     * Half-open range with start included and end excluded; the Date arguments reach SQL through a
     * type converter, and DateConverter maps each to epoch milliseconds.
     */
    @Query("SELECT * FROM PlanBean WHERE time >= :start AND time < :end")
    List<PlanBean> getPlansBetween(Date start, Date end);

    // ========== Type CRUD ==========
    @Insert
    long insertType(PlanType type);

    @Update
    int updateType(PlanType type);

    @Delete
    void deleteType(PlanType type);

    @Query("SELECT * FROM PlanType ORDER BY id")
    List<PlanType> getAllTypes();

    /**
     * canDel 0 and canDel 1 split the types into two lists, each ordered by id.
     */
    @Query("SELECT * FROM PlanType WHERE canDel = 0 ORDER BY id")
    List<PlanType> getNonDeletableTypes();

    @Query("SELECT * FROM PlanType WHERE canDel = 1 ORDER BY id")
    List<PlanType> getDeletableTypes();

    /**
     * Returns null when no type has that id.
     */
    @Query("SELECT * FROM PlanType WHERE id = :id")
    PlanType getTypeById(long id);
}
