/*
 * Process-wide singleton that moves one article media view between its normal place and a
 * full-screen container, and back again. setup must supply the two containers first, because every
 * request checks them for null and silently does nothing without them; cleanUP returns the
 * controller to that inert state. startFullScreenView records which article index went full screen
 * and sets the flag. Later start and stop requests forward that stored index to the article
 * container. requestFullScreenViewContainerToRemoveFullScreen clears the flag.
 */
package com.valtalia.enews.activities.narticleview.mediafullscreen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public enum MediaFullScreenController {
    INSTANCE;
    public final String FULL_SCREEN_DARK_OVERLAY_TAG = "darkOverLay";
    FullScreenViewContainer fullScreenViewContainer;
    ArticleViewComponentContainer articleViewComponentContainer;
    /**
     * Stays -1 until startFullScreenView runs with a full-screen container present, so start or
     * stop requests made before that pass -1.
     */
    private int articleIndexForFullScreenMedia = -1;
    private boolean isMediaFullScreenNow = false;

    public void addFullScreenBackground(final ViewGroup parent, final Context context) {
        if (fullScreenViewContainer != null) {
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setTag(FULL_SCREEN_DARK_OVERLAY_TAG);
            frameLayout.setBackgroundColor(context.getResources().getColor(android.R.color.black));
            // Half-transparent black layer. Inserting it at index 0 puts it beneath the parent's
            // existing children, which are drawn over it.
            frameLayout.setAlpha(.5f);
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frameLayout, 0);
        }
    }

    public void cleanUP() {
        isMediaFullScreenNow = false;
        this.fullScreenViewContainer = null;
        this.articleViewComponentContainer = null;
    }

    public boolean isMediaFullScreenNow() {
        return this.isMediaFullScreenNow;
    }

    public void requestFullScreenViewContainerToRemoveFullScreen(ViewGroup parentViewForReAttachment) {
        if (fullScreenViewContainer != null) {
            fullScreenViewContainer.removeFromFullScreen(parentViewForReAttachment);
            isMediaFullScreenNow = false;
        }
    }

    public void requestNormalSizeViewContainerToStartFullScreen() {
        if (articleViewComponentContainer != null)
            articleViewComponentContainer.requestStartingFullScreen(articleIndexForFullScreenMedia);
    }

    public void requestNormalSizeViewContainerToStopFullScreen() {
        if (articleViewComponentContainer != null)
            articleViewComponentContainer.requestStoppingFullScreen(articleIndexForFullScreenMedia);
    }

    public void setup(FullScreenViewContainer fullScreenViewContainer, ArticleViewComponentContainer articleViewComponentContainer) {
        this.fullScreenViewContainer = fullScreenViewContainer;
        this.articleViewComponentContainer = articleViewComponentContainer;
    }

    public void startFullScreenView(ViewGroup originalView, int articleIndexForFullScreenMedia) {
        if (articleViewComponentContainer != null)
            articleViewComponentContainer.removeMediaViewFromOriginalView(originalView, articleIndexForFullScreenMedia);
        // The article container above is called whether or not this container is set, but the
        // index is stored and the flag raised only when this container exists.
        if (fullScreenViewContainer != null) {
            this.articleIndexForFullScreenMedia = articleIndexForFullScreenMedia;
            fullScreenViewContainer.addToFullScreen(originalView);
            isMediaFullScreenNow = true;
        }
    }
}
