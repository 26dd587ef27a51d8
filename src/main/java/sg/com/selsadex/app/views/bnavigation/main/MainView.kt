/*
 * Base for the main screen's view layer. It inflates the activity binding with the bottom
 * navigation bar, wires that bar to the nav controller, and manages a podcast player fragment
 * inside a host container. The player fragment is looked up by a fixed tag. It is created with
 * replace only if absent, and shown, hidden or removed through the supplied fragment manager. Host
 * visibility depends on both the player's hidden state and the current destination.
 * setFragmentManager and inflate must run first: without a fragment manager every player call does
 * nothing, and binding is lateinit. It also saves synced push tokens, shows an app-update
 * snackbar, swaps red-dot icons and toggles the bar.
 */
package sg.com.selsadex.app.views.bnavigation.main

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.R
import sg.com.selsadex.app.R.color
import sg.com.selsadex.app.R.drawable
import sg.com.selsadex.app.R.id
import sg.com.selsadex.app.R.string
import sg.com.selsadex.app.databinding.ActivityMainBinding
import sg.com.selsadex.app.domains.push.PushDataManager
import sg.com.selsadex.app.domains.push.data.PushApiActionView
import sg.com.selsadex.app.utils.DefaultBottomNavViewUtils
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.bnavigation.BaseView
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayerFragment
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerView
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState
import timber.log.Timber

