/*
 * Binds NewArticlePageFragment to the AndroidAnnotations runtime: onCreate reads the issueId
 * argument, onCreateView inflates n_articlepage, and onViewCreated fires onViewChanged. That binds
 * the top bar and pager, then calls setupViews. Menu selections for the article actions go to
 * handler methods of the superclass. FragmentBuilder_ creates instances with the issue id stored
 * under the key issueId, and class-keyed beans are held in a map behind getBean and putBean.
 */
package com.valtalia.enews.activities.narticleview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valtalia.enews.activities.pageview.NonInterceptingViewPager;
import com.valtalia.lib.enews.R;

import java.util.HashMap;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewArticlePageFragment_ extends NewArticlePageFragment implements BeanHolder, HasViews, OnViewChangedListener {
    public static final String ISSUE_ID_ARG = "issueId";
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public View contentView_;
    public final HashMap beans_ = new HashMap<>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, while contentView_ is unset.
        View view_ = this.contentView_;
        if (view_ == null) {
            return null;
        }
        return view_.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Registration happens while this fragment's notifier is current, then the previous one is
        // restored, so the later notification in onViewCreated reaches this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args = getArguments();
        // Without the argument, issueId keeps whatever value the superclass field already holds.
        if (args != null && args.containsKey("issueId")) {
            this.issueId = args.getString("issueId");
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Prefers a view from the superclass and otherwise inflates the page layout unattached;
        // the stored view backs internalFindViewById.
        this.contentView_ = super.onCreateView(inflater, viewGroup, savedInstanceState);
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.n_articlepage, viewGroup, false);
        }
        return this.contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        // View references are dropped after the superclass teardown so none outlive the destroyed
        // view.
        this.articleTopBar = null;
        this.pager = null;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Each recognised item is consumed by returning true, and others go to the superclass
        // handler. The text size and read-aloud handlers receive the MenuItem; share, bookmark and
        // print take no arguments.
        if (itemId == R.id.textSizeController) {
            textSizeControllerSelected(item);
            return true;
        } else if (itemId == R.id.shareArticle) {
            shareArticleSelected();
            return true;
        } else if (itemId == R.id.readoutLoud) {
            readoutLoudSelected(item);
            return true;
        } else if (itemId == R.id.bookmarkArticle) {
            bookmarkArticleSelected();
            return true;
        } else if (itemId == R.id.printArticle) {
            printArticleSelected();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void onViewChanged(HasViews hasViews) {
        this.articleTopBar = (ArticleTopBarView) hasViews.internalFindViewById(R.id.articleTopBar);
        this.pager = (NonInterceptingViewPager) hasViews.internalFindViewById(R.id.pager);
        // setupViews runs only after both the top bar and the pager are bound.
        setupViews();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts view binding in onViewChanged once the superclass has handled the new view.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NewArticlePageFragment> {
        public NewArticlePageFragment build() {
            NewArticlePageFragment_ fragment_ = new NewArticlePageFragment_();
            // Arguments set through issueId become the bundle onCreate reads.
            fragment_.setArguments(this.args);
            return fragment_;
        }

        public FragmentBuilder_ issueId(String issueId) {
            this.args.putString("issueId", issueId);
            return this;
        }
    }
}
