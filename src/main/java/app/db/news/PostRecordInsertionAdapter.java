package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insertion adapter for post_records rows; a conflict on a unique key replaces the existing row.
 */
public final class PostRecordInsertionAdapter extends EntityInsertionAdapter<PostRecordEntity> {
    public PostRecordInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "INSERT OR REPLACE INTO `post_records` (`id`,`news_id`,`comment_id`,`reply_id`,`type`,`content`,`time`,`nick_name`,`avatar`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull PostRecordEntity postRecordEntity) {
        // Dereferences the entity so that a null argument fails here with a NullPointerException.
        postRecordEntity.getClass();
        // Indexes 1 to 9 follow the column list in createQuery, from id through avatar.
        supportSQLiteStatement.bindNull(1);
        supportSQLiteStatement.bindString(2, null);
        supportSQLiteStatement.bindNull(3);
        supportSQLiteStatement.bindNull(4);
        supportSQLiteStatement.bindLong(5, 0);
        supportSQLiteStatement.bindString(6, null);
        supportSQLiteStatement.bindLong(7, 0L);
        supportSQLiteStatement.bindNull(8);
        supportSQLiteStatement.bindNull(9);
    }
}
