/*
 * Lazily builds one TrackingApi from j.g(App.baseUrl()) on the first getApi call and returns that
 * same instance afterwards.
 */
package app.tracking

import com.google.common.base.j
import com.brivono.finder.torres.App

object TrackingApiProvider {
    private val service by lazy { j.g(App.baseUrl()).create(TrackingApi::class.java) }
    fun getApi(): TrackingApi = service
}
