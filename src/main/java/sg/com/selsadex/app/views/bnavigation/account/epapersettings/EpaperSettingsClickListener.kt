/*
 * Routes taps and switch changes on the e-paper settings list to actions. It looks up the row at
 * the given position in the view model and matches on its id. The ids come from the item
 * generators. A null item or an unmatched id does nothing.
 */
package sg.com.selsadex.app.views.bnavigation.account.epapersettings

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.pushnotification.RequestNotificationUseCase
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.account.listeners.BaseSettingClickListener

class EpaperSettingsClickListener(
  private val context: Context,
  private val viewModel: EpaperSettingsViewModel,
  private val requestNotificationUseCase: RequestNotificationUseCase
) : BaseSettingClickListener(), KoinComponent {

  /**
   * Resolved lazily from Koin on first use, through KoinComponent.
   */
  private val activityLauncher by inject<ActivityLauncher>()

  override fun clicked(position: Int) {
    // 3: downloaded issues
    when (viewModel.getItem(position)?.id) {
      3 -> activityLauncher.launchDownloadedPdfActivity(context)
    }
  }

  override fun switch(position: Int, selected: Boolean) {
    // 18: main auto download toggle, 30: Shin Min auto download toggle
    when (viewModel.getItem(position)?.id) {
      // The new switch state and the notification helper go to the view model, which decides what
      // follows.
      18 -> viewModel.onAutoDownloadToggle(requestNotificationUseCase, selected)

      30 -> viewModel.onShinMinAutoDownloadToggle(requestNotificationUseCase, selected)
    }
  }
}
