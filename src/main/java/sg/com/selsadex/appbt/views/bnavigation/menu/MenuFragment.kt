/*
 * Shows the menu screen, with layout and widgets handled by an injected MenuView and state held in
 * MenuViewModel. onCreateView inflates the view and wires listeners that pass section clicks,
 * locale toggles, menu clicks and ad clicks to the fragment or view model. It also subscribes
 * observers that push view-model LiveData back into MenuView. Login tracking runs between onResume
 * and onPause, and MenuView is disposed when the fragment's view is destroyed. Podcast player
 * visibility comes from a view model shared with the host activity.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu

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
import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreen
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.account.CommandObserver
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.LoginObserver
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.MenuStateObserver
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.OnLocalChangedListenerImpl
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.OnMenuClickListenerImpl
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.SectionClickListener
import sg.com.selsadex.appbt.views.bnavigation.menu.observers.LocaleActionObserver
import sg.com.selsadex.appbt.views.bnavigation.menu.observers.SectionListActionObserver
import sg.com.selsadex.app.views.bnavigation.menu.MenuViewModel
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.moduleads.interfaces.CTAAdsClickListener

class MenuFragment : BaseFragment() {

    private val menuView: MenuView by inject()
    private val viewModel: MenuViewModel by viewModel()

    /**
     * The ads listener is looked up by its qualifier and gets this fragment as its construction
     * parameter.
     */
    private val ctaAdsClickListener: CTAAdsClickListener by inject(named("CTAMenuAdsClickListener")) {
        parametersOf(this)
    }

    internal val activityLauncher: ActivityLauncher by inject()
    /**
     * sharedViewModel scopes this view model to the host activity, so every fragment of that
     * activity that uses it sees the same instance.
     */
    private val podcastViewModel: PodcastVM by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = menuView.inflate(inflater, container, savedInstanceState).apply {
            menuView.setOnSectionClickedListener(SectionClickListener(this@MenuFragment))
            menuView.setLocaleCheckedListener(
                OnLocalChangedListenerImpl(viewModel)
            )
            menuView.setClickListener(
                OnMenuClickListenerImpl(
                    this@MenuFragment,
                    viewModel
                )
            )
            menuView.setAdsClickListener(ctaAdsClickListener)
            // Observers use viewLifecycleOwner, not the fragment, so they are removed with the
            // view and are not registered twice when the view is recreated.
            viewModel.observeSectionListAction(viewLifecycleOwner, SectionListActionObserver(menuView))
            viewModel.observeLocaleAction(viewLifecycleOwner, LocaleActionObserver(menuView))
            val loginObserver = LoginObserver(menuView)
            viewModel.observeUserName(viewLifecycleOwner,loginObserver)
            viewModel.observeActionType(viewLifecycleOwner, MenuStateObserver(menuView))
            viewModel.commandForMenuFragmentLiveData.observe(
                viewLifecycleOwner,
                CommandObserver(this@MenuFragment, 1)
            )

            // Runs once per view creation, after the locale observer above is attached.
            viewModel.loadDefaultLocale()
            // activity is null when the fragment is not attached, and campaign setup is then
            // skipped.
            this@MenuFragment.activity?.let { fragmentActivity ->
                menuView.setupCampaign(fragmentActivity, viewLifecycleOwner)
            }
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView(), so MenuView releases its resources only once the view
        // is torn down.
        menuView.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with setupLogin in onResume, so the login setup is active only while the screen is
        // in the foreground.
        viewModel.tearDownLogin()
    }

    override fun onResume() {
        super.onResume()
        // Login status is refreshed before setupLogin each time the screen comes back to the
        // foreground.
        viewModel.updateLoginStatus()
        viewModel.setupLogin()
        viewModel.sendScreenView()
        podcastViewModel.restorePlayerVisibility()
    }

    /**
     * Reports this fragment to BaseFragment as VisibleScreen.Menu.
     */
    override val visibleScreen: VisibleScreen get() {
        return VisibleScreen.Menu
    }
}
