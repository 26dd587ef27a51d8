/*
 * Builds LinkPromptViewModel for ViewModelProvider and gives each instance the IAPLinker supplied
 * at construction.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sg.com.selsadex.platform.android.iaplinker.IAPLinker

internal class LinkPromptViewModelFactory(
	private val iapLinker: IAPLinker
) : ViewModelProvider.Factory {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T =
		when (modelClass) {
			// Any other requested class throws, so the unchecked cast only runs when T is
			// LinkPromptViewModel.
			LinkPromptViewModel::class.java -> LinkPromptViewModel(iapLinker) as T
			else -> throw IllegalArgumentException("LinkPromptViewModelFactory was asked to create: $modelClass")
		}

}
