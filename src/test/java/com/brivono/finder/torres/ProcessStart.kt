package com.brivono.finder.torres

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric

/**
 * What Android does when it starts the app's process and Robolectric does not: the default process
 * is named after the package, and each content provider that the merged manifest
 * (target/android/AndroidManifest.xml) puts in it is created, highest initOrder first. So Firebase's
 * provider starts Firebase and androidx.startup's runs the manifest's initializers (WorkManager,
 * ProcessLifecycleOwner, ...). A device does this between Application.attachBaseContext and onCreate;
 * Robolectric has created the App, onCreate included, before a test begins and has no step in
 * between, so a test that needs them calls [providers] first.
 */
object ProcessStart {
    fun providers(app: Application) {
        forgetLastStart()
        app.applicationInfo.processName = app.packageName
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .filter { (it.processName ?: app.packageName) == app.packageName }
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
    }

    /**
     * WorkManager, androidx.startup and Firebase keep their start once per process, and a test
     * class's tests share one: each test's App starts as a new process would, not on the last one's.
     */
    private fun forgetLastStart() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        FirebaseApp.clearInstancesForTest()
    }
}
