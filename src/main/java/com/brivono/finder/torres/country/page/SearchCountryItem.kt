/*
 * Draws one row of the country search results. It looks up the country at the given index, makes
 * the row clickable with a remembered ConfirmCountryAction, and draws a thin divider below it.
 */
package com.brivono.finder.torres.country.page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brivono.finder.torres.country.viewmodel.SelectCountryCodeViewModel
import app.places.Country

class SearchCountryItem(
    private val itemList: List<Country>,
    private val page: SelectCountryCodePage,
    private val viewModel: SelectCountryCodeViewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val country = itemList[index]
        // Keyed on viewModel and country, so the action is rebuilt only when one of them changes
        // and is otherwise reused across recompositions.
        val confirmCountryAction: () -> Unit = remember(viewModel, country) { ConfirmCountryAction(viewModel, country) }
        page.CountryItem(
            Modifier.clickable(onClick = confirmCountryAction), country
        )
        // Separator 0.5 dp high in black at alpha 0x19 (about 10% opacity), drawn under every
        // result row.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp), color = Color(0x19000000)
        )
    }

}
