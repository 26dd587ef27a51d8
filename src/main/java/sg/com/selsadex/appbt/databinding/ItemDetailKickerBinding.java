/*
 * Binds item_detail_kicker, a ConstraintLayout root holding one text view, kickerLabel. Both
 * inflate overloads create the tree and hand it to bind, which resolves kickerLabel under the root
 * and returns the binding, or throws if it is absent.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class ItemDetailKickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout kickerRoot;

  @NonNull
  public final AppCompatTextView kickerLabel;

  public ItemDetailKickerBinding(@NonNull ConstraintLayout kickerRoot,
      @NonNull AppCompatTextView kickerLabel) {
    this.kickerRoot = kickerRoot;
    this.kickerLabel = kickerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return kickerRoot;
  }

  @NonNull
  public static ItemDetailKickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailKickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_kicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailKickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error.
    int id;
    missingId: {
      // kickerLabel is the only required child, so a failed lookup in bind always reports this id.
      id = R.id.kickerLabel;
      AppCompatTextView kickerLabel = ViewBindings.findChildViewById(rootView, id);
      if (kickerLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException instead of the
      // missing-view error.
      return new ItemDetailKickerBinding((ConstraintLayout) rootView, kickerLabel);
    }
    // getResourceName gives the readable name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
