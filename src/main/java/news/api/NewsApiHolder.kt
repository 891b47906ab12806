package news.api

import app.download.ClientFactory

object NewsApiHolder {
    /**
     * Default lazy is synchronized, so ClientFactory.init runs once, before create.
     */
    val lazyNewsApi: Lazy<NewsApi> = lazy {
        ClientFactory.init()
        ClientFactory.Type.Center.create(NewsApi::class.java)
    }


    fun getNewsApi(): NewsApi {
        return lazyNewsApi.value
    }
}
