/*
 * An image view that joins the full-screen media flow. prepare records the index and container,
 * gives the view a generated id, and installs a gesture detector whose listener is built around
 * this view. startFullScreen and stopFullScreen then forward the stored index to the container.
 * cleanUP drops the container, so later requests do nothing.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.valtalia.enews.activities.narticleview.mediafullscreen.ArticleViewComponentContainer;
import com.valtalia.enews.activities.narticleview.mediafullscreen.ViewableInFullScreen;

/**
 * A customized ImageView customized for handling article media actions.
 *
 */
public class ArticleImageView extends AppCompatImageView implements ViewableInFullScreen {

    /** the index reported to the component container on full screen requests */
    public int position;

    /** the reference to the component container */
    public ArticleViewComponentContainer componentContainer;

    /**
     * The constructors
     */
    public ArticleImageView(Context context) {
        super(context);
    }

    public ArticleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArticleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void cleanUP() {
        componentContainer = null;
    }

    @Override
    public void prepare(int index, float viewPosition, ArticleViewComponentContainer componentContainer, Context context) {
        position = index;
        this.componentContainer = componentContainer;
        // The generated id lets the enclosing group constrain captions and arrows to this view and
        // find it again with findViewById, so prepare must run before anyone reads the id.
        setId(View.generateViewId());

        MediaDoubleTapListener mediaDoubleTapListener = new MediaDoubleTapListener(this);
        GestureDetector tapGestureDetector = new GestureDetector(context, mediaDoubleTapListener);
        // Every touch is routed through the detector wrapper, which replaces any touch listener
        // set earlier.
        setOnTouchListener(new GestureTouchListener(tapGestureDetector));
    }

    @Override
    public void startFullScreen() {
        if (componentContainer != null) {
            componentContainer.requestStartingFullScreen(position);
        }
    }

    @Override
    public void stopFullScreen() {
        if (componentContainer != null) {
            componentContainer.requestStoppingFullScreen(position);
        }
    }
}
