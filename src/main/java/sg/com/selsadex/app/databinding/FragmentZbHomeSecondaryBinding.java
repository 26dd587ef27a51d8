/*
 * Exposes the three child views of the fragment_zb_home_secondary layout, a View, a TabLayout and
 * a ViewPager2, as final fields next to the ConstraintLayout root. Both inflate overloads funnel
 * into bind. bind checks each lookup in turn and throws a NullPointerException naming the first ID
 * it could not find.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import sg.com.selsadex.app.AppResources;

public final class FragmentZbHomeSecondaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentZbHomeSecondaryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZbHomeSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZbHomeSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater. The manual addView below does that, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_zb_home_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZbHomeSecondaryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run divider, then tabLayout, then viewPager. A break leaves id at the one that
    // failed, and the code after the block names it in the error.
    missingId: {
      id = AppResources.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentZbHomeSecondaryBinding((ConstraintLayout) rootView, divider, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
