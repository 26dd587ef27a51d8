/*
 * Turns each state of the connected devices list into a dialog, and every call uses one shared
 * alias, so each new state replaces or dismisses the dialog the previous state showed. After a
 * successful sign-out the dialog is dismissed and the list is loaded again; the base load posts
 * Loading, which reopens the loading dialog until the new list arrives.
 */
package sg.com.selsadex.app.views.bnavigation.account.connecteddevices

import android.content.Context
import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.view.ConnectedDevicesView
import sg.com.selsadex.appbt.views.login.usecase.DisplayingDialogUseCase

/**
 * Shows the connected devices screen's loading and error dialogs; after a device is signed out
 * the list is loaded again.
 */
class ConnectedDeviceStateObserver(
    private val context: Context,
    private val viewModel: BaseConnectedDevicesViewModel,
    private val displayingDialogUseCase: DisplayingDialogUseCase,
) : Observer<ConnectedDevicesView.State> {

    override fun onChanged(value: ConnectedDevicesView.State) {
        // Each State subclass has its own branch, and a new subclass needs one added here before
        // it shows any dialog.
        when (value) {
            is ConnectedDevicesView.State.Loading -> displayingDialogUseCase.showLoading(context, DIALOG_ALIAS)
            is ConnectedDevicesView.State.Success -> displayingDialogUseCase.dismiss(DIALOG_ALIAS)
            is ConnectedDevicesView.State.Failed -> displayingDialogUseCase.showError(context, DIALOG_ALIAS, value.message)
            is ConnectedDevicesView.State.DeviceLogoutSuccess -> {
                displayingDialogUseCase.dismiss(DIALOG_ALIAS)
                // The reload refreshes the list so the signed-out device drops off; the sign-out
                // message itself is not shown.
                viewModel.load()
            }
            is ConnectedDevicesView.State.DeviceLogoutFailed ->
                displayingDialogUseCase.showError(context, DIALOG_ALIAS, value.message)
        }
    }

    private companion object {
        /**
         * Because every show and dismiss uses this one alias, they all act on the same dialog.
         */
        const val DIALOG_ALIAS = "connected_devices"
    }
}
