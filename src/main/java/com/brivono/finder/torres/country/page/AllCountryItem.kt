/*
 * Draws one row of the full country list. It looks up the country at the given index, makes the
 * row clickable with a remembered SelectCountryAction, and draws a thin divider below it.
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

class AllCountryItem(
    private val itemList: List<Country>,
    private val page: SelectCountryCodePage,
    private val viewModel: SelectCountryCodeViewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val country = itemList[index]
        // Keyed on viewModel and country, so the click action is rebuilt only when one of them
        // changes and is otherwise reused across recompositions.
        val selectCountryAction: () -> Unit = remember(viewModel, country) { SelectCountryAction(viewModel, country) }
        page.CountryItem(modifier = Modifier
            .clickable(onClick = selectCountryAction), country = country)
        // Separator 0.5 dp high in black at alpha 0x19 (about 10% opacity), drawn under every row.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp), color = Color(0x19000000)
        )
    }

}
