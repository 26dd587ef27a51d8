/*
 * Builds the link prompt view model factory around the IAPLinker stored in ScreenHolder, which
 * must be set beforehand.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.activity

import androidx.lifecycle.ViewModelProvider

import sg.com.selsadex.platform.android.iaplinker.IAPLinker
import sg.com.selsadex.platform.android.iaplinker.ui.viewmodel.LinkPromptViewModelFactory

internal object LinkPromptActivityFactoryProvider : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // A missing IAPLinker throws IllegalArgumentException.
        val iapLinker: IAPLinker = requireNotNull(ScreenHolder.iapLinker) { "IAPLinker must not be null in ScreenHolder." }
        return LinkPromptViewModelFactory(iapLinker)
    }
}
