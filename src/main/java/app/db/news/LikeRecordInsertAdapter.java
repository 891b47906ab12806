/*
 * Maps a like record entity onto an insert-or-replace into `like_records`, binding its eight
 * columns in the order the query lists them.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LikeRecordInsertAdapter extends EntityInsertionAdapter<LikeRecordEntity> {

  public LikeRecordInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "INSERT OR REPLACE INTO `like_records` (`id`,`news_id`,`type`,`comment_id`,`content`,`time`,`nick_name`,`avatar`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement statement,
      @NonNull LikeRecordEntity entity) {
    // The entity's ref id fills the `id` column and is bound without a null check, unlike the
    // optional text columns that follow.
    statement.bindString(1, entity.getRefId());
    // Each optional string is checked and bound as SQL NULL when absent; type and time are
    // primitives and are always bound as numbers.
    if (entity.getNewsId() == null) statement.bindNull(2); else statement.bindString(2, entity.getNewsId());
    statement.bindLong(3, entity.getType());
    if (entity.getCommentId() == null) statement.bindNull(4); else statement.bindString(4, entity.getCommentId());
    if (entity.getContent() == null) statement.bindNull(5); else statement.bindString(5, entity.getContent());
    statement.bindLong(6, entity.getTime());
    if (entity.getNickName() == null) statement.bindNull(7); else statement.bindString(7, entity.getNickName());
    if (entity.getAvatar() == null) statement.bindNull(8); else statement.bindString(8, entity.getAvatar());
  }
}
