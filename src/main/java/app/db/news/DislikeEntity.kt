/*
 * Room row for the dislike table, keyed by id alone, so each id holds exactly one type.
 */
package app.db.news

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "dislike",
)
data class DislikeEntity(
    @PrimaryKey
    @ColumnInfo(name = "id", index = true)
    val id: String,
    @ColumnInfo(name = "type")
    val type: Int
) {
    override fun toString(): String {
        return "Dislike(id=$id, type=$type)"
    }
}
