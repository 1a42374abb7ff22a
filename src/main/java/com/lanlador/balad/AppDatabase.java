/*
 * Builds one Room database named balad_db per process, lazily, on the first getInstance call, and
 * hands out its DAOs. postDao comes from Room's generated code, while businessDao is created here
 * once per database object.
 */
package com.lanlador.balad;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/** The local cache of businesses and posts. */
@Database(entities = {BusinessEntity.class, PostEntity.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    // volatile lets the double-checked lock publish a fully built instance to other threads.
    private static volatile AppDatabase instance;
    private BusinessDao businessDao;

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is used so the singleton does not keep the calling
                    // activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "balad_db").build();
                }
            }
        }
        return instance;
    }

    /** The hand-kept BusinessDao_Impl: its SQL is the one that runs. */
    public synchronized BusinessDao businessDao() {
        if (businessDao == null) {
            // synchronized on the database object means two threads calling at once still get the
            // same single DAO.
            businessDao = new BusinessDao_Impl(this);
        }
        return businessDao;
    }

    public abstract PostDao postDao();
}
