package app.download

import com.google.common.base.j
import com.brivono.finder.torres.App
import com.brivono.finder.torres.subway.SubwayDataManger
import news.api.CommentLikeApi
import java.io.File

/**
 * Kind 0 gives the download directory, 1 always throws, 2 gives a new SubwayDataManager, and any
 * other value builds a CommentLikeApi.
 */
class ServiceFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val directory = File(
                    App.appKey.filesDir,
                    "download"
                )
                // mkdirs also creates missing parents; its result is not checked here.
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                return directory
            }
            1 -> {
                throw IllegalStateException(
                    "AlertAreaActivity No fragmentManager found!"
                )
            }
            2 -> {
                return SubwayDataManger(
                )
            }
            else -> {
                val url = App.baseUrl()
                val create = j.g(url)
                    .create(CommentLikeApi::class.java)
                return create
            }
        }
    }
}
