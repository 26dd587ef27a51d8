/*
 * A ViewPager that takes part in the full-screen media flow. prepare stores an index and a
 * component container, and startFullScreen and stopFullScreen forward requests for that stored
 * index to the container. cleanUP drops the container, after which both requests are ignored.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.valtalia.enews.activities.narticleview.mediafullscreen.ArticleViewComponentContainer;
import com.valtalia.enews.activities.narticleview.mediafullscreen.ViewableInFullScreen;

public class ArticleImageGallery extends ViewPager implements ViewableInFullScreen {

    /**
     * Index passed to the container on full-screen requests; only prepare sets it.
     */
    public int imageIndex;
    public ArticleViewComponentContainer componentContainer;

    public ArticleImageGallery(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArticleImageGallery(@NonNull Context context) {
        super(context);
    }

    @Override
    public void cleanUP() {
        componentContainer = null;
    }

    @Override
    public void prepare(int index, float viewPosition, ArticleViewComponentContainer componentContainer, Context context) {
        imageIndex = index;
        this.componentContainer = componentContainer;
    }

    @Override
    public void startFullScreen() {
        // The container is null until prepare runs and again after cleanUP, so a request outside
        // that window does nothing.
        if (componentContainer != null) {
            componentContainer.requestStartingFullScreen(imageIndex);
        }
    }

    @Override
    public void stopFullScreen() {
        if (componentContainer != null) {
            componentContainer.requestStoppingFullScreen(imageIndex);
        }
    }

}
