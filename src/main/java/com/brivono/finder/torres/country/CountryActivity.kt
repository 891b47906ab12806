package com.brivono.finder.torres.country

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.brivono.finder.torres.country.page.CountryPage
import com.brivono.finder.torres.country.viewmodel.CountryViewModel
import kotlinx.coroutines.launch

/**
 * Finds where a phone number is: the user picks a country code and types a number, the page
 * shows the place on a map or an error card.
 */
class CountryActivity : FragmentActivity() {

    companion object {
        /** Reading this outside the provider set in onCreate throws. */
        val LocalFragmentManager = staticCompositionLocalOf<FragmentManager> { throw Exception() }
    }

    val page = CountryPage()
    val model by viewModels<CountryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CompositionLocalProvider(LocalFragmentManager provides supportFragmentManager) {
                page.Content()
            }
        }
        initObservable()
    }

    /**
     * The view model keeps a finished lookup's outcome in searchState and signals adsTrigger; the
     * page (which shows searchStateHolder) then leaves the spinner for that outcome.
     */
    private fun initObservable() {
        lifecycleScope.launch {
            model.adsTrigger.collect {
                resetSearchState()
            }
        }
    }

    /** Shows the finished lookup's outcome: the page leaves the spinner for it. */
    fun resetSearchState() {
        model.searchStateHolder.value = model.searchState
    }
}
