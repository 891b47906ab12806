/*
 * Persists the last NewsResponse on disk with DataStore, in the file NewsResponse.pb, encoded and
 * decoded by NewsResponseSerializer.
 */
package com.brivono.finder.torres.api.news

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.zenralix.news.nano.NewsProto.NewsResponse

val Context.newsDataStore: DataStore<NewsResponse> by dataStore(
    fileName = "NewsResponse.pb",
    serializer = NewsResponseSerializer
)
