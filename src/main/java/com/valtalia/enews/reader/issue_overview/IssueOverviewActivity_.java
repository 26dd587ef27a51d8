/*
 * Wires the issue overview screen on top of IssueOverviewActivity, using AndroidAnnotations
 * view-change notification. onCreate first copies the issueId and parentActivity extras into the
 * inherited fields and calls setCurrentIssue, then runs the superclass, then sets the
 * thumbnail_view layout. Each setContentView variant fires this activity's notifier. The notifier
 * calls onViewChanged, which looks up the recycler view and the section tab and calls setup. The
 * static intent methods return an IntentBuilder_ that writes both values as extras under the same
 * keys init_ reads, so a launch through the builder feeds init_ directly.
 */
package com.valtalia.enews.reader.issue_overview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtalia.enews.reader.SectionTabLayout;
import com.valtalia.lib.enews.R;

import java.util.HashMap;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * DO NOT USE
 */
@Deprecated
public final class IssueOverviewActivity_ extends IssueOverviewActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * These extra keys are shared by init_ when reading and by IntentBuilder_ when writing, so
     * changing one string without the other breaks the hand-off.
     */
    public static final String ISSUE_ID_EXTRA = "issueId";
    public static final String PARENT_ACTIVITY_EXTRA = "parentActivity";
    /**
     * Per-instance notifier: it receives this activity's listener registration in onCreate and is
     * fired by every setContentView override.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Raw map keyed by Class that backs BeanHolder, so getBean casts the stored value without a
     * type check.
     */
    public final HashMap beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration below goes to whichever notifier is current. This activity's
        // notifier is therefore swapped in first, and the previous one is put back after
        // super.onCreate, leaving the global notifier as it was for other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so the issue fields are filled and setCurrentIssue has run
        // before the superclass's onCreate body executes.
        init_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChangedNotifier_, which leads to onViewChanged and then
        // setup, so views are bound only after super.onCreate has returned.
        setContentView(com.valtalia.lib.enews.R.layout.thumbnail_view);
    }

    public final void init_() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        // A missing extras bundle or a missing key leaves the field at the value it already held
        // rather than clearing it; setCurrentIssue is called in every case.
        if (extras_!= null) {
            if (extras_.containsKey(ISSUE_ID_EXTRA)) {
                this.issueId = extras_.getString(ISSUE_ID_EXTRA);
            }
            if (extras_.containsKey(PARENT_ACTIVITY_EXTRA)) {
                this.parentActivity = extras_.getString(PARENT_ACTIVITY_EXTRA);
            }
        }
        setCurrentIssue();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies only after the superclass has installed the view, so the lookups
        // in onViewChanged can find the new hierarchy.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Replacing the intent re-reads the extras and calls setCurrentIssue again, but views are
        // not re-bound and setup is not re-run here.
        init_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home item goes to homeSelected and is reported as consumed; any other
        // item falls through to the superclass.
        int _id = item.getItemId();
        if (_id == android.R.id.home) {
            homeSelected();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the current layout lacks one of these ids, the lookup yields null and that field is
        // null when setup runs.
        thumbnailRecyclerView = ((RecyclerView) hasViews.internalFindViewById(com.valtalia.lib.enews.R.id.thumbnailRecyclerView));
        thumbnailViewSectionTab = ((SectionTabLayout) hasViews.internalFindViewById(com.valtalia.lib.enews.R.id.thumbnailViewSectionTab));
        setup();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static com.valtalia.enews.reader.issue_overview.IssueOverviewActivity_.IntentBuilder_ intent(Context context) {
        return new com.valtalia.enews.reader.issue_overview.IssueOverviewActivity_.IntentBuilder_(context);
    }

    public static com.valtalia.enews.reader.issue_overview.IssueOverviewActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new com.valtalia.enews.reader.issue_overview.IssueOverviewActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<com.valtalia.enews.reader.issue_overview.IssueOverviewActivity_.IntentBuilder_> {

        /**
         * Set only by the Fragment constructor; when present, startForResult routes the launch
         * through the fragment so the result is delivered to it.
         */
        public Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, com.valtalia.enews.reader.issue_overview.IssueOverviewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // If the fragment is not attached, getActivity() returns null and that null becomes
            // the builder's context.
            super(fragment.getActivity(), com.valtalia.enews.reader.issue_overview.IssueOverviewActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // There are three routes: a fragment, if one was given; otherwise an Activity context
            // starts for result with any stored options; any other context cannot receive a
            // result, so it uses plain startActivity and requestCode is dropped.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public com.valtalia.enews.reader.issue_overview.IssueOverviewActivity_.IntentBuilder_ issueId(String issueId) {
            // Stores the value under ISSUE_ID_EXTRA so that init_ reads it into issueId; returns
            // the builder for chaining.
            return super.extra(ISSUE_ID_EXTRA, issueId);
        }

        public com.valtalia.enews.reader.issue_overview.IssueOverviewActivity_.IntentBuilder_ parentActivity(String parentActivity) {
            // Stores the value under PARENT_ACTIVITY_EXTRA so that init_ reads it into
            // parentActivity.
            return super.extra(PARENT_ACTIVITY_EXTRA, parentActivity);
        }

    }

}
