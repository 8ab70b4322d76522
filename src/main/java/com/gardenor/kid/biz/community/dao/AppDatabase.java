/*
 * Keeps one process-wide Room database for inner messages and exposes its message DAO. getInstance
 * builds it on the first call, using double-checked locking over a volatile field. destroyInstance
 * releases it and clears the field, so the next getInstance builds a fresh one.
 */
package com.gardenor.kid.biz.community.dao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.gardenor.basiclib.common.constant.AppConstants;
import com.gardenor.basiclib.common.config.DisplayConfig;

public abstract class AppDatabase extends RoomDatabase {
    public abstract InnerMessageDao innerMessageDao();

    private static volatile AppDatabase instance;

    public static AppDatabase getInstance() {
        // The volatile field is read once into a local, so the fast path does a single volatile
        // read.
        AppDatabase db = instance;
        if (db == null) {
            synchronized (AppDatabase.class) {
                db = instance;
                if (db == null) {
                    instance = db = Room.databaseBuilder(DisplayConfig.getAppContext(), AppDatabase.class, AppConstants.dbPrefix + "_talk51_room.db")
                            .a()
                            .build();
                }
            }
        }
        return db;
    }

    public static synchronized void destroyInstance() {
        if (instance != null) {
            instance.h();
            instance = null;
        }
    }
}
