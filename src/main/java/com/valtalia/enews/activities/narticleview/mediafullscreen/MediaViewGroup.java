/*
 * Frame layout holding one article's media, either the image gallery or the widget web view, plus
 * an optional top-right button that toggles full screen through FullScreenToggleClickListener. The
 * constructor picks and attaches the media. setupMediaControlViews must come after it and adds the
 * button only when a media view was chosen.
 */
package com.valtalia.enews.activities.narticleview.mediafullscreen;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.valtalia.enews.activities.narticleview.ArticleImageGallery;
import com.valtalia.enews.activities.narticleview.WidgetWebView;
import com.valtalia.lib.enews.R;

public class MediaViewGroup extends FrameLayout {
    public ViewGroup mediaView = null;

    public MediaViewGroup(@NonNull Context context, MediaPresenceInArticle mediaPresenceInArticle, ArticleImageGallery articleImageGallery, WidgetWebView widgetWebView) {
        super(context);
        // Images win over widgets: with both flags true and both views given, only the gallery is
        // added. With neither usable, mediaView stays null.
        if (mediaPresenceInArticle.hasImage && articleImageGallery != null) {
            addView(articleImageGallery);
            mediaView = articleImageGallery;
        } else if (mediaPresenceInArticle.hasWidget && widgetWebView != null) {
            addView(widgetWebView);
            mediaView = widgetWebView;
        }
        setId(View.generateViewId());
    }

    public void setupMediaControlViews(Context context) {
        if (mediaView != null) {
            ImageButton imageButton = new ImageButton(context);
            imageButton.setBackground(context.getResources().getDrawable(R.drawable.fullscreen_controller_expanding));
            FrameLayout.LayoutParams imageButtonLayoutParams = new LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.media_full_screen_icon_size),
                    context.getResources().getDimensionPixelSize(R.dimen.media_full_screen_icon_size));
            imageButtonLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            imageButtonLayoutParams.setMargins(0, 0, 20, 20);
            imageButton.setOnClickListener(new FullScreenToggleClickListener(this, imageButton, context));
            imageButton.setLayoutParams(imageButtonLayoutParams);
            // The button is added after the media, so the FrameLayout draws it on top of the media
            // view.
            addView(imageButton);
        }
    }
}
