package app.tracking

import com.brivono.finder.torres.api.news.ServiceFactory

object TrackingApiProvider {
    private val api by lazy(ServiceFactory(4))
    /**
     * The cast throws ClassCastException if the lazily built service is not a TrackingApi.
     */
    fun getApi(): TrackingApi = api as TrackingApi
}
