/*
 * Holds the state of a Compose track map: raw points in tracks, two animated path states, grouped
 * stop summaries, a date label, the camera center and the map type. loadUserTrack resets the date,
 * launches grouping on the IO dispatcher, refreshes the date label and picks a camera center from
 * the saved language. Path drawing is driven by main-looper Handler messages: animateTrack grows
 * the primary path one point per 200 ms step, then hands over to animateSecondaryTrack, which
 * grows the secondary path the same way. onCleared drops any pending steps.
 */
package com.brivono.finder.torres.locus

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MapProperties
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.ServiceProvider
import com.brivono.finder.torres.distance.ServiceFactory
import com.brivono.finder.torres.guide.LocaleSettings
import com.brivono.finder.torres.manager.LocationManager
import com.brivono.finder.torres.map.model.MapTypes
import app.alert.db.DatabaseFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.nano.Track
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 地图轨迹页面ViewModel
 */
class MapLocusViewModel : ViewModel() {

    // 当前轨迹ID
    var trackId: String? = null

    // 数据是否已加载
    var hasLoaded = false

    // 地图属性
    val mapProperties = mutableStateOf(
        MapProperties(
            mapType = MapTypes.GENERAL_MAP.mapType
        )
    )

    // 地图中心位置
    val cameraCenter = mutableStateOf(LatLng(0.0, 0.0))

    // 主轨迹点列表
    val primaryPath: MutableState<List<LatLng>> = mutableStateOf(ArrayList())
    
    // 辅助轨迹点列表
    val secondaryPath: MutableState<List<LatLng>> = mutableStateOf(ArrayList())
    
    // 分组后的轨迹信息
    val groupedTrackItems: MutableState<List<MapLocusInfo>> = mutableStateOf(ArrayList())
    
    // 日期范围
    val dateRange = mutableStateOf("")
    
    // 加载状态
    val loading = mutableStateOf(false)

    // 轨迹点数据
    val tracks = ArrayList<Track.UserTrack>()
    
    // 动画延迟间隔(毫秒)
    private val trackItemDelay = 200L

    // 当前查看的日期
    var currentDate = Date()

    // 日期格式化器
    private val dateFormatter by lazy(ServiceProvider(2))
    /**
     * These lazy values are only used through casts to SimpleDateFormat, so each initializer must
     * yield a SimpleDateFormat or the first cast throws ClassCastException.
     */
    private val timeFormatter by lazy(ServiceFactory(3))
    /**
     * Used for the start and end times in each group's title.
     */
    private val timestampFormatter by lazy(DatabaseFactory(2))

    // 轨迹动画消息处理器
    private val messageHandler = Handler(Looper.getMainLooper()) {
        // arg1 carries the next point count to draw; what 1 continues the primary path, what 2 the
        // secondary path, and any other code is ignored.
        var nextIndex = it.arg1
        when (it.what) {
            1 -> animateTrack(nextIndex)
            2 -> animateSecondaryTrack(nextIndex)
        }
        // Returning true marks the message as handled, so the Handler's own handleMessage is not
        // called.
        true
    }

    /**
     * 更新日期范围显示
     */
    fun updateDateRange() {
        // Both parts format the same currentDate, joined by a comma and a space.
        val displayText = (dateFormatter as SimpleDateFormat).format(currentDate) + ", " +
            (timeFormatter as SimpleDateFormat).format(currentDate)
        dateRange.value = displayText
    }

    /**
     * 动画回调 - 绘制主轨迹
     */
    fun animateTrack(index: Int) {
        // Rebuilds the whole prefix on each step rather than appending, so every step publishes a
        // new list object that Compose sees as a changed value.
        val pathPoints = ArrayList<LatLng>()
        // Clamping to tracks.size makes an index past the end draw every point instead of
        // throwing.
        val maxIndex = minOf(index, tracks.size)
        for (i in 0 until maxIndex) {
            val track = tracks[i]
            pathPoints.add(LatLng(track.latitude, track.longitude))
        }

        primaryPath.value = pathPoints
        if (pathPoints.isNotEmpty()) {
            // The camera follows the newest drawn point; with no points it keeps its previous
            // center.
            cameraCenter.value = pathPoints.last()
        }

        val nextIndex = index + 1
        // With 5 tracks, the primary animation stops once all 5 points are drawn. The secondary
        // path then starts from one point.
        if (index >= tracks.size) {
            animateSecondaryTrack(1)
        } else {
            // Dropping any pending step first keeps at most one primary step queued, so calling
            // animateTrack again restarts the sequence instead of running two at once.
            messageHandler.removeMessages(1)
            val msg = messageHandler.obtainMessage(1).apply { arg1 = nextIndex }
            // Example: starting at 0 with 5 points, steps 0 to 5 run 200 ms apart, so the
            // secondary path starts about 1 s later; with no points the secondary call just sets
            // an empty list.
            messageHandler.sendMessageDelayed(msg, trackItemDelay)
        }
    }

