/*
 * Room access to the news table. It inserts with replace, returns pages of news in the order kept
 * by local_news, looks up and partly updates rows by id, and prunes old news. Paging joins
 * local_news to news on news_id, so a page holds only ids present in both tables.
 */
package app.db.news

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.global.localnews.db.News

@Dao
interface NewsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNewsList(newsList: ArrayList<News>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNews(news: News): Long

    /**
     * The offset counts joined rows in local_news.id order; for example, pageSize 20 with offset
     * 40 returns the third page of 20.
     */
    @Query(
        """SELECT news.* FROM local_news """ +
            """ INNER JOIN news ON local_news.news_id = news.news_id """ +
            """AND local_news.country_code=:countryCode AND local_news.province_code=:provinceCode AND local_news.city_code=:cityCode AND local_news.category_id=:categoryId AND local_news.filter=:filter """ +
            """ORDER BY local_news.id ASC LIMIT :pageSize OFFSET :offset""",
    )
    fun getLocalNewsPage(
        countryCode: String,
        provinceCode: String,
        cityCode: String,
        categoryId: String,
        pageSize: Int,
        offset: Int,
        filter: String,
    ): ArrayList<News>

    /**
     * Same page as getLocalNewsPage but limited to news whose source_id is in sourceList, so the
     * offset counts only matching rows; note that filter comes before pageSize in this parameter
     * list.
     */
    @Query(
        """SELECT news.* FROM local_news """ +
            """ INNER JOIN news ON local_news.news_id = news.news_id """ +
            """AND local_news.country_code=:countryCode AND local_news.province_code=:provinceCode AND local_news.city_code=:cityCode AND local_news.category_id=:categoryId AND local_news.filter=:filter AND news.source_id in (:sourceList)""" +
            """ ORDER BY local_news.id ASC LIMIT :pageSize OFFSET :offset""",
    )
    fun getLocalNewsPageBySources(
        countryCode: String,
        provinceCode: String,
        cityCode: String,
        categoryId: String,
        filter: String,
        pageSize: Int,
        offset: Int,
        sourceList: List<String>,
    ): ArrayList<News>

    /**
     * Returns null when no row has this news_id.
     */
    @Query("""SELECT * FROM news WHERE news_id = :newsId""")
    fun getNewsById(newsId: String): News?

    @Query("""UPDATE news SET full_content = :fullContent, comment_count= :commentCount,like_count=:likeCount  WHERE news_id = :newsId""")
    fun updateNewsContent(commentCount: Int, likeCount: Int, fullContent: String, newsId: String)

    /**
     * Only news created before outTime are removed, and any news referenced by history,
     * like_records or post_records is kept, which matches the foreign keys those tables declare.
     */
    @Query(
        """DELETE FROM news """ +
            """where create_time < :outTime """ +
            """AND news_id not in (SELECT news_id FROM history) """ +
            """AND news_id not in (SELECT news_id FROM like_records) """ +
            """AND news_id not in (SELECT news_id FROM post_records)""",
    )
    fun deleteStaleNews(outTime: Long)
}
