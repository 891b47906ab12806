/*
 * Room row for like_records, keyed by a caller-set id string and linked to news by news_id;
 * equals, hashCode and toString cover all eight fields.
 */
package app.db.news

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.global.localnews.db.News
import java.util.Objects

@Entity(
    tableName = "like_records",
    foreignKeys = [
        ForeignKey(
            News::class,
            parentColumns = ["news_id"],
            childColumns = ["news_id"],
        ),
    ],

    )
class LikeRecordEntity {
    /**
     * autoGenerate is off, so callers must set refId before inserting;
     * UserInteractionDao.deleteLikeRecord removes rows by this value.
     */
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    var refId: String = ""
    /**
     * Nullable, but when non-null it must match a news.news_id because of the foreign key.
     */
    @ColumnInfo(name = "news_id")
    var newsId: String? = null

    /**
     * Has no ColumnInfo, so Room stores it under the property name as the column type; renaming it
     * changes the schema.
     */
    var type = 0

    var commentId: String? = null
    var content: String? = null
    var time: Long = 0L
    var nickName: String? = null
    var avatar: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LikeRecordEntity) return false
        return refId == other.refId && newsId == other.newsId && type == other.type &&
            commentId == other.commentId && content == other.content && time == other.time &&
            nickName == other.nickName && avatar == other.avatar
    }

    /**
     * Hashes the same eight fields that equals compares, so equal records hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(refId, newsId, type, commentId, content, time, nickName, avatar)
    }

    override fun toString(): String {
        return "LikeRecord(refId=$refId, newsId=$newsId, type=$type, commentId=$commentId, content=$content, time=$time, nickName=$nickName, avatar=$avatar)"
    }
}
