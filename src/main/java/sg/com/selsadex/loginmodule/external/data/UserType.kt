/*
 * Lists the account states a user can be in, including logged out.
 */
package sg.com.selsadex.loginmodule.external.data

enum class UserType {
    PAID,
    LITE,
    REGISTERED,
    LOGGED_OUT;
}
