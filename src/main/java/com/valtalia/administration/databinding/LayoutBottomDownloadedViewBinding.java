/*
 * Binds a bar made of the ivDelete, ivLock and ivUnlock image views and the tvSelectedText text
 * view, all children of a ConstraintLayout root. inflate builds layout_bottom_downloaded_view and
 * calls bind; NativeAdministrationFragmentBinding also calls bind directly on the bar where it
 * sits inside the fragment layout. The lookups run in a fixed order and stop at the first ID not
 * found.
 */
package com.valtalia.administration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtalia.administration.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutBottomDownloadedViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final MaterialTextView tvSelectedText;

  public LayoutBottomDownloadedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivLock, @NonNull ImageView ivUnlock,
      @NonNull MaterialTextView tvSelectedText) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivLock = ivLock;
    this.ivUnlock = ivUnlock;
    this.tvSelectedText = tvSelectedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDownloadedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDownloadedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the root keeps params built for parent either
    // way, and the addView below attaches it only on request.
    View root = inflater.inflate(com.valtalia.administration.R.layout.layout_bottom_downloaded_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDownloadedViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each search so the failure path after the block can name the view
      // that was missing.
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivUnlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.tvSelectedText;
      MaterialTextView tvSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedText == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found; a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view exception.
      return new LayoutBottomDownloadedViewBinding((ConstraintLayout) rootView, ivDelete, ivLock,
          ivUnlock, tvSelectedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
