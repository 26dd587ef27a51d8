/*
 * Hosts the bottom-navigation menu screen. The injected MenuView builds the layout, and the
 * fragment connects its callbacks to listeners that act on MenuViewModel. The ViewModel's LiveData
 * in turn feeds observers that update MenuView. Observers are bound to the view lifecycle, login
 * handling is set up on resume and torn down on pause, and MenuView is disposed when the
 * fragment's view is destroyed.
 */
package sg.com.selsadex.app.views.bnavigation.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.utils.service.CoverStateObserver
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.menu.listeners.LoginObserver
import sg.com.selsadex.app.views.bnavigation.menu.listeners.MenuStateObserver
import sg.com.selsadex.app.views.bnavigation.menu.listeners.OnLocalChangedListenerImpl
import sg.com.selsadex.app.views.bnavigation.menu.listeners.OnMenuClickListenerImpl
import sg.com.selsadex.app.views.bnavigation.menu.listeners.SectionClickListener
import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView
import sg.com.selsadex.app.views.bnavigation.menu.observers.LocaleActionObserver
import sg.com.selsadex.app.views.bnavigation.menu.observers.SectionListActionObserver
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.moduleads.interfaces.CTAAdsClickListener
import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreen

class MenuFragment : BaseFragment() {

    private val menuView: MenuView by inject()
    private val menuViewModel: MenuViewModel by viewModel()
    /**
     * The fragment itself is passed as a Koin parameter when this named listener is resolved,
     * which happens lazily on first access in onCreateView.
     */
    private val ctaAdsClickListener: CTAAdsClickListener by inject(named("CTAMenuAdsClickListener")) { parametersOf(this) }
    internal val activityLauncher: ActivityLauncher by inject()
    /**
     * Scoped to the host activity, so this is the same PodcastVM instance that other fragments of
     * that activity share.
     */
    private val podcastViewModel: PodcastVM by sharedViewModel()

    override val visibleScreen get() = VisibleScreen.Menu

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // All wiring runs in also, after MenuView.inflate has returned, and the inflated view is
        // still what onCreateView returns.
        return menuView.inflate(inflater, container, savedInstanceState).also {
            menuView.setOnSectionClickedListener(
                SectionClickListener(this@MenuFragment)
            )
            menuView.setLocaleCheckedListener(
                OnLocalChangedListenerImpl(menuViewModel)
            )
            menuView.setClickListener(
                OnMenuClickListenerImpl(this@MenuFragment, menuViewModel)
            )
            menuView.setAdsClickListener(ctaAdsClickListener)
            // Observers use viewLifecycleOwner, so they detach when the view is destroyed and a
            // recreated view gets a fresh set instead of duplicates.
            menuViewModel.observeSectionListAction(viewLifecycleOwner, SectionListActionObserver(menuView))
            menuViewModel.observeLocaleAction(viewLifecycleOwner, LocaleActionObserver(menuView))
            menuViewModel.observeUserName(viewLifecycleOwner, LoginObserver(menuView))
            menuViewModel.observeActionType(viewLifecycleOwner,
                MenuStateObserver(menuView)
            )
            menuViewModel.commandForMenuFragmentLiveData.observe(viewLifecycleOwner, CoverStateObserver(this@MenuFragment, 3))
            // The default locale is requested only after every observer above is registered, so
            // LocaleActionObserver is already attached when the result arrives.
            menuViewModel.loadDefaultLocale()
            // Campaign setup is skipped when the fragment is not attached to an activity.
            activity?.let { menuView.setupCampaign(it, viewLifecycleOwner) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the inflate in onCreateView, so each created view is disposed once when it
        // is destroyed.
        menuView.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Undoes the setupLogin done in onResume, so login handling stays active only while the
        // fragment is resumed.
        menuViewModel.tearDownLogin()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so login status is refreshed each time
        // the menu returns to the foreground.
        menuViewModel.updateLoginStatus()
        menuViewModel.setupLogin()
        menuViewModel.sendScreenView()
        podcastViewModel.restorePlayerVisibility()
    }
}
