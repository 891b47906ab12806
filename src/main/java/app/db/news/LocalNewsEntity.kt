package app.db.news

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index over all six columns lets a news id repeat only under a different category,
 * location or filter.
 */
@Entity(
    tableName = "local_news",
    indices = [Index(
        "news_id", "category_id", "country_code", "province_code", "city_code", "filter",
        unique = true,
    )],
)
data class LocalNewsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "news_id")
    var newsId: String,
    @ColumnInfo(name = "category_id")
    var categoryId: String,
    /**
     * 国家码
     */
    @ColumnInfo(name = "country_code")
    var countryCode: String,
    /**
     * 省洲码
     */
    @ColumnInfo(name = "province_code")
    var provinceCode: String,
    /**
     * 城市码
     */
    @ColumnInfo(name = "city_code")
    var cityCode: String,
    /**
     * 过滤字符
     */
    @ColumnInfo(name = "filter")
    var filter: String,
) {
    override fun toString(): String {
        return "LocalNews(id=$id, newsId=$newsId, categoryId=$categoryId, countryCode=$countryCode, provinceCode=$provinceCode, cityCode=$cityCode, filter=$filter)"
    }
}
