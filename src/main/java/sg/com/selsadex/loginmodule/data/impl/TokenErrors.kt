/*
 * Maps token and login failure cases to fixed message strings held in the value property.
 */
package sg.com.selsadex.loginmodule.data.impl

enum class TokenErrors (val value: String){
    INVALID_TOKEN_MESSAGE("Invalid token"),
    EXPIRED_TOKEN_MESSAGE("Incorrect or Expired Idtoken provided"),
    FB_EXPIRED_TOKEN_MESSAGE("token expired"),
    GENERAL_MESSAGE("Unable to login.")
}
