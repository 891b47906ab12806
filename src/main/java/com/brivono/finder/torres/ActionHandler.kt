/*
 * Runs one of four callbacks selected by kind. Kind 0 logs a recall trigger and raises its alert.
 * Kind 1 lays out a config screen. Kind 2 removes news rows by id. Any other kind sets load-more
 * on a detail screen. target and p1 are cast to the types each kind needs, so a kind paired with
 * the wrong target or argument throws ClassCastException, and every branch returns Unit.
 */
package com.brivono.finder.torres

import app.analytics.EventTracker
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope
import com.global.localnews.db.News
import com.brivono.finder.torres.main.NewsListFragment
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import com.brivono.finder.torres.recall.RecallAlertManager
import com.brivono.finder.torres.recall.RecallUtil
import java.util.ArrayList

/**
 * Single-argument action; [kind] selects the behaviour.
 */
class ActionHandler(@JvmField val target : Any?, @JvmField val kind : Int) : (Any?) -> Any? {

    override fun invoke(p1 : Any?) : Any? = when (kind) {
        0 -> {
            val event = p1 as TriggerEvent
            // A null scene is logged as an empty string.
            val params = mutableMapOf<String, Any>("scene" to (event.scene ?: ""), "glb_trigger" to event.trigger)
            // fsi_env is added only when buildEnvironmentTags returns non-null, so the key may be
            // missing.
            RecallUtil.buildEnvironmentTags(App.AppHelper.getInstance())?.let { params["fsi_env"] = it }
            EventTracker.sendEvent("event_recall_trigger", params, null)

            // The analytics event is sent before the alert is raised, so it is recorded even if
            // the alert call throws.
            RecallAlertManager.instanceLazy.value
                .alert(event.scene, event.trigger, event.extra, target as App)
            Unit
        }
        1 -> {
            // Forms a vertical stack centred across the parent, each element linked below the one
            // above, while the alert button sits alone at the parent's bottom-end corner.
            val scope = p1 as ConstraintSetScope

            val configNameLabel =  scope.createRefFor("configNameLabel")
            val configName =       scope.createRefFor("configName")
            val configRemindLabel =scope.createRefFor("configRemindLabel")
            val configRemind =     scope.createRefFor("configRemindGroup")
            val configStatusLabel =scope.createRefFor("configStatusLabel")
            val configAlert =      scope.createRefFor("configAlertGroup")
            val configAlertButton =scope.createRefFor("configAlertButton")

            scope.constrain(configNameLabel) {
                top.linkTo(parent.top)
                centerHorizontallyTo(parent)
            }
            scope.constrain(configName) {
                // Links to the label's top rather than its bottom, so name and label start at the
                // same height.
                top.linkTo(configNameLabel.top)
                // The name is centred across the full width.
                centerHorizontallyTo(parent)
            }
            scope.constrain(configRemindLabel) {
                // The 24dp gap is the only large one; the other links use a 1dp margin or none.
                top.linkTo(configName.bottom, margin = 24.dp)
                centerHorizontallyTo(parent)
            }
            scope.constrain(configRemind) {
                top.linkTo(configRemindLabel.bottom, margin = 1.dp)
                centerHorizontallyTo(parent)
            }
            scope.constrain(configStatusLabel) {
                top.linkTo(configRemind.bottom)
                centerHorizontallyTo(parent)
            }
            scope.constrain(configAlert) {
                top.linkTo(configStatusLabel.bottom, margin = 1.dp)
                centerHorizontallyTo(parent)
            }
            scope.constrain(configAlertButton) {
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }
            Unit
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val ids = p1 as List<Any?>?
            if (ids != null) {
                val fragment = target as NewsListFragment
                val removed = ArrayList<Any>()
                // Matches are gathered first and removed in a second pass, so adapter.data is not
                // changed while it is being iterated.
                for (item in fragment.adapter.data) {
                    // Only News rows whose newsId is in ids match; other row types stay.
                    if (item is News && ids.contains(item.newsId)) {
                        removed.add(item)
                    }
                }
                for (item in removed) {
                    val adapter = fragment.adapter
                    // The index is looked up again for each item because every earlier removal
                    // shifts later rows down by one; an item no longer found is skipped.
                    val index = adapter.data.indexOf(item)
                    if (index == -1 || index >= adapter.data.size) {
                        continue
                    }
                    adapter.data.removeAt(index)
                    // Adapter positions are shifted by one when a header is present
                    val position = (if (adapter.hasHeaderLayout()) 1 else 0) + index
                    // For example, data index 3 with a header becomes adapter position 4.
                    adapter.notifyItemRemoved(position)
                    // Once the list is empty, a full refresh follows the single removal notice.
                    if (adapter.data.size == 0) {
                        adapter.notifyDataSetChanged()
                    }
                    adapter.notifyItemRangeChanged(position, adapter.data.size - position)
                }
            }
            Unit
        }
        else -> {
            (target as NewsDetailActivity).binding.refreshLayout.setEnableLoadMore(p1 as Boolean)
            Unit
        }
    }
}
