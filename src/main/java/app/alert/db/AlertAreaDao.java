/*
 * Room DAO for alert areas. It deletes rows by id, finds them by geofence key, inserts them, and
 * reads the whole table either once as a list or as a flow.
 */
package app.alert.db;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brivono.finder.torres.database.AlertArea;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO of alert_area_table. Its implementation is database/AlertAreaDaoImpl.
 */
@Dao
public interface AlertAreaDao {
    @Query("DELETE FROM alert_area_table WHERE area_id = :areaId")
    void deleteById(long areaId);

    /**
     * Null when no row has that key.
     */
    @Nullable
    @Query("SELECT * FROM alert_area_table WHERE geofen_key = :key")
    AlertArea findByGeofenKey(String key);

    /**
     * When the new row clashes with a stored one on a key, REPLACE overwrites the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AlertArea alertArea);

    /**
     * Emits the whole table again on every change. getAll below is the one-off read.
     */
    @Query("SELECT * FROM alert_area_table")
    Flow<List<AlertArea>> getAllFlow();

    @Query("SELECT * FROM alert_area_table")
    ArrayList<AlertArea> getAll();
}