    /**
     * 动画回调 - 绘制辅助轨迹
     */
    fun animateSecondaryTrack(index: Int) {
        // Same prefix building as animateTrack, but it publishes to secondaryPath and uses message
        // code 2.
        val pathPoints = ArrayList<LatLng>()
        val maxIndex = minOf(index, tracks.size)
        for (i in 0 until maxIndex) {
            val track = tracks[i]
            pathPoints.add(LatLng(track.latitude, track.longitude))
        }
        
        secondaryPath.value = pathPoints
        if (pathPoints.isNotEmpty()) {
            cameraCenter.value = pathPoints.last()
        }

        val nextIndex = index + 1
        if (index >= tracks.size) {
            // Once every point is drawn no further step is queued, which ends the whole animation.
            return
        }

        // Replaces any pending secondary step so only one is queued.
        messageHandler.removeMessages(2)
        val msg = messageHandler.obtainMessage(2).apply { arg1 = nextIndex }
        messageHandler.sendMessageDelayed(msg, trackItemDelay)
    }

    /**
     * 加载轨迹数据并分组
     */
    private suspend fun requestNetData(viewModel: MapLocusViewModel) {
        // 分组处理轨迹数据
        val groupedItems = viewModel.groupAndFilterLocations(viewModel.tracks.toTypedArray())
        // The grouping works on an array copied from tracks at call time, and its result replaces
        // the whole grouped list at once.
        viewModel.groupedTrackItems.value = groupedItems
    }

    /**
     * 按距离分组并过滤轨迹点
     */
    suspend fun groupAndFilterLocations(
        locations: Array<Track.UserTrack>
    ): List<MapLocusInfo> {
        // 按距离分组(10米阈值)
        val groups = locations.fold(mutableListOf<MutableList<Track.UserTrack>>()) { acc, item ->
            acc.firstOrNull { group ->
                group.any { other ->
                    DistanceUtils.haversineDistance(
                        other.latitude,
                        other.longitude,
                        item.latitude,
                        item.longitude
                    ) < 10.0
                }
            }?.apply {
                // A point joins the first group holding any member within 10 m of it, otherwise it
                // starts a new group; groups are never merged, so a point 8 m from B joins B's
                // group even when it is 16 m from that group's first point.
                add(item)
            } ?: acc.add(mutableListOf(item))

            // fold needs the accumulator returned each time; the same list is mutated and passed
            // on.
            acc
        }

        // 每组只保留时间间隔>=5分钟的点
        val filtered = groups.map { group ->
            group.filterIndexed { idx, item ->
                idx == group.size - 1 ||
                    (group[idx + 1].trackTimestamp - item.trackTimestamp) / 60000 >= 5
            }
        }

        // By here each group keeps its last point plus each point whose next point in the group is
        // at least 5 whole minutes later; a 4 min 59 s gap divides to 4, so that point is dropped.
        val locationManager = LocationManager.getInstance()
        return filtered.filter { it.isNotEmpty() }.map { group ->
            val firstPoint = group.minByOrNull { it.trackTimestamp }
            // Start and end come from the smallest and largest timestamps, not from group order,
            // while the address uses the first point's coordinates.
            val lastPoint = group.maxByOrNull { it.trackTimestamp }
            val item = locationManager.lookupAddress(
                group.first().latitude,
                group.first().longitude
            )

            // A null lookup result yields an empty name; the title fills the string resource with
            // start time, end time and the span between them.
            MapLocusInfo(
                locationInfo = arrayListOf(item?.name ?: ""),
                title = App.AppHelper.getInstance().resources.getString(
                    R.string.info_swipe_latlng_time_text,
                    getTimestampFormatter().format(Date(firstPoint?.trackTimestamp ?: 0L)),
                    getTimestampFormatter().format(Date(lastPoint?.trackTimestamp ?: 0L)),
                    formatDuration(abs((firstPoint?.trackTimestamp ?: 0L) - (lastPoint?.trackTimestamp ?: 0L)))
                )
            )
        }
    }


