/*
 * Turns row taps and switch changes into actions by looking up the item at the adapter position in
 * the view model and matching its id. A tap on id 3 opens the downloaded PDF screen, and switches
 * on ids 18 and 30 go to the two view model toggle handlers together with the notification use
 * case.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.epapersettings

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.pushnotification.RequestNotificationUseCase
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.BaseSettingClickListener

class EpaperSettingsClickListener(
    private val context: Context,
    private val viewModel: EpaperSettingsViewModel,
    private val requestNotificationUseCase: RequestNotificationUseCase
) : BaseSettingClickListener(), KoinComponent {

    private val activityLauncher: ActivityLauncher by inject()

    override fun clicked(position: Int) {
        // A null item, or an id with no branch in the when, is ignored without error.
        val itemId = viewModel.getItem(position)?.id
        when (itemId) {
            3 -> {
                activityLauncher.launchDownloadedPdfActivity(context)
            }
        }
    }

    override fun switch(position: Int, isOn: Boolean) {
        val itemId = viewModel.getItem(position)?.id
        when (itemId) {
            18 -> viewModel.onAutoDownloadToggle(requestNotificationUseCase, isOn)
            30 -> viewModel.onShinMinAutoDownloadToggle(requestNotificationUseCase, isOn)
        }
    }
}
