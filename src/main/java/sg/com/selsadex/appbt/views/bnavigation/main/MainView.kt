/*
 * Base for the main screen view: it inflates the main layout, fills the bottom navigation bar from
 * a subclass menu and links it to a NavController, and hosts a podcast player fragment in a
 * container whose visibility follows navigation and player state. Call inflate first, because it
 * sets rootView and every lookup goes through rootView; until then those calls do nothing or
 * return null. setupNavBar stores navController, which the player-visibility check reads.
 * setFragmentManager must run before createPodcastPlayer, destroyPodcastPlayer or the podcast
 * changeState, which all find the player fragment by one shared tag.
 */
package sg.com.selsadex.appbt.views.bnavigation.main

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.push.PushDataManager
import sg.com.selsadex.appbt.domains.push.data.PushApiActionView
import sg.com.selsadex.appbt.utils.DefaultBottomNavViewUtils
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.bnavigation.BaseView
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.PodcastPlayerFragment
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerView
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState

@StabilityInferred(parameters = 0)
abstract class MainView : BaseView, PushApiActionView, PodcastPlayerView, KoinComponent {


    /**
     * Set only by inflate; while it is null the lookups below quietly skip their work.
     */
    var rootView: View? = null
    /**
     * While this is null the podcast player methods do nothing.
     */
    var supportFragmentManager: FragmentManager? = null
    /**
     * Assigned only at the end of setupNavBar; before that the splash check in
     * updatePlayerHostVisibility compares null with the splash id and so never counts as splash.
     */
    var navController: NavController? = null

    private val pushDataManager: PushDataManager by inject()


    private val bottomNavViewUtils: DefaultBottomNavViewUtils = DefaultBottomNavViewUtils()
    /**
     * Links the fragment added in createPodcastPlayer to later lookups; because create checks this
     * tag first, a later call does not add a second player once the first is registered under the
     * tag.
     */
    private val podcastPlayerFragmentTag: String = "PODCAST_PLAYER_FRAGMENT"

    @get:IdRes
    abstract val navHostFragment: Int

    @get:IdRes
    abstract val bottomNavView: Int

    @get:IdRes
    abstract val viewPlayerHostFragment: Int

    @get:MenuRes
    abstract val menuResourceId: Int

    abstract fun startBottomNavigationBarAnimation()


    open fun setFragmentManager(fragmentManager: FragmentManager) {
        this.supportFragmentManager = fragmentManager
    }

    /**
     * Setting selectedItemId selects the tab as a tap would, through the item-selected listener
     * installed in setupNavBar.
     */
    fun changeBottomTabItem(itemId: Int) {
        val bottomNavigationView: NavigationBarView? =
            this.rootView?.findViewById(bottomNavView)
        bottomNavigationView?.selectedItemId = itemId
    }

    fun setupNavBar(activity: Activity) {
        val rootView = this.rootView

        if (rootView != null) {
            // The NavController comes from the host view inside the activity, not from rootView,
            // so the activity must already show that host.
            val navController = activity.findNavController(navHostFragment)
            val bottomNavigationView: BottomNavigationView =
                rootView.findViewById(bottomNavView)

            // This must come before the listener calls below: the view holds one item-selected
            // listener, so the Koin-provided one replaces the listener setupWithNavController
            // installed.
            bottomNavigationView.setupWithNavController(navController)
            bottomNavigationView.setOnNavigationItemSelectedListener(
                get<BottomNavigationView.OnNavigationItemSelectedListener> {
                    // Koin builds the listener with the bar and controller as constructor
                    // parameters.
                    parametersOf(bottomNavigationView, navController)
                }
            )

            bottomNavigationView.setOnNavigationItemReselectedListener(
                get<BottomNavigationView.OnNavigationItemReselectedListener> {
                    parametersOf(navController)
                }
            )

            // A null tint list lets the menu icons draw in their own colours instead of the bar's
            // tint.
            bottomNavigationView.itemIconTintList = null

            val resources = activity.resources
            //Set bottom nav view position with respect to the device's navigation type
            if (Utils.isFullGestureNavigationEnabled())
                bottomNavigationView.setPadding(
                    0,
                    0,
                    0,
                    resources.getDimensionPixelSize(R.dimen.bottom_navigation_padding_bottom)
                )

            this.navController = navController
        }

    }

    fun setupPlayerHostFragment(activity: Activity) {
        val rootView = this.rootView
        if (rootView != null) {

            // The listener holds rootView, so each later destination change toggles the player
            // container in this layout.
            activity.findNavController(navHostFragment)
                .addOnDestinationChangedListener(PlayerHostVisibilityListener(rootView))
        }
    }

