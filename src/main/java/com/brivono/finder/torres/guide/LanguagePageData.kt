package com.brivono.finder.torres.guide

import java.util.Locale

/** One row of the language list: flag [icon], [title], whether it starts [selected], and its [locale]. */
data class LanguagePageData(val icon: Int, val title: String, val selected: Boolean, val locale: Locale)
