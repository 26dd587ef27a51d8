/*
 * Parcelable tag entry whose identity is its id alone. equals and hashCode ignore name,
 * fromSearchResult and isFollowed, so two items with the same id match in sets and list lookups.
 */
package sg.com.selsadex.appbt.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TagDetailItem(var id: Long = 0,
                         var name: String = "",
                         var fromSearchResult:Boolean = false,
                         var isFollowed:Boolean = false): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as TagDetailItem

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
