/*
 * Requests an IP-based location when no location has been saved yet and stores the result as
 * endLocation. The network call runs in the caller's context, and the state writes switch to
 * Dispatchers.Main. Any exception is silently dropped.
 */
package com.brivono.finder.torres.distance

import com.brivono.finder.torres.distance.MapDistanceViewModel.LocationWithZoom
import com.brivono.finder.torres.manager.LocationInfo
import com.brivono.finder.torres.manager.LocationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.subway.ApiHolder
import subway.nano.SubwayProto

internal suspend fun MapDistanceViewModel.loadServerData() {
    try {
        with(LocationManager.getInstance()) {
            // 已保存过定位数据时不再请求
            if (lastInfo != null) {
                return
            }
        }
        val request = SubwayProto.LocationRequest()
        val response = ApiHolder.api.fetchIpLocation(request)

        withContext(Dispatchers.Main) {
            // This is sampled before endLocation changes. If collectLocations has already set a
            // camera target, the server location is stored but the camera stays where it is.
            val isFirstLocation = cameraTarget.value == null
            if (response.a()) {
                val data = response.b
                if (data != null) {
                    endLocation.value = LocationInfo(
                        "", data.lon, data.lat
                    )
                }
            }
            // 尚无镜头目标时，将镜头移到终点位置
            if (isFirstLocation) {
                endLocation.value?.let {
                    // Zoom 10 matches the zoom collectLocations uses when it targets endLocation.
                    cameraUpdate.value = LocationWithZoom(it, 10f)
                }
            }
        }
    } catch (e: Exception) {
    }
}
