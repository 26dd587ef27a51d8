/*
 * Holds typed references to the views of the fragment_viewpager_home layout so callers skip
 * repeated ID lookups. Either inflate overload builds the view tree from that layout and passes
 * its root to bind. bind finds seven child views by ID and throws as soon as one is absent. The
 * found views and the ConstraintLayout root go into final fields that the constructor sets once. A
 * caller that already holds an inflated tree can call bind directly.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import sg.com.selsadex.app.AppResources;

public final class FragmentViewpagerHomeBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the passed root to
   * ConstraintLayout, so the layout must have one at its top.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ComposeView errorOverlayComposeView;

  @NonNull
  public final AppCompatImageButton hamburgerMenu;

  @NonNull
  public final ConstraintLayout sectionMenuContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ComposeView topBarComposeView;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentViewpagerHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ComposeView errorOverlayComposeView, @NonNull AppCompatImageButton hamburgerMenu,
      @NonNull ConstraintLayout sectionMenuContainer, @NonNull TabLayout tabLayout,
      @NonNull ComposeView topBarComposeView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.errorOverlayComposeView = errorOverlayComposeView;
    this.hamburgerMenu = hamburgerMenu;
    this.sectionMenuContainer = sectionMenuContainer;
    this.tabLayout = tabLayout;
    this.topBarComposeView = topBarComposeView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewpagerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewpagerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_viewpager_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewpagerHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so only the first missing view in lookup order is reported. For example, if both
    // tabLayout and viewPager are absent, the error names tabLayout.
    missingId: {
      id = AppResources.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = AppResources.id.errorOverlayComposeView;
      ComposeView errorOverlayComposeView = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlayComposeView == null) {
        break missingId;
      }

      id = AppResources.id.hamburgerMenu;
      AppCompatImageButton hamburgerMenu = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerMenu == null) {
        break missingId;
      }

      id = AppResources.id.sectionMenuContainer;
      ConstraintLayout sectionMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionMenuContainer == null) {
        break missingId;
      }

      id = AppResources.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.topBarComposeView;
      ComposeView topBarComposeView = ViewBindings.findChildViewById(rootView, id);
      if (topBarComposeView == null) {
        break missingId;
      }

      id = AppResources.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException, not the
      // missing-view error, if the root is not a ConstraintLayout.
      return new FragmentViewpagerHomeBinding((ConstraintLayout) rootView, bottomLine,
          errorOverlayComposeView, hamburgerMenu, sectionMenuContainer, tabLayout,
          topBarComposeView, viewPager);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
