package com.brivono.finder.torres.guide

import android.content.Context
import android.content.SharedPreferences
import com.brivono.finder.torres.App

/**
 * The language the user chose in LanguageGuideActivity (keys locale_language and locale_country,
 * written by LocaleManager.setLocale).
 */
object LocaleSettings {
    val sp: SharedPreferences by lazy {
        App.getContext().getSharedPreferences("locale_settings", Context.MODE_PRIVATE)
    }

    /** The saved language code, null when none is saved. */
    val language: String?
        @JvmName("language") get() = sp.getString("locale_language", "")?.takeIf { it.isNotEmpty() }

    /** A copy of the saved language some screens read once (see MapLocusViewModel). */
    var localeLanguage: String? = null

    fun getLanguage(): String? = language

    fun get(): String? = language
}
