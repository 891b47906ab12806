/*
 * A reusable compiled DELETE on the dislike table. The caller binds the id to its single
 * placeholder before each run.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DislikeDeleteStatement extends SharedSQLiteStatement {

  public DislikeDeleteStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    // Removes the dislike row with that id.
    final String query = "DELETE FROM dislike where id = ?";
    return query;
  }
}
