/*
 * Holds typed references to the views of the item_publication_header layout: a publication-name
 * text and a separator. inflate creates the layout and binds it, while bind checks both child IDs
 * in order and throws naming the first one missing.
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

public final class ItemPublicationHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvPubName;

  /**
   * Despite the tv prefix, this field is a plain View, and bind does not require it to be a text
   * view.
   */
  @NonNull
  public final View tvSeparator;

  public ItemPublicationHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialTextView tvPubName, @NonNull final View tvSeparator) {
    this.rootView = rootView;
    this.tvPubName = tvPubName;
    this.tvSeparator = tvSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicationHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicationHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is inflated unattached, and it is added to the parent only when attachToParent is
    // true.
    final View root = inflater.inflate(R.layout.item_publication_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicationHeaderBinding bind(@NonNull final View rootView) {
    // On a missing view, break out with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.tv_pub_name;
      final MaterialTextView tvPubName = ViewBindings.findChildViewById(rootView, id);
      if (tvPubName == null) {
        break missingId;
      }

      id = R.id.tv_separator;
      final View tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      return new ItemPublicationHeaderBinding((ConstraintLayout) rootView, tvPubName, tvSeparator);
    }
    // For example, when tv_pub_name exists but tv_separator does not, id holds R.id.tv_separator,
    // so that is the ID named in the exception.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
