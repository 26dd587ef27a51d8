/*
 * Wraps the item_today_widget layout, whose root is a LinearLayout. inflate creates the tree and
 * bind finds an image view and a text view by id, throwing if either is missing. The container
 * field is not looked up at all; it is the root itself, so that field and rootView always hold the
 * same object.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class ItemTodayWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImageWidget;

  /**
   * Set from the root in bind rather than by id lookup, so it is the same instance as rootView.
   */
  @NonNull
  public final LinearLayout llItemContainerWidget;

  @NonNull
  public final TextView tvItemTitleWidget;

  public ItemTodayWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemImageWidget, @NonNull LinearLayout llItemContainerWidget,
      @NonNull TextView tvItemTitleWidget) {
    this.rootView = rootView;
    this.ivItemImageWidget = ivItemImageWidget;
    this.llItemContainerWidget = llItemContainerWidget;
    this.tvItemTitleWidget = tvItemTitleWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a parent and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root, and adds the root to the parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_today_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivItemImageWidget;
      ImageView ivItemImageWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImageWidget == null) {
        break missingId;
      }

      // There is no lookup and no null check here. The root is cast directly, so a child carrying
      // this id is never consulted, and a non-LinearLayout root throws ClassCastException.
      LinearLayout llItemContainerWidget = (LinearLayout) rootView;

      // The id is reset after the container step, so a missing title reports tvItemTitleWidget and
      // not the image id.
      id = R.id.tvItemTitleWidget;
      TextView tvItemTitleWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitleWidget == null) {
        break missingId;
      }

      return new ItemTodayWidgetBinding((LinearLayout) rootView, ivItemImageWidget, llItemContainerWidget,
          tvItemTitleWidget);
    }
    // getResourceName gives the full resource name of whichever of the two checked ids failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
