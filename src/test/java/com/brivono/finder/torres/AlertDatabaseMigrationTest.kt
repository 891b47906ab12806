/*
 * Checks AlertDatabaseMigration from version 1 to 2 on an in-memory SQLite database opened through
 * the framework open helper. A version-1 schema with one area row is created, the migration is run
 * directly, and the row is read back for the columns the migration adds.
 */
package com.brivono.finder.torres

import android.content.ContentValues
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import app.alert.db.AlertDatabaseMigration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlertDatabaseMigrationTest {
    @Test
    fun upgradeAddsFlagsThatOldRowsReadAsOn() {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE alert_table (id INTEGER PRIMARY KEY)")
                db.execSQL("CREATE TABLE alert_area_table (id INTEGER PRIMARY KEY)")
                db.insert("alert_area_table", 0, ContentValues().apply { put("id", 7) })
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        // name(null) makes the database in-memory, so nothing is left on disk between runs.
        val config = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .name(null).callback(callback).build()
        val db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
        AlertDatabaseMigration(1, 2).migrate(db)
        // Row 7 was written before the migration, so the values read here are the defaults the new
        // columns give existing rows: 1 for both flags and an empty geofen_key.
        db.query("SELECT when_friend, when_me, geofen_key FROM alert_area_table WHERE id = 7").use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
            assertEquals(1, it.getInt(1))
            assertEquals("", it.getString(2))
        }
        db.close()
    }
}
