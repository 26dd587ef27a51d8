/*
 * Subclass that binds ShowPageViewMenuFragment to the AndroidAnnotations runtime. It enables the
 * options menu, inflates the showpageview menu and dispatches its showPageView item to
 * showPageViewSelected. The created content view is kept for internalFindViewById until
 * onDestroyView clears it, and injected beans live in a class-keyed map. builder() returns a
 * FragmentBuilder_ whose build method creates this subclass and attaches its arguments, so callers
 * never construct it directly.
 */
package com.valtalia.enews.activities.articleview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valtalia.lib.enews.R;

import java.util.HashMap;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShowPageViewMenuFragment_
        extends ShowPageViewMenuFragment
        implements BeanHolder, HasViews
{

    /**
     * This notifier is made current during super.onCreate and notified in onViewCreated, after the
     * fragment's view exists.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public View contentView_;
    public final HashMap<Class<?>, Object> injectedFields_ = new HashMap<Class<?>, Object>();
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        return((T) injectedFields_.get(key));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(final int id) {
        // There is no view to search before onCreateView or after onDestroyView, so null is
        // returned.
        if (contentView_ == null) {
            return(null);
        }
        return((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Swapping the global notifier around super.onCreate and then restoring it keeps listeners
        // registered there tied to this fragment alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // This must be set, or the showpageview menu is never inflated.
        this.setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The filler layout is used when the superclass returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.filler, container, false);
        }
        return(contentView_);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.showpageview, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch(item.getItemId()) {
            case R.id.showPageView:
                showPageViewSelected();
                return true;
            default:
                // Unhandled items go to the superclass; the showPageView item returns true so no
                // other handler sees it.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedFields_.put(key, value);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, ShowPageViewMenuFragment>
    {
        @Override
        public ShowPageViewMenuFragment build() {
            ShowPageViewMenuFragment_ fragment_ = new ShowPageViewMenuFragment_();
            // Arguments collected on the builder are attached before the fragment is returned.
            fragment_.setArguments(args);
            return(fragment_);
        }
    }

}
