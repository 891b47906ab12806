package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.global.localnews.db.News;

/**
 * Writes the full news row.
 */
public final class NewsInsertAdapter extends EntityInsertionAdapter<News> {

  public NewsInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    // There are 26 columns and 26 placeholders. bind() fills them strictly by position, so adding
    // a column means updating both.
    return "INSERT OR REPLACE INTO `news` (`news_id`,`title`,`content`,`content_total_length`,`url`,`publish_time`,`full_content`,`desc`,`img_url`,`img_size`,`video_url`,`source`,`source_url`,`image_referer`,`video_referer`,`comment_count`,`like_count`,`source_id`,`source_icon_url`,`hot_flag`,`hot_comment`,`commentator_list`,`image_list`,`tags`,`category_tags`,`create_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement statement, @NonNull News entity) {
    statement.bindString(1, entity.newsId);
    statement.bindString(2, entity.title);
    statement.bindString(3, entity.content);
    statement.bindLong(4, entity.contentLength);
    statement.bindString(5, entity.url);
    statement.bindLong(6, entity.publishTime);
    statement.bindString(7, entity.fullContent);
    statement.bindString(8, entity.desc);
    statement.bindString(9, entity.imgUrl);
    statement.bindString(10, entity.imgSize);
    statement.bindString(11, entity.videoUrl);
    statement.bindString(12, entity.source);
    statement.bindString(13, entity.sourceUrl);
    statement.bindString(14, entity.imageReferer);
    statement.bindString(15, entity.videoReferer);
    statement.bindLong(16, entity.commentCount);
    statement.bindLong(17, entity.likeCount);
    statement.bindString(18, entity.sourceId);
    statement.bindString(19, entity.sourceIcon);
    statement.bindLong(20, entity.hotFlag);
    // Columns 21 to 25 may be absent, so a null field is stored as SQL NULL. The string and number
    // columns above are bound directly without a null check.
    if (entity.hotComment == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.hotComment);
    }
    if (entity.commentatorList == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, entity.commentatorList);
    }
    if (entity.imageList == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, entity.imageList);
    }
    if (entity.tags == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, entity.tags);
    }
    if (entity.categoryTags == null) {
      statement.bindNull(25);
    } else {
      statement.bindString(25, entity.categoryTags);
    }
    // create_time is the value that NewsDeleteOlderStatement compares against when it prunes rows.
    statement.bindLong(26, entity.createTime);
  }
}
