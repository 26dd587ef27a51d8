/*
 * Lists the labels a click analytics event can carry, each with the exact string reported. The
 * case differs between entries (Success, Settings and Login are capitalised), so use value as
 * given rather than deriving it from the name.
 */
package sg.com.selsadex.bigbrother.core.data

/**
 * The label of a click event.
 */
enum class ClickLabel(val value: String) {
    SUCCESS("Success"),
    SAVE("save"),
    GET_STARTED("get started"),
    CANCEL("cancel"),
    CHANGE_SETTING("Settings"),
    LOGIN("Login"),
    CLICK_MORE("click more"),
    CLICK_MORE_VIDEOS("click more videos"),
    CONTINUE("continue"),
    CUSTOMER_SERVICE("customer service"),
    LEARN_MORE("learn more"),
    TOAST_MESSAGE("toast message"),
}
