/*
 * Builds one gallery page in its constructor. The page holds an ArticleImageView pinned to all
 * parent edges, an empty full-size FrameLayout, an optional caption strip with a page counter, and
 * optional previous/next arrows. It also gets either a web caption loaded from a local HTML file
 * or a hidden plain-text caption attached shortly after construction. The image view's id is
 * stored so reloadArticleImage can find the view again, and the tagged web view is the target of
 * the caption background scripts.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Constraints;
import androidx.core.content.ContextCompat;

import com.valtalia.enews.activities.narticleview.mediafullscreen.ArticleViewComponentContainer;
import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaFullScreenController;
import com.valtalia.enews.model.CCIArticleImageModel;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.CCIImageUtil;
import com.valtalia.enews.util.DisplayUtil;
import com.valtalia.enews.util.FileManager;
import com.valtalia.enews.util.HTMLParserUtil;
import com.valtalia.lib.enews.R;

import java.io.File;
import java.lang.ref.WeakReference;

public class ArticleImageViewGroup extends ConstraintLayout {

    /**
     * Tag placed on the caption web view; the background and reload methods look the view up by
     * this tag.
     */
    public static final String CAPTION_VIEW_TAG = "captionWebView";

    /**
     * Stays NO_ID until the constructor copies in the image view's generated id;
     * reloadArticleImage does nothing while it is NO_ID.
     */
    public int imageViewId = View.NO_ID;
    public final CCIArticleImageModel model;
    public final IImageChangeListener listener;
    /**
     * Held weakly, so the page does not keep its context alive; reloadArticleImage reads it back
     * to reload the image.
     */
    public final WeakReference contextRef;

    /**
     * viewPostiton is the gallery's start index, not this page's position; positionInList and
     * listSize are used only for the counter text.
     */
    public ArticleImageViewGroup(@NonNull Context context, String issueId, int viewPostiton, CCIArticleImageModel model, ArticleViewComponentContainer componentContainer, IImageChangeListener changeListener, ArticleImageGalleryAdapter.ArrowsInfoWrapper arrowsInfoWrapper, int listSize, int positionInList) {
        super(context);
        this.contextRef = new WeakReference(context);
        this.model = model;
        this.listener = changeListener;
        Context ctx = context;
        ArticleImageView imageView = new ArticleImageView(ctx);
        FrameLayout frameLayout = new FrameLayout(ctx);

        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        this.getRootView().setOnClickListener(new CaptionArrowHideClickListener(this));
        this.setOnClickListener(new CaptionArrowHideClickListener(this));
        // Must come before any getId call below, because prepare assigns the generated id.
        imageView.prepare(viewPostiton, 0f, componentContainer, ctx);
        imageView.setAdjustViewBounds(true);

        LayoutParams layoutParams;
        // Outside full screen the image has the fixed article_image_height. In full screen it
        // wraps its content, and adjustViewBounds keeps the aspect ratio.
        if (!MediaFullScreenController.INSTANCE.isMediaFullScreenNow()) {
            layoutParams = new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ctx.getResources().getDimensionPixelSize(R.dimen.article_image_height));
        } else {
            layoutParams = new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The scale type comes from settings as an enum constant name; valueOf throws
        // IllegalArgumentException if that name matches no ScaleType.
        imageView.setScaleType(ImageView.ScaleType.valueOf(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getImageGalleryImageScaleType()));
        // Constraining all four edges to the parent centres the image in the page.
        layoutParams.startToStart = ConstraintSet.PARENT_ID;
        layoutParams.topToTop = ConstraintSet.PARENT_ID;
        layoutParams.endToEnd =ConstraintSet.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
        imageView.setLayoutParams(layoutParams);
        loadImage(ctx, model, imageView);
        this.addView(imageView);
        this.addView(frameLayout);
        int imageViewId = imageView.getId();

        TextView captionView = new TextView(ctx);

        String caption = model.getCaption();
        LinearLayout linearLayout = new LinearLayout(ctx);

        linearLayout.setId(R.id.article_image_full_screen_caption_layout);

        // The counter text is built only for galleries of two or more images, from the 1-based
        // position; the third of five images gets the arguments 3 and 5.
        String itemPosition = "";
        if(listSize > 1) {
            itemPosition = getContext().getString(R.string.article_image_caption_text_amount,
                    String.valueOf(positionInList + 1), String.valueOf(listSize));
        }

        // The strip is added when there is a caption or a counter, so a lone image with no caption
        // gets none.
        if ((caption != null && !caption.isEmpty()) || !itemPosition.isEmpty()) {
            captionView.setTextAppearance(R.style.ArticleImageCaptionText);
            captionView.setText(getContext().getString(R.string.article_image_caption_completed_text,
                    itemPosition, caption));

            LayoutParams captionTextParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The strip starts at the image's start edge, reaches the parent's end and sits on the
            // parent's bottom, so it overlays the lower part of the page.
            captionTextParams.startToStart = imageViewId;
            captionTextParams.endToEnd = ConstraintSet.PARENT_ID;
            captionTextParams.bottomToBottom = ConstraintSet.PARENT_ID;

            captionView.setPadding(30, 30, 30, 30);

            linearLayout.setBackgroundColor(ContextCompat.getColor(ctx, R.color.transparent_black_percent_50));

            linearLayout.setLayoutParams(captionTextParams);

            linearLayout.addView(captionView);
            this.addView(linearLayout);
        }

        // Arrows are added only for multi-image galleries, and addArrowView also skips any side
        // whose flag is false.
        if (arrowsInfoWrapper.isShown()) {
            addArrowView(true, arrowsInfoWrapper.isLeftArrowShown(), viewPostiton, ctx, imageView.getId());
            addArrowView(false, arrowsInfoWrapper.isRightArrowShown(), viewPostiton, ctx, imageView.getId());
        }

        this.imageViewId = imageView.getId();
        if (model.hasCaption() && !HTMLParserUtil.isEmpty(model.getCaptionUrl())) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // 15 dp of horizontal padding, converted to pixels for the current screen density.
            int padding = DisplayUtil.getPixelFromDP(metrics, 15);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            NewArticlePageWebView webView = new NewArticlePageWebView(context);
            webView.getSettings().setAllowFileAccess(true);
            webView.setLayoutParams(params);

            webView.setWebViewClient(new NewArticlePageWebClient(IssueManager.getInstance().get(issueId), viewPostiton));
            webView.setPadding(padding, 0, padding, 0);
            webView.setTag(CAPTION_VIEW_TAG);
            webView.getSettings().setJavaScriptEnabled(true);

            // FileManager resolves the caption URL to a local path; the page is loaded only if
            // that file exists, and otherwise the web view stays empty.
            File htmlFile = new File(FileManager.getInstance().getPath(model.getCaptionUrl()));

            if (htmlFile.exists())
                webView.loadUrl("file://" + FileManager.getInstance().getPath(model.getCaptionUrl()));

            // Places the web caption below the image, replacing the plain ViewGroup params set
            // earlier with ConstraintLayout params.
            if (this.imageViewId != View.NO_ID) {
                LayoutParams webViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                webViewLayoutParams.topToBottom = this.imageViewId;
                webView.setLayoutParams(webViewLayoutParams);
            }
            this.addView(webView);
        } else {
            TextView textView = new TextView(context);
            textView.setText(model.getCaption());
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            // The plain caption starts INVISIBLE, so it keeps its 100-pixel height in the layout
            // while its text stays hidden.
            textView.setVisibility(View.INVISIBLE);
            textView.setHeight(100);

            RelativeLayout.LayoutParams captionLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            captionLayoutParams.addRule(RelativeLayout.BELOW, this.imageViewId);
            textView.setLayoutParams(captionLayoutParams);


            // The TextView is attached 50 ms later by a runnable posted to this view, not during
            // construction.
            postDelayed((new AddViewRunnable(this, textView)), 50);
        }
    }


    /**
     * Keeps strong references to the parent and the view until it runs, and then only calls
     * addView.
     */
    private static class AddViewRunnable implements Runnable {

        View view;
        ViewGroup parent;

        public AddViewRunnable(ViewGroup parent, View toBeAdded) {
            view = toBeAdded;
            this.parent = parent;
        }

        @Override
        public void run() {
            parent.addView(view);
        }
    }

    /**
     * Switches between VISIBLE and INVISIBLE; a GONE view becomes VISIBLE, and a null view is
     * ignored.
     */
    public static void toggleVisibility(View view) {
        if (view != null) {
            view.setVisibility(view.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * A null or empty URL loads nothing, so the view keeps whatever drawable it had. Otherwise the
     * URL is passed on together with the screen's pixel width and height.
     */
    public static void loadImage(Context context, CCIArticleImageModel model, ArticleImageView imageView) {
        String imageUrl = model.getImageUrl();
        if (imageUrl != null && !imageUrl.isEmpty()) {
            CCIImageUtil.setImageInImageViewSafeMode(
                    imageUrl,
                    imageView,
                    context.getResources().getDisplayMetrics().widthPixels,
                    context.getResources().getDisplayMetrics().heightPixels
            );
        }
    }

    /**
     * Does nothing when shown is false. Otherwise the arrow is centred vertically on the image and
     * pinned to its start or end edge, and it gets a fixed resource id for its side. The arrow
     * margin dimension is used as padding on every side, which enlarges the clickable area around
     * the drawable.
     */
    public final void addArrowView(boolean leftSide, boolean shown, int position, Context context, int imageViewId) {
        if (!shown) {
            return;
        }
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(leftSide ? R.drawable.overlay_previous : R.drawable.overlay_next);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int arrowMarginPx = context.getResources().getDimensionPixelSize(R.dimen.article_image_arrow_margin);

        if (leftSide) {
            params.startToStart = imageViewId;
            arrow.setId(R.id.left_media_arrow);
        } else {
            params.endToEnd = imageViewId;
            arrow.setId(R.id.right_media_arrow);
        }

        params.topToTop = imageViewId;
        params.bottomToBottom = imageViewId;

        arrow.setPadding(arrowMarginPx, arrowMarginPx, arrowMarginPx, arrowMarginPx);
        arrow.setLayoutParams(params);
        arrow.setOnClickListener(new ArrowClickListener(this, position, leftSide));
        this.addView(arrow);
    }

    /**
     * Runs a script in the caption page that sets an inline background on the body from the given
     * color string and styles the first caption-class element white on black. Without a web
     * caption it does nothing.
     */
    public void setArticleCaptionBackground(String color){
        NewArticlePageWebView webView = (NewArticlePageWebView)findViewWithTag(CAPTION_VIEW_TAG);
        if(webView != null) {
            webView.loadUrl("javascript:" +
                    "var bodyElement = document.getElementsByTagName(\"BODY\"); " +
                    "bodyElement[0].setAttribute( \"style\", \"background:" + color + " !important;\" ); " +
                    "var x = document.getElementsByClassName(\"caption\"); " +
                    "x[0].setAttribute(\"style\", \"color: white; background:black;\");");
        }
    }

    /**
     * Reverses setArticleCaptionBackground by removing the inline style attribute from the body
     * and from the first caption element.
     */
    public void clearArticleCaptionBackground() {
        NewArticlePageWebView webView = (NewArticlePageWebView)findViewWithTag(CAPTION_VIEW_TAG);
        if(webView != null) {
            webView.loadUrl("javascript:" +
                    "var bodyElement = document.getElementsByTagName(\"BODY\"); " +
                    "bodyElement[0].removeAttribute( \"style\" ); " +
                    "var x = document.getElementsByClassName(\"caption\"); " +
                    "x[0].removeAttribute(\"style\");");
        }
    }

    /**
     * Needs the id recorded by the constructor. It reloads the image from the model URL using the
     * weakly held context, and reloads the caption page from the same file path the constructor
     * used.
     */
    public void reloadArticleImage(){
        if(imageViewId != View.NO_ID) {
            ArticleImageView imageView = (ArticleImageView) this.findViewById(imageViewId);
            if (imageView != null) {
                loadImage((Context) contextRef.get(), model, imageView);
            }
            NewArticlePageWebView webView = (NewArticlePageWebView)findViewWithTag(CAPTION_VIEW_TAG);
            if(webView != null) {
                webView.loadUrl("file://" + FileManager.getInstance().getPath(model.getCaptionUrl()));
            }
        }
    }
}
