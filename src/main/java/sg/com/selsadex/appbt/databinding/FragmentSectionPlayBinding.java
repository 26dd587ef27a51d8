/*
 * Binds the section-play layout: a coordinator root holding an app bar, toolbar, tab strip, page
 * container, and two thin divider views. inflate inflates the layout and hands the root to bind,
 * which resolves all seven children by id in a fixed order. If every lookup succeeds it builds the
 * instance; otherwise it throws, naming the first id it could not find. The fields are final, so
 * the tab strip and pager references stay fixed for the instance's lifetime.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.app.views.customs.SphAppBarLayout;

public final class FragmentSectionPlayBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SphAppBarLayout appBar;

  /**
   * Typed as a plain View, so only generic view operations such as visibility or background are
   * available on this divider.
   */
  @NonNull
  public final View appBarBottomLine;

  @NonNull
  public final ConstraintLayout playContainer;

  /**
   * Another plain View divider; like appBarBottomLine, it is required, and binding fails if it is
   * absent.
   */
  @NonNull
  public final View tabBottomLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentSectionPlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SphAppBarLayout appBar, @NonNull View appBarBottomLine,
      @NonNull ConstraintLayout playContainer, @NonNull View tabBottomLine,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarBottomLine = appBarBottomLine;
    this.playContainer = playContainer;
    this.tabBottomLine = tabBottomLine;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root correct layout params while
    // still returning the root itself.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.fragment_section_play, parent, false);
    // parent must be non-null when attachToParent is true, since it is used without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionPlayBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block; id then still holds the value that failed.
    missingId: {
      id = R.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.appBarBottomLine;
      View appBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (appBarBottomLine == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.playContainer;
      ConstraintLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.tabBottomLine;
      View tabBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomLine == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This id is taken from another package's R class; the lookup treats it like any other int
      // id.
      id = com.lotame.android.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown here.
      return new FragmentSectionPlayBinding((CoordinatorLayout) rootView, appBar, appBarBottomLine,
          playContainer, tabBottomLine, tabLayout, toolbar, viewPager);
    }
    // getResourceName gives a readable name for the failed id, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
