/*
 * Binds a channel entity's id, name and operation time to an insert-or-replace into `my_channel`,
 * so re-adding a channel overwrites its row.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MyChannelInsertAdapter extends EntityInsertionAdapter<MyChannelEntity> {

  public MyChannelInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "INSERT OR REPLACE INTO `my_channel` (`channel_id`,`channel_name`,`op_time`) VALUES (?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement statement,
      @NonNull MyChannelEntity entity) {
    statement.bindString(1, entity.getChannelId());
    // The channel name may be absent and is then stored as NULL; the id and time are bound
    // directly.
    if (entity.getChannelName() == null) statement.bindNull(2); else statement.bindString(2, entity.getChannelName());
    statement.bindLong(3, entity.getOpTime());
  }
}
