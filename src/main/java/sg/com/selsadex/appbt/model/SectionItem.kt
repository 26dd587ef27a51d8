/*
 * Holds one section entry whose subsection list nests child entries, forming a tree; only
 * isExpanded and type can change after construction.
 */
package sg.com.selsadex.appbt.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import sg.com.selsadex.appbt.domains.enums.SectionItemType

/**
 * Parcelize generates Parcelable code from the constructor properties, so nested subsection items
 * are written recursively.
 */
@Parcelize
data class SectionItem(
    val code: String = "",
    val name: String ="",
    val feed: String ="",
    val pageName: String = "",
    val url: String = "",
    val icon: String = "",
    val color: String = "",
    val iconActive: String = "",
    val iconDarkMode: String = "",
    val iconActiveDarkMode: String = "",
    val itemType: SectionItemType = SectionItemType.DEFAULT,
    val level: Int = 0,
    val subsection: List<SectionItem> = listOf(),
    var isExpanded: Boolean = false,
    var type: String = ""
) : Parcelable
