/*
 * Builds the account settings screen: an injected SettingsView inflates the layout, and the
 * activity-scoped AccountViewModel drives it through observers bound to the view's lifecycle. Each
 * resume re-checks biometric and system notification status, sets up login and reloads the setting
 * items, and each pause tears login down again. A shared podcast view model decides whether the
 * bottom navigation bar is shown, and brings the player up when playback starts.
 */
package sg.com.selsadex.app.views.bnavigation.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.domains.push.data.PushApiActionObserver
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.app.views.bnavigation.account.listeners.SettingItemObserver
import sg.com.selsadex.app.views.bnavigation.account.listeners.SettingsStateObserver
import sg.com.selsadex.app.views.bookmarks.BackPressedListener
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerState
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen
import sg.com.selsadex.app.views.tutorial.TutorialUseCase

open class BaseAccountFragment : BaseFragment() {
  companion object {
    const val REQUEST_FINGER_PRINT_SETTINGS: Int = 100
  }

  override fun isSTVisibleBottomNavView(): Boolean = false

  /**
   * The bar shows only when the expanded value is exactly false, so a null value hides it just as
   * true does.
   */
  override fun isZBVisibleBottomNavView(): Boolean =
      podcastVM.isPodcastPlayerExpanded().value == false

  val podcastVM: PodcastVM by sharedViewModel()

  val viewModel: AccountViewModel by activityViewModel()
  /** The view model that holds the signed-in user's profile. */
  fun getProfileVM(): AccountViewModel = viewModel
  val settingsView: SettingsView by inject()
  val settingNotificationsTutorial: TutorialUseCase by inject(named("settings"))
  /**
   * The lazy injection passes this fragment and the activity-scoped view model as parameters, so
   * it is first read in onCreateView, once the fragment has an activity.
   */
  val onSettingClickListener: OnSettingsClickListener by inject {
    parametersOf(this, viewModel)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Add the view
    val view = settingsView.inflate(inflater, container, savedInstanceState)
    // Set the click listener for the views
    settingsView.setOnSettingClickListener(onSettingClickListener)
    // Set the observers
    viewModel.observeSettingItem(viewLifecycleOwner, SettingItemObserver(settingsView))
    // Each observer is given viewLifecycleOwner rather than the fragment, which ties it to this
    // view instance and not to the fragment as a whole.
    viewModel.observeActionType(viewLifecycleOwner,
        SettingsStateObserver(settingsView, this, viewModel))
    viewModel.observeFirebaseApiAction(viewLifecycleOwner, PushApiActionObserver(settingsView))
    settingsView.setOnViewListener(BackPressedListener(this))
    podcastVM.observePodcastPlayerState(viewLifecycleOwner, ::handleMediaPlayerState)
    // Display tutorial overlay
    context?.let { settingNotificationsTutorial.showTutorialDialog(it, triggerScreen = TriggerScreen.SETTINGS) }
    return view
  }

  override fun onDestroyView() {
    settingsView.dispose()
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()
    // This pairs with setupLogin in onResume, so the login setup is active only while the fragment
    // is resumed.
    viewModel.tearDownLogin()
  }

  override fun onResume() {
    super.onResume()
    // requireContext cannot throw here, because a resumed fragment is attached.
    viewModel.checkBiometricStatus(requireContext())
    viewModel.setupLogin()
    viewModel.loadSettingsItem()
    viewModel.checkSystemsNotificationStatus(requireContext())
    viewModel.sendScreenView()
  }

  /** A podcast that starts playing brings the player back into view. */
  private fun handleMediaPlayerState(state: PodcastPlayerState) {
    if (state is PodcastPlayerState.Playing) podcastVM.showPlayer()
  }

  fun startFragment(baseFragment: BaseFragment) {
    // This uses the NavController of the given fragment, not this one's, and goes to
    // navigation_account.
    baseFragment.findNavController().navigate(R.id.navigation_account)
  }
}
