package com.brivono.finder.torres

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import backend.FinderBackend

/**
 * The backend replacement (stubs/backend) every test and the AppHost talk to. App reads its base
 * URL once, so one replacement serves the whole test JVM: the first start sets finder.base.url and
 * later starts (from other Robolectric sandboxes too) find it set and reuse that server.
 */
object LocalBackend {
    val baseUrl: String = System.getProperty(App.BASE_URL_PROPERTY)
        ?: FinderBackend().start().baseUrl.also { System.setProperty(App.BASE_URL_PROPERTY, it) }

    fun start(): String = baseUrl

    /** The app's requests from now on come from the device whose Android ID is [androidId]. */
    fun device(androidId: String) {
        val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, androidId)
    }
}
