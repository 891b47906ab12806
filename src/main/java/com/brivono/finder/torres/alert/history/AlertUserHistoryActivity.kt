/*
 * Hosts the user alert history screen. It reads an optional alert record from the launching intent
 * and hands it to the view model. It then shows the page content and routes view-model events to a
 * constraint handler.
 */
package com.brivono.finder.torres.alert.history

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.brivono.finder.torres.alert.AlertConstraintHandler
import com.brivono.finder.torres.database.AlertInfo

class AlertUserHistoryActivity : FragmentActivity() {
    private val page = AlertUserHistoryPage()
    private val viewModel: AlertHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and later use the class-typed getParcelableExtra overload, and older versions use
        // the deprecated one.
        val alertInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("keyAlertInfo", AlertInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<AlertInfo>("keyAlertInfo")
        }
        // Without the extra, the view model is left unchanged.
        if (alertInfo != null) {
            viewModel.setInfo(alertInfo)
        }

        setContent {
            page.Content()
        }

        viewModel.event.observe(this, AlertUserHistoryObserver(AlertConstraintHandler(this, 1)))
    }

}
