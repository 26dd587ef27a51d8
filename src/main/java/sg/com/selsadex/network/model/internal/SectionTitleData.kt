package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Class to hold data for each section
 */
@JsonClass(generateAdapter = true)
data class SectionTitleData(

    @Json(name = "title") val title: String? = "",
    @Json(name = "hasCategoryListing")
    @Deprecated("Seems like not used anymore")
    val hasCategoryListing: Boolean = false,
    @Json(name = "link")
    val link: Link ? = Link(),
    @Json(name = "sash")
    val sash: Sash ? = Sash(),
)
