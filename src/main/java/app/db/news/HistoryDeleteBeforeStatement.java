/*
 * Shared Room statement that deletes every history row whose time is strictly below the single
 * bound argument; rows at exactly that time remain.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HistoryDeleteBeforeStatement extends SharedSQLiteStatement {

  public HistoryDeleteBeforeStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String query = "DELETE from history where time < ?";
    return query;
  }
}
