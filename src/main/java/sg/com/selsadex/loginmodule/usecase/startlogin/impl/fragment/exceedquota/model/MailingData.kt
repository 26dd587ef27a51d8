/*
 * Parcelable holder for a mail's recipient, subject and app name; only the recipient may be null.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MailingData(
    val recipient: String? = "feedback@mail.example",
    val subject: String = "",
    val appName: String = "",
) : Parcelable
