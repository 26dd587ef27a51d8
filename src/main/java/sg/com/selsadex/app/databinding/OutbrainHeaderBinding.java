/*
 * Binds a layout whose views are inflated straight into an existing parent, so that parent serves
 * as the root. inflate attaches the layout's views to parent, then bind finds the title text under
 * parent.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.app.R;

public final class OutbrainHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GambitTextView txtTitle;

  public OutbrainHeaderBinding(@NonNull View rootView, @NonNull GambitTextView txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No cast is made, so any View that holds a txtTitle child can be bound.
   */
  @NonNull
  public static OutbrainHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the required view that is missing.
    int id;
    missingId: {
      id = R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new OutbrainHeaderBinding(rootView, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * There is no overload without a parent. The layout's views go into parent, and parent, not a
   * new root, is what bind receives and getRoot later returns.
   */
  @NonNull
  public static OutbrainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the inflated views to parent.
    inflater.inflate(R.layout.outbrain_header, parent);
    return bind(parent);
  }
}
