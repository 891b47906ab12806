/*
 * Runs the SQL for like records, dislikes and news media sources against the database it is given.
 * Each write opens a transaction, marks it successful only after the statement runs and ends it in
 * finally, so a throwing statement rolls back. Each blocking read acquires a query, walks a cursor
 * into a new list, then closes the cursor and releases the query in finally. observeDislikesByType
 * instead returns a Flow whose query reruns when the dislike table changes. The blocking methods
 * first assert that no suspending transaction is active.
 */
package app.db.news

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.global.localnews.db.NewsDatabase_Impl
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

class NewsRecordDao_Impl(
    val __db: NewsDatabase_Impl,
) : UserInteractionDao {
    /**
     * The insert and delete helpers are built once at construction and reused by every call.
     */
    val __insertAdapterOfLikeRecordEntity: LikeRecordInsertAdapter =
        LikeRecordInsertAdapter(
            __db
        )

    val __insertAdapterOfDislikeEntity: DislikeInsertAdapter = DislikeInsertAdapter(
        __db
    )

    val __deleteAdapterOfLikeRecordEntity: LikeRecordDeleteStatement =
        LikeRecordDeleteStatement(
            __db
        )

    override fun insertLikeRecord(likeRecord: LikeRecordEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertAdapterOfLikeRecordEntity.insert(likeRecord)
            // Skipped when insert throws, so endTransaction rolls the insert back instead of
            // committing it.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun getAllNewsMedia(): ArrayList<NewsMediaEntity> {
        // Newest entries come first, ordered by op_time descending.
        val _sql: String = "Select * from news_media order by op_time desc"
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Columns are looked up by name, so the mapping does not depend on column order, and a
            // missing column throws.
            val _cursorIndexOfSourceId: Int = getColumnIndexOrThrow(_cursor, "source_id")
            val _cursorIndexOfSourceIcon: Int = getColumnIndexOrThrow(_cursor, "source_icon")
            val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
            val _cursorIndexOfWebsiteUrl: Int = getColumnIndexOrThrow(_cursor, "website_url")
            val _cursorIndexOfOpTime: Int = getColumnIndexOrThrow(_cursor, "op_time")
            val _result: ArrayList<NewsMediaEntity> =
                ArrayList<NewsMediaEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: NewsMediaEntity
                val _tmpSourceId: String
                _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId)
                val _tmpSourceIcon: String?
                _tmpSourceIcon = _cursor.getString(_cursorIndexOfSourceIcon)
                val _tmpSource: String?
                _tmpSource = _cursor.getString(_cursorIndexOfSource)
                val _tmpWebsiteUrl: String?
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl)
                val _tmpOpTime: Long
                _tmpOpTime = _cursor.getLong(_cursorIndexOfOpTime)
                // source_id goes through the constructor, and the other columns are assigned as
                // properties after it.
                _item = NewsMediaEntity(_tmpSourceId)
                _item.sourceIcon = _tmpSourceIcon
                _item.source = _tmpSource
                _item.websiteUrl = _tmpWebsiteUrl
                _item.opTime = _tmpOpTime
                _result.add(_item)
            }
            return _result
        } finally {
            // Runs on success or exception, so neither the cursor nor the pooled query is leaked.
            _cursor.close()
            _statement.release()
        }
    }

    override fun observeDislikesByType(type: Int): Flow<List<DislikeEntity>> {
        val _sql: String = "Select * from dislike where type = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        // Binds type to the single placeholder; bind indexes start at 1.
        _statement.bindLong(_argIndex, type.toLong())
        // The flow watches only the dislike table. Each change reruns call(), which reuses the
        // same bound query, so the query is not released inside call().
        return CoroutinesRoom.createFlow(
            __db, false, arrayOf<String>("dislike"),
            object : Callable<List<DislikeEntity>> {
                override fun call(): List<DislikeEntity> {
                    // The cursor is closed after every run, while the query stays bound for the
                    // next one.
                    val _cursor: Cursor = query(__db, _statement, false, null)
                    try {
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                        val _result: ArrayList<DislikeEntity> =
                            ArrayList<DislikeEntity>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: DislikeEntity
                            val _tmpId: String
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                            val _tmpType: Int
                            _tmpType = _cursor.getInt(_cursorIndexOfType)
                            _item = DislikeEntity(_tmpId, _tmpType)
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // The query is released only when this callable is garbage-collected.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    override fun insertDislike(dislikeEntity: DislikeEntity): Long {
        val __result: Long
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // The id returned by the insert is kept and returned after the transaction commits. If
            // the insert throws, the transaction rolls back and nothing is returned.
            val _tmp: Long = __insertAdapterOfDislikeEntity.insertAndReturnId(dislikeEntity)
            __result = _tmp
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
        return __result
    }

    override fun getLikeRecordIds(): ArrayList<String> {
        // Only id is selected, so each row is read from column 0.
        val _sql: String = "Select id from like_records"
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _result: ArrayList<String> = ArrayList<String>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: String
                _item = _cursor.getString(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun deleteLikeRecord(id: String) {
        __db.assertNotSuspendingTransaction()
        // The delete statement comes from a shared helper and must be handed back through release,
        // which the outer finally does even if the transaction fails.
        val _stmt: SupportSQLiteStatement = __deleteAdapterOfLikeRecordEntity.acquire()
        var _argIndex: Int = 1
        // id fills the statement's only placeholder.
        _stmt.bindString(_argIndex, id)
        try {
            __db.beginTransaction()
            try {
                // The update count is ignored, so deleting an id that does not exist completes
                // without error.
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __deleteAdapterOfLikeRecordEntity.release(_stmt)
        }
    }

    init {
        // Adapters and statements that no method of this DAO uses.
        NewsMediaInsertAdapter(__db)
        NewsMediaDeleteBySourceStatement(__db)
        MyChannelInsertAdapter(__db)
        MyChannelDeleteStatement(__db)
        NewsMediaDeleteAllStatement(__db)
        ClearMyChannelStatement(__db)
        DislikeDeleteStatement(__db)
    }
}
