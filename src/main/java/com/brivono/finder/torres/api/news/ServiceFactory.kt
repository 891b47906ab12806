/*
 * Serves as a lazy initializer that picks what to build from its type code. It can build a
 * Retrofit NewsApi or TrackingApi on App.baseUrl(), an AdInner with an empty string, an IO
 * coroutine scope, or a list of UiTemplate strings. Each invoke builds a new object, so callers
 * cache the result, as NewsApiHolder does with lazy.
 */
package com.brivono.finder.torres.api.news

import com.google.common.base.j
import com.brivono.finder.torres.App
import com.brivono.finder.torres.friend.AddFriendActivity
import com.brivono.finder.torres.recall.UiTemplate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.tracking.TrackingApi

class ServiceFactory(private val type: Int) : () -> Any? {
    override fun invoke(): Any {
        return when(type) {
            0 -> j.g(App.baseUrl()).create(NewsApi::class.java)
            1 -> AddFriendActivity.AdHolder.AdInner("")
            2 -> CoroutineScope(Dispatchers.IO)
            3 -> {
                // Collects the UiTemplate constants whose value mentions "dialog"
                val list = ArrayList<String>()
                try {
                    // Reading with a null receiver works only for static fields. If any field
                    // throws, the scan stops, and the list keeps the values already collected.
                    for (field in UiTemplate::class.java.declaredFields) {
                        val value = field.get(null)
                        if (value is String && value.contains("dialog", false)) {
                            list.add(value)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                list
            }
            else -> j.g(App.baseUrl()).create(TrackingApi::class.java)
        }
    }
}
