package sg.com.selsadex.platform.android.uikit.component

/**
 * The axis a [DashedDivider] is drawn along.
 */
enum class DividerType {
    Horizontal,
    Vertical
}
