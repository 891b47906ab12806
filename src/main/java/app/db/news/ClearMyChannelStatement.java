/*
 * Holds one shared SQL statement that deletes every row of the my_channel table, compiled against
 * the given database and reused by callers.
 */
package app.db.news;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearMyChannelStatement extends SharedSQLiteStatement {
    public ClearMyChannelStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM my_channel";
    }
}
