package com.brivono.finder.torres.country

import android.app.Activity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.places.Country
import com.brivono.finder.torres.App
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SelectCountryCodeActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aCountryFoundByPartOfItsNameGoesBackWithItsDialingCode() {
        val scenario = ActivityScenario.launchActivityForResult(SelectCountryCodeActivity::class.java)
        compose.onNode(hasSetTextAction()).performTextInput("japa")
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Japan").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Japan").performClick()

        compose.waitUntil(5_000) { scenario.state == androidx.lifecycle.Lifecycle.State.DESTROYED }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val country = scenario.result.resultData.getParcelableExtra<Country>("KEY_SEARCH_RESULT")!!
        assertEquals("81", country.phoneCode)
    }
}
