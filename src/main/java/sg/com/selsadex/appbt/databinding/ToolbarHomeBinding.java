/*
 * Binds the toolbar_home layout, whose root is an SphAppBarLayout containing a search button and a
 * Toolbar. The inflate overloads inflate that layout and pass its root to bind, which resolves the
 * two children by ID and throws if either is absent.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.app.views.customs.SphAppBarLayout;

public final class ToolbarHomeBinding implements ViewBinding {
  @NonNull
  public final SphAppBarLayout rootView;

  /**
   * Same object as rootView: the root app bar is exposed under a second name.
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
    // Passing attach false keeps inflate returning the layout root; attachToParent then adds it
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appBar is assigned before any lookup and needs no ID check, but the cast throws
      // ClassCastException if the root is not an SphAppBarLayout.
      SphAppBarLayout appBar = (SphAppBarLayout) rootView;

      id = R.id.btnSearch;
      AppCompatImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // Here the Toolbar is a child and must be found by ID. Its constant comes from an R class of
      // another package and must match the ID used in toolbar_home.
      id = com.lotame.android.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarHomeBinding((SphAppBarLayout) rootView, appBar, btnSearch, toolbar);
    }
    // id holds whichever of btnSearch or toolbar was not found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
