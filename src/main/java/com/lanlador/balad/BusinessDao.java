/*
 * Room data access for the locally cached businesses table: a bulk insert that overwrites rows
 * with a matching primary key, two capped reads, and deletes for all rows or for one isOwner
 * value.
 */
package com.lanlador.balad;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BusinessDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<BusinessEntity> businesses);

    /**
     * Highest rating first; limit caps how many rows come back.
     */
    @Query("SELECT * FROM businesses ORDER BY rating DESC LIMIT :limit")
    List<BusinessEntity> getLatestBusinesses(int limit);

    @Query("DELETE FROM businesses")
    void clearAll();

    @Query("SELECT * FROM businesses WHERE isOwner = :isOwner ORDER BY trade_name ASC LIMIT :limit")
    List<BusinessEntity> getOwnerBusinesses(int isOwner, int limit);

    @Query("DELETE FROM businesses WHERE isOwner = :isOwner")
    void clearOwnerBusinesses(int isOwner);
}
