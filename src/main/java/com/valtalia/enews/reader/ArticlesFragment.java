/*
 * Shows the article list of the issue named in the fragment's arguments inside content_frame. When
 * an article is picked, it becomes the issue's current article and the hosting reader is asked to
 * show the article view.
 */
package com.valtalia.enews.reader;

import androidx.fragment.app.Fragment;

import com.valtalia.enews.activities.narticleview.NewArticleEvents;
import com.valtalia.enews.activities.narticleview.NewArticleListFragment_;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.lib.enews.R;

/**
 * The reader's articles: the issue's article list by section; a tap opens the article's page.
 */
public abstract class ArticlesFragment extends Fragment implements NewArticleEvents {

    public Issue issue;

    public void setupViews() {
        String issueId = ArticlesFragment_Args.fromBundle(requireArguments()).getIssueId();
        issue = IssueManager.getInstance().get(issueId);
        // The check stops a second list being added when the child fragment manager has already
        // restored the first one.
        if (getChildFragmentManager().findFragmentById(R.id.content_frame) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.content_frame, NewArticleListFragment_.builder().init(issueId).build())
                    .commit();
        }
    }

    @Override
    public void onArticleSelected(Article article, boolean fromPager) {
        // The current article is set even when the activity is not an IReaderView, in which case
        // nothing is opened.
        issue.setCurrentArticle(article);
        if (getActivity() instanceof IReaderView) {
            ((IReaderView) getActivity()).showArticleView(false, true);
        }
    }
}
