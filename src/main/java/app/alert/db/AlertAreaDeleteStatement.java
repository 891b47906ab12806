/*
 * Holds a reusable Room statement that deletes alert_area_table rows by area_id; index 1 must be
 * bound before it runs.
 */
package app.alert.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AlertAreaDeleteStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM alert_area_table WHERE area_id = ?";
    }

    public AlertAreaDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
