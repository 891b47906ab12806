/*
 * Reads news.json once at construction and answers every request from that data and the in-memory
 * likes map. Ages in the file are turned into times counted back from the service's construction,
 * so published times stay fixed for one service but move with each new one.
 */
package backend

import com.zenralix.localnews.nano.LocalNewsProto
import com.zenralix.news.nano.NewsProto
import java.io.File

/**
 * Stands in for the local-news server (POST tool-api/news/... and tool-api/news_comment/like) over
 * the shipped articles in news.json (channels, media, articles with place, channels, tags and
 * comments); their pictures are served from img/ under GET /news/img/ and each article's page
 * under GET /news/page/. Pages are 1-based (pageNum 0 reads as 1, pageSize 0 as 20); dateRange
 * keeps the last that many days; disIdList leaves those articles out. Likes are kept per device
 * and counted into likeCount / likeNum; "for you" puts first the channels of what the device liked.
 * The shipped articles are in one language, so languageCode is not used; nor is filter (the text of
 * the app's NewsFilter, a class the app does not have yet).
 */
class NewsService(private val dir: File, private val backend: FinderBackend) {
    private class Channel(val id: String = "", val name: String = "", val image: String = "")
    private class Media(val sourceId: String = "", val source: String = "", val icon: String = "", val websiteUrl: String = "")
    private class Tag(val id: String = "", val name: String = "")
    private class Comment(val id: String = "", val user: String = "", val text: String = "", val likes: Int = 0, val minutesAgo: Long = 0)
    private class Article(
        val id: String = "", val title: String = "", val desc: String = "",
        val paragraphs: List<String> = emptyList(), val hoursAgo: Long = 0, val image: String = "",
        val sourceId: String = "", val channels: List<String> = emptyList(), val tags: List<Tag> = emptyList(),
        val nation: String = "", val province: String = "", val city: String = "", val likes: Int = 0,
        val comments: List<Comment> = emptyList(),
    )
    private class Data(val channels: List<Channel> = emptyList(), val medias: List<Media> = emptyList(), val articles: List<Article> = emptyList())

    private val data = FinderBackend.gson.fromJson(dir.resolve("news.json").readText(), Data::class.java)
    private val startedAt = System.currentTimeMillis()

    /** device -> liked targets ("newsId/commentId/replyId"). */
    private val likes = HashMap<String, MutableSet<String>>()

    private fun likeCount(target: String) = likes.values.count { target in it }

    private fun publishedAt(article: Article) = startedAt - article.hoursAgo * 3_600_000

    private fun image(name: String) = if (name.isEmpty()) "" else "${backend.baseUrl}news/img/$name"

    private fun media(article: Article) = data.medias.first { it.sourceId == article.sourceId }

    private fun comment(article: Article, comment: Comment) = LocalNewsProto.Comment().apply {
        commentId = comment.id
        content = comment.text
        commentTime = startedAt - comment.minutesAgo * 60_000
        likeNum = comment.likes + likeCount("${article.id}/${comment.id}/")
        userInfo = LocalNewsProto.UserInfo().apply { nickname = comment.user }
    }

    private fun info(article: Article, full: Boolean) = LocalNewsProto.LocalNewsInfo().apply {
        val media = media(article)
        id = article.id
        title = article.title
        desc = article.desc
        content = article.paragraphs.joinToString("\n")
        contentLength = content.length
        if (full) fullContent = article.paragraphs.joinToString("") { "<p>$it</p>" }
        url = "${backend.baseUrl}news/page/${article.id}"
        publishedAt = publishedAt(article)
        imgUrl = image(article.image)
        if (article.image.isNotEmpty()) imageSize = "${IMAGE_WIDTH}x$IMAGE_HEIGHT"
        imageList = if (article.image.isEmpty()) arrayOf() else arrayOf(imgUrl)
        source = media.source
        sourceId = media.sourceId
        sourceIcon = image(media.icon)
        websiteUrl = media.websiteUrl
        likeCount = article.likes + likeCount("${article.id}//")
        commentCount = article.comments.size
        val comments = article.comments.map { comment(article, it) }
        comments.maxByOrNull { it.likeNum }?.let { hotComment = it }
        commentatorList = comments.map { it.userInfo }.toTypedArray()
        channel = article.channels.map { id -> channelInfo(data.channels.first { it.id == id }) }.toTypedArray()
        tag = article.tags.map { LocalNewsProto.TagInfo().apply { id = it.id; name = it.name } }.toTypedArray()
    }

