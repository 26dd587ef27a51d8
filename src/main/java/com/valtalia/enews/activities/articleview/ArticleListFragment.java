package com.valtalia.enews.activities.articleview;

import android.app.Fragment;
import android.widget.ExpandableListView;

import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;

/** The issue's articles by section; a tap tells the article view which article to show. */
public abstract class ArticleListFragment extends Fragment {

    public Issue issue;
    public ExpandableListView articleList;
    public ArticleListViewAdapter listAdapter;
    public ArticleSelectedListener articleSelectedListener;

    public void init(String issueId, ArticleSelectedListener listener) {
        issue = IssueManager.getInstance().get(issueId);
        articleSelectedListener = listener;
        listAdapter = new ArticleListViewAdapter(true, issue, getActivity());
        articleList.setAdapter(listAdapter);
        articleList.setOnGroupClickListener(new ArticleGroupClickListener());
        articleList.setOnChildClickListener(new ArticleChildClickListener(this));
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            articleList.expandGroup(i);
        }
    }

    /** Marks the article in the list and scrolls it to the middle. */
    public void selectArticle(Article article) {
        listAdapter.setSelectedArticleId(article.getId());
        listAdapter.notifyDataSetChanged();
        articleList.post(new ArticleScrollRunnable(this, article));
    }
}
