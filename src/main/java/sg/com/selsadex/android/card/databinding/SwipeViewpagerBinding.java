/*
 * Binds the swipe pager layout, a LinearLayout root holding a tab layout and a ViewPager2. Unlike
 * the other bindings, inflate creates a separate root view and attaches it only on request, and
 * bind requires both children before casting the root.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import sg.com.selsadex.android.card.R;

public final class SwipeViewpagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout intoTabLayout;

  @NonNull
  public final ViewPager2 viewpagerSwipeLayout;

  public SwipeViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout intoTabLayout, @NonNull ViewPager2 viewpagerSwipeLayout) {
    this.rootView = rootView;
    this.intoTabLayout = intoTabLayout;
    this.viewpagerSwipeLayout = viewpagerSwipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, so the inflater has no container to take layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params; adding is done
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.swipe_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeViewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.intoTabLayout;
      TabLayout intoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (intoTabLayout == null) {
        break missingId;
      }

      id = R.id.viewpagerSwipeLayout;
      ViewPager2 viewpagerSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerSwipeLayout == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once both children were found.
      return new SwipeViewpagerBinding((LinearLayout) rootView, intoTabLayout, viewpagerSwipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
