package sg.com.selsadex.platform.android.alvator.core.payload

/**
 * The clickAction values that Alvator sets by itself.
 */
enum class ClickAction(val value: String) {
    Click("click"),
}
