package sg.com.selsadex.platform.android.commonutil

/**
 * Resource identifiers for UI elements.
 *
 * @param id resource identifier
 */
enum class UiElementIdentifier(val id: String) {
    /**
     * no Resource Identifier
     */
    EMPTY(""),

    /**
     * RI for the login button
     */
    LOGIN_BUTTON("btnLogin"),

    /**
     * RI for the logout button
     */
    LOGOUT_BUTTON("btnLogout")
}
