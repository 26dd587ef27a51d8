/*
 * Binds the dialog_touch_id_allowed layout, which holds one included layout. inflate builds the
 * view tree from the resource and passes its root to bind. bind finds the include by id, binds it
 * as a LayoutTouchIdAllowedBinding, and stores it with the root cast to ConstraintLayout, so
 * callers reach the nested views through layoutTouchIdAllowed.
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
public final class DialogTouchIdAllowedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The nested binding, rather than the raw View, is kept so that the include's own children are
   * reachable without another lookup.
   */
  @NonNull
  public final LayoutTouchIdAllowedBinding layoutTouchIdAllowed;

  public DialogTouchIdAllowedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTouchIdAllowedBinding layoutTouchIdAllowed) {
    this.rootView = rootView;
    this.layoutTouchIdAllowed = layoutTouchIdAllowed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTouchIdAllowedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTouchIdAllowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root instead of parent, which bind
    // needs. Attaching then happens by hand, and a null parent with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.dialog_touch_id_allowed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTouchIdAllowedBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layoutTouchIdAllowed;
      View layoutTouchIdAllowed = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchIdAllowed == null) {
        break missingId;
      }
      // Views inside the include are checked by LayoutTouchIdAllowedBinding.bind, not by this
      // method.
      LayoutTouchIdAllowedBinding binding_layoutTouchIdAllowed = LayoutTouchIdAllowedBinding.bind(layoutTouchIdAllowed);

      // The cast requires the layout's top element to be a ConstraintLayout, or ClassCastException
      // is thrown.
      return new DialogTouchIdAllowedBinding((ConstraintLayout) rootView, binding_layoutTouchIdAllowed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
