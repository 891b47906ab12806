/*
 * Checks that RecallRepository fills an empty recall store from the local backend, returns the
 * stored prompt for a scene or null for an unknown one, and fetches the prompts again after the
 * language changes. Both waits turn the main looper from the test thread, because the fill work
 * needs the main thread while it runs off it.
 */
package com.brivono.finder.torres.api.content

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.guide.LocaleSettings
import com.brivono.finder.torres.recall.RecallPolicyParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RecallRepositoryTest {
    @Test
    fun anEmptyStoreIsFilledFromTheBackendPeekedBySceneAndRefetchedInANewLanguage() = runBlocking {
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        val repository = RecallRepository(app)

        // Filling the store preloads the icons on the main thread: the main looper runs meanwhile.
        val fill = async(Dispatchers.IO) { repository.peekNotification("share_code") }
        while (!fill.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val peeked = fill.await()!!

        assertEquals("track_phone/share_security_code", peeked.action)
        assertEquals("Share your secure code", peeked.title)
        // The store holds five prompts after a single peek, so the fill stores the whole set and
        // not only share_code.
        assertEquals(5, app.recallDataStore.data.first().notifications.size)
        // A scene with no stored prompt gives null.
        assertNull(repository.peekNotification("no_such_scene"))

        // A language pick saves the language and refreshes the contents: the stored prompts are dropped and fetched anew.
        LocaleSettings.sp.edit().putString("locale_language", "es").commit()
        RecallPolicyParser.getInstance().refresh()
        // Polls for up to 20 seconds until a Spanish prompt is stored; if the time runs out, the
        // loop ends and the assertion below fails.
        val deadline = System.currentTimeMillis() + 20_000
        while (app.recallDataStore.data.first().notifications.none { it.language == "es" } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The Spanish title shows that the refreshed store replaced the English prompt for
        // track_friend.
        assertEquals("¿Dónde está tu familia?", repository.peekNotification("track_friend")!!.title)
    }
}
