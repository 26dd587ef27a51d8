/*
 * Turns reorderable menu screen events into fragment actions. The edit toggle sets the fragment's
 * edit-mode state, and list changes ask the fragment to flag a refresh result. Removals and saves
 * send click analytics, while top-item taps and back presses navigate up through the compose
 * view's nav controller.
 */
package sg.com.selsadex.app.views.reorderablemenu

import android.os.Bundle
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.navigation.findNavController
import com.newrelic.agent.android.instrumentation.Instrumented
import sg.com.selsadex.app.R
import sg.com.selsadex.app.reorderablemenu.ItemData
import sg.com.selsadex.bigbrother.core.data.ClickLabel
import sg.com.selsadex.appbt.views.reorderablemenu.ReorderableMenuFragment

@Instrumented
internal class ReorderableMenuFragmentCallbacks(
    private val fragment: ReorderableMenuFragment,
    private val composeView: ComposeView
) : ReorderableMenuScreenCallbacks {
    override fun editButtonSelected(selected: Boolean) {
        fragment.isEditMode.value = selected
    }

    override fun onBottomItemAddedToTop(selectedItem: String) {
        fragment.updateFragmentResultToRefresh()
    }

    override fun onItemsUpdated() {
        fragment.updateFragmentResultToRefresh()
    }

    /**
     * Vibrates only when the long press selects an item.
     */
    override fun onLongPress(selected: Boolean) {
        if (selected) {
            fragment.requireContext().vibrateDevice()
        }
    }

    /**
     * A refused removal shows the cannot-remove-below-6 toast and sends no analytics; for example,
     * removing an item titled Home logs the label "Home - remove".
     */
    override fun onRemoveItemClicked(item: ItemData, removed: Boolean) {
        if (removed) {
            fragment.analyticManager.sendClickEvent("${item.title} - remove")
        } else {
            Toast.makeText(
                fragment.requireContext(),
                R.string.reorderable_cannot_remove_less_than_6_error,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onSave() {
        fragment.analyticManager.sendClickEvent(ClickLabel.SAVE.value)
    }

    override fun onToolbarBackPressed() {
        composeView.findNavController().navigateUp()
    }

    override fun onTopItemClicked(selectedItem: String) {
        // Publishes the chosen item under the "load_menu" request key, stored under the LOAD_INDEX
        // key, and then returns to the previous destination.
        fragment.setFragmentResult("load_menu", Bundle().apply {
            putString(
                ReorderableMenuFragment.MenuChangeType.LOAD_INDEX.key, selectedItem
            )
        })
        composeView.findNavController().navigateUp()
    }
}
