/*
 * Bundles a list index with an untyped target and callback into a no-argument click action whose
 * behaviour depends on kind. Kind 0 treats target as an index callback and callback as a follow-up
 * action, and any other kind flips the selected flag of a list entry.
 */
package sg.com.selsadex.app.views.brightcove

import androidx.compose.runtime.snapshots.SnapshotStateList
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.ConnectedSessionSelection

class IndexedClickAction(
    private val index: Int,
    private val target: Any,
    private val kind: Int,
    private val callback: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The index callback runs before onApply, so onApply sees whatever the selection
                // changed; a target that is not a function throws ClassCastException here.
                @Suppress("UNCHECKED_CAST")
                val cb = target as ((Int) -> Unit)
                @Suppress("UNCHECKED_CAST")
                val onApply = callback as () -> Unit
                cb(index)
                onApply()
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val options = target as SnapshotStateList<ConnectedSessionSelection>
                val option = callback as ConnectedSessionSelection
                // Writing a copy back into the SnapshotStateList lets Compose see the change; the
                // new flag negates option.selected, so option must match the entry at index.
                options[index] = options[index].copy(
                    selected = !option.selected
                )
            }
        }
    }
}
