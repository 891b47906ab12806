/*
 * Room database over the AlertInfo and AlertArea tables at version 2, migrated automatically from
 * version 1, with AreaTypeConverter for area types. One instance, built by DatabaseFactory on
 * first use, is shared by instance and DatabaseManagerInstance.
 */
package com.brivono.finder.torres.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.alert.db.AlertAreaDao
import app.alert.db.AlertDao
import app.alert.db.DatabaseFactory

@Database(
    entities = [AlertInfo::class, AlertArea::class],
    version = 2, exportSchema = true,
    autoMigrations = [AutoMigration(1, 2)]
)
@TypeConverters(AreaTypeConverter::class)
abstract class DatabaseManager : RoomDatabase() {
    abstract fun alertDao(): AlertDao
    abstract fun areaDao(): AlertAreaDao

    object DatabaseManagerInstance {
        /**
         * Returns the area DAO from the shared instance.
         */
        fun alertDao(): AlertAreaDao {
            return lazyInstance.value.areaDao()
        }
    }

    companion object {
        @JvmField
        val lazyInstance: Lazy<DatabaseManager> = lazy { DatabaseFactory(0).invoke() as DatabaseManager }

        val instance: DatabaseManager
            get() = lazyInstance.value
    }
}
