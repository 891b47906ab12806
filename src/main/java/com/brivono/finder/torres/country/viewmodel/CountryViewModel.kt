/*
 * Turns a typed phone number into map coordinates. searchPhoneNumber joins the selected country's
 * dial code with the input, then parses and validates the number on the IO dispatcher.
 * getPhoneNumberLocation builds a place description from libphonenumber and passes it to Android's
 * Geocoder, and a success fills location and locationResult. Every path that parses the number,
 * whether it succeeds or fails, calls showAds, which emits on adsTrigger.
 */
package com.brivono.finder.torres.country.viewmodel

import android.location.Address
import android.location.Geocoder
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.places.Country
import app.places.SearchResult
import com.google.android.gms.maps.model.LatLng
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.brivono.finder.torres.App
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import geocoding.PhoneNumberHelper
import java.util.Locale

class CountryViewModel : ViewModel() {
    /**
     * Passing CoroutineExceptionHandler.Key makes the coroutine machinery treat this element as
     * the handler when it is added to a launch context.
     */
    val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key)
    /**
     * Only searchPhoneNumber writes this observable state, and it only ever sets SEARCHING;
     * outcomes are written to the plain searchState field.
     */
    val searchStateHolder = mutableStateOf(SearchState.SEARCH_IDE)
    val phoneNumber = mutableStateOf("")
    /**
     * The initial selection is the United States with dial code "1", so a search works before the
     * user picks a country.
     */
    val selectedCountry = mutableStateOf(Country("us", "1", "United States", 2131231548))
    val defaultLocation: String = ""
    /**
     * Set before geocoding starts and read later inside the coroutine, so each result carries the
     * label of its own search.
     */
    var locationLabel: String = ""
    /**
     * Holds (0.0, 0.0) until a search succeeds.
     */
    val location = mutableStateOf(LatLng(0.0, 0.0))
    val locationResult = mutableStateOf<SearchResult?>(null)
    /**
     * A MutableSharedFlow with no replay or buffer: emit suspends until current collectors take
     * the value and drops it if none are collecting.
     */
    val adsTrigger = MutableSharedFlow<Boolean>()
    var searchState = SearchState.SEARCH_IDE
    val inputText = mutableStateOf("")
    val toggleState = mutableStateOf(false)

    enum class SearchState {
        SEARCH_IDE,
        SEARCHING,
        SEARCH_SUCCESS,
        SEARCH_ERROR
    }

    /**
     * Builds a text description of the number's place, then geocodes it. If the number type is
     * UNKNOWN, the description stays empty and the label becomes "," followed by the country name.
     */
    fun getPhoneNumberLocation(phoneNumber: PhoneNumber) {
        val phoneNumberHelper = PhoneNumberHelper.getInstance()
        val locale = Locale.ENGLISH
        val phoneNumberUtil = phoneNumberHelper.phoneNumberUtil
        val descriptionForValidNumber: PhoneNumberUtil.PhoneNumberType =
            phoneNumberUtil.getNumberType(phoneNumber)
        var description = ""
        if (descriptionForValidNumber != PhoneNumberUtil.PhoneNumberType.UNKNOWN) {
            val countryDialingCode = phoneNumber.countryCode
            if (phoneNumberUtil.isNumberGeographical(descriptionForValidNumber, countryDialingCode)) {
                val language = locale.language
                val country = locale.country
                val regionPrefix: String = PhoneNumberUtil.getCountryMobileToken(countryDialingCode)
                val phoneNumberNoCountryCode: String =
                    phoneNumberUtil.getNationalSignificantNumber(phoneNumber)
                val geocoder = phoneNumberHelper.geocoder
                // Some dial codes prepend a mobile token to national numbers. If there is no
                // token, or the number lacks it, the number is described as is; otherwise the
                // token is stripped and the rest is reparsed for the dial code's region.
                if (regionPrefix == "" || !phoneNumberNoCountryCode.startsWith(regionPrefix)) {
                    description = geocoder.getDescriptionForNumber(phoneNumber, language, country)
                } else {
                    val phoneNumberNoPrefix = phoneNumberNoCountryCode.substring(regionPrefix.length)
                    val defaultRegionCode = phoneNumberUtil.getRegionCodeForCountryCode(phoneNumber.countryCode)
                    val parsedPhoneNumber = PhoneNumber()
                    var parsedNumberWithNoPrefix = phoneNumber
                    try {
                        phoneNumberUtil.parse(
                            phoneNumberNoPrefix,
                            defaultRegionCode,
                            parsedPhoneNumber
                        )
                        // Swapped in only after a successful parse; a NumberParseException leaves
                        // the original number in place.
                        parsedNumberWithNoPrefix = parsedPhoneNumber
                    } catch (e: NumberParseException) {
                        // fall back to the number as given
                    }
                    description = geocoder.getDescriptionForNumber(
                        parsedNumberWithNoPrefix,
                        language,
                        country
                    )
                }
                // An empty geocoder description falls back to the helper's own description.
                if (description!!.length <= 0) {
                    description = phoneNumberHelper.getDescription(phoneNumber, locale)
                }
            } else {
                description = phoneNumberHelper.getDescription(phoneNumber, locale)
            }
        }
        // Example: a description "D" with United States selected gives "D,United States".
        locationLabel = description + "," + selectedCountry.value.name
        // Without a Geocoder backend, the search ends in an error at once.
        if (!Geocoder.isPresent()) {
            showAds()
            searchState = SearchState.SEARCH_ERROR
        } else {
            // The lookup blocks, so it runs on IO. Exceptions that escape the inner try go to
            // exceptionHandler, which only prints them, so searchState then keeps its previous
            // value.
            viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                val geocoder = Geocoder(App.AppHelper.instance)
                val list: List<Address>? = try {
                    // Asks for at most 5 matches; any exception is treated as no matches.
                    geocoder.getFromLocationName(
                        description!!,
                        5
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    emptyList()
                }
                val array = ArrayList<SearchResult>()
                if (list != null) {
                    for (address in list) {
                        // Addresses without both coordinates are skipped.
                        if (address.hasLatitude() && address.hasLongitude()) {
                            array.add(
                                SearchResult(
                                    LatLng(address.latitude, address.longitude),
                                    this@CountryViewModel.phoneNumber.value,
                                    defaultLocation,
                                    locationLabel
                                )
                            )
                        }
                    }
                }
                showAds()
                if (array.isEmpty()) {
                    searchState = SearchState.SEARCH_ERROR
                } else {
                    // Only the first matching address is used.
                    val searchResult = array[0]
                    location.value = searchResult.latLng!!
                    locationResult.value = searchResult
                    searchState = SearchState.SEARCH_SUCCESS
                }
            }
        }
    }

    /**
     * Starts a search for the typed number; it does nothing when the input is empty, so no state
     * changes and no ad signal is sent.
     */
    fun searchPhoneNumber() {
        if (phoneNumber.value.length == 0) {
            return
        }
        EventTracker.clearKey(null, "event_check_current_location_page_show")
        searchStateHolder.value = SearchState.SEARCHING
        // No exceptionHandler is passed here; parse and validation failures are caught by the try
        // below instead.
        viewModelScope.launch(Dispatchers.IO) {
            val value = selectedCountry.value
            // With phoneCode "1" and input digits N, this gives "+1N". Because of the leading "+",
            // the region comes from the dial code, and nameCode is only the parser's default.
            val fullNumber: String = "+" + value.phoneCode + phoneNumber.value
            val nameCode: String = value.nameCode
            try {
                val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
                val phoneNumber = PhoneNumber()
                phoneNumberUtil.parse(
                    fullNumber,
                    nameCode,
                    phoneNumber
                )
                // The region is taken from the parsed number itself, so this checks whether the
                // number is valid for the region it resolves to, not for the selected country.
                val regionCodeForNumber = phoneNumberUtil.getRegionCodeForNumber(phoneNumber)
                val isValidNumber = phoneNumberUtil.isValidNumberForRegion(
                    phoneNumber,
                    regionCodeForNumber
                )
                if (!isValidNumber) {
                    showAds()
                    searchState = SearchState.SEARCH_ERROR
                } else {
                    // Runs on this IO coroutine, and that call launches a second coroutine for the
                    // Geocoder lookup.
                    getPhoneNumberLocation(phoneNumber)
                }
            } catch (e: Exception) {
                showAds()
                searchState = SearchState.SEARCH_ERROR
                e.printStackTrace()
            }
        }
    }

    /**
     * Launched on viewModelScope's default dispatcher, so a suspended emit does not block the
     * caller.
     */
    fun showAds() {
        viewModelScope.launch {
            adsTrigger.emit(true)
        }
    }
}
