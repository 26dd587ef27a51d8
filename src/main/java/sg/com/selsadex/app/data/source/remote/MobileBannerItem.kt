/*
 * Serializable remote banner entry holding an image URI, target URL and label.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class MobileBannerItem(
    val imageUri: String,
    val url: String,
    val label: String,
)