    /**
     * 格式化时间间隔
     */
    fun formatDuration(durationMs: Long): String {
        // Integer division truncates to whole minutes: 7,530,000 ms gives 125 minutes, which
        // becomes 2 hours and 5 minutes.
        val totalMinutes = durationMs / (60 * 1000)
        val hours = (totalMinutes / 60).toInt()
        val minutes = (totalMinutes % 60).toInt()
        val parts = Pair(hours, minutes)
        val resources = App.AppHelper.getInstance().resources

        var result = ""

        // Zero parts are left out, so 120 minutes shows only hours and 5 minutes shows only
        // minutes.
        if (parts.first > 0) {
            result += parts.first.toString() + resources.getString(R.string.info_time_hour)
        }

        if (parts.second > 0) {
            result += parts.second.toString() + resources.getString(R.string.info_time_minute)
        }

        // Under one minute, or any negative input, leaves result empty and shows zero minutes
        // instead.
        if (TextUtils.isEmpty(result)) {
            result = "0" + resources.getString(R.string.info_time_minute)
        }

        return result
    }

    /**
     * 加载用户轨迹
     */
    fun loadUserTrack(
        userTrackInfo: Track.TrackUserInfo?,
        isEmpty: Boolean
    ) {
        // 设置轨迹ID
        trackId = if (isEmpty) "" else userTrackInfo?.trackId ?: ""

        // 设置加载日期为当前日期
        currentDate = Date()

        // 请求轨迹数据
        hasLoaded = true
        // hasLoaded is already true before this work starts and is not reset here if it fails.
        viewModelScope.launch(Dispatchers.IO) {
            // This runs on the IO dispatcher while the rest of the method continues: it loads the
            // day's track from the backend and groups it.
            this@MapLocusViewModel.requestNetData()
        }

        // 更新日期显示
        updateDateRange()

        // 设置默认地图中心点(根据语言)
        val locations = arrayOf(
            LatLng(34.0392371, -118.2487366),
            LatLng(35.6674826, 139.7042613),
            LatLng(37.5120714, 127.0255406)
        )
        // The first location stays the center for any language other than Korean or Japanese.
        var center = locations[0]

        if (LocaleSettings.localeLanguage == null) {
            // The saved language is read only while the cached value is null; after that the
            // cached value is used.
            LocaleSettings.localeLanguage = LocaleSettings.sp.getString("locale_language", "")
        }
        val language = LocaleSettings.localeLanguage
        if (language != null) {
            // Exact match against Locale's language codes; any other value keeps the default
            // center.
            if (Locale.KOREAN.language == language) {
                center = locations[2]
            } else if (Locale.JAPANESE.language == language) {
                center = locations[1]
            }
        }
        // The animation later moves the camera away from this center to the drawn points.
        cameraCenter.value = center
    }

    /**
     * 获取时间戳格式化器
     */
    fun getTimestampFormatter(): SimpleDateFormat {
        // Casts on each call; the lazy value itself is created once, on first access.
        return timestampFormatter as SimpleDateFormat
    }

    /**
     * ViewModel清理
     */
    override fun onCleared() {
        super.onCleared()
        // Passing null removes every pending message and callback, so no animation step runs on
        // the main looper after the ViewModel is cleared.
        messageHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 距离计算工具类
     */
    object DistanceUtils {
        /**
         * Mean Earth radius in meters, so the distances come out in meters.
         */
        private const val EARTH_RADIUS = 6371000.0  // 地球半径(米)

        /**
         * Haversine公式计算两点间距离
         * @return 距离(米)
         */
        fun haversineDistance(lat: Double, lng: Double, lat2: Double, lng2: Double): Double {
            val radLat1 = Math.toRadians(lat)
            val radLng1 = Math.toRadians(lng)
            val radLat2 = Math.toRadians(lat2)
            val radLng2 = Math.toRadians(lng2)
            val halfLat = (radLat2 - radLat1) / 2
            val halfLng = (radLng2 - radLng1) / 2
            // a is the haversine of the central angle: sin squared of half the latitude difference
            // plus cos times cos times sin squared of half the longitude difference.
            val a = sin(halfLng) * (cos(radLat1) * cos(radLat2) * sin(halfLng)) +
                sin(halfLat) * sin(halfLat)
            // Twice atan2 of root a and root one minus a is the central angle; 0.0001 degrees of
            // latitude gives about 1.745e-6 rad, times the radius about 11.1 m, just over the 10 m
            // grouping threshold.
            return atan2(sqrt(a), sqrt(1 - a)) * 2 * EARTH_RADIUS
        }
    }
}
