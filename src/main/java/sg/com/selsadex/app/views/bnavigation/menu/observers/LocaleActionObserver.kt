/*
 * Passes locale actions from a LiveData on to the menu view: a SwitchLocale action becomes a
 * GetLocaleSuccess state that carries the device locale.
 */
package sg.com.selsadex.app.views.bnavigation.menu.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView

class LocaleActionObserver(private val rootView: MenuView) : Observer<MenuView.LocaleAction> {
    override fun onChanged(action: MenuView.LocaleAction) {
        when (action) {
            is MenuView.LocaleAction.SwitchLocale -> {
                rootView.changeState(MenuView.State.GetLocaleSuccess(action.deviceLocale))
            }
        }
    }
}
