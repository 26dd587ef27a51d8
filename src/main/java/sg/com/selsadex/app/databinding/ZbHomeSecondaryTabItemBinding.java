/*
 * Gives typed access to the views of the zb_home_secondary_tab_item layout: a guideline, two image
 * views for the normal and selected icon, and a text label under a ConstraintLayout root.
 * Inflation through either inflate method, or an existing root passed to bind, goes through bind.
 * bind checks the four children in a fixed order and throws a NullPointerException for the first
 * one missing, so a returned binding always holds all four views.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class ZbHomeSecondaryTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * tabIcon and tabIconSelected are separate views with separate ids, and bind requires both of
   * them.
   */
  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final ImageView tabIconSelected;

  /**
   * The fields use the plain ImageView and TextView types, so AppCompat subclasses of those
   * widgets in the layout also satisfy the lookups.
   */
  @NonNull
  public final TextView tabLabel;

  public ZbHomeSecondaryTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView tabIcon,
      @NonNull ImageView tabIconSelected, @NonNull TextView tabLabel) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tabIcon = tabIcon;
    this.tabIconSelected = tabIconSelected;
    this.tabLabel = tabLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZbHomeSecondaryTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZbHomeSecondaryTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation, but the add is done explicitly.
    // attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.zb_home_secondary_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZbHomeSecondaryTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order guideline, tabIcon, tabIconSelected, tabLabel. For example, if the
    // layout has both icons but no label, the first three lookups succeed and the error names
    // tabLabel.
    missingId: {
      id = AppResources.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = AppResources.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = AppResources.id.tabIconSelected;
      ImageView tabIconSelected = ViewBindings.findChildViewById(rootView, id);
      if (tabIconSelected == null) {
        break missingId;
      }

      id = AppResources.id.tabLabel;
      TextView tabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException after all
      // four children were found.
      return new ZbHomeSecondaryTabItemBinding((ConstraintLayout) rootView, guideline, tabIcon,
          tabIconSelected, tabLabel);
    }
    // The failing id is resolved to its resource name so the message identifies the view by name,
    // not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
