/*
 * Shared Room statement that removes every row of `local_news`, with no arguments and no key
 * condition.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LocalNewsDeleteAllStatement extends SharedSQLiteStatement {

  public LocalNewsDeleteAllStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String query = "DELETE FROM local_news";
    return query;
  }
}
