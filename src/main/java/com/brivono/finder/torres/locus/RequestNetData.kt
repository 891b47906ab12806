/*
 * Fetches the tracked points for trackId on currentDate and turns them into MapLocusInfo groups
 * for display. One point gives a single entry with its address and time. Several points give a
 * start/end entry for the farthest-apart pair, followed by the output of groupAndFilterLocations.
 * The results are published on the main dispatcher.
 */
package com.brivono.finder.torres.locus

import app.tracking.TrackingApiProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.manager.LocationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracking.nano.Track
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

suspend fun MapLocusViewModel.requestNetData() {
    // Locale.US keeps the yyyy-MM-dd request key in ASCII digits whatever the device locale.
    val ymd = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(currentDate)
    val request = Track.GetUserTrackRequest()
    request.trackId = trackId
    request.ymd = ymd
    val response = TrackingApiProvider.getApi().getUserTrack(request)
    val locations = ArrayList<MapLocusInfo>()
    // A null body leaves tracks null and the result list empty, while a body of another type
    // throws ClassCastException.
    val tracks = (response.b as Track.GetUserTrackResponse?)?.userTrack
    
    if (!tracks.isNullOrEmpty()) {
        val validTracks = tracks
        this@requestNetData.tracks.addAll(validTracks)
        
        // Double-checked creation: the second check inside the lock stops two threads that both
        // saw null from each creating an instance.
        if(LocationManager.instance === null){
            synchronized(LocationManager::class.java) {
                if (LocationManager.instance === null) {
                    LocationManager.instance = LocationManager()
                }
            }
        }
        val locationManager = LocationManager.instance!!
        
        if (validTracks.size == 1) {
            val info = validTracks.first()
            val el = locationManager.lookupAddress(
                info.latitude,
                info.longitude
            )
            // A missing address becomes an empty string, so this entry always holds exactly one
            // location.
            locations.add(
                MapLocusInfo(
                    arrayListOf(el?.name ?: ""),
                    getTimestampFormatter().format(Date(info.trackTimestamp))
                )
            )
        } else {
            // Find the two points with maximum distance
            var maxDistance = 0.0
            var startPoint: Track.UserTrack? = null
            var endPoint: Track.UserTrack? = null
            
            // Compares each unordered pair once, so with three points the pairs are (0,1), (0,2)
            // and (1,2). Ties keep the earlier pair because only a strictly larger distance
            // replaces it.
            for (i in validTracks.indices) {
                for (j in i + 1 until validTracks.size) {
                    val track1 = validTracks[i]
                    val track2 = validTracks[j]
                    val distance = MapLocusViewModel.DistanceUtils.haversineDistance(
                        track1.latitude, track1.longitude,
                        track2.latitude, track2.longitude
                    )
                    if (distance > maxDistance) {
                        maxDistance = distance
                        startPoint = track1
                        endPoint = track2
                    }
                }
            }
            
            // Both stay null when every pair is 0 apart, for example when all points are
            // identical, and then the start/end entry is skipped.
            if (startPoint != null && endPoint != null) {
                val startEl = locationManager.lookupAddress(
                    startPoint.latitude,
                    startPoint.longitude
                )
                val endEl = locationManager.lookupAddress(
                    endPoint.latitude,
                    endPoint.longitude
                )
                
                // abs is needed because start and end follow list order, not time order, so the
                // raw difference may be negative.
                val timeDiff = abs(startPoint.trackTimestamp - endPoint.trackTimestamp)
                val resources = App.AppHelper.getInstance().resources
                val titleText = resources.getString(
                    R.string.mapLocusStartEndTimeFmt,
                    getTimestampFormatter().format(Date(startPoint.trackTimestamp)),
                    getTimestampFormatter().format(Date(endPoint.trackTimestamp)),
                    formatDuration(timeDiff)
                )
                
                locations.add(
                    MapLocusInfo(
                        arrayListOf(startEl?.name ?: "", endEl?.name ?: ""),
                        titleText
                    )
                )
            }
            
            // Add the grouped and filtered locations
            locations.addAll(
                groupAndFilterLocations(
                    validTracks
                )
            )
        }
    }
    
    // Writes UI state on the main thread, and animateTrack runs only when hasLoaded is set and
    // primaryPath is still empty.
    withContext(Dispatchers.Main) {
        groupedTrackItems.value = locations
        if (primaryPath.value.isEmpty()) {
            if(hasLoaded) {
                animateTrack(2)
            }
        }
    }
}
