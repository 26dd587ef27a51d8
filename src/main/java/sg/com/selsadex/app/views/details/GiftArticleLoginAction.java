/*
 * Forwards a login request to the gift article listener as a no-argument function. Id 0 opens the
 * login page, and any other id asks for the login dialog. It returns Unit so that Compose click
 * slots can hold it.
 */
package sg.com.selsadex.app.views.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sg.com.selsadex.app.views.details.listeners.GiftArticleClickListener;

public final class GiftArticleLoginAction implements Function0 {
    public final int actionId;
    public final GiftArticleClickListener listener;

    public GiftArticleLoginAction(GiftArticleClickListener giftArticleClickListener, int i) {
        this.actionId = i;
        this.listener = giftArticleClickListener;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.listener.showLoginPage();
                return Unit.INSTANCE;
            default:
                this.listener.onShowLoginDialog();
                return Unit.INSTANCE;
        }
    }
}
