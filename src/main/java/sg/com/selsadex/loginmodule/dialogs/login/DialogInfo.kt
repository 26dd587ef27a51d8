/*
 * Holds optional dialog headline and description; null keeps the layout's text.
 */
package sg.com.selsadex.loginmodule.dialogs.login

data class DialogInfo(
    val title: String? = "",
    val description: String? = ""
)
