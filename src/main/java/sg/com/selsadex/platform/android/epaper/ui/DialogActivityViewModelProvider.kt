package sg.com.selsadex.platform.android.epaper.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.platform.android.epaper.share.DialogViewModel

/**
 * A lazy initializer for [DialogViewModel].
 *
 * @property activity Activity containing this [DialogViewModel].
 * @property qualifier Qualifier for the [DialogViewModel].
 * @property extrasProducer Extras for the [DialogViewModel].
 * @property parameters Parameters for the [DialogViewModel].
 */
class DialogActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Resolves the view model through the activity's ViewModelStore, so the same instance survives
     * configuration changes.
     */
    override fun invoke(): ViewModel {
        val store = activity.viewModelStore
        // Caller-supplied extras win; without them the activity's default creation extras are
        // used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // The activity's Koin scope makes activity-scoped definitions resolvable.
        val scope = activity.getKoinScope()
        return resolveViewModel(
            DialogViewModel::class,
            store,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
