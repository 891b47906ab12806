/*
 * Lazily builds the news Retrofit service once, on first use, through ServiceFactory type 0.
 */
package com.brivono.finder.torres.api.news

object NewsApiHolder {
    val newsApiLazy = lazy(ServiceFactory(0))

    fun getNewsApi(): NewsApi = newsApiLazy.value as NewsApi
}
