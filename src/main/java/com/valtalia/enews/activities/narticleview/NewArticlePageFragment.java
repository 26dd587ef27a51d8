/*
 * setupViews must run after pager is set: it looks up the issue, prepares the font sizes for it,
 * fills the pager and asks for a menu. Moving to an article goes through onArticleSelected, which
 * records it as the issue's current article. The menu actions all work on that current article:
 * text size reloads the pages, share sends its header, bookmark toggles it in the repository with
 * an undo snackbar, and print renders an image of the pager.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.print.PrintHelper;

import com.valtalia.bookmark.data.BookmarkData;
import com.valtalia.bookmark.repo.BookmarkRepository;
import com.valtalia.enews.activities.archive.BookmarkHelper;
import com.valtalia.enews.activities.articleview.ArticleViewPagerAdapter;
import com.valtalia.enews.activities.pageview.NonInterceptingViewPager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Bookmark;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.lib.enews.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * The articles of an issue one a page, from its current article; its menu changes the text size,
 * shares, bookmarks and prints the article shown.
 */
public abstract class NewArticlePageFragment extends Fragment implements NewArticleEvents {

    public String issueId;
    public Issue issue;
    public ArticleTopBarView articleTopBar;
    public NonInterceptingViewPager pager;
    public ArticleViewPagerAdapter pagerAdapter;
    public BookmarkRepository bookmarkRepository;
    public Menu menu;

    public void setupViews() {
        issue = IssueManager.getInstance().get(issueId);
        bookmarkRepository = new BookmarkRepository(requireContext());
        // Initialised for this issue before the adapter is built, so the first pages render with
        // its stored size.
        NewArticleFontSizeHandler.INSTANCE.init(issueId);
        pagerAdapter = new ArticleViewPagerAdapter(issue, getActivity());
        pager.setAdapter(pagerAdapter);
        setHasOptionsMenu(true);
        // Reopens at the article that was current before; fromPager is false so the pager is moved
        // to it.
        if (issue.getCurrentArticle() != null) {
            onArticleSelected(issue.getCurrentArticle(), false);
        }
    }

    @Override
    public void onArticleSelected(Article article, boolean fromPager) {
        issue.setCurrentArticle(article);
        int index = issue.getArticles().indexOf(article);
        // A selection coming from the pager is already on screen, so only other sources move it;
        // an article not in the issue (index -1) leaves the pager where it is.
        if (!fromPager && index >= 0) {
            pager.setCurrentItem(index);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Kept for later use by the menu actions.
        this.menu = menu;
    }

    /** Steps through the five text sizes, back to the smallest after the largest. */
    public void textSizeControllerSelected(MenuItem item) {
        NewArticleFontSizeHandler handler = NewArticleFontSizeHandler.INSTANCE;
        // From index 2 the next size is 3; from index 4 it wraps to 0. The reload re-renders the
        // pages now shown with the new size.
        handler.changeFontSize((handler.getCurrentFontSizeIndex() + 1) % 5);
        pagerAdapter.reloadActivePages();
    }

    public void shareArticleSelected() {
        Article article = issue.getCurrentArticle();
        // A plain-text share whose subject is the issue name and whose text is the article header,
        // offered through a chooser with no title.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, issue.getIssueName());
        share.putExtra(Intent.EXTRA_TEXT, article.getHeader());
        startActivity(Intent.createChooser(share, null));
    }

    /** Read-aloud is shown as an on/off item of the menu. */
    public void readoutLoudSelected(MenuItem item) {
        // Only the item's check mark is flipped here.
        item.setChecked(!item.isChecked());
    }

    /** Adds the article shown to the bookmarks, or removes it when it is there; the snackbar undoes it. */
    public void bookmarkArticleSelected() {
        Article article = issue.getCurrentArticle();
        // The bookmark is built before the check, so the same data serves both the immediate
        // change and its undo.
        BookmarkData bookmark = BookmarkHelper.prepareBookmarkData(pager, issue, article.getId(), Bookmark.Type.ARTICLE);
        // Each branch runs one listener now and offers the other as the snackbar action, so the
        // action reverses the step just taken.
        if (BookmarkHelper.checkIfAlreadyBookmarked(bookmarkRepository, article.getId())) {
            new BookmarkToggleListener(this, bookmark, 1).onClick(pager);
            Snackbar.make(pager, getString(R.string.text_bookmark_removed), Snackbar.LENGTH_SHORT)
                    .setAction(getString(R.string.text_undo), new BookmarkToggleListener(this, bookmark, 0)).show();
        } else {
            new BookmarkToggleListener(this, bookmark, 0).onClick(pager);
            Snackbar.make(pager, getString(R.string.text_bookmark_added), Snackbar.LENGTH_SHORT)
                    .setAction(getString(R.string.text_delete), new BookmarkToggleListener(this, bookmark, 1)).show();
        }
    }

    public void printArticleSelected() {
        // The print job is named after the issue and prints an image made from the pager as it is
        // shown.
        new PrintHelper(requireContext()).printBitmap(issue.getIssueName(), BookmarkHelper.createViewImage(pager));
    }
}
