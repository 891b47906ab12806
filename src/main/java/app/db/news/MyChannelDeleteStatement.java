/*
 * Shared Room statement removing the `my_channel` row whose channel_id equals the single bound
 * argument; an unknown id deletes nothing.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MyChannelDeleteStatement extends SharedSQLiteStatement {

  public MyChannelDeleteStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String query = "Delete from my_channel where channel_id = ?";
    return query;
  }
}
