/*
 * forcePromptScreens defaults to true, and the suspend analytics callback defaults to returning an
 * empty map.
 */
package sg.com.selsadex.platform.android.iaplinker.config

data class IAPLinkerConfig(
    var forcePromptScreens: Boolean = true,
    /**
     * A callback to provide app-specific analytics data.
     */
    var appAnalyticsDataMap: suspend () -> Map<String, Any> = { emptyMap() }
)
