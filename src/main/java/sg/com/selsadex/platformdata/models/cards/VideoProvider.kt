/*
 * Lists the video providers with their string values; getType returns BRIGHTCOVE_PORTRAIT only for
 * its exact value and BRIGHTCOVE for any other string.
 */
package sg.com.selsadex.platformdata.models.cards

enum class VideoProvider(val value: String) {
    BRIGHTCOVE("video/brightcove"),
    BRIGHTCOVE_PORTRAIT("video/portraitBrightcove"),
    YOUTUBE("video/youtube");

    companion object {
        fun getType(value: String): VideoProvider {
            return when (value) {
                BRIGHTCOVE_PORTRAIT.value -> BRIGHTCOVE_PORTRAIT
                else -> BRIGHTCOVE
            }
        }
    }
}
