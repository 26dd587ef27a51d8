/*
 * Saves user type "bt_premium" to the session only when the user is logged in and the login
 * credentials' "servicecode" is "bt".
 */
package sg.com.selsadex.loginmodule.states.usecase

import sg.com.selsadex.loginmodule.LoginManager

class BTUserTypeMigration(
    private val loginManager: LoginManager
) {

    fun run() {
        loginManager.apply {
            if (userSession.requestData.loginCredentials["servicecode"] == "bt" && isUserLoggedIn()) {
                userSession.saveUserType("bt_premium")
            }
        }
    }
}
