/*
 * Binds the dialog_touch_id_permission layout, built around one included layout. inflate creates
 * the view tree from the resource and hands its root to bind. bind finds the include by id, binds
 * it as a LayoutTouchIdPermissionBinding, and keeps it with the root cast to ConstraintLayout, so
 * callers reach the nested views through layoutTouchIdPermission.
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
public final class DialogTouchIdPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Keeping the nested binding rather than the raw View lets callers reach the include's children
   * directly.
   */
  @NonNull
  public final LayoutTouchIdPermissionBinding layoutTouchIdPermission;

  public DialogTouchIdPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTouchIdPermissionBinding layoutTouchIdPermission) {
    this.rootView = rootView;
    this.layoutTouchIdPermission = layoutTouchIdPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTouchIdPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTouchIdPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the layout's own root, which bind must search. Attachment to
    // parent is then done by hand, and it fails with a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_touch_id_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTouchIdPermissionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layoutTouchIdPermission;
      View layoutTouchIdPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchIdPermission == null) {
        break missingId;
      }
      // The include's inner views are checked by LayoutTouchIdPermissionBinding.bind, not here.
      LayoutTouchIdPermissionBinding binding_layoutTouchIdPermission = LayoutTouchIdPermissionBinding.bind(layoutTouchIdPermission);

      // The cast expects the layout's top element to be a ConstraintLayout and throws
      // ClassCastException for any other type.
      return new DialogTouchIdPermissionBinding((ConstraintLayout) rootView, binding_layoutTouchIdPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error message carries the resource name of layoutTouchIdPermission, the only id looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
