/*
 * Handles a failed request to change one of two e-paper auto-download flags, as a (Throwable) ->
 * Unit so it can be passed wherever an error callback is expected. The kind picks which flag is
 * written back, and both branches then post the same two actions to liveDataAction in the same
 * order before reloading.
 */
package sg.com.selsadex.app.views.bnavigation.account.epapersettings

import sg.com.selsadex.app.views.bnavigation.account.ActionType

// Reverts the auto-download toggle, reports the failure and reloads the settings.
class AutoDownloadErrorHandler(
        private val viewModel: EpaperSettingsViewModel,
        private val enabled: Boolean,
        private val kind: Int,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            0 -> {
                // Stores !enabled, the opposite of the value this handler was built with, so the
                // flag goes back to where it stood before the failed change.
                viewModel.accountSettingsUseCase.enableEPaperAutoDownload(!enabled)
                // Clears the loading state before the error is posted; when the throwable has no
                // message, a fixed fallback text is shown.
                viewModel.liveDataAction.setValue(ActionType.NotificationLoading(false))
                viewModel.liveDataAction.setValue(
                        ActionType.NotificationError(
                                error.message
                                        ?: "Failed to update EPaper auto-download settings. Please try again."
                        )
                )
                // Reloads after the revert so the settings shown match the restored flag.
                viewModel.load()
            }
            else -> {
                // Any kind other than 0, negatives included, reverts the ShinMin flag instead.
                viewModel.accountSettingsUseCase.enableShinMinEPaperAutoDownload(!enabled)
                viewModel.liveDataAction.setValue(ActionType.NotificationLoading(false))
                viewModel.liveDataAction.setValue(
                        ActionType.NotificationError(
                                error.message
                                        ?: "Failed to update EPaper auto-download settings. Please try again."
                        )
                )
                viewModel.load()
            }
        }
    }
}
