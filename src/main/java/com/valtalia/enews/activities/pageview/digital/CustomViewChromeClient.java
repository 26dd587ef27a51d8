/*
 * Shows a web page's full-screen custom view inside the page view. On show it hides the pager and
 * the action bar gesture detector and adds the view to the wrapper; on hide it reverses those
 * steps. The activity's isFullscreenShowing flag guards both paths, so a second show is refused at
 * once and a hide with no view shown does nothing.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.view.View;
import android.webkit.WebChromeClient;

public final class CustomViewChromeClient extends WebChromeClient {
    public View customView = null;
    public CustomViewCallback customViewCallback;
    public final PageViewActivity activity;

    public CustomViewChromeClient(PageViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);

        // A request arriving while a custom view is shown is
        // dismissed at once and the shown view stays.
        if (this.activity.isFullscreenShowing) {
            callback.onCustomViewHidden();
            return;
        }
        customViewCallback = callback;
        customView = view;
        this.activity.isFullscreenShowing = true;
        PageViewActivity.getPager(activity).setVisibility(View.GONE);
        this.activity.actionbarGestureDetector.setVisibility(View.GONE);
        PageViewActivity.getWrapperView(activity).addView(customView);
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();

        if (!this.activity.isFullscreenShowing) {
            return;
        }
        PageViewActivity.getWrapperView(activity).removeView(customView);
        PageViewActivity.getViewPager(activity).setVisibility(View.VISIBLE);
        this.activity.actionbarGestureDetector.setVisibility(View.VISIBLE);
        // The callback saved on show is notified only after the view is removed and the pager and
        // gesture detector are visible again.
        customViewCallback.onCustomViewHidden();
        customView = null;
        this.activity.isFullscreenShowing = false;
    }
}
