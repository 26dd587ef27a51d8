/*
 * Binds the dialog_touch_id_denied layout, whose only required child is an included layout. bind
 * looks that child up by id and wraps it in a LayoutTouchIdDeniedBinding stored in
 * layoutTouchIdDenied. inflate builds the tree from the resource and delegates to bind, so both
 * ways of creating the binding run the same check.
 */
package sg.com.selsadex.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.loginmodule.R;

/**
 * @noinspection ALL
 */
public final class DialogTouchIdDeniedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Gives access to the included layout's views through its own binding, with no further lookups
   * by the caller.
   */
  @NonNull
  public final LayoutTouchIdDeniedBinding layoutTouchIdDenied;

  public DialogTouchIdDeniedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTouchIdDeniedBinding layoutTouchIdDenied) {
    this.rootView = rootView;
    this.layoutTouchIdDenied = layoutTouchIdDenied;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTouchIdDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTouchIdDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind receives the layout root, not parent. It
    // is then added by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_touch_id_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTouchIdDeniedBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layoutTouchIdDenied;
      View layoutTouchIdDenied = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchIdDenied == null) {
        break missingId;
      }
      // Only the include's presence is checked here. Its inner views are handled by
      // LayoutTouchIdDeniedBinding.bind.
      LayoutTouchIdDeniedBinding binding_layoutTouchIdDenied = LayoutTouchIdDeniedBinding.bind(layoutTouchIdDenied);

      return new DialogTouchIdDeniedBinding((ConstraintLayout) rootView, binding_layoutTouchIdDenied);
    }
    // Only one id is looked up, so the message names layoutTouchIdDenied whenever this point is
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
