/*
 * Fills a lazy list with search rows. Each call copies the observable country list once, keys
 * every row with IntStateLambda(1) applied to that row's country, and draws the row with
 * SearchCountryItem, sharing the page handler and view model.
 */
package com.brivono.finder.torres.country.page

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.places.Country
import com.brivono.finder.torres.alert.widget.IntStateLambda
import com.brivono.finder.torres.country.viewmodel.SelectCountryCodeViewModel

class SearchCountryListBuilder(
    val countries: SnapshotStateList<Country>,
    val handler: SelectCountryCodePage,
    val viewModel: SelectCountryCodeViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The copy lets the key lambda and the row content index into the same fixed list, even if
        // countries changes while the list is being laid out.
        val dataList = countries.toList()
        scope.items(
            dataList.size,
            key = { (IntStateLambda(1) as (Country) -> Any)(dataList[it]) }
        ) { index ->
            SearchCountryItem(dataList, handler, viewModel).invoke(this, index)
        }
    }
}
