/*
 * An AndroidAnnotations subclass of NewArticleViewActivity that reads the issue and
 * parent-activity extras, inflates the article layout, binds the two fragments, handles the drawer
 * menu item, and supplies a fluent intent builder. In onCreate, injectExtras_ runs (and with it
 * setupIssue) before super.onCreate. setContentView then fires the view-changed notifier, which
 * calls onViewChanged to look up the fragments and run setup. As a result, issue setup always
 * precedes view setup. Beans put into beans_ are kept per class for later lookup.
 */
package com.valtalia.enews.activities.narticleview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.valtalia.lib.enews.R;

import java.util.HashMap;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewArticleViewActivity_ extends NewArticleViewActivity implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String ISSUE_ID_EXTRA = "issueId";
    public static final String PARENT_ACTIVITY_EXTRA = "parentActivity";
    /**
     * Fires onViewChanged on this activity after every setContentView variant below.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by bean class, so putting a second bean of the same class replaces the first.
     */
    public final HashMap<Class<?>, Object> beans_ = (new HashMap<Class<?>, Object>());

    public static IntentBuilder_ intent(Context context) {
        return (new IntentBuilder_(context));
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return (new IntentBuilder_(fragment));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // An unchecked cast that returns null when no bean was stored for the class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier while super.onCreate runs, so listeners registered
        // during that call attach here. The previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored. Through the override below it triggers
        // onViewChanged, so the fragments are bound only once the layout exists.
        setContentView(R.layout.n_articleview);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.n_article_menu_port, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.drawer_menu) {
            drawerMenuSelected();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public final void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras, issueId and parentActivity keep their current values, but setupIssue
        // still runs.
        if (extras_!= null) {
            if (extras_.containsKey("issueId")) {
                this.issueId = extras_.getString("issueId");
            }
            if (extras_.containsKey("parentActivity")) {
                this.parentActivity = extras_.getString("parentActivity");
            }
        }
        setupIssue();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findFragmentById returns null if the inflated layout has no fragment with this id.
        articleListFragment = ((NewArticleListFragment) getSupportFragmentManager().findFragmentById(R.id.articleListFragment));
        articlePageFragment = ((NewArticlePageFragment) getSupportFragmentManager().findFragmentById(R.id.articlePageFragment));
        // Runs after both fragment fields are assigned, so setup can use them.
        setup();
    }

    @Override
    public void setIntent(Intent intent) {
        // Re-reading the extras here means that replacing the intent updates issueId and
        // parentActivity and reruns setupIssue.
        super.setIntent(intent);
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        public Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, NewArticleViewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), NewArticleViewActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the result goes to that fragment. With an Activity context, it goes
            // to the activity together with lastOptions. Any other context falls back to
            // startActivity, which drops requestCode, so no result is delivered.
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

        public IntentBuilder_ issueId(String issueId) {
            // The key matches ISSUE_ID_EXTRA and the key that injectExtras_ reads.
            return super.extra("issueId", issueId);
        }

        public IntentBuilder_ parentActivity(String parentActivity) {
            // The key matches PARENT_ACTIVITY_EXTRA and the key that injectExtras_ reads.
            return super.extra("parentActivity", parentActivity);
        }

    }

}
