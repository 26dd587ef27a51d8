/*
 * Binds the views of a ConstraintLayout-rooted layout holding three image views, a text view and a
 * plain view. inflate builds the tree and passes its root to bind. bind finds the five children by
 * id in a fixed order and stops at the first one that is missing, throwing with that view's
 * resource name. Otherwise it returns a binding with every field filled.
 */
package sg.com.selsadex.dalvovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.dalvovik.AppResources;

public final class DirectorShareHorizontalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView croppedImageView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatImageView primaryImageView;

  @NonNull
  public final AppCompatImageView secondaryImageView;

  @NonNull
  public final View view;

  /**
   * Only assigns fields. The non-null promise of the annotations is kept by bind, not checked
   * here.
   */
  public DirectorShareHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView croppedImageView, @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatImageView primaryImageView,
      @NonNull AppCompatImageView secondaryImageView, @NonNull View view) {
    this.rootView = rootView;
    this.croppedImageView = croppedImageView;
    this.dateTextView = dateTextView;
    this.primaryImageView = primaryImageView;
    this.secondaryImageView = secondaryImageView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectorShareHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectorShareHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, and the root is added by hand instead. A
    // null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(AppResources.layout.director_share_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectorShareHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before the null check, so a break leaves id at the view that was
    // not found. If, say, dateTextView and view are both absent, dateTextView is reported.
    missingId: {
      id = AppResources.id.croppedImageView;
      AppCompatImageView croppedImageView = ViewBindings.findChildViewById(rootView, id);
      if (croppedImageView == null) {
        break missingId;
      }

      id = AppResources.id.dateTextView;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = AppResources.id.primaryImageView;
      AppCompatImageView primaryImageView = ViewBindings.findChildViewById(rootView, id);
      if (primaryImageView == null) {
        break missingId;
      }

      id = AppResources.id.secondaryImageView;
      AppCompatImageView secondaryImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImageView == null) {
        break missingId;
      }

      id = AppResources.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new DirectorShareHorizontalBinding((ConstraintLayout) rootView, croppedImageView,
          dateTextView, primaryImageView, secondaryImageView, view);
    }
    // The message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
