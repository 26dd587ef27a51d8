/*
 * Asks the details fragment to fetch its data when the shared state reports that fragment data is
 * starting or has loaded, and ignores every other state.
 */
package sg.com.selsadex.app.views.details.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.details.ArticleDetailSharedDataState
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragment

internal class ArticleDetailSharedDataObserver(private val fragment: ArticleDetailsFragment) :
    Observer<ArticleDetailSharedDataState> {
    override fun onChanged(state: ArticleDetailSharedDataState) {
        when (state) {
            ArticleDetailSharedDataState.FragmentDataStart, ArticleDetailSharedDataState.FragmentDataLoaded -> {
                fragment.getData()
            }
            else -> Unit
        }
    }
}
