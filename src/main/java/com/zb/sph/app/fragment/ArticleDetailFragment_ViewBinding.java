/*
 * Connects the views of an article detail layout to an ArticleDetailFragment's fields. It also
 * sends clicks on three of those views to the fragment's handler methods, and unbind undoes all of
 * it. The constructor does every lookup against the root view it is given, so it must run after
 * that layout is inflated. unbind nulls every bound field and removes the three click listeners,
 * and it may be called only once per binding. The views that carry listeners are also held in this
 * object's own fields, so their listeners can still be reached after the fragment's fields are
 * cleared.
 */
package com.zb.sph.app.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsadex.common.nativerender.NativeView;
import com.zb.sph.app.views.ZBScrollView;
import com.zb.sph.app.views.ZBTagContainerLayout;
import com.zb.sph.zaobaosingapore.R;

public class ArticleDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that the bindings are already
     * cleared.
     */
    private ArticleDetailFragment target;

    /**
     * Held here as well as in the fragment's field, so unbind can remove its click listener after
     * the fragment's field has been nulled.
     */
    private View viewArticleImage;

    private View viewNavContainer;

    private View viewVideoIndicator;

    /**
     * Each lookup fails, using its quoted description, when the id is missing from source or the
     * view has the wrong class. A layout that lacks any of these views therefore fails at bind
     * time instead of leaving a null field behind.
     */
    public ArticleDetailFragment_ViewBinding(final ArticleDetailFragment target, View source) {
        this.target = target;

        View view;
        target.mImageContainer = Utils.findRequiredView(source, R.id.image_container, "field 'mImageContainer'");
        // Looked up untyped first because the one view both fills the field (after a cast) and
        // receives the click listener. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.article_image, "field 'mArticleImageView' and method 'articleImageClicked'");
        target.mArticleImageView = Utils.castView(view, R.id.article_image, "field 'mArticleImageView'", ImageView.class);
        viewArticleImage = view;
        // The debouncing listener ignores a repeat click that arrives before the pending one is
        // handled, so a fast double tap calls articleImageClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.articleImageClicked(v);
            }
        });
        target.mArticleImagePlaceholder = Utils.findRequiredViewAsType(source, R.id.article_image_placeholder, "field 'mArticleImagePlaceholder'", ImageView.class);
        target.mArticleCaption = Utils.findRequiredViewAsType(source, R.id.article_caption, "field 'mArticleCaption'", TextView.class);
        target.mArticleHeadline = Utils.findRequiredViewAsType(source, R.id.article_headline, "field 'mArticleHeadline'", TextView.class);
        target.iv_premium = Utils.findRequiredViewAsType(source, R.id.iv_premium, "field 'iv_premium'", ImageView.class);
        target.mArticleWebView = Utils.findRequiredViewAsType(source, R.id.article_webview, "field 'mArticleWebView'", WebView.class);
        // mNavContainer is a plain View, so unlike the image view it is assigned without a cast.
        view = Utils.findRequiredView(source, R.id.nav_container, "field 'mNavContainer' and method 'onNavContainerClicked'");
        target.mNavContainer = view;
        viewNavContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNavContainerClicked();
            }
        });
        target.mNextArticleImage = Utils.findRequiredViewAsType(source, R.id.next_article_image, "field 'mNextArticleImage'", ImageView.class);
        target.mNextArticleHeadline = Utils.findRequiredViewAsType(source, R.id.next_article_headline, "field 'mNextArticleHeadline'", TextView.class);
        target.mNextArticleDate = Utils.findRequiredViewAsType(source, R.id.next_article_date, "field 'mNextArticleDate'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ZBScrollView.class);
        // Same pattern as the article image: one untyped lookup serves both the ImageView field
        // and the play-button click handler.
        view = Utils.findRequiredView(source, R.id.ic_video_indicator, "field 'mVideoIndicator' and method 'onClickPlayButton'");
        target.mVideoIndicator = Utils.castView(view, R.id.ic_video_indicator, "field 'mVideoIndicator'", ImageView.class);
        viewVideoIndicator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPlayButton();
            }
        });
        target.mPhotoIndicator = Utils.findRequiredViewAsType(source, R.id.ic_photo_indicator, "field 'mPhotoIndicator'", ImageView.class);
        target.buttonsContainer = Utils.findRequiredView(source, R.id.buttons_layout, "field 'buttonsContainer'");
        target.mOutbrainContainer = Utils.findRequiredViewAsType(source, R.id.outbrain_container, "field 'mOutbrainContainer'", LinearLayout.class);
        target.mFadeOutView = Utils.findRequiredView(source, R.id.view_fade_out, "field 'mFadeOutView'");
        target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.txt_login, "field 'mLoginButton'", TextView.class);
        target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
        target.mTagKeywordLayout = Utils.findRequiredView(source, R.id.tag_keyword_layout, "field 'mTagKeywordLayout'");
        target.nativeViewArticleContent = Utils.findRequiredViewAsType(source, R.id.nv_article_content, "field 'nativeViewArticleContent'", NativeView.class);
        target.mTagKeywordContainer = Utils.findRequiredViewAsType(source, R.id.tag_keyword_container, "field 'mTagKeywordContainer'", ZBTagContainerLayout.class);
        target.pubDetails = Utils.findRequiredViewAsType(source, R.id.pub_details, "field 'pubDetails'", TextView.class);
    }

    @Override
    public void unbind() {
        ArticleDetailFragment target = this.target;
        // Because target is cleared before anything else, a second unbind call fails here instead
        // of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageContainer = null;
        target.mArticleImageView = null;
        target.mArticleImagePlaceholder = null;
        target.mArticleCaption = null;
        target.mArticleHeadline = null;
        target.iv_premium = null;
        target.mArticleWebView = null;
        target.mNavContainer = null;
        target.mNextArticleImage = null;
        target.mNextArticleHeadline = null;
        target.mNextArticleDate = null;
        target.mScrollView = null;
        target.mVideoIndicator = null;
        target.mPhotoIndicator = null;
        target.buttonsContainer = null;
        target.mOutbrainContainer = null;
        target.mFadeOutView = null;
        target.mLoginButton = null;
        target.imgBanner = null;
        target.mTagKeywordLayout = null;
        target.nativeViewArticleContent = null;
        target.mTagKeywordContainer = null;
        target.pubDetails = null;

        // Listeners are removed through the views held in this object, because the fragment's
        // fields were nulled above. This also drops the anonymous listeners' references to the
        // fragment.
        viewArticleImage.setOnClickListener(null);
        viewArticleImage = null;
        viewNavContainer.setOnClickListener(null);
        viewNavContainer = null;
        viewVideoIndicator.setOnClickListener(null);
        viewVideoIndicator = null;
    }
}
