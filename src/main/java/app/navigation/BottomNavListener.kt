package app.navigation

import android.view.MenuItem
import app.analytics.EventTracker
import com.brivono.finder.torres.R
import com.google.android.material.navigation.NavigationBarView
import com.brivono.finder.torres.main.MainScaffoldListener

/**
 * Forwards bottom-navigation selections to the view pager and reports tab-click events.
 */
class BottomNavListener(private val listener: MainScaffoldListener) :
    NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        run {
            // Menu items without a mapped page fall back to the first page.
            val position = listener.tabListener.pageIndexes[item.itemId] ?: 0
            listener.viewPager.setCurrentItem(position, true)
            // Only the news and weather tabs report an event. Other item ids just switch pages.
            when (item.itemId) {
                R.id.newsList ->
                    EventTracker.reportEvent(null,"event_news_tab_click")

                R.id.weather ->
                    EventTracker.reportEvent(null,"event_weather_tab_click")

            }
        }
        // Returning true lets the bottom navigation show the item as selected.
        return true
    }

}
