/*
 * Extends the default settings view and also implements the other package's settings view
 * interface. For each listener type of that interface, it wraps the listener in an object of this
 * package's type that forwards every call, and hands the wrapper to the overload the default view
 * already provides. Reader-club support is set on the list adapter from a realtime database
 * feature flag, which is read at the moment the reader-club listener is set.
 */
package sg.com.selsadex.appbt.views.bnavigation.account

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import org.koin.core.component.inject
import java.util.Locale
import sg.com.selsadex.app.views.bnavigation.account.LoyaltyEntryFrom
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDbConfigProvider
import sg.com.selsadex.appbt.domains.push.data.PushApiActionView
import sg.com.selsadex.appbt.views.bnavigation.account.adapter.SettingsAdapter
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.BaseSettingClickListener
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.ConfigurationClickListener
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.app.views.bnavigation.account.SettingsView as AppSettingsView
import sg.com.selsadex.app.domains.push.data.PushApiActionView as AppPushApiActionView
import sg.com.selsadex.app.views.bnavigation.account.listeners.ConfigurationClickListener as AppConfigurationClickListener
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener as AppOnSettingsClickListener
import sg.com.selsadex.app.views.bookmarks.OnViewListener as AppOnViewListener

/** The settings view of both families: the app family's account tab hands it its own listeners. */
@StabilityInferred(parameters = 0)
class SettingsViewImpl: DefaultSettingsViewImpl(), AppSettingsView {
    /**
     * Injected lazily through Koin, so it is resolved on the first setOnReaderClubListener call.
     */
    private val realtimeDbConfigProvider: RealtimeDbConfigProvider by inject()
    override fun setOnReaderClubListener(listener: OnReaderClubListener) {
        // Acts only when the recycler view already has a SettingsAdapter; with any other adapter
        // or none, the flag is not applied and the listener is not kept.
        if (binding.recyclerView.adapter is SettingsAdapter) {
            // The flag is read once per call and handed to the adapter together with the key and
            // true, so later config changes reach the adapter only when this method runs again.
            val config = realtimeDbConfigProvider.getFeatureEnableConfig("feature-reader-club-enable", true)
            (binding.recyclerView.adapter as SettingsAdapter).isReaderClubEnabled(config)
            (binding.recyclerView.adapter as SettingsAdapter).setOnReaderClickListener(listener)
        }
    }

    override fun changeState(state: PushApiActionView.State) {
    }

    override fun changeState(state: AppPushApiActionView.State) {
    }

    override fun setOnViewListener(viewListener: AppOnViewListener) {}

    /**
     * Bridges the other package's configuration listener to this package's type, forwarding the
     * positive and negative clicks one to one.
     */
    override fun showConfigurationDialog(listener: AppConfigurationClickListener) =
        showConfigurationDialog(object : ConfigurationClickListener {
            override fun onPositiveButtonClick() = listener.onPositiveButtonClick()
            override fun onNegativeButtonClick() = listener.onNegativeButtonClick()
        })

    /** The rows' clicks go to the app family's listener; the top layout's rewards entry is its loyalty points. */
    override fun setOnSettingClickListener(listener: AppOnSettingsClickListener) =
        setOnSettingClickListener(object : BaseSettingClickListener() {
            // Every member forwards with the same arguments except rewardsClicked, which adds an
            // entry point; any BaseSettingClickListener member not overridden here keeps its base
            // behaviour and is not forwarded.
            override fun horoscopeClicked() = listener.horoscopeClicked()
            override fun propertyClicked() = listener.propertyClicked()
            override fun progressUpdate(position: Int, value: Float) = listener.progressUpdate(position, value)
            override fun clicked(position: Int) = listener.clicked(position)
            override fun switch(position: Int, flag: Boolean) = listener.switch(position, flag)
            // A null productId is passed through unchanged.
            override fun manageSubscriptionClicked(context: Context, productId: String?) =
                listener.manageSubscriptionClicked(context, productId)
            override fun subscribeClicked(position: Int) = listener.subscribeClicked(position)
            override fun rewardsClicked() = listener.rewardsClicked(LoyaltyEntryFrom.LOYALTY_POINTS)
            override fun bookmarkClicked() = listener.bookmarkClicked()
            override fun showBookmarkDialog() = listener.showBookmarkDialog()
            override fun localeChanged(locale: Locale) = listener.localeChanged(locale)
        })
}
