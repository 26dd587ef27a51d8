/*
 * Binds the dialog_face_id_denied layout, whose single required child is an included layout. bind
 * finds that child by id and wraps it in a LayoutFaceIdDeniedBinding, so callers reach the nested
 * views through layoutTouchIdDenied. inflate creates the tree from the resource and then delegates
 * to bind.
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
public final class DialogFaceIdDeniedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a LayoutFaceIdDeniedBinding, although the field and the id it is found under are named
   * for touch ID.
   */
  @NonNull
  public final LayoutFaceIdDeniedBinding layoutTouchIdDenied;

  public DialogFaceIdDeniedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFaceIdDeniedBinding layoutTouchIdDenied) {
    this.rootView = rootView;
    this.layoutTouchIdDenied = layoutTouchIdDenied;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceIdDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceIdDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own root, then added to
    // parent by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_face_id_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceIdDeniedBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layoutTouchIdDenied;
      View layoutTouchIdDenied = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchIdDenied == null) {
        break missingId;
      }
      // Checks on the views inside the include are left to LayoutFaceIdDeniedBinding.bind, not
      // done here.
      LayoutFaceIdDeniedBinding binding_layoutTouchIdDenied = LayoutFaceIdDeniedBinding.bind(layoutTouchIdDenied);

      return new DialogFaceIdDeniedBinding((ConstraintLayout) rootView, binding_layoutTouchIdDenied);
    }
    // With only one lookup, the message can only name the layoutTouchIdDenied id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
