/*
 * Callback for a feed fetch, with one method each for timeout, ready articles, error message and
 * user cancel.
 */
package com.selsadex.zb.model;

import java.util.ArrayList;

public interface FeedFetchCallBack {

    public void feedFetchTimeout();

    public void feedReady(ArrayList<Article> articles);

    public void feedFetchError(String msg);

    public void cancelledByUser();
        
}
