/*
 * Declares the settings screen's view contract on top of the push action view. It covers inflating
 * and disposing the layout, rendering setting rows, registering click, view and reader-club
 * listeners, and showing the loading, logout error and configuration dialogs.
 */
package sg.com.selsadex.appbt.views.bnavigation.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.appbt.domains.push.data.PushApiActionView
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.ConfigurationClickListener
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.appbt.views.bookmarks.OnViewListener

interface SettingsView: PushApiActionView {
    /**
     * Mirrors a fragment's onCreateView parameters and may return null.
     */
    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    fun dispose()
    fun setOnSettingClickListener(listener: OnSettingsClickListener)
    fun renderSettings(items: List<SettingItem>)
    fun setOnViewListener(viewListener: OnViewListener)
    fun showLoading()
    fun dismissLoading()
    fun showLogoutError(errorMessage: String)
    fun setOnReaderClubListener(listener: OnReaderClubListener)
    fun onVersionClicked()
    fun showConfigurationDialog(listener: ConfigurationClickListener)
}
