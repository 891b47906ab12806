/*
 * Click handler for the country-code picker. It calls EventTracker.clearKey for the click event
 * first, then starts SelectCountryCodeActivity through the supplied result launcher, so the picked
 * value comes back to that launcher's callback.
 */
package com.brivono.finder.torres.country.page

import app.analytics.EventTracker
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.brivono.finder.torres.country.SelectCountryCodeActivity

class LaunchCountryCodePicker(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        EventTracker.clearKey(null, "event_country_code_click")
        launcher.launch(Intent(context, SelectCountryCodeActivity::class.java))
    }

}
