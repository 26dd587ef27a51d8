/*
 * Launchable form of BothOrientationsPageViewActivity: it reads the issueId and parentActivity
 * extras into the base fields, inflates the pageview layout, binds its views and routes menu
 * clicks to the base handlers. In onCreate, loadExtras runs first, then the base onCreate, then
 * setContentView. The setContentView override fires the view-change notifier, so onViewChanged
 * binds the views and finally calls setup. IntentBuilder_ lets callers build an intent carrying
 * the two extras and start this class, optionally for a result.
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

public final class BothOrientationsPageViewActivity_
    extends BothOrientationsPageViewActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * onCreate registers this activity with this notifier. Each setContentView overload fires it,
     * so views are rebound after any layout change.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored by class for getBean and putBean; there is one bean per class, and a second put
     * for the same class replaces the first.
     */
    public final HashMap<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();
    /**
     * Extra keys shared by loadExtras and IntentBuilder_, so an intent built by the builder is
     * read back under the same names.
     */
    public final static String ISSUE_ID_EXTRA = "issueId";
    public final static String PARENT_ACTIVITY_EXTRA = "parentActivity";

    @Override
    public <T >T getBean(Class<T> clazz) {
        // Unchecked cast of whatever putBean stored; the map lookup gives null when no bean is
        // held for the class.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is the HasViews lookup that onViewChanged uses, and it is the plain
        // Activity.findViewById.
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this activity's own, so
        // registerOnViewChangedListener attaches the listener to it. The previous notifier is put
        // back right after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The inflater and the extras are set before super.onCreate, so the base class already
        // sees them when it runs.
        layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        loadExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the notifier is restored, but the override below still fires
        // onViewChangedNotifier_, which leads to onViewChanged and then setup.
        setContentView(R.layout.pageview);
    }

    /**
     * Each extra is copied only when its key is present, so a missing key keeps the field's
     * earlier value; for example, after setIntent, the issueId from the first intent stays.
     * afterGettingExtraValues is called every time, even when the intent has no extras at all.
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
        // Each known menu id runs its base handler and returns true to consume the click; any
        // other id falls through to the superclass.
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
        // These views come from the pageview layout; each cast assumes the view under that id has
        // the matching type.
        pager = ((NonInterceptingViewPager) hasViews.internalFindViewById(R.id.pager));
        actionBarGestureView = hasViews.internalFindViewById(R.id.actionbar_gesture_detector);
        pageViewWrapper = ((ViewGroup) hasViews.internalFindViewById(R.id.pageview_wrapper));
        indicator = ((UnderlinePageIndicator) hasViews.internalFindViewById(R.id.indicator));
        pageViewSectionTab = ((SectionTabLayout) hasViews.internalFindViewById(R.id.pageViewSectionTab));
        View view = hasViews.internalFindViewById(R.id.slider_button_image);
        // The slider button is optional in the layout, so the click listener is attached only when
        // the view is found.
        if (view!= null) {
            view.setOnClickListener(new SliderButtonClickListener(BothOrientationsPageViewActivity_.this,  6));
        }
        // Both gesture fields end up pointing at the same view.
        actionbarGestureDetector = actionBarGestureView;
        // setup runs last, once every view field is bound.
        setup();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent rereads its extras, with the same keep-if-missing rule as at
        // creation.
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the base call, so the views are bound against the layout
        // that was just set.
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
     * Launch entry points: the Context form starts from that context, and the Fragment form lets a
     * result come back to the fragment.
     */
    public static BothOrientationsPageViewActivity_ .IntentBuilder_ intent(Context context) {
        return new BothOrientationsPageViewActivity_ .IntentBuilder_(context);
    }

    public static BothOrientationsPageViewActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new BothOrientationsPageViewActivity_ .IntentBuilder_(fragment);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BothOrientationsPageViewActivity_ .IntentBuilder_>
    {

        /**
         * Only the Fragment constructor sets this; when it is non-null, startForResult goes
         * through this fragment.
         */
        public Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, BothOrientationsPageViewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context for building the intent.
            super(fragment.getActivity(), BothOrientationsPageViewActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment starts the activity for a result itself. An Activity context goes through
            // ActivityCompat together with any options set on the builder. Any other Context
            // cannot receive a result, so it does a plain start and the requestCode is dropped.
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
         * Chained setters that write the extras under the keys that loadExtras reads back.
         */
        public BothOrientationsPageViewActivity_ .IntentBuilder_ issueId(String issueId) {
            return super.extra(ISSUE_ID_EXTRA, issueId);
        }

        public BothOrientationsPageViewActivity_ .IntentBuilder_ parentActivity(String parentActivity) {
            return super.extra(PARENT_ACTIVITY_EXTRA, parentActivity);
        }

    }

}
