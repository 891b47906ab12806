package com.brivono.finder.torres.traffic

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.brivono.finder.torres.friend.DefaultLocalProvider

/**
 * The traffic-flow map screen. It shows [page] and provides the fragment manager that the page's
 * banner attaches its fragments to.
 */
class TrafficFlowActivity : FragmentActivity() {

    val page = TrafficFlowPage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CompositionLocalProvider(LocalFragmentManager provides supportFragmentManager) {
                ActivityContentLambda(this@TrafficFlowActivity)()
            }
        }
    }

    companion object {
        /** Reading it outside the provider set in onCreate throws (DefaultLocalProvider kind 3). */
        @JvmField
        val LocalFragmentManager = staticCompositionLocalOf<FragmentManager>(DefaultLocalProvider(3) as () -> FragmentManager)
    }
}
