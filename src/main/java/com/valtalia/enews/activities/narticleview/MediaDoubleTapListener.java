/*
 * Gesture callbacks that toggle full-screen media on a double tap, using the shared
 * MediaFullScreenController state to choose between starting and stopping. Mode 0 expects an
 * ArticleImageView and any other mode a WidgetWebView. The cast happens on each double tap.
 */
package com.valtalia.enews.activities.narticleview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaFullScreenController;

public final class MediaDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    
    // 0: the view is an ArticleImageView, otherwise a WidgetWebView
    public final int mode;
    
    public final View view;
    
    public MediaDoubleTapListener(View view) {
        this(view, 0);
    }

    public MediaDoubleTapListener(View view, int mode) {
        super();
        this.mode = mode;
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        switch (mode) {
            case 0:
                // Claiming the down event makes the touch listener return true, so the view keeps
                // getting the rest of the gesture and a double tap can be detected. Other modes
                // keep the default false.
                return true;
            default:
                return super.onDown(e);
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch (mode) {
            case 0:
                boolean mediaFullScreenNow = MediaFullScreenController.INSTANCE.isMediaFullScreenNow();
                ArticleImageView imageView = (ArticleImageView) view;
                if (mediaFullScreenNow) {
                    imageView.stopFullScreen();
                } else {
                    imageView.startFullScreen();
                }
                // Returns false in both branches, so the detector does not report the double tap
                // as consumed.
                return false;
            default:
                boolean mediaFullScreenNow_ = MediaFullScreenController.INSTANCE.isMediaFullScreenNow();
                WidgetWebView webView = (WidgetWebView) view;
                if (mediaFullScreenNow_) {
                    webView.stopFullScreen();
                } else {
                    webView.startFullScreen();
                }
                return false;
        }
    }
}
