/*
 * Holds an image's url plus large, medium and thumbnail variants, all defaulting to empty.
 */
package sg.com.selsadex.composescreen.card.model

data class ImageData(
    val url: String = "",
    val large: String = "",
    val medium: String = "",
    val thumbnail: String = "",
)
