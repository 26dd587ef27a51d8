/*
 * Holds typed references to the views of the home view-pager fragment layout: a coordinator root,
 * a bottom line, a Compose host, a menu button, a section menu container, a tab strip, an included
 * toolbar and a ViewPager2. Both inflate methods funnel into bind, which looks up each required
 * child by id in a fixed order and fails on the first one absent. The id constants come from more
 * than one R class, so each lookup succeeds only if that constant equals the id the layout
 * actually assigns. Every field is final and set once by the constructor.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zb.sph.zaobaosingapore.R;

public final class FragmentViewpagerHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppCompatImageButton hamburgerMenu;

  @NonNull
  public final ConstraintLayout sectionMenuContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is a binding object for the included toolbar layout, not a view, and its own root is
   * reached through its getRoot.
   */
  @NonNull
  public final ToolbarHomeViewpagerBinding toolbarHomeViewpager;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores the references and checks nothing, so presence of the views is guaranteed only
   * when the instance comes from bind.
   */
  public FragmentViewpagerHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bottomLine, @NonNull ComposeView composeView,
      @NonNull AppCompatImageButton hamburgerMenu, @NonNull ConstraintLayout sectionMenuContainer,
      @NonNull TabLayout tabLayout, @NonNull ToolbarHomeViewpagerBinding toolbarHomeViewpager,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.composeView = composeView;
    this.hamburgerMenu = hamburgerMenu;
    this.sectionMenuContainer = sectionMenuContainer;
    this.tabLayout = tabLayout;
    this.toolbarHomeViewpager = toolbarHomeViewpager;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflated root gets no parent layout params and is left
   * unattached.
   */
  @NonNull
  public static FragmentViewpagerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewpagerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params and attachment is always false here, so
    // adding to the parent happens in the step below, at most once.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.fragment_viewpager_home, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewpagerHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id variable always holds the id of the lookup being tried, so leaving the block with
    // break leaves the missing view's id in it for the error after the block.
    missingId: {
      id = R.id.bottomLine;
      // The view is searched for among the children under rootView; a null result means the layout
      // lacks this id.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.hamburgerMenu;
      AppCompatImageButton hamburgerMenu = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerMenu == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.sectionMenuContainer;
      ConstraintLayout sectionMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionMenuContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.toolbarHomeViewpager;
      // The included toolbar is first found as a plain view and then handed to its own bind, which
      // throws if any of that layout's required views are missing.
      View toolbarHomeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHomeViewpager == null) {
        break missingId;
      }
      ToolbarHomeViewpagerBinding binding_toolbarHomeViewpager = ToolbarHomeViewpagerBinding.bind(toolbarHomeViewpager);

      id = sg.com.selsadex.composescreen.R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentViewpagerHomeBinding((CoordinatorLayout) rootView, bottomLine,
          composeView, hamburgerMenu, sectionMenuContainer, tabLayout, binding_toolbarHomeViewpager,
          viewPager);
    }
    // Converts the numeric id into its full resource name, of the form package:id/name, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
