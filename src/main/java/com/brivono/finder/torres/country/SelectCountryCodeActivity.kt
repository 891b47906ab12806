package com.brivono.finder.torres.country

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.brivono.finder.torres.country.page.SelectCountryCodePage
import com.brivono.finder.torres.country.viewmodel.SelectCountryCodeViewModel
import kotlinx.coroutines.launch

/**
 * Lets the user pick a country or region; the choice goes back to the caller as the
 * "KEY_SEARCH_RESULT" extra (an app.places.Country).
 */
class SelectCountryCodeActivity : FragmentActivity() {

    val countryCodePage = SelectCountryCodePage
    private val viewModel by viewModels<SelectCountryCodeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { SelectCountryCodeContent(this)() }
        lifecycleScope.launch {
            viewModel.countrySelections.collect { country ->
                setResult(RESULT_OK, Intent().putExtra("KEY_SEARCH_RESULT", country))
                finish()
            }
        }
    }
}
