/*
 * Bundles the title, body, close-button text and optional icon resource id for a sign-up prompt.
 */
package sg.com.selsadex.app.utils

data class SignupPromptProperties(
    val title: String,
    val messageBody: String,
    val closeBtnText: String,
    val iconResourceId : Int? = null
)
