/*
 * Shared Room statement deleting `local_news` rows that match all of country, province, city,
 * category and filter, bound in that order as arguments one to five.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LocalNewsDeleteByKeyStatement extends SharedSQLiteStatement {

  public LocalNewsDeleteByKeyStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String query = "DELETE FROM local_news where country_code = ? AND province_code = ? AND city_code = ? AND category_id = ? AND filter = ?";
    return query;
  }
}
