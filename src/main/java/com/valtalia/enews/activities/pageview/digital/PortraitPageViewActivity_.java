/*
 * Wires the portrait page view activity to its layout, its intent extras and its options menu.
 * onCreate installs its own view-change notifier while init_ registers the activity and reads the
 * issue id and parent activity extras. It then runs the superclass onCreate, restores the previous
 * notifier and sets the pageview layout. Each setContentView variant notifies the registered
 * listener, whose onViewChanged binds the pager, wrapper, indicator, section tabs and gesture
 * detector and then calls setup. IntentBuilder_ builds intents that carry the same two extras, for
 * starting the activity from a context or a fragment.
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

public final class PortraitPageViewActivity_
    extends PortraitPageViewActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{


    /**
     * setContentView notifies this notifier, so onViewChanged runs once the layout's views exist.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static final String PARENT_ACTIVITY_EXTRA = "parentActivity";
    public static final String ISSUE_ID_EXTRA = "issueId";

    public static PortraitPageViewActivity_.IntentBuilder_ intent(Context context) {
        return new PortraitPageViewActivity_.IntentBuilder_(context);
    }

    public static PortraitPageViewActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PortraitPageViewActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previously current notifier is returned here and put back once init_ and the
        // superclass onCreate have run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the old notifier is restored, but setContentView notifies
        // onViewChangedNotifier_ directly, so onViewChanged and setup still run.
        setContentView(R.layout.pageview);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Extras are read before super.onCreate, so issueId and parentActivity are already set
        // when the superclass runs.
        loadIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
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
        // Reloading keeps issueId and parentActivity in step with a replaced intent, and
        // afterGettingExtraValues runs again each time.
        loadIntentExtras();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null; only the slider button is checked
        // for null before use.
        this.pager = ((NonInterceptingViewPager) hasViews.internalFindViewById(R.id.pager));
        this.actionBarGestureView = hasViews.internalFindViewById(R.id.actionbar_gesture_detector);
        this.pageViewWrapper = ((ViewGroup) hasViews.internalFindViewById(R.id.pageview_wrapper));
        this.indicator = ((UnderlinePageIndicator) hasViews.internalFindViewById(R.id.indicator));
        this.pageViewSectionTab = ((SectionTabLayout) hasViews.internalFindViewById(R.id.pageViewSectionTab));
        View view_slider_button_image = hasViews.internalFindViewById(R.id.slider_button_image);
        if (view_slider_button_image!= null) {
            view_slider_button_image.setOnClickListener(new SliderButtonClickListener(this, 8));
        }
        // Both gesture fields point at the same view, so the chrome client hiding
        // actionbarGestureDetector hides the bound view.
        this.actionbarGestureDetector = this.actionBarGestureView;
        // setup runs only after every field above is bound, and runs again on each later
        // setContentView call.
        setup();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item id runs its handler and returns true to consume the event; any other id
        // goes to the superclass.
        int itemId = item.getItemId();
        if (itemId == R.id.showArticleView) {
            showArticleViewSelected();
            return true;
        }
        if (itemId == R.id.addBookmark) {
            addBookmarkSelected();
            return true;
        }
        if (itemId == R.id.openArchive) {
            openArchiveSelected();
            return true;
        }
        if (itemId == R.id.toggleFitToWidthMenu) {
            toggleFitToWidthMenuSelected();
            return true;
        }
        if (itemId == R.id.cropPageImage) {
            cropPageImageSelected();
            return true;
        }
        if (itemId == R.id.contentShare) {
            contentShareSelected();
            return true;
        }
        if (itemId == R.id.toggleThumbnails) {
            toggleThumbnailsSelected();
            return true;
        }
        if (itemId == R.id.backButton) {
            backButtonSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // Beans are keyed by class, so a second bean of the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public final void loadIntentExtras() {
        // A missing key leaves the field's current value as it is, and afterGettingExtraValues is
        // called even when the intent has no extras.
        Intent intent = getIntent();
        Bundle extras_ = intent.getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(ISSUE_ID_EXTRA)) {
                issueId = extras_.getString(ISSUE_ID_EXTRA);
            }
            if (extras_.containsKey(PARENT_ACTIVITY_EXTRA)) {
                parentActivity = extras_.getString(PARENT_ACTIVITY_EXTRA);
            }
        }
        afterGettingExtraValues();
    }

    public final HashMap<Class, Object> beans_ = new HashMap<Class, Object>();

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PortraitPageViewActivity_.IntentBuilder_>
    {

        public Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, PortraitPageViewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity supplies the context, and the fragment is kept so
            // startForResult can start from it and deliver the result to it.
            super(fragment.getActivity(), PortraitPageViewActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_ parentActivity(String parentActivity) {
            return super.extra(PARENT_ACTIVITY_EXTRA, parentActivity);
        }

        public IntentBuilder_ issueId(String issueId) {
            return super.extra(ISSUE_ID_EXTRA, issueId);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    // With no fragment, an Activity context is started for a result with the last
                    // options. Any other context starts the intent plainly, so requestCode and the
                    // options go unused.
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
