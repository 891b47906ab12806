/*
 * Binds a news media entity to an insert-or-replace into `news_media`, so a row that conflicts on
 * a key is overwritten with the new icon, name, URL and time.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NewsMediaInsertAdapter extends EntityInsertionAdapter<NewsMediaEntity> {

  public NewsMediaInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "INSERT OR REPLACE INTO `news_media` (`source_id`,`source_icon`,`source`,`website_url`,`op_time`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement statement,
      @NonNull NewsMediaEntity entity) {
    statement.bindString(1, entity.getSourceId());
    // Icon, source name and website URL are optional and are stored as NULL when absent; the
    // source id and operation time are always bound.
    if (entity.getSourceIcon() == null) statement.bindNull(2); else statement.bindString(2, entity.getSourceIcon());
    if (entity.getSource() == null) statement.bindNull(3); else statement.bindString(3, entity.getSource());
    if (entity.getWebsiteUrl() == null) statement.bindNull(4); else statement.bindString(4, entity.getWebsiteUrl());
    statement.bindLong(5, entity.getOpTime());
  }
}
