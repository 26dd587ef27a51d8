/*
 * Holds the texts and an optional icon resource for one prompt.
 */
package sg.com.selsadex.appbt.utils

data class SignupPromptProperties(
    val title : String,
    val messageBody :String,
    val closeBtnText : String ,
    val iconResourceId :Int? = null
)
