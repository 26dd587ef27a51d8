/*
 * Wraps a card layout whose root is a ConstraintLayout with no referenced child views, so the
 * binding holds only that root. Both inflate overloads end in bind, which can also be called
 * directly on a view that is already inflated.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sg.com.selsadex.appbt.R;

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
    // Inflating against parent without attaching lets the root take layout params from parent.
    // Attaching is then done by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomListCardBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBottomListCardBinding((ConstraintLayout) rootView);
  }
}
