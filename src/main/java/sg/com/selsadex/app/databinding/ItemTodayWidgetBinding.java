/*
 * Binds the item_today_widget layout, whose LinearLayout root holds an image and a title. bind
 * requires ivItemImageWidget and tvItemTitleWidget. The container field is taken from the root
 * instead of being looked up, so rootView and llItemContainerWidget refer to the same object.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.app.R;

public final class ItemTodayWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImageWidget;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done afterwards so that bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.item_today_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayWidgetBinding bind(@NonNull View rootView) {
    int id;
    // If ivItemImageWidget exists but tvItemTitleWidget does not, the break leaves id at
    // R.id.tvItemTitleWidget and the message names that ID.
    missingId: {
      id = R.id.ivItemImageWidget;
      ImageView ivItemImageWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImageWidget == null) {
        break missingId;
      }

      // The container is the root layout itself.
      LinearLayout llItemContainerWidget = (LinearLayout) rootView;

      id = R.id.tvItemTitleWidget;
      TextView tvItemTitleWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitleWidget == null) {
        break missingId;
      }

      // The root is cast a second time here, so both references end up pointing to the same
      // LinearLayout.
      return new ItemTodayWidgetBinding((LinearLayout) rootView, ivItemImageWidget,
          llItemContainerWidget, tvItemTitleWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
