/*
 * Describes a section as a tree, with subSections nesting further SectionItems; @Parcelize
 * generates the Parcelable code so instances can go into a Bundle.
 */
package sg.com.selsadex.composescreen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionItem(
    val code: String = "",
    val name: String = "",
    val feed: String = "",
    val type: String = "",
    val level: Int = 0,
    val url: String = "",
    val color: String = "",
    val icon: String = "",
    val iconActive: String = "",
    val iconDarkMode: String = "",
    val iconActiveDarkMode: String = "",
    val subSections: List<SectionItem> = listOf(),
) : Parcelable
