/*
 * Binds the secondary home fragment layout, a ConstraintLayout holding a divider, a tab strip and
 * a ViewPager2. Either inflate method inflates the layout unattached, optionally adds it to the
 * parent and passes the root to bind, which checks the three children in order. The divider, tab
 * and pager ids are read from three different R classes and must each equal the id used in this
 * layout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import sg.com.selsadex.appbt.R;

public final class FragmentZbHomeSecondaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentZbHomeSecondaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZbHomeSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView call, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_zb_home_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZbHomeSecondaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Any null lookup breaks out of this block with that view's id still in the id variable,
    // skipping construction.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new FragmentZbHomeSecondaryBinding((ConstraintLayout) rootView, divider, tabLayout,
          viewPager);
    }
    // For example, a missing pager gives a message ending in the pager's full resource name
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
