/*
 * Room DAO marker for version information; it declares no methods.
 */
package com.example.a14409.overtimerecord.entity.dao;

import androidx.room.Dao;

@Dao
public interface RootVersionDao {
}
