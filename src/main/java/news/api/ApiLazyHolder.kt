package news.api

import app.download.ServiceFactory

object ApiLazyHolder {
    /**
     * The API is created once, on first access.
     */
    val lazyApi = lazy {
        ServiceFactory(3).invoke() as CommentLikeApi
    }
}
