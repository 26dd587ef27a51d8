package sg.com.selsadex.app.utils

import sg.com.selsadex.app.BuildConfig

/**
 * Purpose: This object provides access to build configuration values
 */
object BuildConfigProvider {

    /**
     * Return `true`/`false` depending on the beta flag of the build configuration
     */
    fun isBeta() = BuildConfig.IS_BETA

    /**
     * Whether the lotameClientId is available
     */
    val isLotameClientIdAvailable: Boolean get() = true

}
