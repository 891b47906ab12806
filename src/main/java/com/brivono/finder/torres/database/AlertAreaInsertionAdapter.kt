/*
 * Writes AlertArea rows for Room: createQuery gives an insert-or-replace statement on
 * alert_area_table, and bind fills its fifteen placeholders from one entity in column order.
 * Booleans go in as 1 or 0, and the area type goes in as its ordinal.
 */
package com.brivono.finder.torres.database

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress("DEPRECATION")
class AlertAreaInsertionAdapter(
    private val dao: AlertAreaDaoImpl,
    database: DatabaseManager_Impl
) : EntityInsertionAdapter<AlertArea>(database) {
    override fun createQuery(): String {
        //language=SQLite
        return "INSERT OR REPLACE INTO `alert_area_table` (`area_id`,`create_time`,`area_title`,`area_address`,`area_lat`,`area_lng`,`area_radius`,`area_size`,`zoom`,`area_enter`,`area_leave`,`area_type`,`when_friend`,`when_me`,`geofen_key`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Each index must match the column position in createQuery, or values land in the wrong
     * columns.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: AlertArea) {
        statement.bindLong(1, entity.areaId)
        statement.bindLong(2, entity.createTime)
        statement.bindString(3, entity.title)
        statement.bindString(4, entity.locationAddress)
        statement.bindDouble(5, entity.lat)
        statement.bindDouble(6, entity.lng)
        statement.bindDouble(7, entity.radius)
        statement.bindDouble(8, entity.areaSize.toDouble())
        statement.bindDouble(9, entity.zoom)
        var _tmp: Int = if (entity.isEnter) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        _tmp = if (entity.isLeave) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        // The ordinal is read back by AreaTypeConverter, so SCHOOL is stored as 2.
        statement.bindLong(12, entity.areaType.ordinal.toLong())
        _tmp = if (entity.whenFriend) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        _tmp = if (entity.whenMe) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        statement.bindString(15, entity.geofenKey)
    }
}
