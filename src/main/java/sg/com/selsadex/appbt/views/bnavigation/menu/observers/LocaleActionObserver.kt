/*
 * Bridges LiveData locale actions to the menu view: each SwitchLocale is forwarded to
 * MenuView.changeState as a GetLocaleSuccess state carrying its device locale.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView

class LocaleActionObserver(
    private val menuView: MenuView

) : Observer<MenuView.LocaleAction> {

    override fun onChanged(action: MenuView.LocaleAction) {
        // Any other LocaleAction subtype is ignored, so the view keeps its current state.
        when (action) {
            is MenuView.LocaleAction.SwitchLocale -> {
                menuView.changeState(
                    newState = MenuView.State.GetLocaleSuccess(localeItem = action.deviceLocale),
                )
            }

            else -> {}
        }
    }
}
