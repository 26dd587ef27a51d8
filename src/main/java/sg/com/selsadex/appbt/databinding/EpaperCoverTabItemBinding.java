/*
 * Binds the epaper_cover_tab_item layout, a ConstraintLayout holding two image views, tabIcon and
 * tabIconSelected. Callers either inflate the layout, optionally attaching it to a parent, or pass
 * an existing root to bind. Either way, an instance is returned only when both images are found
 * among the root's children.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class EpaperCoverTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  /**
   * This view is required just as tabIcon is, and bind fails if the layout lacks either of them.
   */
  @NonNull
  public final ImageView tabIconSelected;

  public EpaperCoverTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tabIcon, @NonNull ImageView tabIconSelected) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabIconSelected = tabIconSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpaperCoverTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpaperCoverTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, and attachToParent decides separately whether
    // the view is added. Passing true with a null parent leads to a NullPointerException.
    View root = inflater.inflate(R.layout.epaper_cover_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpaperCoverTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, R.id.tabIcon);
      if (tabIcon == null) {
        id = R.id.tabIcon;
        break missingId;
      }

      // This view is checked second, so when both images are missing the exception names only
      // tabIcon.
      ImageView tabIconSelected = ViewBindings.findChildViewById(rootView, R.id.tabIconSelected);
      if (tabIconSelected == null) {
        id = R.id.tabIconSelected;
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a root that is not a
      // ConstraintLayout but has both children still fails, with ClassCastException.
      return new EpaperCoverTabItemBinding((ConstraintLayout) rootView, tabIcon, tabIconSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
