/*
 * Defines the Room row for one cached news item and its Parcelable form, and builds it from a
 * LocalNewsProto.LocalNewsInfo message. NewsConverter.fromProto copies the scalar fields and
 * stores five list-like fields as JSON text using the shared gson. The images property reads
 * imageList back into a list each time an instance is constructed, whether by Room, by CREATOR or
 * by the converter. writeToParcel and CREATOR must keep the same field order, including the three
 * trailing flag bytes that Room never stores. Equality and hashing use newsId alone.
 */
package com.global.localnews.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zenralix.localnews.nano.LocalNewsProto
import java.lang.reflect.Type

@Entity(tableName = "news")
data class News(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "news_id")
    val newsId: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "content")
    val content: String,
    @ColumnInfo(name = "content_total_length")
    val contentLength: Int,

    @ColumnInfo(name = "url")
    val url: String,
    @ColumnInfo(name = "publish_time")
    val publishTime: Long,
    @ColumnInfo(name = "full_content")
    var fullContent: String,
    @ColumnInfo(name = "desc")
    val desc: String,
    @ColumnInfo(name = "img_url")
    val imgUrl: String,
    @ColumnInfo(name = "img_size")
    val imgSize: String,
    @ColumnInfo(name = "video_url")
    val videoUrl: String,
    @ColumnInfo(name = "source")
    val source: String,
    @ColumnInfo(name = "source_url")
    val sourceUrl: String,
    @ColumnInfo(name = "image_referer")
    val imageReferer: String,
    @ColumnInfo(name = "video_referer")
    val videoReferer: String,
    @ColumnInfo(name = "comment_count")
    val commentCount: Int,
    @ColumnInfo(name = "like_count")
    val likeCount: Int,
    @ColumnInfo(name = "source_id")
    val sourceId: String,
    @ColumnInfo(name = "source_icon_url")
    val sourceIcon: String,
    @ColumnInfo(name = "hot_flag")
    val hotFlag: Int,

    @ColumnInfo(name = "hot_comment")
    val hotComment: String?,

    @ColumnInfo(name = "commentator_list")
    val commentatorList: String?,

    @ColumnInfo(name = "image_list")
    val imageList: String?,

    @ColumnInfo(name = "tags")
    val tags: String?,

    @ColumnInfo(name = "category_tags")
    val categoryTags: String?,

    @ColumnInfo(name = "create_time")
    val createTime: Long
) : Parcelable {

    // @Ignore keeps these flags out of the table, so a row loaded back from Room starts with all
    // three false. They are still carried through a Parcel, written after createTime.
    @Ignore
    var transientFlagB: Boolean = false

    @Ignore
    var transientFlagC: Boolean = false

    @Ignore
    var transientFlagD: Boolean = false

    companion object {
        /**
         * One default Gson serves both the converter's toJson calls and the images parsing, so the
         * JSON written and the JSON read use the same settings.
         */
        @JvmField
        val gson: Gson = GsonBuilder().create()

        /**
         * The anonymous TypeToken subclass keeps the generic ArrayList<String> type that a plain
         * class literal loses to erasure. It is built on first access only.
         */
        @JvmField
        val listType: Lazy<Type> = lazy { object : TypeToken<ArrayList<String>>() {}.type }

        @JvmField
        val CREATOR = object : Parcelable.Creator<News> {
            // Reads in exactly the order writeToParcel writes. A null read for a non-null String
            // column becomes an empty string, while the five nullable JSON columns keep null.
            override fun createFromParcel(parcel: Parcel) = News(
                newsId = parcel.readString() ?: "",
                title = parcel.readString() ?: "",
                content = parcel.readString() ?: "",
                contentLength = parcel.readInt(),
                url = parcel.readString() ?: "",
                publishTime = parcel.readLong(),
                fullContent = parcel.readString() ?: "",
                desc = parcel.readString() ?: "",
                imgUrl = parcel.readString() ?: "",
                imgSize = parcel.readString() ?: "",
                videoUrl = parcel.readString() ?: "",
                source = parcel.readString() ?: "",
                sourceUrl = parcel.readString() ?: "",
                imageReferer = parcel.readString() ?: "",
                videoReferer = parcel.readString() ?: "",
                commentCount = parcel.readInt(),
                likeCount = parcel.readInt(),
                sourceId = parcel.readString() ?: "",
                sourceIcon = parcel.readString() ?: "",
                hotFlag = parcel.readInt(),
                hotComment = parcel.readString(),
                commentatorList = parcel.readString(),
                imageList = parcel.readString(),
                tags = parcel.readString(),
                categoryTags = parcel.readString(),
                createTime = parcel.readLong()
            ).apply {
                // Any byte above zero counts as true; writeToParcel only ever writes 0 or 1.
                transientFlagB = parcel.readByte() > 0
                transientFlagC = parcel.readByte() > 0
                transientFlagD = parcel.readByte() > 0
            }

            override fun newArray(size: Int): Array<News?> = arrayOfNulls(size)
        }
    }

    // Image list parsed from the imageList JSON; empty when missing or unparsable
    @Ignore
    val images: ArrayList<String> =
        imageList?.let {
            // For imageList text such as ["a.jpg","b.jpg"], Gson returns a two-element list. For
            // the text null, which fromProto stores when the proto list is null, Gson returns
            // null, and the elvis below turns that into an empty list.
            try {
                @Suppress("UNCHECKED_CAST")
                gson.fromJson<Any?>(imageList, listType.value) as? ArrayList<String>
            } catch (e: Exception) {
                // Malformed JSON lands here, so building a News never fails because of imageList
                // content.
                ArrayList()
            }
        } ?: ArrayList()

    // Nothing written to the Parcel is a file descriptor, so no content flags are reported.
    override fun describeContents(): Int = 0

    // Only newsId decides equality, so a refreshed copy of an item with changed counts or text
    // still equals the old one in sets, maps and list comparisons.
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        // Comparing runtime classes rejects any non-News argument before the cast below.
        if (News::class.java != other::class.java) return false

        return newsId == (other as News).newsId

    }

    // Hashes newsId alone to match equals.
    override fun hashCode(): Int = newsId.hashCode()

    // The write order here is the layout CREATOR reads. Adding a field means adding the write and
    // the matching read at the same position in both.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(newsId)
        out.writeString(title)
        out.writeString(content)
        out.writeInt(contentLength)
        out.writeString(url)
        out.writeLong(publishTime)
        out.writeString(fullContent)
        out.writeString(desc)
        out.writeString(imgUrl)
        out.writeString(imgSize)
        out.writeString(videoUrl)
        out.writeString(source)
        out.writeString(sourceUrl)
        out.writeString(imageReferer)
        out.writeString(videoReferer)
        out.writeInt(commentCount)
        out.writeInt(likeCount)
        out.writeString(sourceId)
        out.writeString(sourceIcon)
        out.writeInt(hotFlag)
        out.writeString(hotComment)
        out.writeString(commentatorList)
        out.writeString(imageList)
        out.writeString(tags)
        out.writeString(categoryTags)
        out.writeLong(createTime)

        // The three ignored flags go last, as one byte each.
        out.writeByte(if (transientFlagB) 1 else 0)
        out.writeByte(if (transientFlagC) 1 else 0)
        out.writeByte(if (transientFlagD) 1 else 0)
    }

    // Covers only the constructor columns. The transient flags and the parsed images list are left
    // out, and two labels differ from the property names.
    override fun toString() =
        "News(newsId=$newsId, title=$title, content=$content, contentLength=$contentLength, url=$url, publishTime=$publishTime, fullContent=$fullContent, desc=$desc, imgUrl=$imgUrl, imgSize=$imgSize, videoUrl=$videoUrl, source=$source, sourceUrl=$sourceUrl, imageReferer=$imageReferer, videoReferer=$videoReferer, commentCount=$commentCount, likeCount=$likeCount, sourceId=$sourceId, sourceIcon=$sourceIcon, hotFlg=$hotFlag, hotComment=$hotComment, commentatorList=$commentatorList, imageListJson=$imageList, tags=$tags, categoryTags=$categoryTags, createTime=$createTime)"

    object NewsConverter {
        /**
         * The hotComment, commentatorList, imageList, tag and channel fields of the message are
         * serialized with gson.toJson, so a null field is stored as the text null. createTime
         * comes from the device clock at conversion time, not from the message.
         */
        fun fromProto(info: LocalNewsProto.LocalNewsInfo): News {
            return News(
                newsId = info.id,
                title = info.title,
                content = info.content,
                contentLength = info.contentLength,
                url = info.url,
                publishTime = info.publishedAt,
                fullContent = info.fullContent,
                desc = info.desc,
                imgUrl = info.imgUrl,
                imgSize = info.imageSize,
                videoUrl = info.videoUrl,
                source = info.source,
                sourceUrl = info.websiteUrl,
                imageReferer = info.imageReferer,
                videoReferer = info.videoReferer,
                commentCount = info.commentCount,
                likeCount = info.likeCount,
                sourceId = info.sourceId,
                sourceIcon = info.sourceIcon,
                hotFlag = info.hotFlg,

                hotComment = gson.toJson(info.hotComment),
                commentatorList = gson.toJson(info.commentatorList),
                imageList = gson.toJson(info.imageList),
                tags = gson.toJson(info.tag),
                categoryTags = gson.toJson(info.channel),
                createTime = System.currentTimeMillis()
            )
        }
    }
}
