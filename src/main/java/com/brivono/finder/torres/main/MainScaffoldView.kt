/*
 * Hosts the main screen as a pager whose pages follow the items of a bottom navigation menu. After
 * inflation it binds the layout and, only when its context is a FragmentActivity, builds
 * MainPagerAdapter, which maps menu item ids to pager positions and may hide the news item based
 * on a stored preference. selectTab and applyIntent move the navigation and the pager together
 * through that map, and they do nothing until onFinishInflate has set both binding and adapter.
 */
package com.brivono.finder.torres.main

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.MainBinding
import app.navigation.BottomNavListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brivono.finder.torres.R
import com.brivono.finder.torres.setting.SettingFragment
import com.brivono.finder.torres.weather.MainWeatherFragment
import prefs.AppPreferences

class MainScaffoldView : LinearLayout {

    var binding: MainBinding? = null
    var pagerAdapter: MainPagerAdapter? = null

    fun selectTab(itemId: Int) {
        val adapter = pagerAdapter ?: return
        val binding = binding ?: return
        // An id missing from pageIndexes, such as newsList while news is hidden, falls back to
        // position 0.
        val pagePosition = adapter.pageIndexes[itemId] ?: 0
        if (binding.pager.currentItem != pagePosition) {
            binding.bottomNavigation.selectedItemId = itemId
            // Passing false jumps straight to the page without a smooth scroll.
            binding.pager.setCurrentItem(pagePosition, false)
        }
    }

    /**
     * Opened from news (Starter's "IS_FROM_NEWS"), the news tab is selected; from the weather
     * prompt or shortcut ("route_to_weather"), the weather tab; otherwise the tab stays as it is.
     */
    fun applyIntent(intent: Intent) {
        if (intent.getBooleanExtra("IS_FROM_NEWS", false)) {
            selectTab(R.id.newsList)
        }
        // Both extras are checked, so when both are set the weather tab wins because it is
        // selected last.
        if (intent.getBooleanExtra("route_to_weather", false)) selectTab(R.id.weather)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()

        val binding = MainBinding.bind(this)
        this.binding = binding
        val activity = this.context
        if (activity is FragmentActivity) {
            // News stays shown unless key_show_news was stored as false.
            val pagerAdapter = MainPagerAdapter(activity, AppPreferences.getInstance(context).getPreferences("page_default").getBoolean("key_show_news", true), binding.bottomNavigation)
            this.pagerAdapter = pagerAdapter
            binding.pager.adapter = pagerAdapter
            // Swiping is off, so pages change only through code that sets the current item.
            binding.pager.isUserInputEnabled = false
            binding.pager.registerOnPageChangeCallback(TrackPageChangeCallback())
            binding.bottomNavigation.setOnItemSelectedListener(BottomNavListener(MainScaffoldListener(pagerAdapter, binding.pager, this)))
        }
    }


    class MainPagerAdapter(
        activity: FragmentActivity,
        val showNews: Boolean,
        val bottomNav: BottomNavigationView,
    ) : FragmentStateAdapter(activity) {

        // Menu item id -> pager position; the news page is left out when hidden.
        val pageIndexes = mutableMapOf<Int, Int>()

        init {
            pageIndexes.clear()
            val indexes = bottomNav.menu.iterator().asSequence().toList().map { it.itemId }.toMutableList()
            if (showNews.not()) {
                indexes.remove(R.id.newsList)
            }
            // Positions stay consecutive after the removal: with four items and news second,
            // hiding news gives the rest positions 0, 1 and 2.
            for (i in indexes.indices) {
                pageIndexes[indexes[i]] = i
            }
            // The hidden news item stays in the menu and is only made invisible.
            bottomNav.menu.findItem(R.id.newsList)?.setVisible(showNews)
        }

        override fun getItemCount(): Int {
            // Matches the size of pageIndexes, with one fewer page while news is hidden.
            return bottomNav.menu.size() - if (showNews.not()) 1 else 0
        }

        override fun createFragment(position: Int): Fragment {
            // Looks up the item id from the position; a position with no entry builds the settings
            // page.
            val itemId = pageIndexes.entries.firstOrNull { it.value == position }?.key ?: R.id.setting
            return when (itemId) {
                R.id.trackList -> TrackListFragment()
                R.id.newsList -> NewsListFragment()
                R.id.weather -> MainWeatherFragment()
                R.id.setting -> SettingFragment()
                else -> TrackListFragment()
            }
        }
    }
}
