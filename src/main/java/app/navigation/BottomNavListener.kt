package app.navigation

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import app.analytics.EventTracker
import com.brivono.finder.torres.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brivono.finder.torres.main.MainScaffoldListener

/**
 * Forwards bottom-navigation selections to the view pager and reports tab-click events.
 */
class BottomNavListener(private val bottomNavigationView: BottomNavigationView) :
    MenuBuilder.Callback {
    override fun onMenuItemSelected(menu: MenuBuilder?, item: MenuItem): Boolean {
        // Nothing happens while e is null. Any non-null value is cast to MainScaffoldListener, so
        // a value of another type throws ClassCastException.
        bottomNavigationView.e?.let {
            val listener = it as MainScaffoldListener
            // Menu items without a mapped page fall back to the first page.
            val position = listener.scaffoldView.itemIdToPosition[item.itemId] ?: 0
            listener.viewPager.setCurrentItem(position, true)
            // Only the news and weather tabs report an event. Other item ids just switch pages.
            when (item.itemId) {
                R.id.nav_news ->
                    EventTracker.reportEvent(null,"event_news_tab_click")

                R.id.nav_weather ->
                    EventTracker.reportEvent(null,"event_weather_tab_click")

            }
        }
        // Returning false reports the selection as not consumed by this callback.
        return false
    }

    override fun onMenuModeChange(menu: MenuBuilder?) {

    }

}
