/*
 * Stores and queries news ids grouped by a location-and-category key (country, province, city,
 * category) in `local_news`. Batch inserts and the keyed delete each run in their own transaction.
 * The two lookups run one-shot queries that close their cursor and release their statement in
 * finally blocks. The id returned by findLocalNewsId can be passed to countNewsBefore to count the
 * rows under the same key with smaller ids.
 */
package app.db.news;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.global.localnews.db.NewsDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

public final class LocalNewsDaoImpl implements LocalNewsDao {

  public final NewsDatabase_Impl __db;

  public final LocalNewsInsertAdapter __insertAdapterOfLocalNewsEntity;

  /**
   * Pooled delete statement; every acquire must be paired with a release, which deleteLocalNews
   * does in its outer finally block.
   */
  public final LocalNewsDeleteByKeyStatement __preparedStmtOfDeleteLocalNews;

  public LocalNewsDaoImpl(@NonNull final NewsDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfLocalNewsEntity = new LocalNewsInsertAdapter(__db);
    this.__preparedStmtOfDeleteLocalNews = new LocalNewsDeleteByKeyStatement(__db);
    new LocalNewsDeleteAllStatement(__db);
  }

  @Override
  public List insertLocalNews(final ArrayList localNews) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in list order. The transaction makes the batch
      // all-or-nothing, so a failure partway inserts none.
      List<Long> _result = __insertAdapterOfLocalNewsEntity.insertAndReturnIdsList(localNews);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long findLocalNewsId(final String countryCode, final String provinceCode,
      final String cityCode, final String categoryId, final String newsId) {
    final String _sql = "SELECT id FROM local_news where country_code = ? AND province_code = ? AND city_code = ? AND category_id = ? AND news_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, countryCode);
    _argIndex = 2;
    _statement.bindString(_argIndex, provinceCode);
    _argIndex = 3;
    _statement.bindString(_argIndex, cityCode);
    _argIndex = 4;
    _statement.bindString(_argIndex, categoryId);
    _argIndex = 5;
    _statement.bindString(_argIndex, newsId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // When nothing matches, 0 is returned; SQLite assigns row ids from 1 upward, so 0 marks
      // absence.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countNewsBefore(final String countryCode, final String provinceCode,
      final String cityCode, final String categoryId, final long id) {
    // Counts rows under the key with an id strictly below the given one; for example, ids 4, 7 and
    // 9 under one key with id 9 give 2.
    final String _sql = "SELECT COUNT(id) FROM local_news where country_code = ? AND province_code = ? AND city_code = ? AND category_id = ? AND id < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, countryCode);
    _argIndex = 2;
    _statement.bindString(_argIndex, provinceCode);
    _argIndex = 3;
    _statement.bindString(_argIndex, cityCode);
    _argIndex = 4;
    _statement.bindString(_argIndex, categoryId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields exactly one row, so the 0 branch is only a fallback.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteLocalNews(final String countryCode, final String provinceCode,
      final String cityCode, final String categoryId, final String filter) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens and is released in the
    // outer finally, even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocalNews.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, countryCode);
    _argIndex = 2;
    _stmt.bindString(_argIndex, provinceCode);
    _argIndex = 3;
    _stmt.bindString(_argIndex, cityCode);
    _argIndex = 4;
    _stmt.bindString(_argIndex, categoryId);
    _argIndex = 5;
    _stmt.bindString(_argIndex, filter);
    try {
      __db.beginTransaction();
      try {
        // Removes only the rows whose filter equals the given value; rows with other filters under
        // the same key stay.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLocalNews.release(_stmt);
    }
  }
}
