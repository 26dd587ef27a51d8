/*
 * For each new username, shows the login state on the menu view, or dismisses it when the name is
 * empty, then always refreshes the CTA and reloads the campaign.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu.listeners

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView

class LoginObserver(private val view: MenuView) : Observer<String> {

    override fun onChanged(username: String) {
        if (username.isNullOrEmpty()) {
            view.dismissLogin()
        } else {
            view.showLogin(username)
        }
        view.updateCTA()
        view.loadCampaign()
    }
}
