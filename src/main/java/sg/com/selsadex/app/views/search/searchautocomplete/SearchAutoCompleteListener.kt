/*
 * Opens the page for a clicked autocomplete suggestion through the injected in-app navigation
 * rule, using the suggestion's own context.
 */
package sg.com.selsadex.app.views.search.searchautocomplete

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase
import sg.com.selsadex.network.model.SearchAutoCompleteData

class SearchAutoCompleteListener(val context: Context) : KoinComponent {
    /**
     * Koin resolves this use case lazily on first use, so the context must be a valid host for
     * navigation by then.
     */
    private val navigationRuleUseCase: InAppNavigationRuleUseCase by inject()

    fun onSearchResultClicked(data: SearchAutoCompleteData) {
        val externalUrl = data.externalUrl
        // An external link takes precedence, and articleUrl is the fallback only when externalUrl
        // is empty.
        val url = if (externalUrl.isEmpty()) data.articleUrl else externalUrl
        navigationRuleUseCase.navigate(context, url)
    }
}
