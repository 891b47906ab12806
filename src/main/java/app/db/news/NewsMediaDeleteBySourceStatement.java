/*
 * Shared Room statement deleting the `news_media` rows whose source_id equals the single bound
 * argument; an unknown id deletes nothing.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NewsMediaDeleteBySourceStatement extends SharedSQLiteStatement {

  public NewsMediaDeleteBySourceStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String query = "Delete from news_media where source_id = ?";
    return query;
  }
}
