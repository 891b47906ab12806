package com.brivono.finder.torres.locus

import android.app.Activity
import com.brivono.finder.torres.traffic.TrafficFlowViewModel

/**
 * Click handlers of the locus-area screens, chosen by kind. Kind 1: back (MapTypesActivity's title
 * row). Kind 4: TrafficFlowPage's focus button, handled by the page's action collector.
 */
class LocusClickAction(private val owner: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (owner as Activity).onBackPressed()
            4 -> (owner as TrafficFlowViewModel).sendAction(TrafficFlowViewModel.Action.ClickAction)
        }
    }
}
