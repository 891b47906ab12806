/*
 * Binds a PostRecordEntity's nine fields to an INSERT OR REPLACE into post_records, so Room's
 * insert calls can reuse one compiled statement for each entity they write.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PostRecordInsertionAdapter extends EntityInsertionAdapter<PostRecordEntity> {
    public PostRecordInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        // The column list and nine placeholders follow the order bind uses, 1 to 9; when a row
        // with a conflicting key exists, SQLite deletes it and inserts this one.
        return "INSERT OR REPLACE INTO `post_records` (`id`,`news_id`,`comment_id`,`reply_id`,`type`,`content`,`time`,`nick_name`,`avatar`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull PostRecordEntity postRecordEntity) {
        // Dereferences the entity so a null argument throws NullPointerException here, before any
        // value is bound.
        postRecordEntity.getClass();
        // id is the only text column bound with no null branch; the other text columns bind SQL
        // NULL when their getter returns null.
        supportSQLiteStatement.bindString(1, postRecordEntity.getId());
        if (postRecordEntity.getNewsId() == null) supportSQLiteStatement.bindNull(2); else supportSQLiteStatement.bindString(2, postRecordEntity.getNewsId());
        if (postRecordEntity.getCommentId() == null) supportSQLiteStatement.bindNull(3); else supportSQLiteStatement.bindString(3, postRecordEntity.getCommentId());
        if (postRecordEntity.getReplyId() == null) supportSQLiteStatement.bindNull(4); else supportSQLiteStatement.bindString(4, postRecordEntity.getReplyId());
        // type and time go through bindLong with no null branch.
        supportSQLiteStatement.bindLong(5, postRecordEntity.getType());
        if (postRecordEntity.getContent() == null) supportSQLiteStatement.bindNull(6); else supportSQLiteStatement.bindString(6, postRecordEntity.getContent());
        supportSQLiteStatement.bindLong(7, postRecordEntity.getTime());
        if (postRecordEntity.getNickName() == null) supportSQLiteStatement.bindNull(8); else supportSQLiteStatement.bindString(8, postRecordEntity.getNickName());
        if (postRecordEntity.getAvatar() == null) supportSQLiteStatement.bindNull(9); else supportSQLiteStatement.bindString(9, postRecordEntity.getAvatar());
    }
}
