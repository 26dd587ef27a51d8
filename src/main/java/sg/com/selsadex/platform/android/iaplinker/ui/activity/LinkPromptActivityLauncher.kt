/*
 * Defines how the link prompt is started: a caller passes its ComponentActivity and a
 * LaunchParameters bundle, and an implementation hands that bundle to LinkPromptActivity under
 * EXTRA_LAUNCH_PARAMETERS.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.activity

import android.os.Parcelable
import androidx.activity.ComponentActivity
import kotlinx.parcelize.Parcelize
import sg.com.selsadex.platform.android.iap.core.Purchase

/**
 * A functional interface to manage responsibilities of [LinkPromptActivity]
 */
fun interface LinkPromptActivityLauncher {

    /**
     * Launches [LinkPromptActivity] with [launchParameters].
     * @param context [ComponentActivity] where [LinkPromptActivityLauncher] is being called.
     * @param launchParameters Data required to instantiate the [LinkPromptActivity].
     */
    fun launch(
        context: ComponentActivity,
        launchParameters: LaunchParameters,
    )

    /**
     * Parcelable, so the token, login flag and purchase list travel together as one Intent extra.
     */
    @Parcelize
    data class LaunchParameters(
        val jwtToken: String,
        val isUserLoggedIn: Boolean,
        val verifiedPurchases: List<Purchase>
    ) : Parcelable

    companion object {
        /**
         * Both the launcher and the reader of the extra must use this key, or the parameters are
         * not found.
         */
        const val EXTRA_LAUNCH_PARAMETERS = "extra_launch_parameters"
    }
}
