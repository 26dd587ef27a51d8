/*
 * Two display types, each paired with a lowercase string value.
 */
package sg.com.selsadex.appbt.model

enum class DisplayType(
    val value: String,
) {
    DEFAULT("default"), GALLERY("gallery"),
}