    private fun channelInfo(channel: Channel) = LocalNewsProto.ChannelInfo().apply {
        id = channel.id
        name = channel.name
        bgUrl = image(channel.image)
    }

    private fun mediaInfo(media: Media) = LocalNewsProto.MediaInfo().apply {
        sourceId = media.sourceId
        source = media.source
        sourceIcon = image(media.icon)
        websiteUrl = media.websiteUrl
    }

    /** The request's page of [items], and whether more follow. */
    private fun <T> page(items: List<T>, page: LocalNewsProto.PageInfo?): Pair<List<T>, Boolean> {
        val size = page?.pageSize?.takeIf { it > 0 } ?: 20
        val from = ((page?.pageNum?.takeIf { it > 0 } ?: 1) - 1) * size
        return items.drop(from).take(size) to (items.size > from + size)
    }

    /** Newest first, less [excluded] ids and, when [days] > 0, articles older than that. */
    private fun latest(articles: List<Article> = data.articles, excluded: Array<String> = arrayOf(), days: Int = 0) =
        articles.filter { it.id !in excluded && (days <= 0 || publishedAt(it) >= System.currentTimeMillis() - days * 86_400_000L) }
            .sortedByDescending { publishedAt(it) }

    private fun local(city: LocalNewsProto.CityInfo?) = data.articles.filter {
        it.nation.isNotEmpty() && city != null && it.nation == city.nation &&
            (city.province.isEmpty() || it.province == city.province) && (city.city.isEmpty() || it.city == city.city)
    }

    private fun news(articles: List<Article>, pageInfo: LocalNewsProto.PageInfo?) = LocalNewsProto.LocalNewsResponse().apply {
        val (items, more) = page(articles, pageInfo)
        news = items.map { info(it, false) }.toTypedArray()
        hasNext = more
    }

    private fun article(id: String) = data.articles.firstOrNull { it.id == id }

    private fun like(request: LocalNewsProto.HTTPLikeRequest, device: String): Boolean {
        val article = article(request.newsId) ?: return false
        if (request.commentId.isNotEmpty() && article.comments.none { it.id == request.commentId }) return false
        // The shipped comments carry no replies.
        if (request.replyId.isNotEmpty()) return false
        val target = "${request.newsId}/${request.commentId}/${request.replyId}"
        val mine = likes.getOrPut(device) { HashSet() }
        if (request.like) mine += target else mine -= target
        return true
    }

