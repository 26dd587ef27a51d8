/*
 * Callback fired when a device locale option is checked.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu.listeners

import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView

interface OnLocaleChangedListener {
    fun onCheckChanged(deviceLocale: MenuView.DeviceLocale)
}
