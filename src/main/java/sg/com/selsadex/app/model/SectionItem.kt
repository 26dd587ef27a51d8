package sg.com.selsadex.app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sg.com.selsadex.appbt.domains.enums.SectionItemType
import sg.com.selsadex.platformdata.models.network.Keyword

/**
 * SectionItem model class for using in Section models
 */
@Parcelize
data class SectionItem(
    /**
     * Code for SectionItem
     */
    val code: String = "",

    /**
     * Name for SectionItem
     */
    val name: String = "",

    /**
     * Feed for SectionItem
     */
    val feed: String = "",

    /**
     * Endpoint for SectionItem
     */
    val endpoint: String = "",

    /**
     * PageName for SectionItem
     */
    val pageName: String = "",

    /**
     * url of Section Item
     */
    val url: String = "",

    /**
     * Normal Icon of Section Item
     */
    val icon: String = "",

    /**
     * Color of Section Item
     */
    val color: String = "",

    /**
     * Highlight Icon of Section Item
     */
    val iconActive: String = "",

    /**
     * Normal Icon of Section Item - Dark Mode
     */
    val iconDarkMode: String = "",

    /**
     * Highlight Icon of Section Item - Dark Mode
     */
    val iconActiveDarkMode: String = "",

    /**
     * Section Item's type
     */
    val itemType: SectionItemType = SectionItemType.DEFAULT,
    val level: Int = 0,

    /**
     * Nested section List
     */
    val subsection: List<SectionItem> = emptyList(),

    /**
     * Subsection States
     */
    var isExpanded: Boolean = false,
    var type: String = "",

    /**
     * SectionItem with keyword
     */
    var keyword: Keyword = Keyword()
) : Parcelable


/**
 * A compile-time constant, so its value is inlined wherever it is used. An item built with
 * defaults has an empty `type`, so it never equals this value until `type` is set to exactly
 * "url".
 */
const val URL_SECTION_ITEM_TYPE = "url"
