/*
 * Exposes on any Context a DataStore that keeps one NotificationResponse in
 * notificationResponse.pb, encoded by RecallResponseSerializer.
 */
package com.brivono.finder.torres.api.content

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.zenralix.notification.nano.RecallProto.NotificationResponse

val Context.recallDataStore: DataStore<NotificationResponse> by dataStore(
    "notificationResponse.pb",
    RecallResponseSerializer
)
