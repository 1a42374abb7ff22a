/*
 * Describes one row of the business table: each public field maps to a column of the same name
 * unless @ColumnInfo renames it, String and Integer fields may hold NULL, and the primitive int
 * and double fields cannot.
 */
package com.lanlador.balad;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "business")
public class BusinessEntity {

    /**
     * The key that the DAO's INSERT OR REPLACE matches on when deciding to overwrite a row.
     */
    @PrimaryKey
    public int id;

    public String trade_name;
    public int client_id;

    @ColumnInfo(name = "business_type_id")
    public String businessTypeId;

    public String business_address;
    public String description;
    public String mob;
    public String tel;
    public String email;
    public String boss_name;

    public Integer views_count;
    public double average_rating;
    public Integer delivery_available;

    public String cover;
    public Integer is_owned;
    public Integer owner_code;

    @ColumnInfo(name = "joining_date")
    public Date Joining_date;
}
