/*
 * Shows a section's articles in a paged list, fetching numbered pages from the server when online
 * and reading the local database when offline. refreshArticles restarts at page 1, and scrolling
 * near the bottom calls loadMoreArticles for the next page. Both go through fetchArticles, whose
 * callback merges or replaces the held list and passes it to showArticles. The shared flags
 * refreshing and loadingMore, together with currentPage, record which kind of request is in
 * flight; each failure path clears them, and a failed load-more steps currentPage back. Nothing is
 * rendered until setUserVisibleHint(true) marks the fragment visible.
 */
package com.zb.sph.app.fragment.articlelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selsadex.foundationkitandroid.FoundationKitManager;
import com.selsadex.foundationkitandroid.database.model.Article;
import com.selsadex.foundationkitandroid.database.model.Section;
import com.selsadex.foundationkitandroid.listener.IArticleCallbackListener;
import com.selsadex.foundationkitandroid.session.SphAppSession;
import com.zb.sph.app.activity.MainActivity;
import com.zb.sph.app.adapter.ArticleListAdapter;
import com.zb.sph.app.analytics.AnalyticsTracker;
import com.zb.sph.app.banner.ArticleBannerSource;
import com.zb.sph.app.banner.DefaultArticleBannerSource;
import com.zb.sph.app.fragment.BaseFragment;
import com.zb.sph.app.fragment.RotatorArticleFragment;
import com.zb.sph.app.usecase.webviewbanner.WebViewBannerUseCase;
import com.zb.sph.app.util.AppSettings;
import com.zb.sph.app.util.AppUtils;
import com.zb.sph.app.util.DmpTracker;
import com.zb.sph.app.util.SectionBannerPolicy;
import com.zb.sph.app.util.RemoteConfig;
import com.zb.sph.app.util.ArticleTracker;
import com.zb.sph.app.util.ArticleCache;
import com.zb.sph.zaobaosingapore.R;

import sph.core.tracking.PageType;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * ArticleListFragment display a list of articles in a section.
 */

