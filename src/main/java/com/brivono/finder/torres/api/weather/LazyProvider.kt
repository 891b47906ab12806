/*
 * Builds an object chosen by index: 0 gives the WeatherApi service, created through j.g from
 * ApiConfig.baseUrl; any other index gives a list of UiTemplate's static string fields that
 * contain "notification".
 */
package com.brivono.finder.torres.api.weather

import com.google.common.base.j
import com.brivono.finder.torres.recall.UiTemplate

class LazyProvider(private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> j.g(ApiConfig.baseUrl).create(
                WeatherApi::class.java
            )

            else -> {
                val arrayList = ArrayList<Any?>()
                // An exception from any field stops the scan, and the strings gathered up to that
                // point are still returned.
                try {
                    UiTemplate::class.java.declaredFields.forEach { field ->
                        val value = field[null]
                        if (value is String && value.contains("notification")) {
                            arrayList += value
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                arrayList
            }
        }
    }
}
