/*
 * After a login the settings items are reloaded through the view model, and the username passed in
 * is ignored.
 */
package sg.com.selsadex.app.views.bnavigation.account.login

import sg.com.selsadex.app.views.bnavigation.account.AccountViewModel
import sg.com.selsadex.loginmodule.callbacks.LoginCallback

class SettingsPageLoginCallback(
    val vm: AccountViewModel
) : LoginCallback {

    override fun userLoggedIn(username: String) {
        vm.loadSettingsItem()
    }
}
