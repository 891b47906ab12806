package com.brivono.finder.torres

import android.content.Context

/**
 * Play services keep per process the package manager of the first context they saw and the
 * manifest's com.google.android.gms.version read through it. Each test has its own App, so a map
 * screen opened after another test's App read them would find the package missing; this makes them
 * read the current App again.
 */
object PlayServicesCache {
    fun forget() {
        val wrappers = Class.forName("com.google.android.gms.common.wrappers.Wrappers")
        val instance = wrappers.getDeclaredField("zza").apply { isAccessible = true }.get(null)
        wrappers.getDeclaredField("zzb").apply { isAccessible = true }.set(instance, null)
        Class.forName("com.google.android.gms.common.internal.zzah").getDeclaredField("zzb")
            .apply { isAccessible = true }.setBoolean(null, false)
    }
}
