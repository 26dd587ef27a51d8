package sg.com.selsadex.appbt.views.details.listeners

import sg.com.selsadex.appbt.model.Author

/**
 * One callback per author action of the article page: email, Twitter, the author profile, and
 * following or unfollowing the author.
 */
interface AuthorClickListener {
    fun emailClicked(author: Author)
    fun twitterClicked(author: Author)
    fun authorClicked(author: Author)
    fun followClicked(author: Author)
    fun unfollowClicked(author: Author)
}
