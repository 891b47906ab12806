/*
 * Deletes news created before the bound time, except any news id still referenced from history,
 * like records or post records, so those rows survive cleanup.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NewsDeleteOlderStatement extends SharedSQLiteStatement {

  public NewsDeleteOlderStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String query = "DELETE FROM news where create_time < ? AND news_id not in (SELECT news_id FROM history) AND news_id not in (SELECT news_id FROM like_records) AND news_id not in (SELECT news_id FROM post_records)";
    return query;
  }
}
