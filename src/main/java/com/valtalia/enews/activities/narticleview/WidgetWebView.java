/*
 * Web view for an embedded widget that can keep a fixed aspect ratio and take part in full-screen
 * media switching. prepare must run first: it stores the component index, ratio and container,
 * gives the view a fresh id and installs double-tap handling. That handling calls startFullScreen
 * or stopFullScreen, which forward the index to the container. cleanUP clears the ratio and
 * container, so later requests do nothing.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.valtalia.enews.activities.narticleview.mediafullscreen.ArticleViewComponentContainer;
import com.valtalia.enews.activities.narticleview.mediafullscreen.ViewableInFullScreen;

public class WidgetWebView extends NewArticlePageWebView implements ViewableInFullScreen {

    /**
     * -1 means no ratio is set, and onMeasure keeps the parent's measurement.
     */
    public float aspectRatio = -1;
    public ArticleViewComponentContainer container;
    public int componentIndex;

    public WidgetWebView(Context context) {
        super(context);
    }

    @Override
    public void cleanUP() {
        aspectRatio = -1;
        container = null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio != -1) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height is width divided by ratio, truncated to int; for example, width 1080 at ratio
            // 1.5 gives 720.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    (int) (width / aspectRatio));
            lp.gravity = Gravity.CENTER;
            // While a ratio is set, the layout params are replaced on every measure pass,
            // overwriting any params set elsewhere.
            this.setLayoutParams(lp);
            this.setMeasuredDimension(widthMeasureSpec, (int) (width / aspectRatio));
        }

    }

    @Override
    public void prepare(int componentIndex, float aspectRatio, ArticleViewComponentContainer container, Context context) {

        this.componentIndex = componentIndex;
        this.aspectRatio = aspectRatio;
        this.container = container;

        this.setId(View.generateViewId());
        // Mode 1 makes both the gesture listener and the touch listener take their WidgetWebView
        // branches.
        GestureDetector gestureDetector = new GestureDetector(context, new MediaDoubleTapListener(this, 1));
        this.setOnTouchListener(new GestureTouchListener(gestureDetector, 1));
    }

    @Override
    public void startFullScreen() {
        // A null container, before prepare or after cleanUP, makes the request do nothing.
        if (container != null) {
            container.requestStartingFullScreen(componentIndex);
        }
    }

    @Override
    public void stopFullScreen() {
        if (container != null) {
            container.requestStoppingFullScreen(componentIndex);
        }
    }

}
