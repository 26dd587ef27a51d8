/*
 * Binds NewArticlePageActivity to the AndroidAnnotations runtime. It copies the issueId and
 * parentActivity extras into fields, runs doSetup and then sets the n_articlepageview layout. Each
 * setContentView overload notifies this activity's notifier, which calls back onViewChanged and so
 * setup. IntentBuilder_ builds the launching intent with the same extra keys and starts it from a
 * fragment or a context, and a class-keyed bean map sits behind getBean and putBean.
 */
package com.valtalia.enews.activities.narticleview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public final class NewArticlePageActivity_ extends NewArticlePageActivity implements BeanHolder, HasViews, OnViewChangedListener {
    public static final String ISSUE_ID_EXTRA = "issueId";
    public static final String PARENT_ACTIVITY_EXTRA = "parentActivity";
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final HashMap beans_ = new HashMap<>();

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }


    public void onCreate(Bundle savedInstanceState) {
        // Extras are loaded and doSetup runs before super.onCreate, so issueId and parentActivity
        // are already filled when the superclass runs. The listener is registered on this
        // activity's own notifier, which setContentView uses directly, so restoring the previous
        // notifier does not stop setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        loadIntentExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged and therefore setup, after the superclass
        // onCreate has finished.
        setContentView(R.layout.n_articlepageview);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the content is in place, so setup can find views;
        // every call repeats setup.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent reloads its extras and runs doSetup again; keys missing from it
        // leave the earlier field values in place.
        loadIntentExtras();
    }

    public final void loadIntentExtras() {
        // With no extras at all, both fields stay unchanged and doSetup still runs.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("issueId")) {
                this.issueId = extras.getString("issueId");
            }
            if (extras.containsKey("parentActivity")) {
                this.parentActivity = extras.getString("parentActivity");
            }
        }
        doSetup();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches the activity's view tree, so results depend on setContentView having run.
        return findViewById(id);
    }

    public void onViewChanged(HasViews hasViews) {
        setup();
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        public Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, NewArticlePageActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as context and keeps the fragment so startForResult can
            // route the result to it.
            super(fragment.getActivity(), NewArticlePageActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_ issueId(String issueId) {
            return super.extra("issueId", issueId);
        }

        public IntentBuilder_ parentActivity(String parentActivity) {
            return super.extra("parentActivity", parentActivity);
        }

        public PostActivityStarter startForResult(int requestCode) {
            // The fragment, when set, receives the result. An Activity context starts with the
            // request code and stored options. Any other context starts a plain activity and
            // ignores requestCode.
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }
            return new PostActivityStarter(this.context);
        }
    }
}
