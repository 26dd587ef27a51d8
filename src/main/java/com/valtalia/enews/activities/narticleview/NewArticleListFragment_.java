/*
 * Wires NewArticleListFragment into the AndroidAnnotations runtime: it reads the issue id
 * argument, inflates the pager layout and binds the pager and tab views before calling setup.
 * onCreate installs this fragment's notifier and registers it. onViewCreated later triggers
 * onViewChanged, which looks the views up in the content view kept from onCreateView.
 * FragmentBuilder_ builds instances whose arguments carry the issue id under the key init, and a
 * class-keyed bean map sits behind getBean and putBean.
 */
package com.valtalia.enews.activities.narticleview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.valtalia.enews.reader.SectionTabLayout;
import com.valtalia.lib.enews.R;

import java.util.HashMap;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewArticleListFragment_ extends NewArticleListFragment implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Both constants name the same key, init, which onCreate and the builder use.
     */
    public static final String INIT_ARG = "init";
    public static final String ISSUE_ID_ARG = "init";
    public View contentView_;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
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
        // Lookups return null before onCreateView stores the content view and after onDestroyView
        // clears it.
        View view_ = contentView_;
        if (view_ == null) {
            return null;
        }
        return view_.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so the registration made in
        // between goes to this fragment's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args = getArguments();
        if (args != null) {
            // When arguments exist but lack the init key, init still runs, with null as the id.
            init(args.containsKey("init") ? args.getString("init") : null);
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Uses the superclass view if it made one, otherwise inflates n_articlelist_pager without
        // attaching it; the result backs internalFindViewById.
        contentView_ = super.onCreateView(inflater, viewGroup, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.n_articlelist_pager, viewGroup, false);
        }
        return contentView_;
    }

    public void onDestroyView() {
        // Superclass teardown unregisters and drops the adapter first; the view references are
        // cleared afterwards so the next binding starts fresh.
        super.onDestroyView();
        contentView_ = null;
        articleListPagerView = null;
        articleListSectionTab = null;
    }

    public void onViewChanged(HasViews hasViews) {
        articleListPagerView = (ViewPager) hasViews.internalFindViewById(R.id.articleListPagerView);
        articleListSectionTab = (SectionTabLayout) hasViews.internalFindViewById(R.id.articleListSectionTab);
        // setup is called only after both views are bound, since it uses them.
        setup();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged now that the view exists, through the notifier registered in
        // onCreate.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NewArticleListFragment> {
        public NewArticleListFragment build() {
            NewArticleListFragment_ fragment_ = new NewArticleListFragment_();
            // The builder's accumulated arguments become the bundle onCreate reads.
            fragment_.setArguments(this.args);
            return fragment_;
        }

        public FragmentBuilder_ init(String issueId) {
            this.args.putString("init", issueId);
            return this;
        }
    }
}
