/*
 * Carries the optional title and description text for a login dialog.
 */
package sg.com.selsadex.app.login

data class DialogInfo(
    val title: String? = "",
    val description: String? = ""
)
