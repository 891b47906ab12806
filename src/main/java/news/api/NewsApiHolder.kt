package news.api

import app.download.ClientFactory

object NewsApiHolder {
    /**
     * Default lazy is synchronized, so the API is created once.
     */
    val lazyNewsApi: Lazy<NewsApi> = lazy {
        ClientFactory(1).invoke() as NewsApi
    }


    fun getNewsApi(): NewsApi {
        return lazyNewsApi.value
    }
}
