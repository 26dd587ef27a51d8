package sg.com.selsadex.platform.android.alvator.core.payload

/**
 * The clickCategory values that Alvator sets by itself; no caller names them, so each is the
 * member's own name.
 */
enum class ClickCategory {
    Link;

    val value: String get() = name
}
