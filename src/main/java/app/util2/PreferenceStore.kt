/*
 * Wraps the private notification_store SharedPreferences, created lazily from the app instance,
 * with helpers that each write one value through apply.
 */
package app.util2

import android.content.Context
import android.content.SharedPreferences

import com.brivono.finder.torres.App

object PreferenceStore
{
    val preferences: SharedPreferences by lazy{ App.AppHelper.getInstance().getSharedPreferences("notification_store", Context.MODE_PRIVATE) }

    // Gives Java callers the name preferences().
    @JvmName("preferences")
    fun getPreferences() = preferences

    fun putBoolean2(k: String, v: Boolean)
    {
        preferences.edit().putBoolean(k, v).apply()
    }

    fun putBoolean(k: String, v: Boolean) = putBoolean2(k, v)

    // Takes the value before the key, unlike putBoolean2.
    fun putInt2(v: Int, k: String)
    {
        preferences.edit().putInt(k, v).apply()
    }
}
