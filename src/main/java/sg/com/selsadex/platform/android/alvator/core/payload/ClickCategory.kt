package sg.com.selsadex.platform.android.alvator.core.payload

/**
 * The clickCategory values that Alvator sets by itself.
 */
enum class ClickCategory(val value: String) {
    Link("link"),
}
