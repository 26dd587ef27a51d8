/*
 * Resolves DeveloperIapViewModel through Koin for an activity each time it is invoked, so it can
 * serve as a lazy view-model factory.
 */
package sg.com.selsadex.app.views.developer.iap

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeveloperIapViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DeveloperIapViewModel {
    override fun invoke(): DeveloperIapViewModel {
        val vmStore = activity.viewModelStore
        // Extras from the caller take precedence, and the activity's default creation extras are
        // used only when no producer is given.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // The view model is held in the activity's ViewModelStore, so repeated invocations return
        // the same instance while that store lives.
        return resolveViewModel(
            DeveloperIapViewModel::class,
            vmStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
