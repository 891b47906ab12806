package app.stats

import com.brivono.finder.torres.App
import com.zenralix.matrix.PolicyClient

/**
 * Stands in for the remote-config SDK's tracker object, as far as the app reads it (the debug panel
 * of AlertActionTask): the version of the policy that PolicyClient last applied.
 */
class AnalyticsTracker private constructor() {
    class Policy(val version: Long)

    val policy: Policy
        get() = Policy(PolicyClient.appliedVersion(App.get()))

    companion object {
        private val instance = AnalyticsTracker()

        @JvmStatic
        fun getInstance() = instance
    }
}
