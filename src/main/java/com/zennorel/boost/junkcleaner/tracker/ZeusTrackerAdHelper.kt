/*
 * Keeps one instance each of the Firebase, Facebook and AppsFlyer trackers for the whole process.
 * Each is built on first value access, using lazy's default synchronized initialization.
 */
package com.zennorel.boost.junkcleaner.tracker

import tracking.AppsFlyerTrack
import tracking.FacebookTrack
import tracking.FirebaseTrack

class ZeusTrackerAdHelper {

    companion object {
        @JvmField
        val firebaseTrack = lazy {
            FirebaseTrack()
        }
        @JvmField
        val facebookTrack = lazy {
            FacebookTrack()
        }
        @JvmField
        val appsFlyerTrack = lazy {
            AppsFlyerTrack()
        }
    }

}
