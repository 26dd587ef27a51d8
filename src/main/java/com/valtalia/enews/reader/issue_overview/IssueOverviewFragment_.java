/*
 * Fragment form of the issue overview screen. It supplies the issue_overview layout when
 * IssueOverviewFragment returns no view of its own, and once the view exists it binds the
 * thumbnail recycler view and section tab and calls setup. The sequence is: onCreate registers
 * this fragment on its own notifier, onViewCreated fires that notifier, and onViewChanged does the
 * lookups. onDestroyView drops every view reference, and builder() returns a FragmentBuilder_
 * whose args become the new fragment's arguments.
 */
package com.valtalia.enews.reader.issue_overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtalia.lib.enews.R;

import java.util.HashMap;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IssueOverviewFragment_
        extends IssueOverviewFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    public View contentView_;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final HashMap beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same swap as in the activity: the registration lands on this fragment's notifier, and
        // the previous global one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.issue_overview, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these stops the fragment from holding destroyed views between onDestroyView and
        // any later onCreateView.
        contentView_ = null;
        thumbnailRecyclerView = null;
        thumbnailViewSectionTab = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        thumbnailRecyclerView = hasViews.internalFindViewById(R.id.thumbnailRecyclerView);
        thumbnailViewSectionTab = hasViews.internalFindViewById(R.id.thumbnailViewSectionTab);
        setup();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so lookups made then leave the
        // fields null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    public static IssueOverviewFragment_.FragmentBuilder_ builder() {
        return new IssueOverviewFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated means contentView_ is already set, so the views are
        // bound before setup runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<IssueOverviewFragment_.FragmentBuilder_, IssueOverviewFragment> {

        @Override
        public IssueOverviewFragment build() {
            // Always creates the subclass, so the view-binding lifecycle above runs even though
            // the declared return type is IssueOverviewFragment.
            IssueOverviewFragment_ fragment_ = new IssueOverviewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
