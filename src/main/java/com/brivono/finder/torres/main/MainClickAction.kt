/*
 * Runs one of several click behaviours picked by index. Each case casts activity and payload to
 * its own types, so a mismatched pair throws ClassCastException when invoked. The secondary
 * constructor fixes the index at 3, which refreshes the weather location.
 */
package com.brivono.finder.torres.main

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.global.localnews.db.News
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.country.CountryActivity
import com.brivono.finder.torres.map.MainMapActivity
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import com.brivono.finder.torres.weather.WeatherViewModel
import tracking.nano.Track

class MainClickAction(val index: Int, val activity: Any?, val payload: Any?) : () -> Unit {
    constructor(
        viewModel: WeatherViewModel,
        activity: Context
    ) : this(3, activity, viewModel)

    override fun invoke() {
        when (index) {
            0 -> {
                val context = activity as Context
                val trackUserInfo = payload as Track.TrackUserInfo
                // Case 0 opens the map for the tracked user held in payload, with the flag set to
                // false.
                MainMapActivity.Navigator.start(context, trackUserInfo, false)
            }

            1 -> {
                // In case 1, activity holds the fragment and payload holds its host. The intent is
                // built from the host but started through the fragment.
                val fragment = activity as TrackListFragment
                val activityContext = payload as FragmentActivity
                val intent = Intent(activityContext, CountryActivity::class.java)
                fragment.startActivity(intent)
            }

            2 -> {
                val newsActivity = activity as NewsDetailActivity
                // Case 2 does nothing once the news screen is no longer alive. Otherwise it opens
                // the payload news as a recommendation through the screen's result launcher,
                // carrying over the current category and the follow_medias extra.
                if (SystemInfo.isActivityAlive(newsActivity)) {
                    val launchNewsActivity = newsActivity.detailResultLauncher
                    val newsCategory = newsActivity.getCategory()
                    val followMedias = newsActivity.intent.getStringArrayListExtra("follow_medias")
                    val news = payload as News
                    val intent = NewsDetailActivity.IntentFactory.createIntent(
                        newsActivity,
                        news,
                        "news_details_recommend",
                        newsCategory,
                        followMedias,
                    )
                    launchNewsActivity.launch(intent)
                }
            }

            else -> {
                // Every other index, including 3, refreshes the location with the flag set to
                // false.
                val viewModel = payload as WeatherViewModel
                viewModel.refreshLocation(activity as Context, false)
            }
        }
    }
}
