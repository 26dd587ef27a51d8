/*
 * Inflates fragment_menu and wires its controls to listeners that the fragment sets later. inflate
 * must come first, because every setter and state change reads binding, which throws until then.
 * The locale switch reads localeListener on each change, so a listener set after inflate still
 * gets events. Logout progress and errors are dialogs that DisplayingDialogUseCase tracks by name,
 * and dispose cleans them up before dropping the binding.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.databinding.FragmentMenuBinding
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.OnLocaleChangedListener
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.OnMenuClickListener
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.OnSectionClickListener
import sg.com.selsadex.appbt.views.login.usecase.DisplayingDialogUseCase
import sg.com.selsadex.moduleads.interfaces.CTAAdsClickListener
import timber.log.Timber

/**
 * The menu view over fragment_menu: sections list, edition switch and login block. Campaign and
 * CTA slots are left to [BaseCTAMenuViewImpl].
 */
open class BaseMenuViewImpl : MenuView, KoinComponent {

    private var _binding: FragmentMenuBinding? = null
    /** Throws if read before inflate or after dispose. */
    val binding: FragmentMenuBinding get() = _binding!!
    /**
     * Injected lazily by Koin on first use.
     */
    private val dialogUseCase: DisplayingDialogUseCase by inject()
    private var sectionClickListener: OnSectionClickListener? = null
    private var localeListener: OnLocaleChangedListener? = null
    /** The CTA slot's click handler, kept for the view that fills the slot. */
    protected var ctaAdsClickListener: CTAAdsClickListener? = null

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMenuBinding.inflate(inflater, container, false)
        binding.recyclerViewMoreSections.layoutManager = LinearLayoutManager(binding.root.context)
        binding.layoutLocaleSwitch.switchLocale.setOnCheckedChangeListener { _, checkedId ->
            val locale = if (checkedId == R.id.radioSingapore) MenuView.DeviceLocale.SINGAPORE
            else MenuView.DeviceLocale.INTERNATIONAL
            localeListener?.onCheckChanged(locale)
        }
        return binding.root
    }

    override fun setOnSectionClickedListener(listener: OnSectionClickListener) {
        sectionClickListener = listener
        // Each call builds a new adapter, so sections shown earlier are lost until the next
        // LoadSectionsSuccess.
        binding.recyclerViewMoreSections.adapter = MenuSectionsAdapter(listener)
    }

    override fun setLocaleCheckedListener(listener: OnLocaleChangedListener) {
        localeListener = listener
    }

    override fun setClickListener(listener: OnMenuClickListener) {
        // All three buttons share one listener, which tells them apart by the view it receives.
        binding.imageButtonSettings.setOnClickListener { listener.onClick(it) }
        binding.imageButtonBookmark.setOnClickListener { listener.onClick(it) }
        binding.imageButtonLogin.setOnClickListener { listener.onClick(it) }
    }

    override fun setAdsClickListener(listener: CTAAdsClickListener) {
        ctaAdsClickListener = listener
    }

    override fun setupCampaign(context: Context, lifecycleOwner: LifecycleOwner) {}

    override fun loadCampaign() {}

    override fun updateCTA() {}

    /**
     * Shows the logged-in block and hides the login button; dismissLogin does the reverse.
     */
    override fun showLogin(username: String) {
        binding.layoutLogin.root.visibility = View.VISIBLE
        binding.layoutLogin.textViewLoggedInUser.text = username
        binding.layoutButtonLogin.visibility = View.GONE
    }

    override fun dismissLogin() {
        binding.layoutLogin.root.visibility = View.GONE
        binding.layoutButtonLogin.visibility = View.VISIBLE
    }

    override fun showLoading() {
        // The name lets dismissLoading and showLogoutError close this same dialog.
        dialogUseCase.showLoading(binding.root.context, PROCESSING_LOGOUT_DIALOG)
    }

    override fun dismissLoading() {
        dialogUseCase.dismiss(PROCESSING_LOGOUT_DIALOG)
    }

    override fun showLogoutError(message: String) {
        // The progress dialog is closed first, so the error does not appear while it is still
        // showing.
        dialogUseCase.dismiss(PROCESSING_LOGOUT_DIALOG)
        dialogUseCase.showError(binding.root.context, LOGOUT_ERROR_DIALOG, message)
    }

    override fun changeState(newState: MenuView.State) {
        when (newState) {
            is MenuView.State.GetLocaleSuccess -> binding.layoutLocaleSwitch.switchLocale.check(
                if (newState.localeItem == MenuView.DeviceLocale.SINGAPORE) R.id.radioSingapore else R.id.radioInternational
            )
            is MenuView.State.LoadSectionsSuccess ->
                (binding.recyclerViewMoreSections.adapter as? MenuSectionsAdapter)?.setList(newState.sectionsData)
            is MenuView.State.Error -> Timber.e(newState.exception)
        }
    }

    override fun dispose() {
        // Dialogs are cleaned up while the binding is still set.
        dialogUseCase.cleanup()
        _binding = null
    }

    companion object {
        /**
         * These names identify the two logout dialogs for DisplayingDialogUseCase.
         */
        const val PROCESSING_LOGOUT_DIALOG = "processingLogout"
        const val LOGOUT_ERROR_DIALOG = "logoutError"
    }
}
