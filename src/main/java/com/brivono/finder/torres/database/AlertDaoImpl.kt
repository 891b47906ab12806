/*
 * Implements the alert DAO by hand over alert_table with Room's runtime helpers. Writes go through
 * an insertion adapter or a pooled UPDATE statement inside a transaction, and every read maps
 * cursor rows to AlertInfo through readAll. List queries block on the caller's thread. Paged
 * queries become LIMIT/OFFSET pages run on the database's query executor. The count flow re-runs
 * whenever alert_table changes.
 */
package com.brivono.finder.torres.database

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.alert.db.AlertDao
import app.alert.db.AlertSexUpdateStatement
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

/**
 * AlertDao over alert_table, written like AlertAreaDaoImpl in the form Room generates.
 */
class AlertDaoImpl(
    val database: DatabaseManager_Impl
) : AlertDao {
    /**
     * Maps the stored area_type integer back to an area type. bind writes the enum's ordinal, so
     * the converter has to read ordinals the same way.
     */
    val areaTypeConverter = AreaTypeConverter()

    /**
     * nullif turns an id of 0 into NULL so a new alert gets a generated id.
     */
    val insertionAdapter = object : EntityInsertionAdapter<AlertInfo>(database) {
        // OR REPLACE makes an insert whose alert_id already exists overwrite that row instead of
        // failing.
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `alert_table` (`alert_id`,`alert_time`,`user_id`,`nick_name`,`sex`,`location_address`,`alert_area_title`,`alert_lat`,`alert_lng`,`alert_radius`,`area_type`,`is_enter`,`is_friend`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        // The indexes follow the column list in createQuery, so moving a column means renumbering
        // here. Booleans are stored as 1 or 0, and isMe goes into is_friend.
        override fun bind(statement: SupportSQLiteStatement, entity: AlertInfo) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.alertTime)
            statement.bindString(3, entity.trackerUserId)
            statement.bindString(4, entity.nickName)
            statement.bindLong(5, entity.sex.toLong())
            statement.bindString(6, entity.locationAddress)
            statement.bindString(7, entity.areaTitle)
            statement.bindDouble(8, entity.lat)
            statement.bindDouble(9, entity.lng)
            statement.bindDouble(10, entity.radius)
            statement.bindLong(11, entity.areaType.ordinal.toLong())
            statement.bindLong(12, if (entity.isEnter) 1 else 0)
            statement.bindLong(13, if (entity.isMe) 1 else 0)
        }
    }

    /**
     * A pooled UPDATE statement for updateSex. Each call releases the statement it acquires.
     */
    val sexUpdateStatement = AlertSexUpdateStatement(database)

    override fun insertAlertInfo(alertInfo: AlertInfo) {
        // Room throws here when this is called from inside a suspending transaction, so call it
        // from plain blocking code.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The insert commits only if it returns normally. An exception skips
            // setTransactionSuccessful, and endTransaction then rolls back.
            insertionAdapter.insert(alertInfo)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * isMe is compared with is_friend, and lat/lng must equal the stored doubles exactly. An area
     * given with slightly different coordinates matches no rows.
     */
    override fun getAreaHistory(isMe: Int, userId: String, lat: Double, lng: Double): List<AlertInfo> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM alert_table WHERE is_friend = ? AND user_id = ? AND alert_lat = ? AND alert_lng = ? ORDER BY alert_time DESC", 4)
        _statement.bindLong(1, isMe.toLong())
        _statement.bindString(2, userId)
        _statement.bindDouble(3, lat)
        _statement.bindDouble(4, lng)
        return readAll(_statement)
    }

    override fun getUserHistory(userId: String): List<AlertInfo> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM alert_table WHERE user_id = ? ORDER BY alert_time DESC", 1)
        _statement.bindString(1, userId)
        return readAll(_statement)
    }

    /**
     * Arguments are bound before the transaction starts. The outer finally returns the statement
     * to the pool even when beginTransaction or the update throws. Every row with that user_id
     * gets the new sex.
     */
    override fun updateSex(sex: Int, userId: String) {
        database.assertNotSuspendingTransaction()
        val _stmt = sexUpdateStatement.acquire()
        _stmt.bindLong(1, sex.toLong())
        _stmt.bindString(2, userId)
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            sexUpdateStatement.release(_stmt)
        }
    }

    override fun queryAlerts(start: Long, end: Long): PagingSource<Int, AlertInfo> {
        // BETWEEN includes both ends: start 100 and end 200 keep rows at exactly 100 and 200. A
        // start above the end gives no rows.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM alert_table WHERE alert_time BETWEEN ? AND ? ORDER BY alert_time DESC", 2)
        _statement.bindLong(1, start)
        _statement.bindLong(2, end)
        return AlertPagingSource(_statement)
    }

    override fun findByTrackerId(userId: String): PagingSource<Int, AlertInfo> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM alert_table WHERE user_id = ? ORDER BY alert_time DESC", 1)
        _statement.bindString(1, userId)
        return AlertPagingSource(_statement)
    }

    override fun getStatusFlow(): Flow<Int> {
        val _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM alert_table", 0)
        // The Callable runs again after each change to alert_table, reusing the same statement, so
        // each emission is the current row count. An empty cursor yields 0.
        return CoroutinesRoom.createFlow(database, false, arrayOf("alert_table"), Callable {
            val _cursor = query(database, _statement, false, null)
            try {
                if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
            } finally {
                _cursor.close()
            }
        })
    }

    /**
     * Runs the query on the calling thread and releases it; rows keep the query's order.
     */
    private fun readAll(_statement: RoomSQLiteQuery): List<AlertInfo> {
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            // Column indexes are looked up once by name. A missing column throws before any row is
            // read.
            val _cursor_id = getColumnIndexOrThrow(_cursor, "alert_id")
            val _cursor_alertTime = getColumnIndexOrThrow(_cursor, "alert_time")
            val _cursor_trackerUserId = getColumnIndexOrThrow(_cursor, "user_id")
            val _cursor_nickName = getColumnIndexOrThrow(_cursor, "nick_name")
            val _cursor_sex = getColumnIndexOrThrow(_cursor, "sex")
            val _cursor_locationAddress = getColumnIndexOrThrow(_cursor, "location_address")
            val _cursor_areaTitle = getColumnIndexOrThrow(_cursor, "alert_area_title")
            val _cursor_lat = getColumnIndexOrThrow(_cursor, "alert_lat")
            val _cursor_lng = getColumnIndexOrThrow(_cursor, "alert_lng")
            val _cursor_radius = getColumnIndexOrThrow(_cursor, "alert_radius")
            val _cursor_areaType = getColumnIndexOrThrow(_cursor, "area_type")
            val _cursor_isEnter = getColumnIndexOrThrow(_cursor, "is_enter")
            val _cursor_isMe = getColumnIndexOrThrow(_cursor, "is_friend")
            val _result = ArrayList<AlertInfo>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(
                    AlertInfo(
                        id = _cursor.getLong(_cursor_id),
                        alertTime = _cursor.getLong(_cursor_alertTime),
                        trackerUserId = _cursor.getString(_cursor_trackerUserId),
                        nickName = _cursor.getString(_cursor_nickName),
                        sex = _cursor.getInt(_cursor_sex),
                        locationAddress = _cursor.getString(_cursor_locationAddress),
                        areaTitle = _cursor.getString(_cursor_areaTitle),
                        lat = _cursor.getDouble(_cursor_lat),
                        lng = _cursor.getDouble(_cursor_lng),
                        radius = _cursor.getDouble(_cursor_radius),
                        areaType = areaTypeConverter.toAreaType(_cursor.getInt(_cursor_areaType)),
                        isEnter = _cursor.getInt(_cursor_isEnter) != 0,
                        isMe = _cursor.getInt(_cursor_isMe) != 0,
                    )
                )
            }
            return _result
        } finally {
            _cursor.close()
            // The statement goes back to Room's pool here, so a statement passed to readAll must
            // not be used again. load builds a fresh one for every page.
            _statement.release()
        }
    }

    /**
     * Loads pages of the source query with LIMIT and OFFSET, as Room's paging support does (that
     * artifact is not on the class path). A write to alert_table invalidates the source, so the
     * pager loads a new one.
     */
    private inner class AlertPagingSource(
        private val sourceQuery: RoomSQLiteQuery
    ) : PagingSource<Int, AlertInfo>() {
        /**
         * The tracker holds this observer weakly and the source holds it strongly, so the observer
         * lives as long as the source does.
         */
        private val observer = object : InvalidationTracker.Observer("alert_table") {
            override fun onInvalidated(tables: Set<String>) {
                // Invalidating marks this source stale. The pager then asks getRefreshKey and gets
                // a new source from its factory.
                invalidate()
            }
        }

        init {
            database.invalidationTracker.addWeakObserver(observer)
        }

        override fun getRefreshKey(state: PagingState<Int, AlertInfo>): Int? {
            // Centres the reload on the last viewed row. Anchor 50 with initialLoadSize 30 starts
            // at 35, and anchor 10 gives 0 after the floor.
            return state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AlertInfo> {
            // The key is the offset of a page's first row; a prepend loads the rows before it.
            val key = params.key ?: 0
            // A prepend near the top shrinks to the rows that are left. Key 10 with loadSize 20
            // reads 10 rows from offset 0, and key 40 reads 20 rows from offset 20. Refresh and
            // append read loadSize rows starting at the key.
            val limit = if (params is LoadParams.Prepend && key < params.loadSize) key else params.loadSize
            val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
            // The source SQL becomes a subquery, so its WHERE and ORDER BY stay intact. The two
            // added placeholders come after the source's own arguments.
            val _statement = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", sourceQuery.argCount + 2)
            _statement.copyArgumentsFrom(sourceQuery)
            _statement.bindLong(sourceQuery.argCount + 1, limit.toLong())
            _statement.bindLong(sourceQuery.argCount + 2, offset.toLong())
            // Runs on Room's query executor so a page load does not block the collecting thread.
            val rows = withContext(database.queryExecutor.asCoroutineDispatcher()) { readAll(_statement) }
            // prevKey is this page's start offset, which the next prepend loads back from. nextKey
            // is null once a page returns fewer rows than asked. For example, offset 40 and limit
            // 20 with 7 rows ends the list, while 20 rows gives a next key of 60.
            return LoadResult.Page(
                data = rows,
                prevKey = if (offset > 0) offset else null,
                nextKey = if (rows.size < limit) null else offset + rows.size
            )
        }
    }
}
