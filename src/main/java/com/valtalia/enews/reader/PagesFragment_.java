/*
 * A subclass of PagesFragment that ties it into the AndroidAnnotations view lifecycle. During the
 * parent's onCreate it registers itself with its own notifier. onCreateView takes the parent's
 * view or inflates pages_reader_view. onViewCreated fires the notifier, and onViewChanged binds
 * the pager, wrapper, indicator and section tab fields before calling setupViews.
 * onOptionsItemSelected routes six menu ids to handler methods, and onDestroyView nulls rootView
 * and every bound view.
 */
package com.valtalia.enews.reader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valtalia.enews.activities.pageview.NonInterceptingViewPager;
import com.valtalia.enews.activities.pageview.thirdparty.viewpagerindicator.UnderlinePageIndicator;
import com.valtalia.lib.enews.R;

import java.util.HashMap;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PagesFragment_
    extends PagesFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public View rootView;
    public final HashMap beans_ = new HashMap<>();

    public static PagesFragment_.FragmentBuilder_ builder() {
        return new PagesFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups go through internalFindViewById, so a field is null when rootView lacks that id.
        // A view of a different type makes the cast throw ClassCastException.
        pager = ((NonInterceptingViewPager) hasViews.internalFindViewById(R.id.pager));
        pageViewWrapper = ((ViewGroup) hasViews.internalFindViewById(R.id.pageview_wrapper));
        indicator = ((UnderlinePageIndicator) hasViews.internalFindViewById(R.id.indicator));
        pageViewSectionTab = ((SectionTabLayout) hasViews.internalFindViewById(R.id.pageViewSectionTab));
        // Called only after all four fields are assigned, so setupViews can rely on them.
        this.setupViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflated only when the parent supplied no view.
            rootView = inflater.inflate(R.layout.pages_reader_view, container, false);
        }
        return rootView;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after the parent's onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the views be collected while the fragment object lives
        // on. They are bound again on the next onViewChanged.
        rootView = null;
        pager = null;
        pageViewWrapper = null;
        indicator = null;
        pageViewSectionTab = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so only registrations made
        // during that call go to onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known id calls its handler and returns true to mark the item handled. Any other id
        // falls through to the parent.
        int itemId = item.getItemId();
        if (itemId == R.id.toggleScrubber) {
            this.toggleScrubberSelected();
            return true;
        }
        if (itemId == R.id.addBookmark) {
            this.addBookmarkSelected();
            return true;
        }
        if (itemId == R.id.toggleFitToWidthMenu) {
            this.toggleFitToWidthMenuSelected();
            return true;
        }
        if (itemId == R.id.contentShare) {
            this.contentShareSelected();
            return true;
        }
        if (itemId == R.id.cropPageImage) {
            this.cropPageImageSelected();
            return true;
        }
        if (itemId == R.id.backButton) {
            this.backButtonSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PagesFragment_.FragmentBuilder_, PagesFragment>
    {


        @Override
        public PagesFragment build() {
            PagesFragment_ fragment_ = new PagesFragment_();
            // args holds the values set on the builder, and the fragment reads them through
            // getArguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
