/*
 * Deletes cached news rows older than seven days through NewsDao. One cleaner per process is built
 * over the shared database's cacheDao.
 */
package com.global.localnews.db

import android.content.Context
import app.db.news.NewsDao

class NewsCleaner(
    val cacheDao: NewsDao
) {
    fun deleteExpired() {
        runCatching {
            // The cutoff is now minus 604,800,000 ms. At now = 1,000,000,000,000 it is
            // 999,395,200,000. runCatching drops any failure, so callers never see an exception.
            val deletedAt = System.currentTimeMillis() - MAX_RETENTION_MS
            cacheDao.deleteStaleNews(deletedAt)
        }
    }

    object Factory {
        fun getInstance(context: Context): NewsCleaner = instance ?: synchronized(NewsCleaner::class) {
            if (instance == null) {
                instance = NewsCleaner(
                    cacheDao = NewsDatabase.DatabaseProvider.getDatabase(context).cacheDao()
                )
            }
            instance!!
        }
    }

    companion object {
        private const val MAX_RETENTION_MS = 7 * 24 * 60 * 60 * 1000L

        @Volatile
        private var instance: NewsCleaner? = null
    }

}
