/*
 * Search screen that drives one RecyclerView through two adapters. Typing three or more characters
 * requests auto-suggestions from the server and shows them. Enter or a sort radio button runs a
 * paged search through the foundation kit manager. Search URLs are built from the shared keyword,
 * pageNumber and sortOrder fields, so every request uses their current values. Results live in the
 * articles list, where a trailing null entry stands for the loading row: fetchSearchResults adds
 * and removes it, and the load-more callback appends it before asking for the next page. Tapping a
 * result or a suggestion opens ArticleDetailActivity with a synthetic section.
 */
package com.zb.sph.app.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.selsadex.foundationkitandroid.FoundationKitManager;
import com.selsadex.foundationkitandroid.database.model.Article;
import com.selsadex.foundationkitandroid.database.model.Section;
import com.selsadex.foundationkitandroid.listener.IArticleCallbackListener;
import com.selsadex.foundationkitandroid.utils.VolleySingleton;
import com.zb.sph.app.adapter.SearchAutoSuggestAdapter;
import com.zb.sph.app.adapter.SearchListAdapter;
import com.zb.sph.app.analytics.AnalyticsTracker;
import com.zb.sph.app.model.AutoSuggestArticleModel;
import com.zb.sph.app.util.AppUtils;
import com.zb.sph.app.util.ArticleCache;
import com.zb.sph.app.util.ArticleTracker;
import com.zb.sph.zaobaosingapore.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements SearchListAdapter.ArticleClickListener, SearchAutoSuggestAdapter.ItemClickListener {

    private static final String TAG = SearchActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.search)
    EditText mSearchEditText;

    @BindView(R.id.searchRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ic_clear)
    ImageView mIconClear;

    private SearchListAdapter searchListAdapter;
    /**
     * Backing list of searchListAdapter; a null element at the end marks the loading row, and
     * every path that removes it first checks that the last element is null.
     */
    private List<Article> articles;

    private SearchAutoSuggestAdapter autoSuggestAdapter;
    /**
     * Last parsed auto-suggest response; onItemClick indexes into it by the clicked position, and
     * a failed parse sets it to null.
     */
    private List<AutoSuggestArticleModel> autoSuggestArticles;

    private FoundationKitManager foundationKitManager = null;

    /**
     * Set to 1 when the latest search response had articles and 0 when it had none; it picks the
     * result flag sent with the analytics search tag.
     */
    private int hasResults = 0;

    /**
     * Text of the last search run with a non-empty box, kept untrimmed; the analytics tags report
     * this form rather than the trimmed one used in the URL.
     */
    private String keyword;

    /**
     * Holds "relevance", "date" or null; null leaves the sort query parameter off the URL.
     */
    private String sortOrder = null;

    /**
     * One-based page of search results; buildSearchUrl appends it to both search and auto-suggest
     * URLs, and failed or cancelled page loads step it back by one.
     */
    private int pageNumber = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }

        // set layout type of the recycler view as a vertical list
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // get instance of the foundation kit.
        foundationKitManager = FoundationKitManager.getInstance(this);

        // With pageNumber still at its initial 1, the list and the search adapter are built and
        // attached here, before any request can run.
        if (pageNumber == 1) {
            articles = new ArrayList<>();

            // initialize article list adapter for the recycler view
            searchListAdapter = new SearchListAdapter(this, this, articles, mRecyclerView);

            mRecyclerView.setAdapter(searchListAdapter);
        }

        setupListeners();

        // Sets sortOrder from remote config before the user can search, so the first search URL
        // already carries the configured sort.
        applyDefaultSortingFromConfig();
    }

    /**
     * Volley failures of auto-suggest requests are only logged; the list on screen stays as it is.
     */
    private Response.ErrorListener createErrorListener() {
        return error -> {
            String errorMessage = error.toString();
            Log.e(TAG, "onErrorResponse : " + errorMessage);
        };
    }

    private Response.Listener<String> createAutoSuggestListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                // AsyncTask is used to parse the response in a background thread.
                if (response != null) {

                    // Parsing runs off the main thread, and onPostExecute hands the result back on
                    // the main thread, where the RecyclerView may be touched.
                    AsyncTask<Void, Void, List<AutoSuggestArticleModel>> asyncTask = new AsyncTask<Void, Void, List<AutoSuggestArticleModel>>() {
                        @Override
                        protected List<AutoSuggestArticleModel> doInBackground(Void... params) {

                            List<AutoSuggestArticleModel> articleModals = null;

                            try {
                                Gson gson = new Gson();

                                // de-serialize response data to article model objects using Gson library
                                AutoSuggestArticleModel[] object = gson.fromJson(response, AutoSuggestArticleModel[].class);
                                articleModals = new ArrayList<>(Arrays.asList(object));
                            } catch (Exception e) {
                                // Any parse failure, such as a body that is not a JSON array,
                                // leaves the result null instead of an empty list.
                                e.printStackTrace();
                            }
                            return articleModals;
                        }

                        @Override
                        protected void onPostExecute(List<AutoSuggestArticleModel> articleModels) {
                            super.onPostExecute(articleModels);

                            // A null result clears autoSuggestArticles but keeps the attached
                            // adapter; any list, even an empty one, gets a fresh adapter that
                            // replaces the current one on the shared RecyclerView until a page-1
                            // search re-attaches searchListAdapter.
                            autoSuggestArticles = articleModels;

                            if (autoSuggestArticles != null) {
                                // initialize article list adapter for the recycler view
                                autoSuggestAdapter = new SearchAutoSuggestAdapter(SearchActivity.this, SearchActivity.this, autoSuggestArticles);
                                mRecyclerView.setAdapter(autoSuggestAdapter);
                            }
                        }
                    };

                    asyncTask.execute();
                }
            }
        };
    }

    /**
     * Joins base path, URL-encoded keyword, page and optional sort: keyword "hello world" on page
     * 2 with sortOrder "date" gives basePath + "hello+world/page/2?sort=date". The plain
     * concatenation below is returned only if encoding throws, and then it has no page or sort.
     */
    private String buildSearchUrl(String basePath, String keyword) {
        String searchUrl = basePath + keyword;

        Log.d(TAG, "getSearchUrl keyword before encode = " + keyword);

        try {
            String encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
            Log.d(TAG, "getSearchUrl keyword after encode = " + encodedKeyword);

            searchUrl = basePath + encodedKeyword + "/page/" + pageNumber;

            if (sortOrder != null) {
                searchUrl += "?sort=" + sortOrder;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(TAG, "getSearchUrl url = " + searchUrl);

        return searchUrl;
    }

    /**
     * This method fetches auto suggested article list from a server.
     */
    private void suggestFor(String keyword) {
        // Null or empty input sends nothing; a whitespace-only keyword passes this check and is
        // trimmed to empty before encoding.
        if (!TextUtils.isEmpty(keyword)) {
            // Auto-suggest URLs also carry the current pageNumber and sortOrder, so suggestions
            // typed after paging include that page.
            String searchUrl = buildSearchUrl("https://appapi.news.example/mobileapi/api/autosuggest/", keyword.trim());

            fetchAutoSuggest(searchUrl);
        }
    }

    /**
     * The detail screen gets a synthetic section titled "Internal Search" with parent id -1 and
     * metadata attag "28", along with the clicked position and fixed premium and origin extras.
     */
    private void openArticleDetail(int position) {

        Intent articleDetailActivity = new Intent(this, ArticleDetailActivity.class);

        Section section = new Section();
        section.setTitle("Internal Search");
        section.setParentSectionId(-1);

        HashMap<String, String> map = new HashMap<>();
        map.put("attag", String.valueOf(28));

        section.setMetaData(map);

        articleDetailActivity.putExtra("section", section);
        articleDetailActivity.putExtra("article_position", position);
        articleDetailActivity.putExtra("premium", true);
        articleDetailActivity.putExtra("from", "listing page");

        startActivity(articleDetailActivity);
    }

    private void performSearch(int pageNumber) {

        // Stores the requested page before any check, so cancelLoadMore and buildSearchUrl see it
        // even when no request is sent.
        this.pageNumber = pageNumber;

        // An empty box only shows a toast; for a load-more, cancelLoadMore also removes the
        // loading row and undoes the page step.
        if (!TextUtils.isEmpty(mSearchEditText.getText())) {

            if (AppUtils.isNetworkAvailable(this)) {
                // The keyword is re-read from the box for every page, so a load-more after the
                // text was edited pages through the new text.
                keyword = mSearchEditText.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {

                    String searchUrl = buildSearchUrl("https://appapi.news.example/mobileapi/api/search/", keyword.trim());

                    fetchSearchResults(searchUrl);

                    // Tracks every page request, not only the first, together with the current
                    // sort.
                    ArticleTracker.trackSearch(keyword, sortOrder);
                }

            } else {
                cancelLoadMore();
                Toast.makeText(this, getResources().getString(R.string.no_internet_access), Toast.LENGTH_SHORT).show();
            }

        } else {
            cancelLoadMore();
            Toast.makeText(this, getResources().getString(R.string.search_box_is_empty), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Undoes a load-more that sent no request: drops the loading row and rolls back the page.
     * The removal is posted so it runs after the posted insert of that row.
     */
    private void cancelLoadMore() {
        // Page 1 needs no rollback, because no loading row exists until fetchSearchResults runs.
        // Example: a load-more from page 2 with the network off sets pageNumber to 3, then back to
        // 2, and drops the trailing null.
        if (pageNumber != 1) {
            pageNumber--;
            mRecyclerView.post(() -> {
                if (articles.size() > 0 && articles.get(articles.size() - 1) == null) {
                    articles.remove(articles.size() - 1);
                    searchListAdapter.notifyItemRemoved(articles.size());
                }
            });
        }
    }

    private void fetchSearchResults(String searchUrl) {
        // A first page starts from a list holding only the loading row, and re-attaches the search
        // adapter in case auto-suggestions replaced it.
        if (pageNumber == 1) {
            articles.clear();
            articles.add(null);
            mRecyclerView.setAdapter(searchListAdapter);
            searchListAdapter.notifyDataSetChanged();
        }

        Log.d(TAG, "requestSearchFromServer = " + searchUrl);
        foundationKitManager.getSearchDataFromServer(searchUrl, new IArticleCallbackListener() {
            @Override
            public void onSuccess(List<Article> articleList) {

                // Drops the loading row, whether it was added for the first page or by load-more,
                // before appending results.
                if (articles != null && articles.size() > 0 && articles.get(articles.size() - 1) == null) {
                    articles.remove(articles.size() - 1);
                    searchListAdapter.notifyItemRemoved(articles.size());
                }

                if (articleList != null && articleList.size() > 0) {
                    articles.addAll(articleList);

                    // Page 1 refreshes the whole list and installs the load-more callback; later
                    // pages only announce the appended range, so 20 existing rows plus 10 new ones
                    // give notifyItemRangeInserted(20, 10).
                    if (pageNumber == 1) {
                        searchListAdapter.notifyDataSetChanged();

                        searchListAdapter.setLoadMoreListener(() -> {
                            Log.d(TAG, "onLoadMore");
                            // Appends the loading row, then requests the next page; performSearch
                            // stores the incremented page number again.
                            articles.add(null);
                            mRecyclerView.post(() -> searchListAdapter.notifyItemInserted(articles.size() - 1));

                            pageNumber++;
                            performSearch(pageNumber);
                        });
                    } else {
                        searchListAdapter.notifyItemRangeInserted(articles.size() - articleList.size(), articleList.size());
                    }

                    searchListAdapter.resetLoading();

                    AppUtils.hideKeyboard(SearchActivity.this, mSearchEditText);

                    hasResults = 1;
                } else {
                    // An empty later page shows no toast and leaves the list as it is; only an
                    // empty first page tells the user nothing was found.
                    if (pageNumber == 1) {
                        Toast.makeText(SearchActivity.this, getResources().getString(R.string.search_result_not_found), Toast.LENGTH_SHORT).show();
                    }
                    hasResults = 0;
                }

                Log.d(TAG, "sendATTag");
                // Sends the keyword with true when the latest response had articles and false
                // otherwise.
                if (keyword != null && hasResults > -1) {
                    boolean searchResult = hasResults != 0;
                    AnalyticsTracker.Companion.sendSearchTag(keyword, searchResult);
                } else {
                    AnalyticsTracker.Companion.sendSearchTag(keyword, false);
                }
            }

            @Override
            public void onFail(String errorMessage) {

                Log.e(TAG, errorMessage);

                if (articles != null && articles.size() > 0 && articles.get(articles.size() - 1) == null) {
                    articles.remove(articles.size() - 1);
                    searchListAdapter.notifyItemRemoved(articles.size());
                }

                // A failed load-more steps the page back, so the next load-more asks for the same
                // page again.
                if (pageNumber != 1) {
                    pageNumber--;
                }

                Toast.makeText(SearchActivity.this, getResources().getString(R.string.search_result_not_found), Toast.LENGTH_SHORT).show();

                // send analytics tag for failure
                AnalyticsTracker.Companion.sendSearchTag(keyword, false);
            }
        });
    }

    /**
     * Reads the remote config key search_default_sorting and records it as a user property.
     * "relevance" or "date" checks the matching radio button, sets sortOrder and shows the sorting
     * layout; any other value leaves sortOrder null and the layout's visibility unchanged.
     */
    private void applyDefaultSortingFromConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        String defaultSorting = firebaseRemoteConfig.getString("search_default_sorting");

        ArticleTracker.setUserProperty("search_default_sorting", defaultSorting);

        switch (defaultSorting) {
            case "relevance":
                Log.d(TAG, "runExperiment relevance");

                RadioButton relevanceRadioBtn = findViewById(R.id.radio_relevance);
                relevanceRadioBtn.setChecked(true);
                sortOrder = "relevance";

                setSortingVisibility(View.VISIBLE);
                break;

            case "date":
                Log.d(TAG, "runExperiment date");

                RadioButton dateRadioBtn = findViewById(R.id.radio_date);
                dateRadioBtn.setChecked(true);
                sortOrder = "date";

                setSortingVisibility(View.VISIBLE);
                break;

            default:
                Log.d(TAG, "runExperiment no experiment");
                break;
        }
    }

    private void setupListeners() {
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon follows whether the box has any text, including after
                // onClickIconAtRight empties it.
                if (s.length() > 0) {
                    mIconClear.setVisibility(View.VISIBLE);
                } else {
                    mIconClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit that leaves three or more characters sends its own auto-suggest
                // request, so typing "abcd" requests "abc" and then "abcd", and each response
                // replaces the list when it arrives.
                if (s.length() >= 3) {
                    suggestFor(mSearchEditText.getText().toString());
                }
            }
        });

        mSearchEditText.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-up of Enter starts a page-1 search and is consumed; key-down and all
            // other keys return false, so the field handles them normally.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                performSearch(1);
                return true;
            }
            return false;
        });
    }

    /**
     * This method fetches auto suggested article data from server for a given url.
     */
    public void fetchAutoSuggest(String rssUrl) {
        Log.i(TAG, " fetching auto suggest article data from server ");


        // get request queue instance from the volley singleton class.
        VolleySingleton volleyInstance = VolleySingleton.getInstance(this);

        // create get request with the url
        Request<String> request = new StringRequest(Request.Method.GET, rssUrl, createAutoSuggestListener(), createErrorListener()) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Every auto-suggest request carries the shared headers from AppUtils.
                return AppUtils.getRequestHeaders();
            }
        };

        // set retry policy for the request, with an initial socket timeout of 3 seconds and one retry.
        request.setRetryPolicy(new DefaultRetryPolicy(3000, 1, 1f));
        // finally add request to the queue.
        volleyInstance.getRequestQueue().add(request);
    }

    @Override
    public void onItemClick(int position) {

        if (AppUtils.isNetworkAvailable(this)) {

            // Takes the suggestion at the clicked position and fetches that single article by its
            // id.
            String searchUrl = "https://appapi.news.example/mobileapi/api/article/" + autoSuggestArticles.get(position).getId();
            foundationKitManager.getArticleByIds(searchUrl, new IArticleCallbackListener() {
                @Override
                public void onSuccess(List<Article> articleList) {

                    if (articleList != null && articleList.size() > 0) {

                        // The fetched list is cached and the detail screen opens at index 0, its
                        // first article.
                        ArticleCache.setArticles(articleList);

                        openArticleDetail(0);
                    } else {
                        Toast.makeText(SearchActivity.this, getResources().getString(R.string.search_result_not_found), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(String errorMessage) {
                    Log.e(TAG, errorMessage);

                    Toast.makeText(SearchActivity.this, getResources().getString(R.string.search_result_not_found), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet_access), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Looks up the sorting layout again on each call.
     */
    public void setSortingVisibility(int visibility) {
        View topLayout = findViewById(R.id.sorting_layout);
        topLayout.setVisibility(visibility);
    }

    /**
     * This method triggered when an article is clicked by the user.
     * This method responsible for loading single article view.
     */
    @Override
    public void onArticleClick(int position) {
        openArticleDetail(position);
    }

    /**
     * Clearing the text also fires the text watcher, which hides the icon again and sends no
     * suggestion because the length is 0.
     */
    @OnClick(R.id.ic_clear)
    public void onClickIconAtRight() {
        mIconClear.setVisibility(View.GONE);
        mSearchEditText.setText(null);

        AppUtils.showKeyboard(this, mSearchEditText);
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard before teardown, while the field is still bound.
        AppUtils.hideKeyboard(this, mSearchEditText);

        super.onDestroy();
    }

    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.radio_relevance:
                // Only the button that became checked acts: it stores its sort order and restarts
                // the search from page 1, which shows the empty-box toast if nothing is typed.
                if (checked) {
                    Log.d(TAG, "radio_relevance checked");
                    sortOrder = "relevance";
                    performSearch(1);

                    ArticleTracker.trackSortChange(sortOrder);
                }

                break;

            case R.id.radio_date:
                if (checked) {
                    Log.d(TAG, "radio_date checked");
                    sortOrder = "date";
                    performSearch(1);

                    ArticleTracker.trackSortChange(sortOrder);
                }

                break;
        }
    }
}
