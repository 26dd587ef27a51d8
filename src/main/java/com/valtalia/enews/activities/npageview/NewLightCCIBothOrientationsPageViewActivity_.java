/*
 * Adds runtime wiring from the AndroidAnnotations API to
 * NewLightCCIBothOrientationsPageViewActivity, whose own code reports lifecycle events to
 * analytics. During onCreate it installs a private view-change notifier, registers itself, injects
 * the issueId and parentActivity extras and runs the parent's onCreate. It then restores the
 * earlier notifier and inflates n_light_pageview. Inflation fires onViewChanged, which binds the
 * page views and calls setup. Menu items map by id onto the parent's handlers, and IntentBuilder_
 * builds and launches the intent carrying the two extras.
 */
package com.valtalia.enews.activities.npageview;

import listeners.SliderButtonClickListener;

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

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewLightCCIBothOrientationsPageViewActivity_ extends NewLightCCIBothOrientationsPageViewActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * These names must match between injectExtras_ and the builder setters, or values set by a
     * caller never arrive.
     */
    public static final String ISSUE_ID_EXTRA = "issueId";
    public static final String PARENT_ACTIVITY_EXTRA = "parentActivity";

    /**
     * Current only during onCreate's registration window; fired again by every setContentView
     * overload.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Holds beans by class; a lookup for an unregistered class yields null.
     */
    public final HashMap<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public < T > T getBean(Class<T> beanClass) {
        // The cast is unchecked: a bean put under a class is assumed to be of that type.
        @SuppressWarnings("unchecked") T result = (T) this.beans_.get(beanClass);
        return result;
    }

    @Override
    public < T > void putBean(Class<T> beanClass, T bean) {
        this.beans_.put(beanClass, bean);
    }

    @Override
    public < T extends View > T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so this one is installed
        // first and the earlier one is put back afterwards. Extras are injected before
        // super.onCreate, so the parent already sees issueId and parentActivity.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Inflation comes after the parent's onCreate, so view binding and setup happen only at
        // this point.
        setContentView(R.layout.n_light_pageview);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        injectExtras_();
    }

    /**
     * Keys absent from the extras leave their fields unchanged, and a null bundle changes neither
     * field; afterGettingExtraValues is still called every time.
     */
    public final void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(PARENT_ACTIVITY_EXTRA)) {
                parentActivity = extras_.getString(PARENT_ACTIVITY_EXTRA);
            }
            if (extras_.containsKey(ISSUE_ID_EXTRA)) {
                issueId = extras_.getString(ISSUE_ID_EXTRA);
            }
        }
        afterGettingExtraValues();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification follows the parent's call so the views exist when onViewChanged looks
        // them up.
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
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent replaces only the values it carries; fields whose keys it lacks keep their
        // old values.
        injectExtras_();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A matched id calls the parent's handler and returns true; an unmatched id returns
        // whatever the superclass decides.
        if (item.getItemId()==R.id.showArticleView) {
            showArticleViewSelected();
            return true;
        } else {
            if (item.getItemId()==R.id.addBookmark) {
                addBookmarkSelected();
                return true;
            } else {
                if (item.getItemId() == R.id.openArchive) {
                    openArchiveSelected();
                    return true;
                } else {
                    if (item.getItemId()==R.id.toggleFitToWidthMenu) {
                        toggleFitToWidthMenuSelected();
                        return true;
                    } else {
                        if (item.getItemId()==R.id.cropPageImage) {
                            cropPageImageSelected();
                            return true;
                        } else {
                            if (item.getItemId()==R.id.contentShare) {
                                contentShareSelected();
                                return true;
                            } else {
                                if (item.getItemId()==R.id.toggleThumbnails) {
                                    toggleThumbnailsSelected();
                                    return true;
                                } else {
                                    if (item.getItemId()==R.id.backButton) {
                                        backButtonSelected();
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null for ids the layout lacks, and casting null succeeds, so these fields
        // may stay null.
        pager = (NonInterceptingViewPager) hasViews.internalFindViewById(R.id.pager);
        actionBarGestureView = hasViews.internalFindViewById(R.id.actionbar_gesture_detector);
        pageViewWrapper = (ViewGroup) hasViews.internalFindViewById(R.id.pageview_wrapper);
        indicator = (UnderlinePageIndicator) hasViews.internalFindViewById(R.id.indicator);
        pageViewSectionTab = (SectionTabLayout)hasViews.internalFindViewById(R.id.pageViewSectionTab);
        View view_slider_button_image = hasViews.internalFindViewById(R.id.slider_button_image);
        // Only a layout with the slider button gets the click listener; its absence is not an
        // error.
        if (view_slider_button_image!= null) {
            view_slider_button_image.setOnClickListener(new SliderButtonClickListener(this, 4));
        }
        // Aliases the gesture view found above, so the two fields refer to the same view.
        actionbarGestureDetector = actionBarGestureView;
        // Called after all assignments so setup can rely on the bound views.
        setup();
    }

    /**
     * Usage example: intent(ctx).parentActivity("a").issueId("7").start() fills both extras before
     * launch.
     */
    public static NewLightCCIBothOrientationsPageViewActivity_ .IntentBuilder_ intent(Context context) {
        return new NewLightCCIBothOrientationsPageViewActivity_ .IntentBuilder_(context);
    }

    public static NewLightCCIBothOrientationsPageViewActivity_ .IntentBuilder_ intent(Fragment supportFragment) {
        return new NewLightCCIBothOrientationsPageViewActivity_ .IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<NewLightCCIBothOrientationsPageViewActivity_ .IntentBuilder_> {

        public Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, NewLightCCIBothOrientationsPageViewActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the host activity as context, which requires the fragment to be attached at
            // this point.
            super(fragment.getActivity(), NewLightCCIBothOrientationsPageViewActivity_ .class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result itself; an Activity context launches for result with
            // the builder's stored options; any other context launches without a request code, so
            // no result comes back.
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

        /**
         * Adds the extra under the key that injectExtras_ reads back into the started activity's
         * field.
         */
        public NewLightCCIBothOrientationsPageViewActivity_ .IntentBuilder_ parentActivity(String parentActivity) {
            return super.extra(PARENT_ACTIVITY_EXTRA, parentActivity);
        }

        public NewLightCCIBothOrientationsPageViewActivity_ .IntentBuilder_ issueId(String issueId) {
            return super.extra(ISSUE_ID_EXTRA, issueId);
        }

    }

}
