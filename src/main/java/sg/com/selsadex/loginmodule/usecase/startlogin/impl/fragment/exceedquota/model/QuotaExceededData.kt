/*
 * Parcelable holder for connected sessions, the JWT and refresh tokens, and optional mailing and
 * GA login data.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sg.com.selsadex.network.model.login.ConnectedSession

/**
 * The nullable fields default to new instances, but callers may still pass null.
 */
@Parcelize
data class QuotaExceededData(
    val connectedSessions: List<ConnectedSession>,
    val jwtToken: String,
    val refreshToken: String,
    val mailingData: MailingData? = MailingData(),
    val gaLoginData: GALoginData? = GALoginData(),
) : Parcelable
