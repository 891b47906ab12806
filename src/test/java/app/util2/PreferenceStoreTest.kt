package app.util2

import com.brivono.finder.torres.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PreferenceStoreTest {
    @Test
    fun valuesAreKeptUnderTheirKeys() {
        PreferenceStore.putBoolean("key_is_showed_five_star", true)
        PreferenceStore.putInt2(3, "NewUserProcessNode")

        assertTrue(App.getInstance().isRated())
        assertEquals(3, PreferenceStore.getPreferences().getInt("NewUserProcessNode", 1))
    }
}
