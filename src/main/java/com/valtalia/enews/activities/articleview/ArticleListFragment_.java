/*
 * Wraps ArticleListFragment so that its expandable article list is bound from the inflated layout
 * once the view exists. onCreate routes listener registration into this instance's
 * OnViewChangedNotifier. onCreateView supplies the root view, inflating the articlelist layout
 * when the parent returns none. onViewCreated then fires the notifier, which calls onViewChanged
 * to look up articleList inside rootView. onDestroyView drops both references, so a later view
 * rebuild binds fresh ones.
 */
package com.valtalia.enews.activities.articleview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.valtalia.lib.enews.R;

import java.util.HashMap;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleListFragment_
    extends ArticleListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public View rootView;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null until onCreateView has set rootView and again after onDestroyView, so
        // lookups made outside the view lifecycle yield null rather than throwing.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around super.onCreate so the registration below lands on
        // this fragment's own notifier; restoring the previous one afterwards leaves any other
        // registrations where they were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.articlelist, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Cleared with the view so the fragment does not hold the old ExpandableListView;
        // onViewChanged binds it again when a new view is created.
        articleList = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Holds one bean per class: putBean for a class already stored replaces the earlier instance,
     * and getBean returns null for a class never stored.
     */
    public final HashMap<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    public<T > T getBean(Class<T> clazz) {
        return((T) beans_.get(clazz));
    }

    @Override
    public<T > void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @SuppressWarnings("unchecked")
    public void onViewChanged(HasViews hasViews) {
        articleList = ((ExpandableListView) hasViews.internalFindViewById(R.id.articleList));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ArticleListFragment_ .FragmentBuilder_, ArticleListFragment>
    {


        @Override
        public ArticleListFragment build() {
            // Arguments collected by the builder are attached before returning, so they are
            // readable in the fragment's lifecycle callbacks.
            ArticleListFragment_ fragment_ = new ArticleListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
