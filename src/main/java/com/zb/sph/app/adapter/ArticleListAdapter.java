/*
 * Feeds a RecyclerView with a mixed list: an optional rotator pager in row 0, article rows, banner
 * ad rows at the adapter positions in AdPositions.POSITIONS, and a loading row that is always
 * last. setArticles builds the rotator from the first articles that have an image and records
 * rotatorMapping; getItemCount, getItemViewType and getArticleIndex then use the rotator size, the
 * ad positions and the display type to translate between adapter rows and indexes in articles. Ad
 * views are created once per ad unit pattern, cached in adViews and moved between rows, and
 * pauseAds, resumeAds and destroyAds pass lifecycle calls to every cached view. In HOMEVIEW the
 * rotator's articles are not repeated as rows, and the constructor turns the rotator off for
 * CARDVIEW.
 */
package com.zb.sph.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.selsadex.foundationkitandroid.database.model.Article;
import com.selsadex.foundationkitandroid.database.model.PhotoGallery;
import com.selsadex.foundationkitandroid.database.model.Section;
import com.wang.avi.AVLoadingIndicatorView;
import com.zb.sph.app.analytics.AnalyticsTracker;
import com.zb.sph.app.gesture.GestureTracker;
import com.zb.sph.app.util.AppSettings;
import com.zb.sph.app.util.AppUtils;
import com.zb.sph.app.util.RemoteConfig;
import com.zb.sph.app.util.AdPositions;
import com.zb.sph.app.util.ArticleImageUtils;
import com.zb.sph.app.util.UrlEncoder;
import com.zb.sph.app.views.CircularCircleIndicator;
import com.zb.sph.app.widget.CropTransformation;
import com.zb.sph.zaobaosingapore.R;

