package com.valtalia.enews.activities.narticleview.mediafullscreen;

import com.valtalia.enews.activities.narticleview.MediaStatusController;
import com.valtalia.enews.activities.pageview.digital.workarounds.widgetbox.PageComponentContainer;

import android.view.View;

/**
 * Holds an article's components (images, galleries, widgets, media) and is told when one has
 * loaded or asks to go full screen and back; it is the page container its pages' drags are checked
 * against and is told while a medium is operated.
 */
public interface ArticleViewComponentContainer extends PageComponentContainer, MediaStatusController {
    void onFinishLoadingArticleComponent(int id);

    void requestStartingFullScreen(int mediaIndex);

    void requestStoppingFullScreen(int mediaIndex);

    void removeMediaViewFromOriginalView(View mediaView, int articleId);

    boolean isPageInteractionOnGoing();
}
