/*
 * Hosts the location records screen: onCreate turns on full-screen mode, shows MapLocusPage's
 * content bound to the view model, reads the tracked user from the trigger bundle and loads their
 * track once resumed. On back, it opens either the main track list directly or, when the ad check
 * allows, the ad loading screen, then lets the default back handling finish this activity.
 */
package com.brivono.finder.torres.locus

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.analytics.EventTracker
import app.ads2.AdLoader2
import app.util2.JsonUtils
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.main.MainTrackListActivity
import com.brivono.finder.torres.simplify.AdLoadingActivity
import com.brivono.finder.torres.simplify.isFromRecall
import kotlinx.coroutines.launch
import tracking.nano.Track.TrackUserInfo

class MapLocusActivity : ComponentActivity() {

    private val viewModel by viewModels<MapLocusViewModel>()
    private val pageLazy = lazy { MapLocusPage() }

    override fun onBackPressed() {
        val isGoHome = isFromRecall()
        when {
            // When ads are not allowed for this page key, go straight to the track list; CLEAR_TOP
            // with SINGLE_TOP reuses an existing list instance instead of stacking a new one.
            !AdLoader2.isAdAllowed("return_location_records_page_standalone") -> {
                Intent(this, MainTrackListActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                }.let { startActivity(it) }
            }
            else -> {
                // Go through the ad loading page before leaving
                Intent(this, AdLoadingActivity::class.java).apply {
                    putExtra("page_name", "return_location_records_page_standalone")
                    putExtra("is_go_home", isGoHome)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }.let {
                    startActivity(it)
                }
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JsonUtils.setFullScreen(this)
        SystemInfo.j(this, true)
        setContent {
            pageLazy.value.contentWidget(viewModel, this)
        }
        val trackUserInfo: TrackUserInfo?
        val isMe: Boolean
        // Without the trigger bundle, trackUserInfo is null and isMe defaults to true; with the
        // bundle, a missing is_me key gives false.
        with(intent.getBundleExtra("key_trigger_extra")) {
            trackUserInfo = this?.getParcelable<TrackUserInfo>("track_info") as? TrackUserInfo
            isMe = this?.getBoolean("is_me", false) ?: true
        }
        lifecycleScope.launch {
            // withResumed holds the load until the activity reaches the resumed state.
            lifecycle.withResumed {
                viewModel.loadUserTrack(trackUserInfo, isMe)
            }
        }
        EventTracker.clearKey(
            null,
            "event_location_records_page_show"
        )
    }

}
