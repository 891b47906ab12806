package app.ads2

import com.brivono.finder.torres.App
import java.util.concurrent.atomic.AtomicInteger

object AdSessionGate {

    /**
     * Starts at 0, so a verified call made before any resetShows already returns true.
     */
    val remainingShows = AtomicInteger(0)

    /**
     * Example: after a reset to 1, the first verified call reads 1 and returns false. The second
     * reads 0 and returns true. Later calls keep returning true while the count keeps falling.
     */
    fun resetShows() {
        remainingShows.set(1)
    }

    /**
     * @return true when the app is not verified; otherwise true only once the count
     * set by [resetShows] is used up. Each verified call decrements the count.
     */
    fun tryConsumeShow(): Boolean {
        if (!App.AppHelper.getInstance().isVerified) return true
        return remainingShows.getAndDecrement() <= 0
    }
}
