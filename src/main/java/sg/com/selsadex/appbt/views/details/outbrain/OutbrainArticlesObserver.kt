/*
 * Forwards each recommendations load result to the article details view, turning a Success into a
 * success state with the same list and a Failure into a failure state with the same error.
 */
package sg.com.selsadex.appbt.views.details.outbrain

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.details.fragments.ArticleDetailsFragmentView

class OutbrainArticlesObserver(val view: ArticleDetailsFragmentView) : Observer<OutbrainActions> {
    override fun onChanged(actions: OutbrainActions) {
        when (actions) {
            is OutbrainActions.Success -> view.changeState(ArticleDetailsFragmentView.OutbrainState.Success(
                actions.list
            )
            )
            is OutbrainActions.Failure -> view.changeState(ArticleDetailsFragmentView.OutbrainState.Failure(actions.error))
        }
    }
}
