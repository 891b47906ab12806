/*
 * Orders status bar notifications by postTime ascending, so the oldest posted sorts first.
 */
package com.brivono.finder.torres.recall

import android.service.notification.StatusBarNotification

class PostTimeComparator : Comparator<StatusBarNotification> {
    override fun compare(n1: StatusBarNotification, n2: StatusBarNotification): Int {
        return n1.postTime.compareTo(n2.postTime)
    }
}
