/*
 * Dispatches on type to one of four unrelated callbacks and casts both the held object and the
 * argument to match, so a mismatched pair throws ClassCastException. Type 0 moves a camera to the
 * view model's cameraTarget, 1 tracks a news item shown in NewsDetailActivity's list, 2 builds a
 * WebView, and any other type draws a Drawable into a DrawScope. Only type 2 returns something
 * other than Unit.
 */
package com.brivono.finder.torres.distance

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.core.graphics.drawable.updateBounds
import com.global.localnews.db.News
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import com.brivono.finder.torres.web.WebActivity
import app.analytics.EventTracker
import kotlin.math.roundToInt

class UiCallback(val viewModel: Any, val type: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (type) {
            0 -> {
                // Same effect as MapDistanceViewModel.initCameraPosition; the camera stays put
                // while cameraTarget is null.
                val state = p1 as CameraPositionState
                (viewModel as MapDistanceViewModel)
                    .cameraTarget.value
                    ?.also {
                        val loc = it.location
                        state.position =
                            CameraPosition.fromLatLngZoom(LatLng(loc.lat, loc.lon), it.zoom)
                    }
                Unit
            }
            1->{

                (viewModel as NewsDetailActivity).run {
                    // the adapter position is shifted by one when a header row is shown
                    (p1 as Int).minus(if (adapter.hasHeaderLayout()) 1 else 0).also {
                        // With a header, position 0 becomes -1 and is skipped, while position 1
                        // maps to data index 0; rows that are not News are ignored as well.
                        if (it in adapter.data.indices) {
                            (adapter.data[it] as? News)
                                ?.let { news ->
                                    if (!this@run.getViewModel().pendingIds.contains(news.newsId)) {
                                        EventTracker.sendEvent(
                                            "event_news_show", mapOf(
                                                Pair("source", "news_details_recommend"),
                                                Pair("news_style", ""),
                                                Pair("news_id", news.newsId)
                                            ),
                                            null
                                        )
                                        this@run.getViewModel().pendingIds.add(news.newsId)
                                    }
                                }
                        }

                    }
                }
                Unit
            }
            2->{
                // Software layer, JavaScript and the activity's web client are all applied before
                // the view is handed back to the caller.
                WebView(p1 as Context).apply {
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    this.webViewClient = (viewModel as WebActivity).webClient
                    settings.javaScriptEnabled = true
                }
            }
            else ->{
                p1 as DrawScope
                ((viewModel as Drawable).apply {
                    // Bounds follow the draw area rounded to whole pixels, so 100.6 by 50.4 gives
                    // 101 by 50, and they are reset on every draw.
                    updateBounds(
                        0,
                        0,
                        p1.size.width.roundToInt(),
                        p1.size.height.roundToInt()
                    )
                }).draw(
                    (p1.drawContext.canvas).nativeCanvas
                )
                Unit
            }
        }
    }
}
