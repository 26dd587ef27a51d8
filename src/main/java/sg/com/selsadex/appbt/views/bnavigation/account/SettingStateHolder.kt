/*
 * Holds the settings screen's dialogs and small actions, and reaches the screen's context only
 * through a weak reference, so each call that needs the context does nothing once it is gone. The
 * loading and logout error dialogs go through the injected dialog use case, keyed by the two
 * companion tags. The configuration dialog comes from a dialog factory injected under a name, and
 * the version-click action comes from an injected click counter.
 */
package sg.com.selsadex.appbt.views.bnavigation.account

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import java.lang.ref.WeakReference
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.ClickCounter
import sg.com.selsadex.appbt.utils.dialog.DialogFactory
import sg.com.selsadex.appbt.utils.showToast
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.ConfigurationClickListener
import sg.com.selsadex.appbt.views.login.usecase.DisplayingDialogUseCase
import sg.com.selsadex.moduleads.util.AdsPref

@StabilityInferred(parameters = 0)
class SettingStateHolder(context: Context) : KoinComponent {
    /**
     * Weak, so the holder does not keep the screen's context alive; launchLoginActivity takes its
     * context as an argument instead and does not use this reference.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)
    private val dialogFactory: DialogFactory by inject(named("configDialog"))
    private val dialogUseCase: DisplayingDialogUseCase by inject()
    private val activityLauncher: ActivityLauncher by inject()


    fun showLoading() {
        contextRef.get()?.let { context ->
            dialogUseCase.showLoading(context, DIALOG_TAG_LOGOUT)
        }
    }

    fun dismissLoading() {
        dialogUseCase.dismiss(DIALOG_TAG_LOGOUT)
    }

    fun dispose() {
        dialogUseCase.cleanup()
    }

    /**
     * The loading dialog is dismissed even when the context is gone, while the error dialog, under
     * its own tag, is shown only while the context is still reachable.
     */
    fun showLogoutError(message: String) {
        dialogUseCase.dismiss(DIALOG_TAG_LOGOUT)
        contextRef.get()?.let { context ->
            dialogUseCase.showError(context, DIALOG_TAG_LOGOUT_ERROR, message)
        }
    }

    fun launchLoginActivity(context: Context) {
        activityLauncher.launchLoginActivity(context)
    }

    // Resets the splash ads backoff time once the version item has been clicked 5 times
    private val clickCounter: ClickCounter by inject {
        // The action and the count go in as Koin parameters; by inject is lazy, so the counter is
        // built on the first onVersionClicked, and the action reads the context only when it runs,
        // so nothing is reset or shown if the context is gone by then.
        parametersOf({
            contextRef.get()?.let { it ->
                AdsPref(it).setSplashAdsLastRefreshTime(0)
                it.showToast(it.getString(R.string.splash_ads_time_reset), false)
            }
        }, 5)
    }

    fun onVersionClicked() {
        clickCounter.incrementCounter()
    }

    fun showConfigurationDialog(listener: ConfigurationClickListener) {
        // Nothing is shown without a context; the dialog's positive and negative callbacks forward
        // straight to the given listener.
        contextRef.get()?.let { context ->
            dialogFactory.create(
                context,
                DialogFactory.Type.SUCCESS,
                arrayOf(
                    context.getString(R.string.finger_print_settings_dialog_title),
                    context.getString(R.string.finger_print_settings_dialog_content)
                ),
                {
                    listener.onPositiveButtonClick()
                },
                {
                    listener.onNegativeButtonClick()
                }).show()
        }
    }


    companion object {
        private const val DIALOG_TAG_LOGOUT = "processingLogout"
        private const val DIALOG_TAG_LOGOUT_ERROR = "logoutError"
    }
}
