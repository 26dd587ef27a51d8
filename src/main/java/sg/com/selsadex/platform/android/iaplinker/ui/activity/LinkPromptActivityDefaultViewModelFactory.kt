/*
 * Returns the activity's default view model provider factory, read afresh on each invocation
 * rather than captured at construction.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class LinkPromptActivityDefaultViewModelFactory(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
