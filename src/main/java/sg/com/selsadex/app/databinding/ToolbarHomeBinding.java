/*
 * Binds the home toolbar, whose SphAppBarLayout root wraps a Toolbar and a search button. bind
 * treats the root itself as the app bar, then finds the search button and the toolbar as children.
 * It fails with a NullPointerException naming the first one missing. Unlike the other toolbar
 * bindings here, the Toolbar is a looked-up child rather than the root.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.app.views.customs.SphAppBarLayout;

public final class ToolbarHomeBinding implements ViewBinding {
  @NonNull
  public final SphAppBarLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final SphAppBarLayout appBar;

  @NonNull
  public final AppCompatImageButton btnSearch;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarHomeBinding(@NonNull SphAppBarLayout rootView, @NonNull SphAppBarLayout appBar,
      @NonNull AppCompatImageButton btnSearch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSearch = btnSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SphAppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException and never
      // reaches the missing-view message.
      SphAppBarLayout appBar = (SphAppBarLayout) rootView;

      id = AppResources.id.btnSearch;
      AppCompatImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      // findChildViewById searches the root's descendants, not the root itself, so the Toolbar
      // must sit inside the app bar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarHomeBinding((SphAppBarLayout) rootView, appBar, btnSearch, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
