/*
 * Room row for my_channel, keyed by a caller-set channelId, with a name and an operation time;
 * equals and hashCode use all three fields.
 */
package app.db.news

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Objects

@Entity(
    tableName = "my_channel",
)
class MyChannelEntity {
    /**
     * No ColumnInfo appears here, so the property names are the column names and renaming a
     * property changes the schema.
     */
    @PrimaryKey(autoGenerate = false)
    var channelId: String = ""
    var channelName: String? = null
    var opTime: Long = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyChannelEntity) return false
        return channelId == other.channelId && channelName == other.channelName && opTime == other.opTime
    }

    override fun hashCode(): Int {
        return Objects.hash(channelId, channelName, opTime)
    }

    override fun toString(): String {
        return "MyChannel(channelId=$channelId, channelName=$channelName, opTime=$opTime)"
    }
}
