/*
 * Wraps ArticlePageFragment so its header WebView, ViewPager and two page buttons are bound from
 * the articlepage layout once the view exists. Registration into this instance's notifier happens
 * during onCreate, and onCreateView supplies the root view. onViewCreated then fires the notifier,
 * so onViewChanged resolves views inside rootView and attaches the button listeners. onDestroyView
 * clears the view references so the next view creation binds new ones.
 */
package com.valtalia.enews.activities.articleview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.valtalia.lib.enews.R;

import java.util.HashMap;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticlePageFragment_
    extends ArticlePageFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public View rootView;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups outside that window return
        // null.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration is scoped to this fragment's notifier only for the duration of
        // super.onCreate, then whichever notifier was active before is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.articlepage, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        articleHeader = null;
        pager = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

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
        articleHeader = ((WebView) hasViews.internalFindViewById(R.id.articleHeader));
        pager = ((ViewPager) hasViews.internalFindViewById(R.id.pager));
        View view_buttonPreviousPage = hasViews.internalFindViewById(R.id.buttonPreviousPage);
        View view_buttonNextPage = hasViews.internalFindViewById(R.id.buttonNextPage);
        // Each button is optional in the layout, and a missing one gets no listener. The previous
        // button's listener is created with this fragment and 0, the next button's with this
        // fragment and 1.
        if (view_buttonPreviousPage!= null) {
            view_buttonPreviousPage.setOnClickListener(new ArticleNavigationClickListener(this, 0));
        }
        if (view_buttonNextPage!= null) {
            view_buttonNextPage.setOnClickListener(new ArticleNavigationClickListener(this, 1));
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ArticlePageFragment_ .FragmentBuilder_, ArticlePageFragment>
    {


        @Override
        public ArticlePageFragment build() {
            ArticlePageFragment_ fragment_ = new ArticlePageFragment_();
            // Builder arguments are attached before the fragment is returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
