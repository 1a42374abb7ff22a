package com.lanlador.balad;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Row of the cached posts feed (table "posts" of PostDao). Columns follow the field names. */
@Entity(tableName = "posts")
public class PostEntity {

    @PrimaryKey
    public int id;

    public int business_id;
    public String title;
    public String postText;
    public String post_date;
    public String img_scr;
    public int likes_count;
    public String trade_name;
    public String classification;
    public int open_business_count;
    public boolean isLikedByUser;
}
