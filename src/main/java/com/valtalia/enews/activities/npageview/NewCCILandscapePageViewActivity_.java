/*
 * Concrete landscape page-view activity that completes the annotated class. It loads issueId and
 * parentActivity from the intent, wires the n_pageview views after the layout is set, maps
 * options-menu ids to their handlers, and supplies IntentBuilder_ to launch it with those extras.
 * onCreate injects extras before super.onCreate and sets the layout after it. Each setContentView
 * overload notifies the registered listeners, which reaches onViewChanged, so views are bound and
 * setup() is called once content exists. Beans live in a class-keyed map.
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

public final class NewCCILandscapePageViewActivity_ extends NewCCILandscapePageViewActivity implements BeanHolder, HasViews, OnViewChangedListener
{
  public final static String ISSUE_ID_EXTRA = "issueId";
  public final static String PARENT_ACTIVITY_EXTRA = "parentActivity";
  public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  /**
   * One bean per Class key: putBean overwrites an earlier bean of the same class, and getBean
   * yields null for an unknown class.
   */
  public final HashMap beans = new HashMap();

  public static NewCCILandscapePageViewActivity_.IntentBuilder_ intent(Context context) {
    return new NewCCILandscapePageViewActivity_.IntentBuilder_(context);
  }

  public static NewCCILandscapePageViewActivity_.IntentBuilder_ intent(Fragment supportFragment) {
    return new NewCCILandscapePageViewActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewChangedNotifier.notifyViewChanged(this);
  }

  public final void injectExtras() {
    // A field changes only when its key is present, so absent keys leave earlier values in place.
    // afterGettingExtraValues is called on every pass, including when the intent carries no
    // extras.
    Bundle extras_ = this.getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(ISSUE_ID_EXTRA)) {
        this.issueId = extras_.getString("issueId");
      }
      if (extras_.containsKey(PARENT_ACTIVITY_EXTRA)) {
        this.parentActivity = extras_.getString("parentActivity");
      }
    }
    afterGettingExtraValues();
  }

  @Override
  public<T >T getBean(Class<T> clazz) {
    return ((T) beans.get(clazz));
  }

  @Override
  public<T >void putBean(Class<T> clazz, T bean) {
    beans.put(clazz, bean);
  }

  @Override
  public<T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This activity's notifier becomes current for the span of super.onCreate, so this activity
    // and anything else registering during that call are notified on setContentView. The previous
    // notifier is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    // Injection precedes super.onCreate, so base-class code running there already finds issueId
    // and parentActivity set.
    injectExtras();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.n_pageview);
  }

  @Override
  public void setIntent(Intent newIntent) {
    // A new intent replaces the stored one, and the extras are read again from it.
    super.setIntent(newIntent);
    injectExtras();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId_ = item.getItemId();
    // A matching id calls its handler and returns true to mark the item handled. Unmatched ids
    // fall through to the base class.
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
    // Lookups run against the layout just set, and a missing id gives null. The slider click
    // listener is installed only if that view is found.
    pager = ((NonInterceptingViewPager) hasViews.internalFindViewById(R.id.pager));
    actionBarGestureView = hasViews.internalFindViewById(R.id.actionbar_gesture_detector);
    pageViewWrapper = ((ViewGroup) hasViews.internalFindViewById(R.id.pageview_wrapper));
    indicator = ((UnderlinePageIndicator) hasViews.internalFindViewById(R.id.indicator));
    pageViewSectionTab = ((SectionTabLayout) hasViews.internalFindViewById(R.id.pageViewSectionTab));
    View view_slider_button_image = hasViews.internalFindViewById(R.id.slider_button_image);
    if (view_slider_button_image!= null) {
      view_slider_button_image.setOnClickListener(new SliderButtonClickListener(this, 2));
    }
    // actionbarGestureDetector points at the same view as actionBarGestureView.
    actionbarGestureDetector = actionBarGestureView;
    // Called after all bindings, so setup() works with populated view fields.
    setup();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<NewCCILandscapePageViewActivity_.IntentBuilder_>
  {

    public Fragment fragment_;

    public IntentBuilder_(Context context) {
      super(context, NewCCILandscapePageViewActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), NewCCILandscapePageViewActivity_.class);
      fragment_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // With a fragment, the fragment receives the result. With an Activity context, the activity
      // starts for result using the last options. With any other context, a plain start is used,
      // so the request code is ignored and no result is delivered.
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
     * These setters write the extras under the keys that injectExtras looks up.
     */
    public NewCCILandscapePageViewActivity_.IntentBuilder_ issueId(String issueId) {
      return super.extra(NewCCILandscapePageViewActivity_.ISSUE_ID_EXTRA, issueId);
    }

    public NewCCILandscapePageViewActivity_.IntentBuilder_ parentActivity(String parentActivity) {
      return super.extra(NewCCILandscapePageViewActivity_.PARENT_ACTIVITY_EXTRA, parentActivity);
    }

  }

}
