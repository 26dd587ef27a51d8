/*
 * Adapts the view model's isDogDragEnabled check into a function value from ItemPosition to
 * Boolean.
 */
package sg.com.selsadex.app.reorderablemenu

import org.burnoutcrew.reorderable.ItemPosition

internal class DragDropGridIsDogDragEnabled(
    private val viewModel: ReorderListViewModel
) : (ItemPosition) -> Boolean {
    override fun invoke(position: ItemPosition): Boolean {
        return viewModel.isDogDragEnabled(position)
    }
}
