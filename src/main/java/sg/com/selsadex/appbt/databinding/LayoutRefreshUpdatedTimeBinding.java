/*
 * Binds a layout that holds one required text view for an updated time under a LinearLayout root.
 * The inflate overloads inflate detached, attach only on request and then call bind, which either
 * returns the binding or throws naming the missing ID.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class LayoutRefreshUpdatedTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView updatedTime;

  public LayoutRefreshUpdatedTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView updatedTime) {
    this.rootView = rootView;
    this.updatedTime = updatedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshUpdatedTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshUpdatedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout params. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_refresh_updated_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshUpdatedTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; the field name differs from the resource ID spelling, but the match is by
      // ID value alone.
      id = R.id.updated_time;
      AppCompatTextView updatedTime = ViewBindings.findChildViewById(rootView, id);
      if (updatedTime == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new LayoutRefreshUpdatedTimeBinding((LinearLayout) rootView, updatedTime);
    }
    // Only reached when updated_time was not found; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
