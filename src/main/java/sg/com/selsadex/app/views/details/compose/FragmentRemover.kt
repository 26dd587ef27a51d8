/*
 * When the composition effect is disposed, removes the fragment with this tag from the manager at
 * once.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.FragmentManager

private class FragmentRemover(
    private val manager: FragmentManager,
    private val tag: String
) : DisposableEffectResult {
    override fun dispose() {
        // A transaction can't run after state is saved or the manager is destroyed, so removal is
        // skipped then. A missing fragment also ends quietly.
        if (manager.isStateSaved || manager.isDestroyed) return
        (manager.findFragmentByTag(tag) ?: return).let { fragment ->
            manager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        }
    }
}
