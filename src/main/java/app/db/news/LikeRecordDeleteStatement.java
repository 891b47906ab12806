/*
 * Shared Room statement deleting the like record whose id equals the one bound argument; an id
 * with no matching row deletes nothing.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LikeRecordDeleteStatement extends SharedSQLiteStatement {

  public LikeRecordDeleteStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String query = "DELETE FROM like_records where id = ?";
    return query;
  }
}
