/*
 * Room data-access methods for the follower table: add, remove, list and look up follow rows by
 * user id and business id.
 */
package com.lanlador.balad;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FollowerDao {
    @Insert
    void follow(FollowerEntity follower);

    @Query("DELETE FROM follower WHERE user_id = :userId AND business_id = :businessId")
    void unfollow(int userId, int businessId);

    @Query("SELECT * FROM follower WHERE user_id = :userId")
    List<FollowerEntity> getFollowedBusinesses(int userId);

    /**
     * Returns null when no row matches, so callers test for null.
     */
    @Query("SELECT * FROM follower WHERE user_id = :userId AND business_id = :businessId")
    FollowerEntity isFollowing(int userId, int businessId);

    @Query("DELETE FROM follower")
    void deleteAll();
}
