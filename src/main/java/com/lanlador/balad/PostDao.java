/*
 * Room access to the posts table: inserts a batch and replaces rows with the same primary key,
 * reads all rows, clears the table, and reads one page with LIMIT and OFFSET.
 */
package com.lanlador.balad;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PostDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPosts(List<PostEntity> posts);

    @Query("SELECT * FROM posts")
    List<PostEntity> getAllPosts();

    @Query("DELETE FROM posts")
    void deleteAllPosts();

    /**
     * Offset comes first in the signature. Example: page 3 of 20 rows is getPostsPaged(40, 20).
     */
    @Query("SELECT * FROM posts LIMIT :limit OFFSET :offset")
    List<PostEntity> getPostsPaged(int offset, int limit);

}
