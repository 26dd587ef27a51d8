/*
 * Closes the gift article drawer and then tells the gift article listener how it ended. Id 0
 * reports the close button, and any other id reports that the reader chose to start reading. In
 * both cases the hide request goes to the view model before the listener callback runs.
 */
package sg.com.selsadex.app.views.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sg.com.selsadex.app.views.details.listeners.GiftArticleClickListener;

public final class GiftArticleDrawerAction implements Function0 {
    public final int actionId;
    public final GiftArticleClickListener listener;
    public final ArticleDetailsActivityViewModel viewModel;

    public GiftArticleDrawerAction(ArticleDetailsActivityViewModel articleDetailsActivityViewModel, GiftArticleClickListener giftArticleClickListener, int i) {
        this.actionId = i;
        this.viewModel = articleDetailsActivityViewModel;
        this.listener = giftArticleClickListener;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.viewModel.hideGiftArticleDrawer();
                this.listener.onCloseButtonClicked();
                return Unit.INSTANCE;
            default:
                this.viewModel.hideGiftArticleDrawer();
                this.listener.onStartReading();
                return Unit.INSTANCE;
        }
    }
}
