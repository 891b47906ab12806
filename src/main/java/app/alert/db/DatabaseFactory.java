/*
 * Acts as a lazy supplier whose kind, fixed at construction, picks what invoke builds. Kind 0
 * builds a Room database, kind 1 a GeofenceRegistrar, and any other kind an hour-minute formatter.
 */
package app.alert.db;

import androidx.room.Room;

import com.brivono.finder.torres.App;
import com.brivono.finder.torres.alert.geofence.GeofenceRegistrar;
import com.brivono.finder.torres.database.DatabaseManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class DatabaseFactory implements Function0 {
    public final int kind;

    public DatabaseFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Each call builds a new database instance on the file loc_share.db, so a caller
                // that wants one shared instance must cache the result.
                return (DatabaseManager) Room.databaseBuilder(App.AppHelper.getInstance(), DatabaseManager.class, "loc_share.db").build();
            }
            case 1: {
                return new GeofenceRegistrar();
            }
            default:
                // The pattern gives 24-hour time, so 9:05 PM formats as 21:05.
                return new SimpleDateFormat("HH:mm", Locale.getDefault());
        }
    }
}
