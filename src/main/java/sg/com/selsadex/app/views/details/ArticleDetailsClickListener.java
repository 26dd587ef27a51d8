/*
 * Handles clicks on the article details screen for three buttons chosen by actionId. Each click
 * goes either to the activity view that owns the font appearance sheet or to that view's callback.
 */
package sg.com.selsadex.app.views.details;

import android.view.View;

public final class ArticleDetailsClickListener implements View.OnClickListener {
    public final int actionId;
    public final ArticleDetailsActivityViewImpl viewImpl;

    public ArticleDetailsClickListener(ArticleDetailsActivityViewImpl articleDetailsActivityViewImpl, int i) {
        this.actionId = i;
        this.viewImpl = articleDetailsActivityViewImpl;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 and 1 behave alike: they close the font appearance sheet only when the view
        // reports a pressed state, so a click that arrives without a press leaves the sheet open.
        // Any other id, for example 2, asks the view callback to exit and does not check pressed
        // state.
        switch (this.actionId) {
            case 0:
                int i = ArticleDetailsActivityViewImpl.$stable;
                if (view.isPressed()) {
                    this.viewImpl.setFontAppearanceSheetVisible(false);
                }
                return;
            case 1:
                int i2 = ArticleDetailsActivityViewImpl.$stable;
                if (view.isPressed()) {
                    this.viewImpl.setFontAppearanceSheetVisible(false);
                }
                return;
            default:
                int i3 = ArticleDetailsActivityViewImpl.$stable;
                this.viewImpl.getViewCallback().exitPressed();
                return;
        }
    }
}
