/*
 * Wraps ArticlePageActivity so that intent extras and the article page fragment are bound before
 * its setup runs. onCreate first copies the issueId and parentActivity extras into fields, lets
 * the parent create itself, and then sets the articlepageview layout. Every setContentView
 * overload fires the notifier, whose onViewChanged looks up the fragment and calls setup(). The
 * nested IntentBuilder_ builds an intent carrying those two extras and launches it from a
 * fragment, an activity or another context.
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

public final class ArticlePageActivity_
    extends ArticlePageActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * injectExtras_ and the builder use the same literal strings as these constants, so a change
     * to a key must be made in all three places.
     */
    public static final String ISSUE_ID_EXTRA = "issueId";
    public static final String PARENT_ACTIVITY_EXTRA = "parentActivity";
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate so issueId and parentActivity are already set when
        // the parent's onCreate runs.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored, yet still reaches onViewChanged because
        // setContentView notifies onViewChangedNotifier_ directly.
        setContentView(R.layout.articlepageview);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras when the intent is replaced, so a new issueId overrides the old one;
        // keys absent from the new intent keep the previous values.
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
        // Only R.id.home triggers homeSelected and consumes the event; other items go to the
        // parent.
        if (item.getItemId() == R.id.home) {
            homeSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onViewChanged(HasViews hasViews) {
        // setup() runs after each content view change, with the fragment looked up first; the
        // field is null if the layout lacks R.id.articlePageFragment.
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
        // An intent without extras leaves both fields unchanged.
        if (extras_!= null) {
            if (extras_.containsKey("issueId")) {
                issueId = extras_.getString("issueId");
            }
            if (extras_.containsKey("parentActivity")) {
                parentActivity = extras_.getString("parentActivity");
            }
        }
    }

    public final HashMap<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    public<T > T getBean(Class<T> clazz) {
        return((T) beans_.get(clazz));
    }

    @Override
    public<T > void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public<T extends View > T internalFindViewById(int id) {
        return((T) findViewById(id));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ArticlePageActivity_ .IntentBuilder_>
    {

        public Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ArticlePageActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ArticlePageActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A builder made from a fragment delivers the result to that fragment, and one made
            // from an activity context uses ActivityCompat with lastOptions. Any other context
            // starts the activity without the request code, so no result comes back.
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

        public IntentBuilder_ issueId(String issueId) {
            return super.extra("issueId", issueId);
        }

        public IntentBuilder_ parentActivity(String parentActivity) {
            return super.extra("parentActivity", parentActivity);
        }

    }

}
