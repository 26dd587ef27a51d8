/*
 * Shows one news article with its lead image or video, body text, tags, inline ads, paywall
 * prompts and content recommendations, and tracks how it is read. onCreate unpacks the arguments
 * built by newInstance, onCreateView binds views and calls bindContent, and bindContent calls
 * bindArticle, which renders the body either in the native view or in the WebView from an HTML
 * asset template. Recommendations are fetched only once the body has loaded and the fragment is
 * visible, whichever of the two happens last. The visible hint, the lifecycle callbacks and a
 * local broadcast receiver together drive read rewards, ad targeting, analytics and a timed
 * auto-scroll, all through shared fields such as readTracker, userVisible, webPageLoaded and
 * adViewsByUnitId.
 */
package com.zb.sph.app.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.Entities.OBRecommendationsResponse;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener;
import com.outbrain.OBSDK.Outbrain;
import com.selsadex.common.nativerender.NativeView;
import com.selsadex.common.nativerender.Attribute;
import com.selsadex.common.nativerender.core.model.blocks.AdViewContent;
import com.selsadex.common.nativerender.content.inline.ads.AdViewListener;
import com.selsadex.common.petai.ads.AdTargeting;
import com.selsadex.rewardsmodule.RewardsModule;
import com.selsadex.rewardsmodule.database.FirebaseDB;
import com.selsadex.foundationkitandroid.database.model.Article;
import com.selsadex.foundationkitandroid.database.model.Credit;
import com.selsadex.foundationkitandroid.database.model.PhotoGallery;
import com.selsadex.foundationkitandroid.database.model.Section;
import com.selsadex.foundationkitandroid.database.model.Tag;
import com.selsadex.foundationkitandroid.database.model.VideoGallery;
import com.selsadex.videohandler.VideoHandler;
import com.zb.sph.app.activity.ArticleDetailActivity;
import com.zb.sph.app.activity.FreeRegisterActivity;
import com.zb.sph.app.activity.MediaGalleryActivity;
import com.zb.sph.app.activity.TagKeywordActivity;
import com.zb.sph.app.util.AppSettings;
import com.zb.sph.app.util.AppUtils;
import com.zb.sph.app.analytics.AnalyticsTracker;
import com.zb.sph.app.util.DeviceInfo;
import com.zb.sph.app.util.RemoteConfig;
import com.zb.sph.app.util.ArticleTracker;
import com.zb.sph.app.util.ArticleCache;
import com.zb.sph.app.util.UrlLauncher;
import com.zb.sph.app.util.ArticleImageUtils;
import sg.com.selsadex.app.views.details.compose.ArticleChromeClient;
import com.zb.sph.app.views.TagView;
import com.zb.sph.app.views.ZBScrollView;
import com.zb.sph.app.views.ZBTagContainerLayout;
import com.zb.sph.app.widget.CropTransformation;
import com.zb.sph.zaobaosingapore.R;

import androidx.core.view.ViewCompat;

import lib.modules.ldap.LdapModule;
import sph.core.auth.LoginCallback;
import sph.core.auth.UserSession;
import sph.core.tracking.MediaType;
import sph.core.tracking.PageType;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Receives scroll events and text zoom changes from the scroll view, and receives ad views when
 * the native renderer has them ready.
 */
