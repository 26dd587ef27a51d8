package sg.com.selsadex.appbt.views.bnavigation.account

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDbConfigProvider
import sg.com.selsadex.appbt.domains.push.data.PushApiActionView
import sg.com.selsadex.appbt.views.bnavigation.account.adapter.SettingsAdapter
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnReaderClubListener

@StabilityInferred(parameters = 0)
class SettingsViewImpl: DefaultSettingsViewImpl() {
    private val realtimeDbConfigProvider: RealtimeDbConfigProvider by inject()
    override fun setOnReaderClubListener(listener: OnReaderClubListener) {
        // Acts only once a SettingsAdapter is attached. Called earlier, both the flag and the
        // listener are dropped.
        if (binding.recyclerView.adapter is SettingsAdapter) {
            // Passes true as the default, so reader club stays enabled when the remote flag has no
            // value.
            val config = realtimeDbConfigProvider.getFeatureEnableConfig("feature-reader-club-enable", true)
            (binding.recyclerView.adapter as SettingsAdapter).isReaderClubEnabled(config)
            (binding.recyclerView.adapter as SettingsAdapter).setOnReaderClickListener(listener)
        }
    }

    /**
     * Push API state changes leave this view unchanged.
     */
    override fun changeState(state: PushApiActionView.State) {
    }
}
