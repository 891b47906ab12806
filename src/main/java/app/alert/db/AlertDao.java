package app.alert.db;

import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brivono.finder.torres.database.AlertInfo;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO of alert_table, newest alert first. Its implementation is database/AlertDaoImpl.
 */
@Dao
public interface AlertDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAlertInfo(AlertInfo alertInfo);

    /**
     * Alerts of one user at one area (its centre), is_friend holding AlertInfo.isMe.
     */
    @Query("SELECT * FROM alert_table WHERE is_friend = :isMe AND user_id = :userId AND alert_lat = :lat AND alert_lng = :lng ORDER BY alert_time DESC")
    List<AlertInfo> getAreaHistory(int isMe, String userId, double lat, double lng);

    @Query("SELECT * FROM alert_table WHERE user_id = :userId ORDER BY alert_time DESC")
    List<AlertInfo> getUserHistory(String userId);

    @Query("UPDATE alert_table SET sex = :sex WHERE user_id = :userId ")
    void updateSex(int sex, String userId);

    @Query("SELECT * FROM alert_table WHERE alert_time BETWEEN :start AND :end ORDER BY alert_time DESC")
    PagingSource<Integer, AlertInfo> queryAlerts(long start, long end);

    @Query("SELECT * FROM alert_table WHERE user_id = :userId ORDER BY alert_time DESC")
    PagingSource<Integer, AlertInfo> findByTrackerId(String userId);

    /**
     * Number of stored alerts, emitted again on every change of alert_table.
     */
    @Query("SELECT COUNT(*) FROM alert_table")
    Flow<Integer> getStatusFlow();
}
