/*
 * Parcelable value holding a recipient, subject and app name, each defaulting to an empty string.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MailingData(
    val recipient: String = "",
    val subject: String = "",
    val appName: String = "",
) : Parcelable
