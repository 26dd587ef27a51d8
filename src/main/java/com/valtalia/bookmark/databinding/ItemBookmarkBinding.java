/*
 * Holds typed references to the views of the item_bookmark layout: a thumbnail, a selection
 * CheckBox, title and subtitle texts, and a separator. inflate creates the layout and passes its
 * root to bind. bind looks up the five children by ID in order, returning a binding only if all of
 * them exist, and otherwise throws naming the first one missing.
 */
package com.valtalia.bookmark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtalia.bookmark.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemBookmarkBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so any other root type fails there rather than
   * at the ID lookups.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  /**
   * It is typed as CheckBox even though the ID and field name say radio, so only CheckBox methods
   * are available on it.
   */
  @NonNull
  public final CheckBox radioSelection;

  @NonNull
  public final MaterialTextView tvSubTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View viewSeperator;

  public ItemBookmarkBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ivThumb, @NonNull final CheckBox radioSelection,
      @NonNull final MaterialTextView tvSubTitle, @NonNull final MaterialTextView tvTitle,
      @NonNull final View viewSeperator) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.radioSelection = radioSelection;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is left to addView below, so the returned binding always wraps the item's own root
    // view.
    final View root = inflater.inflate(R.layout.item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull final View rootView) {
    // On a missing view, break out with id set to that view's ID.
    int id;
    missingId: {
      // Lookups run in this order, and the first one that fails decides which ID the error message
      // names.
      id = R.id.iv_thumb;
      final ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.radio_selection;
      final CheckBox radioSelection = ViewBindings.findChildViewById(rootView, id);
      if (radioSelection == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      final MaterialTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      // The separator is held only as a plain View, so no subtype methods are available on it.
      final View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      return new ItemBookmarkBinding((ConstraintLayout) rootView, ivThumb, radioSelection,
          tvSubTitle, tvTitle, viewSeperator);
    }
    // For example, if only tv_title is absent, the three earlier lookups succeed, id holds
    // R.id.tv_title, and the message names that resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
