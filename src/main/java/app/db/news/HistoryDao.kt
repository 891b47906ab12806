/*
 * Room access to the history table, which writes one row per news id and reads the ids newer than
 * a cutoff, newest first.
 */
package app.db.news

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(history: HistoryEntity)

    /**
     * 查询 outTime 时间之后的最近的记录 id
     */
    @Query("Select news_id from history where time > :outTime and flag = 0 order by time desc")
    fun observeRecentNewsIds(outTime: Long): Flow<List<String>>

    /**
     * Unlike observeRecentNewsIds, this includes rows of any flag and returns once instead of as a
     * Flow.
     */
    @Query("Select news_id from history where time > :outTime order by time desc")
    fun getRecentHistoryNewsIds(outTime: Long): ArrayList<String>
}
