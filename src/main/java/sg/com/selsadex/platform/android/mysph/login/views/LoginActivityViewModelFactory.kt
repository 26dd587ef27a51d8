/*
 * Function object that returns the activity's default view model factory, read each time it is
 * invoked.
 */
package sg.com.selsadex.platform.android.mysph.login.views

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class LoginActivityViewModelFactory(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
