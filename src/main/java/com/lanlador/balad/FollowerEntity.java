package com.lanlador.balad;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Column names come from the field names. The DAO queries use user_id and business_id, so renaming
 * a field breaks them.
 */
@Entity(tableName = "follower")
public class FollowerEntity {
    /**
     * Leaving id at 0 on insert lets SQLite assign the next value.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public int user_id;
    public int business_id;
    public String follow_date;
}
