/*
 * Forwards each locale checked in the menu straight to the view model's switchLocale, so this
 * listener holds no locale logic of its own.
 */
package sg.com.selsadex.app.views.bnavigation.menu.listeners

import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView.DeviceLocale
import sg.com.selsadex.app.views.bnavigation.menu.MenuViewModel
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.OnLocaleChangedListener

class OnLocalChangedListenerImpl(val viewModel: MenuViewModel) : OnLocaleChangedListener {

    override fun onCheckChanged(deviceLocale: DeviceLocale) {
        viewModel.switchLocale(deviceLocale)
    }
}
