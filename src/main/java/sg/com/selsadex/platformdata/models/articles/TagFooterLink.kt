/*
 * Parcelable link data with an id, a target and a title, all defaulting to empty; only title can
 * be reassigned.
 */
package sg.com.selsadex.platformdata.models.articles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagFooterLink(
    val linkId : String = "",
    val target : String = "",
    var title  : String = "",
) : Parcelable
