/*
 * Holds a reusable Room statement that deletes alert_table rows by alert_id; index 1 must be bound
 * before it runs.
 */
package app.alert.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AlertDeleteStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM alert_table WHERE alert_id = ?";
    }

    public AlertDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
