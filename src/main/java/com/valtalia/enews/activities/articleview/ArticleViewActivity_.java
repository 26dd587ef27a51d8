/*
 * Wraps ArticleViewActivity so that its intent extras and three fragments (the page-view menu, the
 * article list and the article page) are bound before setup runs. onCreate reads issueId and
 * parentActivity from the intent, lets the parent create itself, then sets the articleview layout.
 * Each setContentView overload fires the notifier, whose onViewChanged looks the fragments up by
 * id and calls setup(). IntentBuilder_ puts the same two extras into the launching intent and
 * starts the activity from a fragment, an activity or another context.
 */
package com.valtalia.enews.activities.articleview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public final class ArticleViewActivity_
    extends ArticleViewActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String ISSUE_ID_EXTRA = "issueId";
    public static final String PARENT_ACTIVITY_EXTRA = "parentActivity";
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must come before super.onCreate so the parent already sees the extras as fields.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Because setContentView notifies onViewChangedNotifier_ directly, setup still runs
        // although the previous notifier has been restored.
        setContentView(R.layout.articleview);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replaced intent overwrites only the fields whose keys it contains.
        injectExtras_();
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only R.id.home leads to homeSelected and consumes the event.
        if (item.getItemId() == R.id.home) {
            homeSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onViewChanged(HasViews hasViews) {
        // Fragments are fetched through getFragmentManager, and any id missing from the layout
        // leaves its field null when setup() is called.
        showPageViewMenuFragment = ((ShowPageViewMenuFragment) getFragmentManager().findFragmentById(R.id.showPageViewMenuFragment));
        articleListFragment = ((ArticleListFragment) getFragmentManager().findFragmentById(R.id.articleListFragment));
        articlePageFragment = ((ArticlePageFragment) getFragmentManager().findFragmentById(R.id.articlePageFragment));
        setup();
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public final void injectExtras_() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        // Without extras the fields keep their current values.
        if (extras_!= null) {
            if (extras_.containsKey("issueId")) {
                issueId = extras_.getString("issueId");
            }
            if (extras_.containsKey("parentActivity")) {
                parentActivity = extras_.getString("parentActivity");
            }
        }
    }

    /**
     * Holds one bean per class, and storing a second instance of a class replaces the first.
     */
    public final HashMap<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    public <T> T getBean(Class<T> clazz) {
        return((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public  <T extends View> T internalFindViewById(int id) {
        return((T) findViewById(id));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ArticleViewActivity_ .IntentBuilder_>
    {

        public Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ArticleViewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ArticleViewActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Fragment-based builders return the result to that fragment, and activity contexts go
            // through ActivityCompat with lastOptions. Other contexts just start the activity,
            // which drops the request code and yields no result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Uses the same key as ISSUE_ID_EXTRA, which injectExtras_ reads back.
         */
        public IntentBuilder_ issueId(String issueId) {
            return super.extra("issueId", issueId);
        }

        public IntentBuilder_ parentActivity(String parentActivity) {
            return super.extra("parentActivity", parentActivity);
        }

    }

}
