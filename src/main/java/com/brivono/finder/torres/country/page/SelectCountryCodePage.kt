/*
 * Builds a country-code picker screen in Compose with a title bar, a search field and a list area
 * in a column, all inside a Box so an empty-result message can sit on top. Each composable gets
 * its view model from viewModel() by default, so within one store owner they share one
 * SelectCountryCodeViewModel and its searchState, searchQuery, searchResults and countries. Typing
 * goes from the text field into the view model. The value of searchState picks which list
 * SearchContent shows, or whether the empty message appears. CountryItem draws the row for a
 * single country.
 */
package com.brivono.finder.torres.country.page

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.places.Country
import app.ui.theme.NormalTheme
import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.ClickHandler
import com.brivono.finder.torres.alert.CommonTitleBar
import com.brivono.finder.torres.alert.history.AlertHistoryLambda2
import com.brivono.finder.torres.country.viewmodel.CountryViewModel
import com.brivono.finder.torres.country.viewmodel.SelectCountryCodeViewModel

/**
 * Groups the screen's composables in a single object, so callers reach them as
 * SelectCountryCodePage.Root and so on.
 */
object SelectCountryCodePage {

    /**
     * Preview entry that wraps Root in NormalTheme so it draws with the app theme.
     */
    @Preview(showBackground = true, showSystemUi = true)
    @Composable
    fun Content() {
        NormalTheme {
            Root()
        }
    }

    @Composable
    fun Root(model: SelectCountryCodeViewModel = viewModel()) {
        // remember with no keys keeps the object first read from model.searchState for as long as
        // Root stays in composition, and reading its value below drives the overlay branch.
        val state = remember { model.searchState }
        // Children of Box are stacked in order, and SearchContent draws nothing for SEARCH_EMPTY,
        // so in that state only the title bar and search field sit under the empty message.
        Box {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF3F4F5)),
                verticalArrangement = Arrangement.Top
            ) {
                TitleBar()
                Spacer(modifier = Modifier.height(8.dp))
                SearchInputWidget()
                SearchContent()
            }
            // Empty-result hint is drawn over the page content
            if (state.value == SelectCountryCodeViewModel.SearchState.SEARCH_EMPTY) {
                EmptyContent()
            }
        }
    }

    @Composable
    fun TitleBar(modifier: Modifier = Modifier, model: CountryViewModel = viewModel()) {
        val context = LocalContext.current
        // The back action is a ClickHandler built from the current context and the value 1, cast
        // to a no-argument function for onBack.
        CommonTitleBar(
            modifier = modifier,
            title = stringResource(id = R.string.string_base_country),
            onBack = ClickHandler(context, 1) as () -> Unit
        )
    }

    @Composable
    fun SearchInputWidget(
        modifier: Modifier = Modifier,
        model: SelectCountryCodeViewModel = viewModel()
    ) {
        // Splits the remembered searchQuery into the current text, used for display and the
        // placeholder check, and a second component passed to the change handler below.
        val (query, onQueryChange) = remember { model.searchQuery }
        val placeHolder = stringResource(id = R.string.string_base_search)
        // Modifier order matters here: the outer 16 dp padding insets the white rounded background
        // from the screen edges, and the 8 dp padding after it spaces the icon and text inside
        // that background.
        Row(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(id = R.drawable.icon_search), contentDescription = "")
            Spacer(modifier = Modifier.width(4.dp))
            // Text colour 0xCD000000 is black at alpha 205 of 255, about 80 percent, and
            // weight(1f) gives the field all width left after the two icons and spacers.
            BasicTextField(
                value = query,
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(
                    color = Color(0xCD000000),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                ),
                singleLine = true,
                onValueChange = remember(onQueryChange, model) {
                    // The handler is an AlertHistoryLambda2 built from 1, the query component and
                    // the model, and remember keyed on onQueryChange and model keeps the same
                    // instance until one of those two changes.
                    AlertHistoryLambda2(1, onQueryChange, model) as (String) -> Unit
                },
                decorationBox = { innerTextField ->
                    // Placeholder is shown while the query is empty
                    Box {
                        if (query.isEmpty()) {
                            Text(text = placeHolder)
                        }
                        // innerTextField is called in every case, so the editable field is laid
                        // out even while the placeholder shows beneath it.
                        innerTextField()
                    }
                }
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The clear icon resets the text by calling model.onQueryChange with an empty string,
            // going to the view model directly rather than through the split-out component.
            Image(
                painter = painterResource(id = R.drawable.icon_close),
                contentDescription = "",
                modifier = Modifier.clickable { model.onQueryChange("") }
            )
        }
    }

    @Composable
    fun SearchContent(
        modifier: Modifier = Modifier,
        model: SelectCountryCodeViewModel = viewModel()
    ) {
        val state = remember { model.searchState }
        // SEARCH_EMPTY and any other value fall to else and draw nothing here, because Root shows
        // the empty message for that state.
        when (state.value) {
            SelectCountryCodeViewModel.SearchState.SEARCH_IDE -> {
                AllCountryContent()
            }

            SelectCountryCodeViewModel.SearchState.SEARCH_RESULT -> {
                SearchCountryContent()
            }

            else -> {}
        }
    }

    @Composable
    fun SearchCountryContent(
        modifier: Modifier = Modifier,
        model: SelectCountryCodeViewModel = viewModel()
    ) {
        // The 24 dp spacer is emitted even when the results are empty, so an empty result leaves
        // only that gap here.
        val result = remember { model.searchResults }
        Spacer(Modifier.height(24.dp))
        if (result.isNotEmpty()) {
            // The LazyColumn's item content comes from SearchCountryListBuilder, given the
            // results, this page object and the model.
            LazyColumn(
                modifier = modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                content = SearchCountryListBuilder(result, this, model)
            )
        }
    }

    @Composable
    fun AllCountryContent(
        modifier: Modifier = Modifier,
        model: SelectCountryCodeViewModel = viewModel()
    ) {
        // Shows the full countries list from the model with the same layout as the search results,
        // but its items are built by AllCountryListBuilder.
        val result = remember { model.countries }
        Spacer(Modifier.height(24.dp))
        if (result.isNotEmpty()) {
            LazyColumn(
                modifier = modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                content = AllCountryListBuilder(result, this, model)
            )
        }
    }

    @Composable
    fun EmptyContent(modifier: Modifier = Modifier) {
        // Fills the whole Box in Root and centers the image and text both ways.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Image(painterResource(id = R.drawable.empty_search), contentDescription = "")
            Spacer(Modifier.height(12.dp))
            // The 32 dp horizontal padding keeps the centered description away from the screen
            // edges when it wraps.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                text = stringResource(R.string.string_country_empty_desc),
                textAlign = TextAlign.Center,
                color = Color(0xCC000000),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }

    @Composable
    fun CountryItem(modifier: Modifier, country: Country) {
        // The 9.5 dp vertical padding above and below adds 19 dp to each row's height.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 9.5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(id = country.flagResID), contentDescription = "")
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the name all the space between the flag and the phone code, which
            // pushes the code to the right edge.
            Text(
                modifier = Modifier.weight(1f),
                text = country.name,
                color = Color(0xCC000000),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
            // Prefixes the code with a plus sign, so a phoneCode of 44 shows as +44.
            Text(
                text = "+${country.phoneCode}",
                color = Color(0xCC000000),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
