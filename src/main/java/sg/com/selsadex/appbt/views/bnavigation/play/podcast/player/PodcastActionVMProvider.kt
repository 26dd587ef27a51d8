/*
 * Builds or reuses the PodcastActionVM through Koin in the view-model store of the owner supplied
 * at call time. The extras come from extrasProducer if one is set, else from the fragment's
 * default creation extras, and the fragment's Koin scope, with the optional qualifier and
 * parameters, resolves it.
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
import sg.com.selsadex.appbt.views.podcast.PodcastActionVM

class PodcastActionVMProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * A null key leaves Koin to pick its default key, so repeated calls against the same owner
     * return the stored instance.
     */
    override fun invoke(): ViewModel =
        resolveViewModel(
            PodcastActionVM::class,
            owner().viewModelStore, null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier, fragment.getKoinScope(), parameters
        )
}
