/*
 * Reads and writes alert_area_table rows as AlertArea objects on top of DatabaseManager_Impl.
 * insert and deleteById each run inside an explicit begin, mark-successful, end sequence, so a
 * failing statement rolls back. The readers bind parameters into a pooled RoomSQLiteQuery, walk a
 * Cursor and copy each column into a fresh AlertArea. The same row mapping appears three times: a
 * single lookup by geofen_key, a one-shot list, and a Flow that re-queries whenever the table
 * changes. Booleans are stored as integers, and area types pass through the shared
 * AreaTypeConverter.
 */
package com.brivono.finder.torres.database

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.alert.db.AlertAreaDao
import app.alert.db.AlertAreaDeleteAdapter
import app.alert.db.AlertAreaDeleteStatement
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress("unchecked_cast")
class AlertAreaDaoImpl(
    val database: DatabaseManager_Impl
) : AlertAreaDao {
    /**
     * All three readers share this converter to turn the integer area_type column into an
     * AreaType; it is declared before insertionAdapter, so it already exists when this DAO is
     * handed to that adapter.
     */
    val areaTypeConverter = AreaTypeConverter()
    /**
     * The adapter gets this DAO before construction finishes; properties declared below it, such
     * as deleteStatement, are still unset at that point.
     */
    val insertionAdapter = AlertAreaInsertionAdapter(this, database)

    init {
        // The adapter is constructed but not retained.
        AlertAreaDeleteAdapter(database)
    }

    /**
     * A reusable compiled delete that deleteById acquires and releases around each call, binding
     * the area id at index 1.
     */
    val deleteStatement = AlertAreaDeleteStatement(database)

    /**
     * Deletes the row whose area_id matches; when none matches, the statement changes nothing and
     * the transaction still commits.
     */
    override fun deleteById(areaId: Long) {
        // The guard runs before the statement is acquired, so if it throws, nothing has been taken
        // from deleteStatement.
        database.assertNotSuspendingTransaction()
        val _stmt = deleteStatement.acquire()
        _stmt.bindLong(1, areaId)
        // The outer try returns the statement to deleteStatement even if beginning the transaction
        // or the delete throws; the inner try ends the transaction on every path.
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Marks the transaction for commit only after the delete succeeded; if
                // executeUpdateDelete throws, this is skipped and endTransaction rolls the change
                // back.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteStatement.release(_stmt)
        }
    }

    /**
     * Returns the first row whose geofen_key equals key, or null if none does; if several rows
     * match, only the first is read, because the code uses moveToFirst and never advances.
     */
    override fun findByGeofenKey(key: String): AlertArea? {
        val _sql: String = "SELECT * FROM alert_area_table WHERE geofen_key = ?"
        // Takes a query object from Room's shared pool, sized for one bound argument; the finally
        // block below returns it.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _argIndex: Int = 1
        _statement.bindString(_argIndex, key)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            // Column positions are looked up by name once, before reading; a missing column throws
            // here rather than yielding a wrong value later.
            val _cursor_areaId:Int = getColumnIndexOrThrow(_cursor, "area_id")
            val _cursor_areaCreateTime:Int = getColumnIndexOrThrow(_cursor, "create_time")
            val _cursor_title:Int = getColumnIndexOrThrow(_cursor, "area_title")
            val _cursor_locationAddress:Int = getColumnIndexOrThrow(_cursor, "area_address")
            val _cursor_lat:Int = getColumnIndexOrThrow(_cursor, "area_lat")
            val _cursor_lng:Int = getColumnIndexOrThrow(_cursor, "area_lng")
            val _cursor_radius:Int = getColumnIndexOrThrow(_cursor, "area_radius")
            val _cursor_areaSize:Int = getColumnIndexOrThrow(_cursor, "area_size")
            val _cursor_zoom:Int = getColumnIndexOrThrow(_cursor, "zoom")
            val _cursor_isEnter:Int = getColumnIndexOrThrow(_cursor, "area_enter")
            val _cursor_isLeave:Int = getColumnIndexOrThrow(_cursor, "area_leave")
            val _cursor_areaType:Int = getColumnIndexOrThrow(_cursor, "area_type")
            val _cursor_whenFriend:Int = getColumnIndexOrThrow(_cursor, "when_friend")
            val _cursor_whenMe:Int = getColumnIndexOrThrow(_cursor, "when_me")
            val _cursor_geofenKey:Int = getColumnIndexOrThrow(_cursor, "geofen_key")
            val _result:AlertArea?
            if (_cursor.moveToFirst()) {
                val _item:AlertArea
                // Starts from the no-argument defaults and overwrites every persisted column;
                // latLng and isAdd have no columns, so they keep LatLng(0.0, 0.0) and false.
                _item = AlertArea()
                val _tmpAreaId:Long
                _tmpAreaId = _cursor.getLong(_cursor_areaId)
                _item.areaId = _tmpAreaId
                val _tmpAreaCreateTime:Long
                _tmpAreaCreateTime = _cursor.getLong(_cursor_areaCreateTime)
                _item.createTime = _tmpAreaCreateTime
                val _tmpTitle:String
                _tmpTitle = _cursor.getString(_cursor_title)
                _item.title = _tmpTitle
                val _tmpLocationAddress:String
                _tmpLocationAddress = _cursor.getString(_cursor_locationAddress)
                _item.locationAddress = _tmpLocationAddress
                val _tmpLat:Double
                _tmpLat = _cursor.getDouble(_cursor_lat)
                _item.lat = _tmpLat
                val _tmpLng:Double
                _tmpLng = _cursor.getDouble(_cursor_lng)
                _item.lng = _tmpLng
                val _tmpRadius:Double
                _tmpRadius = _cursor.getDouble(_cursor_radius)
                _item.radius = _tmpRadius
                val _tmpAreaSize:Float
                _tmpAreaSize = _cursor.getFloat(_cursor_areaSize)
                _item.areaSize = _tmpAreaSize
                val _tmpZoom:Double
                _tmpZoom = _cursor.getDouble(_cursor_zoom)
                _item.zoom = _tmpZoom
                val _tmpIsEnter:Boolean
                val _tmp:Int
                // SQLite has no boolean type: any non-zero integer reads as true, so stored values
                // 1 and 2 both give true and only 0 gives false.
                _tmp = _cursor.getInt(_cursor_isEnter)
                _tmpIsEnter = _tmp != 0
                _item.isEnter = _tmpIsEnter
                val _tmpIsLeave:Boolean
                val _tmp_1:Int
                _tmp_1 = _cursor.getInt(_cursor_isLeave)
                _tmpIsLeave = _tmp_1 != 0
                _item.isLeave = _tmpIsLeave
                val _tmpAreaType:AreaTypeConverter.AreaType
                val _tmp_2:Int
                // area_type is read as an Int and mapped through the shared converter, the same
                // step used in both list readers.
                _tmp_2 = _cursor.getInt(_cursor_areaType)
                _tmpAreaType = areaTypeConverter.toAreaType(_tmp_2)
                _item.areaType = _tmpAreaType
                val _tmpWhenFriend:Boolean
                val _tmp_3:Int
                _tmp_3 = _cursor.getInt(_cursor_whenFriend)
                _tmpWhenFriend = _tmp_3 != 0
                _item.whenFriend = _tmpWhenFriend
                val _tmpWhenMe:Boolean
                val _tmp_4:Int
                _tmp_4 = _cursor.getInt(_cursor_whenMe)
                _tmpWhenMe = _tmp_4 != 0
                _item.whenMe = _tmpWhenMe
                val _tmpGeofenKey:String
                _tmpGeofenKey = _cursor.getString(_cursor_geofenKey)
                _item.geofenKey = _tmpGeofenKey
                _result = _item
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor is closed and the pooled query released on every exit, including when a
            // column lookup throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Inserts one area through the insertion adapter inside a transaction; if the adapter throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back.
     */
    override fun insert(alertArea: AlertArea) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(alertArea)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns a Flow that emits the full table when collected and again after each change Room
     * reports for alert_area_table; the callable below builds a new list for each emission.
     */
    override fun getAllFlow(): Flow<List<AlertArea>> {
        val _sql: String = "SELECT * FROM alert_area_table"
        // The statement is acquired once when the Flow is created, not per emission, so every
        // re-run of call reuses this same statement with zero bound arguments.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The false argument keeps the query outside a transaction, and the table array names what
        // Room watches to decide when to run call again.
        return CoroutinesRoom.createFlow(database, false, arrayOf("alert_area_table"), object : Callable<List<AlertArea>> {
            override fun call(): List<AlertArea> {
                // Each run opens a new cursor over the current table contents.
                val _cursor: Cursor = query(database, _statement, false, null)
                try {
                    val _cursor_areaId:Int = getColumnIndexOrThrow(_cursor, "area_id")
                    val _cursor_areaCreateTime:Int = getColumnIndexOrThrow(_cursor, "create_time")
                    val _cursor_title:Int = getColumnIndexOrThrow(_cursor, "area_title")
                    val _cursor_locationAddress:Int = getColumnIndexOrThrow(_cursor, "area_address")
                    val _cursor_lat:Int = getColumnIndexOrThrow(_cursor, "area_lat")
                    val _cursor_lng:Int = getColumnIndexOrThrow(_cursor, "area_lng")
                    val _cursor_radius:Int = getColumnIndexOrThrow(_cursor, "area_radius")
                    val _cursor_areaSize:Int = getColumnIndexOrThrow(_cursor, "area_size")
                    val _cursor_zoom:Int = getColumnIndexOrThrow(_cursor, "zoom")
                    val _cursor_isEnter:Int = getColumnIndexOrThrow(_cursor, "area_enter")
                    val _cursor_isLeave:Int = getColumnIndexOrThrow(_cursor, "area_leave")
                    val _cursor_areaType:Int = getColumnIndexOrThrow(_cursor, "area_type")
                    val _cursor_whenFriend:Int = getColumnIndexOrThrow(_cursor, "when_friend")
                    val _cursor_whenMe:Int = getColumnIndexOrThrow(_cursor, "when_me")
                    val _cursor_geofenKey:Int = getColumnIndexOrThrow(_cursor, "geofen_key")
                    // Capacity is preset to the row count, so for 3 rows the list holds all three
                    // without growing; an empty table yields an empty list, never null.
                    val _result:MutableList<AlertArea> = ArrayList<AlertArea>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item:AlertArea
                        _item = AlertArea()
                        val _tmpAreaId:Long
                        _tmpAreaId = _cursor.getLong(_cursor_areaId)
                        _item.areaId = _tmpAreaId
                        val _tmpAreaCreateTime:Long
                        _tmpAreaCreateTime = _cursor.getLong(_cursor_areaCreateTime)
                        _item.createTime = _tmpAreaCreateTime
                        val _tmpTitle:String
                        _tmpTitle = _cursor.getString(_cursor_title)
                        _item.title = _tmpTitle
                        val _tmpLocationAddress:String
                        _tmpLocationAddress = _cursor.getString(_cursor_locationAddress)
                        _item.locationAddress = _tmpLocationAddress
                        val _tmpLat:Double
                        _tmpLat = _cursor.getDouble(_cursor_lat)
                        _item.lat = _tmpLat
                        val _tmpLng:Double
                        _tmpLng = _cursor.getDouble(_cursor_lng)
                        _item.lng = _tmpLng
                        val _tmpRadius:Double
                        _tmpRadius = _cursor.getDouble(_cursor_radius)
                        _item.radius = _tmpRadius
                        val _tmpAreaSize:Float
                        _tmpAreaSize = _cursor.getFloat(_cursor_areaSize)
                        _item.areaSize = _tmpAreaSize
                        val _tmpZoom:Double
                        _tmpZoom = _cursor.getDouble(_cursor_zoom)
                        _item.zoom = _tmpZoom
                        val _tmpIsEnter:Boolean
                        val _tmp:Int
                        _tmp = _cursor.getInt(_cursor_isEnter)
                        _tmpIsEnter = _tmp != 0
                        _item.isEnter = _tmpIsEnter
                        val _tmpIsLeave:Boolean
                        val _tmp_1:Int
                        _tmp_1 = _cursor.getInt(_cursor_isLeave)
                        _tmpIsLeave = _tmp_1 != 0
                        _item.isLeave = _tmpIsLeave
                        val _tmpAreaType:AreaTypeConverter.AreaType
                        val _tmp_2:Int
                        _tmp_2 = _cursor.getInt(_cursor_areaType)
                        _tmpAreaType = areaTypeConverter.toAreaType(_tmp_2)
                        _item.areaType = _tmpAreaType
                        val _tmpWhenFriend:Boolean
                        val _tmp_3:Int
                        _tmp_3 = _cursor.getInt(_cursor_whenFriend)
                        _tmpWhenFriend = _tmp_3 != 0
                        _item.whenFriend = _tmpWhenFriend
                        val _tmpWhenMe:Boolean
                        val _tmp_4:Int
                        _tmp_4 = _cursor.getInt(_cursor_whenMe)
                        _tmpWhenMe = _tmp_4 != 0
                        _item.whenMe = _tmpWhenMe
                        val _tmpGeofenKey:String
                        _tmpGeofenKey = _cursor.getString(_cursor_geofenKey)
                        _item.geofenKey = _tmpGeofenKey
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Only the cursor is closed per run; the statement stays acquired for later
                    // emissions.
                    _cursor.close()
                }
            }

            // The shared query is released only when this callable is garbage-collected.
            fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Returns a synchronous snapshot of every row, mapped as in getAllFlow; no ORDER BY is given,
     * so row order is whatever SQLite returns.
     */
    override fun getAll(): ArrayList<AlertArea> {
        val _sql: String = "SELECT * FROM alert_area_table"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _cursor_areaId:Int = getColumnIndexOrThrow(_cursor, "area_id")
            val _cursor_areaCreateTime:Int = getColumnIndexOrThrow(_cursor, "create_time")
            val _cursor_title:Int = getColumnIndexOrThrow(_cursor, "area_title")
            val _cursor_locationAddress:Int = getColumnIndexOrThrow(_cursor, "area_address")
            val _cursor_lat:Int = getColumnIndexOrThrow(_cursor, "area_lat")
            val _cursor_lng:Int = getColumnIndexOrThrow(_cursor, "area_lng")
            val _cursor_radius:Int = getColumnIndexOrThrow(_cursor, "area_radius")
            val _cursor_areaSize:Int = getColumnIndexOrThrow(_cursor, "area_size")
            val _cursor_zoom:Int = getColumnIndexOrThrow(_cursor, "zoom")
            val _cursor_isEnter:Int = getColumnIndexOrThrow(_cursor, "area_enter")
            val _cursor_isLeave:Int = getColumnIndexOrThrow(_cursor, "area_leave")
            val _cursor_areaType:Int = getColumnIndexOrThrow(_cursor, "area_type")
            val _cursor_whenFriend:Int = getColumnIndexOrThrow(_cursor, "when_friend")
            val _cursor_whenMe:Int = getColumnIndexOrThrow(_cursor, "when_me")
            val _cursor_geofenKey:Int = getColumnIndexOrThrow(_cursor, "geofen_key")
            val _result:MutableList<AlertArea> = ArrayList<AlertArea>(_cursor.getCount())
            // The cursor starts before the first row, so moveToNext visits every row exactly once,
            // and none at all for an empty table.
            while (_cursor.moveToNext()) {
                val _item:AlertArea
                _item = AlertArea()
                val _tmpAreaId:Long
                _tmpAreaId = _cursor.getLong(_cursor_areaId)
                _item.areaId = _tmpAreaId
                val _tmpAreaCreateTime:Long
                _tmpAreaCreateTime = _cursor.getLong(_cursor_areaCreateTime)
                _item.createTime = _tmpAreaCreateTime
                val _tmpTitle:String
                _tmpTitle = _cursor.getString(_cursor_title)
                _item.title = _tmpTitle
                val _tmpLocationAddress:String
                _tmpLocationAddress = _cursor.getString(_cursor_locationAddress)
                _item.locationAddress = _tmpLocationAddress
                val _tmpLat:Double
                _tmpLat = _cursor.getDouble(_cursor_lat)
                _item.lat = _tmpLat
                val _tmpLng:Double
                _tmpLng = _cursor.getDouble(_cursor_lng)
                _item.lng = _tmpLng
                val _tmpRadius:Double
                _tmpRadius = _cursor.getDouble(_cursor_radius)
                _item.radius = _tmpRadius
                val _tmpAreaSize:Float
                _tmpAreaSize = _cursor.getFloat(_cursor_areaSize)
                _item.areaSize = _tmpAreaSize
                val _tmpZoom:Double
                _tmpZoom = _cursor.getDouble(_cursor_zoom)
                _item.zoom = _tmpZoom
                val _tmpIsEnter:Boolean
                val _tmp:Int
                _tmp = _cursor.getInt(_cursor_isEnter)
                _tmpIsEnter = _tmp != 0
                _item.isEnter = _tmpIsEnter
                val _tmpIsLeave:Boolean
                val _tmp_1:Int
                _tmp_1 = _cursor.getInt(_cursor_isLeave)
                _tmpIsLeave = _tmp_1 != 0
                _item.isLeave = _tmpIsLeave
                val _tmpAreaType:AreaTypeConverter.AreaType
                val _tmp_2:Int
                _tmp_2 = _cursor.getInt(_cursor_areaType)
                _tmpAreaType = areaTypeConverter.toAreaType(_tmp_2)
                _item.areaType = _tmpAreaType
                val _tmpWhenFriend:Boolean
                val _tmp_3:Int
                _tmp_3 = _cursor.getInt(_cursor_whenFriend)
                _tmpWhenFriend = _tmp_3 != 0
                _item.whenFriend = _tmpWhenFriend
                val _tmpWhenMe:Boolean
                val _tmp_4:Int
                _tmp_4 = _cursor.getInt(_cursor_whenMe)
                _tmpWhenMe = _tmp_4 != 0
                _item.whenMe = _tmpWhenMe
                val _tmpGeofenKey:String
                _tmpGeofenKey = _cursor.getString(_cursor_geofenKey)
                _item.geofenKey = _tmpGeofenKey
                _result.add(_item)
            }
            // The list was created as an ArrayList above, so this cast always succeeds; it only
            // restores the concrete type this method declares.
            return _result as ArrayList<AlertArea>
        } finally {
            // Uses the same cleanup as findByGeofenKey: the cursor is closed and the pooled query
            // released on every exit.
            _cursor.close()
            _statement.release()
        }
    }
}
