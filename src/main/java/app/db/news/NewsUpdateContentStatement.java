/*
 * Shared Room statement updating the full content, comment count and like count of one news row,
 * bound in that order, with the news id as the fourth argument.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NewsUpdateContentStatement extends SharedSQLiteStatement {

  public NewsUpdateContentStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String query = "UPDATE news SET full_content = ?, comment_count= ?,like_count=?  WHERE news_id = ?";
    return query;
  }
}
