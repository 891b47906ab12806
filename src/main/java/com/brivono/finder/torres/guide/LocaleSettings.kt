package com.brivono.finder.torres.guide

import android.content.SharedPreferences

/**
 * Every property is lateinit, so reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
object LocaleSettings {
    lateinit var prefs: SharedPreferences
    lateinit var languageCode: String
    lateinit var countryCode: String
}
