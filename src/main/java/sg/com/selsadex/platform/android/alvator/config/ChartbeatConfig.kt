package sg.com.selsadex.platform.android.alvator.config

/**
 * Configuration for Chartbeat analytics
 */
data class ChartbeatConfig(
    /**
    Chartbeat account ID
     */
    val accountId: String = "YOUR_CHARTBEAT_ACCOUNT_ID", // Default account ID, can be overridden if needed
    /**
     * Site ID for Chartbeat
     */
    val siteId: String,

    /**
     *## Optional Configuration Properties
    Truncate end-user IP addresses.
     */
    val truncateIPs: Boolean = false,

    /**
     * Replace spaces in author names with different characters
     *
     * null keeps the default behavior
     */
    val replaceSpacesInAuthorNames: String? = null,

    /**
     * Automatic screen view tracking (default: true)
     */
    val autoTrackScreenViews: Boolean = true,

    /**
     * Exclude screens having these attribute values from tracking
     */
    val excludeScreensWithAttributes: Map<String, Set<String>> = emptyMap()
)
