/*
 * Ties the external-view layout to typed fields: an image button and a text view under a
 * ConstraintLayout root. The inflate overloads expand the layout, may add it to a parent, and pass
 * the root to bind. bind checks that both children exist before casting the root and building the
 * binding. A missing child raises a NullPointerException naming its resource.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class LayoutExternalViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton imageButtonExternal;

  @NonNull
  public final AppCompatTextView textViewExternal;

  public LayoutExternalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imageButtonExternal,
      @NonNull AppCompatTextView textViewExternal) {
    this.rootView = rootView;
    this.imageButtonExternal = imageButtonExternal;
    this.textViewExternal = textViewExternal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExternalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExternalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Adding it to the parent is done by hand, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_external_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExternalViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = AppResources.id.imageButtonExternal;
      // The button is checked first. If both children are missing, the error names
      // imageButtonExternal.
      AppCompatImageButton imageButtonExternal = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonExternal == null) {
        break missingId;
      }

      id = AppResources.id.textViewExternal;
      AppCompatTextView textViewExternal = ViewBindings.findChildViewById(rootView, id);
      if (textViewExternal == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a missing child is reported ahead of
      // a wrong root type.
      return new LayoutExternalViewBinding((ConstraintLayout) rootView, imageButtonExternal,
          textViewExternal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This line runs only after a break from the block above. id is the resource that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
