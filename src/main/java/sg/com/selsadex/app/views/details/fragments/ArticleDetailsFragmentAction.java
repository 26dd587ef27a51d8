/*
 * Runs one of two actions for the article details fragment view, chosen by actionId. Id 0 starts
 * the feedback email through the view's access helper, and any other id asks the fragment callback
 * to reload the article details. It returns Unit so it can serve as a Compose callback.
 */
package sg.com.selsadex.app.views.details.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sg.com.selsadex.app.views.details.fragments.listeners.ArticleDetailsFragmentCallback;

public final class ArticleDetailsFragmentAction implements Function0 {
    public final int actionId;
    public final ArticleDetailsFragmentViewDefaultImpl impl;

    public ArticleDetailsFragmentAction(ArticleDetailsFragmentViewDefaultImpl articleDetailsFragmentViewDefaultImpl, int i) {
        this.actionId = i;
        this.impl = articleDetailsFragmentViewDefaultImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                ArticleDetailsFragmentViewDefaultImpl._access$launchFeedbackEmail(this.impl);
                return Unit.INSTANCE;
            default:
                // The callback field is read when the action runs, not when the action is created,
                // so a callback set later is still used. If the field is null, the refresh request
                // is dropped without error.
                ArticleDetailsFragmentCallback articleDetailsFragmentCallback = this.impl.articleDetailsFragmentCallback;
                if (articleDetailsFragmentCallback != null) {
                    articleDetailsFragmentCallback.refreshArticleDetails();
                }
                return Unit.INSTANCE;
        }
    }
}
