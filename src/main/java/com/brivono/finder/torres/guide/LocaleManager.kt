package com.brivono.finder.torres.guide

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import com.brivono.finder.torres.App
import java.util.Locale

/** Applies the language chosen in LanguageGuideActivity and keeps it for later starts. */
object LocaleManager {
    private var localized: Context? = null

    /** The application context in the saved language (the system one when none is saved). */
    val mContext: Context
        get() = localized ?: wrap(App.getContext()).also { localized = it }

    /** The saved locale, null when the user never chose one. */
    fun savedLocale(): Locale? {
        val language = LocaleSettings.language ?: return null
        return Locale(language, LocaleSettings.sp.getString("locale_country", "") ?: "")
    }

    /** [base] with the saved locale applied. */
    fun wrap(base: Context): Context {
        val locale = savedLocale() ?: return base
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }

    /** Applies [locale] to [activity] and the application; with [persist] it is saved for later starts. */
    fun setLocale(activity: Activity, locale: Locale, persist: Boolean) {
        if (persist) {
            LocaleSettings.sp.edit()
                .putString("locale_language", locale.language)
                .putString("locale_country", locale.country)
                .apply()
            LocaleSettings.localeLanguage = locale.language
        }
        Locale.setDefault(locale)
        for (resources in listOf(activity.resources, activity.applicationContext.resources)) {
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        localized = null
    }
}
