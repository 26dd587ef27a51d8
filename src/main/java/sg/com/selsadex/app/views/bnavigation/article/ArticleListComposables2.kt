/*
 * Holds shared composable lambdas for article list grids: a fixed end-of-list item and an ads item
 * slot.
 */
package sg.com.selsadex.app.views.bnavigation.article

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import sg.com.selsadex.app.views.compose.EndOfArticleListingView
import sg.com.selsadex.app.views.compose.data.AdsData

class ArticleListComposables {

    companion object {
        val endOfArticleItem: @Composable LazyGridItemScope.() -> Unit = {
            EndOfArticleListingView()
        }
        /**
         * Emits nothing for any AdsData it is given.
         */
        val adsItem: @Composable (AdsData) -> Unit = { }
    }
}
