package com.brivono.finder.torres.recall

import android.service.notification.StatusBarNotification
import kotlinx.coroutines.f0_2

/**
 * Depends only on postTime, so notifications posted in the same millisecond tie.
 */
class PostTimeComparator : Comparator<StatusBarNotification> {
    override fun compare(n1: StatusBarNotification, n2: StatusBarNotification): Int {
        return f0_2.c(n1.postTime, n2.postTime)
    }
}
