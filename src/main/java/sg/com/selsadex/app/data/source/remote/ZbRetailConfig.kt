/*
 * Serializable holder for retail link settings, in which every field has a default.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/**
 * Keys missing from the input decode to these defaults, which leaves isEnabled false.
 */
@Serializable
data class ZbRetailConfig(
    val geniuslinkId: String = "",
    val skimlinkId: String = "",
    val domainMappingBaseUrl: String = "",
    val isEnabled: Boolean = false,
    val publicationId: String = "",
    val partnerTag: String = ""
)
