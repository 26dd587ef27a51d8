/*
 * Concrete fragment that binds SpanFragment's annotated view and runs its setup. onCreate
 * registers the instance with its own OnViewChangedNotifier, and onCreateView inflates the
 * pagespan layout when the superclass gives no view. onViewCreated then fires that notifier, whose
 * callback finds the pager by id and calls setup. The class also keeps a class-keyed bean map, and
 * FragmentBuilder_ creates instances that carry the builder's arguments.
 */
package com.valtalia.enews.activities.pageview.digital.span;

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

public final class SpanFragment_ extends SpanFragment implements BeanHolder, HasViews, OnViewChangedListener {

    public View rootView;

    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    /**
     * A raw map keyed by Class. getBean casts without checking, so a bean stored under the wrong
     * class fails only where it is used.
     */
    public final HashMap beans = new HashMap();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans.get(beanClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // rootView is null before onCreateView and after onDestroyView, so lookups at those times
        // yield null.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Registration goes to whichever notifier is current. This instance's notifier is
        // therefore swapped in for the registration, and the previous one is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = super.onCreateView(inflater, container, bundle);
        // The layout is inflated without attaching, and the returned view is added to the
        // container by the fragment framework.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.pagespan, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        pager = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pager = ((VerticalViewPagerWithWidgets) hasViews.internalFindViewById(R.id.pager));
        // Runs on every view creation, so a recreated view gets a fresh adapter.
        setup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans.put(beanClass, bean);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, SpanFragment> {

        @Override
        public SpanFragment build() {
            SpanFragment_ fragment_ = new SpanFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
