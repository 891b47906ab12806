/*
 * Room row for post_records, keyed by a caller-set id. It stores the news, comment and reply the
 * post refers to, plus type, content, time, author name and avatar; equals, hashCode and toString
 * cover all nine fields.
 */
package app.db.news

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.global.localnews.db.News
import java.util.Objects

/**
 * The foreign key ties news_id to news, and NewsDao.deleteStaleNews keeps any news listed here.
 */
@Entity(
    tableName = "post_records",
    foreignKeys = [
        ForeignKey(
            News::class,
            parentColumns = ["news_id"],
            childColumns = ["news_id"],
        ),
    ],
)
class PostRecordEntity {
    /**
     * Room does not generate this key, so each record needs a distinct id set before insert.
     */
    @PrimaryKey(autoGenerate = false)
    var id: String = ""
    @ColumnInfo(name = "news_id")
    var newsId: String? = null

    /**
     * 评论ID
     */
    var commentId: String? = null

    /**
     * 回复ID
     */
    var replyId: String? = null

    var type = 0
    var content: String? = null
    var time: Long = 0L
    var nickName: String? = null
    var avatar: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostRecordEntity) return false
        return id == other.id && newsId == other.newsId && commentId == other.commentId &&
            replyId == other.replyId && type == other.type && content == other.content &&
            time == other.time && nickName == other.nickName && avatar == other.avatar
    }

    /**
     * Uses the same nine fields as equals, so equal records hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(id, newsId, commentId, replyId, type, content, time, nickName, avatar)
    }

    override fun toString(): String {
        return "PostRecord(id=$id, newsId=$newsId, commentId=$commentId, replyId=$replyId, type=$type, content=$content, time=$time, nickName=$nickName, avatar=$avatar)"
    }
}
