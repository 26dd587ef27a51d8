/*
 * Adapts author clicks to the article callbacks. Only a click on the author itself is passed on.
 */
package sg.com.selsadex.app.views.details.compose

import sg.com.selsadex.app.views.details.listeners.AuthorClickListener
import sg.com.selsadex.platformdata.models.network.Author

class ArticleAuthorClickListener(private val callbacks: ArticleContentCallbacks) : AuthorClickListener {

    override fun authorClicked(author: Author) = callbacks.onAuthorClick(author)

    /**
     * Twitter and email clicks do nothing here.
     */
    override fun twitterClicked(author: Author) {}

    override fun emailClicked(author: Author) {}
}
