package com.valtalia.enews.activities.narticleview.mediafullscreen;

import android.view.View;

/**
 * Holds an article's components (images, galleries, widgets, media) and is told when one has
 * loaded or asks to go full screen and back.
 */
public interface ArticleViewComponentContainer {
    void onFinishLoadingArticleComponent(int id);

    void requestStartingFullScreen(int mediaIndex);

    void requestStoppingFullScreen(int mediaIndex);

    void removeMediaViewFromOriginalView(View mediaView, int articleId);

    boolean isPageInteractionOnGoing();
}
