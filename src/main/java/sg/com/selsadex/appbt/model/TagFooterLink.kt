/*
 * Parcelable footer link where every property defaults to an empty string, allowing creation with
 * no arguments.
 */
package sg.com.selsadex.appbt.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TagFooterLink(val linkId: String = "",
                         val target: String = "",
                         var title: String = ""): Parcelable
