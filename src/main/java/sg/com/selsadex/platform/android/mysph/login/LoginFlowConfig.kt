package sg.com.selsadex.platform.android.mysph.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How one login flow looks: which light box (login page) version it opens and whether that page offers sign-up.
 * It travels to the login screen as an intent extra.
 */
@Parcelize
data class LoginFlowConfig(
    val lightBoxVersion: LightBoxVersion = LightBoxVersion.LightBox1,
    val showSignUp: Boolean = false,
) : Parcelable

/** The login page versions: 1.0, and 2.0, which is opened for a publication. */
sealed class LightBoxVersion : Parcelable {
    @Parcelize
    data object LightBox1 : LightBoxVersion()

    @Parcelize
    data class LightBox2(val pubId: String) : LightBoxVersion()
}
