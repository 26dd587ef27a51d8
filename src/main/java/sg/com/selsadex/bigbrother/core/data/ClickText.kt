package sg.com.selsadex.bigbrother.core.data

/**
 * The text of the control a user clicked.
 */
enum class ClickText(val value: String) {
    FULL_VIDEO("full video"),
    GET_STARTED("get started"),
    CAROUSEL("carousel"),
}
