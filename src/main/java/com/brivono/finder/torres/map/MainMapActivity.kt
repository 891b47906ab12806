/*
 * Hosts the map screen for one tracked user. Callers start it through Navigator, which packs the
 * user info and an is-me flag into a nested bundle. onCreate unpacks them and hands them to the
 * view model once the activity is resumed, while MainPage draws the Compose content from that same
 * view model. onCreate also makes sure the shared LocationManager exists and asks for location
 * permissions only while a stored preference says it has not asked before.
 */
package com.brivono.finder.torres.map

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.analytics.EventTracker
import app.ui.util.installBackHandler
import app.util2.PreferenceStore
import app.util2.JsonUtils.setFullScreen
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.manager.LocationManager
import kotlinx.coroutines.launch
import tracking.nano.Track

class MainMapActivity : AppCompatActivity() {

  object Navigator {
    fun start(cxt: Context, info: Track.TrackUserInfo?, isMe: Boolean) {
      cxt.startActivity(Intent(cxt, MainMapActivity::class.java).apply {
        // CLEAR_TOP means that if this activity is already in the task, the activities above it
        // are closed rather than a second copy being stacked.
        setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val bundle = Bundle().apply {
          putParcelable(EXTRA_TRACK_INFO, info)
          putBoolean(EXTRA_IS_ME, isMe)
        }
        // Both values travel inside one bundle under EXTRA_TRIGGER_EXTRA, so onCreate has to read
        // that bundle first.
        putExtra(EXTRA_TRIGGER_EXTRA, bundle)
      })
    }
  }

  private val viewModel: MainMapViewModel by viewModels()
  private val screen: MainPage by lazy { MainPage() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setFullScreen(this)
    SystemInfo.j(this, true)
    installBackHandler("return_friend_details_page_standalone")
    setContent { screen.ContentWidget(viewModel, this) }

    val triggerExtra = intent.getBundleExtra(EXTRA_TRIGGER_EXTRA)
    // The safe cast turns a missing or mistyped parcelable into null, and null is passed on to the
    // view model.
    val trackInfo = triggerExtra?.getParcelable<Track.TrackUserInfo>(EXTRA_TRACK_INFO) as? Track.TrackUserInfo
    // With no trigger bundle at all, isMe falls back to true. A bundle that lacks the key gives
    // false.
    val isMe = triggerExtra?.getBoolean(EXTRA_IS_ME, false) ?: true
    lifecycleScope.launch {
      // The selection waits until the activity is resumed, so the view model is only updated while
      // the screen is in the foreground.
      withResumed {
        viewModel.selectTrackUser(trackInfo, isMe)
      }
    }
    EventTracker.clearKey(null, "event_friend_details_page_show")

    // Lazily create the shared LocationManager instance.
    if (LocationManager.instance == null) {
      synchronized(LocationManager::class.java) {
        // The second null check inside the lock stops two threads that both passed the outer check
        // from each creating an instance.
        if (LocationManager.instance == null) {
          LocationManager.instance = LocationManager()
        }
      }
    }
    LocationManager.instance!!
    // Permission is requested only when it is missing and the flag has never been set.
    if (!LocationManager.hasLocationPermission(this) &&
      !PreferenceStore.getPreferences().getBoolean("key_has_required_permission", false)
    ) {
      permissionLauncher.launch(
        arrayOf(
          Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION,
        )
      )
      // The flag is written right after the request is launched, before any answer arrives, so a
      // denied request is not shown again.
      PreferenceStore.putBoolean2("key_has_required_permission", true)
    }
  }

  /**
   * Registration happens during field initialization, which is before the activity reaches
   * STARTED, as registerForActivityResult requires.
   */
  private val permissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

  val settingsLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      LocationManager.hasLocationPermission(this)
      // Back from the map types screen: the map takes the type chosen there.
      viewModel.handleAction(MainMapViewModel.MapAction.RefreshMapTypeAction)
    }

  companion object {
    private const val EXTRA_TRIGGER_EXTRA = "key_trigger_extra"
    private const val EXTRA_TRACK_INFO = "track_info"
    private const val EXTRA_IS_ME = "is_me"
  }
}
