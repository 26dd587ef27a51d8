/*
 * Holds a tag's id, name and two flags as a Parcelable value whose equality and hash use only id,
 * so same-id items with different flags count as one.
 */
package sg.com.selsadex.app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagDetailItem(
    var id: Long = 0,
    var name: String = "",
    var fromSearchResult: Boolean = false,
    var isFollowed: Boolean = false
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Two items are equal when they share the same id
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as TagDetailItem
        return id == other.id
    }

    /**
     * Hashes only id so that items equal under equals land in the same bucket.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
