/*
 * Resolves the TimerViewModel through Koin into the view-model store of the owner that
 * ownerProducer returns when invoked, so callers sharing that owner share one timer model. Extras
 * come from extrasProducer when it is set, otherwise from the fragment's default creation extras.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer.TimerViewModel

class TimerVMProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * Calling ownerProducer here, not at construction, defers touching the owner until the model
     * is first requested.
     */
    override fun invoke(): ViewModel =
        resolveViewModel(
            TimerViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
}
