/*
 * Compares two untyped values in one of two ways, chosen by mode.
 */
package com.brivono.finder.torres.recall

import android.service.notification.StatusBarNotification
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlinx.coroutines.f0_2

class RecallComparator(private val mode: Int) : Comparator<Any?> {
    override fun compare(f1: Any?, f2: Any?): Int {
        // Any nonzero mode casts both arguments to d_2 and passes DescriptorUtilsKt.g(...).b() of
        // each to f0_2.c; other types throw ClassCastException.
        if (mode != 0) {
            return f0_2.c(
                    DescriptorUtilsKt.g(f1 as kotlin.reflect.jvm.internal.impl.descriptors.d_2).b(),
                    DescriptorUtilsKt.g(f2 as kotlin.reflect.jvm.internal.impl.descriptors.d_2).b()
            )
        }
        // Mode 0 requires StatusBarNotification arguments and hands their postTime values to
        // f0_2.c.
        return f0_2.c(
                (f1 as StatusBarNotification).postTime,
                (f2 as StatusBarNotification).postTime
        )
    }
}
