/*
 * Returns a copy of the response with contentId added to the displayed ids, keeping the
 * notifications and ttl unchanged.
 */
package com.brivono.finder.torres.api.content

import com.zenralix.notification.nano.RecallProto

internal fun reportActionShowResponse(
    contentId: String,
    oldResponse: RecallProto.NotificationResponse
): RecallProto.NotificationResponse {
    val result = RecallProto.NotificationResponse()
    // A set removes duplicates, so an id already marked as shown is stored only once.
    val ids = mutableSetOf<String>()
    ids.add(contentId)
    ids.addAll(oldResponse.displayedIds)
    result.notifications = oldResponse.notifications
    result.displayedIds = ids.toTypedArray()
    result.ttl = oldResponse.ttl
    return result
}