public class ArticleListFragment extends BaseFragment
        implements RotatorArticleFragment.OnRotatorArticleListener, ArticleListAdapter.OnItemClickListener {

    private static final String TAG = ArticleListFragment.class.getSimpleName();

    /**
     * Read from the fragment arguments in onCreate, as is date; a non-null date selects the
     * print-edition endpoint, the print database query and a date-suffixed cache key.
     */
    private Section section;
    private String date;
    /**
     * Taken from the section metadata key "display_type"; "HOMEVIEW" enables the rotator and the
     * highlight-news banner.
     */
    private String displayType;
    private ArticleListAdapter adapter;
    @BindView(R.id.ic_special_news) ImageView icSpecialNews;

    private ArticleListCallback callback;
    private FoundationKitManager foundationKitManager = null;
    /**
     * True while a page-1 refresh is outstanding; whichever path ends the request clears it and
     * stops the swipe spinner.
     */
    private boolean refreshing = false;
    /**
     * One-based page number written into the request URL; it is incremented before a load-more and
     * decremented again if that load fails or returns nothing.
     */
    private int currentPage = 1;
    /**
     * Blocks overlapping load-more requests and tells the fetch callback to append to the held
     * list rather than replace it.
     */
    private boolean loadingMore = false;
    /**
     * Holds the layout manager's total item count, set in the scroll listener and compared with
     * lastVisibleItem.
     */
    private int firstVisibleItem;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.article_list_background) View mBackground;
    @BindView(R.id.layout_highlight_news) View mHighlightNewsLayout;
    @BindView(R.id.tv_highlight_news) TextView mHighlightNewsTitle;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout mSwipeRefreshView;
    @BindView(R.id.nestedSV) NestedScrollView nestedSV;
    @BindView(R.id.webviewBanner) WebView webViewBanner;

    private int lastVisibleItem;
    /**
     * Example: with 20 items, a load starts once the last visible position reaches 17, because 20
     * <= 17 + 3.
     */
    private int loadMoreThreshold = 3; //number of items remaining before reaching last item to trigger loadmore
    /**
     * The list most recently received or merged. An empty list makes onResume refresh without
     * waiting for the cooldown.
     */
    private List<Article> articles = new ArrayList<>();
    /**
     * Rebuilt on every showArticles call for home-view sections and reset to null afterwards; its
     * size sets the adapter's rotator count.
     */
    private List<Article> rotatorArticles;
    /**
     * Only setUserVisibleHint sets this; showArticles renders nothing while it is false.
     */
    private boolean userVisible = false;
    private ArticleBannerSource bannerSource = new DefaultArticleBannerSource();

    /**
     * Simple ArticleListFragment Constructor.
     */
    public ArticleListFragment() {
    }

    /**
     * Refreshes articles from the server, or loads them from the database when offline.
     *
     * @param needLoader refresh even if the cooldown has not passed
     */
    private void refreshArticles(boolean needLoader) {
        // When offline, the cooldown is ignored and cached articles are shown straight from the
        // database.
        if (AppUtils.isNetworkAvailable(getActivity())) {

            long currentTime = System.currentTimeMillis();
            long lastRefreshTime = AppSettings.getLastRefreshTime(section.getFeed());
            // The remote value is in minutes, default 15: 15 * 60 * 1000 = 900000 ms, so an
            // automatic refresh is skipped until 900000 ms after the last one saved for this feed.
            long minutesInMillsecond =  RemoteConfig.getInstance().getInt("auto_refresh_cooldown", 15) * 60 * 1000;  //not allow to auto refresh within the cooldown

            // needLoader bypasses the cooldown; pull-to-refresh always passes true.
            if (needLoader || currentTime > lastRefreshTime + minutesInMillsecond) {
                refreshing = true;
                currentPage = 1;
                // Clearing the rotator list lets showArticles rebuild it from the fresh page 1.
                rotatorArticles = null;
                Log.d(TAG, "onRefresh fetchArticlesFromServer url");
                fetchArticles(true, true);
            }

        } else {
            loadArticlesFromDb();
        }

        // The swipe gesture stays disabled from onCreateView until the first call to this method.
        mSwipeRefreshView.setEnabled(true);
    }

    /**
     * sendATTag.
     */
    private void trackPagination(int page) {
        // Returns early when tracking is off, so neither analytics nor section tagging runs.
        if(!isTrackingEnabled()){
            return;
        }

        Log.d(TAG,"sendATTag pagination " + page );
        String chapter1;
        try {
            if (section != null && section.getMetaData() != null) {
                // chapter1 is only logged: it is null for top-level sections (parent id 0) and the
                // section title otherwise.
                chapter1 = section.getParentSectionId() == 0 ? null : section.getTitle();
                Log.d(TAG,"chapter1=" + chapter1);

                // Any exception from the trackers is caught and printed, so tracking cannot
                // interrupt rendering or paging.
                AnalyticsTracker.Events.trackPage(section, null, page, null, null, PageType.LISTING);
                //tag article
                ArticleTracker.tagSection(section,String.valueOf(page));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * DMP Tagging
     */
    private void sendDmpTag(String section_title) {
       DmpTracker.getInstance().sendTag(section_title);
    }


    /**
     * ShowNoInternetToast
     */
    private void showNoInternetToast() {
        try {
            if (getActivity() != null)
                Toast.makeText(getActivity(), R.string.no_internet_access, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateHighlightNews() {
        // Only home-view sections show the banner, and only when the setting is on; every other
        // case hides it.
        if (AppSettings.isHighlightNewsEnabled() && "HOMEVIEW".equals(displayType)) {
            mHighlightNewsLayout.setVisibility(View.VISIBLE);

            String imageUrl = RemoteConfig.getInstance().getString("special_news_image_url", "");
            // Uses the bundled logo when the remote image URL is empty or not a valid URL.
            if (!TextUtils.isEmpty(imageUrl) && URLUtil.isValidUrl(imageUrl)) {
                Glide.with(getActivity())
                        .load(imageUrl)
                        .into(icSpecialNews);
            } else {
                icSpecialNews.setImageResource(R.drawable.ic_95_logo_portrait);
            }

            mHighlightNewsTitle.setText(AppSettings.getHighlightNewsTitle());

        } else {
            mHighlightNewsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * fetch articles from server.
     * @param showToast
     */
    private void fetchArticles(boolean showToast, boolean showLoader) {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // Spaces in the feed name are encoded before formatting, e.g. feed "a b" on page 2
            // gives ".../section/a%20b/page/2"; with a date, it is added as a query parameter.
            String feedWithoutSpace = section.getFeed().replaceAll(" ", "%20");
            String url;
            if(this.date!=null){
                url =  String.format(Locale.getDefault(), "https://appapi.news.example/mobileapi/api/section/%s/page/%d/?date=%s", feedWithoutSpace,currentPage,date);
            }else{
                url =  String.format(Locale.getDefault(), "https://appapi.news.example/mobileapi/api/section/%s/page/%d", feedWithoutSpace,currentPage);
            }

            Log.d(TAG, "fetchArticlesFromServer url = " + url);

            try {
                //To support none ASCII characters in url
                url = new URI(url).toASCIIString();
                Log.d(TAG, "fetchArticlesFromServer toASCIIString = " + url);
            } catch (Exception e) {
                e.printStackTrace();
            }

            IArticleCallbackListener listener = new IArticleCallbackListener() {
                @Override
                public void onFail(String error) {
                    // The toast appears only when the request asked for one and the network still
                    // reports as available; onFetchFailed then unwinds the flags.
                    if (AppUtils.isNetworkAvailable(getActivity()) && showToast) {
                        showNoInternetToast();
                    }
                    onFetchFailed(error);
                }

                @Override
                public void onSuccess(List<Article> list) {
                    // An empty page means there are no further pages: the adapter is marked
                    // finished and its last row, the loading indicator, is redrawn empty.
                    if (list == null || list.isEmpty()) {
                        //no more records
                        Log.d(TAG, section.getTitle() + " onSuccess article list is null");
                        adapter.setLastPageReached(true);
                        //last load-more item to show nothing (remove loading UI)
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);

                        if (refreshing) {
                            refreshing = false;
                            mSwipeRefreshView.setRefreshing(false);
                        }

                        if (loadingMore) {
                            loadingMore = false;
                            // Stepping back lets the next scroll to the bottom request the same
                            // page again.
                            currentPage = currentPage - 1;
                        }

                    } else {
                        // For print editions the cache session key is the feed name with the date
                        // appended, e.g. feed "x" and date "d" give "xd".
                        String cacheSession = section.getFeed();
                        if(date!=null){
                            cacheSession = cacheSession + date;
                        }else if (list.size() <= articles.size()) {
                            //size not changed, reached last page
                            adapter.setLastPageReached(true);
                            //last load-more item to show nothing (remove loading UI)
                            adapter.notifyItemChanged(adapter.getItemCount() - 1);
                        }


                        SphAppSession.saveFeedCacheSession(cacheSession);

                        Log.d(TAG, section.getTitle() + " onSuccess size = " + list.size());
                        // A load-more page is added to a copy of the held list, so a later render
                        // (setUserVisibleHint) shows every page; any other response replaces it.
                        if (loadingMore) {
                            // Items already in the held list (by contains) are skipped, so
                            // overlapping pages add no duplicates.
                            articles = new ArrayList<>(articles);
                            for (Article article : list) {
                                if (!articles.contains(article)) articles.add(article);
                            }
                        } else {
                            articles = list;
                        }
                        for (Article article : list) {
                            Log.d(TAG, "article onSuccess " + article.getHeadline());
                        }

                        //check if need to tag refreshed pages
                        boolean hasTagBeenSent = (refreshing || currentPage != 1);

                        showArticles(articles);

                        if (hasTagBeenSent) {
                            trackPagination(currentPage);
                        }

                        //save refresh time
                        AppSettings.saveLastRefreshTime(System.currentTimeMillis(), section.getFeed());

                    }
                }
            };


            // Dated sections always use the print endpoint; otherwise showLoader (a refresh) picks
            // the pull-to-refresh request and false (a load-more) the plain page request.
            if(date!=null){
                foundationKitManager.getPrintArticleDataFromServer(section.getSectionId(), url, showLoader, listener);
            }else if (showLoader) {
                foundationKitManager.getPullToRefreshArticles(section.getSectionId(), url, false, listener);
            } else {
                boolean refresh = false;
                foundationKitManager.getArticleDataFromServer(section.getSectionId(), url, showLoader, refresh, listener);
            }
        } else {
            // The offline branch unwinds the refresh and load-more state just as a failed request
            // does.
            if (showToast) {
                showNoInternetToast();
            }

            if (refreshing) {
                refreshing = false;
                mSwipeRefreshView.setRefreshing(false);
            }

            if (loadingMore) {
                loadingMore = false;
                currentPage = currentPage - 1;
            }
        }
    }

    /**
     * loadArticlesFromDb.
     * load cached articles from db when there is no network.
     */
    private void loadArticlesFromDb() {
        // A set date reads that day's print articles; otherwise the section's cached articles are
        // read.
        if(this.date!=null){
            articles = FoundationKitManager.getInstance(getActivity()).getPrintArticlesFromDB(section.getSectionId(),date);

        }else{
            articles = FoundationKitManager.getInstance(getActivity()).getArticlesBySectionFromDB(section.getSectionId());
        }



        if (articles != null && !articles.isEmpty()) {
            Log.d(TAG, "mArticles loaded from DB");
            // Home view resets the adapter's rotator count to the stored default before rendering.
            if (isHomeView() && adapter != null) {
                adapter.setDefaultRotatorCount(AppSettings.getDefaultRotatorCount());
            }

            showArticles(articles);

        } else {
            Log.d(TAG, "no articles found from DB");
        }
    }

    /**
     * Load More Articles.
     */
    private synchronized void loadMoreArticles() {
        // Together with synchronized, the flag makes repeated bottom-of-scroll events do nothing
        // while a page is still outstanding.
        if (loadingMore) {
            return;
        }

        loadingMore = true;
        // The page is incremented before the fetch so the URL carries the new page number.
        currentPage++;
        Log.d(TAG, "loadMoreArticles mCurrentPage = " + currentPage);
        fetchArticles(true, false);
    }




    /**
     * Create ArticleListFragment instance.
     *
     * @param section
     * @return ArticleListFragment
     */
    public static ArticleListFragment newInstance(Section section,String date) {
        Log.d(TAG, "ArticleListFragment date = " + date);
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle args = new Bundle();
        // onCreate reads both keys back; date may be null for an ordinary listing.
        args.putSerializable("section", section);
        args.putString("date",date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRotatorItemClicked(int position,Section section) {
        ArticleCache.save(adapter.getArticles());
        // The adapter converts the rotator index into a position in its article list; the list is
        // saved to ArticleCache before the host is called.
        callback.openSection(adapter.getArticlePositionByRotatorPosition(position),section,"rotator");
    }

    @Override
    public void onItemClick(int position,Section section) {
        ArticleCache.save(adapter.getArticles());
        // The source label tells the host whether the tap came from the rotator or the plain list.
        callback.openSection(position,section,"listing page");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host activity does not implement the callback, only an error is logged and
        // callback stays null.
        if (context instanceof ArticleListCallback) {
            callback = (ArticleListCallback) context;
        } else
            Log.e(TAG, " must implement ArticleListFragmentCallback");
    }

    @OnClick(R.id.ic_close_highlight_news)
    public void onCloseHighlightNewsClicked() {
        mHighlightNewsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        foundationKitManager = FoundationKitManager.getInstance(getActivity());
        Bundle getArgs = getArguments();
        if (getArgs != null){
            section = (Section) getArgs.getSerializable("section");
            date = getArgs.getString("date");
        }

        // Without metadata, displayType stays null and isHomeView returns false.
        if (section.getMetaData() != null) {
            displayType = section.getMetaData().get("display_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_zb_article_list, container, false);
        ButterKnife.bind(this, v);
        Log.d(TAG, "onCreateView " + section.getTitle());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter starts empty with a default rotator count of 5; showArticles fills it later.
        adapter = new ArticleListAdapter(this,this, new ArrayList<Article>(), section,5);
        mRecyclerView.setAdapter(adapter);
        // The list sits inside a NestedScrollView, so load-more is detected from the outer scroll
        // position rather than from RecyclerView scroll events.
        nestedSV.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v1, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //ensure scrollY is at end of scroll and check if listing at end of list
            if(v1.getChildAt(v1.getChildCount()-1) != null) {
                // Example: with a child 3000 px tall and a 1000 px viewport, loading is considered
                // once scrollY reaches 2000 while scrolling down.
                if ((scrollY >= (v1.getChildAt(v1.getChildCount()-1).getMeasuredHeight() - v1.getMeasuredHeight())) &&
                        scrollY > oldScrollY) {
                    firstVisibleItem = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    if (firstVisibleItem <= lastVisibleItem + loadMoreThreshold) {
                        loadMoreArticles();
                    }
                }
            }
        });

        mSwipeRefreshView.setEnabled(false);
        // The spinner uses a white arrow on the primary color background.
        mSwipeRefreshView.setColorSchemeResources(com.brightcove.player.R.color.white);
        mSwipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.colorPrimary);

        // Pull-to-refresh passes true, so it always fetches regardless of the cooldown.
        mSwipeRefreshView.setOnRefreshListener(() -> refreshArticles(true));

        updateHighlightNews();
        // Banner WebView
        if (SectionBannerPolicy.INSTANCE.hasBanner(section)) {
            // The banner is loaded only for sections the banner policy accepts.
            new WebViewBannerUseCase(bannerSource).load(webViewBanner, new ArticleListPresenter(getActivity()));
        }
        // Tags the current page, still 1 here, when the view is created.
        trackPagination(currentPage);

        return v;
    }

    @Override
    public void onDestroy() {
        // The adapter is null if the view was never created, so only existing ads are released.
        if (adapter != null) {
            adapter.destroyAds();
        }
        super.onDestroy();
    }

    @OnClick(R.id.highlight_news)
    public void onHighlightNewsClicked() {
        mHighlightNewsLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(AppSettings.getHighlightNewsUrl())) {
            AppUtils.openUrl(getActivity(), AppSettings.getHighlightNewsUrl());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (adapter != null) {
            adapter.pauseAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean needLoader = false;
        // When this fragment is visible and the main activity requested a refresh, the request
        // flag is cleared.
        boolean needFetch = MainActivity.instance != null ? MainActivity.instance.needsRefresh() : false;

        if(this.isVisible() && currentPage>0 && needFetch){
            if(MainActivity.instance != null) {
                MainActivity.instance.setNeedsRefresh(false);
            }
        }

        if (adapter != null) {
            adapter.resumeAds();
        }

        // Only a visible fragment refreshes; an empty held list forces a fetch past the cooldown,
        // otherwise the cooldown applies.
        if (this.isVisible()) {
            if(articles.size() == 0){
                needLoader = true;
            }
            refreshArticles(needLoader);
        }
    }

    public boolean isHomeView() {
        return displayType != null && displayType.equals("HOMEVIEW");
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        Log.d(TAG, " setMenuVisibility " + menuVisible);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Setting this before the render below lets showArticles pass its visibility check.
        this.userVisible = isVisibleToUser;
        this.trackPagination(currentPage);
        // Renders articles that arrived while the page was hidden, since showArticles dropped them
        // then.
        if (isVisibleToUser && articles != null && articles.size() > 0) {
            showArticles(articles);
        }
    }

    public void onFetchFailed(String error) {
        Log.e(TAG, "onArticleFail error : " + error);

        // Undoes the page increment made by loadMoreArticles so the same page is retried.
        if (loadingMore) {
            loadingMore = false;
            currentPage = currentPage - 1;
        }

        if (refreshing) {
            refreshing = false;
            mSwipeRefreshView.setRefreshing(false);
        }
    }

    public void showArticles(List<Article> articlesToShow) {

        // Hidden pages skip rendering entirely; the caller has already updated the held list.
        if (!userVisible) {
            return;
        }
        //dmp tagging only first page
        if(currentPage == 1 ) {
            try {
                String department_zb = AppUtils.getDmpTag(section);
                Log.d(TAG, "DMP tag = " + department_zb);
                sendDmpTag(department_zb);
            } catch (Exception e) {
            }
        }

        Log.d(TAG, "onArticleSuccess articleList size = " + articlesToShow.size());
        // The placeholder background is hidden on the first render with content.
        if (mBackground.getVisibility() == View.VISIBLE) {
            mBackground.setVisibility(View.GONE);
        }

        //Update rotator data
        try {
            // In home view, articles whose metadata group is "rotator" are collected. An
            // exception, such as missing metadata, stops collection but not rendering.
            for (Article article : articlesToShow) {
                if (isHomeView() && "rotator".equals(article.getMetaData().get("queue_groupname"))) {
                    if (rotatorArticles == null) {
                        rotatorArticles = new ArrayList<>();
                    }
                    Log.d(TAG, "Adding article to rotator " + article.getHeadline());
                    rotatorArticles.add(article);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If no adapter exists yet, one is built with the collected rotator count, or 5 when none
        // were found.
        if (adapter == null) {
            int count = 5;
            if (rotatorArticles != null) {
                count = rotatorArticles.size();
            }

            adapter = new ArticleListAdapter(this,this, articlesToShow, section, count);
            mRecyclerView.setAdapter(adapter);
        } else {
            if (refreshing) {
                refreshing = false;
                mSwipeRefreshView.setRefreshing(false);
            }

            if (loadingMore) {
                // Load-more hands the list to appendArticles; every other render replaces the
                // adapter's list via setArticles.
                adapter.appendArticles(articlesToShow);

            } else {
                if (rotatorArticles != null) {
                    adapter.setDefaultRotatorCount(rotatorArticles.size());
                }

                adapter.setArticles(articlesToShow);
            }

        }

        // Both values are reset so the next render starts as a fresh, non-append pass with a newly
        // collected rotator list.
        loadingMore = false;
        rotatorArticles = null;
    }

    /**
     * ArticleListCallback interface.
     */
    public interface ArticleListCallback {
        /**
         * Asks the host to open the article at position; source is "rotator" or "listing page".
         */
        void openSection(int position,Section section,String source);


    }


}
