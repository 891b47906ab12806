// Stand-in for a tracker type of the ad-tracking SDK (not served here) that
// com.zennorel.boost.junkcleaner.tracker.ZeusTrackerAdHelper creates; nothing of it is called.
package tracking;

public final class AppsFlyerTrack {
}
