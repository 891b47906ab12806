/*
 * Adds one lazy-list row for each LanguagePageData. The content type and the row content come from
 * separate lambdas that share the same list, and the rows also receive the checked index and the
 * page.
 */
package com.brivono.finder.torres.guide

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList

class LanguageListLambda(
    private val items: SnapshotStateList<LanguagePageData>,
    private val checked: MutableIntState,
    private val page: LanguageGuidePage
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        val items = items
        p1.items(
            count = items.size,
            key = null,
            contentType = ItemContentTypeLambda(items),
            itemContent = LanguageContentLambda(items, checked, page)
        )
    }
}
