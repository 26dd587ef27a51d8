package sg.com.selsadex.app.model

/**
 * Where a tap that opened a page came from, as the screen-view events report it. No caller names
 * the reported text, so each is sent under its member's name.
 */
enum class ClickReferenceFrom {
    TOP_RIGHT_ICON,
    BOTTOM_NAV_BAR;

    val value: String get() = name
}
