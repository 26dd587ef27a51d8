package sg.com.selsadex.platform.android.alvator.config

import kotlin.time.Duration

/**
 * Comscore settings; an updateInterval under a minute leaves Comscore's own interval.
 */
data class ComscoreConfig(
    val publisherId: String = "",
    val applicationName: String = "",
    val updateMode: UpdateMode = UpdateMode.ForegroundOnly,
    val updateInterval: Duration = Duration.ZERO,
) {
    enum class UpdateMode {
        ForegroundOnly, ForegroundAndBackground
    }
}
