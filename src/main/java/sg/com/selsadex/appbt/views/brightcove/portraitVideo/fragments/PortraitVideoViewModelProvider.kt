/*
 * Builds the PortraitVideoViewModel on demand through Koin. It takes the ViewModelStore from the
 * supplied owner, so the model is kept in that owner's store, and it resolves dependencies from
 * the fragment's Koin scope.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.views.brightcove.portraitVideo.PortraitVideoViewModel

class PortraitVideoViewModelProvider(private val fragment: Fragment,private val qualifier: Qualifier?, private val ownerProducer: (() -> ViewModelStoreOwner), private val extrasProducer: (() -> CreationExtras?)?, private val parameters: (() -> ParametersHolder)?) : Function0<PortraitVideoViewModel> {
    override fun invoke(): PortraitVideoViewModel {
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // Uses the fragment's default creation extras when no producer is given or the producer
        // returns null.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(PortraitVideoViewModel::class, store, extras = extras, qualifier = qualifier, scope = scope, parameters = parameters)
    }
}
