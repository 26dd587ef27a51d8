/*
 * Parcelable keyword holding an id, a name and a mutable search-result flag, all with defaults.
 */
package sg.com.selsadex.appbt.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Keyword(
    val id: Long = 0,
    val name: String = "",
    var fromSearchResult: Boolean = false
) : Parcelable
