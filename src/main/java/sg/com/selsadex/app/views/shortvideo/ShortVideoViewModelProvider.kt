/*
 * Resolves the ShortVideoViewModel through Koin on invocation, storing it in the given activity's
 * ViewModelStore. As a result, repeated calls while that store lives share one instance instead of
 * creating new ones.
 */
package sg.com.selsadex.app.views.shortvideo

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ShortVideoViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ShortVideoViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ShortVideoViewModel {
        val viewModelStore = activity.viewModelStore
        // Extras from the caller take precedence; without a producer, the activity's default
        // creation extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // A null key selects the store's default key for this class, and the activity's Koin scope
        // supplies the dependencies.
        return resolveViewModel(
            ShortVideoViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            activity.getKoinScope(),
            parameters
        )
    }
}
