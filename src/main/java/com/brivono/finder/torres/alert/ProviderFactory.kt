/*
 * Produces a value chosen by id on each call: id 0 throws IllegalStateException, 1 fetches the
 * app's ConnectivityManager, 2 gives Unit, 3 and 4 build a fresh SharedState or MM/dd formatter,
 * and other ids give the Gson Type for ArrayList<News>, kept at runtime by the anonymous TypeToken
 * subclass.
 */
package com.brivono.finder.torres.alert

import android.content.Context
import android.net.ConnectivityManager
import news.list.SharedState
import com.global.localnews.db.News
import com.google.gson.reflect.TypeToken
import com.brivono.finder.torres.App
import java.text.SimpleDateFormat
import java.util.Locale

// Shared initializer; [id] selects which value is produced.
class ProviderFactory(val id: Int) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            0 -> throw IllegalStateException("No AlertListActivity fragmentManager found!")
            1 -> App.instance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            2 -> Unit
            3 -> SharedState()
            4 -> SimpleDateFormat("MM/dd", Locale.getDefault())
            else -> object : TypeToken<ArrayList<News>>() {}.type
        }
    }
}
