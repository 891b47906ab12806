/*
 * Binds a local news entity to an insert into `local_news`, storing its location codes, category,
 * filter and news id as text.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocalNewsInsertAdapter extends EntityInsertionAdapter<LocalNewsEntity> {

  public LocalNewsInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "INSERT OR REPLACE INTO `local_news` (`id`,`news_id`,`category_id`,`country_code`,`province_code`,`city_code`,`filter`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement statement,
      @NonNull LocalNewsEntity entity) {
    // The id column is bound as NULL, so SQLite assigns a fresh row id to each insert; that id is
    // what insertAndReturnIdsList returns.
    statement.bindNull(1);
    statement.bindString(2, entity.getNewsId());
    statement.bindString(3, entity.getCategoryId());
    statement.bindString(4, entity.getCountryCode());
    statement.bindString(5, entity.getProvinceCode());
    statement.bindString(6, entity.getCityCode());
    statement.bindString(7, entity.getFilter());
  }
}
