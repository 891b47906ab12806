/*
 * Shared Room statement that clears every row of `news_media`, with no arguments.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NewsMediaDeleteAllStatement extends SharedSQLiteStatement {

  public NewsMediaDeleteAllStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String query = "DELETE FROM news_media";
    return query;
  }
}
