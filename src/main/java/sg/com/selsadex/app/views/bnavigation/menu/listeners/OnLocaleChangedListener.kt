package sg.com.selsadex.app.views.bnavigation.menu.listeners

import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView.DeviceLocale

/**
 * Receives the newly checked locale whenever the locale selection changes.
 */
interface OnLocaleChangedListener {

    /**
     * Callback when the checked locale changed
     */
    fun onCheckChanged(deviceLocale: DeviceLocale)
}