abstract class MainView : BaseView,
        PushApiActionView,
        PodcastPlayerView,
        KoinComponent {
    /**
     * Resolved through Koin on first use.
     */
    private val pushDataManager: PushDataManager by inject()

    private val bottomNavViewUtils = DefaultBottomNavViewUtils()
    /**
     * Stays null until setFragmentManager is called; while null, every player operation silently
     * does nothing.
     */
    var supportFragmentManager: FragmentManager? = null
    /**
     * Set by setupNavBar. Until then navigateTo does nothing, and the splash check sees a null id,
     * which differs from the splash id, so the host may still be shown.
     */
    var navController: NavController? = null
    /**
     * This one tag ties creation, show, hide, removal and the visibility check to the same
     * fragment instance.
     */
    private val podcastPlayerTag = "PODCAST_PLAYER_FRAGMENT"

    abstract fun startBottomNavigationBarAnimation()

    /**
     * Assigned in inflate; any access before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityMainBinding

    override fun changeState(state: PushApiActionView.State) {
        // Only SyncedTokenAdded is acted on; every other push state is ignored.
        when (state) {
            is PushApiActionView.State.SyncedTokenAdded -> {
                pushDataManager.saveSyncedToken(state.token)
            }
            else -> {}
        }
    }

    override fun changeState(state: PodcastPlayerVisibilityState) {
        when (state) {
            is PodcastPlayerVisibilityState.Show -> {
                supportFragmentManager?.let {
                    // If no fragment carries the tag, neither the transaction nor the host
                    // visibility update happens.
                    it.findFragmentByTag(podcastPlayerTag)?.let {
                        // commit schedules the transaction, so the fragment's hidden flag may not
                        // have changed yet; the wanted visibility is therefore passed explicitly
                        // on the next line.
                        it.run { supportFragmentManager?.beginTransaction()?.show(it)?.commit() }
                        updatePlayerHostVisibility(true)
                    }
                }
            }
            is PodcastPlayerVisibilityState.Hide -> {
                supportFragmentManager?.let {
                    it.findFragmentByTag(podcastPlayerTag)?.let {
                        it.run { supportFragmentManager?.beginTransaction()?.hide(it)?.commit() }
                        updatePlayerHostVisibility(false)
                    }
                }
            }
        }
    }

    /**
     * Sets the player host view visibility; the player host is always hidden on the splash screen.
     *
     * @param visibility the player visibility to be set
     */
    private fun updatePlayerHostVisibility(visibility: Boolean) {
        // Example: true on the splash destination gives GONE, true on any other destination gives
        // VISIBLE, and false always gives GONE.
        binding.viewPlayerHostFragment.visibility =
                if (visibility and (navController?.currentDestination?.id != id.navigation_splash))
                    View.VISIBLE else View.GONE
    }

    override fun createPodcastPlayer() {
        supportFragmentManager?.let { manager ->
            if(manager.findFragmentByTag(podcastPlayerTag) == null) {
                manager.beginTransaction()
                        .replace(id.playerHostFragment,
                                PodcastPlayerFragment.start(false),
                                podcastPlayerTag)
                        .commit()
            }
        }
    }

    override fun destroyPodcastPlayer() {
        supportFragmentManager?.let {
            it.findFragmentByTag(podcastPlayerTag)?.let {
                // The host visibility is not changed here; it is re-evaluated on the next
                // destination change, when the player lookup finds nothing.
                it.run { supportFragmentManager?.beginTransaction()?.remove(it)?.commit() }
            }
        }
    }

    /**
     * Returns the bottom navigation view id.
     */
    fun getBottomNavView() = id.bottomNavView

    /**
     * Returns the bottom navigation view binding.
     */
    fun getBottomNavViewBinding(): BottomNavigationView {
        return binding.bottomNavView
    }

    /**
     * Get the selected item id in the bottom navigation
     */
    fun getBottomNavViewSelectedItemId() = binding.bottomNavView.selectedItemId

    /**
     * Get the bottom navigation item view by [itemId]
     */
    fun getBottomNavigationItemViewById(itemId: Int): View? {
        // Takes the first child of the bar as the group holding the item views and matches each
        // child's view id to itemId. A missing match gives null, and any exception, such as a
        // failed cast, is logged and also gives null.
        return try {
            val bottomNavItemsViewGroup = binding.bottomNavView.getChildAt(0) as ViewGroup

            for (i in 0 until bottomNavItemsViewGroup.childCount) {
                if (bottomNavItemsViewGroup.getChildAt(i).id == itemId) {
                    return bottomNavItemsViewGroup.getChildAt(i)
                }
            }
            null
        }catch (e: Exception){
            Timber.e("getBottomNavigationItemViewById $e")
            null
        }
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the caller is responsible for attaching the returned root.
        binding = ActivityMainBinding.inflate(inflater, container, false)
        val bottomNavView = binding.bottomNavView
        // Clearing first keeps a repeated inflate from adding the menu items twice.
        bottomNavView.menu.clear()
        bottomNavView.inflateMenu(R.menu.bottom_nav_menu)
        bottomNavViewUtils.customBtmNavViewItem(bottomNavView)

        // Restore the previously selected bottom navigation item.
        if (savedInstanceState != null && savedInstanceState.containsKey("state_bottom_nav_view_selected_item_id")) {
            // Reselects the item id stored under this key, and only when the key is present in the
            // saved bundle.
            bottomNavViewUtils.customBtmNavViewItemSelected(bottomNavView,
                    savedInstanceState.getInt("state_bottom_nav_view_selected_item_id"))
        }
        return binding.root
    }

    /**
     * Navigate to the given destination in the navigation graph.
     */
    fun navigateTo(destinationId: Int) {
        navController?.navigate(destinationId)
    }

    open fun setFragmentManager(fragmentManager: FragmentManager) {
        supportFragmentManager = fragmentManager
    }

    /**
     * Initializes navigation bar.
     */
    fun setupNavBar(activity: Activity, onEpaperTabClicked: () -> Unit) {
        // Uses the activity's navHostFragment controller; after setupWithNavController, item taps
        // navigate and destination changes update the selected item.
        activity.findNavController(id.navHostFragment).apply {
            binding.bottomNavView.setupWithNavController(this)
            // Preserving bottom navigation icon color.
            binding.bottomNavView.itemIconTintList = null

            // Apply bottom padding to separate it from the phone soft navigation.
            val resources = activity.resources
            // Bottom padding is applied only under full gesture navigation; setPadding also sets
            // left, top and right to zero.
            if (Utils.isFullGestureNavigationEnabled()) {
                binding.bottomNavView.setPadding(0,
                        0,
                        0,
                        resources.getDimensionPixelSize(R.dimen.bottom_navigation_padding_bottom))
            }

            // Kept so that navigateTo and the splash check in updatePlayerHostVisibility have a
            // controller.
            navController = this@apply
            // Runs whenever navigation_epaper2 becomes the destination, whether reached through
            // the tab or any other navigation.
            addOnDestinationChangedListener { _, destination, _ ->
                if (destination.id == id.navigation_epaper2) onEpaperTabClicked()
            }
        }
    }

    fun setupPlayerHostFragment(activity: Activity) {
        // Each call registers one more listener on the controller.
        activity.findNavController(id.navHostFragment).addOnDestinationChangedListener { _, _, _ ->
            // Re-evaluate the player host visibility for the new destination.
            val playerFragment = supportFragmentManager?.findFragmentByTag(podcastPlayerTag)
            // The host is visible only when the player exists and is not hidden; the splash rule
            // then still applies.
            updatePlayerHostVisibility(playerFragment != null && !playerFragment.isHidden)
        }
    }

    /**
     * Display a notification message when app update downloaded
     *
     * @param action the action to be added, invoked, and dismissed when notification is clicked
     */
    fun showAppUpdateMessage(action: () -> Unit) {
        // LENGTH_INDEFINITE keeps the message on screen until its action is tapped or it is
        // dismissed.
        Snackbar.make(binding.container,
                binding.container.context.getString(string.app_update_downloaded_msg),
                Snackbar.LENGTH_INDEFINITE
        ).apply {
            // Prepare UI
            view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setTextColor(
                    ContextCompat.getColor(binding.container.context, color.snackbar_msg)
            )
            setBackgroundTint(ContextCompat.getColor(binding.container.context, color.snackbar_bg_tint))
            setActionTextColor(ContextCompat.getColor(binding.container.context, color.snackbar_action_txt))

            // Set up action
            setAction(binding.container.context.getString(string.reload_app)) { action() }
            show()
        }
    }

    /**
     * Update the account icon in bottom navigator based on the red dot visibility
     */
    open fun updateAccountIconRedDotVisibility(isVisible: Boolean) {

        // Only the drawable resource changes; the same menu item keeps its other settings.
        val newDrawable = if (isVisible) {
            drawable.ic_account_states_with_red_dot
        } else {
            drawable.ic_account_states
        }

        val menu = binding.bottomNavView.menu
        // The menu must contain navigation_account; otherwise findItem finds nothing to set the
        // icon on.
        menu.findItem(id.navigation_account).setIcon(newDrawable)
    }

    /**
     * Update the epaper icon in bottom navigator based on the red dot visibility
     */
    open fun updateEpaperIconRedDotVisibility(isVisible: Boolean) {

        val newDrawable = if (isVisible) {
            drawable.ic_epaper_states_with_red_dot
        } else {
            drawable.ic_epaper_states
        }

        val menu = binding.bottomNavView.menu
        // The menu must contain navigation_epaper2, the same item setupNavBar watches for the
        // epaper callback.
        menu.findItem(id.navigation_epaper2).setIcon(newDrawable)
    }

    /**
     * Controls the nav bar visibility depending on the boolean passed in the method
     */
    open fun visibleNavBar(show: Boolean) {
        // Looks the bar up by id from the root, which is the same view as binding.bottomNavView;
        // the divider line is toggled together with it.
        binding.root.findViewById<BottomNavigationView>(getBottomNavView()).visibility = if(show) View.VISIBLE else View.GONE
        binding.viewLine.visibility = if(show) View.VISIBLE else View.GONE
    }
}
