/*
 * Shows the connected-devices screen in Compose, backed by whichever BaseConnectedDevicesViewModel
 * Koin supplies. The composable reads the view model's liveData and sends user actions through a
 * ConnectedDeviceViewInteraction. A separate observer, given this activity and the dialog use
 * case, handles state changes. Back clicks close the activity.
 */
package sg.com.selsadex.app.views.bnavigation.account.connecteddevices

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.appbt.views.login.usecase.DisplayingDialogUseCase

class ConnectedDevicesActivity : BaseActivity() {
    companion object {
        /**
         * Starts the screen with a plain explicit Intent that carries no extras, so the screen
         * needs no arguments.
         */
        fun launch(context: Context) {
            context.startActivity(
                Intent(context, ConnectedDevicesActivity::class.java)
            )
        }
    }

    private val viewModel : BaseConnectedDevicesViewModel by viewModel()
    private val displayingDialogUseCase: DisplayingDialogUseCase by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ConnectedDevicesComposable(
                viewModel.liveData,
                ConnectedDeviceViewInteraction(viewModel)
            )
        }
        // Registered after setContent, with this activity passed as the first argument alongside
        // the observer.
        viewModel.observeConnectedDeviceState(
            this,
            ConnectedDeviceStateObserver(this, viewModel, displayingDialogUseCase)
        )
        viewModel.setBackClickListener({ finish() })
    }

    override fun onDestroy() {
        // Dialog cleanup runs before super.onDestroy(), while the activity is still in place.
        displayingDialogUseCase.cleanup()
        super.onDestroy()
    }
}
