/*
 * Abstract fragment base that links lifecycle callbacks to injected services. onCreate registers
 * the notification request launcher. onResume reports the page to the tracker, pushes the bottom
 * nav visibility flags unless the podcast display is expanded, and announces visibleScreen to an
 * activity-scoped view model. onPause and onDestroy report pause and close for the same page.
 * Subclasses customise behaviour by overriding page, visibleScreen and the five visibility
 * predicates.
 */
package sg.com.selsadex.app.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.eventbus.viewModel.VisibleScreenEventsVM
import sg.com.selsadex.app.pushnotification.RequestNotificationUseCase
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreen
import sg.com.selsadex.platformdata.interfaces.BottomNavVisibilityHandler
import sg.com.selsadex.platformdata.models.basefragment.BottomNavVisibilityData
import sg.com.selsadex.usecase.podcast.PodcastDisplayUseCase

abstract class BaseFragment : Fragment() {

    /**
     * Each flag is a constant true, so a subclass changes visibility only by overriding the
     * matching predicate.
     */
    private val stVisible: Boolean = true
    private val zbVisible: Boolean = true
    private val btVisible: Boolean = true
    private val bhVisible: Boolean = true
    private val tmVisible: Boolean = true

    open val visibleScreen: VisibleScreen get() = VisibleScreen.Undefined

    open fun isSTVisibleBottomNavView(): Boolean {
        return stVisible
    }

    open fun isBTVisibleBottomNavView(): Boolean {
        return btVisible
    }

    open fun isZBVisibleBottomNavView(): Boolean {
        return zbVisible
    }

    open fun isBHVisibleBottomNavView(): Boolean {
        return bhVisible
    }

    open fun isTMVisibleBottomNavView(): Boolean {
        return tmVisible
    }

    //region DI
    private val bottomNavVisibilityHandler: BottomNavVisibilityHandler by inject { parametersOf(this) }
    private val podcastDisplayUseCase: PodcastDisplayUseCase by inject()
    val pageTracker: WelredorPageTracker by inject()
    /**
     * Resolved lazily with requireActivity(), so first access must happen while attached; onCreate
     * is the first use here.
     */
    val requestNotificationUseCase: RequestNotificationUseCase by inject { parametersOf(requireActivity()) }
    /**
     * Scoped to the activity, so every fragment in that activity shares one instance.
     */
    private val visibleScreenEventsVM: VisibleScreenEventsVM by activityViewModel()
    //endregion

    /** Page reported to the page tracker; null by default. */
    open val page: WelredorPageTracker.Page? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestNotificationUseCase.setupRequestLauncher(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // With the default null page, the tracker is called with null.
        pageTracker.close(page)
    }

    override fun onPause() {
        super.onPause()
        pageTracker.onPause(page)
    }

    override fun onResume() {
        super.onResume()
        pageTracker.onResume(page)
        // While the podcast display is expanded the bottom nav is left untouched until a later
        // resume or an explicit call.
        if(!podcastDisplayUseCase.isDisplayExpanded()) updateBottomNavViewVisibility()
        visibleScreenEventsVM.sendVisibleScreen(visibleScreen)
    }

    // Pushes the current bottom nav visibility flags to the handler.
    open fun updateBottomNavViewVisibility() {
        // The predicates are read on every call, so overrides that return changing values take
        // effect whenever this runs.
        bottomNavVisibilityHandler.update(
            BottomNavVisibilityData(
                st = isSTVisibleBottomNavView(),
                bt = isBTVisibleBottomNavView(),
                zb = isZBVisibleBottomNavView(),
                bh = isBHVisibleBottomNavView(),
                tm = isTMVisibleBottomNavView()
            )
        )
    }
}
