/*
 * Hosts a ViewPager with one article list page per group of an issue, kept in step with a section
 * tab strip. init looks the issue up by id. Once the views are bound, setup builds the pager
 * adapter, creates one tab per group name, wires listeners that keep tabs and pages in sync and
 * registers for article download notifications. select moves the pager to the group selected in
 * CCIArticleManager and lets the adapter scroll and refresh its lists. onDestroyView unregisters
 * and drops the adapter, so setup must run again before the next select.
 */
package com.valtalia.enews.activities.narticleview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.media2.session.b2;
import androidx.viewpager.widget.ViewPager;

import com.valtalia.enews.events.notification.ArticleDownloadedListener;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.reader.SectionTabLayout;
import com.valtalia.lib.enews.R;

import java.lang.ref.WeakReference;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "n_articlelist_pager")
public class NewArticleListFragment extends Fragment implements
        ArticleDownloadedListener {


    @ViewById
    protected ViewPager articleListPagerView;

    @ViewById
    protected SectionTabLayout articleListSectionTab;

    public Issue issue;
    public boolean pendingSelect = false;
    public boolean listReady = false;
    public NewArticleListPagerAdapter pagerAdapter;

    @Override
    public void articleDownloaded(final String issueId, final int articleId) {
        // Notifications for other issues are ignored; for this issue the work is posted to the UI
        // thread together with the article id.
        if (issue.getId().equals(issueId)) {
            getActivity().runOnUiThread(new b2(this, articleId, 3));
        }
    }

    @FragmentArg
    public void init(String issueId) {
        // articleDownloaded and setup dereference issue, so this lookup must have run before
        // either.
        issue = IssueManager.getInstance().get(issueId);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops download callbacks once the view is gone and releases the adapter's list views;
        // pagerAdapter stays null until setup runs again.
        Notifier.removeArticleDownloadedListener(this);
        pagerAdapter.destroy();
        pagerAdapter = null;
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // Reads the smart-downloader flag from the XML attributes, defaulting to false, and
        // recycles the TypedArray afterwards as Android requires.
        TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.ArticleListFragment_);
        @SuppressWarnings("unused")
        boolean useSmartArticleDownloader = a.getBoolean(
                R.styleable.ArticleListFragment__smart, false);

        a.recycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground re-syncs the pager with the current selection and scrolls
        // the chosen list.
        select(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void select(boolean scrollIntoView) {
        // The selected group is clamped: an index past the last page, or -1 while pages exist,
        // falls back to page 0. With 3 groups, 5 becomes 0 and 1 stays 1; with no pages, -1 is
        // passed through.
        int dstPage = CCIArticleManager.INSTANCE.getSelectedGroupPos();

        if ((dstPage >= pagerAdapter.getCount())
                || (dstPage == -1 && pagerAdapter.getCount() > 0)) {
            dstPage = 0;
        }
        if (articleListPagerView.getCurrentItem() != dstPage)
            articleListPagerView.setCurrentItem(dstPage);

        // The adapter is told about the page even when the pager was already on it, so lists still
        // scroll to the selected article.
        pagerAdapter.pageChanged(scrollIntoView, dstPage);

    }

    @AfterViews
    public void setup() {
        // The parent fragment must implement NewArticleEvents or this cast throws
        // ClassCastException; the activity is held only weakly.
        pagerAdapter = new NewArticleListPagerAdapter(new WeakReference<Activity>(getActivity()), (NewArticleEvents) getParentFragment(), issue);
        articleListPagerView.setAdapter(pagerAdapter);
        // Tabs come from the same group list that sets the page count, so tab i and page i name
        // the same group.
        articleListSectionTab.createSectionTabsWithGroups(pagerAdapter.getGroups());
        articleListPagerView.addOnPageChangeListener(new PagerTabSyncListener(this));
        articleListSectionTab.addOnTabSelectedListener(new SectionTabSelectedListener(this));

        // Registered last, after the adapter exists; the matching removal is in onDestroyView.
        Notifier.addArticleDownloadedListener(this);
    }


}
