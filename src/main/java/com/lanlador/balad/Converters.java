/*
 * Room type converters that map java.util.Date to and from epoch-millisecond Long values, passing
 * null through in both directions.
 */
package com.lanlador.balad;

import androidx.room.TypeConverter;

import java.util.Date;

public class Converters {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
