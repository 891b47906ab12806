/*
 * Shared Room statement that sets flag to 1 on every history row at once, with no arguments,
 * hiding all of them from the flag 0 observer query.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HistoryMarkReadStatement extends SharedSQLiteStatement {

  public HistoryMarkReadStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String query = "UPDATE history set flag = 1";
    return query;
  }
}