import user.account.status.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ArticleListAdapter";
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder;
     * onBindViewHolder dispatches on the holder class instead.
     */
    private static final int VIEW_TYPE_ROTATE = 0x01;
    private static final int VIEW_TYPE_NORMAL = 0x02;
    private static final int VIEW_TYPE_LOADING = 0x03;
    private static final int VIEW_TYPE_ADS = 0x04;

    /**
     * Round-robin cursor into adUnitIds, advanced once for each adapter position that gets its
     * first ad and wrapped to 0 at the end of the list.
     */
    private int adIndex = 0;
    /**
     * Adapter position to ad unit pattern, so a row keeps the same unit every time it is rebound.
     */
    private Map<Integer, String> adUnitForPosition = new HashMap<>();
    /**
     * One ad view per ad unit pattern, created on first use and then reused, so positions sharing
     * a pattern share one view and it moves to whichever of those rows was bound last.
     */
    private Map<String, PublisherAdView> adViews = new HashMap<>();
    private Context context;
    private List<Article> articles = new ArrayList<>();
    /**
     * Rebuilt by every setArticles call; it is empty when the rotator is off, and whether it is
     * empty decides whether row 0 is the rotator.
     */
    private List<Article> rotatorArticles;
    private List<String> adUnitIds;
    private boolean lastPageReached;
    private OnItemClickListener itemClickListener;
    /**
     * Maximum rotator size; only setArticles reads it, so a change takes effect on the next
     * setArticles call.
     */
    private int defaultRotatorCount = 5;
    /**
     * Rotator index to index in articles, e.g. 0 to 1 and 1 to 3 when articles 1 and 3 are the
     * first ones with images.
     */
    private Map<Integer, Integer> rotatorMapping = new HashMap<>();
    private RotatorPagerAdapter rotatorAdapter;
    private RotatorViewHolder rotatorViewHolder;

    private Fragment fragment;
    private Section section;
    private String displayType;

    /**
     * Last page the rotator selected; it starts at 1, the first real page, because page 0 holds a
     * copy of the last article when the rotator loops.
     */
    public int currentRotatorPosition = 1;
    /**
     * Adapter for the article list, with a rotator (ViewPager) at the top of the list
     *
     * @param fragment              The fragment hosting the list
     * @param itemClickListener     Click listener
     * @param articles              List of article to show
     * @param section               The section object to get data
     * @param initialRotatorArticle number of the first articles should be used in rotator (ViewPager)
     */
    public ArticleListAdapter(Fragment fragment, OnItemClickListener itemClickListener, List<Article> articles, Section section, int initialRotatorArticle) {
        super();
        // Read once here; Fragment.getContext returns null while the fragment is not attached.
        this.context = fragment.getContext();
        this.itemClickListener = itemClickListener;
        this.fragment = fragment;
        this.section = section;
        this.defaultRotatorCount = initialRotatorArticle;
        adUnitIds = AppSettings.getAdUnitIds();

        // displayType comes from the section metadata key display_type; without metadata it stays
        // null and every display-type check takes the plain list path.
        if(this.section.getMetaData() != null) {
            this.displayType = this.section.getMetaData().get("display_type");
        }
        // CARDVIEW overrides the requested rotator count, so no rotator row is built.
        if(displayType != null && displayType.equals("CARDVIEW")){
            this.defaultRotatorCount = 0;
        }

        // Must come after the displayType check, because setArticles reads defaultRotatorCount to
        // build the rotator.
        setArticles(articles);
    }

    /**
     * Counts ad positions strictly below the article count shifted by one for the rotator row.
     * E.g. with a rotator and positions {4, 10}, 8 articles give 4 < 9 but not 10 < 9, so the
     * result is 1.
     */
    private int countAdsBefore(int articleIndexInList) {
        int result = 0;

        int adjust = 0;

        if (rotatorArticles.size() > 0) {
            adjust = 1; //because we have rotator at the beginning
        }

        for (int adPosition : AdPositions.POSITIONS) {
            if (adPosition < articleIndexInList + adjust) {
                result++;
            }
        }

        return result;
    }

    /**
     * Maps an adapter position back to an index in articles. E.g. outside home view, with a
     * rotator and positions {4, 10}, position 6 has one ad before it, so the index is 6 - 1 - 1 =
     * 4. In home view the rotator articles are skipped, so position 1 maps to the first article
     * not in the rotator.
     */
    private int getArticleIndex(int positionInRecyclerView) {
        boolean isHomeView = isHomeView();

        int adjustForHomeView = 0;

        if (isHomeView) {
            if(rotatorArticles.size() == 0) {
                adjustForHomeView = 0;
            } else {
                adjustForHomeView = rotatorArticles.size();
            }

            if (adjustForHomeView < 0) {
                adjustForHomeView = 0;
            }
            Log.d(TAG, "adjustForHomeView = " + adjustForHomeView);
        }

        int adjust = 0;

        //the rotator takes the first row; in home view the rotator articles are not repeated in the list rows
        if (rotatorArticles.size() > 0) {
            // In home view this goes negative, e.g. a rotator of 3 gives 1 - 3 = -2, so position 1
            // first becomes 3 and the rotator-size subtraction below brings it back to 0.
            adjust = 1 - adjustForHomeView;
        }

        int adsBefore = 0;

        // Each ad at a position below this row pushes it down by one row.
        for (int adPosition : AdPositions.POSITIONS) {
            if (adPosition < positionInRecyclerView) {
                adsBefore++;
            }
        }

        int actualPositionInList = (positionInRecyclerView - adjust - adsBefore);

        if (isHomeView && rotatorArticles.size() > 0) {
            // Turns the count of list rows into an index in articles by stepping over the articles
            // the rotator already shows.
            actualPositionInList = skipRotatorArticles(actualPositionInList - rotatorArticles.size());
        }

        // Clamps into 0 to size - 1, so a position past the list, or one skipRotatorArticles could
        // not place, lands on the last article.
        if (actualPositionInList < 0) {
            actualPositionInList = 0;
        }

        if (actualPositionInList >= articles.size()) {
            actualPositionInList = articles.size() - 1;
        }

        return actualPositionInList;
    }

    /**
     * Returns the index of the listIndex-th article, counting from 0, that is not in the rotator,
     * or articles.size() if there are fewer. E.g. with the rotator holding articles 0 and 2,
     * listIndex 1 skips 0, counts 1 as the 0th, skips 2 and returns 3. A negative index is
     * returned unchanged for the caller to clamp.
     */
    private int skipRotatorArticles(int listIndex) {
        if (listIndex < 0) {
            return listIndex;
        }
        for (int i = 0; i < articles.size(); i++) {
            // Because of &&, the post-decrement runs only for articles outside the rotator, so
            // rotator articles are never counted.
            if (!rotatorMapping.containsValue(i) && listIndex-- == 0) {
                return i;
            }
        }
        return articles.size();
    }

    /**
     * Compares with adapter positions, which already include the rotator row and any earlier ads.
     */
    private boolean isAdPosition(int position) {
        for (int adPosition : AdPositions.POSITIONS) {
            if (position == adPosition) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a Swipe event only when the remote rotator_timer is 0, i.e. when the rotator is turned
     * only by hand; any exception, such as one from a section without metadata, is logged and
     * dropped.
     */
    private void onRotatorItemSelected(int position) {
        try {
            int seconds = RemoteConfig.getInstance().getInt("rotator_timer", 5); //return seconds
            if (seconds == 0) { //only call swipe track when rotator is manual swipe
                String sectionTitle = section.getTitle();
                AnalyticsTracker.Events.trackEvent(sectionTitle, "Swipe", null, null, section.getMetaData().get("section_en"));
            }

        } catch (Exception e) {
            Log.e(TAG, "Exception " + e);
        }
    }

    private void bindAdsViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.d(TAG, "setupAdsViewHolder");
        final AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
        // Keeps this holder out of the recycled pool, so its container is not handed to another
        // row while an ad view may sit inside it.
        adsViewHolder.setIsRecyclable(false);

        String adUnitPattern = null;

        // A position's first bind takes the next pattern in turn; e.g. with two ids and ad rows
        // first bound in the order 4, 10, 16 they get ids 0, 1, 0, and rebinding row 4 keeps id 0.
        if (adUnitForPosition.containsKey(position)) {
            adUnitPattern = adUnitForPosition.get(position);
        } else {
            adUnitPattern = adUnitIds.get(adIndex);
            adIndex++;

            if (adIndex == adUnitIds.size()) {
                adIndex = 0;
            }

            adUnitForPosition.put(position, adUnitPattern);
        }

        // A cached view for this pattern is moved into this row's container.
        if (adViews.containsKey(adUnitPattern)) {
            PublisherAdView adView = adViews.get(adUnitPattern);

            // The parent stays null until onAdLoaded has attached the view, and then nothing is
            // added here; the listener later fills the container it captured when the view was
            // created.
            RelativeLayout v = (RelativeLayout) adView.getParent();

            if (v != null) {
                RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Detaches the ad from its old row first, because a View that already has a parent
                // cannot be added to another ViewGroup.
                v.removeAllViews();
                adsViewHolder.adsContainer.addView(adView, rlParams);

                // Shows the row only for a visible ad; otherwise the container keeps its current
                // visibility.
                if(adView.getVisibility() == View.VISIBLE) {
                    adsViewHolder.adsContainer.setVisibility(View.VISIBLE);
                    adsViewHolder.dividerView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Offers a 320x50 banner and a 300x250 box, so either size can fill the slot.
            AdSize[] adSizes = new AdSize[]{
                    new AdSize(320, 50),
                    new AdSize(300, 250),
            };
            // Falls back to the section title when the section has no analytics id.
            String sectionGaId = AppUtils.getSectionGaId(section);

            if (sectionGaId == null) {
                sectionGaId = section.getTitle();
            }

            // The pattern is a format string, and its placeholder receives the lower-cased,
            // URL-encoded section id.
            final String adUnitId = String.format(adUnitPattern, UrlEncoder.encode(sectionGaId.toLowerCase()));

            final PublisherAdView adView = new PublisherAdView(context);
            adView.setAdSizes(adSizes);
            adView.setAdUnitId(adUnitId);
            // The listener captures this holder, so a late load or failure changes this row's
            // views even after the ad has moved to another row.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Log.d(TAG, "onAdFailedToLoad errorCode " + errorCode);
                    adsViewHolder.adsContainer.setVisibility(View.GONE);
                    adsViewHolder.dividerView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.d(TAG, "onAdLoaded");
                    adsViewHolder.adsContainer.setVisibility(View.VISIBLE);
                    adsViewHolder.dividerView.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    adsViewHolder.adsContainer.removeAllViews();
                    adsViewHolder.adsContainer.addView(adView, rlParams);
                }
            });
            HashMap<String, String> targetParam = new HashMap<>();
            // A null subscription list and an empty one both count as no subscription.
            if((DeviceInfo.getInstance().getSubscriptions() == null || DeviceInfo.getInstance().getSubscriptions().isEmpty())){
                if(DeviceInfo.getInstance().isLoggedIn()){
                    targetParam.put("subscriber", "R"); //registered but not subscribed
                } else {
                    targetParam.put("subscriber", "N"); //not subscribe

                }
            } else {
                targetParam.put("subscriber", "Y"); //subscribe
            }
            com.selsadex.common.petai.PetaiAdLoader.instance.loadAd(adView, targetParam);

            // Cached before the ad loads, so rebinding any row with this pattern reuses the
            // pending view instead of requesting another ad.
            adViews.put(adUnitPattern, adView);
        }
    }

    private void bindArticleViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "positionInView = " + position);
        // Maps the row to an index in articles, past the rotator row and any earlier ads.
        int positionInList = getArticleIndex(position);
        Log.d(TAG, "positionInArticleList = " + positionInList);

        Article article = articles.get(positionInList);

        ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;

        // Cleared first because holders are reused; otherwise a row without a section_tag would
        // show the previous article's tag.
        articleViewHolder.tv_section.setText("");
        if(article.getMetaData() != null){
            String section_tag = article.getMetaData().get("section_tag");
            if(!TextUtils.isEmpty(section_tag)) {
                articleViewHolder.tv_section.setText(section_tag);
            }
        }
        //render title
        String headline = article.getHeadline();

        if (headline != null) {
            Log.d(TAG, "article.getHeadline() = " + article.getHeadline());
            articleViewHolder.tv_title.setText(headline.trim());
        }

        //render published date

        if (article.getPublicationDate() != null) {
            String pubDate = AppUtils.formatDate(article.getPublicationDate());
            // REALTIME rows replace the normal date format with the realtime one.
            if (displayType != null && displayType.equals("REALTIME")) {
                pubDate = AppUtils.formatRealtimeDate(article.getPublicationDate());
            }
            articleViewHolder.tv_datetime.setText(pubDate);
        }

        // The premium badge is shown only for paid articles and hidden again when a reused holder
        // gets an unpaid one.
        if(AppUtils.isPaid(article.getPaid())){
            articleViewHolder.iv_premium.setVisibility(View.VISIBLE);
        } else {
            articleViewHolder.iv_premium.setVisibility(View.GONE);
        }

        //render teaser
        //teasers come in HTML tags.
        String teaser = article.getTeaser();

        // Only REALTIME rows show a teaser, with its HTML tags removed by Html.fromHtml; other
        // display types hide it.
        if(teaser != null) {
            if (displayType != null && displayType.equals("REALTIME")) {
                String html = teaser.toString();
                teaser = Html.fromHtml(html).toString();
                articleViewHolder.tv_teaser.setText(AppUtils.formatTeaser(teaser));
                articleViewHolder.tv_teaser.setVisibility(View.VISIBLE);
            } else {
                articleViewHolder.tv_teaser.setVisibility(View.GONE);
            }
        }

        List<PhotoGallery> photoGalleryList = article.getPhotoGalleries();

        //thumbnail
        String imageUrl = ArticleImageUtils.getThumbnailUrl(photoGalleryList, 0); //get thumbnail (option 1)

        // Image choice: the list thumbnail, then for CARDVIEW the first video thumbnail, then the
        // story image; with none of these the image area is hidden.
        if(displayType != null && displayType.equals("CARDVIEW") && imageUrl == null){
            imageUrl = ArticleImageUtils.getVideoThumbnailUrl(article.getVideoGalleries(), 0); //get thumbnail (option 2)
        }

        if (imageUrl == null) {
            imageUrl = ArticleImageUtils.getImageUrl(photoGalleryList, 0); //get story image (default)
        }

        if (imageUrl != null) {
            Log.d(TAG, "imageUrl =" + imageUrl);
            // 320 x 200 is used until the view has been laid out, because getWidth and getHeight
            // return 0 before layout.
            int width = 320;
            int height = 200;

            if (articleViewHolder.iv_thumbnail.getWidth() != 0) {
                width = articleViewHolder.iv_thumbnail.getWidth();
            }

            if (articleViewHolder.iv_thumbnail.getHeight() != 0) {
                height = articleViewHolder.iv_thumbnail.getHeight();
            }

            articleViewHolder.image_container.setVisibility(View.VISIBLE);
            // Card rows prefer the card thumbnail and center-crop it, while list rows crop to the
            // view size anchored at the top.
            if(displayType != null && displayType.equals("CARDVIEW")) {
                String cardThumbnail = ArticleImageUtils.getCardThumbnailUrl(photoGalleryList, 0);
                if(cardThumbnail != null){
                    imageUrl = cardThumbnail;
                }

                RequestBuilder<Drawable> drawable = Glide.with(context).load(imageUrl);
                drawable.apply(new RequestOptions().placeholder(R.drawable.image_placeholder_thumbnail).centerCrop());
                drawable.transition(new DrawableTransitionOptions().crossFade());
                drawable.into(articleViewHolder.iv_thumbnail);
            } else {
                RequestBuilder<Drawable> drawable = Glide.with(context).load(imageUrl);
                drawable.apply(new RequestOptions().placeholder(R.drawable.image_placeholder_thumbnail).transform(new CropTransformation(context, width, height, CropTransformation.CropPosition.TOP)));
                drawable.transition(new DrawableTransitionOptions().crossFade());
                drawable.into(articleViewHolder.iv_thumbnail);
            }
        } else {
            articleViewHolder.image_container.setVisibility(View.GONE);
        }

        //render photo, video, interactive indicators

        articleViewHolder.ic_interactive.setVisibility(article.isInteractiveNews() ? View.VISIBLE : View.GONE);

        //render photo indicator

        articleViewHolder.ic_photo_indicator.setVisibility(((photoGalleryList != null && photoGalleryList.size() > 1)) ? View.VISIBLE : View.GONE);

        //render video indicator

        List<?> video = article.getVideoGalleries();

        Log.d(TAG, "videos = " + (video != null ? video.size() : 0));

        articleViewHolder.ic_video_indicator.setVisibility(video != null && video.size() > 0 ? View.VISIBLE : View.GONE);

        // The lambda captures the article index from this bind, so the listener receives an index
        // into articles, not the adapter position.
        articleViewHolder.item_container.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(positionInList, section);
            }
        });
    }

    private void bindProgressViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "setupProgressViewHolder position = " + position + " mIsLastPageReached = " + lastPageReached);

        ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;

        // The loading row stays visible until setLastPageReached(true) has been called and the row
        // is bound again.
        progressViewHolder.itemView.setVisibility(lastPageReached ? View.GONE : View.VISIBLE);
    }

    private void bindRotatorViewHolder(RecyclerView.ViewHolder holder, int position) {
        rotatorViewHolder = (RotatorViewHolder) holder;

        // Builds the pager only on the first bind of this view; later binds keep its adapter and
        // swap in the current rotator articles.
        if (rotatorViewHolder.viewPager.getAdapter() == null) {
            Log.d(TAG, "setupRotatorViewHolder adapter is NULL");
            // The pages are fragments, so they are hosted by the list fragment's child fragment
            // manager.
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            rotatorAdapter = new RotatorPagerAdapter(context, childFragmentManager, rotatorArticles, section);
            rotatorViewHolder.viewPager.setAdapter(rotatorAdapter);
            rotatorViewHolder.viewPagerIndicator.setViewPager(rotatorViewHolder.viewPager);
            // Registers the indicator so its dots follow changes in the page count.
            rotatorAdapter.registerDataSetObserver(rotatorViewHolder.viewPagerIndicator.getDataSetObserver());
            rotatorViewHolder.viewPager.setSlideBorderMode(1);
            rotatorViewHolder.viewPager.setStopScrollWhenTouch(true);

            //view pager listener
            rotatorViewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(final int state) {
                    // Silent jump for the looping rotator: settling on page 0, the copy of the
                    // last article, moves to count - 2, the real last page, and settling on count
                    // - 1, the copy of the first, moves to page 1. E.g. with a count of 5, page 0
                    // jumps to 3 and page 4 jumps to 1.
                    if (currentRotatorPosition == 0) {
                        rotatorViewHolder.viewPager.setCurrentItem(rotatorAdapter.getCount() - 2, false);
                    }
                    if (currentRotatorPosition == rotatorAdapter.getCount() - 1) {
                        rotatorViewHolder.viewPager.setCurrentItem(1, false);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    Log.d(TAG, "onPageSelected = " + position);
                    // Tracks only a real change of page; the two copy pages and reselecting the
                    // same page are skipped.
                    if (currentRotatorPosition != position && position != 0 && position != rotatorAdapter.getCount() - 1) {
                        Log.d(TAG, "onPageSelected onRotatorItemSelected = " + position);
                        onRotatorItemSelected(position);
                    }
                    currentRotatorPosition = position;
                }
            });

            // Touches reported through the shared GestureTracker pause auto-scroll on down or move
            // and restart the timer on up or cancel.
            GestureTracker.getInstance().setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) {
                    rotatorViewHolder.viewPager.stopAutoScroll();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    startRotatorTimer();
                }
            });

        } else {
            Log.d(TAG, "setupRotatorViewHolder adapter NOT NULL");
            rotatorAdapter.updateArticles(rotatorArticles);
        }

        // Starts on page 1, the first real article, matching the initial value of
        // currentRotatorPosition.
        rotatorViewHolder.viewPager.setCurrentItem(1);
    }

    /**
     * Sets the interval from remote config in milliseconds, e.g. 5 seconds gives 5000, and starts
     * auto-scroll; a value of 0 or less leaves the rotator manual. Does nothing before a rotator
     * row has been bound.
     */
    private void startRotatorTimer(){
        if(rotatorViewHolder != null && rotatorViewHolder.viewPager != null) {
            try {
                int seconds = RemoteConfig.getInstance().getInt("rotator_timer", 5); //return seconds
                if (seconds > 0) { //auto rotator
                    rotatorViewHolder.viewPager.setInterval(seconds * 1000);
                    rotatorViewHolder.viewPager.startAutoScroll();
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception " + e);
            }
        }
    }

    public List<Article> getArticles() {
        // Returns the live list, not a copy, and appendArticles adds to this same list.
        return articles;
    }

    @Override
    public int getItemCount() {
        // With no articles the single row is the loading row, because getItemViewType checks the
        // last position first.
        if (articles == null || articles.size() == 0) {
            return 1; //return 1 so that it can show loading process from first time
        } else {
            int adjust = 0;
            if (rotatorArticles.size() > 0) {
                adjust = 1; // we add +1 because we have rotator at the beginning
            }
            int adjustForHomeView = 0;
            if (isHomeView()) {
                adjustForHomeView = rotatorArticles.size();

                if (adjustForHomeView < 0) {
                    adjustForHomeView = 0;
                }
            }

            // Rows: the articles plus the rotator row plus the loading row, minus the rotator
            // articles in home view, since those are not repeated.
            int total = (articles.size() + adjust + 1 - adjustForHomeView); //we add one because we have loading view at bottom

            int adInserted = 0;

            // Walks POSITIONS in its stored order, counting each ad whose position fits inside the
            // rows counted so far, so each counted ad lets a later position one row further fit.
            // E.g. 8 articles with a rotator and {4, 10}: 4 <= 9, then 10 <= 10, so total = 8 + 1
            // + 1 + 2 = 12.
            for (int adPosition : AdPositions.POSITIONS) {
                if (((articles.size() + adjust) + adInserted) >= adPosition) {
                    adInserted++;
                }
            }

            total += adInserted;

            return total;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters: the last row is always the loading row, even at an ad position, and row 0
        // is the rotator only when the rotator has articles; otherwise row 0 is an article or an
        // ad.
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_LOADING;
        } else if (position == 0 && rotatorArticles.size() > 0) {
            return VIEW_TYPE_ROTATE;
        } else if (isAdPosition(position)) {
            return VIEW_TYPE_ADS;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    /**
     * Maps a rotator page to an index in articles. When looping, page 0 is the copied last
     * article, so page p reads mapping entry p - 1. The page must have an entry, because a missing
     * key returns null, which fails when unboxed to int.
     */
    public int getArticlePositionByRotatorPosition(int positionInRotator) {
        Log.d(TAG, "positionInRotator = " + positionInRotator);

        int articlePosition;

        if (rotatorAdapter.isLooping() && positionInRotator >= 1) {
            //adjust 1 because of last rotator article is cloned and put at first position, we must adjust the position of the 1st and the last rotator
            articlePosition = rotatorMapping.get(positionInRotator - 1);
        } else {
            articlePosition = rotatorMapping.get(positionInRotator);
        }
        Log.d(TAG, "getArticlePositionByRotatorPosition: " + articlePosition);
        return articlePosition;
    }

    /**
     * Adds only articles not already in the list, compared with equals, and notifies the inserted
     * range. The rotator is not rebuilt, so appended articles never join it.
     */
    public void appendArticles(List<Article> articles) {
        if (articles == null) {
            return;
        }
        if (this.articles == null) {
            this.articles = new ArrayList<>();
        }
        //count ads position before the current size.
        int adsShown = countAdsBefore(this.articles.size());
        int currentListSize = this.articles.size() + adsShown; //we add adsShown so that we can add data correctly in Adapter.
        Log.d(TAG, "currentListSize = " + this.articles.size());
        Log.d(TAG, "new articles size = " + articles.size());
        int inserted = 0;
        for (int i = 0; i < articles.size(); i++) {
            // contains is a linear scan for each incoming article.
            if (!this.articles.contains(articles.get(i))) {
                this.articles.add(articles.get(i));
                inserted++;
            }
        }
        Log.d(TAG, "after insert size = " + this.articles.size());
        notifyItemRangeInserted(currentListSize + 1, inserted);
    }

    public boolean isHomeView() {
        if (displayType != null && displayType.equals("HOMEVIEW")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Destroys every cached ad view.
     */
    public void destroyAds() {
        if (adViews != null && adViews.size() > 0) {
            for (Map.Entry<String, PublisherAdView> entry : adViews.entrySet()) {
                PublisherAdView adView = entry.getValue();
                adView.destroy();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, which onCreateViewHolder chose from getItemViewType.
        if (holder instanceof ArticleViewHolder) {
            bindArticleViewHolder(holder, position);
        } else if (holder instanceof RotatorViewHolder) {
            Log.d(TAG, "onBindViewHolder");
            bindRotatorViewHolder(holder, position);
        } else if (holder instanceof ProgressViewHolder) {
            bindProgressViewHolder(holder, position);
        } else if (holder instanceof AdsViewHolder) {
            bindAdsViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = null;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_ROTATE:
                v = layoutInflater.inflate(R.layout.rotator_view_layout, parent, false);
                viewHolder = new RotatorViewHolder(v);
                break;
            case VIEW_TYPE_LOADING:
                v = layoutInflater.inflate(R.layout.progressbar_item, parent, false);
                viewHolder = new ProgressViewHolder(v);
                break;
            case VIEW_TYPE_NORMAL:
            // Unknown view types fall through to an article row.
            default:
                v = layoutInflater.inflate(R.layout.article_list_item, parent, false);
                // The card layout replaces the list layout that was just inflated.
                if (displayType != null && displayType.equals("CARDVIEW")) {
                    v = layoutInflater.inflate(R.layout.article_cardview_item, parent, false);
                }
                viewHolder = new ArticleViewHolder(v);
                break;
            case VIEW_TYPE_ADS:
                // Inflated without a parent, so the layout root's own layout params are not
                // applied.
                v = layoutInflater.inflate(R.layout.ads_banner_item, null);
                viewHolder = new AdsViewHolder(v);
                break;
        }
        return viewHolder;
    }

    /**
     * Pauses every cached ad and stops rotator auto-scroll; resumeAds reverses both, but restarts
     * the rotator only if the remote timer is positive.
     */
    public void pauseAds() {
        if (adViews != null && adViews.size() > 0) {
            for (Map.Entry<String, PublisherAdView> entry : adViews.entrySet()) {
                PublisherAdView adView = entry.getValue();
                adView.pause();
            }
        }
        if (rotatorViewHolder != null && rotatorViewHolder.viewPager != null) {
            rotatorViewHolder.viewPager.stopAutoScroll();
        }
    }

    public void resumeAds() {
        if (adViews != null && adViews.size() > 0) {
            for (Map.Entry<String, PublisherAdView> entry : adViews.entrySet()) {
                PublisherAdView adView = entry.getValue();
                adView.resume();
            }
        }

        startRotatorTimer();
    }

    /**
     * Replaces the list, keeping the caller's list rather than a copy, resets lastPageReached and
     * rebuilds the rotator; null is ignored.
     */
    public void setArticles(List<Article> articles) {
        if (articles == null) {
            return;
        }
        this.lastPageReached = false;
        this.articles = articles;
        this.rotatorArticles = new ArrayList<>();
        rotatorMapping = new HashMap<>();

        Log.d(TAG, "mDefaultRotatorCount = " + defaultRotatorCount);

        //render data to rotate
        if (defaultRotatorCount > 0) {
            for (int i = 0; i < this.articles.size(); i++) {
                Article a = this.articles.get(i);

                if (a.getPhotoGalleries() != null && ArticleImageUtils.getImageUrl(a.getPhotoGalleries(), 0) != null) {
                    Log.d(TAG, "article with photo position = " + i + " title = " + a.getHeadline());
                    Log.d(TAG, "map rotator " + rotatorArticles.size() + " with " + i);
                    rotatorMapping.put(rotatorArticles.size(), i);
                    rotatorArticles.add(a);
                }

                Log.d(TAG, "mRotatorList.size() = " + rotatorArticles.size());

                if (rotatorArticles.size() == defaultRotatorCount) {
                    break;
                }
            }
        }

        Log.d(TAG, "mRotatorMapping " + rotatorMapping.toString());

        // Full refresh, because the rotator row and the position of every row may shift.
        notifyDataSetChanged();
    }

    public void setDefaultRotatorCount(int count) {
        this.defaultRotatorCount = count;
    }

    /**
     * Only stores the flag; the loading row changes when it is next bound.
     */
    public void setLastPageReached(boolean lastPageReached) {
        this.lastPageReached = lastPageReached;
    }

    /**
     * position is an index into getArticles(), not an adapter row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Section section);
    }

    static class RotatorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rotate_view)
        LinearLayout rotateView;
        @BindView(R.id.view_pager)
        AutoScrollViewPager viewPager;
        @BindView(R.id.indicator)
        CircularCircleIndicator viewPagerIndicator;

        public RotatorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_container)
        View item_container;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_datetime)
        TextView tv_datetime;
        @BindView(R.id.tv_teaser)
        TextView tv_teaser;
        @BindView(R.id.iv_thumbnail)
        ImageView iv_thumbnail;
        @BindView(R.id.image_container)
        View image_container;
        @BindView(R.id.ic_photo_indicator)
        ImageView ic_photo_indicator;
        @BindView(R.id.ic_video_indicator)
        ImageView ic_video_indicator;
        @BindView(R.id.ic_interactive)
        ImageView ic_interactive;

        @BindView(R.id.tv_section)
        TextView tv_section;

        /**
         * Optional binding: null when the inflated layout has no iv_premium view.
         */
        @BindView(R.id.iv_premium)
        @Nullable
        ImageView iv_premium;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_bar)
        AVLoadingIndicatorView progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The ad view itself is added to adsContainer at bind time and is not part of the inflated
     * layout.
     */
    static class AdsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ads_container)
        RelativeLayout adsContainer;

        @BindView(R.id.divider_view)
        View dividerView;

        public AdsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
