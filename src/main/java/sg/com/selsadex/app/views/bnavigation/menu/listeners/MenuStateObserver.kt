/*
 * Maps menu action states onto the menu view: Loading shows or hides the spinner according to its
 * flag, LogoutError shows its message, and every other ActionType is ignored.
 */
package sg.com.selsadex.app.views.bnavigation.menu.listeners

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.account.ActionType
import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView

class MenuStateObserver(val menuView: MenuView) : Observer<ActionType> {

    override fun onChanged(value: ActionType) = when (value) {
        is ActionType.Loading -> if (value.show) menuView.showLoading() else menuView.dismissLoading()

        is ActionType.LogoutError -> menuView.showLogoutError(value.message)

        else -> {}
    }


}
