/*
 * Creates ArticleDetailsViewModel2 through Koin on demand, serving as a no-argument factory whose
 * invoke builds or retrieves the view model for one activity.
 */
package sg.com.selsadex.app.views.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ArticleDetailsViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // Uses the activity's ViewModelStore, so later calls return the stored instance; supplied
        // extras win, otherwise the activity's default creation extras apply.
        return resolveViewModel(
            ArticleDetailsViewModel2::class,
            viewModelStore = activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            key = null,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters
        )
    }
}
