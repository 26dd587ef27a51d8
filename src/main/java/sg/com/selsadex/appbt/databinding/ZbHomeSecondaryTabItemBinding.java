/*
 * Wraps the zb_home_secondary_tab_item layout, exposing a guideline, two image views and a label
 * as typed fields. inflate builds the layout and hands its root to bind, which looks up all four
 * ids below a ConstraintLayout root in field order and stores them in a new instance. If any is
 * absent, bind throws a NullPointerException naming the first missing id, and no binding is
 * returned.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

public final class ZbHomeSecondaryTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final ImageView tabIconSelected;

  @NonNull
  public final TextView tabLabel;

  /**
   * Keeps references only; tabIcon and tabIconSelected are separate ImageView fields, both
   * required by bind.
   */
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
    // false keeps the inflated root as the return value instead of parent; addView then attaches
    // it by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zb_home_secondary_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZbHomeSecondaryTabItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view, for example
    // tabLabel when the first three were found.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabIconSelected;
      ImageView tabIconSelected = ViewBindings.findChildViewById(rootView, id);
      if (tabIconSelected == null) {
        break missingId;
      }

      id = R.id.tabLabel;
      TextView tabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabLabel == null) {
        break missingId;
      }

      return new ZbHomeSecondaryTabItemBinding((ConstraintLayout) rootView, guideline, tabIcon,
          tabIconSelected, tabLabel);
    }
    // The message appends the full resource name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
