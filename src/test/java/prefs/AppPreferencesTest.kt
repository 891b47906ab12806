/*
 * Checks that a write to the page_news store through one AppPreferences entry point, get and open,
 * is read back through another, from and getPrefs, for byte and string-array values alike. It also
 * checks that a listener registered for config hears that key once and hears nothing for key_ads.
 */
package prefs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    @Test
    fun pageWriteReachesReadersAndOnlyThatKeysListener() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val heard = mutableListOf<String?>()
        AppPreferences.getInstance(context).getStore("page_news").registerKeyListener("config") { _, key -> heard += key }

        val editor = AppPreferences.get(context).open("page_news").edit()
        editor.putBytes("config", byteArrayOf(1, 2, 3))
        editor.put("key_ads", arrayOf("home", "news"))
        editor.apply()

        val page = AppPreferences.from(context).getPrefs("page_news")
        assertArrayEquals(byteArrayOf(1, 2, 3), page.getBytes("config", null))
        assertArrayEquals(arrayOf("home", "news"), page.getStringArray("key_ads", emptyArray()))
        assertEquals(listOf("config"), heard)
    }
}
