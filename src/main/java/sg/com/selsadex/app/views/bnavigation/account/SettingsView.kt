/*
 * Declares the view side of the account settings screen. The fragment inflates it, gives it the
 * row listener and the rows, and then calls its loading, error and dialog methods. It also takes
 * the push actions of PushApiActionView.
 */
package sg.com.selsadex.app.views.bnavigation.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.app.domains.push.data.PushApiActionView
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.views.bnavigation.account.listeners.ConfigurationClickListener
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.app.views.bookmarks.OnViewListener

/**
 * The account settings view of the app family, driven by BaseAccountFragment and its observers.
 */
interface SettingsView : PushApiActionView {
    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    fun dispose()
    fun setOnSettingClickListener(listener: OnSettingsClickListener)
    fun renderSettings(items: List<SettingItem>)
    fun setOnViewListener(viewListener: OnViewListener)
    /**
     * showLoading through showConfigurationDialog match the SettingStateHolder calls that
     * ComposeSettingStateObserver makes for each ActionType.
     */
    fun showLoading()
    fun dismissLoading()
    fun showLogoutError(errorMessage: String)
    fun onVersionClicked()
    /**
     * The listener receives the dialog's positive and negative clicks, as
     * ConfigurationClickListenerImpl does.
     */
    fun showConfigurationDialog(listener: ConfigurationClickListener)
}
