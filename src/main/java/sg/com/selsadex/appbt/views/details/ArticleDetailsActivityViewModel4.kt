/*
 * Resolves PodcastPlayerVisibilityEventVM through Koin for a ComponentActivity, so the instance
 * belongs to that activity's ViewModelStore and every lookup against the same store, class and
 * qualifier gets that one instance.
 */
package sg.com.selsadex.appbt.views.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.views.details.PodcastPlayerVisibilityEventVM

/**
 * Resolves [PodcastPlayerVisibilityEventVM] for [activity], falling back to the activity's
 * default creation extras when no extras producer is given or it yields none.
 */
@OptIn(KoinInternalApi::class)
class ArticleDetailsActivityViewModel4 constructor(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Lambda<ViewModel>(0), Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val viewModelStore = activity.viewModelStore
        // A non-null extrasProducer replaces the activity's defaultViewModelCreationExtras
        // entirely rather than adding to them.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // The activity's Koin scope supplies the definition and any dependencies the ViewModel's
        // constructor needs, and the optional parameters go to that definition.
        val scope = activity.getKoinScope()
        return resolveViewModel(
            vmClass = PodcastPlayerVisibilityEventVM::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters,
        )
    }
}
