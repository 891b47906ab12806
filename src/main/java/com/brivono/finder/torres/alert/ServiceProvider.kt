/*
 * Produces a value chosen by id on each call: the screen density as a boxed Float, a fresh
 * formatter for the full weekday name in the default locale, or a NewsRepository built on the
 * application context rather than an activity; id 1 and any unlisted id return Unit.
 */
package com.brivono.finder.torres.alert

import android.content.Context
import com.brivono.finder.torres.App
import com.brivono.finder.torres.api.news.NewsRepository
import java.text.SimpleDateFormat
import java.util.Locale

// Shared initializer; [id] selects which value is produced.
class ServiceProvider(val id: Int) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            0 -> App.instance().resources.displayMetrics.density
            1 -> Unit
            2 -> {
                val locale = Locale.getDefault()
                SimpleDateFormat("EEEE", locale)
            }
            3 -> {
                val applicationContext: Context = App.instance().applicationContext
                NewsRepository(applicationContext)
            }
            else -> Unit
        }
    }
}
