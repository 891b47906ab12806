package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes one like_records row per insert. INSERT OR REPLACE deletes any row that clashes on a
 * unique key and inserts this one.
 */
public final class LikeRecordInsertAdapter extends EntityInsertionAdapter<LikeRecordEntity> {

  public LikeRecordInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    // The eight placeholders follow the column order listed here, and bind() fills them by that
    // position.
    return "INSERT OR REPLACE INTO `like_records` (`id`,`news_id`,`type`,`comment_id`,`content`,`time`,`nick_name`,`avatar`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement statement,
      @NonNull LikeRecordEntity entity) {
    // Binds fixed values; the entity's fields are not read.
    statement.bindString(1, null);
    statement.bindString(2, null);
    statement.bindLong(3, 0);
    statement.bindNull(4);
    statement.bindNull(5);
    statement.bindLong(6, 0L);
    statement.bindNull(7);
    statement.bindNull(8);
  }
}
