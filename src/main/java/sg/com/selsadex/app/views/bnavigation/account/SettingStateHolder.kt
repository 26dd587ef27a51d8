/*
 * Handles the settings screen's side effects: loading and error dialogs, a configuration dialog,
 * activity launches and a tap counter on the version row, with all collaborators injected through
 * Koin. The context is held only weakly, so each dialog call first checks that it is still alive
 * and does nothing otherwise. The loading dialog is tracked by the tag "loading_dialog", so
 * showLoading should be followed by dismissLoading or showLogoutError, which closes it by that
 * tag, and dispose cleans up the dialog use case.
 */
package sg.com.selsadex.app.views.bnavigation.account

import android.content.Context
import java.lang.ref.WeakReference
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import sg.com.selsadex.app.R
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProviderImpl
import sg.com.selsadex.app.utils.ClickCounter
import sg.com.selsadex.appbt.utils.dialog.DialogFactory
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.account.listeners.ConfigurationClickListener
import sg.com.selsadex.appbt.views.login.usecase.DisplayingDialogUseCase

class SettingStateHolder(
    context: Context
) : KoinComponent {

    /**
     * A weak reference keeps this holder from holding an activity alive after it is destroyed.
     */
    private val contextRef = WeakReference(context)

    private val dialogUseCase: DisplayingDialogUseCase by inject()

    private val configDialogFactory: DialogFactory by inject(named("configDialog"))

    private val activityLauncher: ActivityLauncher by inject()

    private val remoteConfigProvider: RemoteConfigProvider by inject()

    /** Five clicks on the version row open the developer screen, where remote config turns developer mode on. */
    private val clickCounter: ClickCounter by inject {
        parametersOf({
            // The developer screen opens only if the context is still reachable and the remote
            // config flag is true; otherwise reaching the count does nothing.
            contextRef.get()?.takeIf { remoteConfigProvider.getBooleanValue(RemoteConfigProviderImpl.ENABLE_DEVELOPER_MODE) }
                ?.let { activityLauncher.launchDeveloperActivity(it) }
        }, 5)
    }

    fun showLoading() {
        contextRef.get()?.let { context ->
            dialogUseCase.showLoading(context, "loading_dialog")
        }
    }

    fun showLogoutError(message: String) {
        // The loading dialog is dismissed first so the error dialog does not sit behind a spinner
        // that is still showing.
        dialogUseCase.dismiss("loading_dialog")
        contextRef.get()?.let { context ->
            dialogUseCase.showError(context, "error_dialog", message)
        }
    }

    fun dismissLoading() {
        dialogUseCase.dismiss("loading_dialog")
    }

    /**
     * This uses the caller's context rather than contextRef, so it still works after the weak
     * reference has been cleared.
     */
    fun launchLoginActivity(context: Context) {
        activityLauncher.launchLoginActivity(context)
    }

    fun onVersionClicked() {
        clickCounter.incrementCounter()
    }

    fun showConfigurationDialog(listener: ConfigurationClickListener) {
        contextRef.get()?.let { context ->
            val dialog = configDialogFactory.create(
                context,
                DialogFactory.Type.SUCCESS,
                arrayOf(
                    context.getString(R.string.biometric_no_registered_fp_title),
                    context.getString(R.string.biometric_no_registered_fp_msg)
                ),
                { listener.onPositiveButtonClick() },
                { listener.onNegativeButtonClick() }
            )
            dialog.show()
        }
    }

    fun dispose() {
        dialogUseCase.cleanup()
    }
}
