package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.composescreen.R;

/**
 * Binds the outbrain header. Through inflate, the root is the caller's parent itself.
 */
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
   * The content is always added straight into parent, and parent becomes the root. There is no
   * detached variant.
   */
  @NonNull
  public static OutbrainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate attaches to parent and returns parent, so the result is
    // ignored.
    inflater.inflate(sg.com.selsadex.appbt.R.layout.outbrain_header, parent);
    return bind(parent);
  }

  @NonNull
  public static OutbrainHeaderBinding bind(@NonNull View rootView) {
    // Reports the id of the required child if it is missing.
    int id;
    missingId: {
      // The layout comes from sg.com.selsadex.appbt.R, but txtTitle comes from
      // sg.com.selsadex.composescreen.R. Both must agree on the id value for this lookup to succeed.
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
}
