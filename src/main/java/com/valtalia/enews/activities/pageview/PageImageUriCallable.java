/*
 * Wraps the activity's populatePageImageUri in a Callable, so the lookup runs whenever, and on
 * whatever thread, the caller invokes call(). It returns the result unchanged.
 */
package com.valtalia.enews.activities.pageview;

import java.util.concurrent.Callable;

public final class PageImageUriCallable implements Callable {
    public final AbstractPageViewActivity activity;

    public PageImageUriCallable(AbstractPageViewActivity abstractPageViewActivity) {
        this.activity = abstractPageViewActivity;
    }

    @Override
    public final Object call() {
        String tag = AbstractPageViewActivity.TAG;
        return this.activity.populatePageImageUri();
    }
}
