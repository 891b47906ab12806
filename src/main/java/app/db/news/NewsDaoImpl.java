/*
 * Reads and writes news rows in a Room database through one insertion adapter, two shared write
 * statements and three read queries. Writes assert they are not inside a suspending transaction,
 * open a transaction on __db, run the statement, mark success and end the transaction in finally,
 * so a thrown exception rolls the write back. Shared statements are acquired, bound by index, run,
 * and then released in an outer finally so the compiled statement can be reused. Each read binds a
 * pooled RoomSQLiteQuery, looks up column indexes once, maps each cursor row to a News through its
 * 26-argument constructor, and closes the cursor and releases the query in finally.
 */
package app.db.news;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.global.localnews.db.News;
import com.global.localnews.db.NewsDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Each of its seven methods calls assertNotSuspendingTransaction before touching the database, so
 * none of them may run inside a suspending Room transaction.
 */
public final class NewsDaoImpl implements NewsDao {
    /**
     * The database every method runs against; it supplies the transaction calls and is passed to
     * each statement holder so they all work on the same database.
     */
    public final NewsDatabase_Impl __db;
    /**
     * Holds the INSERT for News; its helpers bind each entity, execute, and hand back the new row
     * ids.
     */
    public final NewsInsertAdapter __insertionAdapterOfNews;
    /**
     * Shared delete statement taking a single long at placeholder 1, used only by deleteStaleNews.
     */
    public final NewsDeleteOlderStatement __preparedStmtOfDeleteStaleNews;
    /**
     * Shared update statement taking four bound values, used only by updateNewsContent.
     */
    public final NewsUpdateContentStatement __preparedStmtOfUpdateNewsContent;

    /**
     * Each holder only keeps a reference to __db, so the order in which the three are created does
     * not matter.
     */
    public NewsDaoImpl(@NonNull final NewsDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfNews = new NewsInsertAdapter(__db);
        this.__preparedStmtOfUpdateNewsContent = new NewsUpdateContentStatement(__db);
        this.__preparedStmtOfDeleteStaleNews = new NewsDeleteOlderStatement(__db);
    }

    @Override
    public long insertNews(final News news) {
        // Throws before a blocking transaction is opened if the caller is inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // The insert runs inside its own transaction so it is committed as one unit.
        __db.beginTransaction();
        try {
            // Binds news to the adapter's INSERT and returns the row id reported for the new row.
            final long _result = __insertionAdapterOfNews.insertAndReturnId(news);
            // Marking success is what makes endTransaction commit; if insertAndReturnId throws,
            // this line is skipped and endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
            // Returning from inside try still runs the finally block, so the commit happens after
            // the id is captured but before the caller receives it.
            return _result;
        } finally {
            // Runs on both the return path and the exception path, so the transaction is never
            // left open on __db.
            __db.endTransaction();
        }
    }

    /**
     * Inserts every element inside one transaction, so if any insert throws, success is never
     * marked and endTransaction rolls back the rows already written in this call.
     */
    @Override
    public List<Long> insertNewsList(final ArrayList<News> news) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns one row id per element in the list's iteration order; an empty list still
            // opens and commits a transaction and yields an empty id list.
            final List<Long> _result = __insertionAdapterOfNews.insertAndReturnIdsList(news);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Binds the four values to the shared update statement and runs it in its own transaction; the
     * count of changed rows is discarded, so a newsId that matches nothing returns normally.
     */
    @Override
    public void updateNewsContent(final int status, final int type, final String newsId,
            final String content) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement from its holder; it has to be handed back with
        // release, which the outer finally below does.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNewsContent.acquire();
        // Bind positions follow the placeholder order of the holder's query, content, status,
        // type, newsId, not the parameter order; swapping two of them would put values in the
        // wrong places.
        int _argIndex = 1;
        _stmt.bindString(_argIndex, content);
        _argIndex = 2;
        // The int status and type are widened to long because bindLong is the only integer binder.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 4;
        _stmt.bindString(_argIndex, newsId);
        // Two nested try blocks: the inner one commits or rolls back the transaction, the outer
        // one releases the statement even if the transaction calls throw.
        try {
            __db.beginTransaction();
            try {
                // executeUpdateDelete returns the affected-row count, which is ignored here.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Returns the statement to its holder so a later acquire can reuse the compiled form.
            __preparedStmtOfUpdateNewsContent.release(_stmt);
        }
    }

