package com.brivono.finder.torres.country

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.brivono.finder.torres.App
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CountryActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun searchingANumberThatIsNoNumberLeavesTheSpinnerForTheNotFoundCard() {
        ActivityScenario.launch(CountryActivity::class.java).use {
            compose.onNode(hasSetTextAction()).performTextInput("123")
            compose.onNodeWithText("Search").performClick()

            compose.waitUntil(5_000) { compose.onAllNodesWithText("Location not found").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Searching…").assertDoesNotExist()
        }
    }
}