    fun getBottomNavViewSelectedItemId(): Int? {
        // Returns null when the view is not inflated or the bar is not found.
        return this.rootView?.findViewById<BottomNavigationView?>(bottomNavView)?.selectedItemId
    }

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the caller attaches the returned view.
        this.rootView = inflater.inflate(R.layout.activity_main, container, false)

        this.rootView?.let { rootView ->

            val bottomNavigationView: BottomNavigationView =
                rootView.findViewById(bottomNavView)

            // inflateMenu adds items, so clearing first leaves only the items from menuResourceId.
            bottomNavigationView.menu.clear()
            bottomNavigationView.inflateMenu(menuResourceId)
            bottomNavViewUtils.customBtmNavViewItem(bottomNavigationView)

            // After recreation the saved item id is reapplied, so the selected-item styling
            // matches the tab that was active.
            if (savedInstanceState != null && savedInstanceState.containsKey("state_bottom_nav_view_selected_item_id")) {
                bottomNavViewUtils.customBtmNavViewItemSelected(
                    bottomNavigationView,
                    savedInstanceState.getInt("state_bottom_nav_view_selected_item_id")
                )
            }
        }

        return this.rootView
    }

    open fun visibleNavBar(isVisible: Boolean) {
        this.rootView?.findViewById<BottomNavigationView>(bottomNavView)?.let {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the bar up until its reload action runs the caller's lambda or it is
     * dismissed; nothing shows if the container is missing.
     */
    @SuppressLint("WrongConstant")
    fun showSnackbar(action: () -> Unit) {

        rootView?.findViewById<ConstraintLayout>(R.id.container)?.apply {
            val snackbar = Snackbar.make(
                this,
                context.getString(R.string.app_update_downloaded_msg),
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.view.findViewById<TextView>(R.id.snackbar_text).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.snackbar_msg
                )
            )
            snackbar.setBackgroundTint(
                ContextCompat.getColor(
                    context,
                    R.color.snackbar_bg_tint
                )
            )
                .setActionTextColor(ContextCompat.getColor(context, R.color.snackbar_action_txt))
                .setAction(context.getString(R.string.reload)) { action() }
                .show()
        }
    }

    private fun updatePlayerHostVisibility(shouldShow: Boolean) {
        rootView?.findViewById<View>(viewPlayerHostFragment)?.apply {
            val isSplash = navController?.currentDestination?.id == R.id.navigation_splash
            // Showing needs both a request and a non-splash destination; for example, shouldShow =
            // true while on navigation_splash still gives GONE.
            visibility = if (!isSplash && shouldShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only SyncedTokenAdded is handled, by saving its token; every other state is ignored.
     */
    override fun changeState(state: PushApiActionView.State) {
        when (state) {
            is PushApiActionView.State.SyncedTokenAdded -> pushDataManager.saveSyncedToken(
                state.token
            )
            else -> {}
        }
    }

    override fun createPodcastPlayer() {

        supportFragmentManager?.run {
            if (findFragmentByTag(podcastPlayerFragmentTag) == null) {
                val fragment = PodcastPlayerFragment.start(false)


                // commit() schedules the transaction instead of running it at once.
                beginTransaction().replace(
                    R.id.playerHostFragment,
                    fragment,
                    podcastPlayerFragmentTag
                ).commit()
            }

        }
    }

    override fun destroyPodcastPlayer() {
        supportFragmentManager?.run {
            findFragmentByTag(podcastPlayerFragmentTag)?.run {
                beginTransaction().remove(this).commit()
            }
        }
    }

    /**
     * Show and Hide both act only when the tagged fragment exists; otherwise the container keeps
     * its current visibility.
     */
    override fun changeState(state: PodcastPlayerVisibilityState) {

        when (state) {
            is PodcastPlayerVisibilityState.Show -> {
                supportFragmentManager?.run {
                    findFragmentByTag(podcastPlayerFragmentTag)?.run {
                        beginTransaction().show(this).commit()
                        updatePlayerHostVisibility(shouldShow = true)
                    }
                }

            }

            is PodcastPlayerVisibilityState.Hide -> {
                supportFragmentManager?.run {
                    findFragmentByTag(podcastPlayerFragmentTag)?.run {
                        beginTransaction().hide(this).commit()
                        updatePlayerHostVisibility(shouldShow = false)
                    }
                }
            }
        }
    }

    /**
     * It looks only at the destination: it hides the player container on splash and shows it
     * everywhere else, whatever Show or Hide state was last applied.
     */
    private class PlayerHostVisibilityListener(private val view: View) :
        NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            view.findViewById<ConstraintLayout>(R.id.playerHostFragment).apply {
                visibility =
                    if (destination.id == R.id.navigation_splash) View.GONE else View.VISIBLE
            }
        }
    }
}
