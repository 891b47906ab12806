/*
 * Deletes one alert_area_table row per AlertArea entity, matched by area id. createQuery supplies
 * SQL with a single placeholder, and Room calls bind to fill it for each entity.
 */
package app.alert.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivono.finder.torres.database.AlertArea;

public final class AlertAreaDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `alert_area_table` WHERE `area_id` = ?";
    }

    public AlertAreaDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Object obj) {
        // Index 1 is the only placeholder. An object that is not an AlertArea throws
        // ClassCastException.
        supportSQLiteStatement.bindLong(1, ((AlertArea) obj).getAreaId());
    }
}
