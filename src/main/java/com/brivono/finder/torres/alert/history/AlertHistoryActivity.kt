/*
 * Hosts the alert history screen as Compose content and makes the fragment manager available to
 * composables through a composition local. onCreate sends the view model's UI events to a handler,
 * sets the view model's start time to the app's first-install time, starts loading data on the IO
 * dispatcher, logs a page-show event and sets the query text.
 */
package com.brivono.finder.torres.alert.history

import analytics.EventLogger
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.ui.util.installBackHandler
import com.brivono.finder.torres.simplify.getSourcePrefix
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlertHistoryActivity : FragmentActivity() {

    companion object {

        /**
         * Reading this without a provider throws; it is only supplied inside the setContent block
         * below.
         */
        val LocalFragmentManager = staticCompositionLocalOf<FragmentManager> { throw Exception() }
    }

    val viewModel by viewModels<AlertHistoryViewModel2>()
    val page = AlertHistoryPage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installBackHandler("return_alert_history_page_standalone")

        setContent {
            CompositionLocalProvider(LocalFragmentManager provides supportFragmentManager) {
                AlertHistoryActivityContent(activity = this)()
            }
        }

        viewModel.uiEvents.observe(this, ObserverAdapter(AlertHistoryHandler(this, 0)))
        // Falls back to the current time if the package lookup fails; otherwise it holds the
        // first-install time in epoch milliseconds.
        var installInstalled = System.currentTimeMillis()

        try {
            installInstalled = Date(packageManager.getPackageInfo(packageName,
                    PackageManager.GET_PERMISSIONS).firstInstallTime).time
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        viewModel.startMillis = installInstalled
        // Errors thrown by loadData go to the view model's exceptionHandler, and the load runs off
        // the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO + viewModel.exceptionHandler) { viewModel.loadData(this@AlertHistoryActivity) }

        EventLogger.getInstance(this)
                .logEvent("event_alert_history_page_show")

        // The banner key is prefixed with the value from getSourcePrefix().
        viewModel.queryText.value = getSourcePrefix() + "alert_history_page_banner"
    }
}
