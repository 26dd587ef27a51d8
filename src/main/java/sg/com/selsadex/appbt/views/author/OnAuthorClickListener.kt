/*
 * Callback contract for author card actions: contact clicks by position or author, follow and
 * unfollow by author, and a followed-author tooltip.
 */
package sg.com.selsadex.appbt.views.author

import sg.com.selsadex.platformdata.models.cards.AuthorData

interface OnAuthorClickListener {

    fun emailClicked(position: Int)

    fun emailClicked(author: AuthorData)

    fun linkedInClicked(position: Int)

    fun twitterClicked(position: Int)

    fun twitterClicked(author: AuthorData)

    fun onFollowClicked(authorData: AuthorData)

    fun onUnfollowClicked(authorData: AuthorData)

    fun showFollowedAuthorTooltip()
}
