/*
 * Room database implementation for two tables, alert_table and alert_area_table, at schema version
 * 2. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema. Its open hook stores the live database and starts the invalidation tracker, which
 * watches the same two tables. The DAO accessors lazily build one AlertDaoImpl and one
 * AlertAreaDaoImpl per instance, each bound to this database. A column change must be made alike
 * in createAllTables and onValidateSchema, or opening fails validation.
 */
package com.brivono.finder.torres.database;

import app.alert.db.AlertAreaDao;
import app.alert.db.AlertDao;
import app.alert.db.AlertDatabaseMigration;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DatabaseManager_Impl extends DatabaseManager {
    /**
     * Both DAO fields are volatile, so the unlocked first read in alertDao and areaDao sees a
     * fully built object even when another thread published it; each stays null until its accessor
     * is first called.
     */
    public volatile AlertAreaDaoImpl alertAreaDao;

    public volatile AlertDaoImpl alertDao;

    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // Builds the platform open helper through the configured factory, using the
        // configuration's context and name. RoomOpenHelper checks the identity hash stored in
        // room_master_table against the first hash string passed after the delegate. The 2 given
        // to the delegate is the schema version the file is brought to.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs on a fresh database, and IF NOT EXISTS leaves an existing table alone. The
                // DEFAULT clauses on is_friend, when_friend, when_me and geofen_key must match the
                // default values listed in onValidateSchema, because validation compares them.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `alert_table` (`alert_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alert_time` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `nick_name` TEXT NOT NULL, `sex` INTEGER NOT NULL, `location_address` TEXT NOT NULL, `alert_area_title` TEXT NOT NULL, `alert_lat` REAL NOT NULL, `alert_lng` REAL NOT NULL, `alert_radius` REAL NOT NULL, `area_type` INTEGER NOT NULL, `is_enter` INTEGER NOT NULL, `is_friend` INTEGER NOT NULL DEFAULT 1)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `alert_area_table` (`area_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `area_title` TEXT NOT NULL, `area_address` TEXT NOT NULL, `area_lat` REAL NOT NULL, `area_lng` REAL NOT NULL, `area_radius` REAL NOT NULL, `area_size` REAL NOT NULL, `zoom` REAL NOT NULL, `area_enter` INTEGER NOT NULL, `area_leave` INTEGER NOT NULL, `area_type` INTEGER NOT NULL, `when_friend` INTEGER NOT NULL DEFAULT 1, `when_me` INTEGER NOT NULL DEFAULT 1, `geofen_key` TEXT NOT NULL DEFAULT '')");
                // INSERT OR REPLACE keeps a single row under the fixed id. The hash written here
                // is the same string passed to RoomOpenHelper, so a later open with this code
                // finds a match.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a86108c34a3578a17354adc2f4ec6fc')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only the two data tables are dropped, and room_master_table stays. After
                // dropping, every registered callback receives onDestructiveMigration with the
                // same database.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `alert_table`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `alert_area_table`");
                // mCallbacks is null when no callbacks were registered, so each hook checks it
                // before iterating; callbacks run in list order.
                List callbacks = DatabaseManager_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator iterator = DatabaseManager_Impl.this.mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                List callbacks = DatabaseManager_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator iterator = DatabaseManager_Impl.this.mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is set before the tracker is initialised with the open database, and
                // user callbacks run last so they see both in place.
                DatabaseManager_Impl.this.mDatabase = supportSQLiteDatabase;
                DatabaseManager_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List callbacks = DatabaseManager_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator iterator = DatabaseManager_Impl.this.mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes Room's full-text-search sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Builds the expected shape of alert_table and compares it with what
                // TableInfo.read finds on disk. The Column arguments are name, SQL type, not-null,
                // primary-key position (1 for alert_id, 0 elsewhere), default value and
                // created-from flag; the capacity 13 matches the 13 columns.
                HashMap hashMap = new HashMap(13);
                hashMap.put("alert_id", new TableInfo.Column("alert_id", "INTEGER", true, 1, null, 1));
                hashMap.put("alert_time", new TableInfo.Column("alert_time", "INTEGER", true, 0, null, 1));
                hashMap.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                hashMap.put("nick_name", new TableInfo.Column("nick_name", "TEXT", true, 0, null, 1));
                hashMap.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, 1));
                hashMap.put("location_address", new TableInfo.Column("location_address", "TEXT", true, 0, null, 1));
                hashMap.put("alert_area_title", new TableInfo.Column("alert_area_title", "TEXT", true, 0, null, 1));
                hashMap.put("alert_lat", new TableInfo.Column("alert_lat", "REAL", true, 0, null, 1));
                hashMap.put("alert_lng", new TableInfo.Column("alert_lng", "REAL", true, 0, null, 1));
                hashMap.put("alert_radius", new TableInfo.Column("alert_radius", "REAL", true, 0, null, 1));
                hashMap.put("area_type", new TableInfo.Column("area_type", "INTEGER", true, 0, null, 1));
                hashMap.put("is_enter", new TableInfo.Column("is_enter", "INTEGER", true, 0, null, 1));
                // The default "1" mirrors DEFAULT 1 in the CREATE statement. If either side
                // changes alone, equals fails and opening reports the Expected and Found
                // descriptions.
                hashMap.put("is_friend", new TableInfo.Column("is_friend", "INTEGER", true, 0, "1", 1));
                // The two empty sets state that no foreign keys and no indices are expected on
                // this table.
                TableInfo tableInfo = new TableInfo("alert_table", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "alert_table");
                // On the first mismatch the method returns at once, so alert_area_table is not
                // checked; the message names the entity class.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "alert_table(com.brivono.finder.torres.database.AlertInfo).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                // Runs the same check for alert_area_table with its 15 columns, where area_id is
                // the only primary-key column.
                HashMap hashMap2 = new HashMap(15);
                hashMap2.put("area_id", new TableInfo.Column("area_id", "INTEGER", true, 1, null, 1));
                hashMap2.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                hashMap2.put("area_title", new TableInfo.Column("area_title", "TEXT", true, 0, null, 1));
                hashMap2.put("area_address", new TableInfo.Column("area_address", "TEXT", true, 0, null, 1));
                hashMap2.put("area_lat", new TableInfo.Column("area_lat", "REAL", true, 0, null, 1));
                hashMap2.put("area_lng", new TableInfo.Column("area_lng", "REAL", true, 0, null, 1));
                hashMap2.put("area_radius", new TableInfo.Column("area_radius", "REAL", true, 0, null, 1));
                hashMap2.put("area_size", new TableInfo.Column("area_size", "REAL", true, 0, null, 1));
                hashMap2.put("zoom", new TableInfo.Column("zoom", "REAL", true, 0, null, 1));
                hashMap2.put("area_enter", new TableInfo.Column("area_enter", "INTEGER", true, 0, null, 1));
                hashMap2.put("area_leave", new TableInfo.Column("area_leave", "INTEGER", true, 0, null, 1));
                hashMap2.put("area_type", new TableInfo.Column("area_type", "INTEGER", true, 0, null, 1));
                hashMap2.put("when_friend", new TableInfo.Column("when_friend", "INTEGER", true, 0, "1", 1));
                hashMap2.put("when_me", new TableInfo.Column("when_me", "INTEGER", true, 0, "1", 1));
                hashMap2.put("geofen_key", new TableInfo.Column("geofen_key", "TEXT", true, 0, "''", 1));
                TableInfo tableInfo2 = new TableInfo("alert_area_table", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "alert_area_table");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "alert_area_table(com.brivono.finder.torres.database.AlertAreaInfo).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4a86108c34a3578a17354adc2f4ec6fc", "efbf21726759eb00bcc7cd41c03aef00")).build());
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views are tracked; observers are
        // notified of writes to either listed table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "alert_table", "alert_area_table");
    }

    @Override
    public final void clearAllTables() {
        // Rejects calls from the main thread unless the database builder allowed main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so a failure partway leaves neither table
            // changed.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `alert_table`");
            writableDatabase.execSQL("DELETE FROM `alert_area_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning neither needs type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(AlertAreaDao.class, Collections.emptyList());
        hashMap.put(AlertDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        ArrayList arrayList = new ArrayList();
        // The only migration this method supplies goes from version 1 to 2, the version given to
        // the delegate.
        arrayList.add(new AlertDatabaseMigration(1, 2));
        return arrayList;
    }

    @Override
    public final AlertDao alertDao() {
        AlertDaoImpl alertDaoImpl;
        // Once the DAO exists, this fast path returns it without taking the lock.
        if (this.alertDao != null) {
            return this.alertDao;
        }
        synchronized (this) {
            // The field is checked again under the lock, so two threads that both saw null still
            // build only one instance, and every later call returns it.
            if (this.alertDao == null) {
                this.alertDao = new AlertDaoImpl(this);
            }
            alertDaoImpl = this.alertDao;
        }
        return alertDaoImpl;
    }

    /**
     * Uses the same double-checked pattern as alertDao.
     */
    @Override
    public final AlertAreaDao areaDao() {
        AlertAreaDaoImpl alertAreaDaoImpl;
        if (this.alertAreaDao != null) {
            return this.alertAreaDao;
        }
        synchronized (this) {
            if (this.alertAreaDao == null) {
                this.alertAreaDao = new AlertAreaDaoImpl(this);
            }
            alertAreaDaoImpl = this.alertAreaDao;
        }
        return alertAreaDaoImpl;
    }
}
