/*
 * Binds a history entity's news id, time and flag to an insert into `history`.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryInsertAdapter extends EntityInsertionAdapter<HistoryEntity> {

  public HistoryInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR REPLACE removes any row conflicting on a key before writing, so recording the same entry
    // again refreshes its time and flag.
    return "INSERT OR REPLACE INTO `history` (`news_id`,`time`,`flag`) VALUES (?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement statement,
      @NonNull HistoryEntity entity) {
    statement.bindString(1, entity.getNewsId());
    statement.bindLong(2, entity.getTime());
    statement.bindLong(3, entity.getFlag());
  }
}
