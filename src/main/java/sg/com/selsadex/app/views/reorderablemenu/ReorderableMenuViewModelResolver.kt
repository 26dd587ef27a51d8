/*
 * Resolves ReorderableMenuViewModel through Koin. The instance is kept in the ViewModelStore of
 * the owner produced at call time, and the fragment's Koin scope is used for its dependencies.
 */
package sg.com.selsadex.app.views.reorderablemenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ReorderableMenuViewModelResolver(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ReorderableMenuViewModel> {
    override fun invoke(): ReorderableMenuViewModel {
        // The owner is produced only when the resolver is invoked, not when it is built.
        val viewModelStore: ViewModelStore = ownerProducer.invoke().viewModelStore
        // With no extras producer, it falls back to the fragment's default creation extras.
        val extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras
        val scope = thisViewModel.getKoinScope()

        return resolveViewModel(
            ReorderableMenuViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
