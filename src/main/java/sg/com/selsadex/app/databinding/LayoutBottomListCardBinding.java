/*
 * Wraps the layout_bottom_list_card layout, which exposes no child views, so the binding consists
 * only of its ConstraintLayout root. inflate builds the tree and passes it to bind, which checks
 * its argument and casts it.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sg.com.selsadex.app.R;

public final class LayoutBottomListCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutBottomListCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching follows by hand, so bind gets the inflated
    // root.
    View root = inflater.inflate(R.layout.layout_bottom_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomListCardBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. No children are looked up, so the
    // layout's contents are not checked.
    return new LayoutBottomListCardBinding((ConstraintLayout) rootView);
  }
}
