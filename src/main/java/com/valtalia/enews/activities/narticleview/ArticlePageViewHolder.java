/*
 * Plain holder that groups references to the widgets making up one article page, web content and
 * media alike. It has no behaviour, so every field stays null until assigned.
 */
package com.valtalia.enews.activities.narticleview;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaViewGroup;

public final class ArticlePageViewHolder {

    public WidgetWebView widgetWebView;
    // UI elements.
    public NewArticlePageWebView pageWebView;
    public FrameLayout contentFrame;
    public ProgressBar progressBar;
    public ArticleImageGallery imageGallery;
    public ViewGroup parentGroup;
    public MediaViewGroup mediaGroup;
    public LinearLayout captionLayout;
}
