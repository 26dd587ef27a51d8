/*
 * Binds a small ConstraintLayout made of an image button and a text view. Both inflate overloads
 * pass the inflated tree to bind. bind looks up the two children by id in order and throws a
 * NullPointerException naming the first missing one, so a returned binding has both fields set.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExternalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is attached by addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_external_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExternalViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    // If only the text view is missing, id becomes R.id.textViewExternal before the failing
    // lookup. The break then carries that id to the error message below.
    missingId: {
      id = R.id.imageButtonExternal;
      AppCompatImageButton imageButtonExternal = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonExternal == null) {
        break missingId;
      }

      id = R.id.textViewExternal;
      AppCompatTextView textViewExternal = ViewBindings.findChildViewById(rootView, id);
      if (textViewExternal == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new LayoutExternalViewBinding((ConstraintLayout) rootView, imageButtonExternal,
          textViewExternal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
