/*
 * Forwards each move, as source and target ItemPosition, to the view model's moveCat.
 */
package sg.com.selsadex.app.reorderablemenu

import org.burnoutcrew.reorderable.ItemPosition

internal class DragDropGridMoveCat(
    private val viewModel: ReorderListViewModel
) : (ItemPosition, ItemPosition) -> Unit {
    override fun invoke(from: ItemPosition, to: ItemPosition) {
        viewModel.moveCat(from, to)
    }
}
