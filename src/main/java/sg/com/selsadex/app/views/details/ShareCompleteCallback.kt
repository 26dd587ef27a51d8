/*
 * Turns a finished share into an in-app review prompt through the activity's view model.
 */
package sg.com.selsadex.app.views.details

import sg.com.selsadex.appbt.domains.ArticleShare

class ShareCompleteCallback (private val activity: ArticleDetailsActivity2): ArticleShare.ShareCallback {
    override fun onShareComplete() {
        activity.viewModel.promptInAppReview(activity)
    }
}
