package com.valtalia.enews.activities.narticleview.mediafullscreen;

import android.content.Context;

/**
 * An article component (image, gallery, widget) that can be shown full screen.
 */
public interface ViewableInFullScreen {
    void prepare(int index, float viewPosition, ArticleViewComponentContainer componentContainer, Context context);

    void startFullScreen();

    void stopFullScreen();

    void cleanUP();
}
