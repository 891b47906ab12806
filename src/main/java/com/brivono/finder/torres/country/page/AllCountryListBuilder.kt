package com.brivono.finder.torres.country.page

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.places.Country
import com.brivono.finder.torres.country.viewmodel.SelectCountryCodeViewModel

/**
 * Builds the full country list; every row is drawn by AllCountryItem with the shared view
 * model.
 */
class AllCountryListBuilder(
    val countries: SnapshotStateList<Country>,
    val handler: SelectCountryCodePage,
    val viewModel: SelectCountryCodeViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Copies the state list so this pass works on a fixed list even if countries changes while
        // rows are built.
        val dataList = countries.toList()
        // rows are keyed by the country's name code
        scope.items(
            dataList.size,
            key = { (CountryKeyExtractor() as (Country) -> Any)(dataList[it]) }
        ) { index ->
            AllCountryItem(dataList, handler, viewModel).invoke(this, index)
        }
    }
}