    fun register(backend: FinderBackend) {
        val base = "/tool-api/news/"
        backend.post("${base}channels", { LocalNewsProto.ChannelRequest() }) { _, _ ->
            LocalNewsProto.ChannelResponse().apply { channel = data.channels.map { channelInfo(it) }.toTypedArray() }
        }
        backend.post("${base}channel-news", { LocalNewsProto.ChannelNewsRequest() }) { request, _ ->
            news(latest(data.articles.filter { request.channelId in it.channels }, request.disIdList, request.dateRange), request.pageInfo)
        }
        backend.post("${base}hot_news", { LocalNewsProto.HotNewsRequest() }) { request, _ ->
            news(latest(days = request.dateRange).sortedByDescending { info(it, false).run { likeCount + commentCount } }, request.pageInfo)
        }
        backend.post("${base}latest_news", { LocalNewsProto.LatestNewsRequest() }) { request, _ ->
            news(latest(excluded = request.disIdList, days = request.dateRange), request.pageInfo)
        }
        backend.post("${base}local_news", { LocalNewsProto.LocalNewsRequest() }) { request, _ ->
            news(latest(local(request.cityInfo), request.disIdList, request.dateRange), request.pageInfo)
        }
        backend.post("${base}rolling_news", { LocalNewsProto.RollingNewsRequest() }) { request, _ ->
            news(latest(), request.pageInfo)
        }
        backend.post("${base}medias", { LocalNewsProto.MediaRequest() }) { request, _ ->
            val (items, more) = page(data.medias, request.pageInfo)
            LocalNewsProto.MediaResponse().apply {
                mediaList = items.map { mediaInfo(it) }.toTypedArray()
                hasNext = more
            }
        }
        backend.post("${base}medias-news", { LocalNewsProto.MediaNewsRequest() }) { request, _ ->
            val sources = request.sourceIdList.toSet()
            news(latest(data.articles.filter { sources.isEmpty() || it.sourceId in sources }, days = request.dateRange), request.pageInfo)
        }
        backend.post("${base}top-medias-news", { LocalNewsProto.TopMediaListNewsRequest() }) { request, _ ->
            val count = request.newsCount.takeIf { it > 0 } ?: 3
            LocalNewsProto.TopMediaListNewsResponse().apply {
                infoList = page(data.medias, request.pageInfo).first.map { media ->
                    LocalNewsProto.TopMediaListNewsInfo().apply {
                        mediaInfo = mediaInfo(media)
                        this.news = latest(data.articles.filter { it.sourceId == media.sourceId }).take(count).map { info(it, false) }.toTypedArray()
                    }
                }.toTypedArray()
            }
        }
        backend.post("${base}news_detail", { LocalNewsProto.NewsDetailRequest() }) { request, _ ->
            LocalNewsProto.NewsDetailResponse().apply { article(request.id)?.let { this.news = info(it, true) } }
        }
        backend.post("${base}related_news", { LocalNewsProto.RelatedNewsRequest() }) { request, _ ->
            val of = article(request.id)
            val related = if (of == null) latest() else latest(data.articles.filter { other ->
                other !== of && (other.channels.any { it in of.channels } || other.tags.any { tag -> of.tags.any { it.id == tag.id } })
            })
            news(related, request.pageInfo)
        }
        backend.post("${base}search", { LocalNewsProto.SearchNewsRequest() }) { request, _ ->
            val words = request.query.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
            val found = data.articles.filter { article ->
                val text = "${article.title} ${article.desc} ${article.paragraphs.joinToString(" ")}".lowercase()
                words.isNotEmpty() && words.all { it in text }
            }
            news(latest(found), request.pageInfo)
        }
        backend.post("${base}recommend", { LocalNewsProto.ForyouNewsRequest() }) { request, device ->
            val liked = likes[device].orEmpty().mapNotNull { article(it.substringBefore('/')) }.flatMap { it.channels }.toSet()
            news(latest(excluded = request.disIdList, days = request.dateRange).sortedByDescending { article -> article.channels.count { it in liked } }, request.pageInfo)
        }
        // Push news for recall notifications (NewsRepository): the latest articles, numbered from 1, kept for 6 hours.
        backend.post("${base}get_news_v3", { NewsProto.NewsRequest() }) { request, _ ->
            NewsProto.NewsResponse().apply {
                news = latest().mapIndexed { i, article ->
                    NewsProto.NewsInfo().apply {
                        id = i + 1L
                        newsId = article.id
                        title = article.title
                        description = article.desc
                        url = "${backend.baseUrl}news/page/${article.id}"
                        imgUrl = image(article.image)
                        language = request.languageCode
                    }
                }.toTypedArray()
                ttl = System.currentTimeMillis() + 6 * 3_600_000L
            }
        }
        backend.post("${base}report", { NewsProto.NewsReportRequest() }) { _, _ -> NewsProto.NewsReportResponse() }
        backend.post("/tool-api/news_comment/like", { LocalNewsProto.HTTPLikeRequest() }) { request, device ->
            LocalNewsProto.HTTPLikeResponse().apply { success = like(request, device) }
        }
        backend.get("/news/img/") { name ->
            dir.resolve("img").listFiles()?.firstOrNull { it.name == name }?.let { "image/png" to it.readBytes() }
        }
        backend.get("/news/page/") { id ->
            article(id)?.let { article ->
                val body = article.paragraphs.joinToString("") { "<p>$it</p>" }
                "text/html; charset=utf-8" to "<html><head><title>${article.title}</title></head><body><h1>${article.title}</h1>$body</body></html>".toByteArray()
            }
        }
    }

    private companion object {
        /** The size of every shipped picture. */
        const val IMAGE_WIDTH = 96
        const val IMAGE_HEIGHT = 64
    }
}
