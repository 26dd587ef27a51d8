package sg.com.selsadex.platform.android.alvator.dispatcher

/**
 * Tracked state.
 *
 * @property lotameInt Lotame int.
 * @property lotameTp Lotame tp.
 * @property lotameTpid Lotame tpid.
 * @property trackerData Tracker data.
 */
data class TrackedState(
    val lotameInt: String,
    val lotameTp: String,
    val lotameTpid: String,
    val trackerData: String
)
