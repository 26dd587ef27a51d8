/*
 * Builds the account settings screen from an injected SettingsView and keeps it in step with
 * AccountViewModel and the activity-scoped PodcastVM. The view is inflated first, then observers
 * for setting items, action types and push API actions are bound to the view lifecycle, so each
 * emission from the view model reaches SettingsView through its observer. Login setup in onResume
 * pairs with its teardown in onPause. onResume also reloads settings and rechecks biometric and
 * notification status, so changes made in system settings show when the user returns. The view is
 * disposed before the base class destroys it.
 */
package sg.com.selsadex.appbt.views.bnavigation.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.domains.push.data.PushApiActionObserver
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.SettingItemObserver
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.SettingsStateObserver
import sg.com.selsadex.appbt.views.bookmarks.BackPressedListener
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen
import sg.com.selsadex.appbt.views.tutorial.TutorialUseCase

open class BaseAccountFragment : BaseFragment() {

    companion object {
        /**
         * Request code that ConfigurationClickListenerImpl uses when it opens the system security
         * settings.
         */
        const val REQUEST_FINGER_PRINT_SETTINGS = 100
    }

    val podcastVM by sharedViewModel<PodcastVM>()
    val viewModel by viewModel<AccountViewModel>()
    val settingsView: SettingsView by inject()
    val settingNotificationsTutorial: TutorialUseCase by inject(
        qualifier = named("settings")
    )
    /**
     * Built on first access with this fragment and the view model as parameters, so first use in
     * onCreateView also creates the view model.
     */
    val onSettingClickListener: OnSettingsClickListener by inject(
        parameters = { parametersOf(this@BaseAccountFragment, viewModel) }
    )


    /**
     * The value is compared with false, so a null player state (not yet emitted) hides the bottom
     * navigation view as well.
     */
    override fun isZBVisibleBottomNavView(): Boolean = podcastVM.isPodcastPlayerExpanded().value == false

    override fun isSTVisibleBottomNavView(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating comes first because the listener and observers below attach to the views it
        // creates.
        val view = settingsView.inflate(inflater, container, savedInstanceState)
        settingsView.apply {
            setOnSettingClickListener(onSettingClickListener)
            // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and
            // a recreated view does not receive duplicate emissions.
            viewModel.observeSettingItem(viewLifecycleOwner, SettingItemObserver(settingsView))
            viewModel.observeActionType(viewLifecycleOwner, SettingsStateObserver(settingsView, this@BaseAccountFragment, viewModel))
            viewModel.observeFirebaseApiAction(
                viewLifecycleOwner,
                PushApiActionObserver(settingsView)
            )

            setOnViewListener(BackPressedListener(this@BaseAccountFragment))
        }
        podcastVM.observePodcastPlayerState(viewLifecycleOwner, CommandObserver(this, 3))
        // Skipped when the fragment has no context; otherwise it is called each time the view is
        // created.
        context?.let { settingNotificationsTutorial.showTutorialDialog(it, triggerScreen = TriggerScreen.SETTINGS) }
        return view
    }

    override fun onDestroyView() {
        settingsView.dispose()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Undoes setupLogin from onResume, so login handling is active only while the fragment is
        // resumed.
        viewModel.tearDownLogin()
    }

    override fun onResume() {
        super.onResume()
        // Run on every resume, not only once, so the result of a visit to system settings is
        // picked up on return.
        viewModel.checkBiometricStatus(requireContext())
        viewModel.setupLogin()
        viewModel.loadSettingsItem()
        viewModel.checkSystemsNotificationStatus(requireContext())
        viewModel.sendScreenView()
    }

    fun startFragment(baseFragment: BaseFragment) {
        // Navigates with the nav controller of the fragment that is passed in, not with this
        // fragment's.
        baseFragment.findNavController().navigate(R.id.navigation_account)
    }


}
