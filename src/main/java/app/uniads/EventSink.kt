package app.uniads

/** Receives the ad stack's events (see app.ads.EventLogger); EventReporter passes them on to the app's analytics. */
interface EventSink {
    fun logEvent(eventName: String?, params: HashMap<*, *>?)
}
