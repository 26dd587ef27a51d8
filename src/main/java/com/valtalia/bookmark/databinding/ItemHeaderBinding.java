/*
 * Holds typed references to the views of the item_header layout: a date text and two plain Views
 * named top and bottom. Views are created either through inflate or passed to bind directly. bind
 * checks for the three child IDs in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.valtalia.bookmark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtalia.bookmark.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemHeaderBinding implements ViewBinding {
  /**
   * Also returned by getRoot; bind's cast requires the layout's root to be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  public ItemHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialTextView tvDate, @NonNull final View viewBottom,
      @NonNull final View viewTop) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false to the inflater and attaching with addView afterwards keeps the inflated root,
    // not the parent, as the view handed to bind.
    final View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull final View rootView) {
    // On a missing view, break out with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.tv_date;
      final MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // view_bottom and view_top are accepted as any View type, so only their presence is checked.
      final View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      final View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ItemHeaderBinding((ConstraintLayout) rootView, tvDate, viewBottom, viewTop);
    }
    // If tv_date is found but view_bottom is not, id still holds R.id.view_bottom, and
    // getResourceName turns it into the readable name shown in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
