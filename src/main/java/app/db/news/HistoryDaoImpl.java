/*
 * Reads and writes reading-history rows in the `history` table. Inserts run synchronously inside
 * an explicit transaction through the insert adapter. The id lookup runs a one-shot query and
 * closes its cursor and statement before returning. The observing query instead returns a
 * coroutine Flow that re-runs the same bound statement whenever Room reports a change to
 * `history`. The blocking methods assert they are not inside a suspending transaction.
 */
package app.db.news;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.global.localnews.db.NewsDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class HistoryDaoImpl implements HistoryDao {

  public final NewsDatabase_Impl __db;

  public final HistoryInsertAdapter __insertAdapterOfHistoryEntity;

  public HistoryDaoImpl(@NonNull final NewsDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfHistoryEntity = new HistoryInsertAdapter(__db);
    new HistoryDeleteBeforeStatement(__db);
    new HistoryMarkReadStatement(__db);
  }

  @Override
  public void insertHistory(final HistoryEntity history) {
    // If the adapter throws, the transaction ends without being marked successful, so the insert
    // is rolled back and the table is unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfHistoryEntity.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ArrayList getRecentHistoryNewsIds(final long since) {
    // Only rows strictly newer than the given time, newest first; a row whose time equals the
    // argument is excluded.
    final String _sql = "Select news_id from history where time > ? order by time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<String>> observeRecentNewsIds(final long since) {
    // Same as the one-shot query, but only rows still at flag 0, which the mark-read statement
    // sets to 1 on every row.
    final String _sql = "Select news_id from history where time > ? and flag = 0 order by time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"history"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is reused on every re-run of the query, so it is released only when
      // the callable itself is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
