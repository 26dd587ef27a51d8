package com.valtalia.enews.activities.narticleview;

import android.webkit.JavascriptInterface;

/**
 * JavaScript/Android interface object to be added to a WebView. Processes the messages from JavaScript
 * functionality that is part of the web code.
 *
 */
public class MediaWebInterface {

    public final MediaStatusController mediaStatusController;

    public MediaWebInterface(MediaStatusController mediaStatusController) {
        this.mediaStatusController = mediaStatusController;
    }

    /**
     * Called from JavaScript on a WebView background thread, not the UI thread. true marks the
     * start of a widget operation and false its end.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void setWidgetOperation(boolean widgetOperationStarted) {
        mediaStatusController.setMediaInOperation(widgetOperationStarted);
    }
}
