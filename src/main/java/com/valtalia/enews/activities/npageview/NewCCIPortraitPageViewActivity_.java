/*
 * Wraps NewCCIPortraitPageViewActivity with runtime wiring from the AndroidAnnotations API.
 * onCreate makes this activity's view-change notifier current, registers itself and copies the
 * issueId and parentActivity intent extras into inherited fields. It then runs the parent's
 * onCreate, restores the previous notifier and inflates n_pageview. Each setContentView override
 * fires the notifier, which calls onViewChanged to bind the pager, indicator, section tab and
 * gesture view and then call setup. Menu clicks are routed by item id to the parent's handler
 * methods. The nested IntentBuilder_ writes the same extra keys and starts this activity from a
 * Context or a support Fragment.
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

public final class NewCCIPortraitPageViewActivity_ extends NewCCIPortraitPageViewActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Keys shared by injectExtras_, which reads them, and the IntentBuilder_ setters, which write
     * them; changing one side alone drops the value silently.
     */
    public static final String ISSUE_ID_EXTRA = "issueId";
    public static final String PARENT_ACTIVITY_EXTRA = "parentActivity";

    /**
     * Owned by this activity: it is the current notifier while init_ registers the listener, and
     * every setContentView overload fires it.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bean registry keyed by class; getBean returns null for a class that was never put.
     */
    public final HashMap<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T> T getBean(Class<T> beanClass) {
        @SuppressWarnings("unchecked") T result = (T) this.beans_.get(beanClass);
        return result;
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        this.beans_.put(beanClass, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this activity's notifier so the registration in init_ attaches to it, and
        // restore the earlier one once the parent's onCreate returns. Because init_ runs before
        // super.onCreate, issueId and parentActivity are already set when the parent's code runs.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Inflating last fires onViewChanged, so view fields and setup come only after
        // super.onCreate has finished.
        setContentView(R.layout.n_pageview);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        injectExtras_();
    }

    /**
     * Copies only the keys that are present; an absent key keeps the field's earlier value, and
     * null extras assign nothing. afterGettingExtraValues runs in every case, even with no extras.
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
        // Notify after the parent has attached the content, so onViewChanged can find the new
        // views; the other two overloads follow the same order.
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
        // Re-reads the extras so a replacement intent's values overwrite the old ones, though keys
        // missing from the new intent leave the previous values.
        injectExtras_();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each recognised id runs its handler and returns true to consume the click; any other id
        // falls through to the superclass result.
        if (item.getItemId() == R.id.showArticleView) {
            showArticleViewSelected();
            return true;
        } else {
            if (item.getItemId() == R.id.addBookmark) {
                addBookmarkSelected();
                return true;
            } else {
                if (item.getItemId() == R.id.openArchive) {
                    openArchiveSelected();
                    return true;
                } else {
                    if (item.getItemId() == R.id.toggleFitToWidthMenu) {
                        toggleFitToWidthMenuSelected();
                        return true;
                    } else {
                        if (item.getItemId() == R.id.cropPageImage) {
                            cropPageImageSelected();
                            return true;
                        } else {
                            if (item.getItemId() == R.id.contentShare) {
                                contentShareSelected();
                                return true;
                            } else {
                                if (item.getItemId() == R.id.toggleThumbnails) {
                                    toggleThumbnailsSelected();
                                    return true;
                                } else {
                                    if (item.getItemId() == R.id.backButton) {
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
        // An id missing from the layout gives null here, and the casts accept null, so later code
        // must tolerate absent views.
        pager = (NonInterceptingViewPager) hasViews.internalFindViewById(R.id.pager);
        actionBarGestureView = hasViews.internalFindViewById(R.id.actionbar_gesture_detector);
        pageViewWrapper = (ViewGroup) hasViews.internalFindViewById(R.id.pageview_wrapper);
        indicator = (UnderlinePageIndicator) hasViews.internalFindViewById(R.id.indicator);
        pageViewSectionTab = (SectionTabLayout) hasViews.internalFindViewById(R.id.pageViewSectionTab);
        View view_slider_button_image = hasViews.internalFindViewById(R.id.slider_button_image);
        // The slider button is optional; the listener is attached only when the layout contains
        // it.
        if (view_slider_button_image != null) {
            view_slider_button_image.setOnClickListener(new SliderButtonClickListener(this, 3));
        }
        // Both fields then refer to the same gesture view.
        actionbarGestureDetector = actionBarGestureView;
        // Runs last so it sees every view field assigned above.
        setup();
    }

    /**
     * Start of a fluent launch, e.g. intent(ctx).issueId("42").start().
     */
    public static NewCCIPortraitPageViewActivity_.IntentBuilder_ intent(Context context) {
        return new NewCCIPortraitPageViewActivity_.IntentBuilder_(context);
    }

    public static NewCCIPortraitPageViewActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new NewCCIPortraitPageViewActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<NewCCIPortraitPageViewActivity_.IntentBuilder_> {

        public Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, NewCCIPortraitPageViewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, so the fragment must already be
            // attached.
            super(fragment.getActivity(), NewCCIPortraitPageViewActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Going through the fragment first sends the result back to it. Otherwise an Activity
            // context starts for result with any options set on the builder, while any other
            // context starts plainly, ignoring requestCode, and no result is delivered.
            if (fragment_ != null) {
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
         * Stored under the key injectExtras_ reads, so parentActivity("x") leaves the started
         * activity's parentActivity field holding "x".
         */
        public NewCCIPortraitPageViewActivity_.IntentBuilder_ parentActivity(String parentActivity) {
            return super.extra(PARENT_ACTIVITY_EXTRA, parentActivity);
        }

        public NewCCIPortraitPageViewActivity_.IntentBuilder_ issueId(String issueId) {
            return super.extra(ISSUE_ID_EXTRA, issueId);
        }

    }

}
