package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/**
 * One suggestion of the site-search autocomplete; a missing key decodes to an empty string.
 */
@Serializable
data class SearchAutoCompleteData(
    val id: String = "",
    val title: String = "",
)
