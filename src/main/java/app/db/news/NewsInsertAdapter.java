/*
 * Writes a full news item into `news` through Room, binding twenty-six columns in the order the
 * insert lists them. Text and numeric fields are bound directly. Hot comment, commentator list,
 * image list, tags and category tags may be absent and are then bound as NULL.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.global.localnews.db.News;

public final class NewsInsertAdapter extends EntityInsertionAdapter<News> {

  public NewsInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR REPLACE means that inserting a row which conflicts on a key overwrites the stored row,
    // including its create time and counts.
    return "INSERT OR REPLACE INTO `news` (`news_id`,`title`,`content`,`content_total_length`,`url`,`publish_time`,`full_content`,`desc`,`img_url`,`img_size`,`video_url`,`source`,`source_url`,`image_referer`,`video_referer`,`comment_count`,`like_count`,`source_id`,`source_icon_url`,`hot_flag`,`hot_comment`,`commentator_list`,`image_list`,`tags`,`category_tags`,`create_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement statement, @NonNull News entity) {
    statement.bindString(1, entity.getNewsId());
    statement.bindString(2, entity.getTitle());
    statement.bindString(3, entity.getContent());
    // Getter names differ from column names in places: content length goes to content_total_length
    // and source icon goes to source_icon_url.
    statement.bindLong(4, entity.getContentLength());
    statement.bindString(5, entity.getUrl());
    statement.bindLong(6, entity.getPublishTime());
    statement.bindString(7, entity.getFullContent());
    statement.bindString(8, entity.getDesc());
    statement.bindString(9, entity.getImgUrl());
    statement.bindString(10, entity.getImgSize());
    statement.bindString(11, entity.getVideoUrl());
    statement.bindString(12, entity.getSource());
    statement.bindString(13, entity.getSourceUrl());
    statement.bindString(14, entity.getImageReferer());
    statement.bindString(15, entity.getVideoReferer());
    statement.bindLong(16, entity.getCommentCount());
    statement.bindLong(17, entity.getLikeCount());
    statement.bindString(18, entity.getSourceId());
    statement.bindString(19, entity.getSourceIcon());
    statement.bindLong(20, entity.getHotFlag());
    // Positions 21 to 25 are the only columns here checked for null; each absent value is stored
    // as NULL instead of being passed to bindString.
    if (entity.getHotComment() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getHotComment());
    }
    if (entity.getCommentatorList() == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, entity.getCommentatorList());
    }
    if (entity.getImageList() == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, entity.getImageList());
    }
    if (entity.getTags() == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, entity.getTags());
    }
    if (entity.getCategoryTags() == null) {
      statement.bindNull(25);
    } else {
      statement.bindString(25, entity.getCategoryTags());
    }
    // create_time is the value the older-news delete compares against, so it decides when an
    // unreferenced row becomes eligible for removal.
    statement.bindLong(26, entity.getCreateTime());
  }
}
