/*
 * Room row for the history table: one row per news id, with a time and a flag that defaults to 0.
 */
package app.db.news

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.global.localnews.db.News

/**
 * The foreign key requires each history news_id to exist in news, and NewsDao.deleteStaleNews
 * keeps every news id found here.
 */
@Entity(
    tableName = "history",
    foreignKeys = [
        ForeignKey(
            News::class,
            parentColumns = ["news_id"],
            childColumns = ["news_id"],
        ),
    ],
)
data class HistoryEntity(
    @PrimaryKey
    @ColumnInfo(name = "news_id", index = true)
    var newsId: String,
    @ColumnInfo(name = "time", index = true)
    var time: Long = 0L,
    @ColumnInfo(name = "flag", defaultValue = "0")
    var flag: Int = 0
) {
    override fun toString(): String {
        return "History(newsId=$newsId, time=$time, flag=$flag)"
    }
}
