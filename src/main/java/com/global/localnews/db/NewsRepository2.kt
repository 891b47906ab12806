/*
 * Holds LocalNewsDao as a process-wide singleton, built once from the shared NewsDatabase by its
 * factory.
 */
package com.global.localnews.db

import android.content.Context
import app.db.news.LocalNewsDao

class NewsRepository2(
    val newsDao: LocalNewsDao
) {

    object Factory {
        /**
         * Same double-checked pattern as the database, so every caller shares one NewsRepository2
         * over newsDao().
         */
        fun getInstance(context: Context): NewsRepository2 = instance ?: synchronized(NewsRepository2::class) {
            if (instance == null) {
                instance = NewsRepository2(
                    newsDao = NewsDatabase.DatabaseProvider.getDatabase(context).newsDao()
                )
            }
            // The value is read inside the lock after the null check and nothing clears it, so the
            // !! cannot throw.
            instance!!
        }
    }

    companion object {
        @Volatile
        private var instance: NewsRepository2? = null
    }

}
