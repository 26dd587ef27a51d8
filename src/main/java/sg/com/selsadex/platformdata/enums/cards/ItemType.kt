/*
 * Pairs each content item type with its string, e.g. AUTOPLAY_VIDEO with "AutoplayVideo".
 */
package sg.com.selsadex.platformdata.enums.cards

enum class ItemType(val value: String) {
    VIDEO("Video"),
    GALLERY("Gallery"),
    PODCAST("Podcast"),
    INTERACTIVE("Interactive"),
    AUTOPLAY_VIDEO("AutoplayVideo")
}
