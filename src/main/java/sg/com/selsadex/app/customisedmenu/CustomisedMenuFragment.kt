/*
 * Hosts a Compose menu screen where the user picks, expands and reorders entries, and passes those
 * choices to the host activity through Callback. The start arguments set the preselected ids in
 * onCreate, and onViewCreated asks the view model to load items; the view model's state then
 * drives the composable. Item clicks, confirmation and reordering go to dispatchMenuClick, the
 * confirm branch and persistMenuOrder, while editing first checks login and may show a dialog.
 * onResume hides the bottom navigation and onDestroy restores it, each by setting the flag before
 * calling updateBottomNavViewVisibility.
 */
package sg.com.selsadex.app.customisedmenu

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.login.ZbAccountManager
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ScreenName
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory

class CustomisedMenuFragment : BaseFragment() {

    val viewModel: CustomisedMenuViewModel by viewModel()
    private val accountManager: ZbAccountManager by inject()
    private val loginDialogFactory: LoginDialogFactory by inject()
    private val activityLauncher: ActivityLauncher by inject()
    val analyticManager: CustomisedMenuAnalyticManager by inject()

    /**
     * isZBVisibleBottomNavView reads this flag, so it must be set before
     * updateBottomNavViewVisibility is called, as onResume and onDestroy do.
     */
    private var zbBottomNavVisible = false
    var selectedId: String? = null
    var selectedNestedId: String? = null
    private var loginDialog: Dialog? = null

