/*
 * Returns the activity's view model store on each invocation, so view models are scoped to that
 * activity.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class LinkPromptActivityStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
