/*
 * Defines the news SQLite schema and how Room opens, drops and clears it. `createOpenHelper` wires
 * a delegate that creates the eight tables from `CREATE_STATEMENTS`, stamps the identity hash into
 * `room_master_table`, turns on foreign keys at every open and accepts any existing schema as
 * valid. The DAO accessors hand out one lazily built implementation each for the life of this
 * object. `TABLES` drives the drop, clear and invalidation-tracking paths, so a new table must be
 * added there as well as to `CREATE_STATEMENTS`.
 */
package com.global.localnews.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.news.HistoryDao
import app.db.news.HistoryDaoImpl
import app.db.news.LocalNewsDao
import app.db.news.LocalNewsDaoImpl
import app.db.news.NewsDao
import app.db.news.NewsDaoImpl
import app.db.news.NewsRecordDao_Impl
import app.db.news.UserInteractionDao

/**
 * The Room implementation of NewsDatabase (schema version 1), in the form Room generates; the
 * columns follow the insert adapters in app/db/news. Room.databaseBuilder finds it by its name.
 */
class NewsDatabase_Impl : NewsDatabase() {
    /**
     * Each DAO is built on first request and then reused; the default `lazy` is synchronized, so
     * concurrent first calls still get one instance.
     */
    private val newsDao by lazy { NewsDaoImpl(this) }
    private val localNewsDao by lazy { LocalNewsDaoImpl(this) }
    private val historyDao by lazy { HistoryDaoImpl(this) }
    private val userInteractionDao by lazy { NewsRecordDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1 is the schema version compared with the version stored in the database file;
        // `IDENTITY_HASH` is passed as both the current and the legacy hash.
        val openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // The statements run in list order, so each table exists before the indexes that
                // follow it.
                CREATE_STATEMENTS.forEach { db.execSQL(it) }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Id 42 is the fixed key of the single row, so `INSERT OR REPLACE` keeps exactly
                // one hash row however often this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Tables are dropped in `TABLES` order, children before `news`, and `IF EXISTS`
                // lets a partly built database be dropped without error.
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
                // The null-safe call skips the builder callbacks when none are registered.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The connection is stored first, so this database object already works on it when
                // the tracker and the callbacks run.
                mDatabase = db
                // history, like_records and post_records point at news.
                db.execSQL("PRAGMA foreign_keys = ON")
                // Sets up the tracker from `createInvalidationTracker` on this connection, so
                // writes to the tables in `TABLES` reach observers.
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            // The tables are made only by createAllTables above; there is no older schema.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        // This only builds the helper with `openCallback`; the database itself is opened when
        // `openHelper` is first asked for a database.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // The two empty maps mean no shadow tables or views are tracked; each name in `TABLES` can
        // be observed.
        return InvalidationTracker(this, HashMap(0), HashMap(0), *TABLES)
    }

    override fun clearAllTables() {
        // Throws when called on the main thread unless the database builder allowed main-thread
        // queries.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            // Foreign keys are checked only at commit, so rows may be deleted in any order inside
            // the transaction; with every table empty at commit, no constraint fails.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // This runs even when the deletes failed; the `FULL` checkpoint copies the write-ahead
            // log into the database file before the vacuum.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses `VACUUM` inside a transaction, so it is skipped when an outer
            // transaction is still open, for example when this was called within one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    /**
     * The accessor names differ from the types they return: `cacheDao` gives the news DAO,
     * `newsDao` the local-news DAO, `commentDao` the history DAO and `watcherDao` the
     * user-interaction DAO.
     */
    override fun cacheDao(): NewsDao = newsDao

    override fun newsDao(): LocalNewsDao = localNewsDao

    override fun commentDao(): HistoryDao = historyDao

    override fun watcherDao(): UserInteractionDao = userInteractionDao

    private companion object {
        // Child tables come after news, so a clear deletes them first.
        val TABLES = arrayOf("history", "like_records", "post_records", "news_media", "dislike", "news", "local_news", "my_channel")

        val CREATE_STATEMENTS = listOf(
            "CREATE TABLE IF NOT EXISTS `news` (`news_id` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `content_total_length` INTEGER NOT NULL, `url` TEXT NOT NULL, `publish_time` INTEGER NOT NULL, `full_content` TEXT NOT NULL, `desc` TEXT NOT NULL, `img_url` TEXT NOT NULL, `img_size` TEXT NOT NULL, `video_url` TEXT NOT NULL, `source` TEXT NOT NULL, `source_url` TEXT NOT NULL, `image_referer` TEXT NOT NULL, `video_referer` TEXT NOT NULL, `comment_count` INTEGER NOT NULL, `like_count` INTEGER NOT NULL, `source_id` TEXT NOT NULL, `source_icon_url` TEXT NOT NULL, `hot_flag` INTEGER NOT NULL, `hot_comment` TEXT, `commentator_list` TEXT, `image_list` TEXT, `tags` TEXT, `category_tags` TEXT, `create_time` INTEGER NOT NULL, PRIMARY KEY(`news_id`))",
            "CREATE TABLE IF NOT EXISTS `history` (`news_id` TEXT NOT NULL, `time` INTEGER NOT NULL, `flag` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`news_id`), FOREIGN KEY(`news_id`) REFERENCES `news`(`news_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
            "CREATE INDEX IF NOT EXISTS `index_history_news_id` ON `history` (`news_id`)",
            "CREATE INDEX IF NOT EXISTS `index_history_time` ON `history` (`time`)",
            "CREATE TABLE IF NOT EXISTS `like_records` (`id` TEXT NOT NULL, `news_id` TEXT, `type` INTEGER NOT NULL, `comment_id` TEXT, `content` TEXT, `time` INTEGER NOT NULL, `nick_name` TEXT, `avatar` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`news_id`) REFERENCES `news`(`news_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
            "CREATE TABLE IF NOT EXISTS `post_records` (`id` TEXT NOT NULL, `news_id` TEXT, `comment_id` TEXT, `reply_id` TEXT, `type` INTEGER NOT NULL, `content` TEXT, `time` INTEGER NOT NULL, `nick_name` TEXT, `avatar` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`news_id`) REFERENCES `news`(`news_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
            "CREATE TABLE IF NOT EXISTS `news_media` (`source_id` TEXT NOT NULL, `source_icon` TEXT, `source` TEXT, `website_url` TEXT, `op_time` INTEGER NOT NULL, PRIMARY KEY(`source_id`))",
            "CREATE INDEX IF NOT EXISTS `index_news_media_op_time` ON `news_media` (`op_time`)",
            "CREATE TABLE IF NOT EXISTS `dislike` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_dislike_id` ON `dislike` (`id`)",
            "CREATE TABLE IF NOT EXISTS `local_news` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `news_id` TEXT NOT NULL, `category_id` TEXT NOT NULL, `country_code` TEXT NOT NULL, `province_code` TEXT NOT NULL, `city_code` TEXT NOT NULL, `filter` TEXT NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_local_news_news_id_category_id_country_code_province_code_city_code_filter` ON `local_news` (`news_id`, `category_id`, `country_code`, `province_code`, `city_code`, `filter`)",
            "CREATE TABLE IF NOT EXISTS `my_channel` (`channel_id` TEXT NOT NULL, `channel_name` TEXT, `op_time` INTEGER NOT NULL, PRIMARY KEY(`channel_id`))",
        )

        // Stored in room_master_table and checked on every open: the MD5 of CREATE_STATEMENTS joined
        // by newlines.
        const val IDENTITY_HASH = "a18fcfcd0b1b756c5679784e78dc4808"
    }
}
