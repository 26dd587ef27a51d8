/*
 * Observes Outbrain load results and forwards each one to the article details view as the matching
 * state. A success passes on the recommendation list, and a failure passes on the throwable.
 */
package sg.com.selsadex.app.views.details.outbrain

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentView

class OutbrainArticlesObserver(val view: ArticleDetailsFragmentView)
    : Observer<OutbrainActions>{

    override fun onChanged(actions: OutbrainActions) {
        when (actions) {
            is OutbrainActions.Success -> {
                view.changeState(ArticleDetailsFragmentView.OutbrainState.Success(
                    actions.list))
            }
            is OutbrainActions.Failure -> {
                view.changeState(ArticleDetailsFragmentView.OutbrainState.Failure(
                    actions.error))
            }
        }
    }

}
