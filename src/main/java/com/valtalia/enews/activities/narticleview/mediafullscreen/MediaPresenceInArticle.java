/*
 * Records which media kinds an article has. hasAnyMedia is computed once in the constructor, so
 * later changes to the public flags do not update it.
 */
package com.valtalia.enews.activities.narticleview.mediafullscreen;

public class MediaPresenceInArticle {
    public boolean hasAnyMedia;
    public boolean hasWidget;
    public boolean hasImage;

    public MediaPresenceInArticle(boolean hasWidget, boolean hasImage) {
        this.hasWidget = hasWidget;
        this.hasImage = hasImage;
        this.hasAnyMedia = this.hasWidget || this.hasImage;
    }
}