    /**
     * Same acquire, bind, run in a transaction, release sequence as updateNewsContent, with
     * expiredTime as the only argument.
     */
    @Override
    public void deleteStaleNews(final long expiredTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStaleNews.acquire();
        int _argIndex = 1;
        // expiredTime fills placeholder 1; how it is compared is decided by the holder's SQL.
        _stmt.bindLong(_argIndex, expiredTime);
        try {
            __db.beginTransaction();
            try {
                // The deleted-row count is ignored, so deleting zero rows is not an error.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Released even when the delete or the transaction calls throw, so the shared
            // statement stays available to the next call.
            __preparedStmtOfDeleteStaleNews.release(_stmt);
        }
    }

    /**
     * Returns News rows linked from local_news for one country, province, city, category and
     * filter, in ascending local_news.id order; the inner join drops local_news rows whose news_id
     * has no row in news.
     */
    @Override
    public ArrayList<News> getLocalNewsPage(final String country_code, final String province_code,
            final String city_code, final String category_id, final int id, final int pageSize,
            final String filter) {
        // All location and category conditions sit in the ON clause of an INNER JOIN, where they
        // filter exactly as a WHERE would; news.* means the cursor carries only the news table's
        // columns.
        final String _sql = "SELECT news.* FROM local_news  INNER JOIN news ON local_news.news_id = news.news_id AND local_news.country_code=? AND local_news.province_code=? AND local_news.city_code=? AND local_news.category_id=? AND local_news.filter=? ORDER BY local_news.id ASC LIMIT ? OFFSET ?";
        // Borrows a pooled query object sized for 7 arguments; it is handed back by release in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
        // Positions 1 to 5 follow the ? order of the SQL, country, province, city, category,
        // filter, so filter is bound fifth even though it is the last parameter of the method.
        int _argIndex = 1;
        _statement.bindString(_argIndex, country_code);
        _argIndex = 2;
        _statement.bindString(_argIndex, province_code);
        _argIndex = 3;
        _statement.bindString(_argIndex, city_code);
        _argIndex = 4;
        _statement.bindString(_argIndex, category_id);
        _argIndex = 5;
        _statement.bindString(_argIndex, filter);
        _argIndex = 6;
        _statement.bindLong(_argIndex, id);
        _argIndex = 7;
        _statement.bindLong(_argIndex, pageSize);
        // Checked after binding but before the query runs, so a wrong context fails without
        // reading anything.
        __db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
        // signal, so the loop below reads rows from the returned cursor as it advances.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved once by name before the loop; getColumnIndexOrThrow
            // throws if any of these 26 columns is absent, so a renamed column fails here rather
            // than partway through the rows.
            final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "news_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_total_length");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_time");
            final int _cursorIndexOfFullContent = CursorUtil.getColumnIndexOrThrow(_cursor, "full_content");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
            final int _cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(_cursor, "img_size");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
            final int _cursorIndexOfImageReferer = CursorUtil.getColumnIndexOrThrow(_cursor, "image_referer");
            final int _cursorIndexOfVideoReferer = CursorUtil.getColumnIndexOrThrow(_cursor, "video_referer");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            final int _cursorIndexOfSourceIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_icon_url");
            final int _cursorIndexOfHotFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hot_flag");
            final int _cursorIndexOfHotComment = CursorUtil.getColumnIndexOrThrow(_cursor, "hot_comment");
            final int _cursorIndexOfCommentatorList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentator_list");
            final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "image_list");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfCategoryTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tags");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            // Pre-sizes the list to the row count; with no matching rows the method returns an
            // empty list, never null.
            final ArrayList<News> _result = new ArrayList<News>(_cursor.getCount());
            // Each row becomes one News, and rows are added in the ORDER BY order.
            while (_cursor.moveToNext()) {
                final News _item;
                final String _tmpNewsId;
                // An Android cursor's getString returns null for a SQL NULL, so these unchecked
                // text reads pass null straight into News.
                _tmpNewsId = _cursor.getString(_cursorIndexOfNewsId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final int _tmpContentTotalLength;
                // getInt and getLong return 0 for a SQL NULL, so an empty count, flag or time
                // column arrives as 0.
                _tmpContentTotalLength = _cursor.getInt(_cursorIndexOfContentTotalLength);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final long _tmpPublishTime;
                _tmpPublishTime = _cursor.getLong(_cursorIndexOfPublishTime);
                final String _tmpFullContent;
                _tmpFullContent = _cursor.getString(_cursorIndexOfFullContent);
                final String _tmpDesc;
                _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                final String _tmpImgUrl;
                _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                final String _tmpImgSize;
                _tmpImgSize = _cursor.getString(_cursorIndexOfImgSize);
                final String _tmpVideoUrl;
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                final String _tmpSourceUrl;
                _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
                final String _tmpImageReferer;
                _tmpImageReferer = _cursor.getString(_cursorIndexOfImageReferer);
                final String _tmpVideoReferer;
                _tmpVideoReferer = _cursor.getString(_cursorIndexOfVideoReferer);
                final int _tmpCommentCount;
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                final int _tmpLikeCount;
                _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
                final String _tmpSourceId;
                _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                final String _tmpSourceIconUrl;
                _tmpSourceIconUrl = _cursor.getString(_cursorIndexOfSourceIconUrl);
                final int _tmpHotFlag;
                _tmpHotFlag = _cursor.getInt(_cursorIndexOfHotFlag);
                final String _tmpHotComment;
                // hot_comment and the four text columns after it are read behind an explicit
                // isNull check that stores null directly.
                if (_cursor.isNull(_cursorIndexOfHotComment)) {
                    _tmpHotComment = null;
                } else {
                    _tmpHotComment = _cursor.getString(_cursorIndexOfHotComment);
                }
                final String _tmpCommentatorList;
                if (_cursor.isNull(_cursorIndexOfCommentatorList)) {
                    _tmpCommentatorList = null;
                } else {
                    _tmpCommentatorList = _cursor.getString(_cursorIndexOfCommentatorList);
                }
                final String _tmpImageList;
                if (_cursor.isNull(_cursorIndexOfImageList)) {
                    _tmpImageList = null;
                } else {
                    _tmpImageList = _cursor.getString(_cursorIndexOfImageList);
                }
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmpTags = null;
                } else {
                    _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                final String _tmpCategoryTags;
                if (_cursor.isNull(_cursorIndexOfCategoryTags)) {
                    _tmpCategoryTags = null;
                } else {
                    _tmpCategoryTags = _cursor.getString(_cursorIndexOfCategoryTags);
                }
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                // Constructor arguments are positional; two adjacent String or int arguments
                // swapped here would still compile but put data in the wrong fields, so this order
                // has to track News's constructor.
                _item = new News(_tmpNewsId,_tmpTitle,_tmpContent,_tmpContentTotalLength,_tmpUrl,_tmpPublishTime,_tmpFullContent,_tmpDesc,_tmpImgUrl,_tmpImgSize,_tmpVideoUrl,_tmpSource,_tmpSourceUrl,_tmpImageReferer,_tmpVideoReferer,_tmpCommentCount,_tmpLikeCount,_tmpSourceId,_tmpSourceIconUrl,_tmpHotFlag,_tmpHotComment,_tmpCommentatorList,_tmpImageList,_tmpTags,_tmpCategoryTags,_tmpCreateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, whether mapping finished
            // or threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same join, filters and ordering as getLocalNewsPage, but it also keeps only news whose
     * source_id is in source_ids; the SQL is assembled on each call because the length of the IN
     * list varies.
     */
    @Override
    public ArrayList<News> getLocalNewsPageBySources(final String country_code,
            final String province_code, final String city_code, final String category_id,
            final String filter, final int id, final int pageSize, final List<String> source_ids) {
        // Text is appended in exactly the order the placeholders are bound below.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT news.* FROM local_news  INNER JOIN news ON local_news.news_id = news.news_id AND local_news.country_code=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND local_news.province_code=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND local_news.city_code=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND local_news.category_id=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND local_news.filter=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND news.source_id in (");
        // A null source_ids throws NullPointerException here, before any query is acquired.
        final int _inputSize = source_ids.size();
        // appendPlaceholders writes one ? per id, separated by commas: for 3 ids the clause reads
        // in (?,?,?). With an empty list it writes nothing, giving in (), which SQLite accepts and
        // which matches no row, so the method returns an empty list.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY local_news.id ASC LIMIT ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OFFSET ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Five filter values, then the ids, then id and pageSize: for 3 source ids that makes 10
        // arguments.
        final int _argCount = 7 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Positions 1 to 5 follow the SQL, so filter is fifth here too, although in this signature
        // it comes before id and pageSize.
        _statement.bindString(_argIndex, country_code);
        _argIndex = 2;
        _statement.bindString(_argIndex, province_code);
        _argIndex = 3;
        _statement.bindString(_argIndex, city_code);
        _argIndex = 4;
        _statement.bindString(_argIndex, category_id);
        _argIndex = 5;
        _statement.bindString(_argIndex, filter);
        _argIndex = 6;
        // Ids take positions 6 to 5 + n in list order, 6, 7 and 8 for three ids; a repeated id
        // gets its own placeholder and does not change which rows match.
        for (String _item : source_ids) {
            _statement.bindString(_argIndex, _item);
            _argIndex ++;
        }
        // Recomputed from the list size rather than taken from the loop counter; for 3 ids, id
        // goes to position 9 and pageSize to 10, the last two placeholders in the text.
        _argIndex = 6 + _inputSize;
        _statement.bindLong(_argIndex, id);
        _argIndex = 7 + _inputSize;
        _statement.bindLong(_argIndex, pageSize);
        __db.assertNotSuspendingTransaction();
        // Same non-copying query call as getLocalNewsPage, made after the context check.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Same 26 column lookups and row mapping as getLocalNewsPage; a change to the News
            // columns or constructor has to be made in all three readers.
            final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "news_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_total_length");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_time");
            final int _cursorIndexOfFullContent = CursorUtil.getColumnIndexOrThrow(_cursor, "full_content");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
            final int _cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(_cursor, "img_size");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
            final int _cursorIndexOfImageReferer = CursorUtil.getColumnIndexOrThrow(_cursor, "image_referer");
            final int _cursorIndexOfVideoReferer = CursorUtil.getColumnIndexOrThrow(_cursor, "video_referer");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            final int _cursorIndexOfSourceIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_icon_url");
            final int _cursorIndexOfHotFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hot_flag");
            final int _cursorIndexOfHotComment = CursorUtil.getColumnIndexOrThrow(_cursor, "hot_comment");
            final int _cursorIndexOfCommentatorList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentator_list");
            final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "image_list");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfCategoryTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tags");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            // Empty list, not null, when no row matches.
            final ArrayList<News> _result = new ArrayList<News>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final News _item_1;
                final String _tmpNewsId;
                _tmpNewsId = _cursor.getString(_cursorIndexOfNewsId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final int _tmpContentTotalLength;
                _tmpContentTotalLength = _cursor.getInt(_cursorIndexOfContentTotalLength);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final long _tmpPublishTime;
                _tmpPublishTime = _cursor.getLong(_cursorIndexOfPublishTime);
                final String _tmpFullContent;
                _tmpFullContent = _cursor.getString(_cursorIndexOfFullContent);
                final String _tmpDesc;
                _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                final String _tmpImgUrl;
                _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                final String _tmpImgSize;
                _tmpImgSize = _cursor.getString(_cursorIndexOfImgSize);
                final String _tmpVideoUrl;
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                final String _tmpSourceUrl;
                _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
                final String _tmpImageReferer;
                _tmpImageReferer = _cursor.getString(_cursorIndexOfImageReferer);
                final String _tmpVideoReferer;
                _tmpVideoReferer = _cursor.getString(_cursorIndexOfVideoReferer);
                final int _tmpCommentCount;
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                final int _tmpLikeCount;
                _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
                final String _tmpSourceId;
                _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                final String _tmpSourceIconUrl;
                _tmpSourceIconUrl = _cursor.getString(_cursorIndexOfSourceIconUrl);
                final int _tmpHotFlag;
                _tmpHotFlag = _cursor.getInt(_cursorIndexOfHotFlag);
                final String _tmpHotComment;
                // As in the other readers, only hot_comment through category_tags are checked for
                // NULL before reading.
                if (_cursor.isNull(_cursorIndexOfHotComment)) {
                    _tmpHotComment = null;
                } else {
                    _tmpHotComment = _cursor.getString(_cursorIndexOfHotComment);
                }
                final String _tmpCommentatorList;
                if (_cursor.isNull(_cursorIndexOfCommentatorList)) {
                    _tmpCommentatorList = null;
                } else {
                    _tmpCommentatorList = _cursor.getString(_cursorIndexOfCommentatorList);
                }
                final String _tmpImageList;
                if (_cursor.isNull(_cursorIndexOfImageList)) {
                    _tmpImageList = null;
                } else {
                    _tmpImageList = _cursor.getString(_cursorIndexOfImageList);
                }
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmpTags = null;
                } else {
                    _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                final String _tmpCategoryTags;
                if (_cursor.isNull(_cursorIndexOfCategoryTags)) {
                    _tmpCategoryTags = null;
                } else {
                    _tmpCategoryTags = _cursor.getString(_cursorIndexOfCategoryTags);
                }
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                // Same positional constructor call as the other readers; keep the argument order
                // in step with them.
                _item_1 = new News(_tmpNewsId,_tmpTitle,_tmpContent,_tmpContentTotalLength,_tmpUrl,_tmpPublishTime,_tmpFullContent,_tmpDesc,_tmpImgUrl,_tmpImgSize,_tmpVideoUrl,_tmpSource,_tmpSourceUrl,_tmpImageReferer,_tmpVideoReferer,_tmpCommentCount,_tmpLikeCount,_tmpSourceId,_tmpSourceIconUrl,_tmpHotFlag,_tmpHotComment,_tmpCommentatorList,_tmpImageList,_tmpTags,_tmpCategoryTags,_tmpCreateTime);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Closed and released on every exit path, including an exception thrown from the
            // mapping.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up news by news_id and returns the row mapped to a News, or null when no row matches.
     */
    @Override
    public News getNewsById(final String newsId) {
        final String _sql = "SELECT * FROM news WHERE news_id = ?";
        // One argument; the pooled query is handed back by release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, newsId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "news_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_total_length");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_time");
            final int _cursorIndexOfFullContent = CursorUtil.getColumnIndexOrThrow(_cursor, "full_content");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
            final int _cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(_cursor, "img_size");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
            final int _cursorIndexOfImageReferer = CursorUtil.getColumnIndexOrThrow(_cursor, "image_referer");
            final int _cursorIndexOfVideoReferer = CursorUtil.getColumnIndexOrThrow(_cursor, "video_referer");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            final int _cursorIndexOfSourceIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_icon_url");
            final int _cursorIndexOfHotFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hot_flag");
            final int _cursorIndexOfHotComment = CursorUtil.getColumnIndexOrThrow(_cursor, "hot_comment");
            final int _cursorIndexOfCommentatorList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentator_list");
            final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "image_list");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfCategoryTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tags");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            // Stays null unless the cursor has a first row.
            News _result = null;
            // moveToFirst reads only the first row; any further rows with the same news_id are
            // ignored, and with none the method returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpNewsId;
                _tmpNewsId = _cursor.getString(_cursorIndexOfNewsId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final int _tmpContentTotalLength;
                _tmpContentTotalLength = _cursor.getInt(_cursorIndexOfContentTotalLength);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final long _tmpPublishTime;
                _tmpPublishTime = _cursor.getLong(_cursorIndexOfPublishTime);
                final String _tmpFullContent;
                _tmpFullContent = _cursor.getString(_cursorIndexOfFullContent);
                final String _tmpDesc;
                _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                final String _tmpImgUrl;
                _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                final String _tmpImgSize;
                _tmpImgSize = _cursor.getString(_cursorIndexOfImgSize);
                final String _tmpVideoUrl;
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                final String _tmpSourceUrl;
                _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
                final String _tmpImageReferer;
                _tmpImageReferer = _cursor.getString(_cursorIndexOfImageReferer);
                final String _tmpVideoReferer;
                _tmpVideoReferer = _cursor.getString(_cursorIndexOfVideoReferer);
                final int _tmpCommentCount;
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                final int _tmpLikeCount;
                _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
                final String _tmpSourceId;
                _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                final String _tmpSourceIconUrl;
                _tmpSourceIconUrl = _cursor.getString(_cursorIndexOfSourceIconUrl);
                final int _tmpHotFlag;
                _tmpHotFlag = _cursor.getInt(_cursorIndexOfHotFlag);
                final String _tmpHotComment;
                if (_cursor.isNull(_cursorIndexOfHotComment)) {
                    _tmpHotComment = null;
                } else {
                    _tmpHotComment = _cursor.getString(_cursorIndexOfHotComment);
                }
                final String _tmpCommentatorList;
                if (_cursor.isNull(_cursorIndexOfCommentatorList)) {
                    _tmpCommentatorList = null;
                } else {
                    _tmpCommentatorList = _cursor.getString(_cursorIndexOfCommentatorList);
                }
                final String _tmpImageList;
                if (_cursor.isNull(_cursorIndexOfImageList)) {
                    _tmpImageList = null;
                } else {
                    _tmpImageList = _cursor.getString(_cursorIndexOfImageList);
                }
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmpTags = null;
                } else {
                    _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                final String _tmpCategoryTags;
                if (_cursor.isNull(_cursorIndexOfCategoryTags)) {
                    _tmpCategoryTags = null;
                } else {
                    _tmpCategoryTags = _cursor.getString(_cursorIndexOfCategoryTags);
                }
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                // Same positional mapping as the list readers, done once.
                _result = new News(_tmpNewsId,_tmpTitle,_tmpContent,_tmpContentTotalLength,_tmpUrl,_tmpPublishTime,_tmpFullContent,_tmpDesc,_tmpImgUrl,_tmpImgSize,_tmpVideoUrl,_tmpSource,_tmpSourceUrl,_tmpImageReferer,_tmpVideoReferer,_tmpCommentCount,_tmpLikeCount,_tmpSourceId,_tmpSourceIconUrl,_tmpHotFlag,_tmpHotComment,_tmpCommentatorList,_tmpImageList,_tmpTags,_tmpCategoryTags,_tmpCreateTime);
            }
            return _result;
        } finally {
            // Closed before the query is released, on both the return and the exception path.
            _cursor.close();
            _statement.release();
        }
    }
}
