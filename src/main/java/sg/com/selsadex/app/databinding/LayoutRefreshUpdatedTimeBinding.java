/*
 * Gives typed access to the layout_refresh_updated_time resource, whose LinearLayout root must
 * contain one AppCompatTextView. inflate builds the tree, and bind checks that the text view is
 * present before constructing the binding.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

/**
 * Layout binding for AppResources.layout.layout_refresh_updated_time
 */
public final class LayoutRefreshUpdatedTimeBinding implements ViewBinding {
  /**
   * Found under the id updated_time, whose spelling differs from this field's name.
   */
  @NonNull
  public final AppCompatTextView updatedTime;

  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  public final LinearLayout root;

  /**
   * Inflate method for view AppResources.layout.layout_refresh_updated_time.
   */
  @NonNull
  public static LayoutRefreshUpdatedTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate method for view AppResources.layout.layout_refresh_updated_time.
   */
  @NonNull
  public static LayoutRefreshUpdatedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only through the explicit addView
    // below, which needs a non-null parent.
    View view = inflater.inflate(AppResources.layout.layout_refresh_updated_time, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  public LayoutRefreshUpdatedTimeBinding(LinearLayout root, AppCompatTextView updatedTime) {
    this.root = root;
    this.updatedTime = updatedTime;
  }

  /**
   * Bind method for layout resource AppResources.layout.layout_refresh_updated_time.
   */
  @NonNull
  public static LayoutRefreshUpdatedTimeBinding bind(@NonNull View view) {
    int id;
    // With a single lookup, the block breaks only when updated_time is absent, and id already
    // holds that value for the message.
    missingId: {
      id = AppResources.id.updated_time;
      AppCompatTextView updatedTime = ViewBindings.findChildViewById(view, id);
      if (updatedTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new LayoutRefreshUpdatedTimeBinding((LinearLayout) view, updatedTime);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
