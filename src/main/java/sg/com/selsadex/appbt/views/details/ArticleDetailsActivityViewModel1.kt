/*
 * Builds PodcastVM through Koin's ViewModel support when invoked, combining the activity's
 * ViewModelStore, creation extras and Koin scope with the stored qualifier and parameters.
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
import sg.com.selsadex.app.views.podcast.PodcastVM

/**
 * Resolves [PodcastVM] for [activity], falling back to the activity's default
 * creation extras when no extras producer is given or it yields none.
 */
@OptIn(KoinInternalApi::class)
class ArticleDetailsActivityViewModel1 constructor(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Lambda<ViewModel>(0), Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Reading viewModelStore throws if the activity is not yet attached to its Application, so
        // invoke must run no earlier than onCreate.
        val viewModelStore = activity.viewModelStore
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // resolveViewModel returns the PodcastVM already held in the store under a key built from
        // the class and qualifier, and creates it only if absent.
        return resolveViewModel(
            vmClass = PodcastVM::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters,
        )
    }
}
