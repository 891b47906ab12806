/*
 * Supplies, on each invocation, the "attribute_helper" key-value store from the application's
 * AppPreferences instance.
 */
package com.zenralix.attribute

import prefs.KeyValueStore as Prefs
import prefs.AppPreferences as PrefsManager

internal class AttributionPreferencesLazy(
    private val attributionUtils: AttributionUtils
) : () -> Prefs {
    override fun invoke(): Prefs =
        PrefsManager.getInstance(attributionUtils.application).getPreferences("attribute_helper")
}
