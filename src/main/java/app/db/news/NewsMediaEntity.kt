/*
 * Room row for news_media, one per source_id, holding the source's icon, name, site URL and an
 * indexed op_time that UserInteractionDao.getAllNewsMedia sorts newest first.
 */
package app.db.news

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "news_media",
)
data class NewsMediaEntity(
    @ColumnInfo(name = "source_id")
    @PrimaryKey
    var sourceId: String,
    @ColumnInfo(name = "source_icon")
    var sourceIcon: String? = null,
    @ColumnInfo(name = "source")
    var source: String? = null,
    @ColumnInfo(name = "website_url")
    var websiteUrl: String? = null,
    @ColumnInfo(name = "op_time", index = true)
    var opTime: Long = 0L,
) {
    override fun toString(): String {
        return "NewsMedia(sourceId=$sourceId, sourceIcon=$sourceIcon, source=$source, websiteUrl=$websiteUrl, opTime=$opTime)"
    }
}
