/*
 * Inserts dislike rows into the `dislike` table through Room, binding an entity's id as text and
 * its type as an integer.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DislikeInsertAdapter extends EntityInsertionAdapter<DislikeEntity> {

  public DislikeInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR IGNORE keeps the existing row when a new one conflicts on a key, so a repeated dislike is
    // dropped rather than overwritten.
    return "INSERT OR IGNORE INTO `dislike` (`id`,`type`) VALUES (?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement statement,
      @NonNull DislikeEntity entity) {
    statement.bindString(1, entity.getId());
    statement.bindLong(2, entity.getType());
  }
}
