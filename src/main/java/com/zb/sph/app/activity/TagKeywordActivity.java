/*
 * Lists articles for one tag and opens the article detail screen for a tapped row. Pages are
 * fetched one at a time from a URL built from the tag id passed in the launch intent. The first
 * page clears the list and adds a null placeholder; later pages are requested by a load-more
 * listener that is registered once the first page arrives. Each response removes a trailing null
 * placeholder before appending its articles, and a failed later page winds the page counter back.
 * Without a network, or when the first page fails, a refresh view is shown that restarts from page
 * 1.
 */
package com.zb.sph.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsadex.foundationkitandroid.FoundationKitManager;
import com.selsadex.foundationkitandroid.database.model.Article;
import com.selsadex.foundationkitandroid.database.model.Section;
import com.selsadex.foundationkitandroid.listener.IArticleCallbackListener;
import com.zb.sph.app.adapter.SearchListAdapter;
import com.zb.sph.app.util.AppUtils;
import com.zb.sph.zaobaosingapore.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TagKeywordActivity extends BaseActivity implements SearchListAdapter.ArticleClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tag_keyword)
    TextView mTagKeyword;

    @BindView(R.id.layout_no_internet_connection)
    View mLayoutRefreshView;

    /**
     * Backing list shared with the adapter; it may hold a trailing null while a page is loading.
     */
    private List<Article> articles;

    private int tagId;
    private String tagName;
    /**
     * Current page number, starting at 1; page 1 means the list is rebuilt from scratch.
     */
    private int page = 1;
    private SearchListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_keyword);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        final androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }

        // Without extras, tagId stays 0 and no keyword text is set.
        if (getIntent().getExtras() != null) {
            tagId = getIntent().getExtras().getInt("TAG_ID");
            tagName = getIntent().getExtras().getString("TAG_NAME");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        if (page == 1) {
            articles = new ArrayList<>();
            adapter = new SearchListAdapter(this, this, (ArrayList<Article>) articles, mRecyclerView);
            mRecyclerView.setAdapter(adapter);
        }

        if (tagName != null) {
            mTagKeyword.setText(tagName);
        }

        requestPage(1);

    }


    private void openArticleDetail(int position) {
        Intent articleIntent = new Intent(TagKeywordActivity.this, ArticleDetailActivity.class);

        // The detail screen receives a made-up section with a fixed title and parent id -1, plus
        // the whole current list and the tapped position.
        Section searchSection = new Section();
        searchSection.setTitle("Tag Keyword");
        searchSection.setParentSectionId(-1);
        HashMap<String, String> metaData = new HashMap<>();
        metaData.put("attag", String.valueOf(28));
        searchSection.setMetaData(metaData);
        articleIntent.putExtra("section", searchSection);
        articleIntent.putExtra("article_position", position);
        articleIntent.putExtra("premium", true);
        articleIntent.putExtra("from", "listing page");

        articleIntent.putExtra("article_list", (Serializable) articles);
        startActivity(articleIntent);
    }

    /**
     * Applies the fade-in and slide-out-right transition whenever this screen closes through
     * finish.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_opacity_half_to_full, R.anim.slide_out_right);
    }

    @Override
    public void onArticleClick(int position) {
        Log.d("TagKeywordActivity", "onArticleClicked + " + position);
        openArticleDetail(position);
    }


    // region Refresh Button
    @OnClick(R.id.btn_refresh)
    public void onRefreshButtonClicked() {
        mLayoutRefreshView.setVisibility(View.GONE);
        requestPage(1);
    }
    // endregion

    // region Request Page
    private void requestPage(final int pageNo) {
        // The page is recorded even when offline, so a later refresh or load-more works from the
        // value set here.
        this.page = pageNo;
        if (AppUtils.isNetworkAvailable(TagKeywordActivity.this)) {
            requestArticles(tagId);
        } else {
            mLayoutRefreshView.setVisibility(View.VISIBLE);
            Toast.makeText(TagKeywordActivity.this, getResources().getString(R.string.no_internet_access), Toast.LENGTH_SHORT).show();
        }
    }


    private void requestArticles(int tagId) {

        // A fresh first page empties the list and adds a null placeholder that the callbacks below
        // remove; the adapter is attached again before the change is announced.
        if (page == 1) {
            articles.clear();
            articles.add(null);
            mRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        // For example, tagId 42 and page 3 give .../tag/id/42/page/3.
        String tagUrl = String.format(Locale.getDefault(), "https://appapi.newsroom.example/mobileapi/api/tag/id/%d", tagId);

        String url = tagUrl + "/page/" + page;

        Log.d("TagKeywordActivity", "requestArticleByTagId = " + url);

        final FoundationKitManager manager = FoundationKitManager.getInstance(this);
        manager.getArticleByUrl(url, new IArticleCallbackListener() {
            @Override
            public void onSuccess(List<Article> list) {
                if ((articles != null) && (articles.size() > 0)) {
                    // Only a trailing null is removed. notifyItemRemoved uses the new size, which
                    // is the index the placeholder held: 11 rows with the null at 10 shrink to 10,
                    // and position 10 is reported.
                    if (articles.get(articles.size() - 1) == null) {
                        articles.remove(articles.size() - 1);
                        adapter.notifyItemRemoved(articles.size());
                    }
                }

                // An empty page leaves the list and the loading state untouched.
                if ((list != null) && (list.size() > 0)) {
                    articles.addAll(list);
                    if (page == 1) {
                        adapter.notifyDataSetChanged();
                        // Registered only when the first page succeeds; each trigger appends a
                        // null placeholder and requests the next page.
                        adapter.setLoadMoreListener(() -> {
                            Log.d("TagKeywordActivity", "onLoadMore");
                            articles.add(null);
                            // Posted, so the insert notice runs after the current RecyclerView
                            // callback instead of inside it.
                            mRecyclerView.post(() -> adapter.notifyItemInserted(articles.size() - 1));
                            page++;
                            requestPage(page);
                        });
                    } else {
                        // The new rows start after the old ones, e.g. 20 existing plus 10 new
                        // gives start 20 and count 10.
                        adapter.notifyItemRangeInserted(articles.size() - list.size(), list.size());
                    }

                    adapter.resetLoading();
                }
            }

            @Override
            public void onFail(String error) {

                Log.e("TagKeywordActivity", "error + " + error);
                // Same trailing-placeholder removal as in onSuccess, so a failed load does not
                // leave a loading row behind.
                if ((articles != null) && (articles.get(articles.size() - 1) == null)) {
                    articles.remove(articles.size() - 1);
                    adapter.notifyItemRemoved(articles.size());
                }
                // A failed first page shows the refresh view; a failed later page decrements page,
                // so the next load-more asks for the same page again.
                if (page == 1) {
                    mLayoutRefreshView.setVisibility(View.VISIBLE);
                } else {
                    page--;
                }
            }
        });
    }
    // endregion
}
