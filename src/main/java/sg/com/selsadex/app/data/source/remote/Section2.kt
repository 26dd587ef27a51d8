package sg.com.selsadex.app.data.source.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A menu section as the section-menu API sends it: the fields of the platform Section, with the
 * menu's own id, display type and fixed flag. Missing keys take the defaults.
 */
@Serializable
@Parcelize
data class Section2(
    val id: String = "",
    val code: String = "",
    val level: Int = 0,
    val feed: String = "",
    val endpoint: String = "",
    val pageName: String = "",
    val name: String = "",
    val url: String = "",
    val type: String = "",
    val icon: String = "",
    val textColor: String = "",
    val color: String = "",
    val iconActive: String = "",
    val iconDarkMode: String = "",
    val iconActiveDarkMode: String = "",
    val subsection: List<Section2> = emptyList(),
    val keyword: Keyword2 = Keyword2(),
    val tagging: String? = null,
    val displayType: String = "",
    val isFixed: Boolean = false
) : Parcelable
