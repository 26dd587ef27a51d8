/*
 * Hosts a Compose menu-editing screen in a fragment and turns the screen's callbacks into
 * analytics events, toasts, vibration, navigation and fragment results. Every result is sent under
 * LOAD_MENU_KEY, carrying either the tapped top item's string under the load_index key or a true
 * flag under the refresh key. Edit mode is held as Compose state owned by the fragment, so
 * onResume can pass its current value to the view model. Bottom navigation stays hidden for every
 * variant while the screen lives, and onDestroy turns the ZB variant back on before asking the
 * base class to recompute visibility.
 */
package sg.com.selsadex.appbt.views.reorderablemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.app.views.reorderablemenu.ReorderableMenuAnalyticManager
import sg.com.selsadex.reorderablemenu.ItemData

class ReorderableMenuFragment : BaseFragment() {
    companion object {
        /**
         * Result key shared by both result kinds; whoever listens for menu changes must register
         * with this same string.
         */
        const val LOAD_MENU_KEY = "load_menu"
        const val MINIMUM_TOP_ITEMS = 6

        @JvmStatic
        fun newInstance() =
            ReorderableMenuFragment()

        fun startFragment(navController: NavController) {
            navController.navigate(R.id.reorderable_menu_fragment)
        }
    }

    /**
     * Keys inside the LOAD_MENU_KEY bundle: LOAD_INDEX maps to the tapped item's string, and
     * REFRESH maps to true.
     */
    enum class MenuChangeType(val key: String) {
        LOAD_INDEX("load_index"),
        REFRESH("refresh")
    }

    private val analyticManager: ReorderableMenuAnalyticManager by inject()
    private val viewModel: ReorderableMenuViewModel by viewModel()

    /**
     * Owned by the fragment rather than the composable, so its value is still readable in onResume
     * after the screen toggles it.
     */
    val editMode = mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                ReorderableMenuScreen(
                    callbacks = object : ReorderableMenuScreenCallbacks {
                        override fun onSave() {
                            analyticManager.sendClickEvent(AnalyticManager.ClickLabel.SAVE.value)
                        }

                        override fun editButtonSelected(value: Boolean) {
                            editMode.value = value
                        }

                        override fun onRemoveItemClicked(
                            item: ItemData,
                            canRemove: Boolean
                        ) {
                            // The screen decides whether removal is allowed; only allowed removals
                            // are reported to analytics, and refused ones show a short toast
                            // instead.
                            if (canRemove) {
                                analyticManager.sendClickEvent("${item.title} - remove")
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    R.string.reorderable_cannot_remove_less_than_6_error,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        override fun onToolbarBackPressed() {
                            findNavController().navigateUp()
                        }

                        override fun onItemsUpdated() {
                            updateFragmentResultToRefresh()
                        }

                        override fun onBottomItemAddedToTop(selectedItem: String) {
                            updateFragmentResultToRefresh()
                        }

                        override fun onTopItemClicked(selectedItem: String) {
                            val bundle = Bundle().apply {
                                putString(MenuChangeType.LOAD_INDEX.key, selectedItem)
                            }
                            // The result is set before navigateUp so that the previous destination
                            // receives it once it is active again.
                            setFragmentResult(LOAD_MENU_KEY, bundle)
                            findNavController().navigateUp()
                        }

                        override fun onLongPress(value: Boolean) {
                            // Vibrates only when the long press starts (true), not when it ends.
                            if(value){
                                val mContext = requireContext()
                                vibrateDevice(mContext)
                            }
                        }

                    },
                    viewModel
                )
            }
        }

        return composeView
    }

    /**
     * Item edits and bottom-to-top additions share this path. A later result under the same key
     * replaces one not yet consumed, so tapping a top item after editing delivers only the
     * load_index bundle.
     */
    private fun updateFragmentResultToRefresh(){
        val bundle = Bundle().apply {
            putBoolean(MenuChangeType.REFRESH.key,true)
        }
        setFragmentResult(LOAD_MENU_KEY, bundle)
    }


    override fun onDestroy() {
        super.onDestroy()
        // The flag must be set before the update call, so that the base class recomputes
        // visibility with ZB shown as the screen goes away.
        setZBVisibleBottomNavView(true)
        updateBottomNavViewVisibility()
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the view model with the edit mode kept by the fragment each time the screen
        // returns to the foreground.
        viewModel.updateState(editMode.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticManager.sendScreenView(resources.getString(R.string.reorderable_menu_title))
    }

    private var zbVisibleBottomNavView: Boolean = false
    /**
     * Until onDestroy flips the ZB field, all four variants report hidden.
     */
    override fun isBHVisibleBottomNavView(): Boolean = false
    override fun isSTVisibleBottomNavView(): Boolean = false
    override fun isBTVisibleBottomNavView(): Boolean = false
    override fun isZBVisibleBottomNavView(): Boolean = zbVisibleBottomNavView
    fun setZBVisibleBottomNavView(visible: Boolean) {
        zbVisibleBottomNavView = visible
    }

}
