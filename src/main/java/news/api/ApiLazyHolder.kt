package news.api

import app.download.ServiceFactory

object ApiLazyHolder {
    /**
     * ServiceFactory.init runs once, on first access, before the API is created.
     */
    val lazyApi by lazy {
        //初始化
        ServiceFactory.init()
        ServiceFactory.Type.API.create(CommentLikeApi::class.java)
    }
}
