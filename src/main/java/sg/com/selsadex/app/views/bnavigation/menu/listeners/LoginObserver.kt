/*
 * Mirrors a login string onto the menu: an empty value dismisses the login display, any other
 * value is shown, and the CTA and campaign refresh in both cases.
 */
package sg.com.selsadex.app.views.bnavigation.menu.listeners

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView

class LoginObserver(val menuView: MenuView) : Observer<String> {
    override fun onChanged(value: String) {
        if (value.isEmpty()) menuView.dismissLogin()
        else menuView.showLogin(value)
        menuView.updateCTA()
        menuView.loadCampaign()
    }
}
