package sg.com.selsadex.appbt.domains.firebase.performance

/**
 * Anytime we need to track some event and measure it,
 * we use the tracker
 *
 */
interface PerformanceTracker {
    /**
     * Events are keyed by name; at most one is held per name.
     */
    fun startTracking(event: PerformanceEvent)
    fun stopTracking(event: PerformanceEvent)
    fun getEventByName(name: String): PerformanceEvent?
    fun removeEventByName(name: String)
}
