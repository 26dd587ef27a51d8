/*
 * Declares the callbacks that article detail views raise for author actions, end-of-article,
 * related-content loading and feedback; FragmentViewListener implements them.
 */
package sg.com.selsadex.appbt.views.details.fragments.listeners

import sg.com.selsadex.appbt.model.Author

interface OnViewListener {
    fun authorClicked(author: Author)
    fun emailClicked(author: Author)
    fun twitterClicked(author: Author)
    fun followClicked(author: Author)
    fun unfollowClicked(author: Author)
    fun endOfArticle()
    fun outbrainLoad(articleUrl: String)
    fun feedbackClicked()
}
