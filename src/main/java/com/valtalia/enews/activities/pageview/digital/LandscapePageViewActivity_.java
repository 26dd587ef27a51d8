/*
 * Launchable form of LandscapePageViewActivity, with the same flow as
 * BothOrientationsPageViewActivity_. onCreate reads issueId and parentActivity, runs the base
 * onCreate, then sets the pageview layout, which triggers onViewChanged to bind the views and call
 * setup. Its code differs from that class only in the integer passed to SliderButtonClickListener
 * and in the member order of IntentBuilder_.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.valtalia.enews.activities.pageview.NonInterceptingViewPager;
import com.valtalia.enews.activities.pageview.thirdparty.viewpagerindicator.UnderlinePageIndicator;
import com.valtalia.enews.reader.SectionTabLayout;
import com.valtalia.lib.enews.R;

import java.util.HashMap;

import listeners.SliderButtonClickListener;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LandscapePageViewActivity_
    extends LandscapePageViewActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * onCreate registers this activity with this notifier. Every setContentView overload fires it,
     * so views are rebound whenever the layout changes.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-class bean storage behind getBean and putBean; putting a second bean of the same class
     * overwrites the first.
     */
    public final HashMap<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();
    /**
     * The builder writes and loadExtras reads under these same keys, so the two stay in step.
     */
    public final static String ISSUE_ID_EXTRA = "issueId";
    public final static String PARENT_ACTIVITY_EXTRA = "parentActivity";

    @Override
    public <T >T getBean(Class<T> clazz) {
        // Unchecked cast of the stored bean; the result is null when nothing was put for that
        // class.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // onViewChanged looks views up through this HasViews method, which is the ordinary
        // Activity.findViewById.
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier temporarily replaces the static current one, so the
        // registration call lands on it. The old notifier is restored once the base onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate so that the base class can already use the inflater and the
        // extra values.
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        loadExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Even with the previous notifier restored, this override fires onViewChangedNotifier_,
        // which runs onViewChanged and then setup.
        setContentView(R.layout.pageview);
    }

    /**
     * A field changes only when its key is in the extras, so values from an earlier intent survive
     * a new intent that lacks them. afterGettingExtraValues runs on every call, with or without
     * extras.
     */
    public final void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ISSUE_ID_EXTRA)) {
                issueId = extras_.getString(ISSUE_ID_EXTRA);
            }
            if (extras_.containsKey(PARENT_ACTIVITY_EXTRA)) {
                parentActivity = extras_.getString(PARENT_ACTIVITY_EXTRA);
            }
        }
        afterGettingExtraValues();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A matched id calls its base handler and returns true to consume the click; unmatched ids
        // are handed to the superclass.
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.showArticleView) {
            showArticleViewSelected();
            return true;
        } else {
            if (itemId_ == R.id.addBookmark) {
                addBookmarkSelected();
                return true;
            } else {
                if (itemId_ == R.id.openArchive) {
                    openArchiveSelected();
                    return true;
                } else {
                    if (itemId_ == R.id.toggleFitToWidthMenu) {
                        toggleFitToWidthMenuSelected();
                        return true;
                    } else {
                        if (itemId_ == R.id.cropPageImage) {
                            cropPageImageSelected();
                            return true;
                        } else {
                            if (itemId_ == R.id.contentShare) {
                                contentShareSelected();
                                return true;
                            } else {
                                if (itemId_ == R.id.toggleThumbnails) {
                                    toggleThumbnailsSelected();
                                    return true;
                                } else {
                                    if (itemId_ == R.id.backButton) {
                                        backButtonSelected();
                                        return true;
                                    } else {
                                        return super.onOptionsItemSelected(item);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The views come from the pageview layout, and each cast assumes the view under that id
        // has the expected type.
        pager = ((NonInterceptingViewPager) hasViews.internalFindViewById(R.id.pager));
        actionBarGestureView = hasViews.internalFindViewById(R.id.actionbar_gesture_detector);
        pageViewWrapper = ((ViewGroup) hasViews.internalFindViewById(R.id.pageview_wrapper));
        indicator = ((UnderlinePageIndicator) hasViews.internalFindViewById(R.id.indicator));
        pageViewSectionTab = ((SectionTabLayout) hasViews.internalFindViewById(R.id.pageViewSectionTab));
        View view = hasViews.internalFindViewById(R.id.slider_button_image);
        // Not every layout variant needs the slider button, so the listener is set only when the
        // view exists.
        if (view!= null) {
            view.setOnClickListener(new SliderButtonClickListener(LandscapePageViewActivity_.this,  7));
        }
        // actionbarGestureDetector and actionBarGestureView end up as the same view.
        actionbarGestureDetector = actionBarGestureView;
        // setup is called only after all view fields are assigned.
        setup();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replaced intent has its extras read again, under the same rule that a missing key
        // keeps the old value.
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification follows the base call in every overload, so binding sees the newly set
        // layout.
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

    /**
     * Static entry points: the Context form starts from that context, and the Fragment form routes
     * a result back to the fragment.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * Non-null only when the builder was created from a fragment; startForResult then starts
         * through it.
         */
        public Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, LandscapePageViewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The intent is built with the fragment's host activity as its context.
            super(fragment.getActivity(), LandscapePageViewActivity_.class);
            fragment_ = fragment;
        }

        /**
         * Chained setters that store the extras under the keys loadExtras looks for.
         */
        public LandscapePageViewActivity_.IntentBuilder_ issueId(String issueId) {
            return super.extra(ISSUE_ID_EXTRA, issueId);
        }

        public LandscapePageViewActivity_.IntentBuilder_ parentActivity(String parentActivity) {
            return super.extra(PARENT_ACTIVITY_EXTRA, parentActivity);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result itself, and an Activity context uses ActivityCompat
            // with the builder's last options. A plain Context has no way to get a result, so it
            // starts normally and ignores requestCode.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
