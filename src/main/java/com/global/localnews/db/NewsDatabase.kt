/*
 * Declares the Room database with eight entity tables and hands out one instance per process. The
 * cleaner and repository factories both reach their DAOs through DatabaseProvider.getDatabase.
 */
package com.global.localnews.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.news.DislikeEntity
import app.db.news.HistoryDao
import app.db.news.HistoryEntity
import app.db.news.LikeRecordEntity
import app.db.news.LocalNewsDao
import app.db.news.LocalNewsEntity
import app.db.news.MyChannelEntity
import app.db.news.NewsDao
import app.db.news.NewsMediaEntity
import app.db.news.PostRecordEntity
import app.db.news.UserInteractionDao

/**
 * No migrations are supplied and fallbackToDestructiveMigration is set, so changing version drops
 * and recreates every table instead of keeping the data.
 */
@Database(
    entities = [
        HistoryEntity::class,
        LikeRecordEntity::class,
        PostRecordEntity::class,
        NewsMediaEntity::class,
        DislikeEntity::class,
        News::class,
        LocalNewsEntity::class,
        MyChannelEntity::class,
    ],
    version = 1, exportSchema = false
) // 声明该类为数据库
abstract class NewsDatabase : RoomDatabase() {

    // 数据库访问接口
    abstract fun cacheDao(): NewsDao

    abstract fun newsDao(): LocalNewsDao

    abstract fun commentDao(): HistoryDao

    abstract fun watcherDao(): UserInteractionDao


    // 单例模式
    object DatabaseProvider {
        fun getDatabase(context: Context): NewsDatabase {
            if (instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                synchronized(NewsDatabase::class.java) {
                    if (instance == null) {
                        // Using applicationContext keeps the process-wide instance from holding on
                        // to an Activity or other short-lived context.
                        instance = Room.databaseBuilder(
                            context.applicationContext, NewsDatabase::class.java, "news.db"
                        ).fallbackToDestructiveMigration().build()
                    }
                }
            }
            return instance!!
        }
    }

    companion object {

        @Volatile
        private var instance: NewsDatabase? = null

    }
}
