/*
 * Maps menu action states onto the view: Loading shows or hides the spinner according to its flag,
 * LogoutError shows its message, and every other ActionType is ignored.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu.listeners

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.account.ActionType
import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView

class MenuStateObserver(private val view: MenuView) : Observer<ActionType> {

    override fun onChanged(type: ActionType) {
        when (type) {
            is ActionType.Loading -> {
                // One Loading type drives both directions, so the spinner stays visible until a
                // Loading with show false arrives.
                if (type.show) {
                    view.showLoading()
                } else {
                    view.dismissLoading()
                }
            }
            is ActionType.LogoutError -> {
                view.showLogoutError(type.message)
            }
            else -> {
//                nothing to do
            }
        }
    }
}
