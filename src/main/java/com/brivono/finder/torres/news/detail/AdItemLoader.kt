/*
 * Requests a native express ad for an expandable list item when the slot named from its key is
 * allowed, and passes the result to a callback tied to that item and position.
 */
package com.brivono.finder.torres.news.detail

import app.ads2.AdLoader2
import app.ads2.AdManager

import com.brivono.finder.torres.ads.NativeStyle

import news.model.ExpandableItem

class AdItemLoader(private val activity: NewsDetailActivity) : (ExpandableItem, Int) -> Unit {
    override fun invoke(item: ExpandableItem, position: Int) {
        with(activity) {
            val adId = buildPageName(item.key)
            if (AdLoader2.isAdAllowed(adId)) {
                val listener = AdLoadedCallback(item, this, position)
                AdManager.getInstance().loadNativeExpressAd(this, adId, NativeStyle.CUSTOM_WHITE, listener)
            }
        }
    }
}
