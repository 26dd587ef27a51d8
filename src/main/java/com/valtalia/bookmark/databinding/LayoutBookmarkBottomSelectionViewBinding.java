/*
 * Holds typed references to the delete icon and selected-count text of the
 * layout_bookmark_bottom_selection_view layout. It is inflated on its own or bound from a view
 * already inside another layout; FragmentBookmarkBinding binds it from its layout_selection_bar
 * child. bind checks both IDs in order and throws naming the first one absent, so a failure inside
 * the fragment binding reports these IDs, not layout_selection_bar.
 */
package com.valtalia.bookmark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtalia.bookmark.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutBookmarkBottomSelectionViewBinding implements ViewBinding {
  /**
   * When this binding is built by FragmentBookmarkBinding, the layout_selection_bar view must
   * itself be a ConstraintLayout, or the cast in bind throws.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final MaterialTextView tvSelectedText;

  public LayoutBookmarkBottomSelectionViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ivDelete, @NonNull final MaterialTextView tvSelectedText) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvSelectedText = tvSelectedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookmarkBottomSelectionViewBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookmarkBottomSelectionViewBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // As in the other bindings, the inflater never attaches the view itself; addView runs only
    // when attachToParent is true.
    final View root = inflater.inflate(R.layout.layout_bookmark_bottom_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookmarkBottomSelectionViewBinding bind(@NonNull final View rootView) {
    // On a missing view, break out with id set to that view's ID.
    int id;
    missingId: {
      // These IDs are camel-case, unlike the snake_case IDs of the other layouts, and they must
      // match the layout's IDs exactly for the lookups to succeed.
      id = R.id.ivDelete;
      final ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvSelectedText;
      final MaterialTextView tvSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedText == null) {
        break missingId;
      }

      return new LayoutBookmarkBottomSelectionViewBinding((ConstraintLayout) rootView, ivDelete,
          tvSelectedText);
    }
    // If ivDelete is present but tvSelectedText is not, the message names tvSelectedText's
    // resource, and the same exception propagates out of FragmentBookmarkBinding.bind when that
    // method is the caller.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
