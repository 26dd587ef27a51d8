/*
 * Forwards every locale check change straight to the menu view model's switchLocale, with no
 * filtering or deduplication.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu.listeners

import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView
import sg.com.selsadex.app.views.bnavigation.menu.MenuViewModel

class OnLocalChangedListenerImpl(val viewModel: MenuViewModel) : OnLocaleChangedListener {
    override fun onCheckChanged(deviceLocale: MenuView.DeviceLocale) {
        viewModel.switchLocale(deviceLocale)
    }
}
