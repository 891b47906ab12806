/*
 * Shows the alert-area list in Compose with the fragment manager provided, and passes the view
 * model's back events to an event handler. For the activity's lifecycle, it also rewrites the view
 * model's home, company, school and other area entries from each list that the database flow
 * emits.
 */
package com.brivono.finder.torres.alert

import analytics.EventLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.database.AreaTypeConverter.AreaType
import com.brivono.finder.torres.database.DatabaseManager
import app.ui.util.installBackHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tracking.nano.Track

class AlertListActivity : FragmentActivity() {
  val policeListPage: PoliceListPage = com.brivono.finder.torres.alert.PoliceListPage()

  val viewModel: AlertAreaViewModel by viewModels()

  init {
    Handler(Looper.getMainLooper())
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    installBackHandler("")
    setContent {
      // Composables under this provider read supportFragmentManager through fragmentManagerLocal.
      // Any read outside the provider reaches the throwing default.
      CompositionLocalProvider(fragmentManagerLocal provides supportFragmentManager) {
        AlertListContent(this)
      }
    }
    val userInfo: Track.TrackUserInfo? = IntentCompat.getParcelableExtra(intent, "track_info", Track.TrackUserInfo::class.java)
    val isMe: Boolean = intent.getBooleanExtra("is_me", false)
    // Each action gets a new AlertListEventHandler. Because the observer is tied to this lifecycle
    // owner, actions are delivered only while the activity is active.
    val navigation = Observer<AlertAreaViewModel.AlertAreaAction> { AlertListEventHandler(this, 1).invoke(it) }
    viewModel.backEvent.observe(this, navigation)
    EventLogger.getInstance(this).logEvent("event_add_new_area_page_show")
    // Runs in the activity's lifecycle scope, so collection ends when this activity is destroyed
    // and starts again in a recreated one.
    lifecycleScope.launch(Dispatchers.IO) {
      // collectLatest drops an unfinished update when a newer list arrives. For example, [HOME a,
      // OTHER b, OTHER c] gives home a, blank company and school entries, and others [b, c].
      DatabaseManager.instance.areaDao().getAllFlow().collectLatest {
        // A missing type falls back to a new AlertArea built with only that areaType, so each slot
        // is non-null. If there are duplicates, the first one wins.
        viewModel.homeInfo.value =
          it.firstOrNull({ it.areaType == AreaType.HOME }) ?: AlertArea(areaType=AreaType.HOME)
        viewModel.companyInfo.value =
          it.firstOrNull({ it.areaType == AreaType.COMPANY }) ?: AlertArea(areaType=AreaType.COMPANY)
        viewModel.schoolInfo.value =
          it.firstOrNull({ it.areaType == AreaType.SCHOOL }) ?: AlertArea(areaType=AreaType.SCHOOL)
        // Replaces the contents in place, so the same list object is kept.
        viewModel.otherInfos.clear()
        viewModel.otherInfos.addAll(it.filter({ it.areaType != AreaType.HOME && it.areaType != AreaType.COMPANY && it.areaType != AreaType.SCHOOL }))
      }
    }
  }

  public companion object {
    val fragmentManagerLocal: ProvidableCompositionLocal<FragmentManager> =
      staticCompositionLocalOf<FragmentManager>({ throw IllegalStateException() })
  }
}
