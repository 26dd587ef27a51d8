/*
 * Abstract settings view that inflates the account layout into a list backed by SettingsAdapter
 * and hands settings data and click listeners to that adapter. Logout progress and errors go
 * through an injected dialog use case keyed by the tag constants, and a named dialog factory shows
 * the fingerprint settings prompt. Version taps feed a click counter built with
 * resetAdsBackoffTime and the number 5. Members that touch binding work only between inflate and
 * dispose.
 */
package sg.com.selsadex.appbt.views.bnavigation.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.databinding.FragmentAccountBinding
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.utils.ClickCounter
import sg.com.selsadex.appbt.utils.dialog.DialogFactory
import sg.com.selsadex.appbt.utils.showToast
import sg.com.selsadex.appbt.views.bnavigation.account.adapter.SettingsAdapter
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.ConfigurationClickListener
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.appbt.views.bookmarks.OnViewListener
import sg.com.selsadex.appbt.views.login.usecase.DisplayingDialogUseCase
import sg.com.selsadex.moduleads.util.AdsPref

abstract class DefaultSettingsViewImpl : SettingsView, KoinComponent {

    private var _binding: FragmentAccountBinding? = null
    /**
     * Throws if read before inflate or after dispose, because the backing field is null then.
     */
    val binding: FragmentAccountBinding get() = _binding!!
    private val dialogUseCase: DisplayingDialogUseCase by inject()
    private val configDialogFactory: DialogFactory by inject(named("configDialog"))
    /**
     * The lambda reads binding only when the counter calls it, so it needs the view to still be
     * inflated at that moment.
     */
    private val clickCounter: ClickCounter by inject(parameters = {
        parametersOf(
            { resetAdsBackoffTime() },
            5
        )
    })

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false keeps the root unattached; container only supplies layout params, and the
        // caller attaches the returned root.
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = SettingsAdapter()
        }
        return binding.root
    }

    override fun dispose() {
        // Runs before the binding is released so the use case can close its dialogs first.
        dialogUseCase.cleanup()
        _binding = null
    }

    /**
     * The cast relies on the adapter installed in inflate.
     */
    override fun renderSettings(list: List<SettingItem>) {
        (binding.recyclerView.adapter as SettingsAdapter).setAll(list)
    }

    override fun setOnSettingClickListener(listener: OnSettingsClickListener) {
        (binding.recyclerView.adapter as SettingsAdapter).setOnSettingClickListener(listener)
    }

    /**
     * Intentionally empty; reader club and view listeners are ignored by this view.
     */
    override fun setOnReaderClubListener(listener: OnReaderClubListener) {}

    override fun setOnViewListener(listener: OnViewListener) {}

    override fun showLoading() {
        dialogUseCase.showLoading(binding.root.context, PROCESSING_LOGOUT_DIALOG)
    }

    override fun dismissLoading() {
        dialogUseCase.dismiss(PROCESSING_LOGOUT_DIALOG)
    }

    override fun showLogoutError(message: String) {
        // Closes the progress dialog first so only the error dialog stays on screen.
        dialogUseCase.dismiss(PROCESSING_LOGOUT_DIALOG)
        dialogUseCase.showError(binding.root.context, LOGOUT_ERROR_DIALOG, message)
    }

    override fun showConfigurationDialog(listener: ConfigurationClickListener) {
        // args are ordered title then message, matching how the dialog reads them.
        configDialogFactory
            .create(
                context = binding.root.context,
                type = DialogFactory.Type.SUCCESS,
                args = arrayOf(
                    binding.root.context.getString(R.string.finger_print_settings_dialog_title),
                    binding.root.context.getString(R.string.finger_print_settings_dialog_content),
                ),
                approveCallback = { listener.onPositiveButtonClick() },
                dismissCallback = { listener.onNegativeButtonClick() }
            ).show()
    }

    override fun onVersionClicked() {
        clickCounter.incrementCounter()
    }

    fun resetAdsBackoffTime() {
        with(binding.root.context) {
            // Writing 0L as the last refresh time clears the stored splash ads time.
            AdsPref(this).setSplashAdsLastRefreshTime(0L)
            showToast(getString(R.string.splash_ads_time_reset), false)
        }
    }

    /**
     * Loading show and dismiss must pass the same tag for the dialog use case to find the open
     * dialog.
     */
    companion object {
        /**
         * Tag for processing logout dialog.
         */
        const val PROCESSING_LOGOUT_DIALOG = "processingLogout"

        /**
         * Tag for logout error dialog.
         */
        const val LOGOUT_ERROR_DIALOG = "logoutError"
    }
}
