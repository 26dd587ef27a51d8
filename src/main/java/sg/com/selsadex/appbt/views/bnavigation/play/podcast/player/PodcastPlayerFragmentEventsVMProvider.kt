/*
 * Resolves VisibleScreenEventsVM through Koin in the view-model store of the owner returned by
 * ownerProducer, so every caller using the same owner gets the one instance kept there. Extras
 * come from extrasProducer when set, otherwise from the fragment's defaults, and the fragment's
 * Koin scope with the optional qualifier and parameters drives the lookup.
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
import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreenEventsVM

class PodcastPlayerFragmentEventsVMProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        resolveViewModel(
            VisibleScreenEventsVM::class,
            ownerProducer().viewModelStore, null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier, fragment.getKoinScope(), parameters
        )
}
