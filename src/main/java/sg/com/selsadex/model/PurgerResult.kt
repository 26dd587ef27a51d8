/*
 * Pairs an action key with a body; @Parcelize generates the Parcelable implementation, so Body's
 * type must also be parcelable.
 */
package sg.com.selsadex.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurgerResult(
    val action: String = "",
    val body: Body = Body()
) : Parcelable
