/*
 * Separate callbacks for email, Twitter and general author clicks, each given the Author.
 */
package sg.com.selsadex.app.views.details.listeners

import sg.com.selsadex.platformdata.models.network.Author

interface AuthorClickListener {
    fun emailClicked(author: Author)
    fun twitterClicked(author: Author)
    fun authorClicked(author: Author)
}
