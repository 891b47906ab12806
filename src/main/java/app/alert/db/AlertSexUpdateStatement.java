/*
 * Holds a reusable update that sets sex on every alert_table row with a given user_id; bind index
 * 1 to the value and index 2 to the id.
 */
package app.alert.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AlertSexUpdateStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "UPDATE alert_table SET sex = ? WHERE user_id = ? ";
    }

    public AlertSexUpdateStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
