/*
 * Binds the views of a ConstraintLayout-rooted layout with three image views, a text view and two
 * plain views, view and view1. inflate creates the tree and hands the root to bind. bind finds the
 * six children by id in a fixed order and throws on the first absent one using its resource name.
 * Otherwise it builds a binding whose every field holds a view.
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

public final class DirectorShareSquareBinding implements ViewBinding {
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

  @NonNull
  public final View view1;

  /**
   * Assigns the fields as given. The annotations' non-null promise is upheld by bind rather than
   * checked here.
   */
  public DirectorShareSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView croppedImageView, @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatImageView primaryImageView,
      @NonNull AppCompatImageView secondaryImageView, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.croppedImageView = croppedImageView;
    this.dateTextView = dateTextView;
    this.primaryImageView = primaryImageView;
    this.secondaryImageView = secondaryImageView;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectorShareSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectorShareSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does it instead. That requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.director_share_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectorShareSquareBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so breaking out leaves it naming the first missing
    // view in this order. With only view1 absent, all five earlier lookups succeed and view1 is
    // reported.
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

      id = AppResources.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DirectorShareSquareBinding((ConstraintLayout) rootView, croppedImageView,
          dateTextView, primaryImageView, secondaryImageView, view, view1);
    }
    // Resolves the missing id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
