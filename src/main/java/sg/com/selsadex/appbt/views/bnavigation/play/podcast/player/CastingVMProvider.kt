/*
 * Resolves the CastingVM through Koin into the view-model store of whatever owner the owner
 * function returns, so callers using the same owner get the one instance kept there. Creation
 * extras come from extrasProducer when given, otherwise from the fragment's defaults.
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
import sg.com.selsadex.appbt.casting.CastingVM

class CastingVMProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * owner() is called on every invocation, so the store is read at call time; a null key lets
     * Koin derive its default key.
     */
    override fun invoke(): ViewModel =
        resolveViewModel(
            CastingVM::class,
            owner().viewModelStore, null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier, fragment.getKoinScope(), parameters
        )
}
