/*
 * Room access to like records, news media and dislikes. Like records are inserted with replace and
 * deleted by id, while dislikes are inserted once and observed per type.
 */
package app.db.news

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface UserInteractionDao {

    @Query("Select id from like_records")
    fun getLikeRecordIds(): ArrayList<String>

    @Query("Select * from news_media order by op_time desc")
    fun getAllNewsMedia(): ArrayList<NewsMediaEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLikeRecord(record: LikeRecordEntity)

    /**
     * Deleting an id that has no row changes nothing.
     */
    @Query("DELETE FROM like_records where id = :refId")
    fun deleteLikeRecord(refId: String)

    /**
     * 按类型监听 dislike 记录
     */
    @Query("Select * from dislike where type = :type")
    fun observeDislikesByType(type: Int): Flow<List<DislikeEntity>>

    /**
     * 添加一条记录，如果遇见重复插入冲突，则忽略
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDislike(dislike: DislikeEntity): Long
}
