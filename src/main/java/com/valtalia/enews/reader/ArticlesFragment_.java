/*
 * A subclass of ArticlesFragment that ties it into the AndroidAnnotations view lifecycle. During
 * the parent's onCreate it registers itself with its own notifier. onCreateView uses the parent's
 * view or inflates articles_reader_view. onViewCreated fires the notifier, so onViewChanged calls
 * setupViews once the view exists. rootView serves view lookups and is dropped in onDestroyView,
 * and beans_ keeps per-instance objects keyed by class.
 */
package com.valtalia.enews.reader;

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

public final class ArticlesFragment_
    extends ArticlesFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public View rootView;
    public final HashMap beans_ = new HashMap<>();

    public static ArticlesFragment_.FragmentBuilder_ builder() {
        return new ArticlesFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.setupViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view wins, and the layout is inflated only when the parent returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.articles_reader_view, container, false);
        }
        return rootView;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView and after onDestroyView, when there is no view to search.
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap is scoped around super.onCreate, so only registrations made during that call
        // attach to onViewChangedNotifier_. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super means the parent's onViewCreated has finished before setupViews
        // runs through onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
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
        extends FragmentBuilder<ArticlesFragment_.FragmentBuilder_, ArticlesFragment>
    {


        @Override
        public ArticlesFragment build() {
            ArticlesFragment_ fragment_ = new ArticlesFragment_();
            // args holds whatever was set on the builder, and the fragment reads it later through
            // getArguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