    private var callback: Callback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement Callback this is null, and every later callback call uses
        // ?. so it does nothing.
        callback = context as? Callback
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    interface Callback {
        fun onBackClick()
        fun onMenuItemClicked(menuId: String?, nestedId: String?)
        fun onMenuRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance stores an empty string for a missing id, so the blank check turns both a
        // missing argument and an empty one back into null.
        selectedId = arguments?.getString(ARG_SELECTED_ID).takeIf { !it.isNullOrBlank() }
        selectedNestedId = arguments?.getString(ARG_SELECTED_NESTED_ID).takeIf { !it.isNullOrBlank() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        // The composition is disposed with the fragment's view lifecycle rather than on window
        // detach, so a recreated view builds fresh content.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { CustomisedMenuContent() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadMenuItems()
        analyticManager.sendScreenView(resources.getString(R.string.customise_menu_title))
    }

    override fun onDestroy() {
        super.onDestroy()
        loginDialog?.dismiss()
        loginDialog = null
        // The navigation bar is shown again before the base class applies visibility, undoing what
        // onResume hid.
        setZBVisibleBottomNavView(true)
        updateBottomNavViewVisibility()
    }

    override fun onResume() {
        super.onResume()
        setZBVisibleBottomNavView(false)
        updateBottomNavViewVisibility()
    }

    override fun isZBVisibleBottomNavView(): Boolean = zbBottomNavVisible

    fun setZBVisibleBottomNavView(isVisible: Boolean) {
        zbBottomNavVisible = isVisible
    }

    // ── Compose root ──────────────────────────────────────────────────────────

    @Composable
    private fun CustomisedMenuContent() {
        val menuState = viewModel.menuItems.collectAsStateWithLifecycle()

        // When no id was passed, the first loaded item is shown as selected. The selectedId field
        // stays null, so confirming still takes the back branch.
        CustomisedMenuScreen(
            items = menuState.value,
            filter = selectedId
                ?: menuState.value.firstOrNull()?.id,
            onItemClicked = { item ->
                analyticManager.sendMenuClickEvent(item.title)
                dispatchMenuClick(item)
            },
            onBackClick = {
                val id = selectedId
                if (id != null) {
                    // With a nested id the host gets (id, nested); otherwise it gets (id, null).
                    selectedNestedId?.let { nested ->
                        callback?.onMenuItemClicked(id, nested)
                    } ?: callback?.onMenuItemClicked(id, null)
                } else {
                    // With no preselected id, confirming acts as back, and if there is no callback
                    // the activity is finished instead.
                    callback?.onBackClick()
                        ?: activity?.finish()
                }
            },
            onReorder = { updatedItems ->
                persistMenuOrder(updatedItems)
            },
            onItemToggled = { item, expand -> setItemExpanded(item, expand) },
            canCloseMenu = {
                analyticManager.sendClickEvent(ClickAction.EDIT)
                // Returns true when the user is logged in; otherwise shows the login dialog
                checkLoggedIn()
            },
        )
    }

    // ── Logic ─────────────────────────────────────────────────────────────────

    fun setItemExpanded(item: CustomisedMenuItem, expand: Boolean) {
        // The flag is set on the item object that the screen passed in, so no new list is emitted
        // from the view model.
        item.isExpanded = expand
    }

    fun dispatchMenuClick(item: CustomisedMenuItem) {
        // A nested item reports its parent as the menu id and itself as the nested id, while a
        // top-level item reports its own id with a null nested id.
        item.parentId?.let { parentId ->
            callback?.onMenuItemClicked(parentId, item.id)
        } ?: callback?.onMenuItemClicked(item.id, null)
    }

    /**
     * Saves the reordered items, then asks the callback for a menu refresh
     * when the number of items or their order has changed.
     */
    private fun persistMenuOrder(updatedItems: List<CustomisedMenuItem>) {
        // The old list is read before saving so the comparison sees the order from before the
        // edit.
        val existingItems = viewModel.menuItems.value
        viewModel.saveCustomisedItems(updatedItems)
        // Example: old [a,b,c] and new [a,c,b] have the same size, and zip finds b against c at
        // index 1, so a refresh is requested; new [a,b] differs in size; an unchanged order only
        // sends the analytics event.
        val hasRemovedAnyItems = existingItems.size != updatedItems.size
        val hasChangedSortOrder = !hasRemovedAnyItems && existingItems
            .zip(updatedItems)
            .any { (oldItem, newItem) ->
                oldItem.id != newItem.id
            }

        if (hasRemovedAnyItems || hasChangedSortOrder) {
            callback?.onMenuRefresh()
            analyticManager.sendClickEvent(ClickAction.EDIT_COMPLETED)
            return
        }
        analyticManager.sendClickEvent(ClickAction.EDIT_COMPLETED)
    }

    // ── Login ─────────────────────────────────────────────────────────────────

    fun checkLoggedIn(): Boolean {
        // A logged-in user gets true with no side effects.
        return if (accountManager.isUserLoggedIn()) {
            true
        } else {
            showLoginDialog()
            false
        }
    }

    fun showLoginDialog() {
        // Any earlier dialog is dismissed first, so only one is shown and the field holds only the
        // latest.
        loginDialog?.dismiss()
        loginDialog = loginDialogFactory.create(
            requireContext(),
            LoginDialogFactory.Type.SHOW_LOGIN_CUSTOMISED_MENU,
        ) { hasPermission -> onLoginResult(hasPermission) }
        loginDialog?.show()
    }

    private fun onLoginResult(hasPermission: Boolean) {
        // A false result does nothing, and the user stays on the menu.
        if (hasPermission) {
            activityLauncher.launchLoginActivity(requireContext(), ScreenName.MENU.value)
            analyticManager.sendClickEvent(ClickAction.LOGIN)
        }
    }

    companion object {
        const val ARG_SELECTED_ID = "selectedId"
        const val ARG_SELECTED_NESTED_ID = "selectedNestedId"

        /**
         * JvmStatic lets Java callers use CustomisedMenuFragment.newInstance directly.
         */
        @JvmStatic
        fun newInstance(
            selectedId: String? = null,
            selectedNestedId: String? = null,
        ): CustomisedMenuFragment = CustomisedMenuFragment().apply {
            arguments = Bundle().apply {
                // A null id is stored as an empty string, and onCreate reads a blank value back as
                // null.
                putString(ARG_SELECTED_ID, selectedId.orEmpty())
                putString(ARG_SELECTED_NESTED_ID, selectedNestedId.orEmpty())
            }
        }
    }
}
