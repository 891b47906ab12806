/*
 * Checks that the privacy link on the splash page starts the web activity with the policy URL and
 * title, and that the web activity loads that URL into its WebView. findWebView searches the decor
 * view tree depth first and returns the first WebView it meets, so the test needs no view id.
 */
package com.brivono.finder.torres.web

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import com.brivono.finder.torres.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.After
import org.junit.Test
import com.brivono.finder.torres.AdsTestRun.forgetConsent
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the links sit below the default 470dp
class WebActivityTest {
    /**
     * Consent is cleared after the test, so later tests start without it.
     */
    @After fun consentForgotten() = forgetConsent()

    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun thePrivacyLinkOnTheSplashOpensThePolicyPageInTheWebView() {
        LocalBackend.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        compose.onNodeWithText(splash.getString(R.string.user_privacy)).performClick()
        // Idling the main looper runs the click's handling, so the start is recorded.
        shadowOf(Looper.getMainLooper()).idle()

        val open = shadowOf(splash).nextStartedActivity
        assertEquals(WebActivity::class.java.name, open.component!!.className)
        val url = open.getStringExtra("extra_url")!!
        assertEquals(splash.getString(R.string.privacy_policy_url), url)
        assertEquals(splash.getString(R.string.privacy_policy_title), open.getStringExtra("extra_title"))

        val web = Robolectric.buildActivity(WebActivity::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow's last loaded URL shows what the page passed to loadUrl.
        assertEquals(url, shadowOf(findWebView(web.window.decorView)!!).lastLoadedUrl)
    }

    /**
     * Returns null when the tree holds no WebView; children are tried in index order.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
