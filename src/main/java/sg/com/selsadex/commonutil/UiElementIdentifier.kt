/*
 * Lists UI elements, each paired with a fixed string id.
 */
package sg.com.selsadex.commonutil

enum class UiElementIdentifier(val id: String) {
    EMPTY(""),
    LOGIN_BUTTON("btnLogin"),
    LOGOUT_BUTTON("btnLogout")

}
