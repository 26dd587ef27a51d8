/*
 * Reacts to the login module's logged-in event by reloading the account settings items; the
 * username is unused.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.login

import sg.com.selsadex.appbt.views.bnavigation.account.AccountViewModel
import sg.com.selsadex.loginmodule.callbacks.LoginCallback

class SettingsPageLoginCallback(
    private val vm: AccountViewModel
) : LoginCallback {

    override fun userLoggedIn(username: String) {
        vm.loadSettingsItem()
    }
}
