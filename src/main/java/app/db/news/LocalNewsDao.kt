/*
 * Room access to local_news, which holds per-location, per-category orderings of news ids. It
 * supports bulk insert, clearing one filter's list, looking up a row id and counting the rows
 * before it.
 */
package app.db.news

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LocalNewsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocalNews(newsList: ArrayList<LocalNewsEntity>): List<Long>

    @Query(
        """DELETE FROM local_news where country_code = :countryCode AND province_code = :provinceCode AND city_code = :cityCode AND category_id = :categoryId AND filter = :filter""",
    )
    fun deleteLocalNews(countryCode: String, provinceCode: String, cityCode: String, categoryId: String, filter: String)

    @Query(
        """SELECT id FROM local_news where country_code = :countryCode AND province_code = :provinceCode AND city_code = :cityCode AND category_id = :categoryId AND news_id = :newsId""",
    )
    /**
     * The match ignores filter, so a news id listed under several filters gives more than one row
     * and Room returns the first.
     */
    fun findLocalNewsId(countryCode: String, provinceCode: String, cityCode: String, categoryId: String, newsId: String): Long

    @Query(
        """SELECT COUNT(id) FROM local_news where country_code = :countryCode AND province_code = :provinceCode AND city_code = :cityCode AND category_id = :categoryId AND id < :id""",
    )
    /**
     * Counts rows with a smaller id in the same location and category across all filters; for ids
     * 3, 5 and 9, passing id 9 gives 2, the position of that news in id order.
     */
    fun countNewsBefore(countryCode: String, provinceCode: String, cityCode: String, categoryId: String, id: Long): Int
}
