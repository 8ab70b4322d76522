/*
 * Room database holding inner_messages and ad_index for the signed-in user, built lazily as a
 * single shared instance. getInstance opens a file whose name starts with AppState.userId, so each
 * user gets a separate database. onLoginOut closes and drops the instance, so the next getInstance
 * opens the file for the user current then. Queries may run on the main thread. Migrations lead
 * from start versions 2, 3 and 4 to version 5.
 */
package com.gardenor.community.dao;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.community.bean.ADIndexBean;
import com.gardenor.community.data.InnerMessageBean;
import com.gardenor.community.data.LandingParamsConverter;

import app.classroom.AppState;

import androidx.room.migration.Migration;

/**
 * 应用数据库
 */
@TypeConverters(LandingParamsConverter.class)
@Database(
        entities = {InnerMessageBean.class, ADIndexBean.class},
        version = 5,
        exportSchema = false
)
public abstract class AppDatabase extends RoomDatabase {

    public abstract InnerMessageDao innerMessageDao();

    public abstract ADIndexDao adIndexDao();

    // volatile so an instance assigned inside the lock is fully visible to threads that read it
    // without the lock.
    private static volatile AppDatabase INSTANCE;

    public static AppDatabase getInstance() {
        // Read once into a local for a single volatile read on the fast path; the second check
        // inside the lock stops two threads that both saw null from building two databases.
        AppDatabase instance = INSTANCE;
        if (instance == null) {
            synchronized (AppDatabase.class) {
                instance = INSTANCE;
                if (instance == null) {
                    // The file name is fixed at build time; a later change of userId takes effect
                    // only after onLoginOut clears the instance.
                    INSTANCE = instance = Room.databaseBuilder(AppInfoUtils.getAppContext(),
                            AppDatabase.class, AppState.userId + "_talk51_room.db")
                            .allowMainThreadQueries()
                            .addMigrations(MIGRATION_2_3)
                            .addMigrations(MIGRATION_2_4)
                            .addMigrations(MIGRATION_3_4)
                            .addMigrations(MIGRATION_2_5)
                            .addMigrations(MIGRATION_3_5)
                            .addMigrations(MIGRATION_4_5)
                            .build();
                }
            }
        }
        return instance;
    }

    // Synchronized on the class, the same lock getInstance builds under, so closing and building
    // cannot interleave.
    public static synchronized void onLoginOut() {
        if (INSTANCE != null) {
            INSTANCE.close();
            INSTANCE = null;
        }
    }

    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Column types and NOT NULL flags must match ADIndexBean, since Room checks the
            // migrated table against the entity; the last three columns are added only by the
            // migrations to 5.
            database.execSQL("CREATE TABLE IF NOT EXISTS ad_index (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "ad_id TEXT," +
                    "pic_url TEXT," +
                    "request_time INTEGER NOT NULL," +
                    "last_show_time INTEGER NOT NULL," +
                    "display_times INTEGER NOT NULL," +
                    "entry_times INTEGER NOT NULL)");
        }
    };

    private static final Migration MIGRATION_2_4 = new Migration(2, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS ad_index (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "ad_id TEXT," +
                    "pic_url TEXT," +
                    "request_time INTEGER NOT NULL," +
                    "last_show_time INTEGER NOT NULL," +
                    "display_times INTEGER NOT NULL," +
                    "entry_times INTEGER NOT NULL)");

            // Default 0 lets existing rows satisfy NOT NULL on the new columns.
            database.execSQL("ALTER TABLE inner_messages ADD message_id INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE inner_messages ADD message_type INTEGER NOT NULL default 0");
        }
    };

    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE inner_messages ADD message_id INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE inner_messages ADD message_type INTEGER NOT NULL default 0");
        }
    };

    // Covers the whole step from 2 to 5 at once: creating ad_index, the inner_messages columns of
    // MIGRATION_3_4 and the ad_index columns of MIGRATION_4_5.
    private static final Migration MIGRATION_2_5 = new Migration(2, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS ad_index (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "ad_id TEXT," +
                    "pic_url TEXT," +
                    "request_time INTEGER NOT NULL," +
                    "last_show_time INTEGER NOT NULL," +
                    "display_times INTEGER NOT NULL," +
                    "entry_times INTEGER NOT NULL)");

            database.execSQL("ALTER TABLE inner_messages ADD message_id INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE inner_messages ADD message_type INTEGER NOT NULL default 0");

            database.execSQL("ALTER TABLE ad_index ADD click_date INTEGER NOT NULL default 0");
            // end_time is nullable with no default, matching its String field; the other added
            // columns are NOT NULL with default 0, matching primitive fields.
            database.execSQL("ALTER TABLE ad_index ADD end_time TEXT");
            database.execSQL("ALTER TABLE ad_index ADD order_by INTEGER NOT NULL default 0");
        }
    };

    private static final Migration MIGRATION_3_5 = new Migration(3, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Same inner_messages columns as MIGRATION_3_4, followed by the ad_index columns of
            // MIGRATION_4_5.
            database.execSQL("ALTER TABLE inner_messages ADD message_id INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE inner_messages ADD message_type INTEGER NOT NULL default 0");

            database.execSQL("ALTER TABLE ad_index ADD click_date INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE ad_index ADD end_time TEXT");
            database.execSQL("ALTER TABLE ad_index ADD order_by INTEGER NOT NULL default 0");
        }
    };

    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ad_index ADD click_date INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE ad_index ADD end_time TEXT");
            database.execSQL("ALTER TABLE ad_index ADD order_by INTEGER NOT NULL default 0");
        }
    };
}
