/*
 * Parcelable holder for a visitor id and service flags, both empty by default.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GALoginData(
    val aoVisitorId: String = "",
    val serviceFlags: String = "",
) : Parcelable