public class ArticleDetailFragment extends BaseFragment
        implements ObservableScrollViewCallbacks, ZoomListener, AdViewListener {

    /**
     * Number of inline ad units that buildAdViews creates; each index from 1 up to this value
     * reads INLINE_AD_POSITIONS, which has three entries, so raising it alone would index past
     * that array.
     */
    private static final int IMU_AD_SLOTS_COUNT = 3;
    private Section section;
    private Article article;

    @BindView(R.id.buttons_layout)
    View buttonsContainer;

    @BindView(R.id.view_fade_out)
    View mFadeOutView;

    @BindView(R.id.img_banner)
    ImageView imgBanner;

    @BindView(R.id.article_headline)
    TextView mArticleHeadline;

    @BindView(R.id.article_caption)
    TextView mArticleCaption;

    @BindView(R.id.article_webview)
    WebView mArticleWebView;

    @BindView(R.id.nv_article_content)
    NativeView nativeViewArticleContent;

    @BindView(R.id.ic_photo_indicator)
    ImageView mPhotoIndicator;

    @BindView(R.id.ic_video_indicator)
    ImageView mVideoIndicator;

    @BindView(R.id.article_image)
    ImageView mArticleImageView;

    @BindView(R.id.article_image_placeholder)
    ImageView mArticleImagePlaceholder;

    @BindView(R.id.txt_login)
    TextView mLoginButton;

    @BindView(R.id.outbrain_container)
    LinearLayout mOutbrainContainer;

    @BindView(R.id.scroll_view)
    ZBScrollView mScrollView;

    @BindView(R.id.image_container)
    View mImageContainer;

    @BindView(R.id.tag_keyword_layout)
    View mTagKeywordLayout;

    @BindView(R.id.tag_keyword_container)
    ZBTagContainerLayout mTagKeywordContainer;

    @BindView(R.id.nav_container)
    View mNavContainer;

    @BindView(R.id.next_article_image)
    ImageView mNextArticleImage;

    @BindView(R.id.next_article_headline)
    TextView mNextArticleHeadline;

    @BindView(R.id.next_article_date)
    TextView mNextArticleDate;

    @BindView(R.id.pub_details)
    TextView pubDetails;

    @BindView(R.id.iv_premium)
    ImageView iv_premium;

    /**
     * Set in onAttach only when the host activity implements ArticleDetailCallback, and otherwise
     * left null; it is passed to the scroll view and used when the next-article bar is tapped.
     */
    ArticleDetailCallback callback;
    private BroadcastReceiver broadcastReceiver;
    /**
     * 1 after a broadcast asked for auto-scroll, 0 otherwise; setUserVisibleHint reads it to
     * restart scrolling when the page becomes visible again.
     */
    private int autoScrollRequested;
    private boolean showNextPage;

    /**
     * Set by bindContent from the video gallery list; when true, submitReadStatus sends no
     * article-read reward.
     */
    private boolean hasVideo;
    /**
     * Last video id or URL read in playVideo; onActivityResult needs it to report watch-time
     * rewards after the player returns.
     */
    private String videoId;
    private boolean isPremium;
    private int position;
    /**
     * Created when the page becomes visible and cleared after a read reward is sent, so each
     * visible period sends at most one submission.
     */
    RewardsModule readTracker;
    /**
     * Guards against posting scrollRunnable twice; two pending copies would each reschedule
     * themselves and double the scroll speed.
     */
    private boolean autoScrolling = false;
    private String from;
    /**
     * Created when the fragment is constructed, so the runnable runs on that thread's looper,
     * which for a fragment is the main thread.
     */
    private Handler scrollHandler = new Handler();
    /**
     * Moves the scroll view down 2 pixels and reposts itself 100 ms later, about 20 pixels a
     * second, until stopAutoScroll or onDestroy removes it.
     */
    private Runnable scrollRunnable = new Runnable() {

        @Override
        public void run() {
            if (mScrollView != null)
                mScrollView.scrollTo(0, mScrollView.getScrollY() + 2);
            scrollHandler.postDelayed(this, 100);
        }
    };
    /**
     * True once the body has rendered, either when the WebView reports onPageFinished or as soon
     * as the native view is filled; fetchRecommendations waits for it.
     */
    private boolean webPageLoaded = false;
    /**
     * Ad view that became ready while the page was hidden; its targeting is sent when
     * setUserVisibleHint reports visibility. Only the latest one is kept.
     */
    private PublisherAdView adView = null;
    /**
     * Mirrors the last value passed to setUserVisibleHint; onAdViewReady uses it to choose between
     * sending targeting now or later.
     */
    private boolean userVisible = false;
    /**
     * Tag list kept from bindContent so openTagPage can map a clicked chip position back to its
     * Tag.
     */
    private List<Tag> tags;
    /**
     * Recommendations from the last successful fetch or restored from saved state; when non-null,
     * fetchRecommendations reuses them and makes no new request.
     */
    private ArrayList<OBRecommendation> outbrainRecommendations;

    /**
     * Treats only the paid-mode value "3" as a paid article; a null paid mode counts as not paid.
     */
    private boolean isPaidArticle() {
        return article.getPaidMode() != null && article.getPaidMode().equals("3");
    }

    /**
     * True for a paid article read by a logged-in user without a subscription. getArticleContent
     * then returns the full body, and updatePaywallView shows the banner without the fade.
     */
    private boolean isPaywallActive() {
        return isPaidArticle() && UserSession.getInstance().isLoggedIn() && !isSubscriber();
    }

    private void openOutbrainInfo() {
        AppUtils.openInCustomTab(getActivity(), "http://www.outbrain.com/what-is/default/en-mobile/");
    }

    /**
     * Packs the arguments under the same keys that onCreate reads back, so the values survive the
     * fragment being recreated; section and article must be Serializable.
     */
    public static ArticleDetailFragment newInstance(Section section, Article article, int position,
                                                    boolean isPremium, boolean showNextPage, String from) {
        ArticleDetailFragment fragment = new ArticleDetailFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("section", section);
        arguments.putSerializable("article", article);
        arguments.putInt("position", position);
        arguments.putBoolean("is_premium", isPremium);
        arguments.putBoolean("show_next_page", showNextPage);
        arguments.putString("from", from);
        fragment.setArguments(arguments);

        return fragment;
    }


    /**
     * The tag container only shows tags with a non-empty name, so the clicked position counts only
     * those tags. For example, with tags ["", "A", "B"], position 1 maps to "B". If no tag
     * matches, nothing opens.
     */
    private void openTagPage(int position, String tagText) {
        Tag tag = null;
        int visibleIndex = 0;
        for (Tag candidate : tags) {
            if (candidate.getName() != null && !candidate.getName().isEmpty()) {
                if (visibleIndex == position) {
                    tag = candidate;
                    break;
                }
                visibleIndex++;
            }
        }
        if (tag == null) return;
        Intent intent = new Intent(getActivity(), TagKeywordActivity.class);
        intent.putExtra("TAG_ID", tag.getTagId());
        intent.putExtra("TAG_NAME", tag.getName());
        startActivity(intent);
    }

    /**
     * Sends analytics first, then opens the gallery screen with this article, its section, pager
     * position, premium flag and source.
     */
    private void openPhotoGallery() {
        AnalyticsTracker.Events.trackMedia("photo carousel", "click", article, section, from, MediaType.PHOTO);
        Intent intent = new Intent(getActivity(), MediaGalleryActivity.class);
        intent.putExtra("KEY_SECTION", section);
        intent.putExtra("KEY_ARTICLE", article);
        intent.putExtra("KEY_POSITION", position);
        intent.putExtra("KEY_IS_PREMIUM", isPremium);
        intent.putExtra("KEY_FROM", from);
        startActivity(intent);
    }

    /**
     * Reads the video reference from the first video gallery, preferring the "videoid" metadata
     * key over "video". Any exception, such as an empty gallery list, is only logged, so a bad
     * gallery never crashes the tap.
     */
    private void playVideo() {
        AnalyticsTracker.Events.trackMedia("photo carousel", "click", article, section, from, MediaType.VIDEO);
        try {
            VideoGallery videoGallery = article.getVideoGalleries().get(0);
            if (videoGallery.getMetaData().containsKey("videoid")) {
                videoId = videoGallery.getMetaData().get("videoid");
            } else {
                videoId = videoGallery.getMetaData().get("video");
            }
            if (!TextUtils.isEmpty(videoId)) {
                VideoHandler mVideoHandler =
                        VideoHandler.getInstance(getActivity());
                // A value that is not a valid URL is treated as a player id. Otherwise the URL is
                // handed to the player to stream directly.
                if (!URLUtil.isValidUrl(videoId)) {
                    mVideoHandler.playVideoId(this, videoId);
                } else {
                    mVideoHandler.playVideoUrl(this, videoId);
                }
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.video_not_supporting), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Log.e("ArticleDetailFragment", "Error onClickPlayButton " + e.getMessage());
        }
    }

    /**
     * Chooses which paywall elements to show: the banner and button container, the fade-out over
     * the body and the login prompt. The branches are tried in order: active paywall, paid
     * article, premium-locked, and everything else.
     */
    private void updatePaywallView() {
        // Resets to banner container shown and login hidden before the branches; each branch then
        // only changes what differs from this.
        buttonsContainer.setVisibility(View.VISIBLE);
        mLoginButton.setVisibility(View.GONE);

        // A logged-in non-subscriber reading a paid article sees the full body (see
        // getArticleContent), so the fade is hidden while the banner stays.
        if (isPaywallActive()) {
            setPaywallBanner(true);
            mFadeOutView.setVisibility(View.GONE);
        } else if (isPaidArticle()) {
            if (!UserSession.getInstance().isLoggedIn()) {
                setLoginPrompt(mLoginButton);
                mLoginButton.setVisibility(View.VISIBLE);
            }
            if (!isSubscriber()) {
                setPaywallBanner(true);
                mFadeOutView.setVisibility(View.VISIBLE);
            } else {
                mFadeOutView.setVisibility(View.GONE);
                buttonsContainer.setVisibility(View.GONE);
            }
        } else if (isPremiumLocked()) {

            // For a premium-locked article, the body is cut to the preview, so the fade always
            // shows, together with the locked banner variant (false).
            if (!UserSession.getInstance().isLoggedIn()) {
                setLoginPrompt(mLoginButton);
                mLoginButton.setVisibility(View.VISIBLE);
            }
            setPaywallBanner(false);
            mFadeOutView.setVisibility(View.VISIBLE);
            return;
        } else {
            mFadeOutView.setVisibility(View.GONE);

            // An unlocked article: free access and subscribers hide the banner. Otherwise the
            // free-paywall banner shows when the article is free or premium is not unlocked.
            if (AppUtils.hasFreeAccess() || isSubscriber()) {
                buttonsContainer.setVisibility(View.GONE);
            } else if (isFree()) {
                setPaywallBanner(true);
            } else if (!AppSettings.isPremiumUnlocked()) {
                setPaywallBanner(true);
            }
        }
    }

    /**
     * Builds key-values for the ad request: the article id, a comma-joined tag list, and a
     * subscriber flag. For tags "A" and "B", zbtags becomes "A,B". When the article has no tags,
     * both the id and the tag list stay empty strings.
     */
    private void sendAdTargeting(PublisherAdView adView) {
        List<Tag> tags = article.getTags();
        String articleId = "";

        String tagNames = "";
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                tagNames += tags.get(i).getName();
                if (i < tags.size() - 1) {
                    tagNames += ",";
                }
            }
            // The document id is only read inside the tag check, so an article without tags is
            // targeted with an empty id.
            articleId = article.getDocumentId();
        }

        HashMap<String, String> keyword = new HashMap<>();
        keyword.put("zbarticleid", articleId);
        keyword.put("zbtags", tagNames);

        // The subscriber flag is "Y" when a subscriber id exists, "R" for a registered user
        // without one, and "N" for anyone else.
        String subscriberId = UserSession.getInstance().getSubscriberId();
        if (subscriberId == null || subscriberId.isEmpty()) {
            if (UserSession.getInstance().isRegistered()) {
                keyword.put("subscriber", "R");
            } else
                keyword.put("subscriber", "N");
        } else
            keyword.put("subscriber", "Y");

        AdTargeting.setTargeting(adView, keyword);
    }

    /**
     * Sends the page view and the article view only when the article, the section and the section
     * metadata are all present. Any tracker exception is printed and swallowed so the page still
     * shows.
     */
    private void trackSectionView() {
        Log.d("ArticleDetailFragment", "sendATTag");

        try {
            if (article == null) {
                return;
            }
            if (section == null) {
                return;
            }
            if (section.getMetaData() == null) {
                return;
            }


            AnalyticsTracker.Events.trackPage(section, article, 0, from, null, PageType.ARTICLE_DETAIL);
            ArticleTracker.trackArticleView(section, article);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reports the section path of the current section to the analytics tracker; called alongside
     * trackSectionView whenever the page is created and visible.
     */
    private void shareSectionName() {
        String sectionPath = AppUtils.getSectionPath(section);
        AnalyticsTracker.getInstance().trackSection(sectionPath);
    }

    /**
     * Sends an article-read reward only for articles without video, while a tracker with a start
     * time exists, for a user with an id and no free access. Success and error callbacks are
     * ignored.
     */
    private void submitReadStatus() {
        if (!hasVideo) {
            if (article == null) {
                return;
            }
            if (readTracker == null) {
                return;
            }
            // A zero start timestamp means the tracker never started timing, so there is no
            // reading period to report.
            if (readTracker.getStartTimestamp() == 0)
                return;

            String id = UserSession.getInstance().getUserId();
            if (!id.equals("") && !AppUtils.hasFreeAccess()) {
                String name = "";
                if (UserSession.getInstance().getSubscriberId() != null)
                    name = UserSession.getInstance().getSubscriberId();

                readTracker.submitReadArticleRewards(UserSession.getInstance().getUserId(), name, article.getDocumentId(),
                        result -> {
                        }, error -> {
                        });
                // Dropping the tracker here stops the next onStop or visibility change from
                // sending the same reading period again; a new tracker is created when the page is
                // next shown.
                readTracker = null;
            }
        }
    }

    /**
     * Fills the headline, premium badge, caption, paywall state, byline and body, then the
     * next-article bar. The body goes to the native view when the render type is "NATIVE";
     * otherwise it goes into the WebView, built from an HTML asset template edited with Jsoup.
     */
    private void bindArticle() {
        if (article.getHeadline() != null)
            mArticleHeadline.setText(article.getHeadline());

        if (AppUtils.isPaid(article.getPaid())) {
            iv_premium.setVisibility(View.VISIBLE);
        } else {
            iv_premium.setVisibility(View.GONE);
        }
        String caption = ArticleImageUtils.getCaption(article.getPhotoGalleries(), 0);
        if (caption != null) {
            mArticleCaption.setVisibility(View.VISIBLE);
            mArticleCaption.setText(caption);
        } else {
            mArticleCaption.setVisibility(View.GONE);
        }

        // The paywall view is set before the body is built; getArticleContent uses the same lock
        // rules to decide between the full body and the preview.
        updatePaywallView();

        // Converts the saved zoom level into the text size percentage that both renderers accept;
        // onTextZoomChanged later updates whichever renderer is visible.
        int fontSizePercentage = AppUtils.getTextZoom(getContext(), AppSettings.getTextZoomLevel());


        String publicationSource = article.getSource();


        String author = AppUtils.getAuthorName(
                article.getAuthors(),
                0);
        if (author == null) {
            author = article.getBylineCn();
        }

        String strPublicationDate = null;

        // The date line is HTML, since both renderers parse it. The update date is appended after
        // a <br> only when the metadata flag parses as true and a formatted update date exists.
        String publicationDate = AppUtils.formatDate(article.getPublicationDate());

        if (publicationDate != null) {
            strPublicationDate = "发布 / " + publicationDate;
            if (article.getMetaData() != null && article.getMetaData().get("show_updatedate") != null) {
                boolean showUpadateDate = Boolean.parseBoolean(article.getMetaData().get("show_updatedate"));
                String updateDate = AppUtils.formatDate(article.getUpdateDate());
                if (showUpadateDate && updateDate != null) {
                    strPublicationDate += "<br>更新 / " + updateDate;
                }
            }
        }


        if (article.getRenderType() != null && article.getRenderType().equals("NATIVE")) {
            nativeViewArticleContent.setVisibility(View.VISIBLE);

            try {
                // A missing or unreadable font asset makes createFromAsset throw a
                // RuntimeException, which is ignored so the native view keeps its default
                // typeface.
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/NotoSansHans-Regular.otf");
                if (typeface != null) nativeViewArticleContent.setTypeface(typeface);
            } catch (RuntimeException e) {

            }

            nativeViewArticleContent.setTextColor(getResources().getColor(R.color.black));

            // Uses the same content rule as the WebView branch, so a locked article shows only its
            // preview here too.
            nativeViewArticleContent.setContent(getArticleContent());

            if (strPublicationDate == null) {
                strPublicationDate = "";
            }
            // In native mode the source and author are appended to the date text shown in
            // pubDetails, each value trimmed and shown in grey. A line break is added before the
            // author only when there is no source line to break after.
            if (publicationSource != null && !TextUtils.isEmpty(publicationSource)) {
                strPublicationDate += "<br />来自 / <font color='#666666'> " + publicationSource.trim() + " </font>";
            }
            if (author != null && !TextUtils.isEmpty(author)) {
                if (TextUtils.isEmpty(publicationSource)) {
                    strPublicationDate += "<br />";
                }
                strPublicationDate += " 文 / <font color='#666666'> " + author.trim() + " </font>";
            }
            pubDetails.setText(Html.fromHtml(strPublicationDate));
            // The ad views go to the native view, which places them among the blocks and calls
            // onAdViewReady for each; they are also recorded in adViewsByUnitId for the lifecycle
            // calls.
            nativeViewArticleContent.appendAdViewContents(buildAdViews());
            configureNativeView(nativeViewArticleContent);
            nativeViewArticleContent.setZoomLevel(fontSizePercentage);
            // The native view has no page-load callback, so the body counts as loaded at once and
            // recommendations are requested right away.
            webPageLoaded = true;
            fetchRecommendations("SDK_8");

        } else {
            nativeViewArticleContent.setVisibility(View.GONE);

            // JavaScript, wide viewport and overview mode let embedded scripts run and let wide
            // content scale to the screen width.
            mArticleWebView.getSettings().setJavaScriptEnabled(true);
            mArticleWebView.getSettings().setUseWideViewPort(true);
            mArticleWebView.getSettings().setLoadWithOverviewMode(true);

            mArticleWebView.setWebChromeClient(new ArticleChromeClient(getActivity()));

            mArticleWebView.setWebViewClient(webViewClient);

            // From Lollipop, third-party cookies must be enabled explicitly, and mixed-content
            // mode lets HTTP resources load inside the HTTPS-based page. A failure to set cookies
            // is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    CookieManager.getInstance().setAcceptThirdPartyCookies(mArticleWebView, true);
                } catch (Exception e) {
                }
                mArticleWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            mArticleWebView.getSettings().setTextZoom(fontSizePercentage);

            // The template is read fresh for every bind. Its .pub-detail list, dt#publicationdate
            // and content divs are the hooks the selectors below fill.
            String rawSource = readAsset(getActivity(), "webview/article_detail_page.html");
            Document doc = Jsoup.parse(rawSource);
            // Turning pretty printing off keeps the serialized HTML free of added whitespace,
            // which would otherwise show as extra gaps between inline elements.
            doc.outputSettings().indentAmount(0).prettyPrint(false);

            // The source and author are appended as definition-list pairs to every .pub-detail
            // element, source first, so they appear in that order.
            if (publicationSource != null && !publicationSource.isEmpty()) {
                String strPublicationSource = "<dt class='pub-source'>来自 /</dt><dd>" + publicationSource.trim() + "</dd>";
                Elements elements = doc.select(".pub-detail");
                elements.append(strPublicationSource);
            }

            if (author != null) {
                String authorHtml =
                        "<dt class='pub-byline'>\u6587 /</dt><dd>" + author.trim() + "</dd>";

                doc.select(".pub-detail").append(authorHtml);
            }

            if (strPublicationDate != null) {
                doc.select("dt#publicationdate").html(strPublicationDate);
            }

            // Browser-view articles show only their teaser in the body and reveal the interactive
            // block. Link taps in that mode open the article's own URL (see handleUrl).
            if (article.isBrowserView()) {
                doc.select("div#article_content").html(article.getTeaser());
                doc.select("div#interactive_content").attr("style", "display:block;");
            } else {
                doc.select("div#article_content").html(getArticleContent());
            }

            // The bottom profile box is filled and made visible only when the article has profile
            // HTML.
            if (article.getBottomProfile() != null && !article.getBottomProfile().isEmpty()) {
                doc.select("div#profile-box").html(article.getBottomProfile());
                doc.select("div#bottom_profile").attr("style", "display:inline;");
            }

            // Credits whose type equals the fixed label in the check join the byline in
            // .pub-detail; all others are collected into a contributor list in div#credit. The
            // contributor list is written even when every credit went to the byline, leaving an
            // empty <dl>.
            if (article.getCredits() != null && article.getCredits().size() > 0) {

                String creditHtml = "<dl class=\"contributor\">";

                for (int i = 0; i < article.getCredits().size(); i++) {
                    Credit credit = article.getCredits().get(i);

                    if (credit.getType().equals("整理")) {
                        String authorHtml =
                                "<dt class='pub-byline'>" + credit.getType() + "/</dt><dd>" + credit.getName() + "</dd>";
                        doc.select(".pub-detail").append(authorHtml);
                    } else {
                        creditHtml += "<dt class=\"contributor\">" + credit.getType() + " /</dt><dd>" + credit.getName() + "</dd>";
                    }
                }
                creditHtml += "</dl>";
                doc.select("div#credit").html(creditHtml);
            }


            // Forces iframes with a set width, and all images, to fill the column width, so
            // embedded media does not overflow the viewport.
            doc.select("iframe[width]").attr("width", "100%");
            doc.select("img[style]")
                    .attr("style", "width: 100%; height: auto; overflow: hidden;");
            doc.select("img")
                    .attr("style", "width: 100%; height: auto; overflow: hidden;");


            // The base URL lets relative links and assets in the article resolve against the news
            // site. A null MIME type makes the WebView treat the data as text/html.
            mArticleWebView.loadDataWithBaseURL("https://www.news.example", doc.toString(), null, null,
                    null);
        }


        // Shows the next-article bar only when the host asked for it and this article is not last
        // in the cached list. For example, with 5 cached articles, the article at index 2 links to
        // index 3, and the one at index 4 hides the bar.
        if (showNextPage && ArticleCache.getArticles() != null && ArticleCache.getArticles().indexOf(article)
                != ArticleCache.getArticles().size() - 1) {
            int nextIndex = ArticleCache.getArticles().indexOf(article) + 1;
            Article nextArticle = ArticleCache.getArticles().get(nextIndex);
            mNavContainer.setVisibility(View.VISIBLE);
            String imageUrl = ArticleImageUtils.getThumbnailUrl(nextArticle.getPhotoGalleries(), 0);
            if (imageUrl != null) {
                mNextArticleImage.setVisibility(View.VISIBLE);
                // Before layout the view reports 0 width and height, so a 360 by 225 crop size is
                // used for the top-anchored crop transformation.
                int imgWidth = mNextArticleImage.getWidth() != 0 ? mNextArticleImage.getWidth() : 360;
                int imgHeight = mNextArticleImage.getHeight() != 0 ? mNextArticleImage.getHeight() : 225;
                RequestBuilder<Drawable> thumbnailRequest = Glide.with(getActivity())
                        .load(imageUrl);
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.image_placeholder_thumbnail)
                        .transform(new CropTransformation(getContext(), imgWidth, imgHeight, CropTransformation.CropPosition.TOP));
                thumbnailRequest.apply(requestOptions);
                thumbnailRequest.into(mNextArticleImage);
            } else {
                mNextArticleImage.setVisibility(View.GONE);
            }

            String headline = nextArticle.getHeadline();
            mNextArticleHeadline.setText(headline);


            String strDate = AppUtils.formatShortDate(nextArticle.getPublicationDate());
            mNextArticleDate.setText(strDate);
        } else {
            mNavContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Locked means none of these holds: free access, a subscription, a free article, or a premium
     * unlock saved in settings. updatePaywallView and getArticleContent both depend on this rule.
     */
    private boolean isPremiumLocked() {
        return !AppUtils.hasFreeAccess() && !isSubscriber() && !isFree() && !AppSettings.isPremiumUnlocked();
    }

    /**
     * Picks the banner image and click action. With isFreePaywall false, the locked image is used.
     * With it true, a logged-out reader of a paid article sees the article's own freemium image or
     * a remote-config default; anyone else sees the unlocked image.
     */
    private void setPaywallBanner(boolean isFreePaywall) {
        String paywallBannerImageUrl = null;
        if (isFreePaywall) {
            if (isPaidArticle() && !UserSession.getInstance().isLoggedIn()) {
                if (article.getFreemiumDetails() != null && article.getFreemiumDetails().getAndroidImageUrl() != null) {
                    paywallBannerImageUrl = article.getFreemiumDetails().getAndroidImageUrl();
                } else {
                    paywallBannerImageUrl = FirebaseRemoteConfig.getInstance().getString("free_article_paywall_light_image_url");
                }
            } else {
                paywallBannerImageUrl = FirebaseRemoteConfig.getInstance().getString("freemium_article_paywall_unlocked_light_image_url");
            }
        } else {
            paywallBannerImageUrl = FirebaseRemoteConfig.getInstance().getString("premium_article_paywall_locked_light_image_url");
        }

        // An empty URL leaves the banner image as it was instead of clearing it.
        if (!TextUtils.isEmpty(paywallBannerImageUrl)) {
            Glide.with(getActivity())
                    .load(paywallBannerImageUrl)
                    .into(imgBanner);
        }

        // The listener reads the login state when tapped, not when it is set. A logged-out reader
        // of a paid article goes to registration, tagged with the article's freemium tag or
        // "StandardRegisterWall"; everyone else opens the trial page in a custom tab.
        imgBanner.setOnClickListener(view -> {
            if (isPaidArticle() && !UserSession.getInstance().isLoggedIn()) {
                String tag = "StandardRegisterWall";
                if (article.getFreemiumDetails() != null && article.getFreemiumDetails().getTag() != null) {
                    tag = article.getFreemiumDetails().getTag();
                }
                AnalyticsTracker.Events.trackEvent("signupABTesting", "Signup User Account", AnalyticsTracker.AnalyticsAction.CLICK.getValue(), tag, "");
                Intent intent = new Intent(getActivity(), FreeRegisterActivity.class);
                intent.putExtra("Register", FreeRegisterActivity.REGISTER_TYPE.ARTICLE);
                // The result is started on the activity, so request 1002 comes back to the
                // activity's onActivityResult and not to this fragment's.
                getActivity().startActivityForResult(intent, 1002);
            } else {
                String defaultUrl = "http://subscribe.example/eshop/?r=registerevent/chinese3in1locdrip&utm_medium=breakingnews&utm_source=android&utm_campaign=cn3in1freetrial";
                if (isFreePaywall) {
                    defaultUrl = "http://subscribe.example/eshop/?r=registerevent/chinese3in1locdrip&utm_medium=premiumnews&utm_source=android&utm_campaign=cn3in1freetrial";
                }
                // The remote-config key and the fallback URL both depend on the same isFreePaywall
                // flag, so a missing config value still leads to the page matching the banner that
                // was shown.
                String bannerUrl = RemoteConfig.getInstance().getString(isFreePaywall ? "free_trial_url_premium" : "free_trial_btn_url", defaultUrl);
                AppUtils.openInCustomTab(getActivity(), bannerUrl);
            }

        });
    }

    /**
     * Resets the auto-scroll request and creates the receiver once; it is registered in onResume
     * and unregistered in onDestroy.
     */
    private void registerBroadcastReceiver() {
        autoScrollRequested = 0;
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Log.d("ArticleDetailFragment", "onReceive");
                    // The "type" extra decides the action: "2" clears the request and stops
                    // scrolling, "stickers" records the request and starts scrolling. Other values
                    // do nothing.
                    switch (intent.getExtras().getString("type")) {
                        case "2":
                            autoScrollRequested = 0;
                            stopAutoScroll();
                            break;
                        case "stickers":
                            autoScrollRequested = 1;
                            startAutoScroll();
                        default:
                            break;
                    }
                }
            };
        }
    }

    /**
     * Removing the callbacks drops the pending reposted runnable, which ends the scroll loop; the
     * flag is cleared so startAutoScroll can post again.
     */
    private void stopAutoScroll() {
        try {
            if (autoScrolling) {
                scrollHandler.removeCallbacks(scrollRunnable);
                autoScrolling = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the login prompt from fixed text with two clickable ranges. Characters 4 up to 6 open
     * the subscription page in the link colour; characters 16 up to the last one open a
     * remote-config info page in black.
     */
    private void setLoginPrompt(TextView textView) {
        SpannableStringBuilder builder =
                new SpannableStringBuilder();
        builder.append(Html.fromHtml("请订阅或登录，以继续阅读！什么是早报订户新闻？"));

        int linkStartIndex = 4;
        int linkEndIndex = 6;
        int linkStartColor = Color.BLACK;
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                openSubscriptionPage();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(true);
            }
        }, linkStartIndex, linkEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second range ends one character before the text's end, so the final character stays
        // outside the link. An empty remote-config URL makes the tap do nothing.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                //open landing page
                String url = RemoteConfig.getInstance()
                        .getString("paywall_more_info", "");
                if (!TextUtils.isEmpty(url)) {
                    AppUtils.openInCustomTab(getActivity(), url);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(linkStartColor);
                ds.setUnderlineText(true);
            }
        }, 16, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder,
                TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod, a TextView does not pass taps to its ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Routes every navigation from the article WebView out of it. Links to the news site open a
     * new article screen, other web links open in a custom tab, and device schemes go to system
     * apps.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        // Any exception, such as no app to handle an intent, is only logged, so a bad link never
        // crashes the page.
        private void handleUrl(String url) {
            try {
                // For web URLs, any URL containing the site host opens a new article screen by URL
                // with "url" as the source; other hosts go to a custom tab.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    if (url.contains("news.example")) {
                        Log.d("ArticleDetailFragment", "overrideUrlLoading news.example = " + url);
                        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                        intent.putExtra("section", section);
                        intent.putExtra("article_url", url);
                        intent.putExtra("from", "url");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_right,
                                R.anim.alpha_opacity_full_to_half);
                    } else {
                        Log.d("ArticleDetailFragment",
                                "overrideUrlLoading open zb content in custom tab");

                        AppUtils.openInCustomTab(getActivity(), url);
                    }

                } else {

                    if (url.contains("zb://id/")) {
                        String articleId = url.substring(url.lastIndexOf("/") + 1);
                        Log.d("ArticleDetailFragment", "overrideUrlLoading articleId = " + articleId);
                        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                        intent.putExtra("section", section);
                        intent.putExtra("article_id", articleId);
                        intent.putExtra("from", "inline recommendation");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_right,
                                R.anim.alpha_opacity_full_to_half);

                        String sectionName = section.getTitle();
                        ArticleTracker.trackInlineRecommendation(articleId, sectionName);
                    } else if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")
                            || url.startsWith("geo:0,0?q=") || url.startsWith("maps:")) {
                        // Telephone, SMS, mail and map links are handed to whatever system app
                        // handles ACTION_VIEW for that URI.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        Log.d("ArticleDetailFragment", "overrideUrlLoading open unknown url in custom tab");
                        // Browser-view articles send any other link to the article's own URL
                        // instead of the tapped one.
                        if (article.isBrowserView())
                            url = article.getArticleURL();
                        AppUtils.openInCustomTab(getActivity(), url);
                    }
                }
            } catch (Exception e) {
                Log.e("ArticleDetailFragment", "Exception " + e);

            }
        }


        // Only a googleads resource load that coincides with a hit-test result above 0 is sent to
        // an external viewer; WebView's UNKNOWN_TYPE is 0, so loads without a tapped element stay
        // as they are.
        @Override
        public void onLoadResource(WebView view, String url) {
            //prevent non UI clicked url to google ad to be loaded in webview
            if (isAdded() && url != null) {
                if (url.contains("googleads")) {
                    if (view != null) {
                        if (view.getHitTestResult() != null) {
                            if (view.getHitTestResult().getType() > 0) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    // Loading stops in finally, so the ad page never loads inside
                                    // the article view even when starting the external viewer
                                    // fails.
                                    view.stopLoading();
                                }
                            }
                        }
                    }
                }
            }
        }

        // Marks the web body as loaded and asks for recommendations. The request still returns
        // early if the fragment is not yet visible; setUserVisibleHint retries later.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d("ArticleDetailFragment", "onPageFinished");
            webPageLoaded = true;
            try {
                fetchRecommendations("SDK_8");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Both overrides return true, so the WebView never navigates away from the article itself;
        // handleUrl decides every destination.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("ArticleDetailFragment", "shouldOverrideUrlLoading(WebView view, String url) " + url);
            handleUrl(url);
            return true;
        }

        // On Lollipop and above, the request's URI is routed the same way as the older
        // string-based callback.
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Log.d("ArticleDetailFragment", "shouldOverrideUrlLoading(WebView view, WebResourceRequest request)");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri url = request.getUrl();
                Log.d("ArticleDetailFragment", "uri.getPath() = " + url.toString());
                handleUrl(url.toString());
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }

        }
    };

    /**
     * Inflates one recommendation row and appends it to the recommendations container. The author
     * line shows only for paid items and is hidden for the rest.
     */
    private void addRecommendationView(OBRecommendation recommendation, LayoutInflater layoutInflater) {
        View recommendationLayout = layoutInflater.inflate(R.layout.outbrain_recommendation_view, null);
        TextView titleText = recommendationLayout.findViewById(R.id.outbrain_layouts_title_text_label);
        TextView author = recommendationLayout.findViewById(R.id.outbrain_layouts_author_text_label);
        ImageView imageView = recommendationLayout.findViewById(R.id.outbrain_layouts_image_view);
        RelativeLayout recommendationContainer = recommendationLayout.findViewById(R.id.outbrain_recommendation_view_container);

        titleText.setText(recommendation.getContent());

        if (!recommendation.isPaid()) {
            author.setVisibility(View.GONE);
        } else {
            author.setText(recommendation.getSourceName());
        }

        if (imageView != null) {
            Log.d("ArticleDetailFragment", "item.getThumbnail().getUrl() " + recommendation.getThumbnail().getUrl());
            Glide.with(getActivity())
                    .load(recommendation.getThumbnail().getUrl())
                    .into(imageView);
        }
        // Non-paid items open in a new article screen under the default section; paid items get a
        // source parameter added and open in a custom tab.
        recommendationContainer.setOnClickListener(clickedView -> {
            String url = Outbrain.getUrl(recommendation);
            if (!recommendation.isPaid()) {
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("section", AppUtils.getDefaultSection());
                intent.putExtra("article_url", url);
                intent.putExtra("from", "content recommendation");
                startActivity(intent);
            } else {
                url = AppUtils.addSourceParam(url, "CS2-30");
                AppUtils.openInCustomTab(getActivity(), url);
            }
        });


        mOutbrainContainer.addView(recommendationLayout);
    }

    /**
     * Starts scrolling only while the user-visible hint is true, after a 50 ms delay. The flag
     * prevents a second chain of posted runnables.
     */
    private void startAutoScroll() {
        Log.d("ArticleDetailFragment", "getUserVisibleHint = " + getUserVisibleHint());
        if (getUserVisibleHint() == false) return;
        try {
            if (!autoScrolling) {
                scrollHandler.postDelayed(scrollRunnable, 50);
                autoScrolling = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the recommendation list saved in onSaveInstanceState, so fetchRecommendations can
     * show it again without a network request.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState == null)
            return;

        if (savedInstanceState.getSerializable("state_outbrain_recommendations") != null) {
            outbrainRecommendations = (ArrayList<OBRecommendation>) savedInstanceState.getSerializable("state_outbrain_recommendations");
        }
    }

    /**
     * Handles the video player's result. A watch-time reward is sent only when both time extras
     * are present (neither is the -1 default), the user has an id, and playVideo recorded a video
     * id.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VideoHandler.REQUEST_CODE_PLAY) {
            if (resultCode == Activity.RESULT_OK) {
                Long totalTimeInMs = data.getLongExtra("totalTimeInMs", -1);
                Long totalTimeLeftInMs = data.getLongExtra("totalTimeLeftInMs", -1);
                if (totalTimeInMs != -1 && totalTimeLeftInMs != -1) {
                    String uid = UserSession.getInstance().getUserId();
                    if (!uid.equals("")) {
                        String name = "";
                        if (UserSession.getInstance().getSubscriberId() != null)
                            name = UserSession.getInstance().getSubscriberId();

                        if (videoId != null) {
                            readTracker.submitWatchVideoRewards(UserSession.getInstance().getUserId(), name, videoId,
                                    totalTimeInMs, totalTimeLeftInMs, result -> {
                                    }, error -> {
                                    });
                        }
                    }
                }
            }
        }
    }

    /**
     * The callback is optional: a host without it only gets an error log, and callback stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ArticleDetailCallback) {
            callback = (ArticleDetailCallback) context;
        } else {
            Log.e("ArticleDetailFragment", " must implement ArticleDetailCallback");
        }
    }

    /**
     * Uses the same rule as articleImageClicked: play inline only with exactly one video and at
     * most one photo. For example, 1 video and 3 photos opens the gallery instead.
     */
    @OnClick(2131296654)
    public void onClickPlayButton() {
        if (article.getVideoGalleries() != null && article.getVideoGalleries().size() == 1 && article.getPhotoGalleries() != null && article.getPhotoGalleries().size() <= 1) {
            playVideo();
        } else {
            openPhotoGallery();
        }
    }

    /**
     * Reads back the values newInstance stored; without arguments, every field keeps its default
     * and bindContent returns early because the article is null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            section = (Section) getArguments().getSerializable("section");
            article = (Article) getArguments().getSerializable("article");
            position = getArguments().getInt("position");
            isPremium = getArguments().getBoolean("is_premium");
            showNextPage = getArguments().getBoolean("show_next_page");
            from = getArguments().getString("from");
        }
    }

    /**
     * Applies the new zoom to whichever renderer bindArticle made visible: the WebView when the
     * native view is gone, the native view otherwise.
     */
    @Override
    public void onTextZoomChanged(int fontSizePercentage) {
        if (nativeViewArticleContent.getVisibility() == View.GONE) {
            mArticleWebView.getSettings().setTextZoom(fontSizePercentage);
        } else {
            nativeViewArticleContent.setZoomLevel(fontSizePercentage);
        }
    }

    @OnClick(R.id.article_image)
    public void articleImageClicked(View view) {
        if (article.getVideoGalleries() != null && article.getVideoGalleries().size() == 1 && article.getPhotoGalleries() != null && article.getPhotoGalleries().size() <= 1) {
            playVideo();
        } else {
            openPhotoGallery();
        }
    }

    /**
     * Sends targeting at once if the page is visible; otherwise it stores the view so
     * setUserVisibleHint can target it when the page is shown.
     */
    @Override
    public void onAdViewReady(PublisherAdView publisherAdView) {
        if (userVisible)
            sendAdTargeting(publisherAdView);
        else
            adView = publisherAdView;
    }

    /**
     * Binds the lead image, media indicators, body and tag chips from the current article. It
     * needs views already bound by ButterKnife, and it returns early when there is no article.
     */
    public void bindContent() {

        if (article == null) return;

        // On a repeat bind, existing ad views mean the body was already built once, and the
        // paywall for a free article is refreshed first.
        if (isFree() && adViewsByUnitId.size() > 0) {
            updatePaywallView();
        }

        boolean hasMultiplePhotos = false;
        List<PhotoGallery> photoGalleries = article.getPhotoGalleries();
        List<VideoGallery> videoGalleries = article.getVideoGalleries();
        if (photoGalleries != null && photoGalleries.size() > 1) {
            hasMultiplePhotos = true;
        }
        // The photo indicator needs more than one photo, while the video indicator needs any
        // video.
        hasVideo = videoGalleries != null && videoGalleries.size() > 0;

        mPhotoIndicator.setVisibility(
                hasMultiplePhotos ? View.VISIBLE : View.GONE);
        mVideoIndicator.setVisibility(hasVideo ? View.VISIBLE : View.GONE);

        final String imageUrl;
        // Image source fallback order: the photo, then its smaller copy, then video thumbnail.
        String url = ArticleImageUtils.getImageUrl(photoGalleries, 0);
        if (url == null) {
            url = ArticleImageUtils.getFallbackImageUrl(photoGalleries, 0);
        }
        if (url == null) {
            url = ArticleImageUtils.getVideoThumbnailUrl(article.getVideoGalleries(), 0);
        }
        imageUrl = url;
        Log.d("ArticleDetailFragment", "image url = " + imageUrl);

        // The image container stays visible for galleries and videos even without a URL, since
        // tapping it is how the gallery or player is opened.
        if (imageUrl != null || hasMultiplePhotos || hasVideo) {
            mImageContainer.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> imageRequest = Glide.with(getActivity())
                    .load(imageUrl);

            RequestListener<Drawable> imageListener =
                    new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                                    Target<Drawable> target,
                                                    boolean isFirstResource) {

                            // Returning false in both callbacks lets Glide still apply the error
                            // or loaded drawable to the target. On failure the placeholder simply
                            // stays.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            mArticleImagePlaceholder.setVisibility(View.GONE);
                            return false;
                        }
                    };

            imageRequest.listener(imageListener);

            imageRequest.transition(new DrawableTransitionOptions().crossFade());

            // Images flagged to fit are fully shown with fitCenter; all others fill the frame with
            // centerCrop.
            if (ArticleImageUtils.shouldFitImage(photoGalleries, 0)) {

                imageRequest.apply(new RequestOptions()
                        .fitCenter());
            } else {

                imageRequest.apply(new RequestOptions()
                        .centerCrop());
            }

            imageRequest.into(mArticleImageView);
        } else {

            mImageContainer.setVisibility(View.GONE);

        }

        bindArticle();

        // Only tags with non-empty names become chips. openTagPage relies on this same filtering
        // to map a chip position back to its tag.
        tags = article.getTags();
        if (tags != null && tags.size() > 0) {
            List<String> tagNameList = new ArrayList();
            for (Tag tag : tags) {
                if (tag.getName() != null && !tag.getName().isEmpty())
                    tagNameList.add(tag.getName());
            }

            if (tagNameList.size() > 0) {
                mTagKeywordContainer.setTags(tagNameList);

                Typeface typeface = Typeface
                        .createFromAsset(getActivity().getAssets(),
                                "fonts/NotoSans-Regular.ttf");
                mTagKeywordContainer.setTagTypeface(typeface);

                mTagKeywordContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
                    @Override
                    public void onTagCrossClick(int position) {

                    }

                    @Override
                    public void onTagClick(int position, String text) {
                        openTagPage(position, text);
                    }

                    @Override
                    public void onTagLongClick(int position, String text) {
                        openTagPage(position, text);
                    }
                });
            }
        } else {
            // The keyword section is hidden only when the article has no tag list or an empty one.
            mTagKeywordLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the views, then wires the scroll view's callbacks before bindContent so the first
     * scroll and zoom events reach this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_article_detail, container,
                false);
        ButterKnife.bind(this, rootView);

        mScrollView.setScrollViewCallbacks(this);
        mScrollView.setZoomListener(this);
        mScrollView.setCallback(callback);


        bindContent();
        // Turns off nested scrolling so the outer scroll view alone handles scrolling and the
        // native content scrolls along with it.
        ViewCompat.setNestedScrollingEnabled(nativeViewArticleContent, false);
        registerBroadcastReceiver();

        // When the page is already visible at creation, it is tracked here, because
        // setUserVisibleHint may have run before the views existed.
        if (isCreatedAndVisible()) {
            trackSectionView();
            shareSectionName();
        }


        return rootView;
    }

    /**
     * Stops the scroll loop, destroys the WebView and every ad view, and unregisters the receiver.
     * Unregistering a receiver that was never registered throws, and that exception is ignored.
     */
    @Override
    public void onDestroy() {
        scrollHandler.removeCallbacks(scrollRunnable);
        autoScrolling = false;
        if (mArticleWebView != null) {
            mArticleWebView.destroy();
        }
        if (adViewsByUnitId != null && adViewsByUnitId.size() > 0) {
            for (Map.Entry<String, PublisherAdView> entry : adViewsByUnitId.entrySet()) {
                PublisherAdView adView = entry.getValue();
                adView.removeAllViews();
                adView.destroy();
            }
        }

        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                    broadcastReceiver);
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    /**
     * Forwards the tap to the host; this needs the host to implement ArticleDetailCallback, since
     * callback is used without a null check.
     */
    @OnClick(R.id.nav_container)
    public void onNavContainerClicked() {
        Log.d("ArticleDetailFragment", "onNavContainerClicked");
        callback.onNextArticleClicked();
    }

    /**
     * Pauses the WebView and each ad view created by buildAdViews.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mArticleWebView != null) {
            mArticleWebView.onPause();
        }
        if (adViewsByUnitId != null && adViewsByUnitId.size() > 0) {
            for (Map.Entry<String, PublisherAdView> entry : adViewsByUnitId.entrySet()) {
                PublisherAdView adView = entry.getValue();
                adView.pause();
            }
        }
    }

    /**
     * Resumes the WebView and each ad view, then registers the same receiver for both the
     * start-scroll and stop-scroll broadcast actions.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mArticleWebView != null) {
            mArticleWebView.onResume();
        }
        if (adViewsByUnitId != null && adViewsByUnitId.size() > 0) {
            for (Map.Entry<String, PublisherAdView> entry : adViewsByUnitId.entrySet()) {
                PublisherAdView adView = entry.getValue();
                adView.resume();
            }
        }
        try {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                    broadcastReceiver, new IntentFilter("STARTED_SPEAKING_AUTOSCROLL"));
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                    broadcastReceiver, new IntentFilter("STOPPED_SPEAKING_STOP_AUTOSCROLL"));
        } catch (Exception e) {
        }

    }


    /**
     * Saves the recommendation list so a recreated fragment can show it again without fetching.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outbrainRecommendations != null)
            outState.putSerializable("state_outbrain_recommendations", outbrainRecommendations);
    }

    /**
     * Reports the maximum scroll (content bottom minus viewport height) and the current scroll to
     * the read tracker, then moves the lead image at half speed. For example, a scroll of 301
     * gives a translation of 150 through integer division.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        if (readTracker != null) {
            readTracker.updateReadArticle(mScrollView.getChildAt(0).getBottom() - mScrollView.getHeight(), mScrollView.getScrollY());
        }
        mArticleImageView.setTranslationY(scrollY / 2);
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }


    /**
     * Starts an app-indexing view action for the article; onStop ends the same action, so the two
     * calls stay paired.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (article != null) {
            Log.d("ArticleDetailFragment", "onStart start indexing action " + article.getHeadline());
            AppUtils.indexArticle(article);
            FirebaseUserActions.getInstance().start(AppUtils.getViewAction(article));
        }
    }

    /**
     * Sends any pending read reward before ending the indexing action and stopping.
     */
    @Override
    public void onStop() {
        submitReadStatus();
        if (article != null) {
            Log.d("ArticleDetailFragment", "onStop end indexing action " + article.getHeadline());
            FirebaseUserActions.getInstance().end(AppUtils.getViewAction(article));
        }
        super.onStop();

    }

    /**
     * Drives per-visibility work: it starts a read tracker when the page is shown, sends the
     * reward otherwise, resumes a requested auto-scroll, sends deferred ad targeting, and fetches
     * recommendations and tracks the view once the page is created and visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        userVisible = isVisibleToUser;

        Log.d("ArticleDetailFragment", "setUserVisibleHint " + isVisibleToUser);

        // The start time is in whole seconds. A tracker that already exists is not restarted, so
        // repeated hints while visible keep the first start time.
        if (isVisibleToUser && readTracker == null) {
            readTracker = new RewardsModule(new FirebaseDB(FirebaseDatabase.getInstance()));
            readTracker.setStartTimestamp(System.currentTimeMillis() / 1000);
        } else {
            // Reached when the page is hidden, and also when it is shown again while a tracker
            // still exists; submitReadStatus's own checks decide whether anything is sent.
            submitReadStatus();
        }

        // Auto-scroll resumes only when the fragment is resumed and a broadcast had asked for it.
        if (isVisibleToUser == true && isResumed() && autoScrollRequested == 1) {
            startAutoScroll();
        }

        if (isVisibleToUser && adView != null)
            sendAdTargeting(adView);

        Log.d("ArticleDetailFragment", "setUserVisibleHint isCreatedAndVisible " + isCreatedAndVisible());
        // Exceptions from the recommendation request are printed and ignored, so tracking still
        // runs.
        if (isCreatedAndVisible()) {
            try {
                fetchRecommendations("SDK_8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            trackSectionView();
            shareSectionName();
        }
    }

    /**
     * Implemented by the host activity. The scroll view also receives it, for header and zoom
     * notifications.
     */
    public interface ArticleDetailCallback {
        void onNextArticleClicked();

        void onHeaderShown();

        void onZoomApplied();
    }

    /**
     * Does nothing until the article exists, the page is created and visible, and the body has
     * loaded. It then reuses cached recommendations or requests them for the article URL from the
     * given widget.
     */
    private void fetchRecommendations(String widget) {
        if (article == null) return;
        if (!isCreatedAndVisible()) return;
        if (!webPageLoaded) return;

        if (outbrainRecommendations != null) {
            Log.d("ArticleDetailFragment", "fetchRecommendations from onSavedInstance");
            showRecommendations(outbrainRecommendations);
        } else {
            Log.d("ArticleDetailFragment", "fetchRecommendations from outbrain server");
            OBRequest request = new OBRequest();
            request.setUrl(article.getArticleURL());
            request.setWidgetId(widget);
            Outbrain.fetchRecommendations(request, new RecommendationsListener() {
                @Override
                public void onOutbrainRecommendationsSuccess(OBRecommendationsResponse response) {
                    Log.d("ArticleDetailFragment", "onOutbrainRecommendationsSuccess");
                    // The response can arrive after the fragment is detached, so results are only
                    // stored and shown while it is still added. Failures are only logged.
                    if (isAdded()) {
                        outbrainRecommendations = response.getAll();
                        showRecommendations(outbrainRecommendations);
                    }
                }

                @Override
                public void onOutbrainRecommendationsFailure(Exception exception) {
                    Log.d("ArticleDetailFragment", "onOutbrainRecommendationsFailure " + exception.getMessage());
                }
            });
        }
    }

    /**
     * A null body gives an empty string. A locked article gets the full body only while
     * isPaywallActive holds; otherwise it gets the preview, or an empty string when there is none.
     * Unlocked articles get the full body.
     */
    private String getArticleContent() {
        if (article.getContent() == null) {
            return "";
        }

        if (isPremiumLocked()) {
            if (isPaywallActive()) {
                return article.getContent();
            }
            if (article.getContentPreview() != null) {

                return article.getContentPreview();
            } else {

                return "";
            }
        } else {

            return article.getContent();
        }
    }

    /**
     * Sets the native renderer's general spacing, then text attributes for keys 1 and 8 (20 with
     * 40 dp spacing, and bold 24 without spacing) and item layouts for keys 1, 8 and 4.
     */
    private void configureNativeView(NativeView nativeView) {
        nativeView.setSpacing(12, 1.0f);
        final int spaceSection = AppUtils.dpToPx(40f, getContext());
        Attribute attribute = new Attribute();
        attribute.setSpacing(spaceSection);
        attribute.setTextSize(20);
        attribute.setBold(false);
        nativeView.setAttribute(1, attribute);

        Attribute attributeHeader = new Attribute();
        attributeHeader.setSpacing(0);
        attributeHeader.setTextSize(24f);
        attributeHeader.setBold(true);
        attributeHeader.setStyle(1);
        nativeView.setAttribute(8, attributeHeader);
        nativeView.setLayout(1, R.layout.zb_p_list_item);
        nativeView.setLayout(8, R.layout.zb_h3_list_item);
        nativeView.setLayout(4, R.layout.image_with_caption);
    }

    /**
     * Reads the whole asset in one read into a buffer sized by available(), then decodes it with
     * the platform default charset.
     */
    public static String readAsset(Context context, String name) {

        byte[] buffer = null;
        try {
            InputStream is = context.getAssets().open(name);

            int size = is.available();

            buffer = new byte[size];
            is.read(buffer);
            is.close();
        } catch (IOException e) {

            e.printStackTrace();
        }

        return new String(buffer);
    }

    /**
     * Requires both a logged-in session and the named subscription.
     */
    private boolean isSubscriber() {
        return UserSession.getInstance().isLoggedIn() && UserSession.getInstance().hasSubscription("zb");
    }

    /**
     * Only the paid value "0" counts as free.
     */
    private boolean isFree() {
        return article.getPaid().equals("0");
    }

    /**
     * Initializes the login module and opens the subscription product page, choosing the tablet or
     * phone tracking variant by device type.
     */
    public void openSubscriptionPage() {
        LdapModule.init(getActivity());
        DeviceInfo deviceInfo = new DeviceInfo(getActivity());
        // The cast needs the host activity to implement LoginCallback; otherwise it throws
        // ClassCastException.
        LdapModule.getInstance().setLoginCallback((LoginCallback) getActivity());

        String url = null;
        if (deviceInfo.isTablet()) {
            url = "http://subscribe.example/eshop/?r=products/newsubscriptionpackages&pcode=ZB&utm_medium=atablet&utm_source=loginpage&utm_campaign=zbproductpage&utm_term=tactical";
        } else {
            url = "http://subscribe.example/eshop/?r=products/newsubscriptionpackages&pcode=ZB&utm_medium=aphone&utm_source=loginpage&utm_campaign=zbproductpage&utm_term=tactical";
        }
        UrlLauncher.open(getActivity(), url);
    }

    /**
     * Does nothing if the activity is finishing or the list is empty. Otherwise it rebuilds the
     * container with up to four non-paid and up to four paid items, each group under its own
     * header, followed by a "recommended by" footer.
     */
    public void showRecommendations(ArrayList<OBRecommendation> recommendations) {
        Log.d("ArticleDetailFragment", "setRecommendationsForFooter");
        if (getActivity().isFinishing() || recommendations == null || recommendations.size() == 0) {
            return;
        }

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();

        // Clearing first keeps repeated calls, from page load, visibility changes and restored
        // state, from stacking duplicate rows.
        mOutbrainContainer.removeAllViews();

        List<OBRecommendation> internals = new ArrayList<>();
        List<OBRecommendation> externals = new ArrayList<>();
        // Items keep their response order within each group. For example, 6 non-paid and 5 paid
        // items give 4 rows of each, and any extras are dropped.
        for (OBRecommendation recommendation : recommendations) {
            if (!recommendation.isPaid()) {
                if (internals.size() < 4)
                    internals.add(recommendation);
            } else {
                if (externals.size() < 4)
                    externals.add(recommendation);

            }
        }


        if (internals.size() > 0) {
            View headerView = layoutInflater.inflate(R.layout.outbrain_header_view, null);
            TextView headerTitle = headerView.findViewById(R.id.outrain_header_title);
            headerTitle.setText(R.string.outbrain_internal_title);

            mOutbrainContainer.addView(headerView);
        }
        for (OBRecommendation recommendation : internals) {
            addRecommendationView(recommendation, layoutInflater);
        }

        if (externals.size() > 0) {
            View headerView = layoutInflater.inflate(R.layout.outbrain_header_view, null);
            TextView headerTitle = headerView.findViewById(R.id.outrain_header_title);
            headerTitle.setText(R.string.outbrain_external_title);

            mOutbrainContainer.addView(headerView);
        }

        for (OBRecommendation recommendation : externals) {
            addRecommendationView(recommendation, layoutInflater);
        }

        if (recommendations.size() > 0) {
            View headerView = layoutInflater.inflate(R.layout.outbrain_recommended_by_view, null
            );
            mOutbrainContainer.addView(headerView);
        }


        // The footer's wrapper is found inside the container just built and opens the info page
        // when tapped.
        RelativeLayout recommendedByView = mOutbrainContainer.findViewById(R.id.recommended_by_wrapper);
        recommendedByView.setOnClickListener(
                clickedView -> openOutbrainInfo());
    }

    /**
     * Creates the inline ad views, each accepting the listed sizes and placed at blocks 3, 7 and
     * 11, and records each one by unit id for the lifecycle calls.
     */
    public List<AdViewContent> buildAdViews() {
        List<AdViewContent> result = new ArrayList<>();

        AdSize[] adSizes = new AdSize[]{
                new AdSize(1, 1), new AdSize(300, 250),
                new AdSize(300, 600), new AdSize(320, 50), new AdSize(320, 100), AdSize.FLUID
        };

        final String AD_UNIT_ID_PATTERN;
        // When the section has an English name, spaces become underscores and the name is appended
        // to the unit path. For example, "World News" gives ".../imu1/World_News" for the first
        // slot.
        if (section != null && !TextUtils.isEmpty(section.getMetaData().get("section_en"))) {
            String sectionEn = section.getMetaData().get("section_en").replaceAll(" ", "_");
            AD_UNIT_ID_PATTERN = "/NETWORK_CODE/AD_UNIT_PATH/imu%d/" + sectionEn;
        } else {
            AD_UNIT_ID_PATTERN = "/NETWORK_CODE/AD_UNIT_PATH/imu%d/";
        }

        final int[] INLINE_AD_POSITIONS = new int[]{
                3, 7, 11
        };
        for (int imuIndex = 1; imuIndex <= IMU_AD_SLOTS_COUNT; ++imuIndex) {

            PublisherAdView adView = new PublisherAdView(getContext());
            adView.setAdSizes(adSizes);
            adView.setAdUnitId(String.format(AD_UNIT_ID_PATTERN, imuIndex));

            AdViewContent ad = new AdViewContent(adView, INLINE_AD_POSITIONS[imuIndex - 1], this);
            result.add(ad);

            // A repeat build reuses the same unit ids, so the ad view it replaces is cleared and
            // destroyed instead of being left running.
            PublisherAdView previousAdView = adViewsByUnitId.put(adView.getAdUnitId(), adView);
            if (previousAdView != null) {
                previousAdView.removeAllViews();
                previousAdView.destroy();
            }
        }

        return result;
    }

    /**
     * Initialized when the fragment is constructed, like every field initializer, so bindContent
     * and the lifecycle methods can use it before buildAdViews runs. It holds one ad view per unit
     * id.
     */
    private Map<String, PublisherAdView> adViewsByUnitId = new HashMap<>();
}
