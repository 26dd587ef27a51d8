/*
 * Binds a detail layout whose only required child is an EpaperViewPager. inflate produces the view
 * tree, and bind either wraps the ConstraintLayout root together with that pager or throws, naming
 * the missing id.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.views.bnavigation.epaper.detail.customs.EpaperViewPager;
import sg.com.selsadex.composescreen.R;

public final class ContentEpaperDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EpaperViewPager viewPager;

  public ContentEpaperDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpaperViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's R class while the pager id comes from the imported one. When
    // given, parent supplies layout params and is only added to when attachToParent is true.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.content_epaper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEpaperDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break here can only mean the viewPager id was absent, so the
      // message below always names it.
      id = R.id.viewPager;
      EpaperViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a root that holds the pager but is not a
      // ConstraintLayout fails with ClassCastException.
      return new ContentEpaperDetailBinding((ConstraintLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
