package sg.com.selsadex.app.views.details.fragments.listeners

/**
 * A utility class for tracking and reporting scroll depth milestones in content.
 *
 * This tracker monitors user scrolling behavior by calculating the percentage of content viewed
 * and reports when predefined thresholds (e.g., 25%, 50%, 75%) are reached.
 * It ensures that each threshold is reported only once and only for increasing depths.
 */
class ScrollDepthTracker {
    /**
     * Keep these ascending, because lastOrNull takes the last match in iteration order as the
     * highest.
     */
    private val thresholds = linkedSetOf(0.25f, 0.5f, 0.75f)
    /**
     * This is never reset, so use one tracker per piece of content.
     */
    private var lastReportedDepth = 0f

    /**
     * Calculates the scroll depth percentage and returns the highest threshold reached.
     *
     * This method computes the current scroll position as a percentage of the total scrollable height
     * and returns the highest threshold (from the predefined set) that has been reached since the
     * last reported depth. Thresholds are only reported once and only if they represent an increase
     * from the previous maximum depth reached.
     *
     * @param scrollDepth The current vertical scroll position in pixels.
     * @param scrollHeight The total scrollable height of the content in pixels.
     * @return The highest newly reached scroll depth threshold (as a fraction of content height),
     *         or `null` if no new threshold has been reached.
     */
    fun calculateScrollDepthPercentage(scrollDepth: Int, scrollHeight: Int): Float? {
        // A negative scrollHeight makes this range empty and coerceIn throws. A zero height gives
        // 0/0 = NaN, which matches no threshold, so the result is null.
        val depth = scrollDepth.coerceIn(0, scrollHeight)
        // For example, 600 of 1000 px gives 0.6 and reports 0.5. A later 0.55 also maps to 0.5,
        // which is not above the last report, so it returns null.
        val percentage = depth.toFloat() / scrollHeight
        // Find the highest threshold that we've reached
        val newDepth = thresholds.lastOrNull { it <= percentage }

        // Only return the depth if it's new
        return newDepth?.takeIf { it > lastReportedDepth }?.also { lastReportedDepth = it }
    }
}
