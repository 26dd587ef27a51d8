/*
 * Binds the toolbar_home_viewpager layout, an AppBarLayout root holding search and subscribe
 * buttons, an entry-point image and a child Toolbar. The inflate overloads inflate the layout and
 * hand its root to bind; bind can also wrap a view inflated elsewhere. bind checks the four
 * children by ID in a fixed order and throws on the first absent one, so a returned binding holds
 * no null view.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zb.sph.zaobaosingapore.R;

public final class ToolbarHomeViewpagerBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  /**
   * Same object as rootView, taken from the root cast rather than looked up.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageButton btnSearch;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final AppCompatImageView imgReaderClubEntryPoint;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarHomeViewpagerBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageButton btnSearch, @NonNull Button btnSubscribe,
      @NonNull AppCompatImageView imgReaderClubEntryPoint, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSearch = btnSearch;
    this.btnSubscribe = btnSubscribe;
    this.imgReaderClubEntryPoint = imgReaderClubEntryPoint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the layout root, not parent; parent must be
    // non-null whenever attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.toolbar_home_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeViewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not an AppBarLayout fails with
      // ClassCastException rather than the missing-view exception.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.btnSearch;
      AppCompatImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.btnSubscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.imgReaderClubEntryPoint;
      AppCompatImageView imgReaderClubEntryPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgReaderClubEntryPoint == null) {
        break missingId;
      }

      // The Toolbar is a child here, and its ID constant comes from another package's R class; it
      // must equal the ID in this layout, or bind throws.
      id = com.lotame.android.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarHomeViewpagerBinding((AppBarLayout) rootView, appBar, btnSearch,
          btnSubscribe, imgReaderClubEntryPoint, toolbar);
    }
    // Example: with btnSearch and btnSubscribe present but imgReaderClubEntryPoint absent, id
    // still holds that image's ID, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
