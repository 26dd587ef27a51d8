package sg.com.selsadex.platform.android.alvator.config

/**
 * Config for Lotame requests.
 * @param clientId The client id
 */
data class LotameConfig(
    val clientId: Int = 0
)
